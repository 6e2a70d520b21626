/*
 * Electrical energy status; relies wholly on the inherited electric fields and today-energy sum.
 */
package com.welvera.android.domovea.tablet.services.status.energy;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

public class StatusElectricalEnergy extends AbstractElectricStatus {

	public StatusElectricalEnergy(BaseIdentifier identifier) {
		super(identifier);
	}

}
