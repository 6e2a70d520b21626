package com.welvera.android.domovea.tablet.p17;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class P17Probe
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

    static View rowOf(Activity a, String name)
    {
        View v = find(a.getWindow().getDecorView(), name);
        while (!(v.getParent() instanceof android.widget.ListView)) v = (View) v.getParent();
        return v;
    }

    static java.util.List<String> texts(View v)
    {
        java.util.List<String> t = new java.util.ArrayList<String>();
        collect(v, t);
        return t;
    }

    static void status(Activity a) throws Exception
    {
        java.lang.reflect.Field f = com.welvera.android.domovea.tablet.ui.common.support.activity.BindedDomoveaActivity.class.getDeclaredField("manager");
        f.setAccessible(true);
        com.welvera.android.domovea.tablet.services.Manager m = (com.welvera.android.domovea.tablet.services.Manager) f.get(a);
        com.welvera.android.domovea.tablet.services.status.StatusService ss = m.getBusinessService(com.welvera.android.domovea.tablet.services.status.StatusService.class);
        com.welvera.android.domovea.tablet.services.items.ItemsService is = m.getBusinessService(com.welvera.android.domovea.tablet.services.items.ItemsService.class);
        java.util.List<com.welvera.android.domovea.tablet.bo.DataObject> l = new java.util.ArrayList<com.welvera.android.domovea.tablet.bo.DataObject>(is.getListByType(com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType.SEQUENCE, com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum.SEQUENCE));
        for (com.welvera.android.domovea.tablet.bo.DataObject dob : l) {
            String id = dob.objectName + "/" + dob.objectId;
            Object o = ss.getSyncDeviceStatus(com.welvera.android.domovea.tablet.connector.data.BaseIdentifier.parse(dob));
            StringBuilder b = new StringBuilder();
            for (java.lang.reflect.Field g : o.getClass().getFields()) if (!g.getName().equals("occurenceList")) b.append(g.getName()).append('=').append(g.get(o)).append(' ');
            if (o instanceof com.welvera.android.domovea.tablet.services.status.automation.StatusSequence) for (com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurence so : ((com.welvera.android.domovea.tablet.services.status.automation.StatusSequence) o).occurenceList) b.append("\n   occ " + so.identifier + " " + so.originalDate.getTime() + " " + so.scheduledDate.getTime() + " s=" + so.skipped + " c=" + so.changed);
            System.out.println("H17 STATUS " + id + " " + b);
        }
    }

    static void collect(View view, java.util.List<String> texts)
    {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) { CharSequence c = ((TextView) view).getText(); if (c != null && c.length() > 0) texts.add(view.getClass().getSimpleName() + ":" + c); }
        else if (view.getContentDescription() != null) texts.add(view.getClass().getSimpleName() + "#" + view.getContentDescription());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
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
        View row = rowOf(seq, "Good morning");
        AppConnection.tap(row.findViewById(R.id.button_1));
        AppHost.runFor(1500);
        status(seq);
        AppConnection.tap(rowOf(seq, "Good night").findViewById(R.id.toggle_button));
        AppHost.runFor(1500);
        System.out.println("H17 AFTERTOGGLE " + AppHost.shownTexts(seq));
        status(seq);
        AppConnection.tap(rowOf(seq, "Good morning"));
        AppHost.runFor(1500);
        com.welvera.android.domovea.tablet.ui.common.support.fragment.DialogDomoveaFragment df = (com.welvera.android.domovea.tablet.ui.common.support.fragment.DialogDomoveaFragment) ((android.support.v4.app.FragmentActivity) seq).getSupportFragmentManager().findFragmentByTag("deviceDetail");
        View root = df.getView();
        ViewGroup occ = (ViewGroup) root.findViewById(R.id.seq_linear_view);
        System.out.println("H17 OCC " + texts(occ));
        AppConnection.tap(occ.getChildAt(0).findViewById(R.id.button_2));
        AppHost.runFor(1500);
        occ = (ViewGroup) df.getView().findViewById(R.id.seq_linear_view);
        System.out.println("H17 OCC AFTER SKIP " + texts(occ));
        // select second cell
        AppConnection.tap(occ.getChildAt(2));
        AppHost.runFor(300);
        AppConnection.tap(occ.getChildAt(2).findViewById(R.id.button_1));
        AppHost.runFor(500);
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("H17 PICKER " + d + " " + texts(d.getWindow().getDecorView()));
        android.widget.TimePicker tp = (android.widget.TimePicker) d.findViewById(R.id.timePicker);
        tp.setHour(tp.getHour() + 1);
        android.widget.DatePicker dp = (android.widget.DatePicker) d.findViewById(R.id.datePicker);
        dp.updateDate(dp.getYear(), dp.getMonth(), dp.getDayOfMonth() + 1);
        d.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.runFor(500);
        System.out.println("H17 DIALOG " + AppConnection.latestDialogMessage());
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phone() throws Exception
    {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity home = AppConnection.connect();
        System.out.println("H17 HOME " + home.getClass() + " " + AppHost.shownTexts(home));
        AppConnection.tap(home.findViewById(R.id.sequence_button));
        Activity auto = AppConnection.next(home);
        AppHost.runFor(2000);
        System.out.println("H17 AUTO " + auto.getClass() + " " + texts(auto.getWindow().getDecorView()));
        AppConnection.tap(auto.findViewById(R.id.commands_button));
        AppHost.runFor(500);
        System.out.println("H17 AUTOMENU " + texts(auto.getWindow().getDecorView()));
        AppConnection.tap(auto.findViewById(R.id.sequence_button));
        Activity seq = AppConnection.next(auto);
        AppHost.runFor(2000);
        System.out.println("H17 SEQ " + seq.getClass() + " " + texts(seq.getWindow().getDecorView()));
        View row = rowOf(seq, "Good morning");
        AppConnection.tap(row);
        AppHost.runFor(1500);
        System.out.println("H17 SEQ EXPANDED " + texts(seq.getWindow().getDecorView()));
        row = rowOf(seq, "Good morning");
        AppConnection.tap(row.findViewById(R.id.button_1));
        AppHost.runFor(1500);
        status(seq);
        AppConnection.tap(row.findViewById(R.id.toggle_button));
        AppHost.runFor(1500);
        System.out.println("H17 AFTERTOGGLE " + texts(seq.getWindow().getDecorView()));
        AppConnection.tap(row.findViewById(R.id.toggle_button));
        AppHost.runFor(1500);
        System.out.println("H17 AFTERTOGGLE2 " + texts(seq.getWindow().getDecorView()));
        AppConnection.tap(rowOf(seq, "Good morning").findViewById(R.id.arrow_image));
        Activity det = AppConnection.next(seq);
        AppHost.runFor(1500);
        System.out.println("H17 DETAIL " + det.getClass() + " " + texts(det.getWindow().getDecorView()));
        ViewGroup occ = (ViewGroup) det.findViewById(R.id.seq_linear_view);
        AppConnection.tap(occ.getChildAt(0).findViewById(R.id.button_2));
        AppHost.runFor(1500);
        occ = (ViewGroup) det.findViewById(R.id.seq_linear_view);
        System.out.println("H17 OCC AFTER SKIP " + texts(occ));
        AppConnection.tap(occ.getChildAt(0).findViewById(R.id.button_2));
        AppHost.runFor(1500);
        occ = (ViewGroup) det.findViewById(R.id.seq_linear_view);
        System.out.println("H17 OCC AFTER RESTORE " + texts(occ));
        AppConnection.tap(occ.getChildAt(2));
        AppHost.runFor(300);
        AppConnection.tap(occ.getChildAt(2).findViewById(R.id.button_1));
        AppHost.runFor(500);
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        android.widget.TimePicker tp = (android.widget.TimePicker) d.findViewById(R.id.timePicker);
        tp.setMinute(30);
        d.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.runFor(1500);
        occ = (ViewGroup) det.findViewById(R.id.seq_linear_view);
        System.out.println("H17 OCC AFTER SHIFT " + texts(occ));
        status(det);
    }

    static View rowWith(Activity a, int listId, String text)
    {
        View v = com.welvera.android.domovea.tablet.AppViews.findText(a, text);
        while (!(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        return v;
    }

    static com.welvera.android.domovea.tablet.services.Manager manager(Activity a) throws Exception
    {
        java.lang.reflect.Field f = com.welvera.android.domovea.tablet.ui.common.support.activity.BindedDomoveaActivity.class.getDeclaredField("manager");
        f.setAccessible(true);
        return (com.welvera.android.domovea.tablet.services.Manager) f.get(a);
    }

    static void vs(Activity auto, String when)
    {
        android.widget.ViewSwitcher vs = (android.widget.ViewSwitcher) auto.findViewById(R.id.date_layout);
        StringBuilder b = new StringBuilder("H17 VS " + when + " displayed=" + vs.getDisplayedChild());
        for (int q = 0; q < vs.getChildCount(); q++) { ViewGroup g = (ViewGroup) vs.getChildAt(q); b.append(" [" + q + " vis=" + g.getVisibility() + " rows=" + g.getChildCount()); for (int r = 0; r < g.getChildCount(); r++) b.append(" " + ((ViewGroup) g.getChildAt(r)).getChildCount()); b.append("]"); }
        System.out.println(b);
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tabletAuto() throws Exception
    {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity home = AppConnection.connect();
        AppConnection.tap(find(home.getWindow().getDecorView(), "Sequences"));
        Activity auto = AppConnection.next(home);
        AppHost.runFor(2000);
        System.out.println("H17 AUTO " + texts(auto.findViewById(R.id.automation_part)));
        vs(auto, "open");
        View row = rowWith(auto, R.id.automation_list, "Sunrise +00:15");
        AppConnection.tap(row.findViewById(R.id.derogate_button));
        AppHost.runFor(2000);
        System.out.println("H17 AFTER DEROGATE " + texts(auto.findViewById(R.id.automation_part)));
        row = rowWith(auto, R.id.automation_list, "Sunrise +00:15");
        AppConnection.tap(row.findViewById(R.id.derogate_button));
        AppHost.runFor(2000);
        System.out.println("H17 AFTER ACTIVATE " + texts(auto.findViewById(R.id.automation_part)));
        AppConnection.tap(com.welvera.android.domovea.tablet.AppViews.findText(auto, "Override all day"));
        AppHost.runFor(2000);
        System.out.println("H17 AFTER ALLDAY " + texts(auto.getWindow().getDecorView()));
        AppConnection.tap(com.welvera.android.domovea.tablet.AppViews.findText(auto, "Activate all day"));
        AppHost.runFor(2000);
        vs(auto, "allday2");
        System.out.println("H17 AFTER ALLDAY2 " + texts(auto.findViewById(R.id.automation_part)));
        row = rowWith(auto, R.id.automation_list, "Sunset -00:10");
        AppConnection.tap(row.findViewById(R.id.derogate_button));
        AppHost.runFor(2000);
        System.out.println("H17 DETAIL " + texts(auto.findViewById(R.id.automation_part)));
        // week model
        View wrow = rowWith(auto, R.id.week_list, "Holidays");
        AppConnection.tap(wrow.findViewById(R.id.button_1));
        AppHost.runFor(1000);
        System.out.println("H17 CHANGEWEEK " + com.welvera.android.domovea.tablet.AppViews.texts(auto));
        java.util.Calendar d1 = java.util.Calendar.getInstance(); d1.add(java.util.Calendar.DATE, 7);
        java.util.Calendar d2 = java.util.Calendar.getInstance(); d2.add(java.util.Calendar.DATE, 8);
        AppConnection.tap(com.welvera.android.domovea.tablet.AppViews.find(auto, R.id.from_date));
        AppHost.runFor(500);
        android.app.DatePickerDialog dp = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dp.updateDate(d1.get(java.util.Calendar.YEAR), d1.get(java.util.Calendar.MONTH), d1.get(java.util.Calendar.DAY_OF_MONTH));
        dp.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.runFor(500);
        AppConnection.tap(com.welvera.android.domovea.tablet.AppViews.find(auto, R.id.to_date));
        AppHost.runFor(500);
        dp = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("H17 DP " + dp.getDatePicker().getMinDate() + " mode " + texts(dp.getWindow().getDecorView()));
        dp.updateDate(d1.get(java.util.Calendar.YEAR), d1.get(java.util.Calendar.MONTH), d1.get(java.util.Calendar.DAY_OF_MONTH) - 3);
        dp.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.runFor(500);
        System.out.println("H17 MSG " + AppConnection.latestDialogMessage());
        System.out.println("H17 CHANGEWEEK2 " + com.welvera.android.domovea.tablet.AppViews.texts(auto));
        AppConnection.tap(com.welvera.android.domovea.tablet.AppViews.find(auto, R.id.to_date));
        AppHost.runFor(500);
        dp = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dp.updateDate(d2.get(java.util.Calendar.YEAR), d2.get(java.util.Calendar.MONTH), d2.get(java.util.Calendar.DAY_OF_MONTH));
        dp.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.runFor(500);
        System.out.println("H17 CHANGEWEEK3 " + com.welvera.android.domovea.tablet.AppViews.texts(auto));
        AppConnection.tap(com.welvera.android.domovea.tablet.AppViews.find(auto, R.id.apply_button));
        AppHost.runFor(2000);
        com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService tps = manager(auto).getBusinessService(com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService.class);
        vs(auto, "apply");
        for (int k = 5; k < 11; k++) { java.util.Calendar c = java.util.Calendar.getInstance(); c.add(java.util.Calendar.DATE, k); System.out.println("H17 WM +" + k + " " + tps.getWeekModelByDate(c).name); }
        System.out.println("H17 END " + com.welvera.android.domovea.tablet.AppViews.texts(auto));
        java.util.Calendar m1 = java.util.Calendar.getInstance(); m1.add(java.util.Calendar.DATE, 8); m1.set(java.util.Calendar.HOUR_OF_DAY, 0); m1.set(java.util.Calendar.MINUTE, 0); m1.set(java.util.Calendar.SECOND, 0); m1.set(java.util.Calendar.MILLISECOND, 0);
        tps.setWeekModelRules(tps.getDefaultWeekModel(), m1, (java.util.Calendar) m1.clone());
        AppHost.runFor(2000);
        vs(auto, "wm2");
        for (int k = 5; k < 11; k++) { java.util.Calendar c = java.util.Calendar.getInstance(); c.add(java.util.Calendar.DATE, k); System.out.println("H17 WM2 +" + k + " " + tps.getWeekModelByDate(c).name); }
        java.util.Calendar m2 = java.util.Calendar.getInstance(); m2.add(java.util.Calendar.DATE, 7); m2.set(java.util.Calendar.HOUR_OF_DAY, 0); m2.set(java.util.Calendar.MINUTE, 0); m2.set(java.util.Calendar.SECOND, 0); m2.set(java.util.Calendar.MILLISECOND, 0);
        java.util.Calendar m3 = (java.util.Calendar) m2.clone(); m3.add(java.util.Calendar.DATE, 3);
        tps.setWeekModelRules(tps.getWeekModelById(2), m2, m3);
        AppHost.runFor(2000);
        for (int k = 5; k < 12; k++) { java.util.Calendar c = java.util.Calendar.getInstance(); c.add(java.util.Calendar.DATE, k); System.out.println("H17 WM3 +" + k + " " + tps.getWeekModelByDate(c).name); }
        java.util.Calendar m4 = (java.util.Calendar) m2.clone(); m4.add(java.util.Calendar.DATE, 1);
        tps.setWeekModelRules(tps.getDefaultWeekModel(), m4, (java.util.Calendar) m4.clone());
        AppHost.runFor(2000);
        for (int k = 5; k < 12; k++) { java.util.Calendar c = java.util.Calendar.getInstance(); c.add(java.util.Calendar.DATE, k); System.out.println("H17 WM4 +" + k + " " + tps.getWeekModelByDate(c).name); }
        vs(auto, "end");
        System.out.println("H17 END2 " + com.welvera.android.domovea.tablet.AppViews.texts(auto));
    }
}
