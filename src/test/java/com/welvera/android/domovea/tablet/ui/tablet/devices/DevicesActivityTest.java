package com.welvera.android.domovea.tablet.ui.tablet.devices;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The browse job on the tablet: the group tree and the device list of the devices screen, the
 * category filter and a device's detail, with the groups and devices that the home server sends;
 * under a profile that protects the groups, a group outside its default group asks for the
 * profile's code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.TABLET)
public class DevicesActivityTest
{
    @Test
    public void browsesGroupsCategoriesAndDeviceDetails()
    {
        Activity devices = DeviceScreens.openDevices(AppConnection.connect());
        ListView list = (ListView) devices.findViewById(R.id.dataobject_list);
        assertEquals("House", devices.getTitle().toString());
        DeviceScreens.row((ListView) devices.findViewById(R.id.groups_listView), "Technical room");
        DeviceScreens.row(list, "Garden");

        DeviceScreens.openGroup(devices, "Kitchen");
        assertEquals("Kitchen", devices.getTitle().toString());
        list = (ListView) devices.findViewById(R.id.dataobject_list);
        assertEquals(6, list.getAdapter().getCount());
        DeviceScreens.row(list, "Coffee machine");
        DeviceScreens.row(list, "Oven temperature");

        AppConnection.tap(devices.findViewById(R.id.left_button));
        AppViews.tapText(devices, AppConnection.string(R.string.cat_shutter_key));
        AppHost.runFor(500);
        list = (ListView) devices.findViewById(R.id.dataobject_list);
        assertEquals(1, list.getAdapter().getCount());
        DeviceScreens.row(list, "Kitchen shutter");

        DeviceScreens.openDetail(devices, "Kitchen shutter");
        View detail = DeviceScreens.detail(devices);
        assertTrue(AppConnection.shows(detail, "Kitchen shutter"));
        assertTrue(AppConnection.shows(detail, "Kitchen"));
        assertTrue(AppConnection.shows(detail, AppConnection.string(R.string.label_shutter_action_close)));
    }

    @Test
    public void protectedGroupAsksForTheProfileCode()
    {
        Activity home = AppConnection.connect();
        AppConnection.tap(home.findViewById(R.id.right_button));
        AppViews.tapText(home, AppConnection.string(R.string.profile_key));
        AppViews.tapText(home, "Installer");
        AppHost.runFor(500);

        // The installer's default group is the technical room: the others are protected
        Activity devices = DeviceScreens.openDevices(home);
        assertEquals("Technical room", devices.getTitle().toString());
        DeviceScreens.openGroup(devices, "Living room");
        View code = DeviceScreens.popup();
        for (String key : new String[] { "1", "1", "1", "1", AppConnection.string(R.string.send_key) })
        {
            DeviceScreens.press(code, key);
        }
        assertTrue(AppConnection.shows(code, AppConnection.string(R.string.password_error)));
        assertEquals("Technical room", devices.getTitle().toString());

        for (String key : new String[] { "C", "4", "3", "2", "1", AppConnection.string(R.string.send_key) })
        {
            DeviceScreens.press(code, key);
        }
        AppHost.runFor(500);
        assertFalse(AppConnection.shows(code, AppConnection.string(R.string.password_error)));
        assertEquals("Living room", devices.getTitle().toString());
        DeviceScreens.row((ListView) devices.findViewById(R.id.dataobject_list), "Dimmer");
    }
}
