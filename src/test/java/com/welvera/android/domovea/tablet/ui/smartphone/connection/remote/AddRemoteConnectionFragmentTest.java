/*
 * Runs one remote session through shared helpers, each call acting on the activity the one before
 * returned. A fresh app start leads to the login form, where a wrong password and then the right
 * one are tried. From the menu, a room's light is switched off and on, and the menu's left button
 * then opens the second house.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.connection.remote;

import android.app.Activity;
import android.view.View;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.smartphone.menu.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The remote connection on the phone: the server list's remote row opens the login screen, which
 * logs in to the web service stand-in and opens a house; a command comes back as a status; the
 * menu's houses button switches to the other house.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.PHONE)
public class AddRemoteConnectionFragmentTest
{
    @Test
    public void logsInOpensAHouseCommandsALightAndSwitchesHouse()
    {
        // Started before the app so that both login attempts below reach a running web service.
        AppConnection.startWebService();
        Activity form = AppConnection.openRemoteLogin(AppConnection.startApp());
        assertEquals(AddRemoteConnectionActivity.class, form.getClass());
        // A wrong password keeps the form open with the authentication error; the dialog is
        // dismissed so the second attempt runs on the same form.
        AppConnection.remoteLogin(form, AppConnection.REMOTE_USER, "wrong");
        assertEquals(AppConnection.string(R.string.authentication_error), AppConnection.latestDialogMessage());
        AppConnection.dismissDialog();

        Activity home = AppConnection.remoteLogin(form, AppConnection.REMOTE_USER, AppConnection.REMOTE_PASSWORD);
        assertEquals(MenuActivity.class, home.getClass());
        assertTrue(AppHost.shownTexts(home).contains("Main house"));

        Activity room = DeviceScreens.openGroup(DeviceScreens.openDevices(home), "Living room");
        Activity shown = DeviceScreens.openDetail(room, "Ceiling light");
        View detail = DeviceScreens.detail(shown);
        DeviceScreens.switchOffAndOn(detail);
        // Three backs lead from the light's detail through the room and the device groups to the
        // menu, whose left button is tapped next.
        AppHost.back(AppHost.back(AppHost.back(shown)));

        AppConnection.tap(home.findViewById(R.id.left_button));
        AppViews.tapText(home, "Holiday home");
        // The chosen house opens as a new menu activity, which replaces the old reference for the
        // checks that follow.
        home = AppConnection.awaitNext(home, "the other house opens");
        assertEquals(MenuActivity.class, home.getClass());
        assertTrue(AppHost.shownTexts(home).contains("Holiday home"));
    }
}
