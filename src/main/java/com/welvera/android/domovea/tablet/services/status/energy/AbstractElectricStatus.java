/*
 * Base for electric meter statuses. It adds power, energy, total energy and instant cost to the
 * inherited energy status, and sums today's energy from the inherited history.
 */
package com.welvera.android.domovea.tablet.services.status.energy;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.utils.CalendarUtils;

import java.util.Calendar;

public abstract class AbstractElectricStatus extends AbstractEnergyStatus {
	
	/** to store results */
	public Double power;
	public Double energy;
	public Double totalEnergy;
    public Double instantCost;


	public AbstractElectricStatus(BaseIdentifier identifier) {
		super(identifier);
	}

	/**
	 * Returns null when the inherited history list is null or empty. Otherwise it adds the energy
	 * of each entry dated on the server's current day, so no matching entry gives 0.0.
	 */
	public Double getTodayTotalConsumption(ServerTimeService serverTimeService) {
		/* we take into account the day on server */
		Double result = null;
		if (histos != null && histos.size()>0) {
			result = 0.0;
			Calendar today = serverTimeService.getCurrentServerTime();
			Calendar histoCal = Calendar.getInstance();
			for (StatusEnergyHistory histo : histos) {
				histoCal.setTime(histo.date);
				if (CalendarUtils.sameDay(histoCal, today))
					result += histo.energy;
			}
		}
		return result;
	}

}
