package com.welvera.android.domovea.tablet.ui.smartphone.energy;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.energy.EnergyService;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureZoomMode;
import com.welvera.android.domovea.tablet.ui.common.measure.Period;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergyLoadingCancelledException;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergyLoadingCanceller;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.GatheringEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.GatheringEnergyTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.view.EnergyPeriodAdapter;
import com.welvera.android.domovea.tablet.ui.common.multienergy.view.EnergySynthesisPeriodView;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.ShowLoadingAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.view.CommandImagesButtons;
import com.welvera.android.domovea.tablet.ui.common.support.view.DropDownList;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Fragment dedicated to the energy regroupement display
 */
public class EnergySynthesisContentFragment extends
		EnergySynthesisFragment implements DropDownList.Listener<MeasureZoomMode> {

	/**
	 * Energy type argument key
	 */
	private static final String ENERGY_TYPE_ARG = "energytypeargument";
	/**
	 * TAG
	 */
	private static final String TAG = EnergySynthesisContentFragment.class
			.getSimpleName();
	/**
	 * GROUP argument key
	 */
	private static final String GROUP_KEY = "group";

	/**
	 * {@link CommandImagesButtons} displaying the categories of energy to display
	 */
	private CommandImagesButtons segmentedControl;
	/**
	 * Exchange button
	 */
	private ImageButton switchDisplayMode;
	/**
	 * {@link Group} to display energy
	 */
	private Group group;
	/**
	 * Subpart for each energy the sum of gatherings
	 */
	private MultiEnergyAdapter.EnergyCellHolder gatheringHeaderCellHolder;
	/**
	 * Top layout for the adapter to set the gathering {@link MultiEnergySynthesis}
	 */
	private FrameLayout gatheringHeaderCellViewLayout;
	/**
	 * Subpart for each energy the sum of usages
	 */
	private MultiEnergyAdapter.EnergyCellHolder usageHeaderCellHolder;
	/**
	 * Top layout for the adapter to set the usage {@link MultiEnergySynthesis}
	 */
	private FrameLayout usageHeaderCellViewLayout;
	/**
	 * Category of energy currently displayed
	 */
	private MultiEnergySynthesis.EnergyTypeEnum currentEnergyType;
	/**
	 * Adapter for the list view {@link #energyList}
	 */
	private MultiEnergyAdapter mEnergyAdapter;
	/**
	 * Period selector (With spinner)
	 */
	private EnergySynthesisPeriodView periodSelector;
	/**
	 * Visual list displaying the energy
	 */
	private ListView energyList;
	/**
	 * Whether usages (otherwise gatherings) are displayed
	 */
	public boolean isUsageDisplayed = true;
	/**
	 * Usage synthesis for each category of energy (It's possible that we don't have right for a category and it won't be displayed, so make sure that the categories displayed is the same for gathering and usage)
	 */
	private HashMap<MultiEnergySynthesis.EnergyTypeEnum, GatheringEnergySynthesis> usages = null;
	/**
	 * Gathering synthesis for each category of energy (It's possible that we don't have right for a category and it won't be displayed, so make sure that the categories displayed is the same for gathering and usage)
	 */
	private HashMap<MultiEnergySynthesis.EnergyTypeEnum, GatheringEnergySynthesis> gatherings = null;
	/**
	 * Last loading task
	 */
	private RetryableLoadEnergyRegroupSynthesisTask retryableLoadEnergyRegroupSynthesisTask;
	/**
	 * Service providing the synchronise server time of the domoveaserver
	 */
	private ServerTimeService serverTimeService;
	/**
	 * Bottom layout for the adapter to set the total {@link MultiEnergySynthesis}
	 */
	private FrameLayout footerCellViewLayout;
	/**
	 * Subpart for each energy the sum of total
	 */
	private MultiEnergyAdapter.EnergyCellHolder footerCellHolder;

	/**
	 * Constructor
	 */
	public EnergySynthesisContentFragment() {
		// The loading task is created once per fragment and reused by every load, so it is never
		// null in onDestroy or when a period is selected.
		retryableLoadEnergyRegroupSynthesisTask = new RetryableLoadEnergyRegroupSynthesisTask();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		retryableLoadEnergyRegroupSynthesisTask.clean();
	}

    /**
     * Static constructor needing arguments.
     * It will load the given category : {@link #ENERGY_TYPE_ARG}
     * for the given group {@link #group}
     *
     * @param _energyType
     *            Category of energy displayed by this fragment
     * @param group
     *            {@link Group} to display the energy of
     * @return The new instance of the Fragment  {@link EnergySynthesisContentFragment}
     */
    public static EnergySynthesisContentFragment newInstance(final MultiEnergySynthesis.EnergyTypeEnum _energyType, final Group group) {
		EnergySynthesisContentFragment newFragment = new EnergySynthesisContentFragment();

		Bundle args = new Bundle();
		args.putParcelable(ENERGY_TYPE_ARG, _energyType);
		args.putParcelable(GROUP_KEY, group);

		newFragment.setArguments(args);
		return newFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Bundle args = getArguments();

		// A Group argument is mandatory; the energy type argument is optional and falls back to
		// ELECTRIC in onCreateView.
		if (args == null || !args.containsKey(GROUP_KEY)) {
			throw new IllegalStateException(
					"EnergySynthesisRegroupementFragment need a Group");
		}

		this.group = args.getParcelable(GROUP_KEY);
	}

	@Override
	protected void onManagerReady() {
		// Order matters: bindViewActions and bindListViewAdapter must run before defaultSettings,
		// which uses mEnergyAdapter. The load starts last, so its results find the adapter and the
		// segmented control ready.
		bindViewActions();

		bindListViewAdapter();

		// init state
		defaultSettings();

		// Stored in a field because onSelectionChange builds its periods from it.
		serverTimeService = manager
				.getBusinessService(ServerTimeService.class);

		final MeasureZoomMode zoomMode = getMeasureZoomModeFromPref(this.group.id);
		periodSelector.setSelectedItem(zoomMode);
		final Calendar calendar = serverTimeService.getCurrentServerTime();
		// The period is anchored on the server clock, not the device clock, using the zoom mode
		// last saved for this group.
		Period period = new Period(calendar, zoomMode);
		retryableLoadEnergyRegroupSynthesisTask.execute(period);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.smartphone_energy_synthesis_regroupement_fragment,
				container, false);

		segmentedControl = (CommandImagesButtons) view
				.findViewById(R.id.command_buttons);
		this.switchDisplayMode = (ImageButton) view
				.findViewById(R.id.switch_display_mode);

		this.gatheringHeaderCellViewLayout = (FrameLayout) view.findViewById(R.id.gathering_header_cell_layout);
		this.usageHeaderCellViewLayout = (FrameLayout) view.findViewById(R.id.usage_header_cell_layout);

		this.gatheringHeaderCellHolder = new MultiEnergyAdapter.EnergyCellHolder();
		this.usageHeaderCellHolder = new MultiEnergyAdapter.EnergyCellHolder();

		// Setup header

		EnergyCellsUtil.setCellHolder(this.gatheringHeaderCellHolder, this.gatheringHeaderCellViewLayout);
		EnergyCellsUtil.setCellHolder(this.usageHeaderCellHolder, this.usageHeaderCellViewLayout);


		// Setup footer

		this.footerCellViewLayout = (FrameLayout) view.findViewById(R.id.footerPart);
		this.footerCellHolder = new MultiEnergyAdapter.EnergyCellHolder();
		EnergyCellsUtil.setCellHolder(this.footerCellHolder, this.footerCellViewLayout);


		this.periodSelector = (EnergySynthesisPeriodView) view
				.findViewById(R.id.period_selector);

		this.periodSelector.setDropdownAdapter(new EnergyPeriodAdapter(
				getActivity().getBaseContext(), MeasureZoomMode.getListInDisplayOrder(true)));


		this.periodSelector.setListener(this);

		this.energyList = (ListView) view
				.findViewById(R.id.multi_energy_list);

		final Bundle args = getArguments();

		// Read here rather than in onCreate, so currentEnergyType is set before onManagerReady
		// binds the segment actions.
		if (args != null && args.containsKey(ENERGY_TYPE_ARG)) {
			this.currentEnergyType = args.getParcelable(ENERGY_TYPE_ARG);
		} else {
			this.currentEnergyType = MultiEnergySynthesis.EnergyTypeEnum.ELECTRIC;
		}

		return view;
	}

	/**
	 * Setup the initial state of the activity
	 */
	private void defaultSettings() {
		this.segmentedControl.setDefaultSelectedButtonIndex(0);

		// Display mode 1 is the value reloadAdapterDatas uses for gatherings. The first reload
		// after a load replaces it according to isUsageDisplayed, which starts true.
		mEnergyAdapter.setDisplayMode(1);

		this.mEnergyAdapter.setDefaultDisplayedEnergy(MultiEnergySynthesis.EnergyTypeEnum.ELECTRIC);
	}

	/**
	 * Step for binding the adapter to the list view
	 */
	private void bindListViewAdapter() {

		this.mEnergyAdapter = new MultiEnergyAdapter(getActivity().getBaseContext(), null, this.energyList);

		mEnergyAdapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				super.onChanged();
				// Both headers receive the same global synthesis; reloadAdapterDatas keeps only
				// the one matching the current mode visible.
				usageHeaderCellHolder.setEnergySynthesis(mEnergyAdapter.getGlobalEnergySynthesis());
				gatheringHeaderCellHolder.setEnergySynthesis(mEnergyAdapter.getGlobalEnergySynthesis());

				// The total footer appears only in gathering mode and only when there is more than
				// one row to add up.
				if(mEnergyAdapter.getCount() > 1 && !isUsageDisplayed) {
					footerCellViewLayout.setVisibility(View.VISIBLE);
					footerCellHolder.setEnergySynthesis(mEnergyAdapter.getTotalEnergySynthesis());
				} else {
					footerCellViewLayout.setVisibility(View.GONE);
				}

			}

			@Override
			public void onInvalidated() {
				super.onInvalidated();
			}
		});
	}

	/**
	 * Step for binding the actions on views
	 */
	private void bindViewActions() {

		// implementing the action for each button in the segmentedControl

		if (group.hasElectricDevicesWithMeasure()) {
			segmentedControl.setSegmentedAction1(new Runnable() {
				@Override
				public void run() {
					currentEnergyType = MultiEnergySynthesis.EnergyTypeEnum.ELECTRIC;
					reloadAdapterDatas(isUsageDisplayed, currentEnergyType);
					checkDataAndDisplayMode();
					updateSwitchPart();
				}

			});
		}
		if (group.hasWaterDevicesWithMeasure()) {
			segmentedControl.setSegmentedAction2(new Runnable() {
				@Override
				public void run() {
					currentEnergyType = MultiEnergySynthesis.EnergyTypeEnum.WATER;
					reloadAdapterDatas(isUsageDisplayed, currentEnergyType);
					checkDataAndDisplayMode();
					updateSwitchPart();
				}

			});
		}

		if (group.hasGasDevicesWithMeasure()) {
			segmentedControl.setSegmentedAction3(new Runnable() {
				@Override
				public void run() {
					currentEnergyType = MultiEnergySynthesis.EnergyTypeEnum.GAS;
					reloadAdapterDatas(isUsageDisplayed, currentEnergyType);
					checkDataAndDisplayMode();
					updateSwitchPart();
				}

			});
		}

		// Called again after every segment change to replace the click listener. The listener
		// reads the current fields at click time.
		updateSwitchPart();
	}

	private void updateSwitchPart() {

		switchDisplayMode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Switch usage/gathering
				// Nothing to switch until a load has delivered its result
				if (usages == null || gatherings == null) {
					return;
				}
				// Detect which mode is selected
				int mode = (isUsageDisplayed) ? 1 : 0;
				// tells the menu whether switching is impossible (usages or gatherings without data)
				EnergyDisplayModeMenuFragment energyMenuFragment = EnergyDisplayModeMenuFragment.newInstance(mode,!((usages.get(currentEnergyType) != null && usages.get(currentEnergyType).getData() != null
						&& !usages.get(currentEnergyType).getData().isEmpty()) && (gatherings.get(currentEnergyType) != null
						&& gatherings.get(currentEnergyType).getData() != null && !gatherings.get(currentEnergyType).getData().isEmpty())));

				FragmentManager fragMan = getActivity().getSupportFragmentManager();
				FragmentTransaction transaction = fragMan.beginTransaction();
				transaction.add(R.id.energy_main_layout, energyMenuFragment, "EnergyFisplayModeMenuFragment");
				transaction.show(energyMenuFragment);
				transaction.commit();
				// block navigation while the menu is displayed
				((OnEnergyDisplayModeSelection)getActivity()).disableActionBar();
				// Runs the commit at once, so the menu is attached before the click handler
				// returns.
				fragMan.executePendingTransactions();
			}
		});
	}

	/**
	 * Step testing the availability of the current datas (to prevent errors)
	 */
	public void checkDataAndDisplayMode() {

		//Check if we have data and if we are in gathering or usage mode, of we don't have any data for a category
		if (isUsageDisplayed && usages.get(currentEnergyType) != null && ( usages.get(currentEnergyType).getData() == null || usages.get(currentEnergyType).getData().isEmpty()))
		{
			this.switchToGatherings();
		} else  if (!isUsageDisplayed && gatherings.get(currentEnergyType) != null && ( gatherings.get(currentEnergyType).getData() == null || gatherings.get(currentEnergyType).getData().isEmpty()))
		{
			this.switchToUsages();
		}
	}

	/**
	 * Method to implement to receive the spinner change events
	 */
	public void onSelectionChange(MeasureZoomMode item) {

		MeasureZoomMode zoomMode = item;
		// Each selection restarts the load from the current server time. The new zoom mode is
		// saved for the group after the load is started.
		Calendar calendar = this.serverTimeService.getCurrentServerTime();
		Period period = new Period(calendar, zoomMode);

		retryableLoadEnergyRegroupSynthesisTask.execute(period);

		this.storeMeasureZoomModePref(this.group.id, zoomMode);
	}

	/**
	 * Step setting the adapter datas
	 *
	 * @param displayUsage
	 * 			Is the segmented controller in "usage" mode (or "gathering")
	 * @param energyTypeEnum
	 */
	public void reloadAdapterDatas(final boolean displayUsage,
								   final MultiEnergySynthesis.EnergyTypeEnum energyTypeEnum) {
		GatheringEnergySynthesis dataForAdapter = null;

		this.usageHeaderCellViewLayout.setVisibility(View.GONE);
		this.gatheringHeaderCellViewLayout.setVisibility(View.GONE);

		// Only the header that matches the chosen mode stays visible.
		if (displayUsage) {
			dataForAdapter = usages.get(energyTypeEnum);
			this.usageHeaderCellViewLayout.setVisibility(View.VISIBLE);
		} else {
			dataForAdapter = gatherings.get(energyTypeEnum);
			this.gatheringHeaderCellViewLayout.setVisibility(View.VISIBLE);
		}

		int displayMode = 0;

		if (!displayUsage) {
			displayMode = 1;
		}

		// The energy type and data are set before notifyDataSetChanged, which triggers the
		// observer that refreshes the headers and the footer.
		this.mEnergyAdapter.switchEnergyDisplayed(energyTypeEnum);

		mEnergyAdapter.setDisplayMode(displayMode);
		mEnergyAdapter.setCurrentGatheringEnergySynthesis(dataForAdapter);
		mEnergyAdapter.notifyDataSetChanged();

	}

	/**
	 * Step setting the adapter datas
	 */
	private void switchToUsages() {
		this.isUsageDisplayed = true;
		reloadAdapterDatas(this.isUsageDisplayed, this.currentEnergyType);
	}

	/**
	 * Step setting the adapter datas
	 */
	private void switchToGatherings() {
		this.isUsageDisplayed = false;
		reloadAdapterDatas(this.isUsageDisplayed, this.currentEnergyType);
	}

	/**
	 * Inverse the display mode (usage/gathering)
	 */
	public void toggleDisplayMode() {
		if (isUsageDisplayed) {
			switchToGatherings();
		} else {
			switchToUsages();
		}

	}

	/**
	 * Select and display the first layer with data per priority : electric, other water, gas
	 */
	private void selectFirstButtonWithData() {
		// Priority is electric, then water, then gas. A type counts if either map has an entry,
		// even an empty one. If none has an entry, the selection is left unchanged.
		if (this.usages.get(MultiEnergySynthesis.EnergyTypeEnum.ELECTRIC) != null
				|| this.gatherings.get(MultiEnergySynthesis.EnergyTypeEnum.ELECTRIC) != null) {

			this.segmentedControl
					.performSelectButton(MultiEnergySynthesis.EnergyTypeEnum.ELECTRIC.localEnergyTypeId);

		} else if (this.usages.get(MultiEnergySynthesis.EnergyTypeEnum.WATER) != null
				|| this.gatherings.get(MultiEnergySynthesis.EnergyTypeEnum.WATER) != null) {

			this.segmentedControl
					.performSelectButton(MultiEnergySynthesis.EnergyTypeEnum.WATER.localEnergyTypeId);

		} else if (this.usages.get(MultiEnergySynthesis.EnergyTypeEnum.GAS) != null
				|| this.gatherings.get(MultiEnergySynthesis.EnergyTypeEnum.GAS) != null) {

			this.segmentedControl
					.performSelectButton(MultiEnergySynthesis.EnergyTypeEnum.GAS.localEnergyTypeId);
		}
	}

	/**
	 * AsyncTask to load the complete {@link MultiEnergySynthesis} taking account of displaying nothing about the energy for a category if no data
	 */
	private class LoadEnergyRegroupSynthesisTask extends
			ShowLoadingAsyncTask<Period, Void, MultiEnergySynthesis> {

		/**
		 * {@link com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergyLoadingCanceller} used by the methods of load datas
		 */
		private EnergyLoadingCanceller canceller = new EnergyLoadingCanceller() {

			@Override
			public boolean isLoadingCancelled() {
				// Lets loadEnergySynthesisData see that this task was cancelled. It reports that
				// by throwing EnergyLoadingCancelledException.
				return isCancelled();
			}
		};

		@Override
		protected void doPostExecuteWithError(Throwable ex) {
			// A cancellation only logs at debug level and shows no error dialog.
			if (ex instanceof EnergyLoadingCancelledException) {
				Log.d(TAG, "Loading canceled");
			} else {
				super.doPostExecuteWithError(ex);
				showErrorDialog(ctx, R.string.error_key);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			handleLoadingDialog(ctx, true, false);

			// Hide the resources while loading
			makeLoadingInvisible();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected MultiEnergySynthesis doInBackgroundManaged(
				Period... params) throws Throwable {

			// The previous result, if any, is shown right away on the UI thread while the fresh
			// load runs.
			final MultiEnergySynthesis oldMultiEnergySynthesis = manager.getBusinessService(HistoryService.class).getLastEnergySynthesis();

			if (oldMultiEnergySynthesis != null) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						refreshViewWithResult(oldMultiEnergySynthesis);
					}
				});
			}

			final Period selectedPeriod = params[0];

			ItemsService itemsService = manager
					.getBusinessService(ItemsService.class);
			EnergyService energyService = manager
					.getBusinessService(EnergyService.class);
			HistoryService historyService = manager
					.getBusinessService(HistoryService.class);

			ServerTimeService serverTimeService = manager
					.getBusinessService(ServerTimeService.class);

			final MultiEnergySynthesis multiEnergySynthesis = MultiEnergySynthesis
					.getEmptyInstance(GatheringEnergyTypeEnum.REGOUP);

			// On NotConnectedException the partly filled synthesis is still cached and returned,
			// so the view shows whatever was loaded.
			try {
				multiEnergySynthesis.loadEnergySynthesisData(group,
						selectedPeriod, energyService, itemsService,
						historyService, serverTimeService, canceller);
			} catch (NotConnectedException e) {
				Log.e(TAG,
						"Not Connected Exception on LoadEnergySynthesisAsyncTask doInBackground");
			}

			// Cached so the next load can display it immediately.
			historyService.setLastEnergySynthesis(multiEnergySynthesis);

			return multiEnergySynthesis;
		}

		@Override
		protected void doPostExecuteWithResult(MultiEnergySynthesis mr) {
			super.doPostExecuteWithResult(mr);
			refreshViewWithResult(mr);
		}

		/**
		 * Step setting the view datas
		 *
		 * @param multiEnergySynthesis
		 * 			The {@link MultiEnergySynthesis} to display
		 */
		private void refreshViewWithResult(final MultiEnergySynthesis multiEnergySynthesis) {
			// Both maps are replaced together, so categories stay consistent between usage and
			// gathering.
			usages = multiEnergySynthesis
					.getUsageEnergyTypeEnumGatheringEnergySynthesisHashMap();
			gatherings = multiEnergySynthesis
					.getRegroupEnergyTypeEnumGatheingEnergySynthesisHashMap();


			// If the current type has no entry in either map, fall back to the first type that has
			// one.
			if (usages.get(currentEnergyType) == null
					&& gatherings.get(currentEnergyType) == null) {
				// We couldn't load the first layer of data, so we select an
				// other one

				selectFirstButtonWithData();

			} else {
				segmentedControl
						.setDefaultSelectedButtonIndex(currentEnergyType.localEnergyTypeId);
			}

			// Check if there is data in this category and switch of Gathering/usage display mode
			checkDataAndDisplayMode();

			// The maps are already replaced, but the adapter is not reloaded once the task is
			// cancelled.
			if(!isCancelled()) {
                reloadAdapterDatas(isUsageDisplayed, currentEnergyType);
            }
		}
	}

	/**
	 * An {@link RetryableAsyncTask} creating {@link LoadEnergyRegroupSynthesisTask} instances
	 */
	private class RetryableLoadEnergyRegroupSynthesisTask
			extends
			RetryableAsyncTask<Period, LoadEnergyRegroupSynthesisTask> {

		/**
		 * Builds a fresh LoadEnergyRegroupSynthesisTask for every run; the parameters are not used
		 * here.
		 */
		@Override
		protected LoadEnergyRegroupSynthesisTask instanciateTask(
				Period... params) {
			return new LoadEnergyRegroupSynthesisTask();
		}
	}
}
