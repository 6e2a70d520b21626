/*
 * Builds a settings panel for one energy meter device (electric, water or gas) that shows limit
 * fields, a tariff subscription editor and a reference period selector, and writes the user's
 * changes back. setModel stores the device, history type and tariffs, binds both background tasks
 * to the caller's cleaner and calls refreshView. refreshView picks the visible fields from the
 * energy type and device metadata and, when the device has measure history, starts loading the
 * stored measure configuration into the reference selector. The apply button runs the save task,
 * which writes the reference configuration, sends device commands only for modified fields,
 * updates changed tariff costs and then runs the close callback; cancel only runs that callback.
 */
package com.welvera.android.domovea.tablet.ui.common.multienergy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.AlertThresholdLeakageEnum;
import com.welvera.android.domovea.tablet.bo.ComparisonModeEnum;
import com.welvera.android.domovea.tablet.bo.DataFormatEnum;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.MeasureConfiguration;
import com.welvera.android.domovea.tablet.bo.ReferenceTypeEnum;
import com.welvera.android.domovea.tablet.bo.SlidingDayTypeEnum;
import com.welvera.android.domovea.tablet.bo.Tariff;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.energy.CommandGasDevice;
import com.welvera.android.domovea.tablet.services.command.proxy.energy.CommandPowerDevice;
import com.welvera.android.domovea.tablet.services.command.proxy.energy.CommandWaterDevice;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureSettingsReferencePeriodMode;
import com.welvera.android.domovea.tablet.ui.common.measure.view.MeasureSettingsReferencePeriodView;
import com.welvera.android.domovea.tablet.ui.common.measure.view.MeasureSettingsSubscriptionView;
import com.welvera.android.domovea.tablet.ui.common.multienergy.utils.ElectricDisplayTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.multienergy.utils.EnergyTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.multienergy.utils.VolumeDisplayTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.AsyncTaskCleaner;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.SelfBindedAsyncTask;
import com.welvera.android.domovea.tablet.utils.CalendarUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class SettingsView extends RelativeLayout {

    /**
     * History type whose stored measure configuration is loaded and saved; it is set by setModel
     * and is also the subType used to find the configuration id in the device metadata.
     */
    private MeasureHistoryType measureHistoryType;
    /**
     * Energy type computed on each refreshView; the save task uses it to choose which device
     * commands to send.
     */
    private EnergyTypeEnum type;
    private Runnable closeRunnable;
    /**
     * True when the device has history for its energy type; it decides whether the reference
     * selector is activated and whether a load starts. For a type other than electric, water or
     * gas, refreshView leaves it unchanged, so it keeps its previous value (initially false).
     */
    private boolean hasMeasure;

    private View maximumDeviseLayout;
    private SelectNumberTextView maximumDeviseValue;
    private View maximumPowerLayout;
    private SelectNumberTextView maximumPowerValue;
    private View alertThresholdLeakageLayout;
    private SelectListTextView<AlertThresholdLeakageEnum> alertThresholdLeakageValue;
    private View maximumFlowLayout;
    private SelectNumberTextView maximumFlowValue;


    private MeasureSettingsSubscriptionView subscriptionView;
    private MeasureSettingsReferencePeriodView referenceView;

    private List<Tariff> tariffList;
    private Device device;

    /**
     * Retryable wrappers are built once in initView and handed to the cleaner in setModel; each
     * run gets a fresh inner task from instanciateTask.
     */
    private RetryableLoadMeasureConfigurationAsyncTask loadConfigurationAsyncTask;
    private RetryableSaveMeasureConfigurationAsyncTask saveConfigurationAsyncTask;

    /**
     * Becomes true after the first refreshView so later refreshes keep the subscription editor's
     * state instead of initialising it again from the tariff list.
     */
    private boolean loaded = false;

    public SettingsView(Context context) {
        super(context);

        initView();
    }

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public SettingsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    private void initView() {
        // The layout is inflated with this view as its parent, so every lookup below searches this
        // view's own children.
        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.common_multienergy_view_settingsview, this);

        maximumDeviseLayout = contentView.findViewById(R.id.maximum_devise_layout);
        maximumPowerLayout = contentView.findViewById(R.id.maximum_power_layout);
        alertThresholdLeakageLayout = contentView.findViewById(R.id.alert_threshold_leakage_layout);
        maximumFlowLayout = contentView.findViewById(R.id.maximum_flow_layout);


        maximumDeviseValue = (SelectNumberTextView) contentView.findViewById(R.id.maximum_devise_value);
        maximumPowerValue = (SelectNumberTextView) contentView.findViewById(R.id.maximum_power_value);
        // Unchecked cast: the generic element type cannot be checked at runtime, so a mismatch
        // would show up only when items are read.
        alertThresholdLeakageValue = (SelectListTextView<AlertThresholdLeakageEnum>) contentView.findViewById(R.id.alert_threshold_leakage_value);
        maximumFlowValue = (SelectNumberTextView) contentView.findViewById(R.id.maximum_flow_value);

        subscriptionView = (MeasureSettingsSubscriptionView) contentView.findViewById(R.id.measureSubscriptionView);
        // Both sub-views start enabled; refreshView may later disable them for power-only or
        // flow-only meters or when there is no history.
        subscriptionView.setEnabled(true);
        referenceView = (MeasureSettingsReferencePeriodView) contentView.findViewById(R.id.measureReferenceView);
        referenceView.setEnabled(true);

        loadConfigurationAsyncTask = new RetryableLoadMeasureConfigurationAsyncTask();
        saveConfigurationAsyncTask = new RetryableSaveMeasureConfigurationAsyncTask();

        // Cancel writes nothing; it only hands control to the owner through the close callback, if
        // one was set.
        contentView.findViewById(R.id.cancel_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeRunnable != null) {
                    closeRunnable.run();
                }
            }
        });
        contentView.findViewById(R.id.apply_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply runs the save task; the panel closes only after a successful save, through
                // doPostExecuteWithResult.
                saveConfigurationAsyncTask.execute();
            }
        });
    }

    /**
     * The three model fields are stored before refreshView runs, because refreshView reads the
     * device and tariff list and the background tasks later read the device and history type;
     * calling refreshView before setModel would dereference a null device.
     */
    public void setModel(final Device device, final MeasureHistoryType measureHistoryType,
                         final List<Tariff> tariffList, AsyncTaskCleaner asyncTaskCleaner) {
        this.device = device;
        this.measureHistoryType = measureHistoryType;
        this.tariffList = tariffList;

        // Binding hands both wrappers to the caller's cleaner before refreshView can start the
        // load task.
        asyncTaskCleaner.bind(loadConfigurationAsyncTask);
        asyncTaskCleaner.bind(saveConfigurationAsyncTask);

        refreshView();
    }

    /**
     * Can be called again after setModel to redraw from the current device; each call with history
     * present starts another configuration load.
     */
    public void refreshView() {
        this.type = EnergyTypeEnum.getEnergyType(device);
        if (type == EnergyTypeEnum.ELECTRIC) {
            hasMeasure = device.hasMeasureHistory(MeasureHistoryType.ELECTRICAL_CONSUMPTION)
                    || device.hasMeasureHistory(MeasureHistoryType.ELECTRICAL_PRODUCTION);

            //Limiteur (Watt et Devise)
            ElectricDisplayTypeEnum displayType = ElectricDisplayTypeEnum.getDisplayType(device);
            // The currency-per-day limit and the power limit are offered only when the electric
            // display type includes power; otherwise both rows stay invisible but keep their
            // layout space.
            if (displayType == ElectricDisplayTypeEnum.POWER || displayType == ElectricDisplayTypeEnum.POWER_AND_ENERGY) {
                maximumDeviseLayout.setVisibility(View.VISIBLE);
                maximumDeviseValue.setValue(device.metadata.get(MetadataEnum.MIXED_ELECTRIC_METER_MAXIMUM_DEVISE_PER_DAY.id),
                        UnitEnum.CURRENCY, " " + UnitUtils.getCurrencySymbolPerDay(getContext()), 10, true);

                maximumPowerLayout.setVisibility(View.VISIBLE);
                maximumPowerValue.setValue(device.metadata.get(MetadataEnum.MIXED_ELECTRIC_METER_MAXIMUM_POWER.id),
                        UnitEnum.WATT, null, 0, true);
                maximumPowerValue.forceFormat(DataFormatEnum.MAX_POWER);
            } else {
                maximumDeviseLayout.setVisibility(View.INVISIBLE);
                maximumPowerLayout.setVisibility(View.INVISIBLE);
            }
            // A power-only meter has its tariff subscription editor disabled; energy-capable
            // display types leave it as it was.
            if (displayType == ElectricDisplayTypeEnum.POWER) { //Si c'est une source d'energÃ©e de type Puissance
                subscriptionView.setEnabled(false);
            }

            if (!loaded) {
                // Electric tariffs are initialised in kilowatt-hours with a factor of 1; water
                // below uses cubic meters with 1000 and gas cubic meters with 1.
                subscriptionView.init(tariffList, UnitEnum.KILO_WATT_HOUR.unit, 1);
            }
        } else if (type == EnergyTypeEnum.WATER) {
            hasMeasure = device.hasMeasureHistory(MeasureHistoryType.WATER);

            VolumeDisplayTypeEnum displayWaterEnum = VolumeDisplayTypeEnum.getByName(device.metadata.get(MetadataEnum.VOLUME_METER_DISPLAY.id));
            // A missing or unknown display setting (getByName returning null) is handled like a
            // flow-capable meter, so the flow and leakage rows are shown.
            if (displayWaterEnum == null || displayWaterEnum == VolumeDisplayTypeEnum.ONLY_FLOW || displayWaterEnum == VolumeDisplayTypeEnum.COUNT_AND_FLOW) {
                maximumFlowLayout.setVisibility(View.VISIBLE);
                maximumFlowValue.setValue(device.metadata.get(MetadataEnum.MAXIMUM_FLOW_VALUE.id), UnitEnum.LITER_PER_SECOND, null, 0, true);
                maximumFlowValue.forceFormat(DataFormatEnum.MAX_FLOW);

                alertThresholdLeakageLayout.setVisibility(View.VISIBLE);
                // The current leakage threshold is read from metadata and offered together with
                // every value of the enum as choices, each labelled through its string resource.
                AlertThresholdLeakageEnum selectedItem = AlertThresholdLeakageEnum.getByName(device.metadata.get(MetadataEnum.ALERT_THRESHOLD_LEAKAGE.id));
                alertThresholdLeakageValue.setValue(selectedItem, new SelectListLabelAdapter<AlertThresholdLeakageEnum>() {
                    @Override
                    public String getName(AlertThresholdLeakageEnum value) {
                        return SettingsView.this.getContext().getString(value.labelId);
                    }
                }, Arrays.asList(AlertThresholdLeakageEnum.values()), true);
            } else {
                // GONE removes the flow row from the layout entirely, while the leakage row is
                // only INVISIBLE and keeps its space.
                maximumFlowLayout.setVisibility(View.GONE);
                alertThresholdLeakageLayout.setVisibility(View.INVISIBLE);
            }
            if (displayWaterEnum == VolumeDisplayTypeEnum.ONLY_FLOW)//Si c'est une source d'energÃ©e de type ONLY_FLOW
            {
                subscriptionView.setEnabled(false);
            }

            if (!loaded) {
                subscriptionView.init(tariffList, UnitEnum.CUBIC_METER.unit, 1000);
            }
        } else if (type == EnergyTypeEnum.GAS) {
            hasMeasure = device.hasMeasureHistory(MeasureHistoryType.GAS);

            VolumeDisplayTypeEnum displayGazEnum = VolumeDisplayTypeEnum.getByName(device.metadata.get(MetadataEnum.VOLUME_METER_DISPLAY.id));
            if (displayGazEnum == null || displayGazEnum == VolumeDisplayTypeEnum.ONLY_FLOW || displayGazEnum == VolumeDisplayTypeEnum.COUNT_AND_FLOW) {
                maximumFlowLayout.setVisibility(View.VISIBLE);
                // Gas flow reuses the water flow widget but with the gas cubic-meter unit and a
                // per-hour suffix built from that unit.
                maximumFlowValue.setValue(device.metadata.get(MetadataEnum.MAXIMUM_FLOW_VALUE.id),
                        UnitEnum.GAS_CUBIC_METER, " " + UnitEnum.GAS_CUBIC_METER.unit + "/h", 0, true);
                maximumFlowValue.forceFormat(DataFormatEnum.MAX_FLOW);
            } else {
                maximumFlowLayout.setVisibility(View.INVISIBLE);
            }
            if (displayGazEnum == VolumeDisplayTypeEnum.ONLY_FLOW)//Si c'est une source d'energÃ©e de type ONLY_FLOW
            {
                subscriptionView.setEnabled(false);
            }

            if (!loaded) {
                subscriptionView.init(tariffList, UnitEnum.CUBIC_METER.unit, 1);
            }
        }

        // Without history there is nothing to compare against, so the reference selector is
        // switched off and disabled and no load is started; the save task also checks isActivated
        // to skip writing the configuration.
        if (!hasMeasure) {
            referenceView.setActivated(false);
            referenceView.setEnabled(false);
        } else {
            referenceView.setActivated(true);

            loadConfigurationAsyncTask.execute();
        }

        // Set after the first pass whatever the energy type, so subscriptionView.init runs at most
        // once per view instance.
        loaded = true;
    }

    public void setCloseRunnable(Runnable closeRunnable) {
        this.closeRunnable = closeRunnable;
    }

    /**
     * Builds the reference-mode configuration to save from the reference selector's current state,
     * with no comparison devices.
     */
    private MeasureConfiguration buildNewConfiguration(Device device, MeasureHistoryType subType) {
        MeasureConfiguration measureConfiguration = new MeasureConfiguration();

        measureConfiguration.mode = ComparisonModeEnum.REFERENCE;
        measureConfiguration.comparisonDevice1 = null;
        measureConfiguration.comparisonDevice2 = null;

        // The configuration id is stored in device metadata under the history type's metadata key;
        // Integer.parseInt throws NumberFormatException if that entry is missing or not a number,
        // which fails the whole save.
        measureConfiguration.id = Integer.parseInt(device.metadata.get(subType.metadata.id));

        // Day count from the custom date to now is the default; the preset modes below overwrite
        // it with their fixed lengths, while custom, fixed-date and none keep this value.
        measureConfiguration.slidingDays = CalendarUtils.dayDiff(referenceView.getCustomDate(), Calendar.getInstance());
        MeasureSettingsReferencePeriodMode periodMode = referenceView.getReferencePeriodMode();
        // Each preset mode maps to a sliding reference of the preset's numberOfDay; fixed date and
        // none both use the CUSTOM day type and differ only in referenceType.
        switch (periodMode) {
            case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_CUSTOM:
                measureConfiguration.referenceType = ReferenceTypeEnum.SLIDING;
                measureConfiguration.slidingDayType = SlidingDayTypeEnum.CUSTOM;
                break;
            case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_YEAR:
                measureConfiguration.referenceType = ReferenceTypeEnum.SLIDING;
                measureConfiguration.slidingDayType = SlidingDayTypeEnum.YEAR;
                measureConfiguration.slidingDays = SlidingDayTypeEnum.YEAR.numberOfDay;
                break;
            case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_MONTH:
                measureConfiguration.referenceType = ReferenceTypeEnum.SLIDING;
                measureConfiguration.slidingDayType = SlidingDayTypeEnum.MONTH;
                measureConfiguration.slidingDays = SlidingDayTypeEnum.MONTH.numberOfDay;
                break;
            case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_WEEK:
                measureConfiguration.referenceType = ReferenceTypeEnum.SLIDING;
                measureConfiguration.slidingDayType = SlidingDayTypeEnum.WEEK;
                measureConfiguration.slidingDays = SlidingDayTypeEnum.WEEK.numberOfDay;
                break;
            case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_DAY:
                measureConfiguration.referenceType = ReferenceTypeEnum.SLIDING;
                measureConfiguration.slidingDayType = SlidingDayTypeEnum.DAY;
                measureConfiguration.slidingDays = SlidingDayTypeEnum.DAY.numberOfDay;
                break;
            case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_FIXED_DATE:
                measureConfiguration.referenceType = ReferenceTypeEnum.FIXED;
                measureConfiguration.slidingDayType = SlidingDayTypeEnum.CUSTOM;
                break;
            case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_NONE:
                measureConfiguration.referenceType = ReferenceTypeEnum.NONE;
                measureConfiguration.slidingDayType = SlidingDayTypeEnum.CUSTOM;
                break;
        }
        // Fixed date and align-days are copied for every mode, not only for the fixed-date case.
        measureConfiguration.fixedDate = referenceView.getFixedDate();
        measureConfiguration.alignDays = referenceView.getAlignDays();

        return measureConfiguration;
    }

    /**
     * Background load of the stored measure configuration; its result fills the reference
     * selector.
     */
    private class LoadMeasureConfigurationAsyncTask extends SelfBindedAsyncTask<Void, Void, MeasureConfiguration> {

        private LoadMeasureConfigurationAsyncTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Shows the loading dialog before the background work starts.
            handleLoadingDialog(SettingsView.this.getContext(), false, false);
        }

        @Override
        protected MeasureConfiguration doInBackgroundManaged(Void... params) throws Throwable {
            HistoryService historyService = manager.getBusinessService(HistoryService.class);

            MeasureConfiguration measureConfiguration = null;
            // A NotConnectedException is logged and swallowed, so the result is null and
            // initSelection receives null; any other exception leaves this method and goes to the
            // error path.
            try {
                measureConfiguration = historyService.getMeasureConfiguration(measureHistoryType, device);
            } catch (NotConnectedException e) {
                Log.w("SettingsView", "NotConnected exception ignored", e);
            }

            return measureConfiguration;
        }

        @Override
        protected void doPostExecuteWithResult(MeasureConfiguration result) {
            super.doPostExecuteWithResult(result);

            // Runs after the background work returns, so the reference selector is filled from the
            // loaded configuration, or from null when not connected.
            referenceView.initSelection(result);
        }

        @Override
        protected void doPostExecuteWithError(Throwable ex) {
            super.doPostExecuteWithError(ex);

            // Any failure other than the ignored not-connected case ends with an error dialog and
            // leaves the selector unchanged.
            showErrorDialog(SettingsView.this.getContext());
        }
    }

    /**
     * Supplies a new load task bound to this view's context each time the wrapper asks for one.
     */
    private class RetryableLoadMeasureConfigurationAsyncTask extends RetryableAsyncTask<Void, LoadMeasureConfigurationAsyncTask> {
        @Override
        protected LoadMeasureConfigurationAsyncTask instanciateTask(Void... params) {
            return new LoadMeasureConfigurationAsyncTask(SettingsView.this.getContext());
        }
    }

    /**
     * Background save that writes the reference configuration, sends limit commands and updates
     * tariff costs, in that order; an exception at any step stops the remaining steps.
     */
    private class SaveMeasureConfigurationAsyncTask extends SelfBindedAsyncTask<Void, Void, Void> {

        private SaveMeasureConfigurationAsyncTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            handleLoadingDialog(SettingsView.this.getContext(), true, false);
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        protected Void doInBackgroundManaged(Void... params) throws Throwable {
            // The configuration is written only while the reference selector is activated, which
            // refreshView sets only when the device has history.
            if (referenceView.isActivated()) {
                manager.getBusinessService(HistoryService.class).setMeasureConfiguration(measureHistoryType, buildNewConfiguration(device, measureHistoryType));
            }

            CommandService commandService = manager.getBusinessService(CommandService.class);
            BaseIdentifier identifier = BaseIdentifier.parse(device);
            if (type == EnergyTypeEnum.ELECTRIC) {
                // Each limit is sent only when its field was edited, so unchanged values cause no
                // device command.
                if (maximumPowerValue.isModified()) {
                    // "%.0f" rounds to a whole number with no decimals, for example a power of
                    // 1234.6 is sent as "1235".
                    CommandPowerDevice.setMaxPower(commandService, identifier, String.format("%.0f", maximumPowerValue.getValue()));
                }

                if (maximumDeviseValue.isModified()) {
                    // The currency threshold keeps its fraction, for example 2.5 is sent as "2.5".
                    CommandPowerDevice.setThreshold(commandService, identifier, Double.toString(maximumDeviseValue.getValue()));
                }
            } else if (type == EnergyTypeEnum.WATER) {
                if (alertThresholdLeakageValue.isModified()) {
                    // The leakage threshold is sent as the selected enum item, not as formatted
                    // text.
                    CommandWaterDevice.setThreshold(commandService, identifier, alertThresholdLeakageValue.getSelectedItem());
                }

                if (maximumFlowValue.isModified()) {
                    CommandWaterDevice.setMaxFlow(commandService, identifier, String.format("%.0f", maximumFlowValue.getValue()));
                }
            } else if (type == EnergyTypeEnum.GAS) {
                if (maximumFlowValue.isModified()) {
                    CommandGasDevice.setMaxFlow(commandService, identifier, String.format("%.0f", maximumFlowValue.getValue()));
                }
            }

            // Each tariff whose cost changed in the subscription editor is updated with its new
            // cost and the date chosen for it; an empty map sends no update.
            for (Map.Entry<Tariff, Calendar> entry : subscriptionView.getChangedValue().entrySet()) {
                manager.getBusinessService(HistoryService.class).updateTariffCost(entry.getKey().tariffId, entry.getKey().cost, entry.getValue());
            }

            return null;
        }

        @Override
        protected void doPostExecuteWithResult(Void result) {
            super.doPostExecuteWithResult(result);

            // The panel closes only after every save step succeeded.
            if (closeRunnable != null) {
                closeRunnable.run();
            }
        }

        @Override
        protected void doPostExecuteWithError(Throwable ex) {
            super.doPostExecuteWithError(ex);

            // On failure an error dialog is shown and the panel stays open, so the user can apply
            // again.
            showErrorDialog(SettingsView.this.getContext());
        }
    }

    /**
     * Supplies a new save task bound to this view's context each time the wrapper asks for one.
     */
    private class RetryableSaveMeasureConfigurationAsyncTask extends RetryableAsyncTask<Void, SaveMeasureConfigurationAsyncTask> {
        @Override
        protected SaveMeasureConfigurationAsyncTask instanciateTask(Void... params) {
            return new SaveMeasureConfigurationAsyncTask(SettingsView.this.getContext());
        }
    }
}
