/*
 * One test connects, opens the dashboard from the menu and works down its rows: the energy
 * figures, the light group's On and Off commands, the rows that open other screens, and the alarm
 * keypad. Each command waits for the new text with runUntil rather than a fixed pause. The helpers
 * scroll a row to the top before pressing it. They read the next started intent from the
 * Robolectric shadow, so each opened screen is checked in the order it was opened.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.SecuritySteps;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.DevicesActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.EnergyActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.notifications.NotificationListActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.security.CodeKeyboardActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.status.StatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone's list dashboard (R.bool.tabletDevicesActivated false): its rows show the house. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest
{
    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void rowsShowTheHouseAndLeadToTheirScreens()
    {
        Activity menu = AppConnection.connect();
        AppConnection.tap(menu.findViewById(R.id.dashboard_button));
        Activity dashboard = AppHost.next(menu);
        assertEquals(DashboardActivity.class, dashboard.getClass());
        // A fixed second lets the rows fill with the house's state before their texts are checked.
        AppHost.runFor(1000);

        // All texts of the screen are the failure message, so a miss shows what was there.
        assertTrue(AppViews.texts(dashboard).toString(), AppViews.texts(dashboard).containsAll(Arrays.asList("Notifications", "(2)", "At home",
                "ENERGY SYNTHESIS", "Alarm off", "lights off", "opening", "thermostats")));

        // the energy row unfolds to the house's electricity, water and gas of the stand-in; its
        // electricity button leads to the energy screen
        AppViews.tapText(dashboard, "ENERGY SYNTHESIS");
        View energy = SecuritySteps.row(dashboard, "ENERGY SYNTHESIS");
        // Polled because the figures come after the row unfolds; power_1 must be a number with Wh
        // or kWh, e.g. "12.5 kWh".
        AppConnection.runUntil("the energy row's figures", () -> text(energy, R.id.power_1).matches("[0-9.]+ k?Wh"));
        // Water may show in litres or cubic metres, e.g. "150 L" or "0.15 m³"; the price allows a
        // space before the euro sign.
        assertTrue(text(energy, R.id.power_2), text(energy, R.id.power_2).matches("[0-9.]+ (L|m³)"));
        assertTrue(text(energy, R.id.power_3), text(energy, R.id.power_3).matches("[0-9.]+ m³"));
        assertTrue(text(energy, R.id.price_1), text(energy, R.id.price_1).matches("[0-9.]+ ?€"));
        ListView rows = (ListView) energy.getParent();
        rows.setSelectionFromTop(rows.getPositionForView(energy), 0);
        AppHost.runFor(300);
        // The row is looked up again after the scroll, since a ListView may rebind its row views
        // when it moves.
        AppConnection.tap(SecuritySteps.row(dashboard, "ENERGY SYNTHESIS").findViewById(R.id.button_1));
        opens(dashboard, EnergyActivity.class);

        // a light row: the stand-in answers the group command with the group's new state
        AppViews.tapText(dashboard, "Lights");
        press(dashboard, "Lights", "On");
        // Off is pressed only once the row reflects On, so each state comes from the answer to its
        // own command.
        AppConnection.runUntil("the lights row shows the lights on", () -> AppViews.texts(dashboard).contains("lights on"));
        press(dashboard, "Lights", "Off");
        AppConnection.runUntil("the lights row shows the lights off", () -> AppViews.texts(dashboard).contains("lights off"));
        AppConnection.tap(SecuritySteps.row(dashboard, "Lights").findViewById(R.id.arrow_image));
        // The arrow opens the device list with the group's five objects under the DataObjectList
        // extra.
        assertEquals(5, opens(dashboard, DevicesActivity.class).getParcelableArrayListExtra("DataObjectList").size());

        AppViews.tapText(dashboard, "HOUSE STATUS");
        opens(dashboard, StatusActivity.class);
        AppViews.tapText(dashboard, "Notifications");
        opens(dashboard, NotificationListActivity.class);

        // a wrong alarm code on the security row gives the keypad's message, the right one closes it
        AppViews.tapText(dashboard, "Security");
        press(dashboard, "Security", "Off");
        Activity keypad = AppHost.next(dashboard);
        assertEquals(CodeKeyboardActivity.class, keypad.getClass());
        SecuritySteps.enter(keypad.getWindow().getDecorView(), "9999");
        // The expected text is built from the string resource with the argument 2, so it follows
        // the app's wording.
        AppConnection.runUntil("the keypad refuses the code", () -> AppViews.texts(keypad).contains(keypad.getString(R.string.alarm_key_pad_message_bad_codes, 2)));
        SecuritySteps.enter(keypad.getWindow().getDecorView(), "1234");
        // The right code is accepted once the keypad activity is finishing.
        AppConnection.runUntil("the keypad closes", keypad::isFinishing);
    }

    private static String text(View row, int id)
    {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to show the row at its top, then a finger on the button of the row's command labelled so. */
    private static void press(Activity dashboard, String rowText, String label)
    {
        // The row is found anew for each step; its parent is taken to be the dashboard's ListView.
        ListView list = (ListView) SecuritySteps.row(dashboard, rowText).getParent();
        list.setSelectionFromTop(list.getPositionForView(SecuritySteps.row(dashboard, rowText)), 0);
        AppHost.runFor(300);
        DeviceScreens.press(SecuritySteps.row(dashboard, rowText), label);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the next opened
     * screen in turn; the intent is returned for checks of its extras.
     */
    private static Intent opens(Activity dashboard, Class<? extends Activity> screen)
    {
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
