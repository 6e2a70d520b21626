/*
 * Two Robolectric tests run choosesDefaultGroup, one with the tablet qualifier and one with the
 * phone qualifier. It switches to a house without profiles, connects, and checks that the default
 * group settings list marks "House". It then taps "Kitchen", goes back home and opens the devices
 * screen, which must list kitchen devices.
 */
package com.welvera.android.domovea.tablet.ui.common.settings;

import android.app.Activity;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.SettingsSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The default group on both UIs, on a server without profiles: the settings page marks the
 * server's root group, another group is chosen, and the devices screen then opens on that group's
 * devices.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultGroupFragmentTest
{
    @After
    public void restoreHouse()
    {
        // JUnit runs this after every test, even one that failed midway.
        AppConnection.restartHomeServerAs(null);
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void choosesDefaultGroupOnTablet()
    {
        choosesDefaultGroup();
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void choosesDefaultGroupOnPhone()
    {
        choosesDefaultGroup();
    }

    private static void choosesDefaultGroup()
    {
        // This has to run before connect, so that the app connects to the house without profiles.
        SettingsSteps.useHouseWithoutProfiles();
        Activity home = AppConnection.connect();
        Activity page = SettingsSteps.openPage(SettingsSteps.openSettings(home), AppConnection.string(R.string.default_group_key));
        // checkedRows returns the labels of the checked rows, so exactly one row, "House", is
        // checked here.
        assertEquals(Arrays.asList("House"), SettingsSteps.checkedRows(page, R.id.default_group_listview));
        AppViews.tapText(page, "Kitchen");
        assertEquals(Arrays.asList("Kitchen"), SettingsSteps.checkedRows(page, R.id.default_group_listview));
        // close returns the home activity, which is used from here on.
        home = SettingsSteps.close(SettingsSteps.backToMenu(page));

        List<String> shown = AppViews.texts(DeviceScreens.openDevices(home));
        // Both kitchen devices must be listed, and the shown list is printed if they are not.
        assertTrue(shown.toString(), shown.contains("Coffee machine") && shown.contains("Kitchen shutter"));
    }
}
