/*
 * Shows the details of one step picked on the automation timeline. onCreate reads the step's
 * calendar day, hour string and step mode from the Intent and passes them to the detail fragment
 * declared in the layout. Between a ready manager and onStop, the activity listens to the time
 * program service. It refreshes the fragment when the time program changes and ignores calendar
 * and week model changes.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.automation;

import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.services.timeprogram.UiTimeProgramListener;
import com.welvera.android.domovea.tablet.services.timeprogram.model.StepModeEnum;
import com.welvera.android.domovea.tablet.ui.common.automation.AutomationDetailFragment;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

import java.util.Calendar;

/**
 * Detail on the selected step for automation, when step is selected on the
 * @see AutomationFragment
 */
public class AutomationDetailActivity extends DomoveaSmartphoneActionBarActivity
        implements UiTimeProgramListener {

    private AutomationDetailFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.smartphone_automation_automationdetailactivity);

        Bundle b = getIntent().getExtras();
        // All three extras are required, the same keys AutomationActivity puts; if any is missing,
        // creation stops with an IllegalStateException.
        if (b == null || !b.containsKey("Calendar") || !b.containsKey("StepMode")
                || !b.containsKey("HourStr")) {
            throw new IllegalStateException("Activity need an Intent with a date");
        }

        // Calendar and StepModeEnum come back as Serializable, so each cast follows the type that
        // was put.
        Calendar calendar = (Calendar) b.getSerializable("Calendar");
        String hourStr = b.getString("HourStr");
        StepModeEnum stepMode = (StepModeEnum) b.getSerializable("StepMode");
        // Configure fragment
        fragment = (AutomationDetailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.automation_calendar_modification_fragment);
        // The fragment receives the step's hour, mode and day before it is used.
        fragment.setStepData(hourStr, stepMode, calendar);
    }

    @Override
    public CharSequence getActionBarTitle() {
        // No global title
        return null;
    }

    @Override
    public AbstractButtonData getActionBarRightButton() {
        // No global right button
        return null;
    }

    @Override
    protected void onManagerReady() {
        super.onManagerReady();
        // Added here and in onRestartAndManagerReady and removed in onStop, so the listener is
        // attached only between start and stop.
        manager.getBusinessService(TimeProgramService.class).addUiTimeProgramListener(this);
    }

    @Override
    public void onRestartAndManagerReady() {
        super.onRestartAndManagerReady();
        manager.getBusinessService(TimeProgramService.class).addUiTimeProgramListener(this);
    }

    @Override
    public void onStop() {
        if (isManagerReady()) {
            manager.getBusinessService(TimeProgramService.class).removeUiTimeProgramListener(this);
        }
        super.onStop();
    }

    @Override
    public void onCalendarChanged() {

    }

    @Override
    public void onWeekModelChanged() {

    }

    @Override
    public void onTimeProgramChanged() {
        // The detail fragment reloads its data whenever the time program changes.
        fragment.onDataChanged();
    }
}
