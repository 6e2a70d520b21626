/*
 * Carries an alarm control's on/off status and a default cause as public fields, and passes its
 * identifier to the base status object.
 */
package com.welvera.android.domovea.tablet.services.status.alarm;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

public class StatusAlarmControl extends AbstractStatusObject {

	public boolean alarmStatus;
	public String defaultCause;
	
	/**
	 * Constructor
	 * @param id
	 */
	public StatusAlarmControl (BaseIdentifier id) {
		super(id);
	}
}
