/*
 * Adds heat-protection, heat-recovery and presence flags to the weather-comfort status, matching
 * the last three keys of the parent enum. Each flag is false until set.
 */
package com.welvera.android.domovea.tablet.services.status.weathercomfort;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

public class StatusWeatherComfort531 extends StatusWeatherComfort {

	public boolean isHeatingProtection;

	public boolean isHeatingRecovery;

	public boolean presenceAbsence;

	public StatusWeatherComfort531(BaseIdentifier identifier) {
		super(identifier);
	}

}
