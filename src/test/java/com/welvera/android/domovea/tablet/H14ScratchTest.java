package com.welvera.android.domovea.tablet;

import android.app.Activity;
import android.app.Dialog;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.DialogDomoveaFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.support.activity.BindedDomoveaActivity;
import com.welvera.android.domovea.tablet.ui.common.support.tools.DataObjectAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class H14ScratchTest
{
    static final String[] URNS = System.getProperty("h14.urns", "urn:house:living:thermostat").split(",");

    static Manager manager(Activity a) throws Exception
    {
        Field f = BindedDomoveaActivity.class.getDeclaredField("manager");
        f.setAccessible(true);
        return (Manager) f.get(a);
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tablet() throws Exception
    {
        run();
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phone() throws Exception
    {
        run();
    }

    static void run() throws Exception
    {
        boolean first = true;
        for (String urn : URNS)
        {
            Activity home = first ? AppConnection.connect() : AppConnection.connectTo(AppConnection.startApp(), null);
            first = false;
            ItemsService items = manager(home).getBusinessService(ItemsService.class);
            System.out.println("H14 ===== " + urn);
            try
            {
                Device d = items.getDeviceByUrn(urn);
                System.out.println("H14 device " + d + " type " + (d == null ? null : d.objectType));
                new DataObjectAction(home).run(d);
                AppHost.runFor(2000);
                DialogDomoveaFragment f = (DialogDomoveaFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("deviceDetail");
                if (f != null)
                {
                    dump(f.getDialog().getWindow().getDecorView(), "");
                    f.dismiss();
                    AppHost.runFor(300);
                }
                else
                {
                    Activity next = AppConnection.next(home);
                    AppHost.runFor(Long.getLong("h14.wait", 2000));
                    Object st = manager(home).getBusinessService(com.welvera.android.domovea.tablet.services.status.StatusService.class).getSyncDeviceStatus(com.welvera.android.domovea.tablet.connector.data.BaseIdentifier.parse(d));
                    System.out.println("H14 STATUS " + st + " " + (st == null ? "" : ((com.welvera.android.domovea.tablet.services.status.sensor.StatusWindSpeedSensor) st).speed));
                    dump(next.getWindow().getDecorView(), "");
                    next.finish();
                }
            }
            catch (Throwable e)
            {
                System.out.println("H14 FAIL " + urn + " " + e);
                e.printStackTrace(System.out);
            }
        }
    }

    static void dump(View v, String indent)
    {
        if (v.getVisibility() == View.GONE) return;
        String extra = "";
        if (v instanceof TextView) extra = " '" + ((TextView) v).getText() + "'";
        String id = "";
        try { if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) {}
        boolean interesting = !extra.isEmpty() && !extra.equals(" ''") || v.hasOnClickListeners() || !id.isEmpty();
        if (interesting)
            System.out.println("H14 " + indent + v.getClass().getSimpleName() + " #" + id + (v.getVisibility() != 0 ? " vis=" + v.getVisibility() : "") + (v.isEnabled() ? "" : " DISABLED") + (v.hasOnClickListeners() ? " CLICK" : "") + extra);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                dump(((ViewGroup) v).getChildAt(i), indent + " ");
    }
}
