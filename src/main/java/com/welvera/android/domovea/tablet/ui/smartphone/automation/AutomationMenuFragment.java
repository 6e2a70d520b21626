/*
 * Popup menu for one day of the automation timeline with Cancel, Sequences and a button that
 * activates or deactivates all of the day's steps at once. The day, the step ids and whether all
 * steps are inactive travel as fragment arguments from newInstance and are read back in
 * onActivityCreated. The toggle button gets its listener only in onManagerReady, which uses the
 * button found in onActivityCreated, so that step must run first. Every button closes the popup by
 * removing the fragment and re-enabling the host's action bar.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.automation;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.ui.common.support.activity.DomoveaActionBarActivity;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.smartphone.sequences.SequencesActivity;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Automation menu
 *
 * Rows :
 * - Cancel
 * - Sequences
 * - Activate/Deactivate all
 */
public class AutomationMenuFragment extends BindedDomoveaFragment {

    private static final String TAG = AutomationMenuFragment.class.getSimpleName();
    
    /**
     * Set from the "Day" argument in onActivityCreated; only the time in milliseconds is carried
     * over, not the original calendar's time zone.
     */
    private Calendar day;
    private ArrayList<Integer> stepIdList = new ArrayList<Integer>();
    /**
     * True when every step of the day is off; the toggle then turns them all on, otherwise it
     * turns them all off.
     */
    private boolean isAllInactive;

    public static AutomationMenuFragment newInstance(final Calendar day,
            ArrayList<Integer> stepIdList, boolean isAllInactive) {
        AutomationMenuFragment fragment = new AutomationMenuFragment();
        Bundle args = new Bundle();

        args.putBoolean("IsAllInactive", isAllInactive);
        // The Calendar travels as milliseconds, which a Bundle stores directly as a long.
        args.putLong("Day", day.getTimeInMillis());
        args.putIntegerArrayList("StepIdList", stepIdList);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onManagerReady() {
        // Activate/Deactivate all butons
        activateAllDayButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The guard skips the service call for a missing or empty id list, as
                            // on a day with zero steps, where the button is also hidden.
                            if (day != null && stepIdList != null && !stepIdList.isEmpty()) {
                                TimeProgramService timeProgramService =
                                        manager.getBusinessService(TimeProgramService.class);

                                // The new state is the inverse of isAllInactive: when all steps
                                // are inactive it passes true and activates every listed step.
                                timeProgramService.setStepRules(day, stepIdList,
                                        !isAllInactive);
                            }
                        } catch (NotConnectedException e) {
                            // Ignore exception
                            Log.w(TAG, "NotConnected exception ignored", e);
                        }
                    }
                });
                thread.start();

                // The popup closes at once, without waiting for the background write to finish.
                closePopup();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_automation_automationmenufragment, null);
    }

    private Button activateAllDayButton;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle b = this.getArguments();
        // Rebuilt from the stored milliseconds in the device's default time zone.
        day = Calendar.getInstance();
        day.setTimeInMillis(b.getLong("Day"));
        stepIdList = b.getIntegerArrayList("StepIdList");
        isAllInactive = b.getBoolean("IsAllInactive");

        Button cancelButton = (Button) getView().findViewById(R.id.cancel_button);
        Button sequencesButton = (Button) getView().findViewById(R.id.sequence_button);
        activateAllDayButton = (Button) getView().findViewById(R.id.activate_all_day_button);

        // Activate all day only when there is at least one step
        if (stepIdList.size() > 0) {
            // For example, with two steps that are both off the button reads activate; if any step
            // is on it shows the derogate label.
            activateAllDayButton.setVisibility(View.VISIBLE);
            activateAllDayButton.setText(
                    isAllInactive ? R.string.time_program_activate_all_day_key
                            : R.string.time_program_derogate_all_day_key);
        } else {
            // With zero steps the button is taken out of the layout entirely.
            activateAllDayButton.setVisibility(View.GONE);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closePopup();
            }
        });
        sequencesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closePopup();
                intentHelper.goToActivity(SequencesActivity.class);
            }
        });
    }

    /**
     * Close the popup 
     */
    private void closePopup() {
        // The fragment removes itself through the activity's fragment manager, and the action bar
        // is re-enabled on every exit path.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.remove(this);
        transaction.commit();

        ((DomoveaActionBarActivity) getActivity()).enableActionBar();
    }
}
