package com.welvera.android.domovea.tablet;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class H12ScratchTest
{
    static String vis(Activity a)
    {
        try
        {
            Object vr = a.getWindow().getDecorView().getViewRootImpl();
            java.lang.reflect.Field f = vr.getClass().getDeclaredField("mAppVisible");
            f.setAccessible(true);
            return a.getClass().getSimpleName() + " wvis=" + a.getWindow().getDecorView().getWindowVisibility() + " appVisible=" + f.get(vr);
        }
        catch (Exception e)
        {
            return e.toString();
        }
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phone() throws Exception
    {
        AppConnection.startHomeServer();
        Activity c = AppConnection.startApp();
        System.out.println("H12 A " + vis(c));
        Activity splashless = AppHost.launch(new Intent(c, com.welvera.android.domovea.tablet.ui.smartphone.settings.AboutActivity.class));
        System.out.println("H12 B " + vis(splashless) + " / " + vis(c));
    }
}
