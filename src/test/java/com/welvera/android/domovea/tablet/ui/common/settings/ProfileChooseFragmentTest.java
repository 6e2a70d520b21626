package com.welvera.android.domovea.tablet.ui.common.settings;

import android.app.Activity;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.SettingsSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Choosing a profile on both UIs: the stand-in's default profile (Family, whose home screen shows
 * the living-room temperature) is marked; the protected Installer profile is chosen (its home
 * screen has no temperature); then the profile page asks for Installer's code (a wrong one gives
 * the pad's message) and Family is chosen back.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileChooseFragmentTest
{
    private static final String LIVING_TEMPERATURE = "20.4°C";

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void choosesProfileOnTablet()
    {
        choosesProfile();
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void choosesProfileOnPhone()
    {
        choosesProfile();
    }

    private static void choosesProfile()
    {
        Activity home = AppConnection.connect();
        assertTrue(AppViews.texts(home).toString(), AppViews.texts(home).contains(LIVING_TEMPERATURE));
        String profile = AppConnection.string(R.string.profile_key);
        Activity page = SettingsSteps.openPage(SettingsSteps.openSettings(home), profile);
        assertEquals(Arrays.asList("Family"), SettingsSteps.checkedRows(page, R.id.profile_choose_listview));
        AppViews.tapText(page, "Installer");
        AppHost.runFor(1000);
        home = SettingsSteps.close(SettingsSteps.backToMenu(page));
        assertFalse(AppViews.texts(home).toString(), AppViews.texts(home).contains(LIVING_TEMPERATURE));

        // Installer protects the settings with its code
        page = SettingsSteps.openPage(SettingsSteps.openSettings(home), profile);
        page = SettingsSteps.enterCode(page, "1234");
        assertTrue(AppViews.texts(page).toString(), AppViews.texts(page).contains(AppConnection.string(R.string.password_error)));
        SettingsSteps.clearCode(page);
        page = SettingsSteps.enterCode(page, "4321");
        assertEquals(Arrays.asList("Installer"), SettingsSteps.checkedRows(page, R.id.profile_choose_listview));

        // Family back, as the other tests expect
        AppViews.tapText(page, "Family");
        AppHost.runFor(1000);
        home = SettingsSteps.close(SettingsSteps.backToMenu(page));
        assertTrue(AppViews.texts(home).toString(), AppViews.texts(home).contains(LIVING_TEMPERATURE));
    }
}
