package com.welvera.android.domovea.tablet;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class H12ScratchTest
{
    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tablet() throws Exception
    {
        Activity home = AppConnection.connect();
        AppHost.runFor(3000);
        System.out.println("H12 HOME " + home.getClass() + " " + AppHost.shownTexts(home));
        AppHost.screenshot(home, new java.io.File("/tmp/h12-tablet-home.png"));
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phoneProbe() throws Exception
    {
        AppConnection.startHomeServer();
        Activity c = AppConnection.addServer(AppConnection.startApp(), AppConnection.address());
        AppConnection.tap(AppConnection.row(AppConnection.serverList(c), 0));
        AppConnection.runUntil("x", () -> org.robolectric.Shadows.shadowOf(c).peekNextStartedActivity() != null);
        android.content.Intent in = org.robolectric.Shadows.shadowOf(c).getNextStartedActivity();
        System.out.println("H12 INTENT " + in + " " + in.getExtras());
        android.support.v4.app.FragmentActivity a = (android.support.v4.app.FragmentActivity) org.robolectric.Robolectric.buildActivity(com.welvera.android.domovea.tablet.ui.smartphone.menu.MenuActivity.class, in).create().get();
        System.out.println("H12 FRAGS0 " + a.getSupportFragmentManager().getFragments());
        try { org.robolectric.Robolectric.buildActivity(com.welvera.android.domovea.tablet.ui.smartphone.menu.MenuActivity.class, in).setup(); } catch (Throwable t) { t.printStackTrace(System.out); }
        System.out.println("H12 FRAGS " + a.getSupportFragmentManager().getFragments() + " byid=" + a.getSupportFragmentManager().findFragmentById(R.id.menu_fragment) + " view=" + a.findViewById(R.id.menu_fragment));
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phone() throws Exception
    {
        Activity home = AppConnection.connect();
        AppHost.runFor(3000);
        System.out.println("H12 HOME " + home.getClass() + " " + AppHost.shownTexts(home));
        AppHost.screenshot(home, new java.io.File("/tmp/h12-phone-home.png"));
    }
}
