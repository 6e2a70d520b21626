/*
 * Shows a full-screen popup with an energy synthesis for one group: it loads usage and gathering
 * summaries per energy type in the background, lists them in a drop-down and shows the selected
 * one in a child content fragment. The group and the starting energy type come from the fragment
 * arguments, and until a load finishes the lists hold empty placeholders, one per energy type.
 * Once the manager is ready, a timer reloads the data at once and then every ten minutes, using a
 * period built from the zoom mode stored for the group; a zoom change stores the new mode and
 * reloads. Each finished load rebuilds the sorted lists, picks the entry that matches the current
 * energy type and passes it to onSelectionChange, the same method that handles drop-down picks.
 * onPause stops the running load and the timer.
 */
package com.welvera.android.domovea.tablet.ui.tablet.energy.popup;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.energy.EnergyService;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureZoomMode;
import com.welvera.android.domovea.tablet.ui.common.measure.Period;
import com.welvera.android.domovea.tablet.ui.common.measure.view.MeasureChartZoomView;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergyLoadingCancelledException;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergyLoadingCanceller;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.GatheringEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.GatheringEnergyTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.utils.ZoomModeUtils;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.DialogDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.ShowLoadingAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.view.DropDownList;
import com.welvera.android.domovea.tablet.ui.tablet.energy.EnergyTabPrefHolder;
import com.welvera.android.domovea.tablet.ui.tablet.energy.IEnergySynthesisDelegate;
import com.welvera.android.domovea.tablet.ui.tablet.energy.popup.dropdown.EnergyDropDownAdapter;
import com.welvera.android.domovea.tablet.ui.tablet.energy.popup.dropdown.EnergyPopupDropDown;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens to the chart zoom view through onZoomChanged, to the drop-down through onSelectionChange
 * and to the display delegate through setUsageDisplay.
 */
public class EnergySynthesisPopupFragment extends DialogDomoveaFragment implements MeasureChartZoomView.Listener, IEnergySynthesisDelegate, DropDownList.Listener<GatheringEnergySynthesis> {

    private static final String TAG = EnergySynthesisPopupFragment.class.getSimpleName();

    /**
     * Argument keys written by newInstance and read back in onCreateView; both values are stored
     * as parcelables.
     */
    private static final String GROUP_ARG_KEY = "groupParcelable";
    private static final String ENERGYTYPE_ARG_KEY = "selectedEnergyType";
    /**
     * Prefix joined to a display key, so the usage-mode preference key is "energy_popup_prefs"
     * followed by "isUsageDisplayMode", stored per server id.
     */
    private static final String ENERGY_POPUP_PREFS = "energy_popup_prefs";
    private static final String isUsageDisplayKey = "isUsageDisplayMode";

    private TextView groupNameTextView;
    private EnergyPopupDropDown energyDropDown;
    private EnergyDropDownAdapter energyAdapter;
    	
    private FrameLayout energyContentTab;
    /**
     * Child fragment currently in energy_content_tab; displaySynthesisFragment removes it before
     * adding the next one.
     */
    private Fragment oldFragment;

    private Group currentGroup;
    /**
     * Energy type on display: it starts from the argument, doPostExecuteWithResult reads it to
     * choose the entry to select, and onSelectionChange overwrites it from the unit of the picked
     * entry.
     */
    private MultiEnergySynthesis.EnergyTypeEnum energyTypeEnum;

    private MeasureChartZoomView chartZoomView;

    /**
     * Created once with the fragment; the actual loading task is obtained through instanciateTask.
     */
    private RetryableLoadEnergyAsyncTask loadEnergyAsyncTask = new RetryableLoadEnergyAsyncTask();
    /**
     * Replaced in onManagerReady, because a cancelled java.util.Timer throws IllegalStateException
     * when asked to schedule again.
     */
    private Timer refreshDataTimer = new Timer();
    /**
     * 10 × 60 × 1000 = 600000 ms between two reloads.
     */
    private final int refreshDelay = 10 * 60 * 1000; // 10 minutes

    /**
     * Null until the first load finishes; getCurrentUsages and getCurrentGatherings return null
     * while a map is null or empty.
     */
    private HashMap<MultiEnergySynthesis.EnergyTypeEnum, GatheringEnergySynthesis> usageHashByEnergyType;
    private HashMap<MultiEnergySynthesis.EnergyTypeEnum, GatheringEnergySynthesis> regroupHashByEnergyType;
    /**
     * Both lists start as placeholders from fillSynthesisData, and each load clears and refills
     * them in energy-type order; the usage list is the drop-down's model.
     */
    private List<GatheringEnergySynthesis> usageEnergySynthesisData;
    private List<GatheringEnergySynthesis> regroupementEnergySynthesisData;
    private ArrayList<MultiEnergySynthesis.EnergyTypeEnum> energyTypeData;

    /**
     * Stores the group and the energy type as arguments, which onCreateView requires.
     */
    public static EnergySynthesisPopupFragment newInstance(Group currentGroup, MultiEnergySynthesis.EnergyTypeEnum energyTypeEnum) {
        EnergySynthesisPopupFragment result = new EnergySynthesisPopupFragment();

        Bundle args = new Bundle();
        args.putParcelable(GROUP_ARG_KEY, currentGroup);
        args.putParcelable(ENERGYTYPE_ARG_KEY, energyTypeEnum);
        result.setArguments(args);

        return result;
    }

    public EnergySynthesisPopupFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setStyle(STYLE_NO_TITLE, getTheme());
        final View result = inflater.inflate(R.layout.tablet_energy_popup_fragment, null);

        RelativeLayout relativeLayout = (RelativeLayout) result.findViewById(R.id.relative_main_layout) ;

        chartZoomView = (MeasureChartZoomView) result.findViewById(R.id.popup_measure_zoom);
        chartZoomView.setListener(this);
        chartZoomView.setRootLayout(relativeLayout) ;

        groupNameTextView = (TextView) result.findViewById(R.id.group_name);
        energyDropDown = (EnergyPopupDropDown) result.findViewById(R.id.energy_drop_down);
        energyContentTab = (FrameLayout) result.findViewById(R.id.energy_content_tab);

        // Creates the placeholder lists; the adapter on the next lines is given
        // usageEnergySynthesisData, so the list must exist first.
        fillSynthesisData();

        energyAdapter = new EnergyDropDownAdapter(getActivity().getBaseContext(), usageEnergySynthesisData, EnergyDropDownAdapter.DisplayMode.USAGE);
        energyDropDown.setDropdownAdapter(energyAdapter);
        energyDropDown.setListener(this);

        Bundle bundle = getArguments();
        // Arguments are expected to come from newInstance; without them the group and the energy
        // type are unknown, so view creation stops here.
        if (null == bundle) {
			throw new IllegalStateException("Unknow state without bundle");
        }

        currentGroup = bundle.getParcelable(GROUP_ARG_KEY);
        energyTypeEnum = bundle.getParcelable(ENERGYTYPE_ARG_KEY);

        // The group read from the arguments is dereferenced directly, so the group argument must
        // be non-null.
        groupNameTextView.setText(currentGroup.objectName);

        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //TODO: add test to change view for big screen
        final View backgroundView = view.findViewById(R.id.background_view);
        // Calling findViewById on backgroundView with its own id returns backgroundView itself, so
        // tapping that view outside the content closes the popup.
        backgroundView.findViewById(R.id.background_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == backgroundView) {
                    dismiss();
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The root is an empty placeholder; DialogFragment later puts the view from onCreateView
        // in as the dialog content.
        RelativeLayout root = new RelativeLayout(getActivity());
        final Dialog d = new Dialog(getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);

        //transparent background
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A transparent window at full width and height lets the inflated layout, background_view
        // included, cover the whole screen.
        d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        return d;
    }

    @Override
    public void onPause() {
        // Stops the load in progress and the periodic refresh while paused; onManagerReady creates
        // a new timer when the fragment becomes active again. purge removes the cancelled tasks
        // from the timer queue.
        loadEnergyAsyncTask.clean();

        refreshDataTimer.cancel();
        refreshDataTimer.purge();

        super.onPause();
    }

    @Override
    protected void onManagerReady() {
        // periodically refresh data
        final Handler handler = new Handler();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        //TODO is it necessary to check if manager is ready ???
                        // refresh the chart's data
                        Period period = new Period(Calendar.getInstance(), ZoomModeUtils.getMeasureZoomMode(ctx, currentGroup.id));

                        //update period label
                        chartZoomView.changeMode(period);

                        // load new datas
                        loadEnergyAsyncTask.execute(period);
                    }
                });
            }
        };
        // Cancelling first means repeated onManagerReady calls leave only one active timer, and a
        // new Timer is needed because a cancelled one cannot schedule.
        refreshDataTimer.cancel();
        refreshDataTimer = new Timer();
        // Initial delay 0 runs the first load immediately, then every refreshDelay ms.
        refreshDataTimer.schedule(doAsynchronousTask, 0, refreshDelay); //execute in every 10 minutes
    }

    //Change the measure data on zoom changes
    @Override
    public void onZoomChanged(MeasureZoomMode zoomMode) {
        //save the new mode to future
        ZoomModeUtils.setMeasureZoomMode(ctx, currentGroup.id, zoomMode);

        Period period = new Period(Calendar.getInstance(), ZoomModeUtils.getMeasureZoomMode(ctx, currentGroup.id));

        //update period label
        chartZoomView.changeMode(period);

        // load new datas
        loadEnergyAsyncTask.execute(period);
    }

    /**
     * RetryableAsyncTask gets its task from instanciateTask; a new LoadEnergySynthesisAsyncTask is
     * returned on each call and the period parameters are not used.
     */
    private class RetryableLoadEnergyAsyncTask extends RetryableAsyncTask<Period, LoadEnergySynthesisAsyncTask> {

        @Override
        protected LoadEnergySynthesisAsyncTask instanciateTask(Period... params) {
            return new LoadEnergySynthesisAsyncTask();
        }

    }

    // load Energy for current group
    protected class LoadEnergySynthesisAsyncTask extends ShowLoadingAsyncTask<Period, Void, MultiEnergySynthesis> {

        /**
         * Lets the energy loading code check this task's isCancelled() through isLoadingCancelled
         * while it runs.
         */
        private EnergyLoadingCanceller canceller = new EnergyLoadingCanceller() {
            @Override
            public boolean isLoadingCancelled() {
                return isCancelled();
            }
        };

        @Override
        protected void doPostExecuteWithError(Throwable e) {
            // TODO: think where to show error to user
            if (e instanceof EnergyLoadingCancelledException) {
                Log.d(TAG, "Loading canceled");
            } else {
                super.doPostExecuteWithError(e);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            handleLoadingDialog(getActivity(), true, false);
            makeLoadingInvisible();
        }

        @Override
        protected MultiEnergySynthesis doInBackgroundManaged(Period... params) throws Throwable {
            // Only the first period is read; both callers execute the task with exactly one
            // period.
            Period param = params[0];

            ItemsService itemsService = manager.getBusinessService(ItemsService.class);
            EnergyService energyService = manager.getBusinessService(EnergyService.class);
            HistoryService historyService = manager.getBusinessService(HistoryService.class);
            ServerTimeService serverTimeService = manager.getBusinessService(ServerTimeService.class);

            // open real usage for now (TODO: replace with a drop down )

            MultiEnergySynthesis multiEnergySynthesis = MultiEnergySynthesis.getEmptyInstance(GatheringEnergyTypeEnum.USAGES);

            try {
                multiEnergySynthesis.loadEnergySynthesisData(currentGroup, param, energyService, itemsService, historyService, serverTimeService, canceller);
            } catch (NotConnectedException e) {
                Log.e(TAG, "Not Connected Exception on LoadEnergySynthesisAsyncTask doInBackground");
                throw e;
            }

            return multiEnergySynthesis;

        }

        @Override
        protected void doPostExecuteWithResult(MultiEnergySynthesis multiEnergySynthesis) {
            super.doPostExecuteWithResult(multiEnergySynthesis);

            // Drops the placeholders or the previous results, so the lists hold only this load's
            // entries.
            usageEnergySynthesisData.clear();
            regroupementEnergySynthesisData.clear();
            energyTypeData.clear();
            // get our data by energyType
            usageHashByEnergyType = multiEnergySynthesis.getUsageEnergyTypeEnumGatheringEnergySynthesisHashMap();
            regroupHashByEnergyType = multiEnergySynthesis.getRegroupEnergyTypeEnumGatheingEnergySynthesisHashMap();

            // take the energy types from the larger map
            int usageEnergyTypeSize = usageHashByEnergyType.size();
            int regroupEnergyTypeSize = regroupHashByEnergyType.size();
            if (usageEnergyTypeSize > regroupEnergyTypeSize) {
                // The loop variable shadows the field energyTypeEnum, so the field is left
                // unchanged here.
                for (MultiEnergySynthesis.EnergyTypeEnum energyTypeEnum : usageHashByEnergyType.keySet()) {
                    // Adding at index size() appends to the end.
                    energyTypeData.add(energyTypeData.size(), energyTypeEnum);
                }
            } else {
                for (MultiEnergySynthesis.EnergyTypeEnum energyTypeEnum : regroupHashByEnergyType.keySet()) {
                    energyTypeData.add(energyTypeData.size(), energyTypeEnum);
                }
            }

            // we need to order the gathering by type
            Collections.sort(energyTypeData, new Comparator<MultiEnergySynthesis.EnergyTypeEnum>() {
                @Override
                public int compare(MultiEnergySynthesis.EnergyTypeEnum o1, MultiEnergySynthesis.EnergyTypeEnum o2) {
                int result = 0;

                if (o1.localEnergyTypeId < o2.localEnergyTypeId) {
                    result = -1;
                } else if (o1.localEnergyTypeId > o2.localEnergyTypeId){
                    result = 1;
                }

                return result;
                }
            });

            ArrayList<MultiEnergySynthesis.EnergyTypeEnum> energyTypes = new ArrayList<MultiEnergySynthesis.EnergyTypeEnum>();
            HashMap<MultiEnergySynthesis.EnergyTypeEnum, EnergySynthesis> energyTypesGlobal = new HashMap<MultiEnergySynthesis.EnergyTypeEnum, EnergySynthesis>();
            for (MultiEnergySynthesis.EnergyTypeEnum energyTypeEnum : energyTypeData) {
                energyTypes.add(energyTypeEnum);

                // Each list receives only the types present in its own map, so the usage and
                // regroup lists can differ in length and positions do not line up between them.
                if (usageHashByEnergyType.containsKey(energyTypeEnum)) {
                    GatheringEnergySynthesis usageGathering = usageHashByEnergyType.get(energyTypeEnum);
                    usageEnergySynthesisData.add(usageGathering);
                    energyTypesGlobal.put(energyTypeEnum, usageGathering.getGlobal());
                }

                if (regroupHashByEnergyType.containsKey(energyTypeEnum)) {
                    GatheringEnergySynthesis regroupementGathering = regroupHashByEnergyType.get(energyTypeEnum);
                    regroupementEnergySynthesisData.add(regroupementGathering);
                }

            }

            // The first sorted usage entry is the fallback choice; the usage list must hold at
            // least one entry here, or get(0) throws IndexOutOfBoundsException.
            GatheringEnergySynthesis result = usageEnergySynthesisData.get(0);
            for (GatheringEnergySynthesis energySynthesis : usageEnergySynthesisData) {
                // energyTypeEnum here is the field. The first entry whose global consumption unit
                // matches it is selected: Wh for ELECTRIC, litres for WATER, gas cubic metres for
                // GAS. Example: field WATER and list [electric in Wh, water in L] gives the second
                // entry.
                if ((energySynthesis.getGlobal().getConsumption().getUnit() == UnitEnum.WATT_HOUR) && (energyTypeEnum == MultiEnergySynthesis.EnergyTypeEnum.ELECTRIC) ) {
                    result = energySynthesis;
                    break;
                } else if ((energySynthesis.getGlobal().getConsumption().getUnit() == UnitEnum.LITER) && (energyTypeEnum == MultiEnergySynthesis.EnergyTypeEnum.WATER)) {
                    result = energySynthesis;
                    break;
                } else if ((energySynthesis.getGlobal().getConsumption().getUnit() == UnitEnum.GAS_CUBIC_METER) && (energyTypeEnum == MultiEnergySynthesis.EnergyTypeEnum.GAS)) {
                    result = energySynthesis;
                    break;
                }
            }

            // After setting the model and the selection, onSelectionChange is called directly, so
            // the content fragment is rebuilt after every load and not only on user picks.
            energyAdapter.setModel(usageEnergySynthesisData);
            energyDropDown.setSelectedItem(result);
            onSelectionChange(result);
        }
    }

    /**
     * For each EnergyTypeEnum value in declaration order, adds one empty usage entry and one empty
     * regroup entry, each taken from a new empty instance, so the drop-down has content before the
     * first load.
     */
    private void fillSynthesisData() {
        usageEnergySynthesisData = new ArrayList<GatheringEnergySynthesis>();
        regroupementEnergySynthesisData = new ArrayList<GatheringEnergySynthesis>();

        energyTypeData = new ArrayList<MultiEnergySynthesis.EnergyTypeEnum>();

        GatheringEnergyTypeEnum usageGathering = GatheringEnergyTypeEnum.USAGES;
        GatheringEnergyTypeEnum regroupementGathering = GatheringEnergyTypeEnum.REGOUP;

        for (MultiEnergySynthesis.EnergyTypeEnum energyTypeEnum : MultiEnergySynthesis.EnergyTypeEnum.values()) {
            GatheringEnergySynthesis usage = MultiEnergySynthesis.getEmptyInstance(usageGathering).getGatheringEnergySynthesisByEnergyType(energyTypeEnum);
            GatheringEnergySynthesis regroupement = MultiEnergySynthesis.getEmptyInstance(regroupementGathering).getGatheringEnergySynthesisByEnergyType(energyTypeEnum);

            usageEnergySynthesisData.add(usage);
            regroupementEnergySynthesisData.add(regroupement);
            energyTypeData.add(energyTypeEnum);
        }


    }

    /**
     * Removes the previous child fragment and adds the new one to energy_content_tab in a single
     * transaction. commit only schedules the change, but oldFragment is updated at once so the
     * next call removes this fragment.
     */
    private void displaySynthesisFragment(Fragment newFragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // remove old fragment
        if (oldFragment != null) {
            transaction.remove(oldFragment);
        }
        // add new fragment
        transaction.add(R.id.energy_content_tab, newFragment);
        transaction.commit();
        oldFragment = newFragment;
    }

    @Override
    public void setUsageDisplay(int idTab, boolean displayUsage) {
        // change content
        EnergyDropDownAdapter newAdapter = new EnergyDropDownAdapter(getActivity(), usageEnergySynthesisData,
                (displayUsage == true) ? EnergyDropDownAdapter.DisplayMode.USAGE : EnergyDropDownAdapter.DisplayMode.GATHERING);

        energyDropDown.setDropdownAdapter(newAdapter);

        storeIsUsageDisplayMode(displayUsage);
    }

    /**
     * Usage mode is the default when nothing is stored.
     */
    private boolean getIsUsageDisplayMode() {
        return getStoredModeDisplayFor(isUsageDisplayKey, true);
    }

    private void storeIsUsageDisplayMode(boolean displayMode) {
        setStoredModeDisplayFor(isUsageDisplayKey, displayMode);
    }

    /**
     * With no current house this returns true whatever defaultValue is; otherwise the prefixed key
     * is looked up for the house id.
     */
    private boolean getStoredModeDisplayFor(String prefKey, boolean defaultValue){
        Server currentServer =  ServicesContext.getInstance().currentHouse;

        if (currentServer != null){
            return EnergyTabPrefHolder.getDisplayMode(ENERGY_POPUP_PREFS+prefKey, currentServer.id, defaultValue);
        }
       return true;
    }

    /**
     * With no current house nothing is stored.
     */
    private void setStoredModeDisplayFor(String prefKey, boolean value){
        Server currentServer =  ServicesContext.getInstance().currentHouse;

        if (currentServer != null){
            EnergyTabPrefHolder.setDisplayMode(ENERGY_POPUP_PREFS+prefKey, currentServer.id, value);
        }
    }

    @Override
    public void onSelectionChange(GatheringEnergySynthesis selectedEnergySynthesis) {

        // The energy type comes from the unit of the picked entry's global consumption, not from
        // its position in the list: Wh gives ELECTRIC, litres WATER, gas cubic metres GAS; any
        // other unit throws IllegalStateException.
        switch (selectedEnergySynthesis.getGlobal().getConsumption().getUnit()) {
            case WATT_HOUR:
                energyTypeEnum = MultiEnergySynthesis.EnergyTypeEnum.ELECTRIC;
                break;
            case LITER:
                energyTypeEnum = MultiEnergySynthesis.EnergyTypeEnum.WATER;
                break;
            case GAS_CUBIC_METER:
                energyTypeEnum = MultiEnergySynthesis.EnergyTypeEnum.GAS;
                break;
            default:
                throw new IllegalStateException("unknow unit, no energytype matching");
        }

        // check if usage or not is display mode
        boolean displayUsage = true;

        if (selectedEnergySynthesis != null) {
            // Usage mode is used only when the stored preference allows it and the usage gathering
            // for this type has non-empty data. Without a usage entry for this energy type, the
            // gathering mode is used.
            displayUsage = (getIsUsageDisplayMode() && (getCurrentUsages() != null) &&
                    ((usageHashByEnergyType.get(energyTypeEnum).getData() != null) &&
                    (!usageHashByEnergyType.get(energyTypeEnum).getData().isEmpty())) ? true : false);
        }

        GatheringEnergySynthesis usageGatheringEnergySynthesis;
        GatheringEnergySynthesis regroupGatheringEnergySynthesis;

        // setUsageDisplay also stores displayUsage, so the value computed above becomes the stored
        // preference read by the next selection; for example, a type with empty usage data stores
        // false.
        setUsageDisplay(0, displayUsage);

        usageGatheringEnergySynthesis = getCurrentUsages();
        // Before the first load ends there is no usage map: the picked placeholder stands in.
        if (usageGatheringEnergySynthesis == null) {
            usageGatheringEnergySynthesis = selectedEnergySynthesis;
        }
        // Null before the first load, or when the regroup map has no entry for this type; it is
        // passed on unchanged.
        regroupGatheringEnergySynthesis = getCurrentGatherings();

        // clear and change dropdown content (to display or not the gatherings
        EnergyDropDownAdapter newAdapter = new EnergyDropDownAdapter(getActivity(), usageEnergySynthesisData,
                (displayUsage == true) ? EnergyDropDownAdapter.DisplayMode.USAGE : EnergyDropDownAdapter.DisplayMode.GATHERING);

        energyDropDown.setDropdownAdapter(newAdapter);

        // display fragment
        displaySynthesisFragment(EnergyPopupContentFragment.newInstance(displayUsage, energyTypeEnum,
                usageGatheringEnergySynthesis, regroupGatheringEnergySynthesis));
    }

    /**
     * Returns null before the first load or when the usage map is empty; otherwise the map lookup
     * for the current type, which is null if the type is absent.
     */
    private GatheringEnergySynthesis getCurrentUsages() {
        GatheringEnergySynthesis result = null;
        // get the usage for the current energy type
        if (usageHashByEnergyType != null && usageHashByEnergyType.size() > 0) {
            result =  usageHashByEnergyType.get(energyTypeEnum);
        }
        return result;
    }

    /**
     * Same lookup as getCurrentUsages, done on the regroup map.
     */
    private GatheringEnergySynthesis getCurrentGatherings() {
        GatheringEnergySynthesis result = null;
        // get the gathering for the current energy type
        if (regroupHashByEnergyType != null && regroupHashByEnergyType.size() > 0) {
            result =  regroupHashByEnergyType.get(energyTypeEnum);
        }
        return result;
    }

}
