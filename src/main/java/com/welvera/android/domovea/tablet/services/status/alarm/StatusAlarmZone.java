/*
 * Carries an alarm zone's alarm state and blocked flag as public fields, and passes its identifier
 * to the base status object.
 */
package com.welvera.android.domovea.tablet.services.status.alarm;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

public class StatusAlarmZone extends AbstractStatusObject {

	public boolean alarmState;
	public boolean isBlocked;
	
	/**
	 * Constructor
	 * @param id
	 */
	public StatusAlarmZone(BaseIdentifier id) {
		super(id);
	}
}
