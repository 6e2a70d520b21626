/*
 * Carries the number of attempts left and a blocked flag as public fields, and passes its
 * identifier to the base status object.
 */
package com.welvera.android.domovea.tablet.services.status.alarm;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

public class StatusSecurity extends AbstractStatusObject {

	public int numberOfLeftAttempts;
	public boolean isBlocked;
	
	/**
	 * Constructor
	 * @param id
	 */
	public StatusSecurity(BaseIdentifier id) {
		super(id);
	}

}
