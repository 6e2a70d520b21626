/*
 * Declares the energy contract: fetching gathering history grouped first by gathering type and
 * then by energy type, and checking whether the energy synthesis can be offered.
 */
package com.welvera.android.domovea.tablet.services.energy;

import com.welvera.android.domovea.tablet.bo.GatheringEnergy;
import com.welvera.android.domovea.tablet.bo.GatheringType;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;

import java.util.HashMap;
import java.util.List;

public interface EnergyService {
	public HashMap<GatheringType,HashMap<MultiEnergySynthesis.EnergyTypeEnum,List<GatheringEnergy>>> getHistoryRegroupForEnergies();
	
	public boolean isServerEnergySynthesisCompatible();
}
