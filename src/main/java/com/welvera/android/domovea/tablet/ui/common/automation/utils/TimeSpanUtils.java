package com.welvera.android.domovea.tablet.ui.common.automation.utils;

import com.welvera.open.client.utils.TimeSpan;

import java.util.Calendar;
import java.util.Locale;

/**
 * Helpers for the time of day of the steps.
 */
public final class TimeSpanUtils {

	private TimeSpanUtils() {}

	/**
	 * The span as hours and minutes: 7 h 5 min gives "07:05".
	 */
	public static String formatHHmm(TimeSpan timeSpan) {
		return String.format(Locale.US, "%02d:%02d", timeSpan.getHours(), timeSpan.getMinutes());
	}

	/**
	 * A new calendar: the day at 00:00, plus the span.
	 */
	public static Calendar timeShift(Calendar day, TimeSpan timeSpan) {
		Calendar result = (Calendar) day.clone();
		result.set(Calendar.HOUR_OF_DAY, 0);
		result.set(Calendar.MINUTE, 0);
		result.set(Calendar.SECOND, 0);
		result.set(Calendar.MILLISECOND, 0);
		result.add(Calendar.MILLISECOND, (int) (timeSpan.getTicks() / TimeSpan.TICKS_PER_MILLISECOND));
		return result;
	}
}
