/*
 * Configures the shared energy view for an electric energy device that shows totals and today's
 * figures but no live gauge. The constructor installs an ElectricEnergyViewBuilderHelper in the
 * inherited helper field. Each prepare override first runs the base step and then adjusts the
 * visibility of views that the base class holds.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.energy;

import android.view.View;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.ElectricEnergyViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.energy.abstr.AbstractEnergyViewBuilder;

import java.util.Map;

public class ElectricEnergyViewBuilder extends AbstractEnergyViewBuilder {

    public ElectricEnergyViewBuilder(Device dataObject, ViewBuilderArgs baseViewBuilderArgs) {
        super(dataObject, baseViewBuilderArgs);
        // This must follow super(), because every argument is an inherited field that the base
        // constructor fills.
        this.energyViewBuilderHelper = new ElectricEnergyViewBuilderHelper(dataObject, commandService,
                statusService, statusListener, imageWorker, resources, historyService,
                serverTimeService, historyListener, asyncTaskCleaner, context);

    }

    // PUBLIC METHODS

    @Override public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.ENERGY_VIEWMODEL_TYPE;
    }


    // PROTECTED METHODS

    @Override protected void prepareStatePartForDetailView(View baseEnergyView) {
        // The base step runs first, so the GONE set below overrides whatever visibility the base
        // gave the threshold status.
        super.prepareStatePartForDetailView(baseEnergyView);
        // hide OverLimit status
        thresholdStatus.setVisibility(View.GONE);
    }

    @Override protected void prepareTotalConsumption(View convertView) {
        super.prepareTotalConsumption(convertView);
        // Both total views are forced visible, unlike in the meter builder, which hides them.
        energyTotalConsoValueText.setVisibility(View.VISIBLE);
        totalEnergyLayout.setVisibility(View.VISIBLE);
    }

    @Override protected void prepareTodayConsumptionAndTariff(View convertView) {
        super.prepareTodayConsumptionAndTariff(convertView);
        energyLayout.setVisibility(View.VISIBLE);
        energyInstantConsoView.setVisibility(View.VISIBLE);
        energyInstantCostValueText.setVisibility(View.VISIBLE);
        energyInstantConsoValueText.setVisibility(View.VISIBLE);
    }

    @Override protected void prepareEnergyGauge(View convertView) {
        super.prepareEnergyGauge(convertView);
        // The gauge is removed from the layout with GONE, and reinitGauge below is empty, so new
        // metadata does not rebuild it.
        gauge.setVisibility(View.GONE);

    }

    @Override public void reinitGauge(Map<Integer, String> newMetadatas) {

    }

    @Override  protected boolean showDetailPart() {
        // Always true, so the detail part is shown for this device type.
        return true;
    }

    @Override public boolean canDisplayPeriodPart(){
        return true;
    }
}
