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
	 * A new calendar: the day at the span's wall-clock time, so a daylight-saving switch earlier
	 * that day does not shift it.
	 */
	public static Calendar timeShift(Calendar day, TimeSpan timeSpan) {
		Calendar result = (Calendar) day.clone();
		result.set(Calendar.HOUR_OF_DAY, timeSpan.getDays() * 24 + timeSpan.getHours());
		result.set(Calendar.MINUTE, timeSpan.getMinutes());
		result.set(Calendar.SECOND, timeSpan.getSeconds());
		result.set(Calendar.MILLISECOND, timeSpan.getMilliseconds());
		return result;
	}
}
