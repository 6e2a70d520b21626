/*
 * Builds cost and consumption summaries for electricity, gas and water, for one group and one
 * display period. loadEnergySynthesisData gets usage and regroup gatherings from the energy
 * service and narrows each gathering's devices to the group's non-excluded ones. It then sums
 * history for the current and reference windows into each gathering and turns the results into two
 * maps keyed by energy type, one for usages and one for regroups, which it prunes and sorts. Those
 * maps stay empty until a load runs; a new instance holds only NaN placeholders, in a third map
 * built by a private filling strategy. A canceller is polled between stages and aborts the load by
 * throwing.
 */
package com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseArray;

import com.welvera.android.domovea.tablet.bo.AggregateMeasureEnergy;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.GatheringEnergy;
import com.welvera.android.domovea.tablet.bo.GatheringType;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.energy.EnergyService;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.measure.AggregationPeriod;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureZoomMode;
import com.welvera.android.domovea.tablet.ui.common.measure.Period;
import com.welvera.android.domovea.tablet.ui.common.measure.data.impl.EnergyDataEngine;
import com.welvera.android.domovea.tablet.utils.NumericUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MultiEnergySynthesis {

    /* TAG used for Logs */
    private static final String TAG = MultiEnergySynthesis.class.getSimpleName();
    /**
     * Initial capacity of energiesSynthesis, matching the three constants of EnergyTypeEnum.
     */
    private static final int NUMBER_OF_ENERGY_TYPE = 3;
    /**
     * These services are assigned by loadEnergySynthesisData. getGroupDevicesId reads
     * itemsService, so it depends on a load having assigned it first.
     */
    private EnergyService energyService = null;
    private ItemsService itemsService = null;
    private HistoryService historyService = null;

    /**
     * Filled once in the constructor, with one entry per energy type taken from the filling
     * strategy. Loads never write to it, so getGatheringEnergySynthesisByEnergyType keeps
     * returning these entries.
     */
    private Map<EnergyTypeEnum, GatheringEnergySynthesis> energiesSynthesis;

    /**
     * Usage summaries per energy type, cleared and rebuilt by each load. initSynthesises adds a
     * key here exactly when it adds the same key to the regroup map.
     */
    private HashMap<EnergyTypeEnum, GatheringEnergySynthesis> usageEnergyTypeEnumGatheringEnergySynthesisHashMap;

    /**
     * Regroup summaries per energy type. Each entry gets its global from the usage total
     * gathering, and its data and total from the regroup gatherings.
     */
    private HashMap<EnergyTypeEnum, GatheringEnergySynthesis> regroupEnergyTypeEnumGatheingEnergySynthesisHashMap;

    private FillingDataStrategy fillingDataStrategy;

    /**
     * Private, so getEmptyInstance is the only way to create an instance. The strategy is asked
     * once per energy type, and any exception it throws escapes the constructor.
     */
    private MultiEnergySynthesis(FillingDataStrategy fillingDataStrategy) {
        super();
        this.usageEnergyTypeEnumGatheringEnergySynthesisHashMap = new HashMap<>();
        this.regroupEnergyTypeEnumGatheingEnergySynthesisHashMap = new HashMap<>();
        energiesSynthesis=new HashMap<>(NUMBER_OF_ENERGY_TYPE);
        energiesSynthesis.put(EnergyTypeEnum.ELECTRIC,fillingDataStrategy.getData(EnergyTypeEnum.ELECTRIC));
        energiesSynthesis.put(EnergyTypeEnum.GAS,fillingDataStrategy.getData(EnergyTypeEnum.GAS));
        energiesSynthesis.put(EnergyTypeEnum.WATER,fillingDataStrategy.getData(EnergyTypeEnum.WATER));

    }

    /**
     * Returns an instance whose energiesSynthesis holds, for each energy type, a NaN-filled
     * summary tagged with the given gathering type. The usage and regroup maps start empty.
     */
    public static MultiEnergySynthesis getEmptyInstance(GatheringEnergyTypeEnum gatheringEnergyTypeEnum) {
        return new MultiEnergySynthesis(createEmptyDataStrategy(gatheringEnergyTypeEnum));
    }

    /**
     * Create a {@link FillingDataStrategy} for an empty {@link MultiEnergySynthesis}.
     *
     * @param gatheringEnergyTypeEnum the regouping type
     * @return the strategy
     */
    private static FillingDataStrategy createEmptyDataStrategy(GatheringEnergyTypeEnum gatheringEnergyTypeEnum) {

        FillingDataStrategy fillingDataStrategy;
        fillingDataStrategy = createFillingNullObjectDataStrategy(gatheringEnergyTypeEnum);
        return fillingDataStrategy;

    }

    /**
     * Create a {@link FillingDataStrategy} for a MultiEnergySynthesis filled with NaN values
     *
     * @param gatheringType the regouping type
     * @return the strategy
     */
    private static FillingDataStrategy createFillingNullObjectDataStrategy(final GatheringEnergyTypeEnum gatheringType) {
        // The anonymous strategy captures gatheringType, so every summary it builds is tagged with
        // the type passed to getEmptyInstance.
        return new FillingDataStrategy() {
            @Override
            public GatheringEnergySynthesis getData(MultiEnergySynthesis.EnergyTypeEnum energyTypeEnum) {
                GatheringEnergySynthesis gatheringEnergySynthesis = new GatheringEnergySynthesis(gatheringType);
                UnitEnum unitEnum;
                // Chooses the placeholder unit directly here (WATT_HOUR, CUBIC_METER or LITER)
                // rather than through getUnitEnum. The default branch can only be reached if a
                // constant is added to EnergyTypeEnum.
                switch (energyTypeEnum) {
                    case ELECTRIC:
                        unitEnum = UnitEnum.WATT_HOUR;
                        break;
                    case GAS:
                        unitEnum = UnitEnum.CUBIC_METER;
                        break;
                    case WATER:
                        unitEnum = UnitEnum.LITER;
                        break;
                    default:
                        throw new IllegalStateException("Unexpected energy type");
                }
                fillData(gatheringEnergySynthesis, unitEnum);


                return gatheringEnergySynthesis;
            }

            // Total and global both get an empty description, a NaN cost and NaN current and
            // previous measures, so callers find non-null objects that carry NaN values.
            private void fillData(GatheringEnergySynthesis gatheringEnergySynthesis, UnitEnum unit) {
                gatheringEnergySynthesis.setTotal(new EnergySynthesis("", Double.NaN, new Measure(Double.NaN, unit),
                        new Measure(Double.NaN, unit)));
                gatheringEnergySynthesis.setGlobal(new EnergySynthesis("", Double.NaN, new Measure(Double.NaN, unit),
                        new Measure(Double.NaN, unit)));
            }
        };
    }

    /**
     * Load of energy data
     *
     * @throws NotConnectedException
     */
    public void loadEnergySynthesisData(Group group, Period period, EnergyService energyService,
                                        ItemsService itemsService, HistoryService historyService,
                                        ServerTimeService serverTimeService, EnergyLoadingCanceller canceller) throws NotConnectedException {
        // Assigned before any other step because getGroupDevicesId, called further down, reads
        // itemsService.
        this.energyService = energyService;
        this.itemsService = itemsService;
        this.historyService = historyService;
        /* Period selected on front */
        MeasureZoomMode zoom = period.selectedMode;

        AggregationPeriod aggregPeriod;
        Calendar periodFromCal;
        Calendar periodToCal;
        Calendar refFromCal;
        Calendar refToCal;
        // The windows are anchored on the server clock, not the tablet clock. The from/to days
        // give the current window; the reference bounds give the window used for
        // previousConsumption.
        aggregPeriod = new AggregationPeriod(serverTimeService.getCurrentServerTime(), zoom);
        periodFromCal = aggregPeriod.getFromDay();
        periodToCal = aggregPeriod.getToDay();
        refFromCal = aggregPeriod.getReferenceFrom();
        refToCal = aggregPeriod.getReferenceTo();

        // The outer key is the gathering type (USAGE or REGROUP) and the inner key the energy
        // type. The GatheringEnergy objects in these lists have their figures overwritten in place
        // below.
        HashMap<GatheringType, HashMap<EnergyTypeEnum, List<GatheringEnergy>>> usagesRegroupsByEnergyType = energyService
                .getHistoryRegroupForEnergies();

        // Cancellation is polled after each slow step. Throwing leaves whatever was already
        // written, including partly recomputed gatherings and, before initSynthesises runs, the
        // maps of an earlier load.
        if (canceller != null && canceller.isLoadingCancelled()) {
            throw new EnergyLoadingCancelledException();
        }


        // Ids of the group's devices minus those flagged excludedFromGroup; every gathering's
        // device list is intersected with this list.
        List<String> groupDevicesIds = getGroupDevicesId(group);

        if (canceller != null && canceller.isLoadingCancelled()) {
            throw new EnergyLoadingCancelledException();
        }

        /**Fill usages and regroup gathering with real data**/
        for (GatheringType gatheringType : usagesRegroupsByEnergyType.keySet()) {
            HashMap<EnergyTypeEnum, List<GatheringEnergy>> gatheringByEnergyType = usagesRegroupsByEnergyType
                    .get(gatheringType);

            for (EnergyTypeEnum energyTypeEnum : gatheringByEnergyType.keySet()) {

                for (GatheringEnergy gathering : gatheringByEnergyType.get(energyTypeEnum)) {
                    // Reset to NaN so figures from an earlier load are not carried over. NaN is
                    // the starting accumulator, and the NumericUtils helpers decide how it
                    // combines with the first real value.
                    gathering.cost = Double.NaN;
                    gathering.consumption = Double.NaN;
                    gathering.previousConsumption = Double.NaN;

                    /** For each measure type (Production / Consumption) **/
                    for (GatheringEnergy.EnergyMode energyMode : gathering.devicesUrnsHashByMeasureType.keySet()) {
                        if (canceller != null && canceller.isLoadingCancelled()) {
                            throw new EnergyLoadingCancelledException();
                        }

                        List<String> deviceUrnList = gathering.devicesUrnsHashByMeasureType
                                .get(energyMode);
                        // A gathering whose devices all lie outside the group yields an empty
                        // list, and the engine is still queried with that empty list.
                        deviceUrnList = filterDevicesUrns(deviceUrnList, groupDevicesIds);

                        // The unit depends only on the energy type, so both modes of a gathering
                        // use the same unit.
                        UnitEnum unit = getUnitEnum(energyTypeEnum);

                        // For gas and water the history type is the same in both modes, so the
                        // sign applied below is the only difference between them.
                        MeasureHistoryType measureHistoryType = getMeasureHistoryType(energyMode,
                                energyTypeEnum);

                        // A new engine is built for each mode, on the history service passed to
                        // this call. Each engine makes two queries with the same devices: one for
                        // the current window and one for the reference window.
                        EnergyDataEngine energyDataEngine = new EnergyDataEngine(measureHistoryType,
                                historyService);

                        /**
                         * Retrieve the energy data for the selected
                         * Period on front.
                         **/
                        AggregateMeasureEnergy currentAggregateMeasureEnergy = energyDataEngine
                                .getHistoryBetweenDates(zoom, measureHistoryType, unit,
                                        deviceUrnList, periodFromCal, periodToCal);

                        /** For previous period on front **/
                        AggregateMeasureEnergy previousAggregateMeasureEnergy = energyDataEngine
                                .getHistoryBetweenDates(zoom, measureHistoryType, unit,
                                        deviceUrnList, refFromCal, refToCal);


                        // Cost and consumption come only from the current window;
                        // previousConsumption comes only from the reference window. Example: once
                        // consumption holds 12.0, a production mode reporting 5.0 brings it to
                        // 12.0 − 5.0 = 7.0, and cost is reduced the same way.
                        if (energyMode == GatheringEnergy.EnergyMode.CONSOMMATIONMODE) {
                            gathering.cost = NumericUtils.sumDoubleLikeSQL(gathering.cost,
                                    currentAggregateMeasureEnergy.cost);
                            gathering.consumption = NumericUtils.sumDoubleLikeSQL(
                                    gathering.consumption,
                                    currentAggregateMeasureEnergy.consumption);
                            gathering.previousConsumption = NumericUtils.sumDoubleLikeSQL(
                                    gathering.previousConsumption,
                                    previousAggregateMeasureEnergy.consumption);
                        } else if (energyMode == GatheringEnergy.EnergyMode.PRODUCTIONMODE) {
                            gathering.cost = NumericUtils.substractDoubleLikeSQL(gathering.cost,
                                    currentAggregateMeasureEnergy.cost);
                            gathering.consumption = NumericUtils.substractDoubleLikeSQL(
                                    gathering.consumption,
                                    currentAggregateMeasureEnergy.consumption);
                            gathering.previousConsumption = NumericUtils.substractDoubleLikeSQL(
                                    gathering.previousConsumption,
                                    previousAggregateMeasureEnergy.consumption);
                        }
                    }
                }
            }

        }

        if (canceller != null && canceller.isLoadingCancelled()) {
            throw new EnergyLoadingCancelledException();
        }

        /* Init the synthesises from the datas of the Group */
        initSynthesises(group);


        if (canceller != null && canceller.isLoadingCancelled()) {
            throw new EnergyLoadingCancelledException();
        }

        /** For each gathering we will fill the synthesis **/
        fillUsageRegroupSynthesis(usagesRegroupsByEnergyType);

        if (canceller != null && canceller.isLoadingCancelled()) {
            throw new EnergyLoadingCancelledException();
        }

        // Runs after the usage pass, which has already set each regroup global. This pass adds the
        // regroup rows and their total.
        fillRegroupTotalSynthesises(usagesRegroupsByEnergyType);

        if (canceller != null && canceller.isLoadingCancelled()) {
            throw new EnergyLoadingCancelledException();
        }


        // Drops a usage entry that has no global and no data when the matching regroup entry also
        // has no data. The regroup lookup always finds an entry because initSynthesises adds keys
        // in pairs, and this loop runs before the regroup pruning below.
        Iterator<EnergyTypeEnum> usageEnergyIterator = usageEnergyTypeEnumGatheringEnergySynthesisHashMap
                .keySet().iterator();
        while (usageEnergyIterator.hasNext()) {
            EnergyTypeEnum energyTypeEnum = usageEnergyIterator.next();

            if (usageEnergyTypeEnumGatheringEnergySynthesisHashMap.get(energyTypeEnum).getGlobal() == null
                    && usageEnergyTypeEnumGatheringEnergySynthesisHashMap.get(energyTypeEnum).getData() == null
                    && regroupEnergyTypeEnumGatheingEnergySynthesisHashMap
                    .get(energyTypeEnum).getData() == null) {
                usageEnergyIterator.remove();

            }
        }

        if (canceller != null && canceller.isLoadingCancelled()) {
            throw new EnergyLoadingCancelledException();
        }

        // A regroup entry is dropped only when both its global and its data are null. After these
        // two loops the two maps may hold different keys.
        Iterator<EnergyTypeEnum> regroupEnergyIterator = regroupEnergyTypeEnumGatheingEnergySynthesisHashMap
                .keySet().iterator();
        while (regroupEnergyIterator.hasNext()) {
            EnergyTypeEnum energyTypeEnum = regroupEnergyIterator.next();
            if (regroupEnergyTypeEnumGatheingEnergySynthesisHashMap.get(energyTypeEnum).getGlobal() == null &&
                    regroupEnergyTypeEnumGatheingEnergySynthesisHashMap.get(energyTypeEnum).getData() == null) {
                regroupEnergyIterator.remove();
            }
        }

        if (canceller != null && canceller.isLoadingCancelled()) {
            throw new EnergyLoadingCancelledException();
        }

        // Sorting comes last so that it acts on the final, pruned rows.
        orderSynthesises();
    }

    /**
     * Init the synthesises from the datas of the Group
     *
     * @param group
     */
    private void initSynthesises(Group group) {

        // Clearing first means a group without a given energy type has no entry for it at all,
        // even if an earlier load created one.
        usageEnergyTypeEnumGatheringEnergySynthesisHashMap.clear();
        regroupEnergyTypeEnumGatheingEnergySynthesisHashMap.clear();

        // Keys are added in pairs: an energy type gets both a usage and a regroup summary, or
        // neither. The pruning in loadEnergySynthesisData depends on this.
        if (group.hasElectricDevicesWithMeasure()) {
            this.usageEnergyTypeEnumGatheringEnergySynthesisHashMap
                    .put(EnergyTypeEnum.ELECTRIC, new GatheringEnergySynthesis(
                            GatheringEnergyTypeEnum.USAGES));
            this.regroupEnergyTypeEnumGatheingEnergySynthesisHashMap
                    .put(EnergyTypeEnum.ELECTRIC, new GatheringEnergySynthesis(
                            GatheringEnergyTypeEnum.REGOUP));
        }
        if (group.hasGasDevicesWithMeasure()) {
            this.usageEnergyTypeEnumGatheringEnergySynthesisHashMap.put(EnergyTypeEnum.GAS,
                    new GatheringEnergySynthesis(GatheringEnergyTypeEnum.USAGES));
            this.regroupEnergyTypeEnumGatheingEnergySynthesisHashMap.put(EnergyTypeEnum.GAS,
                    new GatheringEnergySynthesis(GatheringEnergyTypeEnum.REGOUP));
        }
        if (group.hasWaterDevicesWithMeasure()) {
            this.usageEnergyTypeEnumGatheringEnergySynthesisHashMap.put(EnergyTypeEnum.WATER,
                    new GatheringEnergySynthesis(GatheringEnergyTypeEnum.USAGES));
            this.regroupEnergyTypeEnumGatheingEnergySynthesisHashMap.put(EnergyTypeEnum.WATER,
                    new GatheringEnergySynthesis(GatheringEnergyTypeEnum.REGOUP));
        }
    }

    /**
     * Fill in the usage data for each energy type.
     *
     * @param usagesRegroupsByEnergyType hashmap that contain required data.
     */
    private void fillUsageRegroupSynthesis(
            HashMap<GatheringType, HashMap<EnergyTypeEnum, List<GatheringEnergy>>> usagesRegroupsByEnergyType) {
        /** Iterate on each type of usage (Electric, Gas, Water..) **/
        for (EnergyTypeEnum energyTypeEnum : usagesRegroupsByEnergyType
                .get(GatheringType.USAGE).keySet()) {
            /** Retrieve for the current type all the gathering Energy **/
            List<GatheringEnergy> usageGatheringListForCurrentEnergyType = usagesRegroupsByEnergyType
                    .get(GatheringType.USAGE).get(energyTypeEnum);


            /** For each gathering **/
            for (GatheringEnergy usageGatheringEnergy : usageGatheringListForCurrentEnergyType) {
                // Dispatch is on the energy key first, then on the numeric gatheringId. An id
                // listed under another energy type, such as 7 inside the ELECTRIC list, falls into
                // that type's default branch and is only logged.
                switch (energyTypeEnum) {

                    case ELECTRIC:
                        // Either summary may be null when initSynthesises created no electric
                        // entry, so every write below is guarded.
                        GatheringEnergySynthesis usageElectricGathering = this.usageEnergyTypeEnumGatheringEnergySynthesisHashMap
                                .get(EnergyTypeEnum.ELECTRIC);
                        GatheringEnergySynthesis regroupElectricGathering = this.regroupEnergyTypeEnumGatheingEnergySynthesisHashMap
                                .get(EnergyTypeEnum.ELECTRIC);

                        // Id 1 supplies the electric total. Ids 2 to 6 become data rows with the
                        // short labels shown, which orderDatasByDescription later sorts.
                        switch (usageGatheringEnergy.gatheringId) {
                            case 1:
                                if (usageElectricGathering != null) {
                                    // The same gathering becomes both the global and the total of
                                    // the usage summary, built as two separate EnergySynthesis
                                    // objects.
                                    usageElectricGathering.setGlobal(new EnergySynthesis(
                                            "usage_total", usageGatheringEnergy.cost,
                                            new Measure(usageGatheringEnergy.consumption,
                                                    UnitEnum.WATT_HOUR), new Measure(
                                            usageGatheringEnergy.previousConsumption,
                                            UnitEnum.WATT_HOUR)));
                                    usageElectricGathering.setTotal(new EnergySynthesis(
                                            "usage_total", usageGatheringEnergy.cost,
                                            new Measure(usageGatheringEnergy.consumption,
                                                    UnitEnum.WATT_HOUR), new Measure(
                                            usageGatheringEnergy.previousConsumption,
                                            UnitEnum.WATT_HOUR)));
                                }

                                // The regroup summary takes only its global from the usage total;
                                // its rows and total come from fillRegroupTotalSynthesises.
                                if (regroupElectricGathering != null) {
                                    regroupElectricGathering.setGlobal(new EnergySynthesis(
                                            "usage_total", usageGatheringEnergy.cost,
                                            new Measure(usageGatheringEnergy.consumption,
                                                    UnitEnum.WATT_HOUR), new Measure(
                                            usageGatheringEnergy.previousConsumption,
                                            UnitEnum.WATT_HOUR)));
                                }
                                break;
                            case 2:
                                // Each call appends a row, so two gatherings with the same id
                                // would produce two rows with the same label.
                                if (usageElectricGathering != null) {
                                    usageElectricGathering.addEnergySynthesis(new EnergySynthesis(
                                            "3",
                                            usageGatheringEnergy.cost, new Measure(
                                            usageGatheringEnergy.consumption,
                                            UnitEnum.WATT_HOUR), new Measure(
                                            usageGatheringEnergy.previousConsumption,
                                            UnitEnum.WATT_HOUR)));
                                }
                                break;
                            case 3:
                                if (usageElectricGathering != null) {
                                    usageElectricGathering.addEnergySynthesis(new EnergySynthesis(
                                            "0", usageGatheringEnergy.cost, new Measure(
                                            usageGatheringEnergy.consumption,
                                            UnitEnum.WATT_HOUR), new Measure(
                                            usageGatheringEnergy.previousConsumption,
                                            UnitEnum.WATT_HOUR)));
                                }
                                break;
                            case 4:
                                if (usageElectricGathering != null) {
                                    usageElectricGathering.addEnergySynthesis(new EnergySynthesis(
                                            "1", usageGatheringEnergy.cost, new Measure(
                                            usageGatheringEnergy.consumption,
                                            UnitEnum.WATT_HOUR), new Measure(
                                            usageGatheringEnergy.previousConsumption,
                                            UnitEnum.WATT_HOUR)));
                                }
                                break;
                            case 5:
                                if (usageElectricGathering != null) {
                                    usageElectricGathering.addEnergySynthesis(new EnergySynthesis(
                                            "4", usageGatheringEnergy.cost, new Measure(
                                            usageGatheringEnergy.consumption,
                                            UnitEnum.WATT_HOUR), new Measure(
                                            usageGatheringEnergy.previousConsumption,
                                            UnitEnum.WATT_HOUR)));
                                }
                                break;
                            case 6:
                                if (usageElectricGathering != null) {
                                    usageElectricGathering.addEnergySynthesis(new EnergySynthesis(
                                            "2", usageGatheringEnergy.cost, new Measure(
                                            usageGatheringEnergy.consumption,
                                            UnitEnum.WATT_HOUR), new Measure(
                                            usageGatheringEnergy.previousConsumption,
                                            UnitEnum.WATT_HOUR)));
                                }
                                break;
                            // An unknown id is logged and skipped without stopping the load.
                            default:
                                Log.e(TAG, "Unsupported usage ID for Electric Energy : "
                                        + usageGatheringEnergy.gatheringId);
                        }
                        break;

                    case GAS:
                        GatheringEnergySynthesis usageGasGathering = this.usageEnergyTypeEnumGatheringEnergySynthesisHashMap
                                .get(EnergyTypeEnum.GAS);
                        GatheringEnergySynthesis regroupGasGathering = this.regroupEnergyTypeEnumGatheingEnergySynthesisHashMap
                                .get(EnergyTypeEnum.GAS);

                        // Gas uses id 7 for the total and ids 8, 9 and 11 for rows, all measured
                        // in GAS_CUBIC_METER.
                        switch (usageGatheringEnergy.gatheringId) {
                            case 7:

                                if (usageGasGathering != null) {

                                    usageGasGathering.setGlobal(new EnergySynthesis("usage_total",
                                            usageGatheringEnergy.cost, new Measure(
                                            usageGatheringEnergy.consumption,
                                            UnitEnum.GAS_CUBIC_METER), new Measure(
                                            usageGatheringEnergy.previousConsumption,
                                            UnitEnum.GAS_CUBIC_METER)));

                                    usageGasGathering.setTotal(new EnergySynthesis("usage_total",
                                            usageGatheringEnergy.cost, new Measure(
                                            usageGatheringEnergy.consumption,
                                            UnitEnum.GAS_CUBIC_METER), new Measure(
                                            usageGatheringEnergy.previousConsumption,
                                            UnitEnum.GAS_CUBIC_METER)));

                                }

                                if (regroupGasGathering != null) {
                                    regroupGasGathering.setGlobal(new EnergySynthesis(
                                            "usage_total", usageGatheringEnergy.cost,
                                            new Measure(usageGatheringEnergy.consumption,
                                                    UnitEnum.GAS_CUBIC_METER), new Measure(
                                            usageGatheringEnergy.previousConsumption,
                                            UnitEnum.GAS_CUBIC_METER)));
                                }

                                break;
                            case 8:
                                if (usageGasGathering != null) {
                                    usageGasGathering.addEnergySynthesis(new EnergySynthesis("3",
                                            usageGatheringEnergy.cost, new Measure(
                                            usageGatheringEnergy.consumption,
                                            UnitEnum.GAS_CUBIC_METER), new Measure(
                                            usageGatheringEnergy.previousConsumption,
                                            UnitEnum.GAS_CUBIC_METER)));

                                }

                                break;
                            case 9:

                                if (usageGasGathering != null) {
                                    usageGasGathering.addEnergySynthesis(new EnergySynthesis("0",
                                            usageGatheringEnergy.cost, new Measure(
                                            usageGatheringEnergy.consumption,
                                            UnitEnum.GAS_CUBIC_METER), new Measure(
                                            usageGatheringEnergy.previousConsumption,
                                            UnitEnum.GAS_CUBIC_METER)));
                                }
                                break;

                            case 11:
                                if (usageGasGathering != null) {
                                    usageGasGathering.addEnergySynthesis(new EnergySynthesis("4",
                                            usageGatheringEnergy.cost, new Measure(
                                            usageGatheringEnergy.consumption,
                                            UnitEnum.GAS_CUBIC_METER), new Measure(
                                            usageGatheringEnergy.previousConsumption,
                                            UnitEnum.GAS_CUBIC_METER)));
                                }

                                break;

                            default:
                                Log.e(TAG,
                                        "Unsupported usage ID for Gas Energy : "
                                                + usageGatheringEnergy.gatheringId);
                        }
                        break;

                    case WATER:
                        GatheringEnergySynthesis usageWaterGathering = this.usageEnergyTypeEnumGatheringEnergySynthesisHashMap
                                .get(EnergyTypeEnum.WATER);
                        GatheringEnergySynthesis regroupWaterGathering = this.regroupEnergyTypeEnumGatheingEnergySynthesisHashMap
                                .get(EnergyTypeEnum.WATER);

                        // Water uses id 10 for the total and id 12 for its single row, measured in
                        // LITER.
                        switch (usageGatheringEnergy.gatheringId) {

                            case 10:

                                if (usageWaterGathering != null) {

                                    usageWaterGathering.setGlobal(new EnergySynthesis("usage_total",
                                            usageGatheringEnergy.cost, new Measure(
                                            usageGatheringEnergy.consumption,
                                            UnitEnum.LITER), new Measure(
                                            usageGatheringEnergy.previousConsumption,
                                            UnitEnum.LITER)));

                                    usageWaterGathering.setTotal(new EnergySynthesis("usage_total",
                                            usageGatheringEnergy.cost, new Measure(
                                            usageGatheringEnergy.consumption,
                                            UnitEnum.LITER), new Measure(
                                            usageGatheringEnergy.previousConsumption,
                                            UnitEnum.LITER)));

                                }

                                if (regroupWaterGathering != null) {
                                    regroupWaterGathering.setGlobal(new EnergySynthesis(
                                            "usage_total", usageGatheringEnergy.cost, new Measure(
                                            usageGatheringEnergy.consumption, UnitEnum.LITER),
                                            new Measure(usageGatheringEnergy.previousConsumption,
                                                    UnitEnum.LITER)));
                                }

                                break;
                            case 12:
                                if (usageWaterGathering != null) {
                                    usageWaterGathering.addEnergySynthesis(new EnergySynthesis("4",
                                            usageGatheringEnergy.cost, new Measure(
                                            usageGatheringEnergy.consumption, UnitEnum.LITER),
                                            new Measure(usageGatheringEnergy.previousConsumption,
                                                    UnitEnum.LITER)));

                                }

                                break;

                            default:
                                Log.e(TAG,
                                        "Unsupported usage ID for Water Energy : "
                                                + usageGatheringEnergy.gatheringId);
                        }
                        break;

                    // Only reachable if EnergyTypeEnum gains a constant; the load continues after
                    // the log.
                    default:
                        Log.e(TAG, "unsupported energytype " + usageGatheringEnergy.gatheringId);
                }
            }

            /** Fill the global value from the data when it is not set **/
            GatheringEnergySynthesis gatheringEnergySynthesis = this.usageEnergyTypeEnumGatheringEnergySynthesisHashMap.get(energyTypeEnum);
            // Fallback when no total gathering arrived or it carried NaN: the global is
            // accumulated from the rows instead. A null global short-circuits before isNaN is
            // called, so a missing total cannot throw here.
            if (gatheringEnergySynthesis != null
                    && (gatheringEnergySynthesis.getGlobal() == null || gatheringEnergySynthesis.getGlobal().isNaN())
                    && gatheringEnergySynthesis.getData() != null) {

                for (EnergySynthesis energySynthesis : gatheringEnergySynthesis.getData()) {
                    // Uses the unit from getUnitEnum, which matches the unit given to the rows
                    // built above for each energy type.
                    gatheringEnergySynthesis.addEnergySynthesisToGlobal(energySynthesis,
                            this.getUnitEnum(energyTypeEnum));
                }
            }

        }
    }


    /**
     * Fill in the total regrouped data for each energy type.
     *
     * @param usagesRegroupsByEnergyType hashmap that contain required data.
     */
    private void fillRegroupTotalSynthesises(HashMap<GatheringType, HashMap<EnergyTypeEnum, List<GatheringEnergy>>> usagesRegroupsByEnergyType) {
        // Reads the REGROUP entry of the service map and handles each of its energy types
        // independently.
        for (EnergyTypeEnum energyTypeEnum : usagesRegroupsByEnergyType.get(GatheringType.REGROUP).keySet()) {
            List<GatheringEnergy> regroupGatheringListForCurrentEnergyType =
                    usagesRegroupsByEnergyType.get(GatheringType.REGROUP).get(energyTypeEnum);

            UnitEnum unit;
            GatheringEnergySynthesis energySynthesis;

            // Maps the energy type to its unit and its regroup summary. The default throws, but
            // every current constant has a case.
            switch (energyTypeEnum) {
                case ELECTRIC:
                    unit = UnitEnum.WATT_HOUR;
                    energySynthesis = this.regroupEnergyTypeEnumGatheingEnergySynthesisHashMap.get(EnergyTypeEnum.ELECTRIC);
                    break;
                case GAS:
                    unit = UnitEnum.GAS_CUBIC_METER;
                    energySynthesis = this.regroupEnergyTypeEnumGatheingEnergySynthesisHashMap.get(EnergyTypeEnum.GAS);
                    break;
                case WATER:
                    unit = UnitEnum.LITER;
                    energySynthesis = this.regroupEnergyTypeEnumGatheingEnergySynthesisHashMap.get(EnergyTypeEnum.WATER);
                    break;
                default:
                    throw new IllegalStateException("");
            }

            // A null summary means initSynthesises created no entry for this energy type, so its
            // regroup gatherings are skipped entirely.
            if (energySynthesis != null) {

                for (GatheringEnergy regroupGatheringEnergy : regroupGatheringListForCurrentEnergyType) {
                    // Regroup rows are labelled with the gathering's own name, unlike the fixed
                    // labels used for usage rows.
                    EnergySynthesis synthesis = new EnergySynthesis(regroupGatheringEnergy.name,
                            regroupGatheringEnergy.cost, new Measure(regroupGatheringEnergy.consumption, unit),
                            new Measure(regroupGatheringEnergy.previousConsumption,
                                    unit));
                    energySynthesis.addEnergySynthesis(synthesis);

                    // Each row is both listed and folded into the total, so the total accumulates
                    // every regroup gathering of this type.
                    energySynthesis.addEnergySynthesisToTotal(synthesis, unit);
                }

                // If no accumulation produced a total, for example because the list was empty, a
                // NaN placeholder labelled regroup_total is set so callers still find a total.
                if(energySynthesis.getTotal()==null){
                    energySynthesis.setTotal(new EnergySynthesis("regroup_total", Double.NaN, new Measure(Double.NaN, getUnitEnum(energyTypeEnum)),
                            new Measure(Double.NaN, getUnitEnum(energyTypeEnum))));
                }

            }
        }
    }

    /**
     * Sort lists for each gathering synthesis.
     */
    private void orderSynthesises() {
        // Usage rows are sorted by description, covering only the keys that survived pruning.
        for (EnergyTypeEnum energyType : this.usageEnergyTypeEnumGatheringEnergySynthesisHashMap
                .keySet()) {
            this.usageEnergyTypeEnumGatheringEnergySynthesisHashMap.get(energyType)
                    .orderDatasByDescription();
        }

        // Regroup rows are sorted by price instead.
        for (EnergyTypeEnum energyType : this.regroupEnergyTypeEnumGatheingEnergySynthesisHashMap
                .keySet()) {
            this.regroupEnergyTypeEnumGatheingEnergySynthesisHashMap.get(energyType)
                    .orderDatasByPrice();
        }
    }

    /**
     * Only electricity distinguishes production from consumption history. Gas and water map to one
     * history type in both modes; the inner defaults returning NONE cannot be reached with the
     * current enum, and an unknown mode throws.
     */
    private MeasureHistoryType getMeasureHistoryType(GatheringEnergy.EnergyMode energyMode,
                                                     EnergyTypeEnum currentEnergyType) {

        MeasureHistoryType type;
        switch (energyMode) {
            case PRODUCTIONMODE:
                switch (currentEnergyType) {
                    case ELECTRIC:
                        type = MeasureHistoryType.ELECTRICAL_PRODUCTION;
                        break;
                    case GAS:
                        type = MeasureHistoryType.GAS;
                        break;
                    case WATER:
                        type = MeasureHistoryType.WATER;
                        break;
                    default:
                        type = MeasureHistoryType.NONE;
                }
                break;
            case CONSOMMATIONMODE:
                switch (currentEnergyType) {
                    case ELECTRIC:
                        type = MeasureHistoryType.ELECTRICAL_CONSUMPTION;
                        break;
                    case GAS:
                        type = MeasureHistoryType.GAS;
                        break;
                    case WATER:
                        type = MeasureHistoryType.WATER;
                        break;
                    default:
                        type = MeasureHistoryType.NONE;
                }
                break;
            default:
                throw new IllegalStateException("EnergyMode not supported");
        }


        return type;
    }


    /**
     * Filter a device ID list according to a device list.
     *
     * @param devicesUrns      Device ids to filter.
     * @param groupDevicesIds  Device used to filter.
     * @return list of device ids from devicesUrns included in groupDevicesIds
     */
    private List<String> filterDevicesUrns(List<String> devicesUrns, List<String> groupDevicesIds) {

        // Keeps the order of devicesUrns and any duplicates in it. Each lookup is a linear
        // List.contains, so cost grows with both list sizes. Example: [a, b, c] filtered against
        // [c, a] gives [a, c].
        List<String> filteredIdsByUsage = new ArrayList<>();
        for (String deviceId : devicesUrns) {
            if (groupDevicesIds.contains(deviceId)) {
                filteredIdsByUsage.add(deviceId);
            }
        }

        return filteredIdsByUsage;

    }

    /**
     * Generate unit according to energy type.
     *
     * @param currentEnergyType Energy type to create unit for.
     * @return defined unit used for the specified energy.
     */
    private UnitEnum getUnitEnum(EnergyTypeEnum currentEnergyType) {
        UnitEnum unit;

        switch (currentEnergyType) {
            case ELECTRIC:
                unit = UnitEnum.WATT_HOUR;
                break;
            case GAS:
                unit = UnitEnum.GAS_CUBIC_METER;
                break;
            case WATER:
                unit = UnitEnum.LITER;
                break;
            default:

                throw new IllegalStateException("Unexpected energy type");

        }
        return unit;
    }

    /**
     * Retrieve device id list in a group.
     *
     * @param group target group.
     * @return list of device id used.
     */
    private List<String> getGroupDevicesId(Group group) {
        // Uses the itemsService field, which loadEnergySynthesisData assigns before calling this.
        List<Device> devicesOnGroup = itemsService.getEnergyDeviceListForGroup(group);
        List<String> devicesIdFromSpecifiedGroup = new ArrayList<>();

        for (int i = 0; i < devicesOnGroup.size(); ++i) {
            Device device = devicesOnGroup.get(i);
            // Devices flagged excludedFromGroup are left out, so their measures never reach any
            // gathering. Matching against gathering device lists is by string equality on
            // objectId.
            if (!device.excludedFromGroup) {
                devicesIdFromSpecifiedGroup.add(device.objectId);
            }
        }


        return devicesIdFromSpecifiedGroup;
    }

    /**
     * Reads the placeholder map filled at construction, not the maps rebuilt by
     * loadEnergySynthesisData.
     */
    public GatheringEnergySynthesis getGatheringEnergySynthesisByEnergyType(EnergyTypeEnum energyType){
        return this.energiesSynthesis.get(energyType);
    }

    /**
     * Returns the live field, not a copy; a later load clears and refills this same map.
     */
    public HashMap<EnergyTypeEnum, GatheringEnergySynthesis> getUsageEnergyTypeEnumGatheringEnergySynthesisHashMap() {
        return usageEnergyTypeEnumGatheringEnergySynthesisHashMap;
    }

    /**
     * Also returns the live field, so it changes when a later load clears and refills the map.
     */
    public HashMap<EnergyTypeEnum, GatheringEnergySynthesis> getRegroupEnergyTypeEnumGatheingEnergySynthesisHashMap() {
        return regroupEnergyTypeEnumGatheingEnergySynthesisHashMap;
    }

    /**
     * This enum matches a type of energy consumption
     *
     */
    public static enum EnergyTypeEnum implements Parcelable {

        /**
         * The first argument is the local id and the second the server id. For GAS and WATER the
         * local id differs from the ordinal that the Parcelable code writes.
         */
        ELECTRIC(0, 1),
        GAS(2, 9),
        WATER(1, 8);

        /**
         * Both lookup tables are declared before the static block, so they already exist when that
         * block fills them after the constants are built.
         */
        private static SparseArray<EnergyTypeEnum> byServerId = new SparseArray<>();

        private static SparseArray<EnergyTypeEnum> byLocalId = new SparseArray<>();

        public static final Parcelable.Creator<EnergyTypeEnum> CREATOR = new Parcelable.Creator<EnergyTypeEnum>() {
            // Decodes the ordinal written by writeToParcel. Reordering the constants changes what
            // an earlier parcel decodes to, and an out-of-range int throws
            // ArrayIndexOutOfBoundsException.
            public EnergyTypeEnum createFromParcel(Parcel source) {
                return EnergyTypeEnum.values()[source.readInt()];
            }

            public EnergyTypeEnum[] newArray(int size) {
                return new EnergyTypeEnum[size];
            }
        };
        /**
         * Id on the server
         */
        private final int serverEnergyTypeId;
        /**
         * Local id
         */
        public final int localEnergyTypeId;

        static {
            // Fills both lookups; a duplicate id would let the later constant replace the earlier
            // one.
            for (EnergyTypeEnum item : values()) {
                byServerId.put(item.serverEnergyTypeId, item);
                byLocalId.put(item.localEnergyTypeId, item);
            }
        }

        EnergyTypeEnum(int localId, int serverId) {
            this.serverEnergyTypeId = serverId;
            this.localEnergyTypeId = localId;
        }

        /**
         * Returns null for an id with no constant, such as 2, since the server ids are only 1, 9
         * and 8.
         */
        public static EnergyTypeEnum getByServerId(int id) {
            return byServerId.get(id);
        }

        /**
         * Returns null for any id outside 0 to 2.
         */
        public static EnergyTypeEnum getByLocalId(int id) {
            return byLocalId.get(id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the ordinal, not the local or server id, so the constants' order is part of
            // the parcel format.
            dest.writeInt(this.ordinal());
        }
    }

    /**
     * Supplies one summary per energy type to the constructor; the only implementation here fills
     * in NaN placeholders.
     */
    private interface FillingDataStrategy {
        GatheringEnergySynthesis getData(EnergyTypeEnum energyTypeEnum);
    }
}
