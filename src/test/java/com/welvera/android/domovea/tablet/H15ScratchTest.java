package com.welvera.android.domovea.tablet;

import android.app.Activity;
import android.view.ViewGroup;

import com.welvera.android.domovea.tablet.ui.tablet.support.view.MenuBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class H15ScratchTest
{
    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tablet() throws Exception
    {
        Activity home = AppConnection.connect();
        System.out.println("H15 HOME " + home.getClass() + " " + AppHost.shownTexts(home));
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.menu_bar);
        AppConnection.tap(bar.getChildAt(MenuBar.Item.DEVICES.ordinal()));
        Activity devices = AppConnection.next(home);
        AppHost.runFor(2000);
        System.out.println("H15 DEVICES " + devices.getClass() + " " + AppHost.shownTexts(devices));
        AppConnection.tap(bar.getChildAt(MenuBar.Item.ENERGY.ordinal()));
        Activity energy = AppConnection.next(home);
        AppHost.runFor(3000);
        System.out.println("H15 ENERGY " + energy.getClass() + " " + AppHost.shownTexts(energy));
        AppHost.screenshot(energy, new java.io.File("/tmp/h15-energy.png"));
    }
}
