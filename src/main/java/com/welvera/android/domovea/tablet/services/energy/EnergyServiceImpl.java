/*
 * Implements the energy service by asking the server connector held in the shared services context
 * on each call, so results follow whichever connector is current. The grouped history is returned
 * as the connector builds it. Energy synthesis is reported as available only when the profile
 * setting and the server both allow it.
 */
package com.welvera.android.domovea.tablet.services.energy;

import android.content.Context;

import com.welvera.android.domovea.tablet.bo.GatheringEnergy;
import com.welvera.android.domovea.tablet.bo.GatheringType;
import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;

import java.util.HashMap;
import java.util.List;

public class EnergyServiceImpl implements EnergyService {

	/**
	 * Holds the result of the last getHistoryRegroupForEnergies call; each call overwrites it, and
	 * it stays null until the first call.
	 */
	private HashMap<GatheringType,HashMap<MultiEnergySynthesis.EnergyTypeEnum,List<GatheringEnergy>>> gatheringByEnergyType = null;
	
	private Context context;
	private ItemsService itemsService;
	private SettingsService settingsService;

	
	public EnergyServiceImpl(Context applicationContext, ItemsService itemsServices, SettingsService settingsServices) {
		this.context = applicationContext;
		this.itemsService = itemsServices;
		this.settingsService = settingsServices;
	}
	
	@Override
	public HashMap<GatheringType,HashMap<MultiEnergySynthesis.EnergyTypeEnum,List<GatheringEnergy>>> getHistoryRegroupForEnergies() {

		// The connector is looked up on every call instead of being stored, so a connector swapped
		// in the services context takes effect without rebuilding this service.
		ServerConnector connector = ServicesContext.getInstance().currentConnector;
		gatheringByEnergyType = connector.getGatheringsHistoryDevicesByEnergyTypes();
		
		return gatheringByEnergyType;
	}

	@Override
	public boolean isServerEnergySynthesisCompatible() {
		
		ServerConnector connector = ServicesContext.getInstance().currentConnector;
		boolean profileSettingsShowEnergy = settingsService.showEnergyMenu();
		boolean isServerEnergyCompatible = connector.isEnergySynthesisCompatible();	

		// Both values are computed before they are combined, and both must be true: a profile
		// setting of true with a server answer of false gives false.
		return profileSettingsShowEnergy && isServerEnergyCompatible;

	} 
	
}
