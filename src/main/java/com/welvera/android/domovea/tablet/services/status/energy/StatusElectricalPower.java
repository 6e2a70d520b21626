/*
 * Electrical power status that adds nothing to the inherited electric base class.
 */
package com.welvera.android.domovea.tablet.services.status.energy;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

public class StatusElectricalPower extends AbstractElectricStatus {

	public StatusElectricalPower(BaseIdentifier identifier) {
		super(identifier);
	}

}
