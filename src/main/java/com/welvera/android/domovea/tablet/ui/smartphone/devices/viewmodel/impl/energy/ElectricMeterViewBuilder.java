/*
 * Configures the shared energy view for an electric meter: a live power gauge, today's consumption
 * and an over-limit indicator, with the totals hidden. The constructor installs a
 * PowerAndEnergyViewBuilderHelper, and the prepare overrides run the base step before setting
 * visibility. prepareEnergyGauge and reinitGauge both lead into initGauge. initGauge scales the
 * gauge from the helper's boundaries, derives a red zone from the daily maximum and the tariff,
 * and attaches touch and click handlers. reinitGauge merges the new metadata into the device
 * before calling it.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.energy;

import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Tariff;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.command.proxy.energy.CommandEnergyDevice;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.PowerAndEnergyViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.support.view.DomoTouchListener;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.energy.abstr.AbstractEnergyViewBuilder;

import java.util.Map;

public class ElectricMeterViewBuilder extends AbstractEnergyViewBuilder {

    public ElectricMeterViewBuilder(Device dataObject, ViewBuilderArgs baseViewBuilderArgs) {
        super(dataObject, baseViewBuilderArgs);
        this.energyViewBuilderHelper = new PowerAndEnergyViewBuilderHelper(dataObject, commandService,
                statusService, statusListener, imageWorker, resources, historyService,
                serverTimeService, historyListener, asyncTaskCleaner, context);

    }

    // PUBLIC METHODS

    @Override public int getViewModelType(){
        return DataObjectViewBuilderTypeEnum.MIXED_ENERGY_VIEWMODEL_TYPE;
    }

    // PROTECTED METHODS


    @Override protected void prepareStatePartForDetailView(View baseEnergyView) {
        super.prepareStatePartForDetailView(baseEnergyView);
        // show OverLimit status
        thresholdStatus.setVisibility(View.VISIBLE);
    }

    @Override protected void prepareTotalConsumption(View convertView) {
        super.prepareTotalConsumption(convertView);
        // The totals are hidden with GONE, so they take no space in the layout.
        energyTotalConsoValueText.setVisibility(View.GONE);
        totalEnergyLayout.setVisibility(View.GONE);
    }

    @Override protected void prepareTodayConsumptionAndTariff(View convertView) {
        super.prepareTodayConsumptionAndTariff(convertView);
        energyLayout.setVisibility(View.VISIBLE);
        energyInstantConsoView.setVisibility(View.VISIBLE);
        energyInstantCostValueText.setVisibility(View.VISIBLE);
        energyInstantConsoValueText.setVisibility(View.VISIBLE);
    }

    @Override  protected void prepareEnergyGauge(View convertView) {
        super.prepareEnergyGauge(convertView);
        initGauge();
    }

    private void initGauge() {
        gauge.setStepsNumber(10, true);
        Float minPowerRange = new Float(PowerAndEnergyViewBuilderHelper.getMinBoundaryPower().doubleValue());
        // Only the upper bound is computed from the device; the lower bound comes from a static
        // helper call with no arguments.
        Float maxPowerRange = new Float(PowerAndEnergyViewBuilderHelper.getMaxBoundaryPower(dataObject).doubleValue());
        // The gauge's own current value is passed back into init, so rebuilding the gauge keeps
        // the displayed reading.
        gauge.init(minPowerRange, maxPowerRange, gauge.getCurrentValue(), true, getGaugeMode());

        float maxDevisePerDay = PowerAndEnergyViewBuilderHelper.getMaxDevisePerDayValue(dataObject).floatValue();

        // If the service is not connected or returns no tariff, the red zone is not updated and
        // the rest of the setup still runs.
        try {
            Tariff tariff = historyService.getTariff(dataObject);
            if (tariff != null) {
                // Spreads the daily maximum over 24 hours at the tariff cost and multiplies by
                // 1000. For example, 2.4 per day at a cost of 0.1 gives 2400 / 2.4 = 1000 as the
                // red-zone level.
                float maxWatt = (float) ((maxDevisePerDay * 1000) / (24.0 * tariff.cost));
                gauge.setRedZoneLevel(maxWatt, true);
            }
        } catch (NotConnectedException e) {
            // nothing
        }

        gauge.setDrawableReferenceEnergyType(R.drawable.o_energypower, true);


        gauge.setOnTouchListener(new DomoTouchListener(0.90f));

        // setOnClickListener replaces any earlier listener, so repeated initGauge calls leave a
        // single boost action. The click sends dynamicBoost through commandService for the
        // identifier parsed from the device.
        gauge.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
            @Override public void run() {
                CommandEnergyDevice.dynamicBoost(commandService, BaseIdentifier.parse((DataObject) dataObject));
            }
        }));


        gauge.setVisibility(View.VISIBLE);

    }

    @Override public void reinitGauge(Map<Integer, String> newMetadatas) {
        // put new metadatas in data object
        dataObject.metadata.putAll(newMetadatas);
        // This runs after putAll has overwritten any matching keys, so initGauge receives the
        // device with the updated metadata.
        initGauge();
    }

    @Override public void handleDetailPartForDetailView() {
        // Delegates to the installed helper, passing this builder as the argument.
        energyViewBuilderHelper.handleDetailPartForDetailView(this);
    }

    @Override public boolean canDisplayPeriodPart(){
        return true;
    }


}
