package com.welvera.android.domovea.tablet.services.status.energy;

import java.util.Date;

/**
 * One dated entry; date must be non-null for the daily totals to work.
 */
public class StatusEnergyHistory  {

	/** energy date */
	public Date date;
	
	/** the electrical energy consumption (in kWh). */
	public Double energy;
	
	/**the electricity cost since the 0:00 o'clock. */
	public Double cost;
	
}
