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
}
