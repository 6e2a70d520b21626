/*
 * Turns measure history fetched through a HistoryService into chart details keyed by position. The
 * day view has 24 hourly entries, the period and month views have one entry per calendar day, and
 * the year view has 12 monthly entries. Subclasses supply the fetching and the conversion through
 * abstract hooks typed by the history type M. Each prepare method casts the data object to Device
 * and catches NotConnectedException. On that exception it logs a warning and returns the map as
 * built so far, which is empty when the fetch itself fails.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.data;

import android.util.Log;
import android.util.SparseArray;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.ui.common.measure.Period;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Engine generating different chart types.
 *
 * @param <T> Type of a chart detail element
 * @param <M> Type describing built information from measure history
 */
public abstract class MeasureDataEngine<T extends ChartDetail, M> {

    private static final String TAG = MeasureDataEngine.class.getSimpleName();

    /**
     * Service that the subclasses' getHistory implementations call.
     */
    protected final HistoryService historyService;
    /**
     * History type handed to every getHistory call made by the prepare methods.
     */
    protected final MeasureHistoryType measureHistoryType;

    /**
     * Constructor
     *
     * @param measureHistoryType History type used to get data
     * @param historyService      History service
     */
    public MeasureDataEngine(final MeasureHistoryType measureHistoryType, final HistoryService historyService) {
        this.measureHistoryType = measureHistoryType;
        this.historyService = historyService;
    }

    /**
     * Fetches one history for period.selectedDate, then asks the subclass for one detail for each
     * hour. Keys are the hours 0 to 23.
     */
    public SparseArray<T> prepareDayDetailMap(final UnitEnum unit, final DataObject dataObject, final Period period,
                                              final ArrayList<Integer> displayedTariffs) {
        final SparseArray<T> detailMap = new SparseArray<T>();

        try {
            // The data object must be a Device; a ClassCastException here is not caught.
            final M measureHistory = getHistory(this.measureHistoryType, unit, (Device) dataObject, period.selectedDate, displayedTariffs);
            for (int k = 0; k < 24; k++) {
                detailMap.put(k, createChartDetailFromMeasureHistory(measureHistory, k));
            }
        } catch (NotConnectedException e) {
            // The fetch comes before the loop, so a lost connection returns an empty map.
            Log.w(TAG, "NotConnected exception ignored", e);
        }
        return detailMap;
    }

    /**
     * Fetches all histories between the period's first and last day, which come back keyed by day
     * of year. Results are stored under consecutive keys starting at 0, one per calendar day. A
     * day missing from the fetched map reaches the subclass as null.
     */
    public SparseArray<T> preparePeriodDetailMap(final UnitEnum unit, final DataObject dataObject, final Period period,
                                                 final ArrayList<Integer> displayedTariffs) {
        final SparseArray<T> detailMap = new SparseArray<T>();
        try {
            int k = 0;
            final Calendar firstDayCalendar = period.getFromDay();
            final Calendar lastDayCalendar = period.getToDay();
            final HashMap<Integer, M> measureHistoryMap = getHistory(this.measureHistoryType, unit, (Device) dataObject,
                    firstDayCalendar, lastDayCalendar, displayedTariffs);
            // Day-of-year numbers are used because they are the keys of the fetched map.
            int currentDay = firstDayCalendar.get(Calendar.DAY_OF_YEAR);
            final int lastDay = lastDayCalendar.get(Calendar.DAY_OF_YEAR);
            if (currentDay > lastDay) {
                // Special case where the spread between first and last day crosses the year border
                // We add the days up to the end of the year before restarting the day count at the first day of the year
                for (; currentDay <= firstDayCalendar.getActualMaximum(Calendar.DAY_OF_YEAR); currentDay++) {
                    // We have to use the day-by-day data
                    detailMap.put(k, createChartDetailDayFromMeasureHistory(measureHistoryMap.get(currentDay)));
                    k++;
                }
                // Example: from 30 December to 2 January in a non-leap year, currentDay 364
                // exceeds lastDay 2. Days 364 and 365 go to keys 0 and 1, the count restarts at
                // day 1, and days 1 and 2 go to keys 2 and 3. getActualMaximum uses the first
                // day's year, so a leap year's day 366 is included.
                currentDay = 1;
            }
            // Within one year this loop alone runs; when the first and last day match it yields a
            // single entry.
            for (; currentDay <= lastDay; currentDay++) {
                detailMap.put(k, createChartDetailDayFromMeasureHistory(measureHistoryMap.get(currentDay)));
                k++;
            }
        } catch (NotConnectedException e) {
            Log.w(TAG, "NotConnected exception ignored", e);
        }
        return detailMap;
    }

    /**
     * Month views are keyed by day position, just like periods.
     */
    public SparseArray<T> prepareMonthDetailMap(final UnitEnum unit, final DataObject dataObject, final Period period,
                                                final ArrayList<Integer> displayedTariffs) {
        // Same algorithm as for a period
        return preparePeriodDetailMap(unit, dataObject, period, displayedTariffs);
    }

    /**
     * Fetches the whole range, lets the subclass group it by month, then builds one detail for
     * each index 0 to 11. The month keys produced by the aggregation must therefore run 0 to 11 to
     * be found. A month without data gives the subclass a null list.
     */
    public SparseArray<T> prepareYearDetailMap(final UnitEnum unit, final DataObject dataObject, final Period period,
                                               final ArrayList<Integer> displayedTariffs) {
        final SparseArray<T> detailMap = new SparseArray<T>();
        try {
            final HashMap<Integer, M> measureHistoryMap = getHistory(this.measureHistoryType, unit, (Device) dataObject,
                    period.getFromDay(), period.getToDay(), displayedTariffs);
            final HashMap<Integer, List<M>> monthMap = aggregateMeasureHistoryByMonth(measureHistoryMap);

            // Un détail par mois
            for (int i = 0; i < 12; i++) {
                detailMap.put(i, createChartDetailMonthFromMeasureHistory(monthMap.get(i)));
            }

        } catch (NotConnectedException e) {
            Log.w(TAG, "NotConnected exception ignored", e);
        }
        return detailMap;
    }

    /**
     * Must return histories keyed by day of year, as the period loop looks them up that way.
     */
    protected abstract HashMap<Integer, M> getHistory(MeasureHistoryType measureHistoryType, UnitEnum unit,
                                                      Device device, Calendar startDay, Calendar endDay, ArrayList<Integer> displayedTariffs) throws NotConnectedException;

    protected abstract M getHistory(MeasureHistoryType measureHistoryType, UnitEnum unit, Device device,
                                    Calendar calendar, ArrayList<Integer> displayedTariffs) throws NotConnectedException;

    /**
     * Called 24 times with the same history, once per hour index.
     */
    protected abstract T createChartDetailFromMeasureHistory(M measureHistory, int fromHour);

    /**
     * Receives null for a month with no grouped history.
     */
    protected abstract T createChartDetailMonthFromMeasureHistory(List<M> monthMeasureHistoryList);

    /**
     * Receives null for a day absent from the fetched map.
     */
    protected abstract T createChartDetailDayFromMeasureHistory(M measureHistory);

    protected abstract HashMap<Integer, List<M>> aggregateMeasureHistoryByMonth(HashMap<Integer, M> measureHistory);

}
