/*
 * Builds the cell and detail views of a water meter device from its metadata and live status. The
 * constructor fixes, from VOLUME_METER_DISPLAY metadata, whether the volume count, the flow, or
 * both are shown, and the visibility and hasEnergy logic follow that choice. Status handlers copy
 * each StatusVolumeMeterDevice into view holders or an EnergyViewBuilder, and merge any changed
 * metadata into dataObject. The detail handler also starts a background task that compares today's
 * water history with yesterday's. That trend only loads if inflateTrendPartInDetailPart has set
 * trendPartViewHolder before statuses arrive.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.Subscription;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SubscriptionV2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.AlertThresholdLeakageEnum;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.energy.StatusVolumeMeterDevice;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.HistorySubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.abstr.AbstractEnergyViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureZoomMode;
import com.welvera.android.domovea.tablet.ui.common.measure.Period;
import com.welvera.android.domovea.tablet.ui.common.multienergy.utils.EnergyUtils;
import com.welvera.android.domovea.tablet.ui.common.multienergy.utils.VolumeDisplayTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.AsyncTaskCleaner;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.SelfBindedAsyncTask;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.Calendar;

public class WaterMeterViewBuilderHelper extends AbstractEnergyViewBuilderHelper {

	/**
	 * Factory for the retryable wrapper: each call to instanciateTask builds a new
	 * LoadTrendAsyncTask on the outer helper's context and ignores its params.
	 */
	protected class RetryableTrendAsyncTask extends RetryableAsyncTask<Object, LoadTrendAsyncTask> {

		@Override
		protected LoadTrendAsyncTask instanciateTask(Object ... params) {
			return new LoadTrendAsyncTask(context);
		}

	}

	/**
	 * Computes the trend percentage off the UI thread and writes it into the trend view when it
	 * finishes.
	 */
	protected class LoadTrendAsyncTask extends SelfBindedAsyncTask<Object, Void, Double> {

		private StatusVolumeMeterDevice status;
		private TrendPartViewHolder holder;

		public LoadTrendAsyncTask(Context context) {
			super(context);
		}

		@Override
		protected Double doInBackgroundManaged(Object ... params) throws Throwable {
			// Exactly two params are expected, holder first and status second, as passed at the
			// execute call in handleDetailPartForDetailView. Any other count throws
			// IllegalStateException, and a swapped order would fail the casts.
			if (params.length == 2) {
				holder = (TrendPartViewHolder)params[0];
				status = (StatusVolumeMeterDevice)params[1];
			} else {
				throw new IllegalStateException();
			}
			// The result comes from the helper's history and server-time state, not from the
			// stored params.
			return getTrendValue();
		}

		@Override
		protected void doPostExecuteWithResult(Double trendValue) {
			super.doPostExecuteWithResult(trendValue);
			// A null trend, from no measure or a lost connection, clears the view and passes false
			// for the production flag. A real value is styled by the current production mode.
			if (trendValue != null) {
				holder.trendView.setTrendValue(trendValue, UnitEnum.PERCENTAGE, isProductionMode());
			} else {
				holder.trendView.setTrendValue(null, UnitEnum.PERCENTAGE, false);
			}
		}

	}

	/**
	 * One retryable wrapper is shared by every trend reload of this helper, and it is bound to the
	 * task cleaner when the trend part is inflated.
	 */
	protected RetryableTrendAsyncTask loadTrendAsyncTask = new RetryableTrendAsyncTask();
	/**
	 * Final and set once, so later metadata merges never change hasVolume or hasFlow.
	 * getAlertThreshold rereads metadata on every call.
	 */
	private final VolumeDisplayTypeEnum volumeMeterDisplayEnum;

	public WaterMeterViewBuilderHelper(
			Device dataObject,
			CommandService commandService,
			StatusService statusService,
			StatusSubsetListenerImpl statusListener,
			InAppBitmapWorker imageWorker,
			Resources resources,
			HistoryService historyService,
			ServerTimeService serverTimeService,
			HistorySubsetListener historyListener,
			AsyncTaskCleaner asyncTaskCleaner,
			Context context) {
		super(
				dataObject,
				commandService,
				statusService,
				statusListener,
				imageWorker,
				resources,
				historyService,
				serverTimeService,
				historyListener,
				asyncTaskCleaner,
				context);
		// The popup total reads as zero liters until the first detail status replaces it.
		this.totalEnergyStringValue = UnitUtils.formatZeroValueForUnit(UnitEnum.LITER);
		String volumeMeterDisplayStr = getNullableMetadataValue(dataObject, MetadataEnum.VOLUME_METER_DISPLAY);
		// Missing metadata falls back to COUNT_AND_FLOW, so both the volume and flow parts show. A
		// present value is resolved through getByName.
		volumeMeterDisplayEnum = volumeMeterDisplayStr == null ?
				VolumeDisplayTypeEnum.COUNT_AND_FLOW : VolumeDisplayTypeEnum.getByName(volumeMeterDisplayStr);
	}

	/**
	 * Reads metadata on every call, so it sees values merged by the status handlers. ONLY_COUNT
	 * forces ALERT_NOT_USED whatever the leakage setting is. Otherwise a missing leakage entry
	 * also gives ALERT_NOT_USED.
	 */
	public AlertThresholdLeakageEnum getAlertThreshold() {
		VolumeDisplayTypeEnum displayWaterEnum = VolumeDisplayTypeEnum.getByName(dataObject.metadata.get(MetadataEnum.VOLUME_METER_DISPLAY.id));
		AlertThresholdLeakageEnum atle = null;
		if (displayWaterEnum == VolumeDisplayTypeEnum.ONLY_COUNT) {
			atle = AlertThresholdLeakageEnum.ALERT_NOT_USED;
		} else {
			String alertThresoldLeakage = getNullableMetadataValue(dataObject, MetadataEnum.ALERT_THRESHOLD_LEAKAGE);
			atle = alertThresoldLeakage == null ?
					AlertThresholdLeakageEnum.ALERT_NOT_USED : AlertThresholdLeakageEnum.getByName(alertThresoldLeakage);
		}
		return atle;
	}

	@Override
	protected EnergyStatusPartViewHolder createEnergyStatusPartviewHolder(View view) {
		EnergyStatusPartViewHolder energyStatusPartViewHolder = new EnergyStatusPartViewHolder();
		energyStatusPartViewHolder.energyInstantConsoView = view.findViewById(R.id.energy_instant_conso);
		energyStatusPartViewHolder.energyTypeView = view.findViewById(R.id.energy_type);
		energyStatusPartViewHolder.energyInstantConsoValueText = (TextView)view.findViewById(R.id.energy_instant_conso_value);
		energyStatusPartViewHolder.energyInstantCostValueText = (TextView)view.findViewById(R.id.energy_instant_cost_value);
		energyStatusPartViewHolder.energyTypeValueText = (TextView)view.findViewById(R.id.energy_type_value);
		energyStatusPartViewHolder.layout1 = view.findViewById(R.id.layout_1);
		energyStatusPartViewHolder.layout2 = view.findViewById(R.id.layout_2);
		return energyStatusPartViewHolder;
	}

	@Override
	protected int getCommandPartForCellViewLayout() {
		// Layout resource used for the command part of the cell.
		return R.layout.mobile_common_devices_viewmodel_impl_energy_command_water_mixed_part_cell;
	}

	@Override
	public String getTotalPopupEnergyStringValue() {
		return totalEnergyStringValue;
	}

	@Override
	public String getPopupTitle() {
		// Each call asks the history service for the device's subscription to decide between the
		// production and consumption wording.
		return isProductionMode() ?
				resources.getString(R.string.energy_water_production) :
					resources.getString(R.string.energy_water_consumption);
	}

	@Override
	public String getPopupMessage() {
		return isProductionMode() ?
				resources.getString(R.string.energy_total_production) :
					resources.getString(R.string.energy_total_consumption);
	}

	/**
	 * Volume display drives the count and cost rows and layout2, and flow display drives the flow
	 * row and layout1. For example, ONLY_FLOW hides the count, cost and layout2 and shows the flow
	 * row and layout1.
	 */
	protected void setStatePartForCellViewVisibility(EnergyStatusPartViewHolder energyStatusPartViewHolder) {
		if (hasVolume()) {
			energyStatusPartViewHolder.energyInstantConsoView.setVisibility(View.VISIBLE);
			energyStatusPartViewHolder.energyInstantConsoValueText.setVisibility(View.VISIBLE);
			energyStatusPartViewHolder.energyInstantCostValueText.setVisibility(View.VISIBLE);
			energyStatusPartViewHolder.layout2.setVisibility(View.VISIBLE);
		} else {
			energyStatusPartViewHolder.energyInstantConsoView.setVisibility(View.GONE);
			energyStatusPartViewHolder.energyInstantConsoValueText.setVisibility(View.GONE);
			energyStatusPartViewHolder.energyInstantCostValueText.setVisibility(View.GONE);
			energyStatusPartViewHolder.layout2.setVisibility(View.GONE);
		}
		if (hasFlow()) {
			energyStatusPartViewHolder.energyTypeView.setVisibility(View.VISIBLE);
			energyStatusPartViewHolder.energyTypeValueText.setVisibility(View.VISIBLE);
			energyStatusPartViewHolder.layout1.setVisibility(View.VISIBLE);
		} else {
			energyStatusPartViewHolder.energyTypeView.setVisibility(View.GONE);
			energyStatusPartViewHolder.energyTypeValueText.setVisibility(View.GONE);
			energyStatusPartViewHolder.layout1.setVisibility(View.GONE);
		}
	}

	/**
	 * On recycling the indicator is removed from the layout with GONE. The status handler below
	 * uses INVISIBLE instead, which keeps its space.
	 */
	protected void setStatePartForCellViewVisibility(StatusPartViewHolder statusPartViewHolder) {
		if (getAlertThreshold() == AlertThresholdLeakageEnum.ALERT_NOT_USED) {
			statusPartViewHolder.statusThreshold.setVisibility(View.GONE);
		} else {
			statusPartViewHolder.statusThreshold.setVisibility(View.VISIBLE);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected StatusHandlerPattern createEnergyStatusHandlerForCellView() {
		// Both updates write to the helper's inherited energyStatusPartViewHolder field, not to
		// the holder argument.
		return new StatusHandlerPattern<StatusVolumeMeterDevice, EnergyStatusPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(EnergyStatusPartViewHolder holder) {
				setStatePartForCellViewVisibility(energyStatusPartViewHolder);
			}

			@Override
			protected void handleStatus(EnergyStatusPartViewHolder holder, StatusVolumeMeterDevice status) {
				// Stores the latest tariffs on the helper, where the shared tariff code can read
				// them.
				tariffs = status.tariffs;
				// Each text view is null-checked because findViewById returns null when the
				// inflated layout lacks that id.
				if (energyStatusPartViewHolder.energyInstantConsoValueText != null)
					energyStatusPartViewHolder.energyInstantConsoValueText.setText(UnitUtils.formatUnit(status.volumeCount, UnitEnum.LITER));
				if (energyStatusPartViewHolder.energyInstantCostValueText != null)
					energyStatusPartViewHolder.energyInstantCostValueText.setText(UnitUtils.formatUnit(status.getTotalCost(serverTimeService), UnitEnum.CURRENCY) + UnitUtils.getCurrencySymbol());
				if (energyStatusPartViewHolder.energyTypeValueText != null)
					energyStatusPartViewHolder.energyTypeValueText.setText(UnitUtils.formatUnit(status.flow, UnitEnum.LITER_PER_SECOND));
			}

			@Override
			protected void handleDefaultStatus(EnergyStatusPartViewHolder holder) {
				// Casting null to Double picks the Double overload of formatUnit, so each unit
				// renders its empty placeholder.
				if (energyStatusPartViewHolder.energyInstantConsoValueText != null)
					energyStatusPartViewHolder.energyInstantConsoValueText.setText(UnitUtils.formatUnit((Double)null, UnitEnum.LITER));
				if (energyStatusPartViewHolder.energyInstantCostValueText != null)
					energyStatusPartViewHolder.energyInstantCostValueText.setText(UnitUtils.formatUnit((Double)null, UnitEnum.CURRENCY) + UnitUtils.getCurrencySymbol());
				if (energyStatusPartViewHolder.energyTypeValueText != null)
					energyStatusPartViewHolder.energyTypeValueText.setText(UnitUtils.formatUnit((Double)null, UnitEnum.LITER_PER_SECOND));
			}
		};
	}

	@Override
	public View inflateTrendPartInDetailPart(ViewStub trendPart, int layoutId) {
		View view = null;
		if (hasMeasure()) {
			trendPart.setLayoutResource(R.layout.mobile_common_device_viewmodel_impl_energy_trendpartindetailpart);
			view = trendPart.inflate();
			trendPartViewHolder = new TrendPartViewHolder();
			trendPartViewHolder.trendView = (TrendView)view.findViewById(R.id.trend);
			// Registers the shared trend task with the cleaner so the cleaner can manage it along
			// with the view.
			asyncTaskCleaner.bind(loadTrendAsyncTask);
		}
		return view;

	}

	@SuppressWarnings("unchecked")
	@Override
	protected StatusHandlerPattern createStatusHandlerForCellView(final StatusPartViewHolder statusPartViewHolder) {
		return new StatusHandlerPattern<StatusVolumeMeterDevice, StatusPartViewHolder, BaseIdentifier>(){

			@Override
			protected void handleHolderRecycling(StatusPartViewHolder holder) {
				// The icon is reset to off before the visibility is applied, so a reused cell
				// never keeps a previous device's alert state.
				holder.statusThreshold.setImageResource(R.drawable.stateindication_s_off);
				setStatePartForCellViewVisibility(holder);
			}

			@Override
			protected void handleStatus(StatusPartViewHolder holder,StatusVolumeMeterDevice status) {
				// We assume status cannot be null
				holder.statusThreshold.setImageResource(status.thresholdStatus != null && status.thresholdStatus.booleanValue() ?
			                R.drawable.stateindication_s_meter : R.drawable.stateindication_s_off);
				// Metadata is merged before the visibility check below, so a changed leakage
				// threshold takes effect on this same status.
				if (status.metadatasChanged) {
					dataObject.metadata.putAll(status.newMetadata);
				}
				holder.statusThreshold.setVisibility(getAlertThreshold() == AlertThresholdLeakageEnum.ALERT_NOT_USED ? View.INVISIBLE : View.VISIBLE);
			}

			@Override
			protected void handleDefaultStatus(StatusPartViewHolder holder) {
				holder.statusThreshold.setImageResource(R.drawable.stateindication_s_off);
			}
		};
	}

	@Override
	protected boolean hasPower() {
		// A water meter reports no power. Its flow is fed to the gauge through setPower in the
		// detail handler.
		return false;
	}

	@Override
	protected boolean hasEnergy() {
		// Energy, the volume count, is shown exactly when the volume display is enabled.
		return hasVolume();
	}

	/**
	 * COUNT_AND_FLOW or ONLY_COUNT gives true. Any other value, including a null from getByName,
	 * gives false.
	 */
	public boolean hasVolume() {
		return VolumeDisplayTypeEnum.COUNT_AND_FLOW.equals(volumeMeterDisplayEnum) ||
				VolumeDisplayTypeEnum.ONLY_COUNT.equals(volumeMeterDisplayEnum);
	}

	/**
	 * COUNT_AND_FLOW or ONLY_FLOW gives true, so ONLY_COUNT shows the volume and hides the flow.
	 */
	public boolean hasFlow() {
		return VolumeDisplayTypeEnum.COUNT_AND_FLOW.equals(volumeMeterDisplayEnum) ||
				VolumeDisplayTypeEnum.ONLY_FLOW.equals(volumeMeterDisplayEnum);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void handleDetailPartForDetailView(final EnergyViewBuilder energyViewBuilder) {
		// Detail handler with no holder: every update goes to energyViewBuilder and to the
		// helper's shared fields.
		StatusHandlerPattern statusHandler = new StatusHandlerPattern<StatusVolumeMeterDevice, Void, BaseIdentifier>() {

			// Starts at 0, so the first status after a trend holder exists always triggers a load,
			// because now minus 0 exceeds one minute.
			private long lastStatusTimestamp = 0;

			@Override
			protected void handleHolderRecycling(Void holder) {}

			@Override
			protected void handleStatus(Void holder,StatusVolumeMeterDevice status) {
				tariffs = status.tariffs;
				energyViewBuilder.setCost(status.getTotalCost(serverTimeService));
				// volumeCount feeds the main energy value and count feeds the total. Both are in
				// liters, and the total also refreshes the popup string.
				energyViewBuilder.setEnergy(status.volumeCount, UnitEnum.LITER);
				energyViewBuilder.setTotalEnergy(status.count, UnitEnum.LITER);
				totalEnergyStringValue = UnitUtils.formatUnit(status.count, UnitEnum.LITER);

				// Reload the trend at most once per minute
				long now = Calendar.getInstance().getTimeInMillis();
				// The check uses the device clock and a strict greater-than. After a load at T, a
				// status at T+30s is skipped, one at exactly T+60s is skipped, and one at T+61s
				// reloads.
				if (trendPartViewHolder != null
						&& now - lastStatusTimestamp > 1000 * 60) {
					lastStatusTimestamp = now;
					// Argument order must be holder then status to match the task's parameter
					// check.
					loadTrendAsyncTask.execute(trendPartViewHolder, status);
				}

				// Manage global power value (virtual gauge's value)
				energyViewBuilder.setPower(status.flow);

				// The full new metadata replaces matching keys on the device, and the gauge is
				// rebuilt only from the changed entries.
				if (status.metadatasChanged) {
					dataObject.metadata.putAll(status.newMetadata);
					energyViewBuilder.reinitGauge(status.newMetadata);
				}

				// The threshold status is forwarded as received, even when null. The default path
				// passes false.
				energyViewBuilder.setThresholdStatus(status.thresholdStatus);
			}

			@Override
			protected void handleDefaultStatus(Void holder) {
	   	        // With no status, every figure is cleared and the popup total becomes the liter
	   	        // placeholder.
	   	        energyViewBuilder.setCost(null);
	   	        energyViewBuilder.setEnergy(null, UnitEnum.LITER);
	   	        energyViewBuilder.setTotalEnergy(null, UnitEnum.LITER);
	   	        totalEnergyStringValue = UnitUtils.formatUnit((Double)null, UnitEnum.LITER);
	   	        energyViewBuilder.setThresholdStatus(false);
	   	        energyViewBuilder.setPower(null);
			}
		};
		// Subscribes the handler to this device's status stream through the identifier parsed from
		// the device. The tariff detail is set up afterwards.
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject));
		handleTariffInDetailView();
	}

	/**
	 *
	 * @return the minimum flow value that should be displayed in the gauge.
	 */
	public static Double getMinBoundaryFlow(){
		// The lower gauge bound is fixed at zero flow.
		return 0.0;
	}

	/**
	 * Get the water meter's maximum flow
	 * @param device
	 * @return the max
	 */
	public static Double getMaxBoundaryFlow(Device device){
		// An absent metadata value falls back to 10.0. A present one is parsed by Double.valueOf,
		// which throws NumberFormatException on non-numeric text.
		String metadataValue = getMetadataValue(device, MetadataEnum.MAXIMUM_FLOW_VALUE);
		if (metadataValue != null)
			return Double.valueOf(metadataValue);
		return 10.0;
	}

	@Override
	protected MeasureHistoryType getMeasureType() {
		// The WATER history type is the one getTrendValue queries.
		return MeasureHistoryType.WATER;
	}

	protected boolean isProductionMode() {
		Subscription subscription = historyService.getSubscriptionForDevice(dataObject);
		// Only a SubscriptionV2 carries the production flag. No subscription, or any other
		// subscription type, means consumption mode.
		if (subscription != null && subscription instanceof SubscriptionV2) {
			return ((SubscriptionV2)subscription).IsProduction;
		}
		return false;
	}


	protected static String getNullableMetadataValue(Device device, MetadataEnum metadataEnum) {
		// Returns null when the device has no metadata map or the key is absent, instead of
		// reading from a null map.
		return device.metadata != null && device.metadata.containsKey(metadataEnum.id) ? device.metadata.get(metadataEnum.id) : null;
	}

	/**
	 * Runs on the trend task's background thread. It returns null when the device has no measure
	 * or the history service throws NotConnectedException.
	 */
	protected Double getTrendValue() {
		Double oTrendValue = null;
		if (hasMeasure()) {
			// "Yesterday" and today's period are both taken from server time. Adding -1 to
			// DAY_OF_MONTH rolls over month ends, so the first of a month becomes the last day of
			// the previous month.
			Calendar yesterdayCal = serverTimeService.getCurrentServerTime();
			yesterdayCal.add(Calendar.DAY_OF_MONTH, -1);
			try {
				// Compares today's period in TODAY zoom with yesterday's full day in DAY zoom,
				// both in liters, for this device's water history.
				oTrendValue = EnergyUtils.getCurrentTrend(
						historyService,
						serverTimeService,
						getMeasureType(),
						UnitEnum.LITER,
						dataObject,
						null,
						new Period(serverTimeService.getCurrentServerTime(), MeasureZoomMode.MEASURE_ZOOM_MODE_TODAY),
						new Period(yesterdayCal, MeasureZoomMode.MEASURE_ZOOM_MODE_DAY));
			} catch (NotConnectedException e) {
				// NOP
			}
		}
		return oTrendValue;
	}

}
