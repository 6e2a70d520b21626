package com.welvera.android.domovea.tablet.ui.common.dashboard.helper;

import android.content.res.Resources;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.group.CommandGroup;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.other.StatusGroup;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

/**
 * Dashboard tile for a thermostat group. The image does not follow the group status, and each
 * button sends one mode to all thermostats of the group.
 */
public class DashboardThermostatGroupHelper extends DashboardGroupHelper {

	//
	// constructeurs
	//

	public DashboardThermostatGroupHelper(DataObject dataObject, 
			CommandService commandService, StatusService statusService, 
			StatusSubsetListenerImpl statusSubSetListener, InAppBitmapWorker imageWorker, 
			Resources resources) {
		
		super(dataObject, commandService, statusService, statusSubSetListener, imageWorker, resources);
	}
	
	//
	// Interface (implementation de DashboardGroupHelper)
	//
	
	@Override
	protected Integer getImageId(StatusGroup currentStatus) {
		
		// retourne l'id du drawable pour tous les thermostats
		return R.drawable.stateindication_thermostat_state_thermostatneutral;
	}

	/**
	 * Returning null signals that this group type has no local label resource.
	 */
	@Override
	protected Integer getNameId(StatusGroup currentStatus) {
		
		// on a pas de nom local pour ce type de groupe
		return null;
	}

	//
	// Mtehodes de l'interface
	//
	
	/**
	 * Commande du mode 'confort' aux thermostats du groupe.
	 * 
	 * @return la commande
	 */
	public UIButtonCommandConf getComfortModeCommand() {

		// Each button pairs a drawable and a label read once at build time with an action that
		// runs only on click.
		return new UIClickableButtonCommandConf(R.drawable.stateindication_thermostat_b_comfortw, 
				resources.getString(R.string.label_thermostat_action_comfort),
				new Runnable() {
					@Override
					public void run() {
						// The identifier is parsed from dataObject at each press, so the command
						// targets the group that dataObject holds at that moment.
						CommandGroup.setAllThermostatComfortMode(commandService, BaseIdentifier.parse(dataObject));
					}});
	}
	
	/**
	 * Commande du mode 'economy' aux thermostats du groupe.
	 * 
	 * @return la commande
	 */
	public UIButtonCommandConf getEconomyModeCommand() {
		
		return new UIClickableButtonCommandConf(R.drawable.stateindication_thermostat_b_reducew, 
				resources.getString(R.string.label_thermostat_action_standby),
				new Runnable() {
					@Override
					public void run() {
						CommandGroup.setAllThermostatEconomyMode(commandService, BaseIdentifier.parse(dataObject));
					}});
	}
	
	/**
	 * Commande du mode 'standby' aux thermostats du groupe.
	 * 
	 * @return la commande
	 */
	public UIButtonCommandConf getStandbyModeCommand() {
		
		return new UIClickableButtonCommandConf(R.drawable.stateindication_thermostat_b_ecow, 
				resources.getString(R.string.label_thermostat_action_economy),
				new Runnable() {
					@Override
					public void run() {
						CommandGroup.setAllThermostatStandbyMode(commandService, BaseIdentifier.parse(dataObject));
					}});
	}
	
	/**
	 * Commande du mode 'building protection' aux thermostats du groupe.
	 * 
	 * @return la commande
	 */
	public UIButtonCommandConf getBuildingProtectionModeCommand() {
		
		return new UIClickableButtonCommandConf(R.drawable.stateindication_thermostat_b_buildingprotectionheatingw, 
				resources.getString(R.string.building_protection_heating_key),
				new Runnable() {
					@Override
					public void run() {
						CommandGroup.setAllThermostatBuildingProtectionMode(commandService, BaseIdentifier.parse(dataObject));
					}});
	}
}
