/*
 * Two Robolectric tests start the app with the tablet and phone qualifiers and check which
 * connection activity class AppHost.start returns.
 */
package com.welvera.android.domovea.tablet.ui.common.splashscreen;

import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.ui.tablet.connection.ConnectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The start job: the splash screen hands over to the connection screen of the device's UI. */
@RunWith(RobolectricTestRunner.class)
public class SplashscreenActivityTest
{
    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void opensTabletConnectionScreenOnTablet()
    {
        // AppHost.start returns the activity that the app lands on, and only its class is
        // compared.
        assertEquals(ConnectionActivity.class, AppHost.start().getClass());
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void opensPhoneConnectionScreenOnPhone()
    {
        // The phone's class is written fully qualified because it shares the simple name
        // ConnectionActivity with the imported tablet class.
        assertEquals(com.welvera.android.domovea.tablet.ui.smartphone.connection.ConnectionActivity.class, AppHost.start().getClass());
    }
}
