/*
 * Builds the tablet detail view for an electric energy meter on top of
 * MixedElectricMeterViewBuilder, handing data work to an ElectricEnergyViewBuilderHelper. The
 * detail view has no command and state part, a period part labelled for today with energy and
 * cost, and a graphic part with a total energy figure. The setters fill those text views; each
 * checks for null, so a call before the matching part is inflated, or while the period part is
 * hidden, does nothing.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.energy;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.ElectricEnergyViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractDeviceWithMeasureViewBuilder;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.Map;

/**
 * draw view for ElectricEnergy controller - in pastilleview class and in
 * detailed view class.
 */
public class ElectricEnergyViewBuilder extends MixedElectricMeterViewBuilder {

    /**
     * These stay null unless preparePeriodPartInDetailPart ran with canDisplayPeriodPart true.
     */
    private TextView energyTextView;
    private TextView periodTextView;
    private TextView costTextView;

    private TextView energyTotalTextView;

    public ElectricEnergyViewBuilder(Device device, ViewBuilderArgs args) {
        super(device, args);
        // The helper is built from services and listeners inherited from the superclass, then used
        // by handleDetailPartForDetailView.
        this.energyViewBuilderHelper = new ElectricEnergyViewBuilderHelper(device, commandService, statusService,
                statusListener,
                imageWorker, resources, historyService, serverTimeService, historyListener, asyncTaskCleaner, context);
    }

    public ElectricEnergyViewBuilder(Device device, ViewBuilderArgs args,
            Map<Integer, AbstractDeviceWithMeasureViewBuilder.LazyLoadableView> pages) {
        // Chains to the main constructor, then stores the lazily loaded page map.
        this(device, args);
        this.pages = pages;
    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.ENERGY_VIEWMODEL_TYPE;
    }

    @Override
    protected View prepareCommandAndStatePartForDetailView(ViewStub viewStub) {
        // Null means this builder contributes no command and state section.
        return null;
    }

    @Override
    protected boolean hasDetailPart() {
        return true;
    }

    @Override
    protected View preparePeriodPartInDetailPart(ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.tablet_common_devices_energy_electric_period);
        View view = viewStub.inflate();

        // When the period part can't be shown, the layout is still inflated and returned but made
        // INVISIBLE, which keeps its space; the period fields then stay null.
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
        viewStub.setLayoutResource(R.layout.mobile_tablet_devices_viewmodel_impl_energy_elecenergy_graphicpart);
        View view = viewStub.inflate();
        energyTotalTextView = (TextView) view.findViewById(R.id.energy_total);
        return view;

    }

    // ///////////////////////// lifecycle
    @Override
    protected void handleDetailPartForDetailView() {
        // Passes this builder itself to the shared helper.
        energyViewBuilderHelper.handleDetailPartForDetailView(this);
    }

    @Override
    public void setEnergy(Double mixedValue, UnitEnum mixedUnitEnum) {
        if (energyTextView != null) {
            energyTextView.setText(UnitUtils.formatUnit(mixedValue, mixedUnitEnum));
        }
    }

    @Override
    public void setCost(Double mixedValue) {
        if (costTextView != null) {
            // Formats the value with the CURRENCY unit and appends the currency symbol after it.
            costTextView.setText(UnitUtils.formatUnit(mixedValue, UnitEnum.CURRENCY)
                    + UnitUtils.getCurrencySymbol());
        }
    }

    @Override
    public void setTotalEnergy(Double mixedValue, UnitEnum mixedUnitEnum) {
        if (energyTotalTextView != null) {
            energyTotalTextView.setText(UnitUtils.formatUnit(mixedValue, mixedUnitEnum));
        }
    }

    /**
     * Empty because this builder has no gauge to reset.
     */
    @Override
    public void reinitGauge(Map<Integer, String> metadata) {
        // nothing to do
    }
}
