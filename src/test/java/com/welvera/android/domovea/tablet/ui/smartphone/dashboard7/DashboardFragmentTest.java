/*
 * Drives the phone app in its 7-inch configuration against the home server reached through
 * AppConnection. It covers the menu's device search, then the dashboard's tiles, their live state
 * and the screens they start. Each started screen is checked by reading the next intent
 * Robolectric recorded for the activity, so every tap that starts a screen is followed by one read
 * of that queue. The private opens helper pairs the tap on a dashboard tile with that read.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.dashboard7;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.dashboard.DashboardTiles;
import com.welvera.android.domovea.tablet.ui.smartphone.automation.AutomationActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.DevicesActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.menu.MenuFragmentTest;
import com.welvera.android.domovea.tablet.ui.smartphone.security.SecurityActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.status.StatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 7-inch phone's tile dashboard (R.bool.tabletDevicesActivated true): its tiles show the house. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest
{
    @Test
    @Config(qualifiers = AppQualifiers.PHONE_7_INCH)
    public void tilesShowTheHouseAndLeadToTheirScreens()
    {
        Activity menu = AppConnection.connect();

        // the menu's search: with the tablet devices screens, a picked device opens in a list of its own
        MenuFragmentTest.focus(menu);
        // The search for "porch" must give exactly one suggestion, so the click on position 0
        // below picks the porch light.
        assertEquals(Arrays.asList("Porch light"), MenuFragmentTest.search(menu, "porch"));
        ListView suggestions = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        // Advances the app by 300 before the intent is read, so the work the click posted has run.
        AppHost.runFor(300);
        Intent picked = shadowOf(menu).getNextStartedActivity();
        assertEquals(DevicesActivity.class.getName(), picked.getComponent().getClassName());
        // The extra holds the picked device alone, so the list prints as a single element.
        assertEquals("[Porch light]", picked.getParcelableArrayListExtra("DataObjectList").toString());

        AppConnection.tap(menu.findViewById(R.id.dashboard_button));
        Activity dashboard = AppHost.next(menu);
        assertEquals(DashboardActivity.class, dashboard.getClass());
        // Lets the dashboard receive the house's values before its texts are read.
        AppHost.runFor(1000);

        // The assertion's message is the full list of shown texts, so a failure shows what was on
        // screen.
        assertTrue(AppViews.texts(dashboard).toString(), AppViews.texts(dashboard).containsAll(Arrays.asList("HOME-SERVER", "20.4°C", "16.2°C",
                "lights off", "opening", "thermostat", "Alarm off", "At home", "Automation")));

        // lights: the stand-in answers the group command with the group's new state
        DashboardTiles.press(dashboard, "lights off", "On");
        // The order matters: the lights end switched off again because the checks below find the
        // tile by its text "lights off".
        AppConnection.runUntil("the lights tile shows the lights on", () -> AppViews.texts(dashboard).contains("lights on"));
        DashboardTiles.press(dashboard, "lights on", "Off");
        AppConnection.runUntil("the lights tile shows the lights off", () -> AppViews.texts(dashboard).contains("lights off"));

        // the tiles lead to the phone's screens
        assertEquals(5, opens(dashboard, "lights off", DevicesActivity.class).getParcelableArrayListExtra("DataObjectList").size());
        opens(dashboard, "At home", StatusActivity.class);
        opens(dashboard, "Alarm off", SecurityActivity.class);
        opens(dashboard, "Automation", AutomationActivity.class);
    }

    /** A finger on a tile's text: the screen it opens, with its intent. */
    private static Intent opens(Activity dashboard, String tileText, Class<? extends Activity> screen)
    {
        DashboardTiles.open(dashboard, tileText);
        // getNextStartedActivity removes the intent it returns, so each call sees only the screen
        // this tap started, and null if the tap started nothing.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        // The tile text in the message names the tile that opened nothing.
        assertNotNull(tileText + " opened nothing", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
