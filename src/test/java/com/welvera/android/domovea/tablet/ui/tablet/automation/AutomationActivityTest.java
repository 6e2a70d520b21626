package com.welvera.android.domovea.tablet.ui.tablet.automation;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.AutomationSteps;
import com.welvera.android.domovea.tablet.CameraSteps;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The automation job on the tablet: the time-program timeline of a day picked in the calendar,
 * overrides of a step, of a step's actions and of the whole day, and week models applied to days
 * of the calendar, each with what the home server sends back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.TABLET)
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

        // tomorrow's timeline, picked in the calendar: a step with one action is overridden, then active again
        AutomationSteps.calendarCell(automation, AutomationSteps.day(1)).performClick();
        AppHost.runFor(500);
        AutomationSteps.pressStep(automation, SUNRISE);
        AutomationSteps.waitForStep(automation, SUNRISE, activate);
        AutomationSteps.pressStep(automation, SUNRISE);
        AutomationSteps.waitForStep(automation, SUNRISE, override);

        // the whole day, by the action bar's right button
        final TextView allDay = (TextView) automation.findViewById(R.id.right_text_button);
        allDay.performClick();
        waitForSteps(automation, activate);
        assertEquals(AppConnection.string(R.string.time_program_activate_all_day_key), allDay.getText().toString());
        allDay.performClick();
        waitForSteps(automation, override);

        // a step with several actions opens its detail, which overrides them together
        AutomationSteps.pressStep(automation, SUNSET);
        View part = automation.findViewById(R.id.automation_part);
        AppViews.tapText(automation, AppConnection.string(R.string.time_program_derogate_all_key));
        DeviceScreens.waitFor(part, AppConnection.string(R.string.time_program_activate_all_key));
        AppViews.tapText(automation, AppConnection.string(R.string.time_program_activate_all_key));
        DeviceScreens.waitFor(part, AppConnection.string(R.string.time_program_derogate_all_key));

        // week models: Holidays on three days a week ahead (the calendar's change closes the detail),
        // then the middle one back to the working week
        applyWeekModel(automation, "Holidays", AutomationSteps.day(7), AutomationSteps.day(9));
        AutomationSteps.waitForWeeks(automation, "Holidays", AutomationSteps.day(7), AutomationSteps.day(8), AutomationSteps.day(9));
        assertNull(DeviceScreens.text(part, AppConnection.string(R.string.time_program_derogate_all_key)));
        assertEquals("Working week", AutomationSteps.weekColor(automation, AutomationSteps.day(10)));
        applyWeekModel(automation, "Working week", AutomationSteps.day(8), AutomationSteps.day(8));
        AutomationSteps.waitForWeeks(automation, "Working week", AutomationSteps.day(8));
        AutomationSteps.waitForWeeks(automation, "Holidays", AutomationSteps.day(7), AutomationSteps.day(9));

        // a working day's timeline has steps, a holiday's has none (the dialog starts on the day shown)
        AutomationSteps.calendarCell(automation, AutomationSteps.day(8)).performClick();
        AppHost.runFor(500);
        assertTrue(AutomationSteps.stepLabels(automation).contains(override));
        AutomationSteps.calendarCell(automation, AutomationSteps.day(7)).performClick();
        AppHost.runFor(500);
        assertEquals(Collections.emptyList(), AutomationSteps.stepLabels(automation));

        applyWeekModel(automation, "Working week", AutomationSteps.day(7), AutomationSteps.day(9));
        AutomationSteps.waitForWeeks(automation, "Working week", AutomationSteps.day(7), AutomationSteps.day(9));
    }

    /** A month browsed to in the calendar stays shown when the screen is recreated (a rotation). */
    @Test
    public void theBrowsedMonthStaysWhenTheScreenIsRecreated()
    {
        Activity automation = AutomationSteps.openAutomation(AppConnection.connect());
        automation.findViewById(R.id.next_month).performClick();
        AppHost.runFor(600);
        String month = ((TextView) automation.findViewById(R.id.current_month)).getText().toString();
        automation.recreate();
        AppHost.runFor(500);
        Activity recreated = ServicesContext.getInstance().currentActivity;
        assertNotSame(automation, recreated);
        assertEquals(month, ((TextView) recreated.findViewById(R.id.current_month)).getText().toString());
    }

    /** A week model applied while the connection is closed: the app says so. */
    @Test
    public void applyingWithoutTheConnectionSaysSo()
    {
        Activity automation = AutomationSteps.openAutomation(AppConnection.connect());
        DeviceScreens.row((ListView) automation.findViewById(R.id.week_list), "Holidays").findViewById(R.id.button_1).performClick();
        AppHost.runFor(500);
        CameraSteps.service(automation, ConnectionService.class).closeConnection();
        AutomationSteps.pressAndClose(AppViews.find(automation, R.id.apply_button));
        assertEquals(AppConnection.string(R.string.connection_failed_key), AppConnection.latestDialogMessage());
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

    /** The week list's change button of a week model, then its dialog: the dates and Apply. */
    private static void applyWeekModel(Activity automation, String week, Calendar from, Calendar to)
    {
        DeviceScreens.row((ListView) automation.findViewById(R.id.week_list), week).findViewById(R.id.button_1).performClick();
        AppHost.runFor(500);
        CameraSteps.pickDate(automation, (TextView) AppViews.find(automation, R.id.from_date), from.get(Calendar.YEAR), from.get(Calendar.MONTH),
                from.get(Calendar.DAY_OF_MONTH));
        CameraSteps.pickDate(automation, (TextView) AppViews.find(automation, R.id.to_date), to.get(Calendar.YEAR), to.get(Calendar.MONTH),
                to.get(Calendar.DAY_OF_MONTH));
        AutomationSteps.pressAndClose(AppViews.find(automation, R.id.apply_button));
    }
}
