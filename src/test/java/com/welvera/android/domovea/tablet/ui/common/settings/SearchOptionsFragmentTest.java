package com.welvera.android.domovea.tablet.ui.common.settings;

import android.app.Activity;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.SettingsSteps;
import com.welvera.android.domovea.tablet.ui.smartphone.menu.MenuFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The settings' search options, on the phone (the tablet has no search): they choose what the
 * home menu's search shows. The settings list them while no profile is in force: here a server
 * without profiles (the stand-in without its profile servant).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.PHONE)
public class SearchOptionsFragmentTest
{
    /** The shared house comes back for the other tests. */
    @After
    public void restoreHouse()
    {
        AppConnection.restartHomeServerAs(null);
    }

    /**
     * Both options on: the search finds the group and the devices; groups off: the devices only;
     * then devices off too, which would leave nothing to search: the groups option comes back on
     * instead, and the search finds the group only.
     */
    @Test
    public void optionsChooseWhatTheSearchFinds()
    {
        SettingsSteps.useHouseWithoutProfiles();
        Activity home = AppConnection.connect();
        String groups = AppConnection.string(R.string.settings_filter_group_key);
        String devices = AppConnection.string(R.string.settings_filter_devices_key);
        List<String> livingDevices = Arrays.asList("Living audio", "Living temperature", "Living thermostat", "Living shutter");
        List<String> all = new ArrayList<String>(livingDevices);
        all.add(0, "Living room");
        assertEquals(all, search(home));

        Activity page = SettingsSteps.openPage(SettingsSteps.openSettings(home), AppConnection.string(R.string.search_options_key));
        assertEquals(Arrays.asList(groups, devices), SettingsSteps.checkedRows(page, R.id.search_options_listview));
        AppViews.tapText(page, groups);
        assertEquals(Arrays.asList(devices), SettingsSteps.checkedRows(page, R.id.search_options_listview));
        home = SettingsSteps.close(SettingsSteps.backToMenu(page));
        assertEquals(livingDevices, search(home));

        page = SettingsSteps.openPage(SettingsSteps.openSettings(home), AppConnection.string(R.string.search_options_key));
        assertEquals(Arrays.asList(devices), SettingsSteps.checkedRows(page, R.id.search_options_listview));
        AppViews.tapText(page, devices);
        assertEquals(Arrays.asList(groups), SettingsSteps.checkedRows(page, R.id.search_options_listview));
        home = SettingsSteps.close(SettingsSteps.backToMenu(page));
        assertEquals(Arrays.asList("Living room"), search(home));
    }

    /** The names that the home menu's search suggests for "living". */
    private static List<String> search(Activity home)
    {
        MenuFragmentTest.focus(home);
        return MenuFragmentTest.search(home, "living");
    }
}
