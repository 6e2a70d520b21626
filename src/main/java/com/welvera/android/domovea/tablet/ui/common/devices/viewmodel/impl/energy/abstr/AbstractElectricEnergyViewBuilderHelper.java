/*
 * Supplies the electric-meter behaviour of the shared energy view builder: popup texts, the energy
 * and threshold status handlers for cell views, the trend part of the detail view, and power and
 * per-day boundaries read from device metadata. Status handlers built here write formatted energy,
 * cost and power into view holders held by the helper, and store the status tariffs on the helper.
 * When the detail view gets a trend part, the trend view is found, and the retryable trend task is
 * bound to the async task cleaner. The trend task takes a holder and a status, computes the trend
 * in the background from server-time periods, and writes it into that holder's TrendView.
 * Subclasses decide which state views are visible through the two abstract visibility methods.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.abstr;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.energy.AbstractElectricStatus;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.HistorySubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.EnergyViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.TrendView;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureZoomMode;
import com.welvera.android.domovea.tablet.ui.common.measure.Period;
import com.welvera.android.domovea.tablet.ui.common.multienergy.utils.EnergyUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.AsyncTaskCleaner;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.SelfBindedAsyncTask;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.Calendar;

/**
 * Represent an abstract class layout helper for electric energy layout in cell part for tablet
 */
public abstract class AbstractElectricEnergyViewBuilderHelper extends AbstractEnergyViewBuilderHelper {

	/**
	 * Retry wrapper for the trend load, typed on the task class it creates.
	 */
	protected class RetryableLoadTrendAsyncTask extends RetryableAsyncTask<Object, LoadTrendAsyncTask> {

		@Override
		protected LoadTrendAsyncTask instanciateTask(Object... params) {
			// Each call builds a new LoadTrendAsyncTask bound to the helper's context.
			return new LoadTrendAsyncTask(AbstractElectricEnergyViewBuilderHelper.this.context);
		}
	}
	
	/**
	 * Computes the trend percentage off the UI thread and shows it in a trend view holder.
	 */
	protected class LoadTrendAsyncTask extends SelfBindedAsyncTask<Object, Void, Double> {
		private AbstractEnergyViewBuilderHelper.TrendPartViewHolder holder;
		private AbstractElectricStatus status;
		
		public LoadTrendAsyncTask(Context context) {
			super(context);
		}

		@Override
		protected Double doInBackgroundManaged(Object... params) throws Throwable {
			// Exactly two parameters are expected: the trend holder first, then the electric
			// status. Any other count fails at once. A wrong type at either position fails with a
			// ClassCastException.
			if(params.length != 2){
				throw new IllegalStateException();
			}
			
			holder = (AbstractEnergyViewBuilderHelper.TrendPartViewHolder) params[0];
			status = (AbstractElectricStatus) params[1];
			
			// The trend comes from the helper's getTrendValue. It is null when the device has no
			// measure or the history service is not connected.
			return getTrendValue();
		}
		
		@Override
		protected void doPostExecuteWithResult(Double trendValue) {
			super.doPostExecuteWithResult(trendValue);
			
			// A null trend is passed on as null, so the view can show an unknown trend. The last
			// argument is true only when the measure type is electrical production.
			if(trendValue != null){
				holder.trendView.setTrendValue(trendValue, UnitEnum.PERCENTAGE, getMeasureType() == MeasureHistoryType.ELECTRICAL_PRODUCTION);
			} else {
				holder.trendView.setTrendValue(null, UnitEnum.PERCENTAGE, getMeasureType() == MeasureHistoryType.ELECTRICAL_PRODUCTION);
			}
		}
	}
	
	/**
	 * One retry wrapper per helper instance. inflateTrendPartInDetailPart binds it to the cleaner.
	 */
	protected RetryableLoadTrendAsyncTask loadTrendAsyncTask = new RetryableLoadTrendAsyncTask();
		
	/**
	 * Default constructor for layout helper
	 * @param dataObject Device who must be handled by this helper
	 * @param commandService command service used to send command
	 * @param statusService Status service used to get device status
	 * @param statusListener Status subset listener to manage status 
	 * @param imageWorker Image worker used to load images
	 * @param resources resources object
	 * @param historyService History service to load history data
	 * @param serverTimeService Service giving the current server time
	 * @param historyListener History subset listener to manage history
	 * @param asyncTaskCleaner Cleaner the asynchronous tasks are bound to
	 * @param applicationContext Context used by the asynchronous tasks
	 */
	public AbstractElectricEnergyViewBuilderHelper(Device dataObject, CommandService commandService, StatusService statusService, StatusSubsetListenerImpl statusListener, InAppBitmapWorker imageWorker, Resources resources, HistoryService historyService, ServerTimeService serverTimeService, HistorySubsetListener historyListener, AsyncTaskCleaner asyncTaskCleaner, Context applicationContext) {
		super(dataObject, commandService, statusService, statusListener,imageWorker, resources, historyService, serverTimeService, historyListener, asyncTaskCleaner, applicationContext);
		
		// The total energy text starts as a formatted zero in watt-hours, so something readable
		// shows before any status arrives.
		totalEnergyStringValue = UnitUtils.formatZeroValueForUnit(UnitEnum.WATT_HOUR); 
	}
	
	/**
	 * Called when an energy status holder is recycled, so the subclass can set which state views
	 * are visible.
	 */
	protected abstract void setStatePartForCellViewVisibility(EnergyStatusPartViewHolder holder);
	
	protected abstract void setStatePartForCellViewVisibility(StatusPartViewHolder holder);
	
	/**
	 * Value used to determine if energy produced or not
	 * @return true if energy is produced, false otherwise
	 */
	public boolean isElectricEnergyProduced() {
		// The device counts as producing when its type id maps to a production electric meter, or
		// when the production subscription flag is set. Either one is enough.
		return ItemTypeEnum.PRODUCTION_ELECTRIC_METER.equals(ItemTypeEnum.getById(dataObject.objectType)) || isProductionSubscription;
	}

	@Override
	public String getPopupTitle() {
		// The production title is used for producing devices and the consumption title for all
		// others.
		return isElectricEnergyProduced() ? resources.getString(R.string.energy_electrical_production) : resources.getString(R.string.energy_electrical_consumption); 
	}

	@Override
	public String getPopupMessage() {
		return isElectricEnergyProduced() ? resources.getString(R.string.energy_total_production) : resources.getString(R.string.energy_total_consumption);
	}

	@Override
	protected StatusHandlerPattern createEnergyStatusHandlerForCellView() {
		// Every callback updates the helper's energyStatusPartViewHolder field. The holder
		// argument passed in is not used.
		return new StatusHandlerPattern<AbstractElectricStatus, EnergyStatusPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(EnergyStatusPartViewHolder holder) {
				setStatePartForCellViewVisibility(energyStatusPartViewHolder);
			}

			@Override
			protected void handleStatus(EnergyStatusPartViewHolder holder, AbstractElectricStatus status) {
				// The latest tariffs are kept on the helper before the texts are refreshed.
				tariffs = status.tariffs;
				
				// Each text view is null-checked because a given cell layout may not contain it.
				// Energy is shown in watt-hours, cost in currency with the symbol appended, and
				// power in watts.
				if(energyStatusPartViewHolder.energyInstantConsoValueText != null) {
					energyStatusPartViewHolder.energyInstantConsoValueText.setText(UnitUtils.formatUnit(status.energy, UnitEnum.WATT_HOUR));
				}
				
				if(energyStatusPartViewHolder.energyInstantCostValueText != null) {
					energyStatusPartViewHolder.energyInstantCostValueText.setText(UnitUtils.formatUnit(status.getTotalCost(serverTimeService), UnitEnum.CURRENCY) + UnitUtils.getCurrencySymbol());	
				}
				
				if(energyStatusPartViewHolder.energyTypeValueText != null) {
					energyStatusPartViewHolder.energyTypeValueText.setText(UnitUtils.formatUnit(status.power, UnitEnum.WATT));
				}
			}

			@Override
			protected void handleDefaultStatus(EnergyStatusPartViewHolder holder) {
				// With no status, each present field is filled by formatting a null value for its
				// unit.
				if(energyStatusPartViewHolder.energyInstantConsoValueText != null) {
					energyStatusPartViewHolder.energyInstantConsoValueText.setText(UnitUtils.formatUnit((Double)null, UnitEnum.WATT_HOUR));	
				}
				
				if(energyStatusPartViewHolder.energyInstantCostValueText != null) {
					energyStatusPartViewHolder.energyInstantCostValueText.setText(UnitUtils.formatUnit((Double)null, UnitEnum.CURRENCY) + UnitUtils.getCurrencySymbol());	
				}
				
				if(energyStatusPartViewHolder.energyTypeValueText != null) {
					energyStatusPartViewHolder.energyTypeValueText.setText(UnitUtils.formatUnit((Double)null, UnitEnum.WATT));	
				}
			}
		};
	}

	@Override
	public View inflateTrendPartInDetailPart(ViewStub trendPart, int layoutId) {
		View view = null;
		
		// Without a measure, nothing is inflated, the trend holder is not replaced, and null is
		// returned. The stub always gets the fixed trend layout.
		if(hasMeasure()) {
			trendPart.setLayoutResource(R.layout.mobile_common_device_viewmodel_impl_energy_trendpartindetailpart);
			view = trendPart.inflate();
			
			trendPartViewHolder = new TrendPartViewHolder();
			trendPartViewHolder.trendView = (TrendView) view.findViewById(R.id.trend);
			
			// Binding happens only after the trend view is found, so the task is registered only
			// when there is a view for it to update.
			asyncTaskCleaner.bind(loadTrendAsyncTask);
		}
		
		return view;
	}
	
	@Override
	public StatusHandlerPattern createStatusHandlerForCellView(final StatusPartViewHolder statusPartViewHolder) {
		return new StatusHandlerPattern<AbstractElectricStatus, StatusPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(StatusPartViewHolder holder) {
				// A recycled holder is reset to the off icon first, so a threshold state from
				// another device does not stay on screen.
				statusPartViewHolder.statusThreshold.setImageResource(R.drawable.stateindication_s_off);
				setStatePartForCellViewVisibility(statusPartViewHolder);
			}

			@Override
			protected void handleStatus(StatusPartViewHolder holder, AbstractElectricStatus status) {
				// The threshold is a nullable Boolean. Only an explicit true shows the meter icon;
				// null or false shows off.
				statusPartViewHolder.statusThreshold.setImageResource((status.thresholdStatus != null && status.thresholdStatus) ? R.drawable.stateindication_s_meter : R.drawable.stateindication_s_off);
			}

			@Override
			protected void handleDefaultStatus(StatusPartViewHolder holder) {
				statusPartViewHolder.statusThreshold.setImageResource(R.drawable.stateindication_s_off);
			}
		};
	}

	/**
	 * The maximum-power metadata is read first, whatever the device type. For meter, power and
	 * mixed types, a present value is parsed with Double.valueOf, so "3500" gives 3500.0, and a
	 * value that is not a number throws NumberFormatException. When the value is absent, 1000 is
	 * used. Energy and pulse meters return null. Any other type throws IllegalStateException.
	 */
	public static Double getMaxBoundaryPower(Device device) {
		Double result = null;
		
		double defaultValue = 1000;
		
		String metadataStringValue = getMetadataValue(device, MetadataEnum.MIXED_ELECTRIC_METER_MAXIMUM_POWER);
		
		switch (ItemTypeEnum.getById(device.objectType)) {
			case ELECTRIC_METER:
			case SUB_ELECTRIC_METER:
			case PRODUCTION_ELECTRIC_METER:
				result = (metadataStringValue != null) ? Double.valueOf(metadataStringValue) : defaultValue;
				
				break;
				
			case ELECTRICAL_POWER:
				result = (metadataStringValue != null) ? Double.valueOf(metadataStringValue) : defaultValue;
				
				break;
				
			case ELECTRICAL_ENERGY:
			case PULSE_ELECTRIC_METER:
				// There is no boundary
				break;
				
			case MIXED_ELECTRIC_METER:
				result = (metadataStringValue != null) ? Double.valueOf(metadataStringValue) : defaultValue;
				
				break;
				
			default:
				throw new IllegalStateException("Device no handled.");
		}
		
		return result;
	}

	/**
	 * The lower power bound is 0.0 for every device.
	 */
	public static Double getMinBoundaryPower() {
		return 0.0;
	}
	
	@Override
	public void handleDetailPartForDetailView(EnergyViewBuilder energyViewBuilder) {
		// Nothing to do
	}
	
	/**
	 * Follows the same type rules as getMaxBoundaryPower, but reads the per-day metadata and uses
	 * 0 as the default. For example, an absent value on an electric meter gives 0.0, and a pulse
	 * meter gives null.
	 */
	public static Double getMaxDevisePerDayValue(Device device) {
		Double result = null;
		
		double defaultValue = 0;
		
		String metadataStringValue = getMetadataValue(device, MetadataEnum.MIXED_ELECTRIC_METER_MAXIMUM_DEVISE_PER_DAY);
		
		switch (ItemTypeEnum.getById(device.objectType)) {
			case ELECTRIC_METER:
			case SUB_ELECTRIC_METER:
			case PRODUCTION_ELECTRIC_METER:
				result = (metadataStringValue != null) ? Double.valueOf(metadataStringValue) : defaultValue;
				
				break;
				
			case ELECTRICAL_POWER:
				result = (metadataStringValue != null) ? Double.valueOf(metadataStringValue) : defaultValue;
				
				break;
				
			case ELECTRICAL_ENERGY:
			case PULSE_ELECTRIC_METER:
				// There is no boundary
				break;
				
			case MIXED_ELECTRIC_METER:
				result = (metadataStringValue != null) ? Double.valueOf(metadataStringValue) : defaultValue;
				
				break;
				
			default:
				throw new IllegalStateException("Device no handled.");
		}
		
		return result;
	}
	
	/**
	 * Returns null when the device has no measure. Otherwise the trend is worked out from the
	 * helper's measure type in watt-hours, comparing today's period with yesterday's full day.
	 */
	protected Double getTrendValue() {
		Double newElectricValue = null;
		
		if(hasMeasure()) {
			Calendar yesterday = serverTimeService.getCurrentServerTime();
			// Moves the fetched server time back one calendar day, so the day period below covers
			// yesterday.
			yesterday.add(Calendar.DATE, -1);
			// Today's period and yesterday's full day period both come from server time.
			Period previousDayPeriod = new Period(serverTimeService.getCurrentServerTime(), MeasureZoomMode.MEASURE_ZOOM_MODE_TODAY);
			Period mixedPeriod = new Period(yesterday, MeasureZoomMode.MEASURE_ZOOM_MODE_DAY);
			
			try {
				// The sixth argument is passed as null.
				newElectricValue = EnergyUtils.getCurrentTrend(historyService, serverTimeService, getMeasureType(), UnitEnum.WATT_HOUR, dataObject, null, previousDayPeriod, mixedPeriod);
			} catch (NotConnectedException e) {
				// Not connected: the trend stays unknown
			}	
		}
		
		return newElectricValue;
	}
}
