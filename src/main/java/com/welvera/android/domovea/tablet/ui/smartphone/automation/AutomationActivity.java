/*
 * Hosts the smartphone automation screen, switching one frame between a day timeline fragment and
 * a calendar fragment. The timeline is added once under the tag "TimelineFragment". The calendar
 * replaces it on the back stack. The switchFragment runnable is shared by the action-bar button,
 * the calendar fragment and the back key; it flips timelineVisible and swaps the frame so the
 * flag, the icon and the shown fragment stay in step. A tapped timeline step either opens
 * AutomationDetailActivity or has its rules written on a background thread. Once the manager is
 * ready, the activity listens to the time program service until onStop and passes changes to the
 * fragments it holds.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.automation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.services.timeprogram.UiTimeProgramListener;
import com.welvera.android.domovea.tablet.services.timeprogram.dto.StepDto;
import com.welvera.android.domovea.tablet.ui.common.automation.AutomationCalendarFragment;
import com.welvera.android.domovea.tablet.ui.common.automation.AutomationFragment;
import com.welvera.android.domovea.tablet.ui.common.automation.navigation.AutomationStepAction;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ImageButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

/**
 * Automation activity 
 */
public class AutomationActivity extends DomoveaSmartphoneActionBarActivity
        implements UiTimeProgramListener {

    /**
     * Log tag used when a connection failure is ignored.
     */
    private static final String TAG = AutomationActivity.class.getSimpleName();
    
    /**
     * True while the timeline is in the frame; it picks the action-bar icon and the direction
     * switchFragment takes next.
     */
    private boolean timelineVisible = true;
    private AutomationFragment fragment;
    private AutomationCalendarFragment calendarFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty back stack means no calendar was pushed, so a recreation with the calendar on
        // the stack starts with the flag false.
        timelineVisible = getSupportFragmentManager().getBackStackEntryCount() == 0;

        setContentView(R.layout.smartphone_automation_automationactivity);

        // Only a recreated activity can already hold the timeline in its fragment manager; a fresh
        // start always builds a new one.
        AutomationFragment restored = savedInstanceState == null ? null
                : (AutomationFragment) getSupportFragmentManager().findFragmentByTag("TimelineFragment");
        fragment = restored != null ? restored : AutomationFragment.newInstance(true);
        // A calendar fragment restored by the framework has no switch runnable yet, so it is wired
        // again here.
        if (!timelineVisible && getSupportFragmentManager().findFragmentById(R.id.frameLayout)
                instanceof AutomationCalendarFragment) {
            calendarFragment = (AutomationCalendarFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.frameLayout);
            calendarFragment.setSwitchFragmentRunnable(switchFragment);
        }
        fragment.setDerogateAction(new AutomationStepAction() {
            @Override
            public void run(final StepDto step) {
                // A step with more than one action, for example three, opens the detail screen;
                // with one or zero actions its ids are written at once with the step's active
                // value.
                if (step.stepActionDtoList.size() > 1) {
                    Intent intent = new Intent();

                    intent.setClass(AutomationActivity.this, AutomationDetailActivity.class);
                    // The detail screen requires all three extras, Calendar, StepMode and HourStr,
                    // and throws on start if any is missing.
                    intent.putExtra("Calendar", fragment.getDateTimeLine().getCalendarTarget());
                    intent.putExtra("StepMode", step.mode);
                    intent.putExtra("HourStr", step.hourStr);

                    startActivity(intent);
                } else {
                    // The service call runs on its own thread so the UI thread does not wait on
                    // it; a NotConnectedException is only logged, so the user sees no error.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            TimeProgramService timeProgramService =
                                    manager.getBusinessService(TimeProgramService.class);

                            try {
                                timeProgramService.setStepRules(
                                        fragment.getDateTimeLine().getCalendarTarget(),
                                        step.idList, step.active);
                            } catch (NotConnectedException e) {
                                Log.w(TAG, "NotConnected exception ignored", e);
                            }
                        }
                    });
                    thread.start();
                }
            }
        });

        // Adding it again after a restore would put a second timeline in the frame.
        if (restored == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.frameLayout, fragment, "TimelineFragment");
            ft.commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When the calendar is showing, super pops it off the back stack. Toggling afterwards puts
        // timelineVisible and the right button icon back in step. On the timeline, super finishes.
        if (!timelineVisible) {
            switchFragment.run();
        }
    }

    @Override
    protected void onManagerReady() {
        super.onManagerReady();
        // Registration happens here and in onRestartAndManagerReady, so the listener removed in
        // onStop is added back after a restart.
        manager.getBusinessService(TimeProgramService.class).addUiTimeProgramListener(this);
    }

    @Override
    public void onRestartAndManagerReady() {
        super.onRestartAndManagerReady();
        manager.getBusinessService(TimeProgramService.class).addUiTimeProgramListener(this);
    }

    @Override
    public void onStop() {
        // Removal is skipped when the manager is not ready, since the listener is only ever added
        // once it is.
        if (isManagerReady()) {
            manager.getBusinessService(TimeProgramService.class).removeUiTimeProgramListener(this);
        }
        super.onStop();
    }

    @Override
    public AbstractButtonData getActionBarRightButton() {
        // Tapping the icon runs the same toggle that the calendar fragment and the back key use.
        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment.run();
            }
        };
        // The calendar icon shows while on the timeline and the day icon while on the calendar,
        // each pointing to the other view.
        return new ImageButtonData(
                timelineVisible ? R.drawable.b_navcalendar : R.drawable.b_navday, ocl, null);
    }

    private Runnable switchFragment = new Runnable() {
        @Override
        public void run() {
            // The flag flips first so refreshActionBarRightButton reads the new value when it
            // rebuilds the icon.
            timelineVisible = !timelineVisible;
            refreshActionBarRightButton();
            if (!timelineVisible) {
                // A new calendar fragment is made on each switch and pushed on the back stack, so
                // back or a second toggle returns to the timeline.
                calendarFragment = AutomationCalendarFragment.newInstance(false);
                calendarFragment.setSwitchFragmentRunnable(switchFragment);
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                                R.anim.neutral, android.R.anim.fade_out)
                        .replace(R.id.frameLayout, calendarFragment).addToBackStack(null).commit();
            } else {
                // Popping reverses the replace and brings back the timeline added in onCreate.
                getSupportFragmentManager().popBackStack();
            }
        }
    };

    @Override
    public void onCalendarChanged() {
        // calendarFragment stays null until the calendar has been shown once; after a pop it still
        // holds the last instance.
        if (calendarFragment != null) {
            calendarFragment.refreshModel();
        }
    }

    @Override
    public void onWeekModelChanged() {

    }

    @Override
    public void onTimeProgramChanged() {
        // The timeline reloads its data when the time program changes.
        if (fragment != null) {
            fragment.onDataChanged();
        }
    }
}
