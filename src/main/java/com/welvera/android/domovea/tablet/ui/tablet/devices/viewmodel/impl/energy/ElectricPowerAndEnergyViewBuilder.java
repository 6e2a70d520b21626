/*
 * Builds the tablet detail view for an electric meter reporting both power and energy, with a
 * PowerAndEnergyViewBuilderHelper doing data work. The detail view has a threshold status icon, a
 * today period part with energy and cost, and a power gauge whose click sends a dynamic boost
 * command for this device. initGauge sets the gauge bounds, keeps its current reading and places a
 * red zone derived from a daily reference cost and the device tariff; reinitGauge repeats it after
 * merging new metadata. The threshold flag lives in a field so the icon is right whichever of
 * setThresholdStatus and the command part's inflation comes first.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.energy;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.view.DomoTouchListener;
import com.welvera.android.domovea.tablet.ui.common.support.view.energy.EnergyGaugeView;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.Map;

/**
 * draw view for electric power and energy controller - in pastilleview class and in
 * detailed view class. Display a view to act on device.
 */
public class ElectricPowerAndEnergyViewBuilder extends MixedElectricMeterViewBuilder {

    private TextView energyTextView;
    private TextView periodTextView;
    private TextView costTextView;

    private EnergyGaugeView gauge;

    /**
     * Last threshold status received; false until setThresholdStatus gets a non-null value.
     */
    private boolean statusTreshold;
    private ImageView statusThresholdView;

    public ElectricPowerAndEnergyViewBuilder(Device device, ViewBuilderArgs args) {
        super(device, args);
        this.energyViewBuilderHelper = new PowerAndEnergyViewBuilderHelper(device, commandService, statusService,
                statusListener,
                imageWorker, resources, historyService, serverTimeService, historyListener, asyncTaskCleaner, context);
    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.MIXED_ENERGY_VIEWMODEL_TYPE;
    }

    @Override
    protected View prepareCommandAndStatePartForDetailView(ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.tablet_common_devices_energy_electric_cmdandstatus);
        View view = viewStub.inflate();

        statusThresholdView = (ImageView) view.findViewById(R.id.energy_status);
        // Applies the status already stored, since setThresholdStatus may have run before this
        // view existed.
        statusThresholdView.setImageResource(statusTreshold ? R.drawable.stateindication_s_meter : R.drawable.stateindication_s_off);
        return view;
    }

    @Override
    protected View preparePeriodPartInDetailPart(ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.tablet_common_devices_energy_electric_period);
        View view = viewStub.inflate();

        // As in ElectricEnergyViewBuilder, a period part that can't be displayed is inflated but
        // hidden, and the period text views stay null.
        if (canDisplayPeriodPart()) {
            periodTextView = (TextView) view.findViewById(R.id.energy_period_date);
            costTextView = (TextView) view.findViewById(R.id.energy_period_price);
            energyTextView = (TextView) view.findViewById(R.id.energy_period_energy);

            periodTextView.setText(R.string.today_maj);
        } else {
            view.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    @Override
    protected View prepareGraphicPartInDetailPart(ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.tablet_common_devices_energy_electric_graphics);
        View view = viewStub.inflate();

        gauge = (EnergyGaugeView) view.findViewById(R.id.energy_gauge);
        // The gauge is looked up before initGauge, which configures it.
        initGauge();

        gauge.setOnTouchListener(new DomoTouchListener(0.9f));
        // A click on the gauge sends the dynamic boost command, built from this device's
        // identifier, through the command service.
        gauge.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
            @Override
            public void run() {
                CommandEnergyDevice.dynamicBoost(
                        commandService, BaseIdentifier.parse((DataObject) dataObject));
            }
        }));

        return view;
    }

    // ///////////////////////////////////// lifecycle

    @Override
    protected void handleDetailPartForDetailView() {
        energyViewBuilderHelper.handleDetailPartForDetailView(this);
    }

    // //////////////////////////////////////// Energy Elec interface
    @Override
    public void setEnergy(Double mixedValue, UnitEnum mixedUnitEnum) {
        energyTextView.setText(UnitUtils.formatUnit(mixedValue, mixedUnitEnum));
    }

    @Override
    public void setCost(Double mixedValue) {
        costTextView.setText(UnitUtils.formatUnit(mixedValue, UnitEnum.CURRENCY)
                + UnitUtils.getCurrencySymbol());
    }

    @Override
    public void setPower(Double mixedValue) {
        // A null power reading drives the gauge to 0.
        gauge.setCurrentValue(mixedValue != null ? mixedValue.floatValue() : 0,
                true);
    }

    @Override
    public void reinitGauge(Map<Integer, String> metadata) {
        // Metadata is merged into the data object first, because initGauge computes the maximum
        // power and daily reference cost from that data object.
        dataObject.metadata.putAll(metadata);
        initGauge();
    }

    private void initGauge() {
        //init Gauge
        gauge.setStepsNumber(10, false);
        // The minimum bound is fixed and the maximum depends on the data object; both are narrowed
        // to float for the gauge.
        Float gaugeMinPower = new Float(PowerAndEnergyViewBuilderHelper.getMinBoundaryPower().doubleValue());
        Float gaugeMaxPower = new Float(PowerAndEnergyViewBuilderHelper.getMaxBoundaryPower(dataObject).doubleValue());

        // Passing the gauge's current value keeps the shown reading when the gauge is
        // re-initialised.
        gauge.init(gaugeMinPower, gaugeMaxPower, gauge.getCurrentValue(),
                true, getGaugeMode());

        //  Red zone defined from DeviseMaxPerDay param Reference cost
        float refCost = PowerAndEnergyViewBuilderHelper.getMaxDevisePerDayValue(dataObject).floatValue();
        // get tariff from history service
        try {
            Tariff tarrif = historyService.getTariff(dataObject);
            if (tarrif != null) {
                // The level is 1000 times the daily reference cost divided by 24 and by the tariff
                // cost; a reference cost of 2.4 and tariff cost of 0.1 give 2400 / 2.4 = 1000.
                // With no tariff, or when the history service throws NotConnectedException, no red
                // zone is set in this call.
                float threshold = (float) (1000.0F * refCost / (24.0 * tarrif.cost));
                gauge.setRedZoneLevel(threshold, true);
            }
        } catch (NotConnectedException e1) {
        }
        gauge.setDrawableReferenceEnergyType(R.drawable.o_energypower, true);

    }

    @Override
    public void setThresholdStatus(Boolean status) {
        // A null status is ignored and keeps the previous flag; the icon is only updated once the
        // command part has been inflated.
        if (status != null) {
            statusTreshold = status;
            if (statusThresholdView != null) {
                statusThresholdView.setImageResource(statusTreshold ? R.drawable.stateindication_s_meter : R.drawable.stateindication_s_off);
            }
        }
    }
}
