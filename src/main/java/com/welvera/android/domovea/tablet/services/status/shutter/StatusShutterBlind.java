/*
 * Adds an inclination value for blinds to the shutter status; it is a nullable Integer and stays
 * null until set.
 */
package com.welvera.android.domovea.tablet.services.status.shutter;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

public class StatusShutterBlind extends StatusShutter {

	public Integer currentInclinaison;


	public StatusShutterBlind(BaseIdentifier identifier) {
		super(identifier);
	}

}
