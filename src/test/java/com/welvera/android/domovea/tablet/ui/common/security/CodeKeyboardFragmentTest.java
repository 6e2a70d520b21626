/*
 * Four Robolectric tests run two scenarios, alarm arming and code change, once with the tablet
 * qualifier and once with the phone qualifier. Each pad step follows the same order through
 * SecuritySteps: openPad for a row and action, enter digits, then closed. closed returns the
 * security activity to continue with, so the local variable is reassigned after every pad.
 * armsAndDisarmsAlarms returns its last screen so that the tablet test can go on to the global
 * alarm's groups from there. changesCode ends by arming the zone with the new code, which shows
 * that the change took effect.
 */
package com.welvera.android.domovea.tablet.ui.common.security;

import android.app.Activity;
import android.view.View;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.SecuritySteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;

/**
 * The alarm job on both UIs: arming and disarming an alarm zone and the global alarm (on the
 * tablet one of its groups, too) with the code keyboard of the security screen (Validate waits
 * for a digit, a wrong code is refused), and changing the code (a new code that is not 4 to 6
 * digits is refused, and a confirmation that differs).
 */
@RunWith(RobolectricTestRunner.class)
public class CodeKeyboardFragmentTest
{
    /**
     * Row labels as the security screen shows them. The same labels are passed to openPad and
     * SecuritySteps.row.
     */
    private static final String ZONE = "Ground floor zone";
    private static final String GLOBAL_ALARM = "Alarm";

    @After
    public void restoreHouse()
    {
        // JUnit runs this after each test, even one whose assertions failed.
        AppConnection.restartHomeServerAs(null);
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void armsAndDisarmsAlarmsOnTablet()
    {
        // When the shared scenario returns, the zone has been armed and disarmed again and the
        // global alarm is on.
        Activity security = armsAndDisarmsAlarms();

        // the global alarm's detail lists its groups: one of them off leaves the alarm partly on
        AppViews.tapText(security, GLOBAL_ALARM);
        // Inside the global alarm's detail, "Garage" is one of the groups; its pad is opened with
        // the off action.
        AppViews.tapText(security, "Garage");
        View pad = SecuritySteps.openPad(security, "Garage", AppConnection.string(R.string.label_pushButton_action_off));
        DeviceScreens.waitFor(pad, AppConnection.string(R.string.alarm_key_pad_title_state_off, "Garage"));
        SecuritySteps.enter(pad, SecuritySteps.CODE);
        security = SecuritySteps.closed(security, pad);
        // With the global alarm on and Garage off, the row must read the partial state.
        DeviceScreens.waitFor(SecuritySteps.row(security, GLOBAL_ALARM), AppConnection.string(R.string.global_alarm_partial));
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void armsAndDisarmsAlarmsOnPhone()
    {
        armsAndDisarmsAlarms();
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void changesCodeOnTablet()
    {
        changesCode();
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void changesCodeOnPhone()
    {
        changesCode();
    }

    /**
     * Arms the zone, then the global alarm, then disarms the zone, and returns the last security
     * activity.
     */
    private static Activity armsAndDisarmsAlarms()
    {
        Activity security = SecuritySteps.openSecurity(AppConnection.connect());
        String on = AppConnection.string(R.string.label_pushButton_action_on);
        String off = AppConnection.string(R.string.label_pushButton_action_off);

        View pad = SecuritySteps.openPad(security, ZONE, on);
        // Before any digit is entered, neither Validate nor Clear may be enabled.
        assertFalse(pad.findViewById(R.id.validate_button).isEnabled());
        assertFalse(pad.findViewById(R.id.button_clear).isEnabled());
        SecuritySteps.enter(pad, "9999");
        // The wrong code leaves the pad open with the bad-code message, formatted with the
        // argument 2. The right code is then entered on the same pad.
        DeviceScreens.waitFor(pad, AppConnection.string(R.string.alarm_key_pad_message_bad_codes, 2));
        SecuritySteps.enter(pad, SecuritySteps.CODE);
        // The reassignment matters because later lookups, starting with row, must use the activity
        // that closed returns.
        security = SecuritySteps.closed(security, pad);
        DeviceScreens.waitFor(SecuritySteps.row(security, ZONE), AppConnection.string(R.string.global_alarm_on));

        pad = SecuritySteps.openPad(security, GLOBAL_ALARM, on);
        SecuritySteps.enter(pad, SecuritySteps.CODE);
        security = SecuritySteps.closed(security, pad);
        DeviceScreens.waitFor(SecuritySteps.row(security, GLOBAL_ALARM), AppConnection.string(R.string.global_alarm_on));

        pad = SecuritySteps.openPad(security, ZONE, off);
        SecuritySteps.enter(pad, SecuritySteps.CODE);
        security = SecuritySteps.closed(security, pad);
        DeviceScreens.waitFor(SecuritySteps.row(security, ZONE), AppConnection.string(R.string.global_alarm_off));
        return security;
    }

    private static void changesCode()
    {
        Activity security = SecuritySteps.openSecurity(AppConnection.connect());
        String on = AppConnection.string(R.string.label_pushButton_action_on);

        // The pad is opened with the on action, but the edit button switches it to changing the
        // code.
        View pad = SecuritySteps.openPad(security, ZONE, on);
        AppConnection.tap(pad.findViewById(R.id.edit_button));
        SecuritySteps.enter(pad, SecuritySteps.CODE);
        DeviceScreens.waitFor(pad, AppConnection.string(R.string.alarm_key_pad_message_code_edit_new));
        // An empty entry has no digits, which is below the 4 to 6 range, so the pad asks again.
        SecuritySteps.enter(pad, "");
        // This compares the literal English message, not a string resource.
        DeviceScreens.waitFor(pad, "The code must have 4 to 6 digits");
        SecuritySteps.enter(pad, "5678");
        DeviceScreens.waitFor(pad, AppConnection.string(R.string.alarm_key_pad_message_code_edit_new_confirmed));
        // A confirmation that differs from "5678" gives the confirm error. The repeated "5678"
        // that follows is accepted and closes the pad.
        SecuritySteps.enter(pad, "5679");
        DeviceScreens.waitFor(pad, AppConnection.string(R.string.alarm_key_pad_message_error_confirm));
        SecuritySteps.enter(pad, "5678");
        security = SecuritySteps.closed(security, pad);

        pad = SecuritySteps.openPad(security, ZONE, on);
        // Arming with "5678", not SecuritySteps.CODE, shows that the new code is now in force.
        SecuritySteps.enter(pad, "5678");
        security = SecuritySteps.closed(security, pad);
        DeviceScreens.waitFor(SecuritySteps.row(security, ZONE), AppConnection.string(R.string.global_alarm_on));
    }
}
