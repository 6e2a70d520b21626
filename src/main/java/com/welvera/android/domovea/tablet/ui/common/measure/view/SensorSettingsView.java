/*
 * Settings panel where the user picks how a device's measure history is shown: a display mode,
 * comparison devices and a reference period. setModel wires the Apply and Cancel buttons,
 * registers both background tasks with the caller's cleaner and calls refresh. refresh loads the
 * stored MeasureConfiguration through HistoryService and pushes it into the child views. Apply
 * turns the current child-view selections into a new configuration and saves it. Changing the
 * display mode enables at most one of the compare and reference-period views. setCloseRunnable
 * must be called before Cancel is pressed or a save succeeds, because both run closeRunnable.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.ComparisonModeEnum;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.MeasureConfiguration;
import com.welvera.android.domovea.tablet.bo.ReferenceTypeEnum;
import com.welvera.android.domovea.tablet.bo.SlidingDayTypeEnum;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureSettingsReferencePeriodMode;
import com.welvera.android.domovea.tablet.ui.common.measure.adapter.MeasureSettingsDisplayModeAdapter;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.AsyncTaskCleaner;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.SelfBindedAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.view.DropDownList;
import com.welvera.android.domovea.tablet.utils.CalendarUtils;

import java.util.Calendar;

public class SensorSettingsView extends FrameLayout implements DropDownList.Listener<ComparisonModeEnum> {

	private static final String TAG = SensorSettingsView.class.getName();
	private Button applyButton;
	private Button cancelButton;
	private MeasureSettingsCompareView measureSettingsCompareView;
	private MeasureSettingsReferencePeriodView measureSettingsReferencePeriodView;
	private DropDownList measureSettingsDisplayModeView;
	private Device measureDevice;
	private MeasureHistoryType measureHistoryType;
	private MeasureSettingsDisplayModeAdapter measureSettingsDisplayModeAdapter;
	/**
	 * Supplied by setCloseRunnable. Cancel runs it right away; Apply runs it only after the save
	 * succeeds.
	 */
	private Runnable closeRunnable;
	private ItemsService itemsService;
	/**
	 * These wrappers are created once per view. Each one builds its inner task through
	 * instanciateTask, using this view's context.
	 */
	private RetryableSaveMeasureConfigurationAsyncTask saveMeasureConfigurationAsyncTask = new RetryableSaveMeasureConfigurationAsyncTask();
	private RetryableLoadMeasureConfigurationAsyncTask loadMeasureConfigurationAsyncTask = new RetryableLoadMeasureConfigurationAsyncTask();

	public SensorSettingsView(Context context) {
		super(context);
		initView();
	}

	public SensorSettingsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public SensorSettingsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Inflates the layout into this FrameLayout and fills the display-mode dropdown from
	 * ComparisonModeEnum. Both sub-views start disabled until a mode is chosen or loaded.
	 */
	private void initView() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.common_measure_sensor_settings_view, this);
		applyButton = (Button) view.findViewById(R.id.apply_button);
		cancelButton = (Button) view.findViewById(R.id.cancel_button);
		RelativeLayout rootLayout = (RelativeLayout) view.findViewById(R.id.root_layout);
		measureSettingsCompareView = (MeasureSettingsCompareView) view.findViewById(R.id.measureCompareView);
		measureSettingsCompareView.setRootLayout(rootLayout);
		measureSettingsReferencePeriodView = (MeasureSettingsReferencePeriodView) view.findViewById(R.id.measureReferenceView);
		measureSettingsDisplayModeView = (DropDownList) view.findViewById(R.id.displayModeView);
		measureSettingsDisplayModeAdapter = new MeasureSettingsDisplayModeAdapter(getContext(), ComparisonModeEnum.getDisplayModeResource());
		measureSettingsDisplayModeView.setDropdownAdapter(measureSettingsDisplayModeAdapter);

		setEnabledCompareView(false);
		setEnabledReferencePeriodView(false);

		measureSettingsDisplayModeView.setListener(this);
	}


	/**
	 * The listeners capture the device and history type passed in here, so Apply always builds
	 * from these values. The tasks are bound to the cleaner before refresh starts the first load.
	 */
	public void setModel(final Device measureDevice, final MeasureHistoryType measureHistoryType, final AsyncTaskCleaner asyncTaskCleaner, ItemsService itemsService) {
		this.measureDevice = measureDevice;
		this.measureHistoryType = measureHistoryType;
		this.itemsService = itemsService;
		this.applyButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The configuration is read from the view state at click time. It is then handed
				// to the save task as its single parameter.
				MeasureConfiguration newMeasureConfiguration = buildNewConfiguration(measureDevice, measureHistoryType);
				saveMeasureConfigurationAsyncTask.execute(newMeasureConfiguration);
			}

		});
		this.cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				closeRunnable.run();
			}
		});

		asyncTaskCleaner.bind(this.loadMeasureConfigurationAsyncTask);
		asyncTaskCleaner.bind(this.saveMeasureConfigurationAsyncTask);
		refresh();
	}

	/**
	 * Fetches the stored configuration off the UI thread through the manager inherited from
	 * SelfBindedAsyncTask, then copies it into the three child views.
	 */
	private class LoadMeasureConfigurationAsyncTask extends SelfBindedAsyncTask<Void, Void, MeasureConfiguration> {

		public LoadMeasureConfigurationAsyncTask(Context context) {
			super(context);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			handleLoadingDialog(getContext(), false, false);
		}

		@Override
		protected MeasureConfiguration doInBackgroundManaged(Void... params) throws Throwable {
			return getMeasureConfiguration(manager);
		}

		@Override
		protected void doPostExecuteWithResult(MeasureConfiguration result) {
			super.doPostExecuteWithResult(result);
			// no configuration when not connected
			if (result == null) {
				return;
			}
			// onSelectionChange is called explicitly after the selections are restored, so the
			// enabled state of the sub-views matches the loaded mode.
			measureSettingsDisplayModeView.setSelectedItem(result.mode);
			measureSettingsCompareView.initSelection(result);
			measureSettingsReferencePeriodView.initSelection(result);
			onSelectionChange(result.mode);

		}

		@Override
		protected void doPostExecuteWithError(Throwable ex) {
			super.doPostExecuteWithError(ex);
			// Any other failure of the load reaches this method and only shows an error dialog,
			// leaving the views unchanged.
			showErrorDialog(getContext());
		}
	}

	/**
	 * Writes one configuration, params[0], for the current measureHistoryType.
	 */
	private class SaveMeasureConfigurationAsyncTask extends SelfBindedAsyncTask<MeasureConfiguration, Void, Void> {

		public SaveMeasureConfigurationAsyncTask(Context context) {
			super(context);
		}

		@Override
		protected Void doInBackgroundManaged(MeasureConfiguration... params) throws Throwable {
			HistoryService historyService = manager.getBusinessService(HistoryService.class);
			historyService.setMeasureConfiguration(measureHistoryType, params[0]);
			return null;
		}

		@Override
		protected void doPostExecuteWithResult(Void result) {
			super.doPostExecuteWithResult(result);
			// The panel closes only on success. After an error it stays open with the user's
			// choices intact.
			closeRunnable.run();
		}

		@Override
		protected void doPostExecuteWithError(Throwable ex) {
			super.doPostExecuteWithError(ex);
			showErrorDialog(getContext());
		}

	}

	/**
	 * Change the selected display mode
	 * 
	 * @param newItem
	 */
	@Override
	public void onSelectionChange(ComparisonModeEnum newItem) {
		// Example: COMPARISON enables only the compare view, REFERENCE enables only the
		// reference-period view, and every other mode disables both.
		switch (newItem) {
			case COMPARISON:
				setEnabledReferencePeriodView(false);
				setEnabledCompareView(true);
				break;
			case REFERENCE:
				setEnabledReferencePeriodView(true);
				setEnabledCompareView(false);
				break;
			default:
				setEnabledReferencePeriodView(false);
				setEnabledCompareView(false);
				break;
		}
	}

	/**
	 * Refresh data and load the measure configuration
	 */
	public void refresh() {
		// The compare view is given the device and items service before the load starts, because
		// the load's result is later applied to it through initSelection.
		measureSettingsCompareView.setMeasureDataObject(measureDevice);
		measureSettingsCompareView.init(itemsService, measureHistoryType);
		this.loadMeasureConfigurationAsyncTask.execute();
	}

	/**
	 * Enable or disable the comparison view
	 */
	private void setEnabledCompareView(boolean enabled) {
		measureSettingsCompareView.setEnabled(enabled);
	}

	/**
	 * Enable or disable the reference period view
	 */
	private void setEnabledReferencePeriodView(boolean enabled) {
		measureSettingsReferencePeriodView.setEnabled(enabled);
	}

	/**
	 * Recovery of {@link MeasureConfiguration} of view (synchronous)
	 * 
	 * @return the configuration, or null when not connected
	 */
	private MeasureConfiguration getMeasureConfiguration(Manager manager) {
		// Returns null only when HistoryService reports NotConnectedException. Any other exception
		// propagates to the task's doPostExecuteWithError.
		MeasureConfiguration measureConfiguration = null;
		HistoryService historyService = manager.getBusinessService(HistoryService.class);
		try {
			measureConfiguration = historyService.getMeasureConfiguration(measureHistoryType, measureDevice);
		} catch (NotConnectedException e) {
			Log.w(TAG, "NotConnected exception ignored", e);
		}
		return measureConfiguration;
	}

	/**
	 * Set the Runnable to the close button
	 */
	public void setCloseRunnable(Runnable closeRunnable) {
		this.closeRunnable = closeRunnable;
	}

	/**
	 * Build MeasureConfiguration
	 * 
	 * @param device
	 * @param measureHistoryType
	 * @return the configuration built from the view selection
	 */
	private MeasureConfiguration buildNewConfiguration(Device device, MeasureHistoryType measureHistoryType) {
		// Builds the configuration in three passes. Fields are first copied from the child views.
		// The reference-period mode then sets referenceType, slidingDayType and sometimes
		// slidingDays. Finally, in REFERENCE display mode, slidingDays and alignDays are
		// overridden with fixed values.
		MeasureConfiguration measureConfiguration = new MeasureConfiguration();
		measureConfiguration.mode = measureSettingsDisplayModeAdapter.getSelectedItem();
		measureConfiguration.comparisonDevice1 = measureSettingsCompareView.getComparisonDevice1();
		measureConfiguration.comparisonDevice2 = measureSettingsCompareView.getComparisonDevice2();
		// The id comes from the device metadata entry keyed by this history type's metadata id.
		// Integer.parseInt throws NumberFormatException if that entry is absent or not a decimal
		// integer, and this runs inside the Apply click handler.
		measureConfiguration.id = Integer.parseInt(device.metadata.get(measureHistoryType.metadata.id));
		// This is the default, computed by CalendarUtils.dayDiff between the custom date and now.
		// It survives only for the CUSTOM, FIXED_DATE and NONE period modes, and the REFERENCE
		// adjustment below can still replace it.
		int slidingDays = CalendarUtils.dayDiff(measureSettingsReferencePeriodView.getCustomDate(), Calendar.getInstance());
		measureConfiguration.slidingDays = slidingDays;

		MeasureSettingsReferencePeriodMode periodMode = measureSettingsReferencePeriodView.getReferencePeriodMode();
		// DAY, WEEK, MONTH and YEAR replace slidingDays with the enum's numberOfDay. Any mode not
		// listed leaves referenceType and slidingDayType unset.
		switch (periodMode) {
			case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_CUSTOM:
				measureConfiguration.referenceType = ReferenceTypeEnum.SLIDING;
				measureConfiguration.slidingDayType = SlidingDayTypeEnum.CUSTOM;
				break;
			case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_YEAR:
				measureConfiguration.referenceType = ReferenceTypeEnum.SLIDING;
				measureConfiguration.slidingDayType = SlidingDayTypeEnum.YEAR;
				measureConfiguration.slidingDays = SlidingDayTypeEnum.YEAR.numberOfDay;
				break;
			case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_MONTH:
				measureConfiguration.referenceType = ReferenceTypeEnum.SLIDING;
				measureConfiguration.slidingDayType = SlidingDayTypeEnum.MONTH;
				measureConfiguration.slidingDays = SlidingDayTypeEnum.MONTH.numberOfDay;
				break;
			case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_WEEK:
				measureConfiguration.referenceType = ReferenceTypeEnum.SLIDING;
				measureConfiguration.slidingDayType = SlidingDayTypeEnum.WEEK;
				measureConfiguration.slidingDays = SlidingDayTypeEnum.WEEK.numberOfDay;
				break;
			case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_DAY:
				measureConfiguration.referenceType = ReferenceTypeEnum.SLIDING;
				measureConfiguration.slidingDayType = SlidingDayTypeEnum.DAY;
				measureConfiguration.slidingDays = SlidingDayTypeEnum.DAY.numberOfDay;
				break;
			case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_FIXED_DATE:
				measureConfiguration.referenceType = ReferenceTypeEnum.FIXED;
				measureConfiguration.slidingDayType = SlidingDayTypeEnum.CUSTOM;
				break;
			case MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_NONE:
				measureConfiguration.referenceType = ReferenceTypeEnum.NONE;
				measureConfiguration.slidingDayType = SlidingDayTypeEnum.CUSTOM;
				break;
			default:
				break;
		}

		// The fixed date and alignment flag are copied whatever the period mode, so FIXED and NONE
		// configurations still carry them.
		measureConfiguration.fixedDate = measureSettingsReferencePeriodView.getFixedDate();
		measureConfiguration.alignDays = measureSettingsReferencePeriodView.getAlignDays();

		// adjust sliding days and alignDays
		if (measureConfiguration.mode == ComparisonModeEnum.REFERENCE) {
			if (measureConfiguration.referenceType == ReferenceTypeEnum.SLIDING) {
				switch (measureConfiguration.slidingDayType) {
					case DAY:
						measureConfiguration.slidingDays = 1;
						measureConfiguration.alignDays = false;
						break;
					case WEEK:
						measureConfiguration.slidingDays = 7;
						measureConfiguration.alignDays = true;
						break;
					case MONTH:
						measureConfiguration.slidingDays = 28;
						measureConfiguration.alignDays = true;
						break;
					case YEAR:
						measureConfiguration.slidingDays = 364;
						measureConfiguration.alignDays = true;
						break;
					default:
						// Nothing to do
						break;
				}
			} else if (measureConfiguration.referenceType == ReferenceTypeEnum.FIXED) {
				// A fixed-date reference always saves CUSTOM, a seven-day span and no alignment,
				// ignoring the earlier switch and the view's alignDays.
				measureConfiguration.slidingDayType = SlidingDayTypeEnum.CUSTOM;
				measureConfiguration.slidingDays = 7;
				measureConfiguration.alignDays = false;
			}
		}
		return measureConfiguration;
	}

	/**
	 * Wraps the save task so RetryableAsyncTask can create a new SaveMeasureConfigurationAsyncTask
	 * through instanciateTask.
	 */
	private class RetryableSaveMeasureConfigurationAsyncTask extends RetryableAsyncTask<MeasureConfiguration, SaveMeasureConfigurationAsyncTask> {

		@Override
		protected SaveMeasureConfigurationAsyncTask instanciateTask(MeasureConfiguration... params) {
			return new SaveMeasureConfigurationAsyncTask(getContext());
		}

	}

	/**
	 * Wraps the load task in the same way, so each refresh goes through instanciateTask to get a
	 * LoadMeasureConfigurationAsyncTask.
	 */
	private class RetryableLoadMeasureConfigurationAsyncTask extends RetryableAsyncTask<Void, LoadMeasureConfigurationAsyncTask> {

		@Override
		protected LoadMeasureConfigurationAsyncTask instanciateTask(Void... params) {
			return new LoadMeasureConfigurationAsyncTask(getContext());
		}

	}
}
