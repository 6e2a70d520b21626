/*
 * Receiver interface through which energy helpers push status values into a device view. The boxed
 * arguments accept null, which the power helper uses to clear power.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy;

import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.Map;

public interface EnergyViewBuilder {

	boolean canDisplayPeriodPart();
	
	void setThresholdStatus(Boolean thresholdStatus);
	
	void setPower(Double power);
	
	void setEnergy(Double energy, UnitEnum unit);
	
	void setTotalEnergy(Double totalEnergy, UnitEnum unit);
	
	void setCost(Double cost);
	
	/**
	 * Receives only the changed metadata entries, keyed by integer.
	 */
	void reinitGauge(Map<Integer, String> metas);
}
