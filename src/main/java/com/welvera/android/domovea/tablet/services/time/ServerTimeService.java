/*
 * Gives server-aligned current time and day comparisons, and as a listener also takes the server
 * dates that set the alignment.
 */
package com.welvera.android.domovea.tablet.services.time;

import java.util.Calendar;

public interface ServerTimeService extends ServerTimeListener {
	
	public Calendar getCurrentServerTime();
	public boolean isToday(Calendar cal);
	public boolean afterToday(Calendar cal);

}
