/*
 * Shows up to three energy-type tabs with a period dropdown and keeps their figures refreshed from
 * the server. onManagerReady first builds placeholder data from empty syntheses and wires the
 * views. It then starts a timer that posts loadData to the UI thread right away and every ten
 * minutes. Each load runs a retryable task that shows the last cached synthesis, loads a new one
 * and rebuilds three parallel per-tab lists. processArguments then opens the content fragment of
 * the stored tab. The selected tab and each tab's usage/regroup display mode are stored per
 * current house.
 */
package com.welvera.android.domovea.tablet.ui.tablet.energy;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.energy.EnergyService;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureZoomMode;
import com.welvera.android.domovea.tablet.ui.common.measure.Period;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergyLoadingCancelledException;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergyLoadingCanceller;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.GatheringEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.GatheringEnergyTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.utils.ZoomModeUtils;
import com.welvera.android.domovea.tablet.ui.common.multienergy.view.EnergyPeriodAdapter;
import com.welvera.android.domovea.tablet.ui.common.multienergy.view.EnergySynthesisPeriodView;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.ShowLoadingAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.view.DropDownList;
import com.welvera.android.domovea.tablet.ui.tablet.energy.contenttabs.EnergySynthesisTabContentFragment;
import com.welvera.android.domovea.tablet.ui.tablet.energy.tab.ButtonTabview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EnergyTabFragment
    extends BindedDomoveaFragment
    implements IEnergySynthesisDelegate, DropDownList.Listener
{
    private final static String TAG = EnergyTabFragment.class.getSimpleName();
    
    /**
     * Index of the selected tab (0 to 2). The global layout listener reads it to highlight the
     * matching button on the background view.
     */
    private int selectedTaIndex;
    private LinearLayout mainLayout;
    private ButtonTabview tab1, tab2, tab3;
    /**
     * Holds tab1, tab2 and tab3 in that order, so a tab's position here is the same index used in
     * the three data lists below.
     */
    private List<ButtonTabview> tabs;
    CustomBackgroundView backgroundView;
    private FrameLayout contentTab;
    private Fragment oldFragment;
    private EnergySynthesisPeriodView periodSelector;
    /**
     * Kept parallel to energyTypeData: entry i of each list describes tab i.
     */
    private List<GatheringEnergySynthesis> usageEnergySynthesisData,regroupementEnergySynthesisData;
    private List<MultiEnergySynthesis.EnergyTypeEnum> energyTypeData;
    private static final String ARG_KEY_SELECTED_ENERGY = "selectedEnergyType";
    /**
     * Energy type passed to newInstance and read in onCreateView. When set, each successful
     * refresh makes its tab the stored selection.
     */
    private MultiEnergySynthesis.EnergyTypeEnum bundleEnergyType = null;
    
    /**
     * Set by initViewFromSynthesis from the number of loaded types, and pushed to the background
     * view on every layout pass.
     */
    private boolean isBgViewtab1Enabled = false;
    private boolean isBgViewtab2Enabled = false;
    private boolean isBgViewtab3Enabled = false;
    
    /**
     * Per-tab display mode handed to the content fragment when a tab is clicked. True means the
     * usage view. A refresh sets it to false when that tab has no usage data.
     */
    private Boolean tab1_isDisplayModeUsage = true;
    private Boolean tab2_isDisplayModeUsage = true;
    private Boolean tab3_isDisplayModeUsage = true;
    
    private ServerTimeService serverTimeService;
    private Integer defaultGroupId;
    private Timer refreshDataTimer = new Timer();
    /**
     * 1000 * 60 * 10 = 600000 ms between timer-driven reloads.
     */
    private final int refreshDelay = 1000 * 60 * 10;// 10 minutes
    
    /**
     * Preference keys for each tab's display mode. They are stored per house id through
     * EnergyTabPrefHolder.
     */
    private static final String tab1ModePref = "tab1ModPref";
    private static final String tab2ModePref = "tab2ModPref";
    private static final String tab3ModePref = "tab3ModPref";
    
    /**
     * The type goes into the arguments bundle as a parcelable, so onCreateView can read it back
     * under the same key.
     */
    public static EnergyTabFragment newInstance(MultiEnergySynthesis.EnergyTypeEnum energyTypeEnum) {
        EnergyTabFragment fragment = new EnergyTabFragment();
        Bundle args = new Bundle();
        
        args.putParcelable(ARG_KEY_SELECTED_ENERGY, energyTypeEnum);
        fragment.setArguments(args);
        
        return fragment;
    }
    
    /**
     * Drops any pending load and stops the periodic timer before the fragment goes away.
     */
    @Override
    public void onDestroy()
    {
        retryableLoadEnergyAsyncTask.clean();
        refreshDataTimer.cancel();
        refreshDataTimer.purge();
        super.onDestroy();
    }
    
    /**
     * Stops reloading while paused. The timer is only recreated in onManagerReady, so periodic
     * refresh resumes only when that runs again. purge discards the cancelled timer tasks.
     */
    @Override
    public void onPause()
    {
        retryableLoadEnergyAsyncTask.clean();
        refreshDataTimer.cancel();
        refreshDataTimer.purge();
        super.onPause();
    }
    
    /**
     * Builds the placeholder UI, then starts periodic loading. initView uses views found in
     * onCreateView, so that must have run first. A NotConnectedException leaves defaultGroupId
     * null and is only logged.
     */
    @Override
    protected void onManagerReady()
    {
        initView(getActivity().getBaseContext(), null, null);
        serverTimeService = manager.getBusinessService(ServerTimeService.class);
        try
        {
            defaultGroupId = manager.getBusinessService(SettingsService.class).getDefaultGroupId();
        } catch (NotConnectedException e)
        {
            Log.e(TAG, "Not connected", e);
        }
        // The Handler is bound to the looper of the thread running this method. The TimerTask runs
        // on the Timer's own thread, so it posts loadData back here, because loadData touches
        // views.
        final Handler handler = new Handler();
        TimerTask timerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                handler.post(new Runnable()
                {
                    public void run()
                    {
                        loadData();
                    }
                });
            }
        };
        
        // A cancelled timer cannot schedule again, so each manager-ready gets a new one.
        refreshDataTimer.cancel();
        refreshDataTimer = new Timer();
        // A delay of 0 makes the first load start at once; later loads follow every refreshDelay.
        refreshDataTimer.schedule(timerTask, 0, refreshDelay);
    }
    
    /**
     * Reads the zoom mode stored for the default group, which is the one onSelectionChange saves.
     * The dropdown therefore shows the same choice on every timer reload. It then builds a Period
     * around the current server time and starts the retryable load.
     */
    private void loadData()
    {
        MeasureZoomMode zoomMode = ZoomModeUtils.getMeasureZoomMode(ctx, defaultGroupId);
        periodSelector.setSelectedItem(zoomMode);
        Calendar calendar = serverTimeService.getCurrentServerTime();
        Period period = new Period(calendar, zoomMode);
        retryableLoadEnergyAsyncTask.execute(period);
    }
    
    /**
     * Only inflates the layout and looks up views and the bundle argument. Data filling and
     * listener wiring wait for onManagerReady.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.tablet_energy_main_layout, null);
        
        mainLayout = (LinearLayout)view.findViewById(R.id.mainLayout);
        
        tabs = new ArrayList<ButtonTabview>();
        
        tab1 = (ButtonTabview)view.findViewById(R.id.domoveaTab1);
        tabs.add(tab1);
        tab2 = (ButtonTabview)view.findViewById(R.id.domoveaTab2);
        tabs.add(tab2);
        tab3 = (ButtonTabview)view.findViewById(R.id.domoveaTab3);
        tabs.add(tab3);
        
        contentTab = (FrameLayout)view.findViewById(R.id.tabContent);
        
        backgroundView = (CustomBackgroundView)view.findViewById(R.id.custombackground);
        
        periodSelector = (EnergySynthesisPeriodView)view.findViewById(R.id.period_selector);
        
        if (getArguments() != null)
        {
            bundleEnergyType = getArguments().getParcelable(ARG_KEY_SELECTED_ENERGY);
        }
        
        return view;
    }
    
    /**
     * Order matters. The data lists must exist before tab states are set. bindActions ends in
     * processArguments, which opens a content fragment from those lists. The layout observer then
     * uses the enable flags set just before.
     */
    private void initView(final Context context, AttributeSet attrs, Bundle savedInstance)
    {
        fillSynthesisData();
        initViewFromSynthesis();
        bindActions();
        addTreeObserver();
    }
    
    /**
     * Hides the period selector, background and content when no energy type is known. It enables a
     * tab slot only when a type exists for its index. Example: with 2 types, tabs 1 and 2 are
     * enabled, and tab 3's synthesis is cleared and its flag set false.
     */
    private void initViewFromSynthesis()
    {
        if (energyTypeData.size() == 0)
        {
            tab1.setEnergySynthesis(null, null);
            isBgViewtab1Enabled = false;
            tab2.setEnergySynthesis(null, null);
            isBgViewtab2Enabled = false;
            tab3.setEnergySynthesis(null, null);
            isBgViewtab3Enabled = false;
            
            periodSelector.setVisibility(View.INVISIBLE);
            backgroundView.setVisibility(View.INVISIBLE);
            contentTab.setVisibility(View.INVISIBLE);
            
        }
        else
        {
            periodSelector.setVisibility(View.VISIBLE);
            backgroundView.setVisibility(View.VISIBLE);
            contentTab.setVisibility(View.VISIBLE);
            
        }
        
        if (energyTypeData.size() > 0)
        {
            isBgViewtab1Enabled = true;
        }
        else
        {
            tab1.setEnergySynthesis(null, null);
            isBgViewtab1Enabled = false;
        }
        if (energyTypeData.size() > 1)
        {
            isBgViewtab2Enabled = true;
        }
        else
        {
            tab2.setEnergySynthesis(null, null);
            isBgViewtab2Enabled = false;
        }
        if (energyTypeData.size() > 2)
        {
            isBgViewtab3Enabled = true;
        }
        else
        {
            tab3.setEnergySynthesis(null, null);
            isBgViewtab3Enabled = false;
        }
    }
    
    @Override
    public void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
    }
    
    /**
     * The listener is never removed, so it fires on each global layout pass. Each pass clears and
     * re-adds the three button rectangles and the content rectangle, so the background view
     * follows the current view positions. It then applies the enable flags and highlights
     * selectedTaIndex. Other index values leave the highlight unchanged.
     */
    private void addTreeObserver()
    {
        ViewTreeObserver vto = mainLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)contentTab.getLayoutParams();
                int top = lp.leftMargin;
                backgroundView.clearButtons();
                backgroundView.setTabContentSize(contentTab.getTop(),
                    contentTab.getLeft(),
                    contentTab.getWidth(),
                    contentTab.getHeight());
                backgroundView.addButton(tab1.getTop(), tab1.getLeft(), tab1.getWidth(), tab1.getHeight());
                backgroundView.addButton(tab2.getTop(), tab2.getLeft(), tab2.getWidth(), tab2.getHeight());
                backgroundView.addButton(tab3.getTop(), tab3.getLeft(), tab3.getWidth(), tab3.getHeight());
                backgroundView.setButton1Enabled(isBgViewtab1Enabled);
                backgroundView.setButton2Enabled(isBgViewtab2Enabled);
                backgroundView.setButton3Enabled(isBgViewtab3Enabled);
                
                switch (selectedTaIndex)
                {
                    case 0:
                        backgroundView.selectFirstTab();
                        break;
                    case 1:
                        backgroundView.selectSecondTab();
                        break;
                    case 2:
                        backgroundView.selectThirdTab();
                        break;
                    default:
                        break;
                }
            }
        });
    }
    
    /**
     * Wires each tab to open its own content fragment. It then opens the initially selected tab
     * through processArguments and connects the period dropdown to onSelectionChange.
     */
    private void bindActions()
    {
        
        for (int i = 0; i < tabs.size(); i++)
        {
            ButtonTabview b = tabs.get(i);
            
            // Copied into a final local so each anonymous listener keeps its own tab index.
            final int finalI = i;
            b.setOnClickListener(new View.OnClickListener()
            {
                
                @Override
                public void onClick(View v)
                {
                    // Picks the clicked tab's own display-mode field through the nested
                    // conditional. It indexes the three lists with the tab position, so the lists
                    // must hold at least finalI + 1 entries.
                    displayFragment(EnergySynthesisTabContentFragment.newInstance(finalI == 0 ? tab1_isDisplayModeUsage : (finalI == 1 ? tab2_isDisplayModeUsage : tab3_isDisplayModeUsage),
                        finalI,
                        energyTypeData.get(finalI),
                        usageEnergySynthesisData.get(finalI),
                        regroupementEnergySynthesisData.get(finalI)));
                    selectTab(finalI);
                    selectedTaIndex = finalI;
                    // Storing the index lets processArguments reopen this tab after the next data
                    // refresh.
                    storeSelectedTabPref(selectedTaIndex);
                    if (backgroundView != null)
                    {
                        backgroundView.invalidate();
                    }
                }
            });
        }
        processArguments();
        
        periodSelector.setDropdownAdapter(new EnergyPeriodAdapter(getActivity().getBaseContext(),
            MeasureZoomMode.getListInDisplayOrder(true)));
        periodSelector.setListener(this);
    }
    
    /**
     * Builds the initial lists from empty USAGES and REGOUP syntheses. It walks every
     * EnergyTypeEnum value and keeps a type only when either of its gatherings has a non-null
     * global value. The three lists therefore grow together and stay index-aligned.
     */
    private void fillSynthesisData()
    {
        
        usageEnergySynthesisData = new ArrayList<GatheringEnergySynthesis>();
        regroupementEnergySynthesisData = new ArrayList<GatheringEnergySynthesis>();
        energyTypeData = new ArrayList<MultiEnergySynthesis.EnergyTypeEnum>();
        
        final GatheringEnergyTypeEnum usageGathering = GatheringEnergyTypeEnum.USAGES;
        final GatheringEnergyTypeEnum regroupementGathering = GatheringEnergyTypeEnum.REGOUP;
        
        for (MultiEnergySynthesis.EnergyTypeEnum energyTypeEnum : MultiEnergySynthesis.EnergyTypeEnum.values())
        {
            GatheringEnergySynthesis _usageGathering =
                MultiEnergySynthesis.getEmptyInstance(usageGathering)
                    .getGatheringEnergySynthesisByEnergyType(energyTypeEnum);
            GatheringEnergySynthesis _regroupementGathering =
                MultiEnergySynthesis
                    .getEmptyInstance(regroupementGathering)
                    .getGatheringEnergySynthesisByEnergyType(energyTypeEnum);
            if ((_usageGathering.getGlobal() != null) || (_regroupementGathering.getGlobal() != null))
            {
                usageEnergySynthesisData.add(_usageGathering);
                regroupementEnergySynthesisData.add(_regroupementGathering);
                energyTypeData.add(energyTypeEnum);
            }
        }
    }
    
    /**
     * Clears the selected state on all tabs before setting it on one, so exactly one tab shows as
     * selected.
     */
    private void selectTab(int tabIndex)
    {
        for (ButtonTabview b : tabs)
        {
            b.setTabSelected(false);
        }
        tabs.get(tabIndex).setTabSelected(true);
    }
    
    /**
     * Opens the content fragment for the stored tab. It clamps the stored index to the last loaded
     * type. Example: stored 2 with only 2 types becomes 1, and 1 is written back. A gathering list
     * shorter than the index gives null for that fragment argument.
     */
    private void processArguments()
    {
        int selectedTab = getStoredTabPref();
        
        if (selectedTab >= energyTypeData.size())
        {
            selectedTab = energyTypeData.size() - 1;
            storeSelectedTabPref(selectedTab);
        }
        
        selectedTaIndex = selectedTab;
        GatheringEnergySynthesis usageGatheringEnergySynthesis;
        GatheringEnergySynthesis regroupGatheringEnergySynthesis;
        if (usageEnergySynthesisData.size() > selectedTab)
        {
            usageGatheringEnergySynthesis = usageEnergySynthesisData.get(selectedTab);
        }
        else
        {
            usageGatheringEnergySynthesis = null;
        }
        if (regroupementEnergySynthesisData.size() > selectedTab)
        {
            regroupGatheringEnergySynthesis = regroupementEnergySynthesisData.get(selectedTab);
        }
        else
        {
            regroupGatheringEnergySynthesis = null;
        }
        
        // Starts from tab 1's stored mode, then replaces it with the selected tab's stored mode.
        // This reads preferences, not the tabN_isDisplayModeUsage fields.
        boolean displayUsage = getStoredModeDisplayFor(tab1ModePref);
        if (selectedTab == 0)
        {
            displayUsage = getStoredModeDisplayFor(tab1ModePref);
        }
        else if (selectedTab == 1)
        {
            displayUsage = getStoredModeDisplayFor(tab2ModePref);
        }
        else if (selectedTab == 2)
        {
            displayUsage = getStoredModeDisplayFor(tab3ModePref);
        }
        displayFragment(EnergySynthesisTabContentFragment.newInstance(displayUsage,
            selectedTab,
            energyTypeData.get(selectedTab),
            usageGatheringEnergySynthesis,
            regroupGatheringEnergySynthesis));
        selectTab(selectedTab);
        
        selectedTaIndex = selectedTab;
    }
    
    /**
     * Stored per current house id; nothing is stored when there is no current house.
     */
    private void storeSelectedTabPref(int selectedTab)
    {
        Server currentHouse = ServicesContext.getInstance().currentHouse;
        if (currentHouse != null)
        {
            EnergyTabPrefHolder.setSelectedTab(currentHouse.id, selectedTab);
        }
    }
    
    /**
     * Falls back to tab 0 when there is no current house or nothing is stored for it.
     */
    private int getStoredTabPref()
    {
        Server currentHouse = ServicesContext.getInstance().currentHouse;
        int selectedTab = 0;
        if (currentHouse != null)
        {
            selectedTab = EnergyTabPrefHolder.getSelectedTab(currentHouse.id, 0);
        }
        return selectedTab;
    }
    
    /**
     * Removes the previously shown content fragment in the same transaction that adds the new one,
     * so tabContent holds one content child at a time. commit schedules the change rather than
     * applying it immediately.
     */
    private void displayFragment(Fragment fragment)
    {
        android.support.v4.app.FragmentManager childManager = getChildFragmentManager();
        FragmentTransaction transaction = childManager.beginTransaction();
        if (oldFragment != null)
        {
            transaction.remove(oldFragment);
        }
        transaction.add(R.id.tabContent, fragment);
        transaction.commit();
        oldFragment = fragment;
    }
    
    /**
     * Saves the chosen zoom mode for the default group before loading. This means later timer
     * reloads in loadData keep using it rather than going back to the old mode.
     */
    @Override
    public void onSelectionChange(Object item)
    {
        MeasureZoomMode zoomMode = (MeasureZoomMode)item;
        Calendar calendar = serverTimeService.getCurrentServerTime();
        Period period = new Period(calendar, zoomMode);
        ZoomModeUtils.setMeasureZoomMode(ctx, defaultGroupId, zoomMode);
        retryableLoadEnergyAsyncTask.execute(period);
    }
    
    /**
     * Loads a full multi-energy synthesis for one Period and rebuilds the tab data from it on the
     * UI thread.
     */
    protected class LoadEnergySynthesisAsyncTask
        extends ShowLoadingAsyncTask<Period, Void, MultiEnergySynthesis>
    {
        /**
         * Lets loadEnergySynthesisData poll whether this task was cancelled, so a long load can
         * stop early.
         */
        private EnergyLoadingCanceller canceller = new EnergyLoadingCanceller()
        {
            @Override
            public boolean isLoadingCancelled()
            {
                return LoadEnergySynthesisAsyncTask.this.isCancelled();
            }
        };
        
        /**
         * A cancelled load arrives as EnergyLoadingCancelledException and is only logged at debug
         * level. Other errors go to the base class handling.
         */
        @Override
        protected void doPostExecuteWithError(Throwable exception)
        {
            if (exception instanceof EnergyLoadingCancelledException)
            {
                Log.d(EnergyTabFragment.TAG, "Loading canceled");
            }
            else
            {
                super.doPostExecuteWithError(exception);
            }
        }
        
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            handleLoadingDialog(EnergyTabFragment.this.getActivity(), true, false);
            makeLoadingInvisible();
        }
        
        /**
         * Before loading, it posts the cached synthesis from the previous run to the UI thread, so
         * the tabs show the last values while the new data loads. It uses only params[0] and looks
         * up the default group again through SettingsService. It stores the result as the new
         * cached synthesis for the next run.
         */
        @Override
        protected MultiEnergySynthesis doInBackgroundManaged(Period... params)
            throws Throwable
        {
            final MultiEnergySynthesis oldMultiEnergySynthesis =
                EnergyTabFragment.this.manager.getBusinessService(HistoryService.class).getLastEnergySynthesis();
            if (oldMultiEnergySynthesis != null)
            { // it's not the first execution
                EnergyTabFragment.this.getActivity().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        refreshViewWithResult(oldMultiEnergySynthesis);
                    }
                });
            }
            Period selectedPeriod = params[0];
            
            ItemsService itemsService = EnergyTabFragment.this.manager.getBusinessService(ItemsService.class);
            EnergyService energyService = EnergyTabFragment.this.manager.getBusinessService(EnergyService.class);
            HistoryService historyService = EnergyTabFragment.this.manager.getBusinessService(HistoryService.class);
            SettingsService setttingsService = EnergyTabFragment.this.manager.getBusinessService(SettingsService.class);
            ServerTimeService serverTimeService = EnergyTabFragment.this.manager.getBusinessService(ServerTimeService.class);
            Group defaultGroup = (Group)itemsService.getDataObjectById(setttingsService.getDefaultGroupId());
            MultiEnergySynthesis multiEnergySynthesis =
                MultiEnergySynthesis.getEmptyInstance(GatheringEnergyTypeEnum.USAGES);
            multiEnergySynthesis.loadEnergySynthesisData(defaultGroup,
                selectedPeriod,
                energyService,
                itemsService,
                historyService,
                serverTimeService,
                canceller);
            historyService.setLastEnergySynthesis(multiEnergySynthesis);
            return multiEnergySynthesis;
        }
        
        @Override
        protected void doPostExecuteWithResult(MultiEnergySynthesis multiEnergySynthesis)
        {
            super.doPostExecuteWithResult(multiEnergySynthesis);
            refreshViewWithResult(multiEnergySynthesis);
        }
        
        /**
         * Rebuilds energyTypeData, usageEnergySynthesisData and regroupementEnergySynthesisData
         * from the result. It sets per-tab display modes and refreshes tab states. When the task
         * was not cancelled and some type exists, it reopens the selected tab and sets each tab's
         * label.
         */
        private void refreshViewWithResult(MultiEnergySynthesis multiEnergySynthesis)
        {
            usageEnergySynthesisData.clear();
            regroupementEnergySynthesisData.clear();
            energyTypeData.clear();
            
            HashMap<MultiEnergySynthesis.EnergyTypeEnum, GatheringEnergySynthesis> usageHashByEnergyType =
                multiEnergySynthesis.getUsageEnergyTypeEnumGatheringEnergySynthesisHashMap();
            HashMap<MultiEnergySynthesis.EnergyTypeEnum, GatheringEnergySynthesis> regroupHashByEnergyType =
                multiEnergySynthesis.getRegroupEnergyTypeEnumGatheingEnergySynthesisHashMap();
            for (MultiEnergySynthesis.EnergyTypeEnum energyTypeEnum : usageHashByEnergyType.keySet())
            {
                energyTypeData.add(energyTypeData.size(), energyTypeEnum);
            }
            // Sorts the types by localEnergyTypeId ascending, so the tab order does not depend on
            // HashMap key order. The comparison uses explicit less-than and greater-than checks
            // and returns -1, 1 or 0.
            Collections.sort(energyTypeData, new Comparator<MultiEnergySynthesis.EnergyTypeEnum>()
            {
                @Override
                public int compare(MultiEnergySynthesis.EnergyTypeEnum lhs, MultiEnergySynthesis.EnergyTypeEnum rhs)
                {
                    int result = 0;
                    if (lhs.localEnergyTypeId < rhs.localEnergyTypeId)
                    {
                        result = -1;
                    }
                    else if (lhs.localEnergyTypeId > rhs.localEnergyTypeId)
                    {
                        result = 1;
                    }
                    return result;
                }
            });
            
            for (MultiEnergySynthesis.EnergyTypeEnum energyTypeEnum : energyTypeData)
            {
                // Only usage-map keys are walked. A type missing from the regroup map adds an empty
                // gathering to regroupementEnergySynthesisData, so that list stays in step with
                // energyTypeData. processArguments checks sizes before indexing it.
                if (usageHashByEnergyType.containsKey(energyTypeEnum))
                {
                    GatheringEnergySynthesis _usageGathering = usageHashByEnergyType.get(energyTypeEnum);
                    usageEnergySynthesisData.add(_usageGathering);
                }
                if (regroupHashByEnergyType.containsKey(energyTypeEnum))
                {
                    GatheringEnergySynthesis _regroupementGathering = regroupHashByEnergyType.get(energyTypeEnum);
                    regroupementEnergySynthesisData.add(_regroupementGathering);
                }
                else
                {
                    regroupementEnergySynthesisData.add(new GatheringEnergySynthesis(GatheringEnergyTypeEnum.REGOUP));
                }
            }
            
            // A tab opens in usage mode only when its stored mode is usage and its usage gathering
            // has non-empty data. Example: stored usage but empty usage data for tab 2 sets
            // tab2_isDisplayModeUsage to false.
            if (energyTypeData.size() > 0)
            {
                tab1_isDisplayModeUsage =
                    getStoredModeDisplayFor(tab1ModePref) && (usageEnergySynthesisData.get(0).getData() != null)
                    && !usageEnergySynthesisData.get(0).getData().isEmpty();
            }
            if (energyTypeData.size() > 1)
            {
                tab2_isDisplayModeUsage =
                    getStoredModeDisplayFor(tab2ModePref) && (usageEnergySynthesisData.get(1).getData() != null)
                    && !usageEnergySynthesisData.get(1).getData().isEmpty();
            }
            if (energyTypeData.size() > 2)
            {
                tab3_isDisplayModeUsage =
                    getStoredModeDisplayFor(tab3ModePref) && (usageEnergySynthesisData.get(2).getData() != null)
                    && !usageEnergySynthesisData.get(2).getData().isEmpty();
            }
            
            selectedTaIndex = Math.min(selectedTaIndex, energyTypeData.size());
            
            // Recomputes visibility and the enable flags for the new type count before any tab is
            // reopened.
            initViewFromSynthesis();
            if (!isCancelled() && energyTypeData.size() != 0)
            {
                // Writes the requested type's index as the stored selection, which
                // processArguments then reads. Example: sorted types [A, B, C] with bundle type B
                // store 1, so the second tab opens.
                if (bundleEnergyType != null)
                {
                    int energyTypeIndexOnNewData = energyTypeData.indexOf(bundleEnergyType);
                    // The requested energy type may be absent from the loaded data
                    if (energyTypeIndexOnNewData >= 0)
                    {
                        storeSelectedTabPref(energyTypeIndexOnNewData);
                    }
                }
                
                processArguments();
                
                // Pushes each loaded type's global usage value into its tab button, in sorted
                // order.
                for (int index = 0; index < energyTypeData.size(); index++)
                {
                    tabs.get(index).setEnergySynthesis(usageEnergySynthesisData.get(index).getGlobal(),
                        energyTypeData.get(index));
                }
            }
            
        }
        
    }
    
    /**
     * Supplies a new LoadEnergySynthesisAsyncTask whenever the base class asks for one, since an
     * AsyncTask instance can run only once.
     */
    private class RetryableLoadEnergyAsyncTask
        extends RetryableAsyncTask<Period, LoadEnergySynthesisAsyncTask>
    {
        @Override
        protected LoadEnergySynthesisAsyncTask instanciateTask(Period... params)
        {
            return new LoadEnergySynthesisAsyncTask();
        }
    }
    
    /**
     * Created with the fragment, so onPause and onDestroy can call clean even before any load has
     * run.
     */
    private RetryableLoadEnergyAsyncTask retryableLoadEnergyAsyncTask = new RetryableLoadEnergyAsyncTask();
    
    /**
     * Called back with a tab index to change that tab's display mode. Indices 0 to 2 update the
     * field and its per-house preference; any other index is ignored.
     */
    @Override
    public void setUsageDisplay(int tabulation, boolean isUsageDisplay)
    {
        switch (tabulation)
        {
            case 0:
                tab1_isDisplayModeUsage = isUsageDisplay;
                setStoredModeDisplayFor(tab1ModePref, tab1_isDisplayModeUsage);
                break;
            case 1:
                tab2_isDisplayModeUsage = isUsageDisplay;
                setStoredModeDisplayFor(tab2ModePref, tab2_isDisplayModeUsage);
                break;
            case 2:
                tab3_isDisplayModeUsage = isUsageDisplay;
                setStoredModeDisplayFor(tab3ModePref, tab3_isDisplayModeUsage);
                break;
            default:
                break;
        }
    }
    
    /**
     * Defaults to usage display (true) when there is no current house or no stored value.
     */
    private boolean getStoredModeDisplayFor(String prefKey)
    {
        Server currentHouse = ServicesContext.getInstance().currentHouse;
        boolean usageDisplay = true;
        if (currentHouse != null)
        {
            usageDisplay = EnergyTabPrefHolder.getDisplayMode(prefKey, currentHouse.id, true);
        }
        return usageDisplay;
    }
    
    /**
     * Stores nothing when there is no current house, so the mode then falls back to the default on
     * the next read.
     */
    private void setStoredModeDisplayFor(String prefKey, boolean value)
    {
        Server currentHouse = ServicesContext.getInstance().currentHouse;
        if (currentHouse != null)
        {
            EnergyTabPrefHolder.setDisplayMode(prefKey, currentHouse.id, value);
        }
    }
}
