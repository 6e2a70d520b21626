/*
 * Pulse electric meter status; all fields and the today-energy sum come from the parent.
 */
package com.welvera.android.domovea.tablet.services.status.energy;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

public class StatusPulseElectricMeter extends AbstractElectricStatus {

	public StatusPulseElectricMeter(BaseIdentifier identifier) {
		super(identifier);
	}
	

}
