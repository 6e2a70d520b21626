package com.welvera.android.domovea.tablet.ui.common.measure;

import java.util.Calendar;

/**
 * The current period of a zoom mode up to now, and its reference: the same span in the previous
 * period (the day, 7 days, week, 30 days, month or year before), to compute a trend.
 */
public class AggregationPeriod extends Period {

	/**
	 * @param now the current time, the end of the period
	 */
	public AggregationPeriod(Calendar now, MeasureZoomMode selectedMode) {
		super(now, selectedMode);
	}

	/**
	 * Now; a new calendar on each call.
	 */
	@Override
	public Calendar getToDay() {
		return (Calendar) selectedDate.clone();
	}

	/**
	 * The start of the reference period; a new calendar on each call.
	 */
	public Calendar getReferenceFrom() {
		return shiftToReference(getFromDay());
	}

	/**
	 * The end of the reference period: now moved back by one period; a new calendar on each call.
	 */
	public Calendar getReferenceTo() {
		return shiftToReference(getToDay());
	}

	/**
	 * Moves the calendar back by the length of the period.
	 */
	private Calendar shiftToReference(Calendar calendar) {
		switch (selectedMode) {
			case MEASURE_ZOOM_MODE_7DAYS:
			case MEASURE_ZOOM_MODE_WEEK:
				calendar.add(Calendar.DAY_OF_MONTH, -7);
				break;
			case MEASURE_ZOOM_MODE_30DAYS:
				calendar.add(Calendar.DAY_OF_MONTH, -30);
				break;
			case MEASURE_ZOOM_MODE_MONTH:
				calendar.add(Calendar.MONTH, -1);
				break;
			case MEASURE_ZOOM_MODE_YEAR:
				calendar.add(Calendar.YEAR, -1);
				break;
			case MEASURE_ZOOM_MODE_TODAY:
			case MEASURE_ZOOM_MODE_DAY:
			default:
				calendar.add(Calendar.DAY_OF_MONTH, -1);
				break;
		}
		return calendar;
	}
}
