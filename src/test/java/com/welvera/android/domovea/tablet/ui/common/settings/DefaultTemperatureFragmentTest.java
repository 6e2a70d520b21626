/*
 * Two Robolectric tests run choosesDefaultTemperature on the tablet and on the phone. It switches
 * to a house without profiles and checks that home shows "20.5°C" and that the settings list marks
 * "Living thermostat". It then chooses "Outdoor temperature" and returns home, which must now show
 * "61.2°F" in place of the old value.
 */
package com.welvera.android.domovea.tablet.ui.common.settings;

import android.app.Activity;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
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
 * The default temperature on both UIs, on a server without profiles: the home screen shows the
 * server's default thermostat, another sensor is chosen in the settings page, and the home screen
 * then shows that sensor's temperature in its own unit.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultTemperatureFragmentTest
{
    @After
    public void restoreHouse()
    {
        // JUnit calls this after each test, whether or not it passed.
        AppConnection.restartHomeServerAs(null);
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void choosesDefaultTemperatureOnTablet()
    {
        choosesDefaultTemperature();
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void choosesDefaultTemperatureOnPhone()
    {
        choosesDefaultTemperature();
    }

    private static void choosesDefaultTemperature()
    {
        // This must come before connect, so that the connection uses the house without profiles.
        SettingsSteps.useHouseWithoutProfiles();
        Activity home = AppConnection.connect();
        // texts is read twice: once for the failure message and once for the check.
        assertTrue(AppViews.texts(home).toString(), AppViews.texts(home).contains("20.5°C"));
        Activity page = SettingsSteps.openPage(SettingsSteps.openSettings(home), AppConnection.string(R.string.temperature_default_indicator_key));
        // Only one row is checked, the thermostat that home shows by default.
        assertEquals(Arrays.asList("Living thermostat"), SettingsSteps.checkedRows(page, R.id.default_temperature_listview));
        AppViews.tapText(page, "Outdoor temperature");
        assertEquals(Arrays.asList("Outdoor temperature"), SettingsSteps.checkedRows(page, R.id.default_temperature_listview));
        // The home activity that close returns replaces the earlier one, whose texts are out of
        // date.
        home = SettingsSteps.close(SettingsSteps.backToMenu(page));

        List<String> shown = AppViews.texts(home);
        // The new value must show and the old "20.5°C" must be gone, so the home screen shows one
        // temperature, not both.
        assertTrue(shown.toString(), shown.contains("61.2°F") && !shown.contains("20.5°C"));
    }
}
