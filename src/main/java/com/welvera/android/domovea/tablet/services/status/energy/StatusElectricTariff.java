/*
 * Electric tariff status with no members beyond those inherited from the electric base.
 */
package com.welvera.android.domovea.tablet.services.status.energy;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

public class StatusElectricTariff extends AbstractElectricStatus {

	public StatusElectricTariff(BaseIdentifier identifier) {
		super(identifier);
	}

}
