/*
 * Specializes the abstract electric energy helper for devices that report power but no energy,
 * using a power-specific cell layout. In cell views it shows the energy type views and a threshold
 * indicator, driven by a status handler that swaps the indicator icon. In the detail view it runs
 * the superclass setup first. It then binds a handler that pushes tariffs, threshold state, power,
 * trend loading and metadata changes into the given EnergyViewBuilder, and finally runs the tariff
 * handling.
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
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.AsyncTaskCleaner;

public class ElectricPowerViewBuilderHelper extends AbstractElectricEnergyViewBuilderHelper {

	public ElectricPowerViewBuilderHelper(Device dataObject, CommandService commandService, StatusService statusService, StatusSubsetListenerImpl statusListener, InAppBitmapWorker imageWorker, Resources resources, HistoryService historyService, ServerTimeService serverTimeService, HistorySubsetListener historyListener, AsyncTaskCleaner asyncTaskCleaner, Context context) {
		super(dataObject, commandService, statusService, statusListener, imageWorker, resources, historyService, serverTimeService, historyListener, asyncTaskCleaner, context);
	}
	@Override
	protected boolean hasPower() {
		return true;
	}
	
	@Override
	protected boolean hasEnergy() {
		return false;
	}
	@Override
	protected int getCommandPartForCellViewLayout() {
		return R.layout.mobile_common_devices_viewmodel_impl_energy_command_power_part_cell;
	}
	@Override
	protected EnergyStatusPartViewHolder createEnergyStatusPartviewHolder(View view) {
		// Builds the holder from the energy type view ids in the given view; the value view is
		// cast to TextView.
		EnergyStatusPartViewHolder result = new EnergyStatusPartViewHolder();
		result.energyTypeView = view.findViewById(R.id.energy_type);
		result.energyTypeValueText = (TextView) view.findViewById(R.id.energy_type_value);
		return result;
	}
	@Override
	protected void setStatePartForCellViewVisibility(EnergyStatusPartViewHolder energyStatusPartViewHolder) {
		energyStatusPartViewHolder.energyTypeView.setVisibility(View.VISIBLE);
		energyStatusPartViewHolder.energyTypeValueText.setVisibility(View.VISIBLE);
	}
	@Override
	protected void setStatePartForCellViewVisibility(StatusPartViewHolder statusPartViewHolder) {
		// Only the threshold indicator is made visible here; other status part views are left as
		// they are.
		statusPartViewHolder.statusThreshold.setVisibility(View.VISIBLE);
	}
	
	@Override
	public StatusHandlerPattern createStatusHandlerForCellView(final StatusPartViewHolder statusPartViewHolder) {
		// Every callback writes to the captured statusPartViewHolder, not to holderForRef.
		// Recycling and the default status both reset the icon to off.
		return new StatusHandlerPattern<AbstractElectricStatus, StatusPartViewHolder, BaseIdentifier>() {
			@Override
			protected void handleHolderRecycling(StatusPartViewHolder holderForRef) {
				statusPartViewHolder.statusThreshold.setImageResource(R.drawable.stateindication_s_off);
				statusPartViewHolder.statusThreshold.setVisibility(View.VISIBLE);
			}
			@Override
			protected void handleStatus(StatusPartViewHolder holderForRef, AbstractElectricStatus status) {
				// The null check avoids unboxing a null Boolean: null or false gives the off icon,
				// and only true gives the meter icon.
				statusPartViewHolder.statusThreshold.setImageResource((status.thresholdStatus != null && status.thresholdStatus) ? R.drawable.stateindication_s_meter : R.drawable.stateindication_s_off);
			}
			@Override
			protected void handleDefaultStatus(StatusPartViewHolder holderForRef) {
				statusPartViewHolder.statusThreshold.setImageResource(R.drawable.stateindication_s_off);
			}
		};
	}
	
	@Override
	public void handleDetailPartForDetailView(final EnergyViewBuilder energyViewBuilder) {
		super.handleDetailPartForDetailView(energyViewBuilder);
		// The detail view has no recyclable holder, so the holder type is Void and recycling does
		// nothing.
		StatusHandlerPattern<AbstractElectricStatus, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<AbstractElectricStatus, Void, BaseIdentifier>() {
			@Override
			protected void handleHolderRecycling(Void holderForRef) {
			}
			@Override
			protected void handleStatus(Void holderForRef, AbstractElectricStatus status) {
				// Stores the status tariffs in the inherited tariffs field before updating the
				// builder.
				tariffs = status.tariffs;
				energyViewBuilder.setThresholdStatus(status.thresholdStatus);
				energyViewBuilder.setPower(status.power);
				// Trend data is loaded only when a trend part holder exists.
				if (trendPartViewHolder != null) {
					loadTrendAsyncTask.execute(trendPartViewHolder, status);
				}
				// handle metadatas change
				if (status.metadatasChanged) {
					// New metadata is merged into the device first, overwriting equal keys, and
					// then the gauge is rebuilt from the new entries alone.
					dataObject.metadata.putAll(status.newMetadata);
					energyViewBuilder.reinitGauge(status.newMetadata);
				}
			}
			@Override
			protected void handleDefaultStatus(Void holderForRef) {
				// With no status, the threshold shows as off and power is cleared with null.
				energyViewBuilder.setThresholdStatus(false);
				energyViewBuilder.setPower(null);
			}
		};
		// Subscribes the handler for the identifier parsed from this device.
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject));
		handleTariffInDetailView();
	}
}
