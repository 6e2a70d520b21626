/*
 * Configures the shared energy view for a gas meter whose optional parts depend on what the helper
 * reports. Flow turns on the gauge and hides the totals; volume turns on today's figures and the
 * info button. The constructor installs a GasMeterViewBuilderHelper, and the overrides later cast
 * back to that type, so the field must keep it. prepareEnergyGauge and reinitGauge both end in
 * initGauge, and reinitGauge first merges new metadata into the device.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.energy;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.GasMeterViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.energy.abstr.AbstractEnergyViewBuilder;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.Map;

public class GasMeterViewBuilder extends AbstractEnergyViewBuilder {

    public GasMeterViewBuilder(Device dataObject, ViewBuilderArgs baseViewBuilderArgs) {
        super(dataObject, baseViewBuilderArgs);
        // This must follow super(), because every argument is an inherited field.
        this.energyViewBuilderHelper = new GasMeterViewBuilderHelper(dataObject, commandService,
                statusService, statusListener, imageWorker, resources, historyService,
                serverTimeService, historyListener, asyncTaskCleaner, context);

    }

    // PUBLIC METHODS

    @Override public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.GAS_METER_VIEWMODEL_TYPE;
    }


    // PROTECTED METHODS

    @Override protected void prepareStatePartForDetailView(View baseEnergyView) {
        super.prepareStatePartForDetailView(baseEnergyView);
        // hide OverLimit status
        thresholdStatus.setVisibility(View.GONE);
    }


    @Override protected void prepareTotalConsumption(View convertView) {
        super.prepareTotalConsumption(convertView);
        // The cast relies on the constructor having stored a GasMeterViewBuilderHelper; any other
        // helper type would throw ClassCastException here.
        if (((GasMeterViewBuilderHelper)energyViewBuilderHelper).hasFlow()) {
            energyTotalConsoValueText.setVisibility(View.GONE);
            totalEnergyLayout.setVisibility(View.GONE);
        }
    }

    @Override protected void prepareTodayConsumptionAndTariff(View convertView) {
        super.prepareTodayConsumptionAndTariff(convertView);
        // Without volume, the layouts become INVISIBLE rather than GONE, so they keep their space
        // and the surrounding layout does not shift.
        if (((GasMeterViewBuilderHelper) energyViewBuilderHelper).hasVolume()) {
            energyLayout.setVisibility(View.VISIBLE);
            energyInstantConsoView.setVisibility(View.VISIBLE);
            energyInstantCostValueText.setVisibility(View.VISIBLE);
            energyInstantConsoValueText.setVisibility(View.VISIBLE);
        } else {
            energyLayout.setVisibility(View.INVISIBLE);
            convertView.findViewById(R.id.today_consumption_layout).setVisibility(View.INVISIBLE);
        }
    }

    @Override protected void prepareEnergyGauge(View convertView) {
        super.prepareEnergyGauge(convertView);
        initGauge();
    }

    private void initGauge() {

        // With flow, the gauge is scaled between the helper's flow bounds, keeps its current
        // reading and shows cubic meters per hour. Without flow, it is removed with GONE.
        if (((GasMeterViewBuilderHelper) energyViewBuilderHelper).hasFlow()) {
            gauge.setStepsNumber(10, true);
            Float minFlowRange = new Float(GasMeterViewBuilderHelper.getMinBoundaryFlow().doubleValue());
            Float maxFlowRange = new Float(GasMeterViewBuilderHelper.getMaxBoundaryFlow(dataObject).doubleValue());
            gauge.init(minFlowRange, maxFlowRange, gauge.getCurrentValue(), false, getGaugeMode());
            gauge.setCurrentUnit(UnitEnum.GAS_CUBIC_METER_PER_HOUR, false);

            gauge.setDrawableReferenceEnergyType(R.drawable.state_energy_gas, true);

            gauge.setVisibility(View.VISIBLE);
        }
        else{
            gauge.setVisibility(View.GONE);
        }

    }

    @Override
    public void reinitGauge(Map<Integer, String> newMetadatas) {
        // put new metadatas in data object
        dataObject.metadata.putAll(newMetadatas);
        // Runs after the merge, so initGauge re-checks hasFlow and rebuilds or hides the gauge
        // against the updated device.
        initGauge();
    }

    @Override
    public void handleDetailPartForDetailView() {
        energyViewBuilderHelper.handleDetailPartForDetailView(this);
    }


    @Override
    public View createActionButtonPart(ViewStub actionsButtonsPartInDetailPart) {

        // The base class builds the buttons part first. Only the info button's visibility is
        // changed here, and only when the helper reports no volume.
        View convertView = super.createActionButtonPart(actionsButtonsPartInDetailPart);
        ImageButton reset = (ImageButton) convertView.findViewById(R.id.infoConsumptionbutton);

        if(!((GasMeterViewBuilderHelper) energyViewBuilderHelper).hasVolume()){
            reset.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override public boolean canDisplayPeriodPart(){
        return true;
    }

    @Override
    protected UnitEnum getPopupUnit(){
        // Popups use cubic meters, while the gauge uses cubic meters per hour.
        return UnitEnum.GAS_CUBIC_METER;
    }
}
