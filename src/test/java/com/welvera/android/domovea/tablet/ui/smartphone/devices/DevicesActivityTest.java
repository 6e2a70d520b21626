/*
 * Walks the phone's device browsing screens against the home server: the root group, a group's
 * list, the category filter, a device's detail, a group's command panel, and the profile code
 * asked for when a protected group is opened. Screens are reached one after another through
 * AppHost.next, which returns the activity started from the one given. AppHost.back closes an
 * activity and returns the one under it, so each step depends on the screen the step before left
 * on top.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.CameraSteps;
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
 * The browse job on the phone: the devices screens of the groups, the category filter and a
 * device's detail, with the groups and devices that the home server sends; under a profile that
 * protects the groups, jumping to a group outside its default group asks for the profile's code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.PHONE)
public class DevicesActivityTest
{
    /**
     * Identifier of the kitchen shutter on the home server, used to read its CurrentState property
     * on the server instead of on the screen.
     */
    private static final String KITCHEN_SHUTTER = "urn:house:kitchen:shutter";

    @Test
    public void browsesGroupsCategoriesAndDeviceDetails()
    {
        Activity devices = DeviceScreens.openDevices(AppConnection.connect());
        assertEquals("House", devices.getTitle().toString());
        DeviceScreens.row((ListView) devices.findViewById(R.id.dataobject_list), "Technical room");

        Activity kitchen = DeviceScreens.openGroup(devices, "Kitchen");
        assertEquals("Kitchen", kitchen.getTitle().toString());
        // The kitchen lists 6 devices before filtering, and the shutter filter below leaves 1.
        assertEquals(6, ((ListView) kitchen.findViewById(R.id.dataobject_list)).getAdapter().getCount());
        DeviceScreens.row((ListView) kitchen.findViewById(R.id.dataobject_list), "Coffee machine");

        // The others button is tapped first, which is how the categories button is reached.
        AppConnection.tap(kitchen.findViewById(R.id.others_button));
        AppConnection.tap(kitchen.findViewById(R.id.categories_button));
        Activity categories = AppHost.next(kitchen);
        DeviceScreens.tapRow((ListView) categories.findViewById(R.id.categoriesListView), AppConnection.string(R.string.cat_shutter_key));
        AppViews.tapText(categories, AppConnection.string(R.string.ok_key));
        // The category screen must have finished before the kitchen's list is read again.
        AppHost.finished(categories);
        ListView list = (ListView) kitchen.findViewById(R.id.dataobject_list);
        assertEquals(1, list.getAdapter().getCount());
        DeviceScreens.row(list, "Kitchen shutter");

        View detail = DeviceScreens.detail(DeviceScreens.openDetail(kitchen, "Kitchen shutter"));
        // The detail must show the device's name, its group and the shutter's close command.
        assertTrue(DeviceScreens.text(detail, "Kitchen shutter") != null);
        assertTrue(DeviceScreens.text(detail, "Kitchen") != null);
        assertTrue(DeviceScreens.text(detail, AppConnection.string(R.string.label_shutter_action_close)) != null);
    }

    /** The group's commands (the list's Commands button): the kitchen's shutters close and open again. */
    @Test
    public void groupCommandsMoveTheShutters()
    {
        Activity kitchen = DeviceScreens.openGroup(DeviceScreens.openDevices(AppConnection.connect()), "Kitchen");
        AppConnection.tap(kitchen.findViewById(R.id.commands_button));
        AppConnection.tap(AppViews.find(kitchen, R.id.button_4));
        // Each command is checked on the server's property: CurrentState must read "2" after
        // button_4 and "1" after button_6.
        CameraSteps.waitForProperty(KITCHEN_SHUTTER, "CurrentState", "2");
        AppConnection.tap(AppViews.find(kitchen, R.id.button_6));
        CameraSteps.waitForProperty(KITCHEN_SHUTTER, "CurrentState", "1");
        AppConnection.tap(AppViews.find(kitchen, R.id.cancel_button));
    }

    @Test
    public void protectedGroupAsksForTheProfileCode()
    {
        Activity home = AppConnection.connect();
        AppConnection.tap(home.findViewById(R.id.right_button));
        Activity settings = AppHost.next(home);
        AppViews.tapText(settings, AppConnection.string(R.string.profile_key));
        Activity profiles = AppHost.next(settings);
        AppViews.tapText(profiles, "Installer");
        // Two backs close the profile list and then the settings, leaving the home screen for the
        // devices screen.
        AppHost.back(AppHost.back(profiles));

        // The installer's default group is the technical room: the others are protected
        Activity devices = DeviceScreens.openDevices(home);
        assertEquals("Technical room", devices.getTitle().toString());
        AppConnection.tap(devices.findViewById(R.id.others_button));
        AppConnection.tap(devices.findViewById(R.id.navigate_to_group_button));
        Activity groups = AppHost.next(devices);
        DeviceScreens.tapRow((ListView) groups.findViewById(R.id.groupsListView), "Living room");
        View code = DeviceScreens.popup();
        // A wrong code, 1111, must bring up the password error.
        for (String key : new String[] { "1", "1", "1", "1", AppConnection.string(R.string.send_key) })
        {
            DeviceScreens.press(code, key);
        }
        assertTrue(DeviceScreens.text(code, AppConnection.string(R.string.password_error)) != null);

        // C first clears the rejected entry. Then 4321 is accepted, the error is gone and the
        // living room opens.
        for (String key : new String[] { "C", "4", "3", "2", "1", AppConnection.string(R.string.send_key) })
        {
            DeviceScreens.press(code, key);
        }
        assertFalse(DeviceScreens.text(code, AppConnection.string(R.string.password_error)) != null);
        Activity living = AppHost.next(groups);
        assertEquals("Living room", living.getTitle().toString());
        DeviceScreens.row((ListView) living.findViewById(R.id.dataobject_list), "Dimmer");
    }
}
