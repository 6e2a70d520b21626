package com.welvera.android.domovea.tablet;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class H13ScratchTest
{
    static View byText(View root, String text)
    {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText())))
        {
            return root;
        }
        if (root instanceof ViewGroup)
        {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++)
            {
                View v = byText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static List<String> texts(View v)
    {
        List<String> l = new ArrayList<String>();
        collect(v, l);
        return l;
    }

    static void collect(View view, List<String> texts)
    {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView)
        {
            CharSequence t = ((TextView) view).getText();
            texts.add(view.getClass().getSimpleName() + ":" + t + (view.isEnabled() ? "" : "(dis)"));
        }
        else if (view.getContentDescription() != null || view.hasOnClickListeners())
        {
            texts.add(view.getClass().getSimpleName() + "#" + view.getContentDescription() + (view.isEnabled() ? "" : "(dis)"));
        }
        if (view instanceof ViewGroup)
        {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
        }
    }

    static void tapRow(Activity a, int listId, String text)
    {
        ListView list = (ListView) a.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++)
        {
            if (byText(list.getChildAt(i), text) != null)
            {
                int pos = list.getFirstVisiblePosition() + i;
                if (list.getOnItemClickListener() != null) list.performItemClick(list.getChildAt(i), pos, list.getItemIdAtPosition(pos));
                else AppConnection.tap(list.getChildAt(i));
                AppHost.runFor(300);
                return;
            }
        }
        throw new IllegalStateException("no row " + text);
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tablet() throws Exception
    {
        Activity home = AppConnection.connect();
        AppConnection.tap(byText(home.getWindow().getDecorView(), AppConnection.string(R.string.devices_key)));
        Activity devices = AppConnection.next(home);
        AppHost.runFor(1000);
        tapRow(devices, R.id.groups_listView, "Living room");
        AppHost.runFor(1500);
        System.out.println("H13 LIVING " + texts(devices.findViewById(R.id.frameLayout)));
        tapRow(devices, R.id.dataobject_list, "Dimmer");
        AppHost.runFor(1500);
        com.welvera.android.domovea.tablet.ui.common.support.fragment.DialogDomoveaFragment detail = (com.welvera.android.domovea.tablet.ui.common.support.fragment.DialogDomoveaFragment) ((FragmentActivity) devices).getSupportFragmentManager().findFragmentByTag("deviceDetail");
        System.out.println("H13 DETAIL " + texts(detail.getDialog().getWindow().getDecorView()));
    }
}
