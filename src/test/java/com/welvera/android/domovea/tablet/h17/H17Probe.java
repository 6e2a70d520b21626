package com.welvera.android.domovea.tablet.h17;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class H17Probe
{
    static View find(View root, String text)
    {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return root;
        if (text.equals(String.valueOf(root.getContentDescription()))) return root;
        if (root instanceof ViewGroup)
        {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++)
            {
                View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tablet() throws Exception
    {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity home = AppConnection.connect();
        System.out.println("H17 HOME " + home.getClass() + " " + AppHost.shownTexts(home));
        AppHost.screenshot(home, new java.io.File("/tmp/h17-home.png"));
        AppConnection.tap(find(home.getWindow().getDecorView(), "Sequences"));
        Activity auto = AppConnection.next(home);
        AppHost.runFor(2000);
        System.out.println("H17 AUTO " + auto.getClass() + " " + AppHost.shownTexts(auto));
        AppHost.screenshot(auto, new java.io.File("/tmp/h17-auto.png"));
        AppConnection.tap(find(auto.getWindow().getDecorView(), "Sequences"));
        Activity seq = AppConnection.next(auto);
        AppHost.runFor(2000);
        System.out.println("H17 SEQ " + seq.getClass() + " " + AppHost.shownTexts(seq));
        AppConnection.tap(find(seq.getWindow().getDecorView(), "Good morning"));
        AppHost.runFor(2000);
        System.out.println("H17 SEQDETAIL " + AppHost.shownTexts(seq));
        for (android.view.View r : org.robolectric.shadows.ShadowView.class.getName().isEmpty() ? null : new android.view.View[0]) {}
        System.out.println("H17 DIALOG " + AppConnection.latestDialogMessage());
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phone() throws Exception
    {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity home = AppConnection.connect();
        System.out.println("H17 HOME " + home.getClass() + " " + AppHost.shownTexts(home));
        AppHost.screenshot(home, new java.io.File("/tmp/h17-phome.png"));
    }
}
