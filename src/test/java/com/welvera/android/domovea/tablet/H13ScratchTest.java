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

    static View row(Activity a, int listId, String text)
    {
        ListView list = (ListView) a.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++)
        {
            if (byText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new IllegalStateException("no row " + text);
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

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phone() throws Exception
    {
        Activity home = AppConnection.connect();
        System.out.println("H13 PHOME " + texts(home.getWindow().getDecorView()));
        AppConnection.tap(home.findViewById(R.id.device_button));
        Activity devices = AppConnection.next(home);
        AppHost.runFor(1000);
        System.out.println("H13 PDEVICES " + texts(devices.getWindow().getDecorView()));
        tapRow(devices, R.id.dataobject_list, "Living room");
        Activity living = AppConnection.next(devices);
        AppHost.runFor(1000);
        System.out.println("H13 PLIVING " + texts(living.getWindow().getDecorView()));
        tapRow(living, R.id.dataobject_list, "Dimmer");
        System.out.println("H13 PLIVING2 " + texts(living.getWindow().getDecorView()));
        AppConnection.tap(row(living, R.id.dataobject_list, "Dimmer").findViewById(R.id.arrow_image));
        Activity dimmer = AppConnection.next(living);
        AppHost.runFor(1000);
        System.out.println("H13 PDIMMER " + texts(dimmer.getWindow().getDecorView()));
    }

    static String img(View v)
    {
        android.graphics.drawable.Drawable d = ((android.widget.ImageView) v).getDrawable();
        if (d == null) return "null";
        if (d instanceof android.graphics.drawable.TransitionDrawable) d = ((android.graphics.drawable.TransitionDrawable) d).getDrawable(1);
        int id = 0;
        if (d instanceof android.graphics.drawable.BitmapDrawable) id = org.robolectric.Shadows.shadowOf(((android.graphics.drawable.BitmapDrawable) d).getBitmap()).getCreatedFromResId();
        if (id <= 0) id = org.robolectric.Shadows.shadowOf(d).getCreatedFromResId();
        return id <= 0 ? d.toString() : v.getResources().getResourceEntryName(id);
    }

    static void press(View root, String label)
    {
        View t = byText(root, label);
        ViewGroup p = (ViewGroup) t.getParent();
        for (int i = 0; i < p.getChildCount(); i++)
        {
            if (p.getChildAt(i) instanceof android.widget.ImageButton || p.getChildAt(i) instanceof android.widget.Button)
            {
                AppConnection.tap(p.getChildAt(i));
                AppHost.runFor(1500);
                return;
            }
        }
        throw new IllegalStateException("no button for " + label);
    }

    static View detail(Activity devices, String device)
    {
        tapRow(devices, R.id.dataobject_list, device);
        AppHost.runFor(1000);
        com.welvera.android.domovea.tablet.ui.common.support.fragment.DialogDomoveaFragment d = (com.welvera.android.domovea.tablet.ui.common.support.fragment.DialogDomoveaFragment) ((FragmentActivity) devices).getSupportFragmentManager().findFragmentByTag("deviceDetail");
        return d.getDialog().getWindow().getDecorView();
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tabletCommands() throws Exception
    {
        dump(true);
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phoneCommands() throws Exception
    {
        dump(false);
    }

    void dump(boolean tablet) throws Exception
    {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity home = AppConnection.connect();
        Activity devices = DeviceScreens.openDevices(home);
        String[][] all = { { "Living room", "Ceiling light", "Dimmer", "Mood light", "Living shutter", "Living audio", "Cinema" }, { "Kitchen", "Coffee machine", "Kitchen shutter", "Oven temperature", "Hood priority" }, { "Bedroom", "Bedroom blind", "Dressing blind", "Window blind", "Bedside lamp" }, { "Garden", "Weather comfort", "Weather comfort (531)", "Awning", "Gate", "Pool pump" } };
        for (String[] g : all)
        {
            Activity room = DeviceScreens.openGroup(devices, g[0]);
            for (int i = 1; i < g.length; i++)
            {
                try
                {
                    Activity shown = DeviceScreens.openDetail(room, g[i]);
                    System.out.println("H13 DET " + g[i] + " " + texts(DeviceScreens.detail(shown)));
                    if (tablet) DeviceScreens.closeDetail(shown); else { shown.onBackPressed(); AppHost.runFor(300); }
                }
                catch (Throwable e)
                {
                    System.out.println("H13 FAIL " + g[i] + " " + e);
                    e.printStackTrace(System.out);
                }
            }
            if (!tablet) { room.onBackPressed(); AppHost.runFor(300); }
        }
    }
}
