/*
 * Builds the gas meter's cell and detail views: it reads the display mode and maximum flow from
 * the device metadata, chooses which volume and flow views are shown, and fills them from live
 * volume-meter statuses. The detail handler pushes each status to the EnergyViewBuilder, records
 * the latest total count for the popup and, when a trend view was inflated, starts a background
 * task no more than once a minute. That task compares today's consumption with yesterday's and
 * writes the percentage into the trend view. Call inflateTrendPartInDetailPart before
 * handleDetailPartForDetailView; without a trend view holder, no trend is ever loaded.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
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

public class GasMeterViewBuilderHelper extends AbstractEnergyViewBuilderHelper { 	
	/**
	 * Retrying wrapper used for every trend load; it is bound to the task cleaner only when the
	 * trend part is inflated.
	 */
	protected RetryableLoadTrendAsyncTask loadTrendAsyncTask = new RetryableLoadTrendAsyncTask();
	/**
	 * Fixed at construction; hasVolume and hasFlow derive all visibility choices from it.
	 */
	private final VolumeDisplayTypeEnum volumeMeterDisplayEnum;
	
	public GasMeterViewBuilderHelper(Device dataObject, CommandService commandService, StatusService statusService,
			StatusSubsetListenerImpl statusListener, InAppBitmapWorker imageWorker, Resources resources,
			HistoryService historyService, ServerTimeService serverTimeService, HistorySubsetListener historyListener,
			AsyncTaskCleaner asyncTaskCleaner, Context context) {
		super(dataObject, commandService, statusService, statusListener, imageWorker, resources, historyService, serverTimeService,
				historyListener, asyncTaskCleaner, context);
		
		// Until a detail status arrives, the popup total shows a formatted zero in cubic meters.
		this.totalEnergyStringValue = UnitUtils.formatZeroValueForUnit(UnitEnum.GAS_CUBIC_METER);
		String volumeMeterDisplayStr = getNullableMetadataValue(dataObject, MetadataEnum.VOLUME_METER_DISPLAY);
		// A device without the display metadata shows both count and flow; otherwise the stored
		// name is looked up in VolumeDisplayTypeEnum.
		this.volumeMeterDisplayEnum = volumeMeterDisplayStr == null ? VolumeDisplayTypeEnum.COUNT_AND_FLOW : VolumeDisplayTypeEnum.getByName(volumeMeterDisplayStr);
	}
	
	@Override
	protected EnergyStatusPartViewHolder createEnergyStatusPartviewHolder(View view) {
		EnergyStatusPartViewHolder energyStatusPartViewHolder = new EnergyStatusPartViewHolder();
		
		energyStatusPartViewHolder.energyInstantConsoView = view.findViewById(R.id.energy_instant_conso);
		energyStatusPartViewHolder.energyTypeView = view.findViewById(R.id.energy_type);
		energyStatusPartViewHolder.energyInstantConsoValueText = (TextView) view.findViewById(R.id.energy_instant_conso_value);
		energyStatusPartViewHolder.energyInstantCostValueText = (TextView) view.findViewById(R.id.energy_instant_cost_value);
		energyStatusPartViewHolder.energyTypeValueText = (TextView) view.findViewById(R.id.energy_type_value);
		
		// layout1 groups the flow views and layout2 the volume and cost views, as toggled in
		// setStatePartForCellViewVisibility.
		energyStatusPartViewHolder.layout1 = view.findViewById(R.id.layout_1);
		energyStatusPartViewHolder.layout2 = view.findViewById(R.id.layout_2);
		
		return energyStatusPartViewHolder;
	}
	
	@Override
	protected int getCommandPartForCellViewLayout() {
		// Gas cells use the shared mixed-part command layout.
		return R.layout.mobile_common_devices_viewmodel_impl_energy_command_gas_mixed_part_cell;
	}
	
	@Override
	public String getTotalPopupEnergyStringValue() {
		return this.totalEnergyStringValue;
		
	}
	
	@Override
	public String getPopupTitle() {
		return resources.getString(R.string.energy_gas_consumption);
	}
	
	@Override
	public String getPopupMessage() {
		return resources.getString(R.string.energy_total_consumption);
	}
	
	/**
	 * GONE, not INVISIBLE, so a hidden group takes no space and the other group can use it; volume
	 * visibility and flow visibility are decided independently.
	 */
	protected void setStatePartForCellViewVisibility(EnergyStatusPartViewHolder energyStatusPartViewHolder) {
		if (hasVolume()) {
			energyStatusPartViewHolder.energyInstantConsoView.setVisibility(View.VISIBLE);
			energyStatusPartViewHolder.energyInstantConsoValueText.setVisibility(View.VISIBLE);
			energyStatusPartViewHolder.energyInstantCostValueText.setVisibility(View.VISIBLE);
			energyStatusPartViewHolder.layout2.setVisibility(View.VISIBLE);
		} else {
			energyStatusPartViewHolder.layout2.setVisibility(View.GONE);
			energyStatusPartViewHolder.energyInstantConsoView.setVisibility(View.GONE);
			energyStatusPartViewHolder.energyInstantConsoValueText.setVisibility(View.GONE);
			energyStatusPartViewHolder.energyInstantCostValueText.setVisibility(View.GONE);
		}
		
		// Under ONLY_COUNT this branch hides the flow group and the branch above shows volume;
		// under COUNT_AND_FLOW both groups are shown.
		if (hasFlow()) {
			energyStatusPartViewHolder.energyTypeView.setVisibility(View.VISIBLE);
			energyStatusPartViewHolder.energyTypeValueText.setVisibility(View.VISIBLE);
			energyStatusPartViewHolder.layout1.setVisibility(View.VISIBLE);
		} else {
			energyStatusPartViewHolder.layout1.setVisibility(View.GONE);
			energyStatusPartViewHolder.energyTypeView.setVisibility(View.GONE);
			energyStatusPartViewHolder.energyTypeValueText.setVisibility(View.GONE);
		}
	}
	
	@Override
	public View inflateTrendPartInDetailPart(ViewStub trendPart, int layoutId) {
		View view = null;
		
		if (hasMeasure()) {
			trendPart.setLayoutResource(R.layout.mobile_common_device_viewmodel_impl_energy_trendpartindetailpart);
			view = trendPart.inflate();
			
			trendPartViewHolder = new TrendPartViewHolder();
			trendPartViewHolder.trendView = (TrendView) view.findViewById(R.id.trend);
			// Binding hands the task to the cleaner, which the cell and detail views share.
			asyncTaskCleaner.bind(loadTrendAsyncTask);
		}
		
		return view;
	}
	
	protected void setStatePartForCellViewVisibility(StatusPartViewHolder statusPartViewHolder) {
		// INVISIBLE keeps the threshold's space in the layout while never showing it for gas.
		statusPartViewHolder.statusThreshold.setVisibility(View.INVISIBLE);
	}
	
	@Override
	protected StatusHandlerPattern createEnergyStatusHandlerForCellView() {
		// Each callback writes through the energyStatusPartViewHolder field, and every text view
		// is null-checked because its layout may not contain it.
		return new StatusHandlerPattern<StatusVolumeMeterDevice, EnergyStatusPartViewHolder, BaseIdentifier>() {
			@Override
			protected void handleHolderRecycling(EnergyStatusPartViewHolder holder) {
				setStatePartForCellViewVisibility(energyStatusPartViewHolder);
			}
			
			@Override
			protected void handleStatus(EnergyStatusPartViewHolder holder, StatusVolumeMeterDevice status) {
				// Tariffs are kept so later cost and tariff displays use the latest status.
				tariffs = status.tariffs;
				
				if (energyStatusPartViewHolder.energyInstantConsoValueText != null) {
					energyStatusPartViewHolder.energyInstantConsoValueText.setText(UnitUtils.formatUnit(status.volumeCount, UnitEnum.GAS_CUBIC_METER));
				}
				
				if (energyStatusPartViewHolder.energyInstantCostValueText != null) {
					// The cost is computed against server time and the currency symbol is appended
					// after the formatted number.
					energyStatusPartViewHolder.energyInstantCostValueText.setText(UnitUtils.formatUnit(status.getTotalCost(serverTimeService), UnitEnum.CURRENCY) + UnitUtils.getCurrencySymbol());
				}
				
				if (energyStatusPartViewHolder.energyTypeValueText != null) {
					energyStatusPartViewHolder.energyTypeValueText.setText(UnitUtils.formatUnit(status.flow, UnitEnum.GAS_CUBIC_METER_PER_HOUR));
				}
			}
			
			@Override
			protected void handleDefaultStatus(EnergyStatusPartViewHolder holder) {
				if (energyStatusPartViewHolder.energyInstantConsoValueText != null) {
					// The cast to Double picks the numeric formatUnit overload for a null value,
					// giving the unit's empty display.
					energyStatusPartViewHolder.energyInstantConsoValueText.setText(UnitUtils.formatUnit((Double) null, UnitEnum.GAS_CUBIC_METER));
				}
				
				if (energyStatusPartViewHolder.energyInstantCostValueText != null) {
					energyStatusPartViewHolder.energyInstantCostValueText.setText(UnitUtils.formatUnit((Double) null, UnitEnum.CURRENCY)  + UnitUtils.getCurrencySymbol());
				}
				
				if (energyStatusPartViewHolder.energyTypeValueText != null) {
					energyStatusPartViewHolder.energyTypeValueText.setText(UnitUtils.formatUnit((Double) null, UnitEnum.GAS_CUBIC_METER_PER_HOUR));
				}
			}
			
		};
	}
	
	@Override
	protected StatusHandlerPattern createStatusHandlerForCellView(final StatusPartViewHolder statusPartViewHolder) {
		// All three paths keep the threshold invisible, so a recycled holder never shows a
		// threshold from another device.
		return new StatusHandlerPattern<StatusVolumeMeterDevice, StatusPartViewHolder, BaseIdentifier>() {
			@Override
			protected void handleHolderRecycling(StatusPartViewHolder holder) {
				holder.statusThreshold.setVisibility(View.INVISIBLE);
			}
			
			@Override
			protected void handleStatus(StatusPartViewHolder holder, StatusVolumeMeterDevice status) {
				holder.statusThreshold.setVisibility(View.INVISIBLE);
			}
			
			@Override
			protected void handleDefaultStatus(StatusPartViewHolder holder) {
				holder.statusThreshold.setVisibility(View.INVISIBLE);
			}
			
		};
	}
	
	@Override
	protected boolean hasEnergy() {
		// Energy is shown exactly when the volume count is shown.
		return hasVolume();
	}
	
	public boolean hasVolume(){
		// Any other display value makes both this and hasFlow false, hiding both cell groups.
		return VolumeDisplayTypeEnum.COUNT_AND_FLOW.equals(volumeMeterDisplayEnum) || VolumeDisplayTypeEnum.ONLY_COUNT.equals(volumeMeterDisplayEnum);
	}
	
	public boolean hasFlow(){
		return VolumeDisplayTypeEnum.COUNT_AND_FLOW.equals(volumeMeterDisplayEnum) || VolumeDisplayTypeEnum.ONLY_FLOW.equals(volumeMeterDisplayEnum);
	}
	
	@Override
	protected boolean hasPower() {
		// Gas meters report flow, not power, so the power part is disabled.
		return false;
	}
	
	@Override
	public void handleDetailPartForDetailView(final EnergyViewBuilder energyViewBuilder) {
		StatusHandlerPattern<StatusVolumeMeterDevice, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusVolumeMeterDevice, Void, BaseIdentifier>() {
			// Starts at zero, so the first status always triggers a trend load.
			private long lastStatusTimestamp = 0;
			@Override
			protected void handleHolderRecycling(Void holder) {
				//Nothing to do here
			}
			
			@Override
			protected void handleStatus(Void holder, StatusVolumeMeterDevice status) {
				tariffs = status.tariffs;
				
				energyViewBuilder.setCost(status.getTotalCost(serverTimeService));
				// volumeCount goes to the energy display and count to the total, both in cubic
				// meters.
				energyViewBuilder.setEnergy(status.volumeCount, UnitEnum.GAS_CUBIC_METER);
				energyViewBuilder.setTotalEnergy(status.count, UnitEnum.GAS_CUBIC_METER);
				// Keeps the popup total in step with the latest count.
				totalEnergyStringValue = UnitUtils.formatUnit(status.count, UnitEnum.GAS_CUBIC_METER);
				
				// Throttles trend loads to one per 60,000 ms: a load at time T blocks statuses at
				// T+30 s and allows one at T+61 s; the timestamp resets only when a load starts.
				if (trendPartViewHolder != null && Calendar.getInstance().getTimeInMillis() - lastStatusTimestamp > 1 * 60 * 1000) { //never load trend under 1 minute
					lastStatusTimestamp = Calendar.getInstance().getTimeInMillis();
					loadTrendAsyncTask.execute(trendPartViewHolder, status);
				}
				
				// Flow is fed into the power slot of the detail view.
				energyViewBuilder.setPower(status.flow);
				
				if (status.metadatasChanged) {
					// New metadata is merged into the device first, so the gauge is rebuilt from
					// the updated values.
					dataObject.metadata.putAll(status.newMetadata);
					energyViewBuilder.reinitGauge(status.newMetadata);
				}
				
			}
			
			@Override
			protected void handleDefaultStatus(Void holder) {
				energyViewBuilder.setCost(null);
				energyViewBuilder.setEnergy(null, UnitEnum.GAS_CUBIC_METER);
				energyViewBuilder.setTotalEnergy(null, UnitEnum.GAS_CUBIC_METER);		
				totalEnergyStringValue = UnitUtils.formatUnit((Double) null, UnitEnum.GAS_CUBIC_METER);
				
				energyViewBuilder.setPower(null);
			}
		};
		
		// Statuses arrive only after this bind, keyed by an identifier parsed from the device.
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject));
		
		// Runs after binding to set up the tariff part of the detail view.
		handleTariffInDetailView();
	}
	
	public static Double getMinBoundaryFlow() {
		// Flow gauges always start at zero.
		return 0.0;
	}
	
	public static Double getMaxBoundaryFlow(Device device){
		Double defaultValue = 10.0;
		String maxFlowStringValue = getMetadataValue(device, MetadataEnum.MAXIMUM_FLOW_VALUE);
		// Falls back to 10.0 when no maximum flow is stored; a non-numeric value makes
		// Double.valueOf throw NumberFormatException.
		return maxFlowStringValue != null ? Double.valueOf(maxFlowStringValue) : defaultValue;
	}
	
	@Override
	protected MeasureHistoryType getMeasureType() {
		return MeasureHistoryType.GAS;
	}
	
	/**
	 * Returns null both when the device has no metadata map and when the key is absent, unlike
	 * lookups that assume the map exists.
	 */
	protected static String getNullableMetadataValue(Device device, MetadataEnum key) {
		return device.metadata != null && device.metadata.containsKey(key.id) ? device.metadata
				.get(key.id) : null;
	}
	
	protected Double getTrendValue() {
		Double res = null;
		// Without a measure no history is queried and the result stays null.
		if (hasMeasure()) {
			Calendar yesterdayCalendar = serverTimeService.getCurrentServerTime();
			// The shifted calendar marks yesterday for the day period, while the today period
			// takes its own getCurrentServerTime call instead of this shifted instance.
			yesterdayCalendar.add(Calendar.DATE, -1);
			try {
				res = EnergyUtils.getCurrentTrend(historyService, serverTimeService, getMeasureType(), UnitEnum.GAS_CUBIC_METER, dataObject,
						null, new Period(serverTimeService.getCurrentServerTime(), MeasureZoomMode.MEASURE_ZOOM_MODE_TODAY), new Period(yesterdayCalendar,
								MeasureZoomMode.MEASURE_ZOOM_MODE_DAY));
				
			} catch (NotConnectedException e) {}       
		}
		// A lost connection is caught silently, so callers get null rather than an exception.
		return res;
	}
	
	protected class RetryableLoadTrendAsyncTask extends RetryableAsyncTask<Object, LoadTrendAsyncTask> { 
		@Override
		protected LoadTrendAsyncTask instanciateTask(Object... params) {
			// Each new attempt gets a fresh LoadTrendAsyncTask bound to the helper's context.
			return new LoadTrendAsyncTask(context);
		}    
	}
	
	protected class LoadTrendAsyncTask extends SelfBindedAsyncTask<Object, Void, Double> { 
		private TrendPartViewHolder holder;
		private StatusVolumeMeterDevice status;
		
		public LoadTrendAsyncTask(Context context) {
			super(context);
		}
		
		@Override
		protected Double doInBackgroundManaged(Object... params) throws Throwable {
			// Exactly two parameters are required, in the order the detail handler passes them:
			// the trend holder, then the status.
			if (params.length != 2) {
				throw new IllegalStateException();
			}
			
			holder = (TrendPartViewHolder) params[0];
			status = (StatusVolumeMeterDevice) params[1];
			
			// Runs off the UI thread, so the history query does not block the view.
			return getTrendValue();
		}
		
		@Override
		protected void doPostExecuteWithResult(Double trendValue) {
			super.doPostExecuteWithResult(trendValue);
			
			// A null result, from no measure or a lost connection, is passed on as null, so the
			// trend view receives no value.
			if (trendValue != null) {
				holder.trendView.setTrendValue(trendValue, UnitEnum.PERCENTAGE, false);
			} else {
				holder.trendView.setTrendValue(null, UnitEnum.PERCENTAGE, false);
			}
		}
	}
}
