/*
 * Builds the SparseArray<ChartDetail> series that the measure charts draw, from history fetched
 * through HistoryService: 24 hourly slots for a day, one slot per calendar day for a period or
 * month, and 12 monthly slots for a year. Each method makes one history call with the
 * MeasureHistoryType fixed at construction plus the unit, the device and the Period's dates, then
 * fills keys from 0 upward in display order. A NotConnectedException is logged and swallowed, and
 * because the fetch comes before any put, the map returned is then empty.
 */
package com.welvera.android.domovea.tablet.ui.tablet.measures.data;

import android.util.Log;
import android.util.SparseArray;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.HourValue;
import com.welvera.android.domovea.tablet.bo.MeasureHistory;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.ui.common.measure.Period;
import com.welvera.android.domovea.tablet.ui.tablet.measures.data.dto.ChartDetail;
import com.welvera.android.domovea.tablet.ui.tablet.measures.data.dto.DailyChartDetail;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataEngine {

	private static final String TAG = DataEngine.class.getSimpleName();

	private final MeasureHistoryType measureHistoryType;
	private final HistoryService historyService;

	public DataEngine(MeasureHistoryType measureHistoryType, HistoryService historyService) {
		this.measureHistoryType = measureHistoryType;
		this.historyService = historyService;
	}

	/**
	 * When the fetch succeeds, keys are 0 to 23 whether or not data exists. With isHourMinMaxData
	 * each slot holds that hour's min and max; otherwise it is a DailyChartDetail with the hour's
	 * fixed value plus the whole day's average, min and max. dataObject must be a Device, or the
	 * cast throws ClassCastException.
	 */
	public SparseArray<ChartDetail> prepareDayDetailMap(UnitEnum unit, DataObject dataObject, Period period)  {
		final SparseArray<ChartDetail> detailMap = new SparseArray<ChartDetail>();
		try {
			final MeasureHistory measureHistory = historyService.getHistory(measureHistoryType, unit, (Device)dataObject, period.selectedDate);

			if (measureHistory != null) {
				final Double visibleMin = measureHistory.getCalculatedMin();
				final Double visibleMax = measureHistory.getCalculatedMax();
				for (int k = 0; k < 24; ++k) {
					final HourValue hourValue = measureHistory.getHourValue(k);
					final ChartDetail detail;
					if (unit.isHourMinMaxData) {
						if (hourValue != null) {
							detail = new ChartDetail();
							detail.setmin(hourValue.min);
							detail.setmax(hourValue.max);
						}
						else {
							detail = new ChartDetail();
						}
					}
					else {
						if (hourValue != null) {
							final DailyChartDetail dailyChartDetail = new DailyChartDetail();
							dailyChartDetail.value = hourValue.fixed;
							dailyChartDetail.dailyAverage = measureHistory.getAverage();
							dailyChartDetail.setmin(measureHistory.min);
							dailyChartDetail.setmax(measureHistory.max);
							detail = dailyChartDetail;
						}
						else {
							detail = new DailyChartDetail();
						}
					}
					// Set on every slot, including hours with no value, so all 24 share the day's
					// calculated axis range.
					detail.visibleMin = visibleMin;
					detail.visibleMax = visibleMax;
					detailMap.put(k, detail);
				}
			}
			else {
				// No history for the day still gives 24 empty slots of the same type as above, so
				// callers see the same keys and slot types either way.
				ChartDetail chartDetail;
				for (int k = 0; k < 24; ++k) {
					if (unit.isHourMinMaxData) {
						chartDetail = new ChartDetail();
					}
					else {
						chartDetail = new DailyChartDetail();
					}
					detailMap.put(k, chartDetail);
				}
			}

		} catch (NotConnectedException e) {
			Log.w(TAG, "NotConnected exception ignored", e);
		}
		return detailMap;
	}

	/**
	 * Days are looked up by DAY_OF_YEAR, so a period whose start day number is above its end day
	 * number is treated as crossing the year end.
	 */
	public SparseArray<ChartDetail> preparePeriodDetailMap(UnitEnum unit, DataObject dataObject, Period period)  {
		final SparseArray<ChartDetail> detailMap = new SparseArray<ChartDetail>();
		try {
			final Calendar fromCalendar = period.getFromDay();
			final Calendar toCalendar = period.getToDay();
			final HashMap<Integer, MeasureHistory> history = historyService.getHistory(measureHistoryType, unit, (Device)dataObject, fromCalendar, toCalendar );
			int indexFrom = fromCalendar.get(Calendar.DAY_OF_YEAR);
			final int indexTo = toCalendar.get(Calendar.DAY_OF_YEAR);
			//a period spanning the year end: the days up to the end of the year come first, then the days from January 1st
			int idxDisplay = 0;
			// Example: 30 Dec (day 364, non-leap year) to 2 Jan (day 2). The first loop scans 364
			// to 366 and gives display slots only to days present in the history, so with 364 and
			// 365 present they get keys 0 and 1, and days 1 and 2 then get 2 and 3.
			if (indexFrom > indexTo) {
				// Highest DAY_OF_YEAR value, reached only in leap years.
				final int to = 366;
				for (; indexFrom<=to; ++indexFrom) {
					//filtrage en cas de bisextile...
					if (history.containsKey(indexFrom)) {
						final ChartDetail detail = new ChartDetail();
						final MeasureHistory measureHis = history.get(indexFrom);
						if (measureHis != null) {
							detail.value = measureHis.getAverage();
							detail.setmin(measureHis.min);
							detail.setmax(measureHis.max);
							detail.visibleMin = measureHis.getCalculatedMin();
							detail.visibleMax = measureHis.getCalculatedMax();
						}
						detailMap.put(idxDisplay, detail);
						idxDisplay++;
					}
				}

				// Resume at 1 January; without a year change indexFrom still holds the start day
				// here.
				indexFrom = 1;
			}
			
			// Unlike the year-end stretch, every day here gets a slot, empty when the history has
			// no entry for it.
			for (; indexFrom <= indexTo; ++indexFrom) {
				final ChartDetail detail = new ChartDetail();
				final MeasureHistory measureHis = history.get(indexFrom);
				if (measureHis != null) {
					detail.value = measureHis.getAverage();
					detail.setmin(measureHis.min);
					detail.setmax(measureHis.max);
					detail.visibleMin = measureHis.getCalculatedMin();
					detail.visibleMax = measureHis.getCalculatedMax();
				}
				// idxDisplay continues from the first loop, keeping keys contiguous from 0.
				detailMap.put(idxDisplay, detail);
				idxDisplay++;
			}
		} 
		catch (NotConnectedException e) {
			Log.w(TAG, "NotConnected exception ignored", e);
		}
		return detailMap;
	}


	/**
	 * Per-day slots with no year-end handling: days 1 to 28 Feb (32 to 59) give keys 0 to 27. If
	 * the start day number is above the end's, the loop never runs and the map is empty.
	 */
	public SparseArray<ChartDetail> prepareMonthDetailMap(UnitEnum unit, DataObject dataObject, Period period) {
		final SparseArray<ChartDetail> detailMap = new SparseArray<ChartDetail>();
		try {
			final Calendar fromCalendar = period.getFromDay();
			final Calendar toCalendar = period.getToDay();
			final HashMap<Integer, MeasureHistory> history = historyService.getHistory(measureHistoryType, unit, (Device)dataObject, fromCalendar, toCalendar );
			final int indexFrom = fromCalendar.get(Calendar.DAY_OF_YEAR);
			final int indexTo = toCalendar.get(Calendar.DAY_OF_YEAR);
			int idx = 0;
			for (int i = indexFrom; i <= indexTo; ++i) {
				final ChartDetail detail = new ChartDetail();
				final MeasureHistory measureHis = history.get(i);
				if (measureHis != null) {
					detail.value = measureHis.getAverage();
					detail.setmin(measureHis.min);
					detail.setmax(measureHis.max);
					detail.visibleMin = measureHis.getCalculatedMin();
					detail.visibleMax = measureHis.getCalculatedMax();
				}
				detailMap.put(idx, detail);
				idx++;
			}
		} 
		catch (NotConnectedException e) {
			Log.w(TAG, "NotConnected exception ignored", e);
		}
		return detailMap;
	}


	/**
	 * Twelve slots, keys 0 to 11, each summarising one month; days are grouped by their month
	 * field and only groups 0 to 11 are read back.
	 */
	public SparseArray<ChartDetail> prepareYearDetailMap(UnitEnum unit, DataObject dataObject, Period period) {
		final SparseArray<ChartDetail> detailMap = new SparseArray<ChartDetail>();
		try {
			final Map<Integer, MeasureHistory> history = historyService.getHistory(measureHistoryType, unit, (Device)dataObject, period.getFromDay(), period.getToDay() );
			final HashMap<Integer, List<MeasureHistory>> monthAverageMap = new HashMap<Integer, List<MeasureHistory>>(12);
			// Year-wide axis range: lowest calculated min and highest calculated max over all
			// days, nulls skipped; every month with data gets this same pair.
			Double visibleMin = null, visibleMax = null;
			for (MeasureHistory measureHistory : history.values()) {
				if (!monthAverageMap.containsKey(measureHistory.month)) {
					monthAverageMap.put(measureHistory.month, new ArrayList<MeasureHistory>(31));
				}
				monthAverageMap.get(measureHistory.month).add(measureHistory);
				Double tempVal = measureHistory.getCalculatedMin();
				if (tempVal != null && (visibleMin == null || tempVal < visibleMin)) {
					visibleMin = tempVal;
				}
				tempVal = measureHistory.getCalculatedMax();
				if (tempVal != null && (visibleMax == null || tempVal > visibleMax)) {
					visibleMax = tempVal;
				}
			}

			for (int i = 0; i < 12; ++i) {
				Double div = null, min = null, max = null;
				// Only days with a non-null average are counted, so averages 10, 20 and null give
				// 30 / 2 = 15.
				int valsCount = 0;
				final List<MeasureHistory> monthPeriod = monthAverageMap.get(i);
				if (monthPeriod != null) {
					for (MeasureHistory measureHistory : monthPeriod) {
						Double average = measureHistory.getAverage();
						if (average != null) {
							// div stays null until a first average arrives, so a month with no
							// averages differs from one summing to zero, and valsCount is at least
							// 1 before any division.
							if (div == null) {
								div = 0d;
							}
							div += average;
							++valsCount;
						}
						if (measureHistory.min != null && (min == null || min.compareTo(measureHistory.min) > 0)) {
							min =  measureHistory.min;
						}
						if (measureHistory.max != null && (max == null || max.compareTo(measureHistory.max) < 0)) {
							max =  measureHistory.max;
						}
					}
				}
				final Double moy = div == null? null : (div / valsCount);
				final ChartDetail detail = new ChartDetail();
				// A month with no average stays an empty ChartDetail, even if some of its days
				// carried min or max.
				if (moy!=null) {
					detail.value = moy;
					detail.setmin(min);
					detail.setmax(max);
					detail.visibleMin = visibleMin;
					detail.visibleMax = visibleMax;
				}
				detailMap.put(i, detail);
			}
		} 
		catch (NotConnectedException e) {
			Log.w(TAG, "NotConnected exception ignored", e);
		}
		return detailMap;
	}
}
