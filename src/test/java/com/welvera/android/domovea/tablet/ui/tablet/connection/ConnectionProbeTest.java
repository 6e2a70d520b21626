package com.welvera.android.domovea.tablet.ui.tablet.connection;

import android.app.Activity;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ConnectionProbeTest
{
    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tablet() throws Exception
    {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity home = AppConnection.connect();
        System.out.println("HOME " + home.getClass() + " " + AppHost.shownTexts(home));
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phone() throws Exception
    {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity home = AppConnection.connect();
        System.out.println("HOME " + home.getClass() + " " + AppHost.shownTexts(home));
    }
}
