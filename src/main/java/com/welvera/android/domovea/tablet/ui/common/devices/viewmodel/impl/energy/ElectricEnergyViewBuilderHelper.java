/*
 * Specializes the electric energy view helper for devices that report energy but not power. For
 * the cell view it finds the instant consumption and cost views and shows them, and it hides the
 * threshold indicator; the cell status handler only resets that indicator. For the detail view it
 * binds a status handler that pushes cost, period energy and total energy into the detail view.
 * That handler also keeps tariffs and a formatted total for the popup, reloads the trend at most
 * once a minute, and merges changed metadata into the device before rebuilding the gauge.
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
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.abstr.AbstractEnergyViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.AsyncTaskCleaner;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.Calendar;

public class ElectricEnergyViewBuilderHelper extends AbstractElectricEnergyViewBuilderHelper {


	public ElectricEnergyViewBuilderHelper(Device dataObject, CommandService commandService,
			StatusService statusService, StatusSubsetListenerImpl statusListener, InAppBitmapWorker imageWorker,
			Resources resources, HistoryService historyService, ServerTimeService serverTimeService,
			HistorySubsetListener historySubsetListener, AsyncTaskCleaner asyncTaskCleaner, Context context) {
		super(dataObject, commandService, statusService, statusListener, imageWorker, resources, historyService,
				serverTimeService, historySubsetListener, asyncTaskCleaner, context);
	}

	@Override
	protected AbstractEnergyViewBuilderHelper.EnergyStatusPartViewHolder createEnergyStatusPartviewHolder(View stateContainerView) {
		// The three views are looked up inside the state container, not the whole cell.
		// findViewById returns null for an id missing there, and the visibility calls below would
		// then throw.
		AbstractEnergyViewBuilderHelper.EnergyStatusPartViewHolder energyStatusPartViewHolder = new AbstractEnergyViewBuilderHelper.EnergyStatusPartViewHolder();
		energyStatusPartViewHolder.energyInstantConsoView = stateContainerView
				.findViewById(R.id.energy_instant_conso);
		energyStatusPartViewHolder.energyInstantConsoValueText = (TextView) stateContainerView
				.findViewById(R.id.energy_instant_conso_value);
		energyStatusPartViewHolder.energyInstantCostValueText = (TextView) stateContainerView
				.findViewById(R.id.energy_instant_cost_value);
		return energyStatusPartViewHolder;
	}

	@Override
	protected int getCommandPartForCellViewLayout() {
		return R.layout.mobile_common_devices_viewmodel_impl_energy_command_energy_part_cell;
	}

	@Override
	protected void setStatePartForCellViewVisibility(AbstractEnergyViewBuilderHelper.EnergyStatusPartViewHolder energyStatusPartViewHolder) {
		// All three instant-consumption views are shown in the cell. The other overload hides the
		// threshold indicator.
		energyStatusPartViewHolder.energyInstantConsoView.setVisibility(View.VISIBLE);
		energyStatusPartViewHolder.energyInstantConsoValueText.setVisibility(View.VISIBLE);
		energyStatusPartViewHolder.energyInstantCostValueText.setVisibility(View.VISIBLE);
	}

	@Override
	protected void setStatePartForCellViewVisibility(AbstractEnergyViewBuilderHelper.StatusPartViewHolder statusPartViewHolder) {
		// GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
		statusPartViewHolder.statusThreshold.setVisibility(View.GONE);
	}

	@Override
	public String getTotalPopupEnergyStringValue() {
		// Returns the text last written by the detail-view handler, either a formatted total or
		// the formatted null from the default status.
		return totalEnergyStringValue;
	}



	@Override
	public void handleDetailPartForDetailView(final EnergyViewBuilder detailView) {
		// The base detail setup runs first; this handler is then bound in addition to it.
		super.handleDetailPartForDetailView(detailView);

		final StatusHandlerPattern<AbstractElectricStatus, Void, BaseIdentifier> detailViewStatusHandler = new StatusHandlerPattern<AbstractElectricStatus, Void, BaseIdentifier>() {
			// Each detail-view handler keeps its own timestamp, starting at zero, so the first
			// status always reloads the trend. For example, statuses at t, t+30 s and t+61 s
			// reload at t and t+61 s only.
			private long lastStatusTimestamp = 0;

			@Override
			protected void handleHolderRecycling(Void holder) {
			}

			@Override
			protected void handleStatus(Void holder, AbstractElectricStatus statusObject) {
				// Tariffs from every status are stored on the outer helper, so they outlive this
				// handler.
				ElectricEnergyViewBuilderHelper.this.tariffs = statusObject.tariffs;
				// Cost and period energy are written only when the detail view can show its period
				// part. The total below is written on every status.
				if (detailView.canDisplayPeriodPart()) {
					detailView.setCost(statusObject.getTotalCost(serverTimeService));
					detailView.setEnergy(statusObject.energy, UnitEnum.WATT_HOUR);
				}
				detailView.setTotalEnergy(statusObject.totalEnergy, UnitEnum.WATT_HOUR);
				// The same total, formatted in watt-hours, feeds getTotalPopupEnergyStringValue.
				totalEnergyStringValue = UnitUtils.formatUnit(statusObject.totalEnergy, UnitEnum.WATT_HOUR);


				// reload the trend at most once per minute
				long now = Calendar.getInstance().getTimeInMillis();
				// When the trend holder is still null the reload is skipped and the timestamp is
				// not updated, so the next status tries again.
				if (trendPartViewHolder != null
						&& now - lastStatusTimestamp > 1 * 60 * 1000) {
					lastStatusTimestamp = now;
					loadTrendAsyncTask.execute(trendPartViewHolder, statusObject);
				}

				// Metadata is merged into the device before the gauge is rebuilt, so later reads
				// of the device metadata match what the gauge was built from.
				if(statusObject.metadatasChanged) {
					//update data object metadata
					dataObject.metadata.putAll(statusObject.newMetadata);
					//reinitialize the gauge with the new metadata
					detailView.reinitGauge(statusObject.newMetadata);
				}
			}

			@Override
			protected void handleDefaultStatus(Void holder) {
				// Without a status every value this handler writes is reset to null, so earlier
				// readings do not stay on screen.
				detailView.setCost(null);
				detailView.setEnergy(null, UnitEnum.WATT_HOUR);
				detailView.setTotalEnergy(null, UnitEnum.WATT_HOUR);
				// The cast gives the null a Double type, so the call resolves to a formatUnit that
				// takes a Double.
				totalEnergyStringValue = UnitUtils.formatUnit((Double) null, UnitEnum.WATT_HOUR);
			}

		};
		// The Void holder means there is no recycled view to track; the handler writes to the
		// detailView captured in its closure.
		detailViewStatusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject));

		// detect valid tariff for detail view
		handleTariffInDetailView();
	}

	@Override
	public StatusHandlerPattern createStatusHandlerForCellView(final AbstractEnergyViewBuilderHelper.StatusPartViewHolder cellViewStatusViewHolder) {
		// The cell handler never changes the indicator on a status. It sets the off image on
		// recycling and on the default status, and recycling also hides the indicator.
		return new StatusHandlerPattern<AbstractElectricStatus, AbstractEnergyViewBuilderHelper.StatusPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(AbstractEnergyViewBuilderHelper.StatusPartViewHolder statusViewHolder) {
				cellViewStatusViewHolder.statusThreshold.setImageResource(R.drawable.stateindication_s_off);
				cellViewStatusViewHolder.statusThreshold.setVisibility(View.GONE);
			}

			@Override
			protected void handleStatus(AbstractEnergyViewBuilderHelper.StatusPartViewHolder statusViewHolder, AbstractElectricStatus electricStatus) {

			}

			@Override
			protected void handleDefaultStatus(AbstractEnergyViewBuilderHelper.StatusPartViewHolder statusViewHolder) {
				cellViewStatusViewHolder.statusThreshold.setImageResource(R.drawable.stateindication_s_off);
			}
		};

	}

	@Override
	protected boolean hasEnergy() {
		// Marks this helper's devices as having energy readings.
		return true;
	}

	@Override
	protected boolean hasPower() {
		// Marks this helper's devices as having no power reading.
		return false;
	}

}
