/*
 * Volume meter status adding volume count, count and flow to the energy fields, cost history and
 * tariffs it inherits.
 */
package com.welvera.android.domovea.tablet.services.status.energy;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

public class StatusVolumeMeterDevice extends AbstractEnergyStatus {
		
	/** volume count */
	public Double volumeCount;

	/** count */
	public Double count;
	
	/** flow */
	public Double flow;
	
	public StatusVolumeMeterDevice(BaseIdentifier identifier) {
		super(identifier);
	}

}
