package com.welvera.android.domovea.tablet.h16;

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
public class H16ScratchTest
{
    static View find(View root, String text)
    {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return root;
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

    static Activity quickConnect() throws Exception
    {
        AppConnection.startHomeServer();
        Activity conn = AppConnection.startApp();
        java.lang.reflect.Field f = com.welvera.android.domovea.tablet.ui.common.support.activity.BindedDomoveaActivity.class.getDeclaredField("manager");
        f.setAccessible(true);
        com.welvera.android.domovea.tablet.services.Manager m = (com.welvera.android.domovea.tablet.services.Manager) f.get(conn);
        com.welvera.android.domovea.tablet.bo.Server s = m.getBusinessService(com.welvera.android.domovea.tablet.services.server.ServerService.class).createServer(AppConnection.address(), null, AppConnection.address(), null, null, new java.util.Date(), true);
        m.getBusinessService(com.welvera.android.domovea.tablet.services.connection.ConnectionService.class).openConnection(s, null);
        return conn;
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tablet() throws Exception
    {
        Class<?> SEC = com.welvera.android.domovea.tablet.ui.tablet.security.SecurityActivity.class;
        Activity home = quickConnect();
        Activity sec = AppHost.launch(new android.content.Intent(home, SEC));
        AppHost.runFor(2000);
        System.out.println("H16 SEC " + sec.getClass() + " " + AppHost.shownTexts(sec));
        AppHost.screenshot(sec, new java.io.File("/tmp/h16-sec.png"));
    }

    static View rowOf(View root, String name)
    {
        View label = find(root, name);
        View v = label;
        while (v != null && !(v.getParent() instanceof android.widget.ListView)) v = (View) v.getParent();
        return v;
    }

    static View buttonLabeled(View root, String label)
    {
        View text = find(root, label);
        ViewGroup layout = (ViewGroup) text.getParent();
        for (int i = 0; i < layout.getChildCount(); i++)
            if (layout.getChildAt(i) instanceof android.widget.ImageButton) return layout.getChildAt(i);
        return text;
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tabletZone() throws Exception
    {
        Activity home = AppConnection.connect();
        System.out.println("H16 HOME " + home.getClass() + " " + AppHost.shownTexts(home));
        AppConnection.tap(find(home.getWindow().getDecorView(), AppConnection.string(R.string.security_key)));
        Activity sec = AppConnection.next(home);
        AppHost.runFor(1000);
        View zone = rowOf(sec.getWindow().getDecorView(), "Ground floor zone");
        AppConnection.tap(buttonLabeled(zone, AppConnection.string(R.string.label_pushButton_action_on)));
        AppHost.runFor(1000);
        android.support.v4.app.Fragment wrapper = ((android.support.v4.app.FragmentActivity) sec).getSupportFragmentManager().findFragmentByTag("CodeKeyboardWrapper");
        System.out.println("H16 WRAPPER " + wrapper);
        View pad = wrapper.getView();
        System.out.println("H16 PAD " + AppHost.shownTexts(sec) + " / " + texts(pad));
        for (String d : new String[] {"9","9","9","9"}) AppConnection.tap(find(pad, d));
        AppConnection.tap(pad.findViewById(R.id.validate_button));
        AppHost.runFor(1500);
        System.out.println("H16 PAD2 " + texts(pad));
        for (String d : new String[] {"1","2","3","4"}) AppConnection.tap(find(pad, d));
        AppConnection.tap(pad.findViewById(R.id.validate_button));
        AppHost.runFor(1500);
        System.out.println("H16 AFTER " + AppHost.shownTexts(sec) + " wrapper visible " + wrapper.isVisible());
    }

    static void tapRow(View row)
    {
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        AppHost.runFor(100);
    }

    static java.util.List<String> texts(View v)
    {
        java.util.List<String> out = new java.util.ArrayList<String>();
        collect(v, out);
        return out;
    }

    static void collect(View v, java.util.List<String> out)
    {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tabletStatus() throws Exception
    {
        Activity home = AppConnection.connect();
        View tile = find(home.getWindow().getDecorView(), "At home");
        System.out.println("H16 TILE " + tile);
        while (!(tile instanceof com.welvera.android.domovea.tablet.ui.common.dashboard.view.DashboardGradientItemView)) tile = (View) tile.getParent();
        AppConnection.tap(tile);
        AppHost.runFor(1500);
        android.support.v4.app.Fragment popup = ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("houseStatus");
        System.out.println("H16 POPUP " + popup + " " + (popup == null ? null : texts(popup.getView())));
        View row = find(popup.getView(), "Night");
        while (!(row.getParent() instanceof android.widget.ListView)) row = (View) row.getParent();
        tapRow(row);
        AppHost.runFor(1500);
        System.out.println("H16 AFTER " + AppHost.shownTexts(home) + " popup visible " + popup.isVisible());
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phoneStatus() throws Exception
    {
        Activity home = AppConnection.connect();
        AppConnection.tap(home.findViewById(R.id.housestatus_button));
        Activity st = AppConnection.next(home);
        AppHost.runFor(1500);
        System.out.println("H16 STATUS " + st.getClass() + " " + AppHost.shownTexts(st));
        View row = find(st.getWindow().getDecorView(), "Night");
        while (!(row.getParent() instanceof android.widget.ListView)) row = (View) row.getParent();
        tapRow(row);
        AppHost.runFor(1500);
        System.out.println("H16 AFTER " + AppHost.shownTexts(st) + " finishing " + st.isFinishing() + " home " + AppHost.shownTexts(home));
    }

    static void play(Activity activity, String sequence) throws Exception
    {
        java.lang.reflect.Field f = com.welvera.android.domovea.tablet.ui.common.support.activity.BindedDomoveaActivity.class.getDeclaredField("manager");
        f.setAccessible(true);
        com.welvera.android.domovea.tablet.services.Manager m = (com.welvera.android.domovea.tablet.services.Manager) f.get(activity);
        for (com.welvera.android.domovea.tablet.bo.DataObject o : m.getBusinessService(com.welvera.android.domovea.tablet.services.items.ItemsService.class)
                .getListByType(com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType.NONE, com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum.SEQUENCE))
        {
            if (o.objectName.equals(sequence))
            {
                com.welvera.android.domovea.tablet.services.command.proxy.automation.CommandSequence.start(
                        m.getBusinessService(com.welvera.android.domovea.tablet.services.command.CommandService.class),
                        com.welvera.android.domovea.tablet.connector.data.BaseIdentifier.parse(o));
                AppHost.runFor(1000);
                return;
            }
        }
        throw new IllegalStateException("no sequence " + sequence);
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tabletNotif() throws Exception
    {
        Activity home = AppConnection.connect();
        play(home, "Leak check");
        android.support.v4.app.Fragment popup = ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("notifFragment");
        System.out.println("H16 POPUP " + popup + " " + (popup == null ? null : texts(popup.getView())));
        AppConnection.tap(find(popup.getView(), "Yes"));
        AppHost.runFor(1500);
        System.out.println("H16 AFTER " + popup.isVisible() + AppHost.shownTexts(home));
        AppConnection.tap(home.findViewById(R.id.notifications_view));
        AppHost.runFor(1500);
        android.support.v4.app.Fragment list = ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("notificationsPopup");
        System.out.println("H16 LIST " + list + " " + (list == null ? null : texts(list.getView())));
        ((android.support.v4.app.DialogFragment) null == null ? list : list).toString();
        ((com.welvera.android.domovea.tablet.ui.common.support.fragment.DialogDomoveaFragment) list).dismiss();
        AppHost.runFor(500);
        play(home, "Alarm test");
        android.support.v4.app.Fragment overlay = com.welvera.android.domovea.tablet.ui.common.notifications.SecurityNotificationDialogFragment.findFragment(((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager());
        System.out.println("H16 SEC " + AppHost.shownTexts(home) + " " + ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().getFragments() + " overlay " + overlay + " " + (overlay == null ? null : overlay.getView()));
        AppConnection.tap(overlay.getView().findViewById(R.id.security_button));
        Activity sec = AppConnection.next(home);
        AppHost.runFor(1500);
        System.out.println("H16 SECSCREEN " + AppHost.shownTexts(sec));
        android.support.v4.app.Fragment detail = ((android.support.v4.app.FragmentActivity) sec).getSupportFragmentManager().findFragmentByTag("showNotification");
        System.out.println("H16 DETAIL " + detail + " " + (detail == null ? null : texts(detail.getView())));
        View notifs = detail.getView().findViewById(R.id.notification_image);
        System.out.println("H16 NOTIFBTN " + notifs + " " + detail.getView().findViewById(R.id.notification_text));
        AppConnection.tap(notifs);
        AppHost.runFor(1500);
        android.support.v4.app.Fragment list2 = ((android.support.v4.app.FragmentActivity) sec).getSupportFragmentManager().findFragmentByTag("notificationsPopup");
        java.lang.reflect.Field f = com.welvera.android.domovea.tablet.ui.common.support.activity.BindedDomoveaActivity.class.getDeclaredField("manager");
        f.setAccessible(true);
        com.welvera.android.domovea.tablet.services.Manager m = (com.welvera.android.domovea.tablet.services.Manager) f.get(sec);
        for (com.welvera.android.domovea.tablet.services.notifications.Notification n : m.getBusinessService(com.welvera.android.domovea.tablet.services.notifications.NotificationService.class).getNotications())
            System.out.println("H16 N " + n.notificationId + " " + n.title + " " + System.identityHashCode(n));
        android.widget.ListView lv = (android.widget.ListView) list2.getView().findViewById(R.id.notificationListView);
        System.out.println("H16 CHILDREN " + list2.getChildFragmentManager().getFragments());
        System.out.println("H16 LV count " + lv.getAdapter().getCount() + " children " + lv.getChildCount());
        System.out.println("H16 SECLIST " + list2 + " " + (list2 == null ? null : texts(list2.getView())));
        tapRow(lv.getChildAt(1));
        AppHost.runFor(1000);
        android.support.v4.app.Fragment det = list2.getChildFragmentManager().findFragmentByTag("detailFragment");
        System.out.println("H16 NDETAIL " + det + " " + (det == null ? null : texts(det.getView())));
        AppConnection.tap(det.getView().findViewById(R.id.first_button));
        AppHost.runFor(2000);
        System.out.println("H16 VALIDATED popup visible " + list2.isVisible() + " overlay " + com.welvera.android.domovea.tablet.ui.common.notifications.SecurityNotificationDialogFragment.findFragment(((android.support.v4.app.FragmentActivity) sec).getSupportFragmentManager()) + " " + AppHost.shownTexts(sec));
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tabletCode() throws Exception
    {
        Activity security = com.welvera.android.domovea.tablet.SecuritySteps.openSecurity(AppConnection.connect());
        View pad = com.welvera.android.domovea.tablet.SecuritySteps.openPad(security, "Ground floor zone", "On");
        AppConnection.tap(pad.findViewById(R.id.edit_button));
        System.out.println("H16 C0 " + texts(pad));
        com.welvera.android.domovea.tablet.SecuritySteps.enter(pad, "1234");
        AppHost.runFor(1000);
        System.out.println("H16 C1 " + texts(pad));
        com.welvera.android.domovea.tablet.SecuritySteps.enter(pad, "5678");
        AppHost.runFor(1000);
        System.out.println("H16 C2 " + texts(pad));
        com.welvera.android.domovea.tablet.SecuritySteps.enter(pad, "5679");
        AppHost.runFor(1000);
        System.out.println("H16 C3 " + texts(pad));
        com.welvera.android.domovea.tablet.SecuritySteps.enter(pad, "5678");
        AppHost.runFor(2000);
        System.out.println("H16 C4 " + texts(pad) + " " + pad.isAttachedToWindow());
        pad = com.welvera.android.domovea.tablet.SecuritySteps.openPad(security, "Ground floor zone", "On");
        System.out.println("H16 C5 " + texts(pad));
        com.welvera.android.domovea.tablet.SecuritySteps.enter(pad, "5678");
        AppHost.runFor(2000);
        System.out.println("H16 C6 " + texts(pad) + " " + pad.isAttachedToWindow() + AppHost.shownTexts(security));
    }

    static void dump(View v, String indent)
    {
        String extra = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println("H16 V " + indent + v.getClass().getSimpleName() + " id=" + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-") + " vis=" + v.getVisibility() + " en=" + v.isEnabled() + " click=" + v.hasOnClickListeners() + extra);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phoneSeq() throws Exception
    {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity security = com.welvera.android.domovea.tablet.SecuritySteps.openSecurity(AppConnection.connect());
        View pad = com.welvera.android.domovea.tablet.SecuritySteps.openPad(security, "Ground floor zone", "On");
        com.welvera.android.domovea.tablet.SecuritySteps.enter(pad, "1234");
        security = com.welvera.android.domovea.tablet.SecuritySteps.closed(security, pad);
        pad = com.welvera.android.domovea.tablet.SecuritySteps.openPad(security, "Alarm", "On");
        com.welvera.android.domovea.tablet.SecuritySteps.enter(pad, "1234");
        security = com.welvera.android.domovea.tablet.SecuritySteps.closed(security, pad);
        pad = com.welvera.android.domovea.tablet.SecuritySteps.openPad(security, "Ground floor zone", "Off");
        System.out.println("H16 P1 " + texts(pad));
        System.out.println("H16 MARK");
        final com.welvera.android.domovea.tablet.services.command.CommandService cs = com.welvera.android.domovea.tablet.CameraSteps.service(security, com.welvera.android.domovea.tablet.services.command.CommandService.class);
        com.welvera.android.domovea.tablet.bo.DataObject zone = null;
        for (com.welvera.android.domovea.tablet.bo.DataObject o : com.welvera.android.domovea.tablet.CameraSteps.service(security, com.welvera.android.domovea.tablet.services.items.ItemsService.class).getSecurityDeviceList()) if (o.objectName.equals("Ground floor zone")) zone = o;
        try {
            Object r = com.welvera.android.domovea.tablet.services.command.proxy.alarm.CommandAlarmZone.setTarget(cs, com.welvera.android.domovea.tablet.connector.data.BaseIdentifier.parse(zone), "1234", false);
            System.out.println("H16 R " + r + " " + (r == null ? null : r.getClass()));
        } catch (Throwable t) { System.out.println("H16 T " + t); }
        try {
            Object r = com.welvera.android.domovea.tablet.services.command.proxy.alarm.CommandAlarmZone.setTarget(cs, com.welvera.android.domovea.tablet.connector.data.BaseIdentifier.parse(zone), "1234", true);
            System.out.println("H16 R2 " + r + " " + (r == null ? null : r.getClass()));
        } catch (Throwable t) { System.out.println("H16 T2 " + t); }
        com.welvera.android.domovea.tablet.SecuritySteps.enter(pad, "1234");
        System.out.println("H16 P2 " + texts(pad));
        AppHost.runFor(3000);
        System.out.println("H16 P3 " + texts(pad) + " " + AppHost.shownTexts(security));
        android.content.Context c = pad.findViewById(R.id.validate_button).getContext();
        while (!(c instanceof Activity)) { System.out.println("H16 CTX " + c); c = ((android.content.ContextWrapper) c).getBaseContext(); }
        System.out.println("H16 ACT " + c + " finishing " + ((Activity) c).isFinishing() + " destroyed " + ((Activity) c).isDestroyed());
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tabletSecNotif() throws Exception
    {
        Activity home = AppConnection.connect();
        com.welvera.android.domovea.tablet.SecuritySteps.play(home, "Alarm test");
        AppHost.runFor(1000);
        android.support.v4.app.Fragment overlay = com.welvera.android.domovea.tablet.ui.common.notifications.SecurityNotificationDialogFragment.findFragment(((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager());
        AppConnection.tap(overlay.getView().findViewById(R.id.security_button));
        Activity security = AppConnection.next(home);
        AppHost.runFor(1500);
        View alarm = ((android.support.v4.app.FragmentActivity) security).getSupportFragmentManager().findFragmentByTag("showNotification").getView();
        AppConnection.tap(alarm.findViewById(R.id.notification_image));
        android.support.v4.app.Fragment lf = ((android.support.v4.app.FragmentActivity) security).getSupportFragmentManager().findFragmentByTag("notificationsPopup");
        View list = lf.getView();
        System.out.println("H16 L0 " + texts(list));
        com.welvera.android.domovea.tablet.AppViews.tapText(security, "Intrusion");
        System.out.println("H16 L1 " + texts(list));
        com.welvera.android.domovea.tablet.DeviceScreens.press(list, "OK");
        for (int i = 0; i < 6; i++) { AppHost.runFor(500); System.out.println("H16 L2 " + lf.isVisible() + " " + texts(list) + " " + lf.getChildFragmentManager().getFragments()); }
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phoneSecNotif() throws Exception
    {
        Activity home = AppConnection.connect();
        com.welvera.android.domovea.tablet.SecuritySteps.play(home, "Alarm test");
        AppHost.runFor(1000);
        android.support.v4.app.Fragment overlay = com.welvera.android.domovea.tablet.ui.common.notifications.SecurityNotificationDialogFragment.findFragment(((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager());
        AppConnection.tap(overlay.getView().findViewById(R.id.security_button));
        Activity alarm = AppConnection.next(home);
        AppHost.runFor(1500);
        AppConnection.tap(alarm.findViewById(R.id.notification_image));
        Activity list = AppConnection.next(alarm);
        com.welvera.android.domovea.tablet.AppViews.tapText(list, "Intrusion");
        Activity detail = AppConnection.next(list);
        org.robolectric.shadows.ShadowLog.stream = System.out;
        System.out.println("H16 MARK " + com.welvera.android.domovea.tablet.AppViews.texts(detail));
        dump(detail.getWindow().getDecorView(), "");
        com.welvera.android.domovea.tablet.DeviceScreens.press(detail.getWindow().getDecorView(), "OK");
        AppHost.runFor(3000);
        System.out.println("H16 FIN " + detail.isFinishing());
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phoneZone() throws Exception
    {
        Activity home = AppConnection.connect();
        System.out.println("H16 HOME " + home.getClass() + " " + AppHost.shownTexts(home));
        AppHost.screenshot(home, new java.io.File("/tmp/h16-phome.png"));
        System.out.println("H16 SECBTN " + home.findViewById(R.id.security_button));
        AppConnection.tap(home.findViewById(R.id.security_button));
        Activity sec = AppConnection.next(home);
        AppHost.runFor(1000);
        View zone = rowOf(sec.getWindow().getDecorView(), "Ground floor zone");
        AppConnection.tap(zone);
        AppHost.runFor(1000);
        System.out.println("H16 EXPANDED " + AppHost.shownTexts(sec));
        zone = rowOf(sec.getWindow().getDecorView(), "Ground floor zone");
        AppConnection.tap(buttonLabeled(zone, AppConnection.string(R.string.label_pushButton_action_off)));
        Activity padActivity = AppConnection.next(sec);
        View pad = padActivity.getWindow().getDecorView();
        System.out.println("H16 PAD " + texts(pad));
        for (String d : new String[] {"1","2","3","4"}) AppConnection.tap(find(pad, d));
        AppConnection.tap(pad.findViewById(R.id.validate_button));
        AppHost.runFor(1500);
        System.out.println("H16 AFTER " + AppHost.shownTexts(sec) + " finishing " + padActivity.isFinishing());
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phone() throws Exception
    {
        Class<?> SEC = com.welvera.android.domovea.tablet.ui.smartphone.security.SecurityActivity.class;
        Activity home = quickConnect();
        Activity sec = AppHost.launch(new android.content.Intent(home, SEC));
        AppHost.runFor(2000);
        System.out.println("H16 SEC " + sec.getClass() + " " + AppHost.shownTexts(sec));
        AppHost.screenshot(sec, new java.io.File("/tmp/h16-psec.png"));
    }
}
