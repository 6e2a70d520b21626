/*
 * Carries the global alarm status as public fields: four group states that may be null, an overall
 * state from GlobalAlarmControlStateEnum, and one boolean flag per alarm kind.
 */
package com.welvera.android.domovea.tablet.services.status.alarm;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

public class StatusGlobalAlarmControl extends AbstractStatusObject {

	/**
	 * These four are boxed Booleans, so each stays null until it is set.
	 */
	public Boolean stateG1;
	public Boolean stateG2;
	public Boolean stateG3;
	public Boolean stateG4;
	
	public GlobalAlarmControlStateEnum state;
	
	public boolean isIntrusion;
	public boolean isIntrusionConfirmed;
	
	public boolean isFireAlarm;
	public boolean isTechnicalAlarm;
	public boolean isAnomaly;
	public boolean isSilentAlert;
	public boolean isDiscretePreAlarm;
	public boolean isFullPreAlarm;
	public boolean isDoorOpened;
	public boolean isBlocked;
	
	/**
	 * Constructor
	 * @param id
	 */
	public StatusGlobalAlarmControl(BaseIdentifier id) {
		super(id);
	}

	/**
	 * Check if alarm status is partially on
	 * @return
	 */
	public final boolean isPartialActivated (Device device) {
		// Only state counts here: PARTIAL gives true, and any other state, or a null state, gives
		// false.
		boolean result = false;
		if (this.state == GlobalAlarmControlStateEnum.PARTIAL) {
			result = true;
		}
		return result;
	
	}
}
