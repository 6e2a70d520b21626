package com.welvera.android.domovea.tablet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.ui.common.dashboard.view.abstr.DashboardItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H12ScratchTest
{
    static View text(View root, String text)
    {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup)
        {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++)
            {
                View v = text(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static View tile(Activity a, String text)
    {
        View v = text(a.getWindow().getDecorView(), text);
        while (v != null && !(v instanceof DashboardItemView)) v = (View) v.getParent();
        return v;
    }

    static View button(View root, String label)
    {
        View t = text(root, label);
        ViewGroup p = (ViewGroup) t.getParent();
        for (int i = 0; i < p.getChildCount(); i++) if (p.getChildAt(i) instanceof ImageButton) return p.getChildAt(i);
        return t;
    }

    static void dump(View v, String ind)
    {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("H12 V " + ind + v.getClass().getSimpleName() + " " + name + " " + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight() + " meas=" + v.getMeasuredHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    static void finger(View v)
    {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View root = v.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        System.out.println("H12 FINGER " + x + "," + y + " size " + v.getWidth() + "x" + v.getHeight() + " " + root.dispatchTouchEvent(down) + root.dispatchTouchEvent(up));
        AppHost.runFor(100);
    }

    static void opens(Activity home, String text)
    {
        com.welvera.android.domovea.tablet.ui.common.dashboard.DashboardTiles.open(home, text);
        Intent next = shadowOf(home).getNextStartedActivity();
        System.out.println("H12 TAP " + text + " -> " + (next == null ? null : next.getComponent().getShortClassName() + " " + next.getExtras()));
        System.out.println("H12 FRAGS " + ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().getFragments());
    }

    static void openId(Activity home, int id)
    {
        AppConnection.tap(home.findViewById(id));
        Intent next = shadowOf(home).getNextStartedActivity();
        System.out.println("H12 TAPID " + home.getResources().getResourceEntryName(id) + " -> " + (next == null ? null : next.getComponent().getShortClassName() + " " + next.getExtras()));
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phone() throws Exception
    {
        Activity home = AppConnection.connect();
        AppHost.runFor(2000);
        System.out.println("H12 MENU " + AppHost.shownTexts(home));
        for (int id : new int[] {R.id.dashboard_button, R.id.device_button, R.id.favorite_button, R.id.sequence_button, R.id.camera_button, R.id.housestatus_button, R.id.security_button, R.id.energy_button, R.id.temperate_text})
        {
            openId(home, id);
        }
        android.widget.AutoCompleteTextView search = (android.widget.AutoCompleteTextView) home.findViewById(R.id.searchtextview);
        search.requestFocus();
        search.setText("light");
        AppHost.runFor(1500);
        System.out.println("H12 SEARCH popup=" + search.isPopupShowing() + " count=" + search.getAdapter().getCount());
        for (int i = 0; i < search.getAdapter().getCount(); i++) System.out.println("H12 SEARCH item " + search.getAdapter().getItem(i));
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        AppHost.runFor(500);
        Intent next = shadowOf(home).getNextStartedActivity();
        System.out.println("H12 SEARCH -> " + (next == null ? null : next.getComponent().getShortClassName() + " " + next.getExtras()));
        Activity dash = AppHost.launch(new Intent(home, com.welvera.android.domovea.tablet.ui.smartphone.dashboard.DashboardActivity.class));
        AppHost.runFor(2000);
        System.out.println("H12 LISTDASH " + AppHost.shownTexts(dash));
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tablet() throws Exception
    {
        Activity home = AppConnection.connect();
        AppHost.runFor(2000);
        System.out.println("H12 HOME " + home.getClass() + " " + AppHost.shownTexts(home));
        dump(home.findViewById(R.id.dashboard_column_b), "");
        dump(home.findViewById(R.id.dashboard_column_a), "");
        com.welvera.android.domovea.tablet.ui.common.dashboard.DashboardTiles.press(home, "lights off", "On");
        AppHost.runFor(2000);
        System.out.println("H12 AFTER ON " + AppHost.shownTexts(home));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS);
        AppHost.runFor(500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS);
        AppHost.runFor(3000);
        System.out.println("H12 ENERGY " + AppHost.shownTexts(home));
        dump(home.findViewById(R.id.dashboard_column_a), "");
        com.welvera.android.domovea.tablet.ui.common.dashboard.DashboardTiles.finger(home.findViewById(R.id.electric_Button));
        Intent next = shadowOf(home).getNextStartedActivity();
        System.out.println("H12 ELEC -> " + (next == null ? null : next.getComponent().getShortClassName() + " " + next.getExtras()));
        com.welvera.android.domovea.tablet.ui.common.dashboard.DashboardTiles.press(home, "Alarm off", "Off");
        AppHost.runFor(1000);
        System.out.println("H12 CODE " + AppViews.texts(home));
        for (String d : new String[] {"9", "9", "9", "9"}) { AppViews.tapText(home, d); }
        System.out.println("H12 CODE2 " + AppViews.texts(home));
        AppHost.runFor(1000);
        System.out.println("H12 FRAGS " + ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().getFragments());
    }
}
