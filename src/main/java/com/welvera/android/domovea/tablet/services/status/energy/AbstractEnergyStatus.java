package com.welvera.android.domovea.tablet.services.status.energy;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;
import com.welvera.android.domovea.tablet.services.status.DeviceProperties;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.utils.CalendarUtils;

import java.util.Calendar;
import java.util.List;

public class AbstractEnergyStatus extends AbstractStatusObject {
	
	/** to store results */
	public Double costSinceMidnight;

	/** tariff period */
	public Byte tariff;
	public List<StatusElectricalDeviceTariff> tariffs;
	
	/** to store results */
	public List<StatusEnergyHistory> histos;
	
	/** threshold status */
	public Boolean thresholdStatus;
	
	protected AbstractEnergyStatus(BaseIdentifier identifier) {
		super(identifier);
	}
	
	/**
	 * Get cost for the current day
	 * @param serverTimeService server time to consider
	 * @return total cost from 0:00 o'clock
	 */
	public Double getTotalCost(ServerTimeService serverTimeService) {
		// Null only when there is no history and no costSinceMidnight.
		Double result = null;
		// With any history present, costSinceMidnight is ignored even if no entry falls on today,
		// so the result is 0.0 in that case.
		if (histos != null && histos.size()>0) {
			result = 0.0;
			// Server time, not device time, decides which day counts as today.
			Calendar today = serverTimeService.getCurrentServerTime();
			// Reused for every entry; it uses the device's default time zone and locale.
			Calendar histoCal = Calendar.getInstance();
			for (StatusEnergyHistory histo : histos) {
				histoCal.setTime(histo.date);
				if (CalendarUtils.sameDay(histoCal, today))
					result += histo.cost;
			}
		} else {
			// Only used when histos is null or empty.
			if (costSinceMidnight != null) 
				result = costSinceMidnight;
		}
		return result;
	}
	
	
	
	/** supported properties of energy meter device **/
	public enum EnergyMeterProperties implements DeviceProperties {
		/*
		 * WARNING : 
		 * the local keys must match the properties we can read on device
		 * not the expected properties asked to protocol
		 */
		
		/** Threshold status property name */
		THRESHOLD_STATUS("ThresholdStatus", "ThresholdStatus", Boolean.class),
		/** Tariff property name */
		TARIFF("Tariff", null, Byte.class),
		/** cost since midnight */
		COST_SINCE_MIDNIGHT(null, "CostFromMidnight", Double.class),
		/** consumption by tariffs */
		CONSUMPTION_BY_TARIFFS(null, "ConsumptionByTariffs", Byte.class);

		/** key to find in local properties when updating status */
		private final String localPropertyKey;

		/** key to find in remote properties when updating status */
		private final String remotePropertyKey;

		/** type of property **/
		private final Class propertyType;

		/**
		 * A null key means the property is not read on that side, e.g. TARIFF is only local and
		 * COST_SINCE_MIDNIGHT only remote.
		 */
		private EnergyMeterProperties(String localPropertyKey, String remotePropertyKey, Class protpertyType) {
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
