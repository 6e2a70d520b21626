package com.welvera.android.domovea.tablet.ui.common.measure;

import java.util.Calendar;

/**
 * A span of days around a selected date, by zoom mode: the day itself, the 7 or 30 days ending on
 * it, or its week (of the locale), month or year.
 */
public class Period {

	public Calendar selectedDate;
	public MeasureZoomMode selectedMode;

	/**
	 * Keeps the given calendar as the selected date.
	 */
	public Period(Calendar selectedDate, MeasureZoomMode selectedMode) {
		this.selectedDate = selectedDate;
		this.selectedMode = selectedMode;
	}

	/**
	 * The first day of the period, at 00:00; a new calendar on each call.
	 */
	public Calendar getFromDay() {
		Calendar result = startOfDay(selectedDate);
		switch (selectedMode) {
			case MEASURE_ZOOM_MODE_7DAYS:
				result.add(Calendar.DAY_OF_MONTH, -6);
				break;
			case MEASURE_ZOOM_MODE_30DAYS:
				result.add(Calendar.DAY_OF_MONTH, -29);
				break;
			case MEASURE_ZOOM_MODE_WEEK:
				while (result.get(Calendar.DAY_OF_WEEK) != result.getFirstDayOfWeek()) {
					result.add(Calendar.DAY_OF_MONTH, -1);
				}
				break;
			case MEASURE_ZOOM_MODE_MONTH:
				result.set(Calendar.DAY_OF_MONTH, 1);
				break;
			case MEASURE_ZOOM_MODE_YEAR:
				result.set(Calendar.DAY_OF_YEAR, 1);
				break;
			case MEASURE_ZOOM_MODE_TODAY:
			case MEASURE_ZOOM_MODE_DAY:
			default:
				break;
		}
		return result;
	}

	/**
	 * The last day of the period, at 00:00; a new calendar on each call.
	 */
	public Calendar getToDay() {
		Calendar result;
		switch (selectedMode) {
			case MEASURE_ZOOM_MODE_WEEK:
				result = getFromDay();
				result.add(Calendar.DAY_OF_MONTH, 6);
				break;
			case MEASURE_ZOOM_MODE_MONTH:
				result = startOfDay(selectedDate);
				result.set(Calendar.DAY_OF_MONTH, result.getActualMaximum(Calendar.DAY_OF_MONTH));
				break;
			case MEASURE_ZOOM_MODE_YEAR:
				result = startOfDay(selectedDate);
				result.set(Calendar.DAY_OF_YEAR, result.getActualMaximum(Calendar.DAY_OF_YEAR));
				break;
			case MEASURE_ZOOM_MODE_TODAY:
			case MEASURE_ZOOM_MODE_DAY:
			case MEASURE_ZOOM_MODE_7DAYS:
			case MEASURE_ZOOM_MODE_30DAYS:
			default:
				result = startOfDay(selectedDate);
				break;
		}
		return result;
	}

	/**
	 * A copy of the calendar at 00:00:00.000.
	 */
	static Calendar startOfDay(Calendar calendar) {
		Calendar result = (Calendar) calendar.clone();
		result.set(Calendar.HOUR_OF_DAY, 0);
		result.set(Calendar.MINUTE, 0);
		result.set(Calendar.SECOND, 0);
		result.set(Calendar.MILLISECOND, 0);
		return result;
	}
}
