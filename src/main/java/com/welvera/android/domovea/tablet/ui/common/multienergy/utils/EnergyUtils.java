package com.welvera.android.domovea.tablet.ui.common.multienergy.utils;

import com.welvera.android.domovea.tablet.bo.AggregateMeasureEnergy;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.measure.Period;
import com.welvera.android.domovea.tablet.utils.CalendarUtils;
import com.welvera.android.domovea.tablet.utils.NumericUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Utils for multi energies.
 */
public class EnergyUtils {

    /**
     * Get the measure history type for a load controllable (with energy types reduce according to subscription).
     *
     * @param device Load controllable instance.
     * @return The consumption type.
     */
    public static MeasureHistoryType getMeasureHistoryTypeWithSubscription(Device device) {
        // Stays null when the device has no known energy type.
        MeasureHistoryType measurehistoryType = null;

        EnergyTypeEnum type = EnergyTypeEnum.getEnergyType(device);
        if (type == EnergyTypeEnum.ELECTRIC) {
            // Production meters use the production history; every other electric type uses
            // consumption.
            if (device.objectType == ItemTypeEnum.PRODUCTION_ELECTRIC_METER.id) {
                measurehistoryType = MeasureHistoryType.ELECTRICAL_PRODUCTION;
            } else {
                measurehistoryType = MeasureHistoryType.ELECTRICAL_CONSUMPTION;
            }
        } else if (type == EnergyTypeEnum.WATER) {
            measurehistoryType = MeasureHistoryType.WATER;
        } else if (type == EnergyTypeEnum.GAS) {
            measurehistoryType = MeasureHistoryType.GAS;
        }

        return measurehistoryType;
    }

    /**
     * Get the current or previous trend for a given unit, on a given period (compared to other given period).
     *
     * @param historyService        History service for ECO
     * @param serverTimeService     The service giving the current server time.
     * @param measureHistoryType    Measure history type.
     * @param toDisplay             The energy unit to display.
     * @param mainDevice            The device to get the trend.
     * @param currentTariffIdList   All the tariff ids concerned.
     * @param currentPeriod         The current period to display a trend (from and to).
     * @param referencePeriod       The period of reference to calculate the trend (from and to).
     * @return The trend if validity, null else.
     * @throws NotConnectedException If the history cannot be loaded.
     */
    public static Double getCurrentTrend(HistoryService historyService, ServerTimeService serverTimeService,
                                         MeasureHistoryType measureHistoryType, UnitEnum toDisplay, DataObject mainDevice,
                                         List<Integer> currentTariffIdList, Period currentPeriod, Period referencePeriod) throws NotConnectedException {

        // initialize data
        Calendar toDate = serverTimeService.getCurrentServerTime();
        // Both periods start at midnight of their first day.
        Calendar currentFromDay = fixStartPeriod(currentPeriod.getFromDay());
        Calendar referenceFromDay = fixStartPeriod(referencePeriod.getFromDay());

        // The current end may be the current server time. The reference end is derived from the
        // current range so both spans have the same length.
        Calendar currentToDay = fixEndPeriod(currentPeriod, toDate, serverTimeService);
        Calendar referenceToDay = fixReferenceEndPeriod(currentFromDay, currentToDay, referencePeriod, serverTimeService);

        // get data
        AggregateMeasureEnergy currentEnergyHistory = historyService.getEnergyHistoryForDates(measureHistoryType, toDisplay,
                Collections.singletonList(mainDevice.objectId), currentFromDay, currentToDay, currentTariffIdList);
        AggregateMeasureEnergy referenceEnergyHistory = historyService.getEnergyHistoryForDates(measureHistoryType, toDisplay,
                Collections.singletonList(mainDevice.objectId), referenceFromDay, referenceToDay, currentTariffIdList);

        // calculate
        Double result = null;
        if (NumericUtils.isValueValid(referenceEnergyHistory.consumption)) {
            Double currentConsumption = currentEnergyHistory.consumption;
            if (!NumericUtils.isValueValid(currentConsumption)) {
                currentConsumption = (double) 0; // for trend, we return null only if the reference is not valid !
            }
            // For example, a reference of 200 and a current value of 150 give (150 - 200) * 100 /
            // 200 = -25. A missing current value gives -100.
            result = (currentConsumption - referenceEnergyHistory.consumption) * 100 / referenceEnergyHistory.consumption;
        }

        return result;

    }

    /**
     * Fix the end of the period (on now if enable).
     *
     * @param period            Period to check.
     * @param pServerTime       Server time.
     * @param serverTimeService The service giving the server time.
     * @return The fixed end time of the period.
     */
    private static Calendar fixEndPeriod(Period period, Calendar pServerTime, ServerTimeService serverTimeService) {
        Calendar result;
        // The end becomes now when the period ends today or now falls inside it. Otherwise it is
        // the last millisecond of the end day, so that whole day is included.
        if (serverTimeService.isToday(period.getToDay()) ||
                (period.getFromDay().before(pServerTime) && period.getToDay().after(pServerTime))) {
            // if the end part of the period is today (automatic refresh), or the server time is between the pediod, so the end is now.
            result = (Calendar) pServerTime.clone();
        } else {
            // Cloned so the caller's period is not modified.
            result = (Calendar) period.getToDay().clone();
            result.set(Calendar.HOUR_OF_DAY, 23);
            result.set(Calendar.MINUTE, 59);
            result.set(Calendar.SECOND, 59);
            result.set(Calendar.MILLISECOND, 999);
        }
        return result;
    }

    /**
     * Fix the end of the period of reference (if the main period is the current life).
     *
     * @param mainFromDay       Main period, from date.
     * @param mainToDay         Main period, to date.
     * @param referencePeriod   Period of reference.
     * @param serverTimeService The service giving the server time.
     * @return The fixer end time of the reference period.
     */
    private static Calendar fixReferenceEndPeriod(Calendar mainFromDay, Calendar mainToDay, Period referencePeriod,
                                                  ServerTimeService serverTimeService) {
        Calendar serverTime = serverTimeService.getCurrentServerTime();
        Calendar result;
        if (serverTimeService.isToday(mainToDay) ||
                (mainFromDay.before(serverTime) && mainToDay.after(serverTime))) {
            // if the main part of the period is today (automatic refresh), so the period of reference too.
            result = (Calendar) referencePeriod.getFromDay().clone();
            // The reference end is its start plus the same number of days as the main period, at
            // the main end's time of day. A partly elapsed day is then compared with the same part
            // of a day. For example, with a day difference of 2 and a main end at 14:30, the
            // reference ends two days after its start at 14:30.
            int dayDiff = CalendarUtils.dayDiff(mainFromDay, mainToDay);
            result.add(Calendar.DAY_OF_MONTH, dayDiff);
            result.set(Calendar.HOUR_OF_DAY, mainToDay.get(Calendar.HOUR_OF_DAY));
            result.set(Calendar.MINUTE, mainToDay.get(Calendar.MINUTE));
            result.set(Calendar.SECOND, mainToDay.get(Calendar.SECOND));
            result.set(Calendar.MILLISECOND, mainToDay.get(Calendar.MILLISECOND));
        } else {
            // With no live period, the reference covers its whole last day up to 23:59:59.999.
            result = (Calendar) referencePeriod.getToDay().clone();
            result.set(Calendar.HOUR_OF_DAY, 23);
            result.set(Calendar.MINUTE, 59);
            result.set(Calendar.SECOND, 59);
            result.set(Calendar.MILLISECOND, 999);
        }
        return result;
    }

    /**
     * Fix the start of the period (on first hour of the day).
     *
     * @param cal The calendar.
     * @return The fixed start time of the given calendar.
     */
    private static Calendar fixStartPeriod(Calendar cal) {
        // Cloned so the caller's Calendar keeps its time of day.
        Calendar result = (Calendar) cal.clone();
        result.set(Calendar.HOUR_OF_DAY, 0);
        result.set(Calendar.MINUTE, 0);
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        return result;
    }

}
