package com.welvera.android.domovea.tablet.ui.smartphone.automation;

import android.app.Activity;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.AutomationSteps;
import com.welvera.android.domovea.tablet.CameraSteps;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The automation job on the phone: the time-program timeline of tomorrow, overrides of a step, of
 * the whole day and of a step's actions, and a week model applied from the calendar's modify
 * screen, each with what the home server sends back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.PHONE)
public class AutomationActivityTest
{
    private static final String SUNRISE = "Sunrise +00:15";
    private static final String SUNSET = "Sunset -00:10";

    @Test
    public void timelineOverridesAndWeekModelsOfTheCalendar()
    {
        Activity automation = AutomationSteps.openAutomation(AppConnection.connect());
        String override = AppConnection.string(R.string.time_program_derogate_key);
        String activate = AppConnection.string(R.string.time_program_activate_key);

        // tomorrow's timeline, by the day stepper: a step with one action is overridden, then active again
        automation.findViewById(R.id.stepup_button).performClick();
        AppHost.runFor(500);
        AutomationSteps.pressStep(automation, SUNRISE);
        AutomationSteps.waitForStep(automation, SUNRISE, activate);
        AutomationSteps.pressStep(automation, SUNRISE);
        AutomationSteps.waitForStep(automation, SUNRISE, override);

        // the whole day, from the commands menu
        allDay(automation, R.string.time_program_derogate_all_day_key);
        waitForSteps(automation, activate);
        allDay(automation, R.string.time_program_activate_all_day_key);
        waitForSteps(automation, override);

        // a step with several actions opens its detail screen, which overrides them together
        AutomationSteps.pressStep(automation, SUNSET);
        Activity detail = AppHost.next(automation);
        AppViews.tapText(detail, AppConnection.string(R.string.time_program_derogate_all_key));
        DeviceScreens.waitFor(detail.getWindow().getDecorView(), AppConnection.string(R.string.time_program_activate_all_key));
        AppViews.tapText(detail, AppConnection.string(R.string.time_program_activate_all_key));
        DeviceScreens.waitFor(detail.getWindow().getDecorView(), AppConnection.string(R.string.time_program_derogate_all_key));
        AppHost.back(detail);

        // the calendar's modify screen: Holidays on three days a week ahead; leaving it unapplied asks first
        automation.findViewById(R.id.right_button).performClick();
        AppHost.runFor(500);
        Activity modify = openModify(automation);
        modify.findViewById(R.id.week_template_button).performClick();
        AppHost.runFor(300);
        AppViews.tapText(modify, "Holidays");
        setDates(modify, AutomationSteps.day(7), AutomationSteps.day(9));
        modify.onBackPressed();
        AutomationSteps.answer(AppConnection.string(R.string.time_program_confirm_changes_key), AutomationSteps.OK);
        AppHost.finished(modify);
        AutomationSteps.waitForWeeks(automation, "Holidays", AutomationSteps.day(7), AutomationSteps.day(9));
        assertEquals("Working week", AutomationSteps.weekColor(automation, AutomationSteps.day(6)));

        // a holiday picked in the calendar shows its timeline, which has no step
        AutomationSteps.calendarCell(automation, AutomationSteps.day(8)).performClick();
        AppHost.runFor(500);
        assertEquals(Collections.emptyList(), AutomationSteps.stepLabels(automation));

        // the working week again, applied by the modify screen's button
        automation.findViewById(R.id.right_button).performClick();
        AppHost.runFor(500);
        modify = openModify(automation);
        setDates(modify, AutomationSteps.day(7), AutomationSteps.day(9));
        AutomationSteps.pressAndClose(modify.findViewById(R.id.apply_button));
        AppHost.finished(modify);
        AutomationSteps.waitForWeeks(automation, "Working week", AutomationSteps.day(7), AutomationSteps.day(8), AutomationSteps.day(9));
    }

    /** Applied while the connection is closed: the modify screen stays, with its changes, and says so. */
    @Test
    public void applyingWithoutTheConnectionKeepsTheModifyScreen()
    {
        Activity automation = AutomationSteps.openAutomation(AppConnection.connect());
        automation.findViewById(R.id.right_button).performClick();
        AppHost.runFor(500);
        Activity modify = openModify(automation);
        setDates(modify, AutomationSteps.day(7), AutomationSteps.day(9));
        CameraSteps.service(modify, ConnectionService.class).closeConnection();
        AutomationSteps.pressAndClose(modify.findViewById(R.id.apply_button));
        assertFalse(modify.isFinishing());
        assertEquals(AppConnection.string(R.string.connection_failed_key), AppConnection.latestDialogMessage());
    }

    /** Presses the commands menu's all-day button, which must read the label. */
    private static void allDay(Activity automation, int label)
    {
        automation.findViewById(R.id.commands_button).performClick();
        AppHost.runFor(300);
        TextView button = (TextView) automation.findViewById(R.id.activate_all_day_button);
        assertEquals(AppConnection.string(label), button.getText().toString());
        AutomationSteps.pressAndClose(button);
    }

    /** Waits until every step of the timeline shows the label. */
    private static void waitForSteps(final Activity automation, final String label)
    {
        AppConnection.runUntil("every step reads " + label, new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return !AutomationSteps.stepLabels(automation).isEmpty()
                        && Collections.frequency(AutomationSteps.stepLabels(automation), label) == AutomationSteps.stepLabels(automation).size();
            }
        });
    }

    /** Opens the calendar's commands menu and its modify screen. */
    private static Activity openModify(Activity automation)
    {
        automation.findViewById(R.id.commands_button).performClick();
        AppHost.runFor(300);
        automation.findViewById(R.id.modify_button).performClick();
        return AppHost.next(automation);
    }

    private static void setDates(Activity modify, Calendar from, Calendar to)
    {
        CameraSteps.pickDate(modify, (TextView) modify.findViewById(R.id.from_date), from.get(Calendar.YEAR), from.get(Calendar.MONTH),
                from.get(Calendar.DAY_OF_MONTH));
        CameraSteps.pickDate(modify, (TextView) modify.findViewById(R.id.to_date), to.get(Calendar.YEAR), to.get(Calendar.MONTH),
                to.get(Calendar.DAY_OF_MONTH));
    }
}
