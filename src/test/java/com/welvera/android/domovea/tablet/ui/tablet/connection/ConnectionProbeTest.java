package com.welvera.android.domovea.tablet.ui.tablet.connection;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConnectionProbeTest
{
    static View byDesc(View v, String d)
    {
        if (v.getContentDescription() != null && d.equals(v.getContentDescription().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View r = byDesc(((ViewGroup) v).getChildAt(i), d); if (r != null) return r; }
        return null;
    }
    static void dump(View v, String indent)
    {
        System.out.println(indent + v.getClass().getSimpleName() + " id=" + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-") + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight()
            + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "") + (v.getContentDescription() != null ? " desc=" + v.getContentDescription() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tablet() throws Exception
    {
        Activity home = AppConnection.connect();
        View settings = byDesc(home.getWindow().getDecorView(), AppConnection.string(R.string.settings_key));
        System.out.println("SETTINGS " + settings);
        AppConnection.tap(settings);
        AppHost.runFor(500);
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d);
        android.widget.ListView l = (android.widget.ListView) d.getWindow().getDecorView().findViewById(R.id.settings_listview);
        AppConnection.tap(AppConnection.row(l, 1));
        AppHost.runFor(800);
        Dialog d2 = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG2 " + d2 + " same=" + (d2 == d));
        dump(d2.getWindow().getDecorView(), "");
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phone() throws Exception
    {
        Activity home = AppConnection.connect();
        AppConnection.tap(home.findViewById(R.id.right_button));
        Activity settings = AppConnection.next(home);
        dump(settings.getWindow().getDecorView(), "");
    }
}
