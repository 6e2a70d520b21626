/*
 * Fills the energy cell and detail views for a device that reports both power and energy, on top
 * of the electric energy base class. The base class calls the overridden hooks to build the status
 * view holder from an inflated layout, to pick the command-part layout and to set visibility, and
 * both hasEnergy and hasPower return true. For the detail view, the base handling runs first. A
 * status handler bound to the status service then pushes each electric status into the
 * EnergyViewBuilder, keeps the tariffs and the formatted total energy, and may start the trend
 * task. Tariff handling runs last, and getTotalPopupEnergyStringValue returns the total string
 * that the handler last wrote.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.energy.AbstractElectricStatus;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.HistorySubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.abstr.AbstractElectricEnergyViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.AsyncTaskCleaner;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class PowerAndEnergyViewBuilderHelper extends AbstractElectricEnergyViewBuilderHelper {

    public PowerAndEnergyViewBuilderHelper(Device dataObject, CommandService commandService,
                                           StatusService statusService,
                                           StatusSubsetListenerImpl statusListener, InAppBitmapWorker imageWorker,
                                           Resources resources, HistoryService historyService, ServerTimeService serverTimeService, HistorySubsetListener historyListener,
                                           AsyncTaskCleaner asyncTaskCleaner, Context context) {
        super(dataObject, commandService, statusService, statusListener, imageWorker, resources, historyService, serverTimeService, historyListener, asyncTaskCleaner, context);
    }

    @Override
    protected EnergyStatusPartViewHolder createEnergyStatusPartviewHolder(View layout) {
        // Gathers the instant consumption, cost and energy type views into one holder. The three
        // value views are cast to TextView, so those ids must resolve to TextView instances in the
        // given layout.
        EnergyStatusPartViewHolder result = new EnergyStatusPartViewHolder();

        result.energyInstantConsoView = layout.findViewById(R.id.energy_instant_conso);
        result.energyTypeView = layout.findViewById(R.id.energy_type);

        result.energyInstantConsoValueText = (TextView) layout.findViewById(R.id.energy_instant_conso_value);
        result.energyInstantCostValueText = (TextView) layout.findViewById(R.id.energy_instant_cost_value);
        result.energyTypeValueText = (TextView) layout.findViewById(R.id.energy_type_value);

        return result;
    }

    /**
     * @see com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.abstr.AbstractEnergyViewBuilderHelper#getCommandPartForCellViewLayout()
     */
    @Override
    protected int getCommandPartForCellViewLayout() {
        // Uses the mixed command layout, matching a device that has both power and energy.
        return R.layout.mobile_common_devices_viewmodel_impl_energy_command_mixed_part_cell;
    }

    /**
     * @see com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.abstr.AbstractEnergyViewBuilderHelper#hasEnergy()
     */
    @Override
    protected boolean hasEnergy() {
        // Returning true here and in hasPower tells the base class to handle both the energy and
        // the power parts for this device.
        return true;
    }
    /**
     * @see com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.abstr.AbstractEnergyViewBuilderHelper#hasPower()
     */
    @Override
    protected boolean hasPower() {
        return true;
    }

    /**
     * @see com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.abstr.AbstractEnergyViewBuilderHelper#setStatePartForCellViewVisibility(EnergyStatusPartViewHolder)
     */
    @Override
    protected void setStatePartForCellViewVisibility(EnergyStatusPartViewHolder viewHolder) {
        // Shows every view of the energy status part, with no condition on the current status.
        viewHolder.energyInstantConsoView.setVisibility(View.VISIBLE);
        viewHolder.energyInstantConsoValueText.setVisibility(View.VISIBLE);
        viewHolder.energyInstantCostValueText.setVisibility(View.VISIBLE);
        viewHolder.energyTypeView.setVisibility(View.VISIBLE);
        viewHolder.energyTypeValueText.setVisibility(View.VISIBLE);
    }

    /**
     * @see com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.abstr.AbstractEnergyViewBuilderHelper#setStatePartForCellViewVisibility(com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.abstr.AbstractEnergyViewBuilderHelper.StatusPartViewHolder)
     */
    @Override
    protected void setStatePartForCellViewVisibility(StatusPartViewHolder viewHolder) {
        // Changes only the threshold view, so the other views of this holder keep whatever
        // visibility they already had.
        viewHolder.statusThreshold.setVisibility(View.VISIBLE);
    }

    /**
     * @see com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.abstr.AbstractEnergyViewBuilderHelper#getTotalPopupEnergyStringValue()
     */
    @Override
    public String getTotalPopupEnergyStringValue() {
        // Returns the string written by the status handler below. Until a first status or default
        // status is handled, it holds whatever value the base class left there.
        return this.totalEnergyStringValue;
    }

    /**
     * @see com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.abstr.AbstractEnergyViewBuilderHelper#handleDetailPartForDetailView(EnergyViewBuilder)
     */
    @Override
    public void handleDetailPartForDetailView(final EnergyViewBuilder energyViewBuilder) {
        // Runs the base detail handling first, so the values set by the handler below are applied
        // after it.
        super.handleDetailPartForDetailView(energyViewBuilder);
        // The holder type is Void because the handler writes straight into energyViewBuilder, so
        // there is no view holder to recycle and handleHolderRecycling does nothing.
        StatusHandlerPattern<AbstractElectricStatus, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<AbstractElectricStatus, Void, BaseIdentifier>() {
            @Override
            protected void handleHolderRecycling(Void holder) {
            }

            @Override
            protected void handleStatus(Void holder, AbstractElectricStatus status) {
                // Stores the status tariffs on the outer helper instance rather than inside the
                // handler.
                PowerAndEnergyViewBuilderHelper.this.tariffs = status.tariffs;

                energyViewBuilder.setCost(status.getTotalCost(serverTimeService));
                energyViewBuilder.setEnergy(status.energy, UnitEnum.WATT_HOUR);
                energyViewBuilder.setTotalEnergy(status.totalEnergy, UnitEnum.WATT_HOUR);
                // Caches the formatted total energy so the popup getter returns the same value
                // that was passed to setTotalEnergy.
                totalEnergyStringValue = UnitUtils.formatUnit(status.totalEnergy, UnitEnum.WATT_HOUR);
                // Starts the trend task only when a trend holder exists; otherwise the status is
                // not used for the trend.
                if (trendPartViewHolder != null) {
                    loadTrendAsyncTask.execute(trendPartViewHolder, status);
                }
                energyViewBuilder.setThresholdStatus(status.thresholdStatus);
                energyViewBuilder.setPower(status.power);

                // When the metadata has changed, the new entries are merged into the device
                // metadata, with equal keys overwritten as putAll does. The gauge is then rebuilt
                // from the new metadata alone.
                if (status.metadatasChanged) {
                    dataObject.metadata.putAll(status.newMetadata);
                    energyViewBuilder.reinitGauge(status.newMetadata);
                }
            }

            @Override
            protected void handleDefaultStatus(Void holder) {
                // With no status, every value is cleared: cost, energy, total and power become
                // null and the threshold becomes false. The (Double) cast on null below selects
                // the Double overload of formatUnit.
                energyViewBuilder.setCost(null);
                energyViewBuilder.setEnergy(null, UnitEnum.WATT_HOUR);
                energyViewBuilder.setTotalEnergy(null, UnitEnum.WATT_HOUR);
                totalEnergyStringValue = UnitUtils.formatUnit((Double) null, UnitEnum.WATT_HOUR);
                energyViewBuilder.setThresholdStatus(false);
                energyViewBuilder.setPower(null);
            }
        };
        // Binds the handler to this device's identifier, parsed from the device. From then on, the
        // status service feeds it statuses through statusListener.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject));

        // Tariff handling runs only after the status handler has been bound.
        handleTariffInDetailView();
    }
}
