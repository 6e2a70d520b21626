package com.welvera.android.domovea.tablet;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class H14NavTest
{
    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tablet() throws Exception
    {
        Activity home = AppConnection.connect();
        AppViews.tapText(home, AppConnection.string(R.string.devices_key));
        Activity devices = AppConnection.next(home);
        AppHost.runFor(1500);
        System.out.println("H14 DEVICES " + AppViews.texts(devices));
        AppViews.tapText(devices, "Garden");
        AppHost.runFor(1500);
        System.out.println("H14 GARDEN " + AppViews.texts(devices));
        AppViews.tapText(devices, "Weather comfort");
        AppHost.runFor(1500);
        System.out.println("H14 DETAIL " + AppViews.texts(devices));
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phone() throws Exception
    {
        Activity home = AppConnection.connect();
        System.out.println("H14 MENU " + AppViews.texts(home));
        H14ScratchTest.dump(home.getWindow().getDecorView(), "");
    }
}
