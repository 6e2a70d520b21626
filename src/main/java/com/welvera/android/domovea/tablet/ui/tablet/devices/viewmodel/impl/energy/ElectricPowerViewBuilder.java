/*
 * Builds the tablet detail view for a power-only electric meter on top of
 * MixedElectricMeterViewBuilder, with an ElectricPowerViewBuilderHelper doing data work. It keeps
 * the threshold icon and power gauge, but hides the period part, drops the trend part and hides
 * the info and measure buttons of the actions part. initGauge sets bounds and red zone and also
 * attaches the touch and boost-click listeners, so reinitGauge re-creates those listeners each
 * time. Fields are protected so subclasses can reach the gauge and status icon.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.energy;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Tariff;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.command.proxy.energy.CommandEnergyDevice;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.ElectricPowerViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.PowerAndEnergyViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.support.view.DomoTouchListener;
import com.welvera.android.domovea.tablet.ui.common.support.view.energy.EnergyGaugeView;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractDeviceWithMeasureViewBuilder;

import java.util.Map;

public class ElectricPowerViewBuilder extends MixedElectricMeterViewBuilder {

    protected EnergyGaugeView gauge;
    /**
     * Starts as FALSE, so the command part shows the off icon until a status arrives.
     */
    protected Boolean statusTreshold = Boolean.FALSE;
    protected ImageView statusThresholdView;

    public ElectricPowerViewBuilder(Device device, ViewBuilderArgs args) {
        super(device, args);
        this.energyViewBuilderHelper = new ElectricPowerViewBuilderHelper(device, commandService, statusService,
                statusListener, imageWorker, resources, historyService, serverTimeService, historyListener,
                asyncTaskCleaner, context);
    }

    /**
     * Chains to the main constructor, then stores the lazily loaded page map.
     */
    public ElectricPowerViewBuilder(Device device, ViewBuilderArgs args,
            Map<Integer, AbstractDeviceWithMeasureViewBuilder.LazyLoadableView> pages) {
        this(device, args);
        this.pages = pages;
    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.POWER_VIEWMODEL_TYPE;
    }

    @Override
    protected View prepareCommandAndStatePartForDetailView(ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.tablet_common_devices_energy_electric_cmdandstatus);
        View view = viewStub.inflate();

        statusThresholdView = (ImageView) view.findViewById(R.id.energy_status);
        statusThresholdView.setImageResource(statusTreshold ? R.drawable.stateindication_s_meter : R.drawable.stateindication_s_off);
        return view;
    }

    @Override
    protected View preparePeriodPartInDetailPart(ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.tablet_common_devices_energy_electric_period);
        View view = viewStub.inflate();

        // Inflated only to fill the layout slot; INVISIBLE hides it while keeping its space, and
        // no period text views are kept.
        view.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    protected View prepareGraphicPartInDetailPart(ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.tablet_common_devices_energy_electric_graphics);
        View view = viewStub.inflate();

        gauge = (EnergyGaugeView) view.findViewById(R.id.energy_gauge);
        initGauge();
        return view;
    }

    @Override
    protected View prepareTrendPartInDetailPart(ViewStub viewStub) {
        // Null means no trend section for this builder.
        return null;
    }

    @Override
    protected View prepareActionsPartInDetailPart(ViewStub viewStub) {
        // Reuses the superclass's actions layout, then hides two of its buttons; INVISIBLE keeps
        // their space so the remaining buttons don't shift.
        View view = super.prepareActionsPartInDetailPart(viewStub);

        ImageButton infoButton = (ImageButton) view.findViewById(R.id.infoConsumptionbutton);
        ImageButton measuresButton = (ImageButton) view.findViewById(R.id.measureButton);

        infoButton.setVisibility(View.INVISIBLE);
        measuresButton.setVisibility(View.INVISIBLE);

        return view;
    }

    // //////////////////////////////////////// Energy Elec interface

    @Override
    public void reinitGauge(Map<Integer, String> metadata) {
        // Metadata is merged before initGauge because the bounds and reference cost are computed
        // from the data object.
        dataObject.metadata.putAll(metadata);
        initGauge();
    }

    private void initGauge() {
        //init Gauge
        gauge.setStepsNumber(10, false);
        // Same bounds as the power and energy builder, taken from PowerAndEnergyViewBuilderHelper:
        // a fixed minimum and a maximum from the data object, both narrowed to float.
        Float gaugeMinPower = new Float(PowerAndEnergyViewBuilderHelper.getMinBoundaryPower().doubleValue());
        Float gaugeMaxPower = new Float(PowerAndEnergyViewBuilderHelper.getMaxBoundaryPower(dataObject).doubleValue());

        // Passing the current gauge value keeps the shown reading across re-initialisation.
        gauge.init(gaugeMinPower, gaugeMaxPower, gauge.getCurrentValue(),
                true, getGaugeMode());

        //  Red zone defined from DeviseMaxPerDay param Reference cost
        float refCost = PowerAndEnergyViewBuilderHelper.getMaxDevisePerDayValue(dataObject).floatValue();
        // get tariff from history service
        try {
            Tariff tarrif = historyService.getTariff(dataObject);
            if (tarrif != null) {
                // The level is 1000 * reference cost / (24 * tariff cost); a reference cost of 4.8
                // and tariff cost of 0.2 give 4800 / 4.8 = 1000. With no tariff, or on
                // NotConnectedException, no red zone is set in this call.
                float threshold = (float) (1000.0F * refCost / (24.0 * tarrif.cost));
                gauge.setRedZoneLevel(threshold, true);
            }
        } catch (NotConnectedException e1) {
        }
        gauge.setDrawableReferenceEnergyType(R.drawable.o_energypower, true);


        gauge.setOnTouchListener(new DomoTouchListener(0.9f));
        // A click sends the dynamic boost command for this device; because this sits in initGauge,
        // each reinitGauge replaces the touch and click listeners with new ones.
        gauge.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
            @Override
            public void run() {
                CommandEnergyDevice.dynamicBoost(
                        commandService, BaseIdentifier.parse((DataObject) dataObject));
            }
        }));
    }

    @Override
    protected void handleDetailPartForDetailView() {
        energyViewBuilderHelper.handleDetailPartForDetailView(this);
    }


    @Override
    public void setThresholdStatus(Boolean status) {
        // Stores the status and refreshes the icon only if the command part has already been
        // inflated.
        statusTreshold = status;
        if(statusThresholdView != null) {
            statusThresholdView.setImageResource(statusTreshold ? R.drawable.stateindication_s_meter : R.drawable.stateindication_s_off);
        }
    }

    @Override
    public void setPower(Double mixedValue) {
        // A null reading drives the gauge to 0.
        gauge.setCurrentValue(mixedValue != null ? mixedValue.floatValue() : 0, true);
    }
}
