/*
 * Builds a dashboard tile that rotates through the model's cameras and then one extra slot that
 * shows electricity, water and gas cost, consumption and trend for the default group.
 * prepareComponentView stacks the camera, energy and loader layouts in one FrameLayout and starts
 * two handler timers: the inherited camera switch, which drives updateCameraView, and a ten-minute
 * energy refresh. Whenever the energy slot is current, updateSynthesisView builds a Period from
 * the server time and the group's zoom mode and runs LoadEnergySynthesisAsyncTask. That task first
 * repaints from the synthesis cached in HistoryService and then from a fresh load. pauseCamera
 * stops both the load and the energy timer, and tapping an energy cell records its type before
 * running the detail callback.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.multienergy;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.services.energy.EnergyService;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.cameras.view.CameraViewInitAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardCameraEnergyModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.camera.CameraDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.TrendViewUtil;
import com.welvera.android.domovea.tablet.ui.common.measure.AggregationPeriod;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureZoomMode;
import com.welvera.android.domovea.tablet.ui.common.measure.Period;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergyLoadingCancelledException;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergyLoadingCanceller;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.GatheringEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.GatheringEnergyTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.utils.ZoomModeUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.CompatibilityHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.AsyncTaskCleaner;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.ShowLoadingAsyncTask;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

/**
 * displayedIndex runs from 0 to cameras.size(): each value below the size shows that camera, and
 * the value equal to the size shows the energy layout.
 */
public class CameraEnergyDashboardComponentViewBuilder extends CameraDashboardComponentViewBuilder {


	/**
	 * Synthesis supplied with the model; displayNullEnergyData fills the cells from it before any
	 * load has returned.
	 */
	private final MultiEnergySynthesis energySynthesis;
    /**
     * Its energy flags decide which cells are shown, and its id selects the zoom mode used to
     * build the Period.
     */
    private final Group defaultGroup;
    /**
     * Holds the last loaded synthesis, read at the start of each background load and overwritten
     * at its end.
     */
    private final HistoryService historyService;

    private final Context context;
    private final ServerTimeService serverTimeService;
    private final EnergyService energyService;

    private final static String TAG = CameraEnergyDashboardComponentViewBuilder.class.getSimpleName();

    /**
     * Energy refresh interval: 600000 ms is ten minutes, independent of the camera switch delay
     * from settings.
     */
    protected final static int REFRESH_ENERGY_MS = 600000;

	/**
	 * Null until the first updateSynthesisView, so only that first call resets the cells from the
	 * model synthesis.
	 */
	private MeasureZoomMode previousComputedZoomMode = null;

	/**
	 * Set by a cell tap just before detailRunnable runs; null until the first tap.
	 */
	private MultiEnergySynthesis.EnergyTypeEnum selectedEnergyType;

    private Runnable detailRunnable;
	private IntentHelper intentHelper;

    /**
     * Wraps the load so that each call to instanciateTask returns a new
     * LoadEnergySynthesisAsyncTask.
     */
    private class RetryableLoadEnergyAsyncTask extends RetryableAsyncTask<Period, LoadEnergySynthesisAsyncTask> {

		@Override
		protected LoadEnergySynthesisAsyncTask instanciateTask(Period... params) {
			return new LoadEnergySynthesisAsyncTask();
		}

	}

    private RetryableLoadEnergyAsyncTask retryableLoadEnergyAsyncTask;
	private AsyncTaskCleaner asyncTaskCleaner;


	public CameraEnergyDashboardComponentViewBuilder(DashboardCameraEnergyModel model, ViewBuilderArgs viewBuilderArgs) {
        super(model.cameraModel, viewBuilderArgs);

		energySynthesis = model.multiEnergySynthesis;
		defaultGroup = model.defaultGroup;
		historyService = viewBuilderArgs.historyService;
        context = viewBuilderArgs.context;
		serverTimeService = viewBuilderArgs.serverTimeService;
		energyService = viewBuilderArgs.energyService;
		intentHelper = viewBuilderArgs.intentHelper;
		asyncTaskCleaner = viewBuilderArgs.asyncTaskCleaner;
		this.retryableLoadEnergyAsyncTask = new RetryableLoadEnergyAsyncTask();
		this.detailRunnable = viewBuilderArgs.runToDetail;

		// The same wrapper instance is registered with the shared cleaner and cleaned directly by
		// pauseCamera.
		asyncTaskCleaner.bind(retryableLoadEnergyAsyncTask);

	}

	private ImageView elecTrend;
	private TextView elecTrendValue;
	private TextView elecNewValue;
	private FrameLayout elecFrameLayout;

	private ImageView waterTrend;
	private TextView waterOldValue;
	private TextView waterNewValue;
	private FrameLayout waterFrameLayout;

	private ImageView gasTrend;
	private TextView gasOldValue;
	private TextView gasNewValue;
	private FrameLayout gasFrameLayout;

	private ImageView gasImageView;
	private TextView gasMoney;

	private ImageView waterImageView;
	private TextView waterMoney;

	private ImageView elecImageView;
	private TextView elecMoney;

	private TextView sinceDate;
	private View loaderLayout;


	private FrameLayout frameLayout;
	private View cameraLayout;
	private View energyLayout;

	@Override
	protected View prepareComponentView(LayoutInflater layoutInflater, ViewStub convertView) {

		// The stub becomes the outer layout; the camera, energy and loader views are then inflated
		// with attachToRoot false and added to frameLayout in that order, so later children draw
		// above earlier ones.
		convertView.setLayoutResource(R.layout.common_dashboard_viewmodel_impl_cameraenergyviewmodel);
	    View dynamicLayout = convertView.inflate();

	    frameLayout = (FrameLayout)dynamicLayout.findViewById(R.id.frameLayout);

		cameraLayout = layoutInflater.inflate(R.layout.common_dashboard_viewmodel_impl_cameraviewmodel, frameLayout, false);

		frameLayout.addView(cameraLayout);

		energyLayout = layoutInflater.inflate(R.layout.common_dashboard_viewmodel_impl_multienergyviewmodel, frameLayout, false);
		// Energy and loader views start hidden, so the camera layout is what shows first.
		energyLayout.setVisibility(View.GONE);
		frameLayout.addView(energyLayout);

		loaderLayout = layoutInflater.inflate(R.layout.tablet_dashboard_viewbuilder_impl_cameraandenergyviewbuilder_loader, frameLayout,false);
		loaderLayout.setVisibility(View.GONE);
		frameLayout.addView(loaderLayout);

		// The settings delay is in seconds; for example 15 gives refreshTimeMs 15000.
		refreshTimeMs = settingsService.getDashboardCameraWidgetSwitchDelayInSeconds() * 1000;

	    // Fields must be bound before initFirstCamera or displayNullEnergyData touch them.
	    super.storeCameraFields(dynamicLayout);
	    initEnergyFields(dynamicLayout);

		// Without cameras the energy slot is the only content: displayedIndexIsEnergy holds for
		// any non-negative index, so updateSynthesisView goes on to load.
		if (cameraModel.cameras.size() > 0 ) {
			initFirstCamera();
		} else {
			displayNullEnergyData();
			updateSynthesisView();
		}
	    launchRefreshThread();

	    return dynamicLayout;
	}

	private void initEnergyFields(View dynamicLayout) {

		  // SINCE
		  sinceDate = (TextView )dynamicLayout.findViewById(R.id.since_date);
		  // ELEC
		  elecImageView = (ImageView) dynamicLayout.findViewById(R.id.elec_image);
		  elecMoney     = (TextView) dynamicLayout.findViewById(R.id.elec_money);
		  elecTrend = (ImageView) dynamicLayout.findViewById(R.id.elec_trend);
		  elecTrendValue    = (TextView) dynamicLayout.findViewById(R.id.elec_oldvalue);
		  elecNewValue    = (TextView) dynamicLayout.findViewById(R.id.elec_newvalue);
		  elecFrameLayout = (FrameLayout)dynamicLayout.findViewById(R.id.electric_Button);
		  // Each cell records its energy type before the shared detail callback, so
		  // getSelectedEnergyType returns the tapped type when that callback runs.
		  elecFrameLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				selectedEnergyType = MultiEnergySynthesis.EnergyTypeEnum.ELECTRIC;
				detailRunnable.run();
			}
		});

		  // WATER
		  waterImageView = (ImageView) dynamicLayout.findViewById(R.id.water_image);
		  waterMoney     = (TextView) dynamicLayout.findViewById(R.id.water_money);
		  waterTrend = (ImageView) dynamicLayout.findViewById(R.id.water_trend);
		  waterOldValue    = (TextView) dynamicLayout.findViewById(R.id.water_oldvalue);
		  waterNewValue    = (TextView) dynamicLayout.findViewById(R.id.water_newvalue);
		  waterFrameLayout = (FrameLayout)dynamicLayout.findViewById(R.id.water_Button);
		  waterFrameLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				selectedEnergyType = MultiEnergySynthesis.EnergyTypeEnum.WATER;
				detailRunnable.run();
			}
		});

		  // GAS
		  gasImageView = (ImageView) dynamicLayout.findViewById(R.id.gas_image);
		  gasMoney     = (TextView) dynamicLayout.findViewById(R.id.gas_money);
		  gasTrend = (ImageView) dynamicLayout.findViewById(R.id.gas_trend);
		  gasOldValue    = (TextView) dynamicLayout.findViewById(R.id.gas_oldvalue);
		  gasNewValue    = (TextView) dynamicLayout.findViewById(R.id.gas_newvalue);
		  gasFrameLayout = (FrameLayout)dynamicLayout.findViewById(R.id.gas_Button);
		  gasFrameLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				selectedEnergyType = MultiEnergySynthesis.EnergyTypeEnum.GAS;
				detailRunnable.run();
			}
		});
	}

	/** Cycles the displayed item through the cameras and the energy synthesis */
	@Override
	protected void updateCameraView(){

		// Screen not created yet
		if (cameraView != null){

			// Switch the index
            displayedIndex ++;
            // With two cameras the index goes 0, 1, 2 (energy), then 3 wraps to 0; this wrap is
            // the only place the camera layout is made visible again.
            if (displayedIndex >= cameraModel.cameras.size() + 1) {
                displayedIndex = 0;
				hideEnergyData();
			}

            DataObject newDataObject;

			// Display energy synthesis
			if (displayedIndexIsEnergy()) {
				showEnergyData();
				updateSynthesisView();
			} else {
				newDataObject = cameraModel.cameras.get(displayedIndex);

				CameraViewInitAsyncTask.CameraInitArgs args = new CameraViewInitAsyncTask.CameraInitArgs((Camera) newDataObject, cameraView,
						statusService, statusListener);
				// The camera picture loads asynchronously, while the name label is set right away.
				cameraViewInitAsyncTask.execute(args);
				cameraNameText.setText(newDataObject.objectName);
			}
		}
	}

	/**
	 * Does nothing unless the energy slot is current, so the ten-minute timer skips loading while
	 * a camera is showing.
	 */
	private void updateSynthesisView() {
		if (displayedIndexIsEnergy()) {

			MeasureZoomMode zoomModeForGroup = ZoomModeUtils.getMeasureZoomMode(context,defaultGroup.id);
			Calendar timeserviceCalendar = serverTimeService.getCurrentServerTime();
			// The pattern gives a leading space, a two-digit day and the full month name in the
			// default locale.
			SimpleDateFormat sdf = new SimpleDateFormat(" dd MMMM");

			// The Period depends on the server clock, not the tablet's clock, and on the group's
			// zoom mode.
			Period period = new Period(timeserviceCalendar, zoomModeForGroup);
			new AggregationPeriod(timeserviceCalendar, zoomModeForGroup);

			// The since label shows the first day of the computed Period.
			this.sinceDate.setText(String.format("%s %s", resources.getString(R.string.since_key), sdf.format(period.getFromDay().getTime())));

			// Quick change measure zoom mode check if energy data must be reset.
			final boolean nullEnergyDataMustBeReset = previousComputedZoomMode == null;
			if (nullEnergyDataMustBeReset) {
				displayNullEnergyData();
			}

			this.previousComputedZoomMode = zoomModeForGroup;

			// A camera initialisation still running is cleaned, since the camera layout is hidden
			// while the energy slot shows.
			if(cameraViewInitAsyncTask!= null && cameraViewInitAsyncTask.isRunning()) {
				cameraViewInitAsyncTask.clean();
			}

			// The Period is the only parameter; the task reads the group and services from the
			// enclosing builder.
			retryableLoadEnergyAsyncTask.execute(period);
		}
	}

    @Override
    protected void launchRefreshThread() {
    	// Camera switching is only scheduled when there are cameras to switch to; the energy
    	// refresh is scheduled in every case.
    	if(cameraModel.cameras.size() > 0 ){
    		handler.postDelayed(refreshCameraViewRunnable, refreshTimeMs);
    	}
        handler.postDelayed(refreshEnergyRunnable, REFRESH_ENERGY_MS);
    }

	/** Refresh the energy view */
	protected Runnable refreshEnergyRunnable = new Runnable() {
		@Override
	    public void run() {
			updateSynthesisView();
	        // Reposts itself on each run, so the loop lasts until pauseCamera removes it from the
	        // handler.
	        handler.postDelayed(refreshEnergyRunnable, REFRESH_ENERGY_MS);
	   }
	};

	private void showEnergyData() {
		// Swaps which of the two stacked layouts is visible, leaving the loader untouched.
		energyLayout.setVisibility(View.VISIBLE);
		cameraLayout.setVisibility(View.GONE);
	}

	private void hideEnergyData() {
		energyLayout.setVisibility(View.GONE);
		cameraLayout.setVisibility(View.VISIBLE);
	}

    /** Override pause camera */
    @Override
    public void pauseCamera(){
        super.pauseCamera();

		// Cleaning the wrapper stops any energy load in progress; removing the runnable then keeps
		// the timer from starting a new one.
		retryableLoadEnergyAsyncTask.clean();
        // Stop refresh
        handler.removeCallbacks(refreshEnergyRunnable);
    }

    /**
     * Fills each cell from the model's synthesis or greys it out, then forces the energy layout
     * visible even if a camera was showing.
     */
    private void displayNullEnergyData() {

		//Init electric energy
		final boolean elecEnergyAvailable = defaultGroup.hasEnergy() && defaultGroup.hasElectricDevicesWithMeasure();
		// A cell counts as available only when the group has energy and measured devices of that
		// type; the same test gates the updates in refreshViewWithResult.
		if(elecEnergyAvailable)
		{
			EnergySynthesis energySynthesisForElectric = energySynthesis.getGatheringEnergySynthesisByEnergyType(MultiEnergySynthesis.EnergyTypeEnum.ELECTRIC).getGlobal();
			setEnergySynthesisForLayout(energySynthesisForElectric, elecMoney, elecNewValue, elecTrendValue, elecTrend, elecFrameLayout);
		}
		else
		{
			setEnergyLayoutInvisible(elecMoney, elecNewValue, elecTrendValue, elecTrend, elecFrameLayout, elecImageView);
		}

		//Init water energy
		final boolean waterEnergyAvailable = defaultGroup.hasEnergy() && defaultGroup.hasWaterDevicesWithMeasure();
		if(waterEnergyAvailable)
		{
			EnergySynthesis energySynthesisForWater = energySynthesis.getGatheringEnergySynthesisByEnergyType(MultiEnergySynthesis.EnergyTypeEnum.WATER).getGlobal();
			setEnergySynthesisForLayout(energySynthesisForWater, waterMoney, waterNewValue, waterOldValue, waterTrend, waterFrameLayout);
		}
		else
		{
			setEnergyLayoutInvisible(waterMoney, waterNewValue, waterOldValue, waterTrend, waterFrameLayout, waterImageView);
		}

		//Init gas energy
		final boolean gasEnergyAvailable = defaultGroup.hasEnergy() && defaultGroup.hasGasDevicesWithMeasure();
		if(gasEnergyAvailable)
		{
			EnergySynthesis energySynthesisForGas = energySynthesis.getGatheringEnergySynthesisByEnergyType(MultiEnergySynthesis.EnergyTypeEnum.GAS).getGlobal();
			setEnergySynthesisForLayout(energySynthesisForGas, gasMoney, gasNewValue, gasOldValue, gasTrend, gasFrameLayout);
		}
		else
		{
			setEnergyLayoutInvisible(gasMoney, gasNewValue, gasOldValue, gasTrend, gasFrameLayout, gasImageView);
		}

		// Done after all three cells so the energy layout appears already filled.
		cameraLayout.setVisibility(View.GONE);
		energyLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * INVISIBLE rather than GONE keeps each cell's space in the layout; the disabled frame does
	 * not deliver clicks, and the icon is drawn at half opacity.
	 */
	private void setEnergyLayoutInvisible(TextView elecMoney, TextView elecNewValue, TextView elecTrendValue, ImageView elecTrend, FrameLayout elecFrameLayout, ImageView elecImageView) {
		elecMoney.setVisibility(View.INVISIBLE);
		elecNewValue.setVisibility(View.INVISIBLE);
		elecTrendValue.setVisibility(View.INVISIBLE);
		elecTrend.setVisibility(View.INVISIBLE);
		elecFrameLayout.setEnabled(false);
		CompatibilityHelper.setAlphaOnView(elecImageView, 0.5f);
	}

	private static void setEnergySynthesisForLayout(EnergySynthesis energySynthesisForElectric,
			TextView elecMoney, TextView elecNewValue, TextView elecTrendValue, ImageView elecTrend,
			FrameLayout frameLayout) {
		elecMoney.setVisibility(View.VISIBLE);
		elecNewValue.setVisibility(View.VISIBLE);
		elecTrendValue.setVisibility(View.VISIBLE);
		elecTrend.setVisibility(View.VISIBLE);
		// Re-enabling the frame lets taps reach the click listener again after an earlier greying
		// out.
		frameLayout.setEnabled(true);
		setEnergySynthesis(energySynthesisForElectric, elecMoney, elecNewValue, elecTrendValue, elecTrend);
	}

	private static void setEnergySynthesis(EnergySynthesis energySynthesisForElectric,
			TextView elecMoney, TextView elecNewValue, TextView elecTrendValue,
			ImageView elecTrend) {
		// Cost is formatted as currency with the symbol appended; consumption uses whatever unit
		// the synthesis carries.
		elecMoney.setText(UnitUtils.formatUnit(energySynthesisForElectric.getCost(), UnitEnum.CURRENCY) + UnitUtils.getCurrencySymbol());
		elecNewValue.setText(UnitUtils.formatUnit(energySynthesisForElectric.getConsumption().getValue(), energySynthesisForElectric.getConsumption().getUnit()));
		elecTrendValue.setText(TrendViewUtil.getTrendText(energySynthesisForElectric.getTrend()));
		// The trend image is picked from the trend's value and unit, while the text comes from the
		// trend object as a whole.
		int image = TrendViewUtil.getTrendImage(energySynthesisForElectric.getTrend().getValue(), energySynthesisForElectric.getTrend().getUnit(), false);
		elecTrend.setImageResource(image);
	}

	/**
	 * True for the extra slot past the last camera; with no cameras it holds for every
	 * non-negative index.
	 */
	public boolean displayedIndexIsEnergy() {
		return (displayedIndex>=cameraModel.cameras.size());
	}

	public MultiEnergySynthesis.EnergyTypeEnum getSelectedEnergyType() {
		return selectedEnergyType;
	}

	/**
	 * Loads the multi-energy synthesis for one Period in the background, dimming the energy layout
	 * while it runs.
	 */
	protected class LoadEnergySynthesisAsyncTask extends ShowLoadingAsyncTask<Period, Void, MultiEnergySynthesis> {

		/**
		 * Exposes this task's cancellation to loadEnergySynthesisData through the canceller
		 * interface.
		 */
		private EnergyLoadingCanceller canceller = new EnergyLoadingCanceller() {

			@Override
			public boolean isLoadingCancelled() {
				return isCancelled();
			}
		};

		@Override
		protected boolean mayInterruptIfRunning() {
			return true;
		}


		@Override
		protected void doPostExecuteWithError(Throwable throwable) {
			// Cancellation is only logged at debug level; every other error goes to the parent's
			// error handling.
			if (throwable instanceof EnergyLoadingCancelledException) {
				Log.d(TAG, "Loading canceled");
			} else {
				super.doPostExecuteWithError(throwable);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Half opacity marks the values as stale while loading; doFinallyAfterInBackground
			// restores full opacity.
			CompatibilityHelper.setAlphaOnView(energyLayout, 0.5f);
		}

		@Override
		protected MultiEnergySynthesis doInBackgroundManaged(Period... params) throws Throwable {
			// A cached synthesis from an earlier load is posted through the handler first, so the
			// cells show the last values while the new ones load.
			final MultiEnergySynthesis oldMultiEnergySynthesis = historyService.getLastEnergySynthesis();
			if (oldMultiEnergySynthesis != null)
			{
				handler.post(new Runnable() {
					@Override
					public void run() {
						refreshViewWithResult(oldMultiEnergySynthesis);
					}
				});
			}
			Period selectedPeriod = params[0];
			// A fresh USAGES instance is filled rather than the model's synthesis, then cached so
			// the next load can repaint from it early.
			MultiEnergySynthesis multiEnergySynthesis = MultiEnergySynthesis.getEmptyInstance(GatheringEnergyTypeEnum.USAGES);
			multiEnergySynthesis.loadEnergySynthesisData(defaultGroup, selectedPeriod, energyService, itemsService, historyService, serverTimeService, canceller);
			historyService.setLastEnergySynthesis(multiEnergySynthesis);
			return multiEnergySynthesis;
		}

		@Override
		protected void doPostExecuteWithResult(MultiEnergySynthesis multiEnergySynthesis) {
			super.doPostExecuteWithResult(multiEnergySynthesis);
			// The fresh result replaces whatever the early cached repaint showed.
			refreshViewWithResult(multiEnergySynthesis);
		}

		/**
		 * Only texts and images change; visibility and enabled state stay as displayNullEnergyData
		 * left them. A type that is unavailable or missing from the usage map is skipped, so its
		 * cells keep their previous values.
		 */
		private void refreshViewWithResult(MultiEnergySynthesis multiEnergySynthesis) {
			HashMap<MultiEnergySynthesis.EnergyTypeEnum, GatheringEnergySynthesis> energyTypeEnumGatheringEnergySynthesisHashMap;
			//Elec usage
			final boolean elecEnergyAvailable = defaultGroup.hasEnergy() && defaultGroup.hasElectricDevicesWithMeasure();
			energyTypeEnumGatheringEnergySynthesisHashMap = multiEnergySynthesis.getUsageEnergyTypeEnumGatheringEnergySynthesisHashMap();
			if(elecEnergyAvailable && energyTypeEnumGatheringEnergySynthesisHashMap != null && energyTypeEnumGatheringEnergySynthesisHashMap.get(MultiEnergySynthesis.EnergyTypeEnum.ELECTRIC) != null)
			{
				EnergySynthesis usageGobalElectric = energyTypeEnumGatheringEnergySynthesisHashMap.get(MultiEnergySynthesis.EnergyTypeEnum.ELECTRIC).getGlobal();
				setEnergySynthesis(usageGobalElectric, elecMoney, elecNewValue, elecTrendValue, elecTrend);
			}

			//Water usage
			final boolean waterEnergyAvailable = defaultGroup.hasEnergy() && defaultGroup.hasWaterDevicesWithMeasure();
			if(waterEnergyAvailable && energyTypeEnumGatheringEnergySynthesisHashMap != null && energyTypeEnumGatheringEnergySynthesisHashMap.get(MultiEnergySynthesis.EnergyTypeEnum.WATER) != null)
			{
				EnergySynthesis usageGlobalWater = energyTypeEnumGatheringEnergySynthesisHashMap.get(MultiEnergySynthesis.EnergyTypeEnum.WATER).getGlobal();
				setEnergySynthesis(usageGlobalWater, waterMoney, waterNewValue, waterOldValue, waterTrend);
			}

			//Gas usage
			final boolean gasEnergyAvailable = defaultGroup.hasEnergy() && defaultGroup.hasGasDevicesWithMeasure();
			if(gasEnergyAvailable && energyTypeEnumGatheringEnergySynthesisHashMap != null && energyTypeEnumGatheringEnergySynthesisHashMap.get(MultiEnergySynthesis.EnergyTypeEnum.GAS) != null)
			{
				EnergySynthesis usageGlobalGas = energyTypeEnumGatheringEnergySynthesisHashMap.get(MultiEnergySynthesis.EnergyTypeEnum.GAS).getGlobal();
				setEnergySynthesis(usageGlobalGas, gasMoney, gasNewValue, gasOldValue, gasTrend);
			}
		}

		@Override
		protected void doFinallyAfterInBackground() {
			super.doFinallyAfterInBackground();
			// Restores full opacity after the background work, matching the dimming applied in
			// onPreExecute.
			CompatibilityHelper.setAlphaOnView(energyLayout, 1f);
		}
	}


}
