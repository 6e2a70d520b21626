/*
 * Two Robolectric tests run one check on the tablet and the phone. The check opens the About page
 * from the home screen's settings and compares the page's texts with the app version, a server
 * version and the available-state string. It then taps the policy link and inspects the intent
 * that the tap started.
 */
package com.welvera.android.domovea.tablet.ui.common.settings;

import android.app.Activity;
import android.content.Intent;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.SettingsSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings' About page: the app's version (the manifest's), the server's version and state
 * as the stand-in gives them (house data: ServerInfoDataV5 Version), and the privacy policy link.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest
{
    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void showsVersionsAndOpensThePolicyOnTheTablet() throws Exception
    {
        showsVersionsAndOpensThePolicy();
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void showsVersionsAndOpensThePolicyOnThePhone() throws Exception
    {
        showsVersionsAndOpensThePolicy();
    }

    private static void showsVersionsAndOpensThePolicy() throws Exception
    {
        Activity home = AppConnection.connect();
        Activity about = SettingsSteps.openPage(SettingsSteps.openSettings(home), AppConnection.string(R.string.about_uppercase_key));
        // The expected app version is read from the package manager for the running package, so it
        // follows whatever versionName the build sets.
        String appVersion = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        List<String> shown = AppViews.texts(about);
        // containsAll ignores order and any other texts. The shown list's toString becomes the
        // failure message.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(appVersion, "3.1.0.0", AppConnection.string(R.string.about_available_key))));

        AppViews.tapText(about, AppConnection.string(R.string.domovea_policy));
        // Robolectric records started activities instead of launching them. getNextStartedActivity
        // returns that intent, or null if the tap started nothing, and a null makes the next line
        // throw.
        Intent browser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://privacy.example", browser.getDataString());
    }
}
