/*
 * Carries the house's current mode as a public field, and passes its identifier to the base status
 * object.
 */
package com.welvera.android.domovea.tablet.services.status.automation;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

public class StatusHouse extends AbstractStatusObject {

	public HouseStatusEnum status;
		
	/**
	 * Constructor
	 * @param id
	 */
	public StatusHouse (BaseIdentifier id) {
		super(id);
	}

}
