/*
 * Energy implementation of the chart engine. Histories are fetched from the HistoryService, and
 * the tariff filter is passed as an int array only when a tariff list is given. Hourly values and
 * costs become hour details, per-day totals become day details, and per-day totals are summed into
 * month details. A missing history leaves the zero defaults of EnergyChartDetail in place.
 * getHistoryBetweenDates queries the service directly for a list of device ids and returns the
 * aggregate as the service gives it.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.data.impl;

import com.welvera.android.domovea.tablet.bo.AggregateMeasureEnergy;
import com.welvera.android.domovea.tablet.bo.DailyMeasureEnergyHistory;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureZoomMode;
import com.welvera.android.domovea.tablet.ui.common.measure.data.MeasureDataEngine;
import com.welvera.android.domovea.tablet.utils.UnitEnum;
import com.welvera.android.domovea.tablet.utils.list.ListHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Chart data engine for energy.
 */
public class EnergyDataEngine extends MeasureDataEngine<EnergyChartDetail, DailyMeasureEnergyHistory> {

    private static final String TAG = EnergyDataEngine.class.getSimpleName();

    /**
     * Constructor
     *
     * @param measureHistoryType the history type used to get data
     * @param historyService          the history service to call
     */
    public EnergyDataEngine(final MeasureHistoryType measureHistoryType, final HistoryService historyService) {
        super(measureHistoryType, historyService);
    }

    @Override
    protected DailyMeasureEnergyHistory getHistory(final MeasureHistoryType measureHistoryType, final UnitEnum unit,
                                                   final Device device, final Calendar calendar, final ArrayList<Integer> displayedTariffs)
            throws NotConnectedException {

        // A null tariff list selects the unfiltered overload; any non-null list, even an empty
        // one, is converted and passed as a filter.
        return (displayedTariffs == null) ?
                this.historyService.getEnergyHistory(measureHistoryType, unit, device, calendar) :
                this.historyService.getEnergyHistory(measureHistoryType, unit, device, calendar, ListHelper.toIntArray(displayedTariffs));
    }

    @Override
    protected EnergyChartDetail createChartDetailFromMeasureHistory(final DailyMeasureEnergyHistory measureHistory, final int fromHour) {
        final EnergyChartDetail chartDetail = new EnergyChartDetail();
        // With no history the detail keeps value and cost at 0.0, so the hour plots as zero rather
        // than as empty.
        if (measureHistory != null) {
            chartDetail.value = measureHistory.getHourValue(fromHour);
            chartDetail.cost = measureHistory.getCost(fromHour);
        }
        return chartDetail;
    }

    @Override
    protected EnergyChartDetail createChartDetailDayFromMeasureHistory(final DailyMeasureEnergyHistory measureHistory) {
        final EnergyChartDetail chartDetail = new EnergyChartDetail();
        if (measureHistory != null) {
            // The per-day totals are copied as they are; a null consumpPerDay makes the detail
            // report isEmpty().
            chartDetail.value = measureHistory.consumpPerDay;
            chartDetail.cost = measureHistory.costPerDay;
        }
        return chartDetail;
    }

    @Override
    protected HashMap<Integer, DailyMeasureEnergyHistory> getHistory(final MeasureHistoryType measureHistoryType, final UnitEnum unit,
                                                                     final Device device, final Calendar firstDayCalendar, final Calendar lastDayCalendar, final ArrayList<Integer> displayedTariffs)
            throws NotConnectedException {
        // Same tariff rule as the single-day fetch, over the whole range.
        return (displayedTariffs == null) ?
                this.historyService.getEnergyHistory(measureHistoryType, unit, device, firstDayCalendar, lastDayCalendar) :
                this.historyService.getEnergyHistory(measureHistoryType, unit, device, firstDayCalendar, lastDayCalendar, ListHelper.toIntArray(displayedTariffs));
    }

    @Override
    protected HashMap<Integer, List<DailyMeasureEnergyHistory>> aggregateMeasureHistoryByMonth(final HashMap<Integer, DailyMeasureEnergyHistory> dayToMeasureHistoryMap) {
        // The history's month field is used as the key unchanged; the base year loop looks up keys
        // 0 to 11.
        final HashMap<Integer, List<DailyMeasureEnergyHistory>> monthMap = new HashMap<Integer, List<DailyMeasureEnergyHistory>>(12);
        for (final DailyMeasureEnergyHistory measureHistory : dayToMeasureHistoryMap.values()) {
            // A month's list is created on its first day, so months with no history stay absent
            // and later yield a null list.
            if (!monthMap.containsKey(measureHistory.month)) {
                monthMap.put(measureHistory.month, new ArrayList<DailyMeasureEnergyHistory>(31));
            }
            monthMap.get(measureHistory.month).add(measureHistory);
        }
        return monthMap;
    }

    @Override
    protected EnergyChartDetail createChartDetailMonthFromMeasureHistory(final List<DailyMeasureEnergyHistory> monthMeasureHistoryList) {
        // Sums start as null to tell "no values" apart from a real total of zero.
        Double sum = null;
        Double costSum = null;
        if (monthMeasureHistoryList != null) {
            for (final DailyMeasureEnergyHistory measureHistory : monthMeasureHistoryList) {
                final Double value = measureHistory.consumpPerDay, cost = measureHistory.costPerDay;
                // Days with a null value are skipped. Example: 2.0, null and 3.5 give a sum of
                // 5.5; if all are null the sum stays null.
                if (value != null) {
                    if (sum == null) {
                        sum = 0d;
                    }
                    sum += value;
                }
                if (cost != null) {
                    if (costSum == null) {
                        costSum = 0d;
                    }
                    costSum += cost;
                }
            }
        }
        final EnergyChartDetail chartDetail = new EnergyChartDetail();
        // Only when some consumption was summed are value and cost replaced. If every cost was
        // null, costSum stays null while value holds the sum; otherwise both keep 0.0.
        if (sum != null) {
            chartDetail.value = sum;
            chartDetail.cost = costSum;
        }
        return chartDetail;
    }

    public AggregateMeasureEnergy getHistoryBetweenDates(final MeasureZoomMode measureZoomMode,
                                                         final MeasureHistoryType measureHistoryType,
                                                         final UnitEnum unit,
                                                         final List<String> devicesIdList,
                                                         final Calendar startDate,
                                                         final Calendar endDate) throws NotConnectedException {

        // Queries across several device ids with null as the final argument and returns the
        // aggregate without turning it into chart details.
        return this.historyService.getEnergyHistoryForDates(measureHistoryType, unit, devicesIdList,
                startDate, endDate, null);
    }

}
