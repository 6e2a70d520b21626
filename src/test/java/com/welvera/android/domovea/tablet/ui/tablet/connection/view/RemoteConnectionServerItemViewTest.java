package com.welvera.android.domovea.tablet.ui.tablet.connection.view;

import android.app.Activity;
import android.view.View;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.CameraSteps;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.tablet.connection.ConnectionActivity;
import com.welvera.android.domovea.tablet.ui.tablet.dashboard.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The remote connection on the tablet: the connection screen's remote card logs in to the web
 * service stand-in, lists the user's houses and opens one; a command comes back as a status; the
 * house's cameras play; the card's list then opens the other house, whose camera tile plays the
 * snapshots that the web service sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.TABLET)
public class RemoteConnectionServerItemViewTest
{
    @Test
    public void logsInOpensAHouseCommandsALightAndSwitchesHouse()
    {
        AppConnection.startWebService();
        // the house, whose cameras the app reaches directly at the addresses the web service gives
        AppConnection.startHomeServer();
        Activity connection = AppConnection.openRemoteLogin(AppConnection.startApp());
        AppConnection.remoteLogin(connection, AppConnection.REMOTE_USER, "wrong");
        assertEquals(AppConnection.string(R.string.authentication_error), AppConnection.latestDialogMessage());
        AppConnection.dismissDialog();

        AppConnection.remoteLogin(connection, AppConnection.REMOTE_USER, AppConnection.REMOTE_PASSWORD);
        assertEquals(Arrays.asList("Holiday home", "Main house"), AppConnection.remoteHouses(connection));
        Activity home = AppConnection.openRemoteHouse(connection, "Main house");
        assertEquals(DashboardActivity.class, home.getClass());
        assertTrue(AppHost.shownTexts(home).contains("Main house"));

        Activity room = DeviceScreens.openGroup(DeviceScreens.openDevices(home), "Living room");
        DeviceScreens.openDetail(room, "Ceiling light");
        View detail = DeviceScreens.detail(room);
        DeviceScreens.switchOffAndOn(detail);
        DeviceScreens.closeDetail(room);

        AppHost.back(room);
        // the cameras play from the addresses that the web service gives (still images, MJPEG)
        Activity cameras = CameraSteps.openCameras(home);
        CameraSteps.showSurfaces(cameras.getWindow().getDecorView());
        CameraSteps.waitForPictures(cameras.getWindow().getDecorView());
        AppHost.back(cameras);

        // Leave the house: the remote card logs in again with the remembered password
        AppConnection.tap(home.findViewById(R.id.left_button));
        connection = AppHost.finished(home);
        assertEquals(ConnectionActivity.class, connection.getClass());
        AppConnection.openRemoteLogin(connection);
        home = AppConnection.openRemoteHouse(connection, "Holiday home");
        assertTrue(AppHost.shownTexts(home).contains("Holiday home"));
        assertTrue(AppHost.shownTexts(home).contains("Terrace camera"));
        // a camera without distant access: its pictures are the snapshots that the web service sends
        CameraSteps.showSurfaces(home.getWindow().getDecorView());
        CameraSteps.waitForPictures(home.getWindow().getDecorView());
    }
}
