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
