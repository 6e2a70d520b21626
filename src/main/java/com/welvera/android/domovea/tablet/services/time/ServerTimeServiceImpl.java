/*
 * Keeps a millisecond offset between the server and device clocks, updated from each server date
 * received. That offset is added to the local clock to report server time, and the day comparisons
 * build on it. One lock guards every write and read of the offset.
 */
package com.welvera.android.domovea.tablet.services.time;

import java.util.Calendar;

public class ServerTimeServiceImpl implements ServerTimeService {
	
	private static final String TAG = ServerTimeServiceImpl.class.getSimpleName();
	
	/**
	 * Stays zero until a server date arrives, so until then server time equals local time.
	 */
	private long millisecondDiffBetweenSeverAndLocalTime = 0;
	
	private final Object lock = new Object();
	@Override
	public Calendar getCurrentServerTime() {
		synchronized (lock) {
			Calendar cal = Calendar.getInstance();
			long currentTimeInMillis = cal.getTimeInMillis();
			// For example, a local time of 10:00:00 with an offset of +90000 gives 10:01:30.
			currentTimeInMillis += millisecondDiffBetweenSeverAndLocalTime;
			cal.setTimeInMillis(currentTimeInMillis);
			return cal;
		}
	}
	
	@Override
	public boolean isToday(Calendar cal) {
		Calendar currentDate = getCurrentServerTime();
		return currentDate.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
				&& currentDate.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR);
	}
	
	@Override
	public boolean afterToday(Calendar cal) {
		final Calendar serverTime = getCurrentServerTime();
		return cal.after(serverTime);
	}

	@Override
	public void dateAdjustementReceived(Calendar serverDate) {
		synchronized (lock) {
			// For example, a server date of 10:01:30 received at local 10:00:00 gives +90000. A
			// server clock behind the device gives a negative offset.
			millisecondDiffBetweenSeverAndLocalTime = serverDate.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
		}
	}

}
