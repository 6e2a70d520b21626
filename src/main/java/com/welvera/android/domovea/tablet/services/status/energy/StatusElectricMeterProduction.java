/*
 * Electric meter production status; adds nothing to the inherited electric fields or today-energy
 * sum.
 */
package com.welvera.android.domovea.tablet.services.status.energy;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

public class StatusElectricMeterProduction extends AbstractElectricStatus {

	public StatusElectricMeterProduction(BaseIdentifier identifier) {
		super(identifier);
	}

}
