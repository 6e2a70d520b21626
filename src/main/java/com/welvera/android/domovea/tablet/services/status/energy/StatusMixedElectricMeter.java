package com.welvera.android.domovea.tablet.services.status.energy;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.DeviceProperties;

public class StatusMixedElectricMeter extends AbstractElectricStatus {
	
	
	public StatusMixedElectricMeter(BaseIdentifier identifier) {
		super(identifier);
	}
	
	/** supported properties of mixed meter device */
	public enum MixedElectricMeterProperties implements DeviceProperties {
		/*
		 * WARNING : 
		 * the local keys must match the properties we can read on device
		 * not the expected properties asked to protocol
		 */
		
		/** electricity energy property name */
		ENERGY("ElectricalEnergy", "Energy", Double.class),
		/** total properties of energy device */
		TOTAL_ENERGY("Energy", "TotalEnergy", Double.class),
		/** instantaneous cost of mixed device */
		INSTANT_COST("InstantCost", null, Double.class),
		/** instantaneous power of mixed device */
		POWER("Power", "Power", Double.class),
		/** Threshold status property name */
		THRESHOLD_STATUS("ThresholdStatus", null, Boolean.class),
		/** Tariff property name */
		TARIFF("Tariff", null, Byte.class);
		
		/** key to find in local properties when updating status */
		private final String localPropertyKey;

		/** key to find in remote properties when updating status */
		private final String remotePropertyKey;
		
		/** type of property **/
		private final Class propertyType;
		
		/**
		 * Local and remote names cross over: ENERGY is "ElectricalEnergy" locally but "Energy"
		 * remotely, while TOTAL_ENERGY is "Energy" locally, so swapping keys would read the wrong
		 * value. A null remote key means the value is only read from local properties.
		 */
		private MixedElectricMeterProperties(String localPropertyKey, String remotePropertyKey, Class protpertyType) {
			this.localPropertyKey = localPropertyKey;
			this.remotePropertyKey = remotePropertyKey;
			this.propertyType= protpertyType;
		}
		
		@Override
		public String getLocalPropertyKey() {
			return localPropertyKey;
		}

		@Override
		public String getRemotePropertyKey() {
			return remotePropertyKey;
		}

		@Override
		public Class getPropertyType() {
			return propertyType;
		}
	}

}
