package com.welvera.android.domovea.tablet;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.server.ServerService;
import com.welvera.android.domovea.tablet.ui.common.support.activity.BindedDomoveaActivity;
import com.welvera.android.domovea.tablet.ui.common.support.activity.DomoveaActivity;
import com.welvera.android.domovea.tablet.ui.tablet.support.view.MenuBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class H15ScratchTest
{
    static Activity quickConnect() throws Exception
    {
        AppConnection.startHomeServer();
        Activity conn = AppConnection.startApp();
        Field f = BindedDomoveaActivity.class.getDeclaredField("manager");
        f.setAccessible(true);
        Manager m = (Manager) f.get(conn);
        Server s = m.getBusinessService(ServerService.class).createServer(AppConnection.address(), null, AppConnection.address(), null, null, new Date(), true);
        m.getBusinessService(ConnectionService.class).openConnection(s, null);
        return conn;
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tablet() throws Exception
    {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity home = quickConnect();
        Activity energy = AppHost.launch(new Intent(home, com.welvera.android.domovea.tablet.ui.tablet.energy.EnergyTabActivity.class));
        AppHost.runFor(10000);
        System.out.println("H15 DIALOG " + AppConnection.latestDialogMessage());
        System.out.println("H15 ENERGY " + energy.getClass() + " " + AppHost.shownTexts(energy));
        AppHost.screenshot(energy, new java.io.File("/tmp/h15-energy.png"));
    }
}
