package com.welvera.android.domovea.tablet.utils;

import android.content.Context;

import com.welvera.android.domovea.tablet.ui.common.measure.Period;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date helpers on {@link Calendar}s. Each calendar is read in its own time zone; months are
 * 0-based as in {@link Calendar#MONTH}.
 */
public final class CalendarUtils {

	private static final long MILLIS_PER_DAY = 24L * 60L * 60L * 1000L;

	private CalendarUtils() {}

	/**
	 * @return true when both calendars fall on the same day
	 */
	public static boolean sameDay(Calendar cal1, Calendar cal2) {
		return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
				&& cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * @return true when both calendars fall in the same week, weeks starting on Monday
	 */
	public static boolean sameWeek(Calendar cal1, Calendar cal2) {
		return sameDay(getMondayOfWeek(cal1), getMondayOfWeek(cal2));
	}

	/**
	 * @return true when the 7-day windows starting on each date overlap, i.e. the dates are less
	 *         than 7 days apart
	 */
	public static boolean same7Days(Calendar cal1, Calendar cal2) {
		return Math.abs(dayDiff(cal1, cal2)) < 7;
	}

	/**
	 * @return true when the dates are less than 30 days apart
	 */
	public static boolean same30Days(Calendar cal1, Calendar cal2) {
		return Math.abs(dayDiff(cal1, cal2)) < 30;
	}

	/**
	 * @return true when both calendars fall in the same month of the same year
	 */
	public static boolean sameMonth(Calendar cal1, Calendar cal2) {
		return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
				&& cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
	}

	/**
	 * @return true when both calendars fall in the same year
	 */
	public static boolean sameYear(Calendar cal1, Calendar cal2) {
		return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
	}

	/**
	 * Whole days from one date to another, the time of day ignored: from Monday 23:00 to Tuesday
	 * 01:00 is 1 day. Positive when to is later. A daylight saving change in between is absorbed.
	 */
	public static int dayDiff(Calendar from, Calendar to) {
		long fromMidnight = getMidnight(from).getTimeInMillis();
		long toMidnight = getMidnight(to).getTimeInMillis();
		return (int) Math.round((toMidnight - fromMidnight) / (double) MILLIS_PER_DAY);
	}

	/**
	 * @return the number of whole seconds from cal1 to cal2, negative when cal2 is earlier
	 */
	public static int secondDiff(Calendar cal1, Calendar cal2) {
		return (int) ((cal2.getTimeInMillis() - cal1.getTimeInMillis()) / 1000L);
	}

	/**
	 * @return the time of day in seconds, e.g. 5400 for 01:30
	 */
	public static int secondsSinceMidnight(Calendar cal) {
		return cal.get(Calendar.HOUR_OF_DAY) * 3600 + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND);
	}

	/**
	 * @param day   day of month, from 1
	 * @param month month, from 0 (January)
	 * @param year  year
	 * @return the day in the year of that date, from 1
	 */
	public static int dayOfYear(int day, int month, int year) {
		return getCalendar(day, month, year).get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * @param day   day of month, from 1
	 * @param month month, from 0 (January)
	 * @param year  year
	 * @return a new calendar in the default time zone at 00:00:00.000 of that date
	 */
	public static Calendar getCalendar(int day, int month, int year) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month, day, 0, 0, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal;
	}

	/**
	 * Title of a chart period, in the locale of the resources: the full date for a day, "from - to"
	 * for a week or a sliding period, the month and year for a month, the year for a year.
	 */
	public static String formatPeriod(Period period, Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		String result;
		switch (period.selectedMode) {
		case MEASURE_ZOOM_MODE_TODAY:
		case MEASURE_ZOOM_MODE_DAY:
			result = format(DateFormat.getDateInstance(DateFormat.FULL, locale), period.selectedDate);
			break;
		case MEASURE_ZOOM_MODE_WEEK:
		case MEASURE_ZOOM_MODE_7DAYS:
		case MEASURE_ZOOM_MODE_30DAYS:
			DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
			result = format(dateFormat, period.getFromDay()) + " - " + format(dateFormat, period.getToDay());
			break;
		case MEASURE_ZOOM_MODE_MONTH:
			result = format(new SimpleDateFormat("MMMM yyyy", locale), period.selectedDate);
			break;
		case MEASURE_ZOOM_MODE_YEAR:
			result = format(new SimpleDateFormat("yyyy", locale), period.selectedDate);
			break;
		default:
			throw new IllegalStateException("Unknown zoom mode : " + period.selectedMode);
		}
		return result;
	}

	private static String format(DateFormat dateFormat, Calendar cal) {
		dateFormat.setTimeZone(cal.getTimeZone());
		return dateFormat.format(cal.getTime());
	}

	private static Calendar getMidnight(Calendar cal) {
		Calendar midnight = (Calendar) cal.clone();
		midnight.set(Calendar.HOUR_OF_DAY, 0);
		midnight.set(Calendar.MINUTE, 0);
		midnight.set(Calendar.SECOND, 0);
		midnight.set(Calendar.MILLISECOND, 0);
		return midnight;
	}

	private static Calendar getMondayOfWeek(Calendar cal) {
		Calendar monday = getMidnight(cal);
		// DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7): Monday gives 0 days back, Sunday 6.
		int daysSinceMonday = (monday.get(Calendar.DAY_OF_WEEK) + 5) % 7;
		monday.add(Calendar.DAY_OF_MONTH, -daysSinceMonday);
		return monday;
	}
}
