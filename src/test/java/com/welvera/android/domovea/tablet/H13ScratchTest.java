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

    static void dumpTree(View v, String ind)
    {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("H13T " + ind + v.getClass().getSimpleName() + " " + id + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + (v.getVisibility() != View.VISIBLE ? " hidden" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dumpTree(((ViewGroup) v).getChildAt(i), ind + "  ");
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
        String[][] all = tablet ? new String[0][] : new String[][] { { "Kitchen", "Coffee machine", "Kitchen shutter", "Oven temperature", "Hood priority" }, { "Bedroom", "Bedroom blind", "Dressing blind", "Window blind", "Bedside lamp" }, { "Garden", "Weather comfort", "Weather comfort (531)", "Awning", "Gate", "Pool pump" } };
        for (String[] g : all)
        {
            Activity room = DeviceScreens.openGroup(devices, g[0]);
            for (int i = 1; i < g.length; i++)
            {
                try
                {
                    Activity shown = DeviceScreens.openDetail(room, g[i]);
                    System.out.println("H13 DET " + g[i] + " " + texts(DeviceScreens.detail(shown)));
                    if (tablet) DeviceScreens.closeDetail(shown);
                }
                catch (Throwable e)
                {
                    System.out.println("H13 FAIL " + g[i] + " " + e);
                    e.printStackTrace(System.out);
                }
            }
        }
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void mood() throws Exception
    {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity room = DeviceScreens.openGroup(DeviceScreens.openDevices(AppConnection.connect()), "Living room");
        DeviceScreens.openDetail(room, "Mood light");
        View detail = DeviceScreens.detail(room);
        {
            View root = detail;
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(b));
            java.io.FileOutputStream o = new java.io.FileOutputStream("/tmp/h13/mood.png");
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
            o.close();
            dumpTree(root, "");
        }
        System.out.println("H13DBG preset " + detail.findViewById(R.id.preset_1) + " status " + detail.findViewById(R.id.status) + " bg " + detail.findViewById(R.id.status).getBackground());
        DeviceScreens.press(detail, "On");
        AppHost.runFor(2000);
        System.out.println("H13DBG colour-on " + Integer.toHexString(((android.graphics.drawable.GradientDrawable) detail.findViewById(R.id.status).getBackground()).getColor().getDefaultColor()) + texts(detail));
        View p1 = detail.findViewById(R.id.preset_1);
        System.out.println("H13DBG enabled " + p1.isEnabled() + " " + p1.getClass());
        long now = android.os.SystemClock.uptimeMillis();
        System.out.println("H13DBG ddown " + p1.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, 0, 1, 1, 0)) + " dup " + p1.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, 1, 1, 1, 0)));
        AppHost.runFor(2000);
        System.out.println("H13DBG dcolour " + Integer.toHexString(((android.graphics.drawable.GradientDrawable) detail.findViewById(R.id.status).getBackground()).getColor().getDefaultColor()));
        DeviceScreens.press(detail, "On");
        System.out.println("H13DBG down " + p1.onTouchEvent(android.view.MotionEvent.obtain(now, now, 0, 1, 1, 0)) + " up " + p1.onTouchEvent(android.view.MotionEvent.obtain(now, now, 1, 1, 1, 0)));
        AppHost.runFor(2000);
        System.out.println("H13DBG colour " + Integer.toHexString(((android.graphics.drawable.GradientDrawable) detail.findViewById(R.id.status).getBackground()).getColor().getDefaultColor()));
        System.out.println("H13DBG texts " + texts(detail));
    }
}
