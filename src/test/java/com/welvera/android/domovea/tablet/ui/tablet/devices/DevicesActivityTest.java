/*
 * Robolectric tests of the tablet's devices screen, driven through the connected app and checked
 * against what the home server sends. One test walks the group tree, the category filter and a
 * detail. Another uses the group's command pop-up and checks the kitchen shutter's state on the
 * server through CameraSteps.waitForProperty. It then reads the energy synthesis dialog through
 * the consumption helper, which returns "" until a value shows, so runUntil keeps polling. The
 * last test switches to the Installer profile and enters its code to open a protected group.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
    /**
     * The kitchen shutter's identifier on the home server; its CurrentState property shows whether
     * a group command reached the device.
     */
    private static final String KITCHEN_SHUTTER = "urn:house:kitchen:shutter";

    @Test
    public void browsesGroupsCategoriesAndDeviceDetails()
    {
        Activity devices = DeviceScreens.openDevices(AppConnection.connect());
        ListView list = (ListView) devices.findViewById(R.id.dataobject_list);
        // Before any group is chosen, the screen's title is the top group, "House".
        assertEquals("House", devices.getTitle().toString());
        // The row lookups here have unused results; only the lookups themselves matter.
        DeviceScreens.row((ListView) devices.findViewById(R.id.groups_listView), "Technical room");
        DeviceScreens.row(list, "Garden");

        DeviceScreens.openGroup(devices, "Kitchen");
        assertEquals("Kitchen", devices.getTitle().toString());
        list = (ListView) devices.findViewById(R.id.dataobject_list);
        // The kitchen group's list holds six devices.
        assertEquals(6, list.getAdapter().getCount());
        DeviceScreens.row(list, "Coffee machine");
        DeviceScreens.row(list, "Oven temperature");

        // The action bar's left button comes before the tap on the shutter category's text; the
        // half second of run time below lets the list refilter to the one kitchen shutter.
        AppConnection.tap(devices.findViewById(R.id.left_button));
        AppViews.tapText(devices, AppConnection.string(R.string.cat_shutter_key));
        AppHost.runFor(500);
        list = (ListView) devices.findViewById(R.id.dataobject_list);
        assertEquals(1, list.getAdapter().getCount());
        DeviceScreens.row(list, "Kitchen shutter");

        DeviceScreens.openDetail(devices, "Kitchen shutter");
        View detail = DeviceScreens.detail(devices);
        // The detail shows the device's name, its group and the shutter's close action.
        assertTrue(DeviceScreens.text(detail, "Kitchen shutter") != null);
        assertTrue(DeviceScreens.text(detail, "Kitchen") != null);
        assertTrue(DeviceScreens.text(detail, AppConnection.string(R.string.label_shutter_action_close)) != null);
    }

    /**
     * The group's commands (the action bar's Commands button): the kitchen's shutters close and
     * open again; the technical room's electricity button opens its energy synthesis, by usage
     * and by place.
     */
    @Test
    public void groupCommandsMoveTheShuttersAndShowTheEnergy()
    {
        Activity devices = DeviceScreens.openDevices(AppConnection.connect());
        DeviceScreens.openGroup(devices, "Kitchen");
        // The right text button opens the group's command pop-up; buttons 4 and 6 close and reopen
        // the shutters, and the server's state goes to "2" and back to "1".
        AppConnection.tap(devices.findViewById(R.id.right_text_button));
        View commands = DeviceScreens.popup();
        AppConnection.tap(commands.findViewById(R.id.button_4));
        CameraSteps.waitForProperty(KITCHEN_SHUTTER, "CurrentState", "2");
        AppConnection.tap(commands.findViewById(R.id.button_6));
        CameraSteps.waitForProperty(KITCHEN_SHUTTER, "CurrentState", "1");
        // The pop-up is cancelled before another group opens.
        AppConnection.tap(commands.findViewById(R.id.cancel_button));
        DeviceScreens.openGroup(devices, "Technical room");
        AppConnection.tap(devices.findViewById(R.id.right_text_button));
        AppConnection.tap(DeviceScreens.popup().findViewById(R.id.energy_button_1));
        AppConnection.runUntil("the technical room's energy synthesis", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                // The latest dialog counts only once it is showing and holds the group's name,
                // which tells the synthesis apart from the closed command pop-up.
                Dialog synthesis = ShadowDialog.getLatestDialog();
                return synthesis.isShowing() && DeviceScreens.text(synthesis.getWindow().getDecorView(), "Technical room") != null;
            }
        });
        // By usage first: the usages' consumption; then by place: the floor of the technical room
        final View synthesis = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppConnection.runUntil("the usages' consumption", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                // The pattern accepts values such as "12.5 kWh" or "300 Wh".
                return consumption(synthesis.findViewById(R.id.energy_usage_pager)).matches("[0-9.]+ k?Wh");
            }
        });
        String total = consumption(synthesis.findViewById(R.id.energy_drop_down));
        assertTrue(total, total.matches("[0-9.]+ k?Wh"));
        // No view in the drop-down shows the raw text "usage_total", before or after the mode
        // switch.
        assertNull(DeviceScreens.text(synthesis.findViewById(R.id.energy_drop_down), "usage_total"));
        // The switch moves the synthesis from usage to place; the usage pager is hidden and the
        // place pager lists the ground floor.
        AppConnection.tap(synthesis.findViewById(R.id.energy_display_mode_switch));
        AppHost.runFor(500);
        assertFalse(synthesis.findViewById(R.id.energy_usage_pager).isShown());
        View places = synthesis.findViewById(R.id.energy_pager);
        assertTrue(DeviceScreens.text(places, "Ground floor") != null);
        assertTrue(consumption(places), consumption(places).matches("[0-9.]+ k?Wh"));
        // The drop-down's total stays the same in both display modes.
        assertEquals(total, consumption(synthesis.findViewById(R.id.energy_drop_down)));
        assertNull(DeviceScreens.text(synthesis.findViewById(R.id.energy_drop_down), "usage_total"));
    }

    /** The consumption that the first energy cell under the view shows, or "" while none shows. */
    private static String consumption(View view)
    {
        // A null view or a missing value cell both give "", which fails the patterns above and
        // keeps the polls going.
        TextView value = view == null ? null : (TextView) view.findViewById(R.id.mEnergyPowerValue);
        return value == null ? "" : value.getText().toString();
    }

    @Test
    public void protectedGroupAsksForTheProfileCode()
    {
        Activity home = AppConnection.connect();
        // The right button opens the menu where the profile entry and then Installer are tapped.
        AppConnection.tap(home.findViewById(R.id.right_button));
        AppViews.tapText(home, AppConnection.string(R.string.profile_key));
        AppViews.tapText(home, "Installer");
        AppHost.runFor(500);

        // The installer's default group is the technical room: the others are protected
        Activity devices = DeviceScreens.openDevices(home);
        // Under this profile the devices screen opens on the profile's default group.
        assertEquals("Technical room", devices.getTitle().toString());
        DeviceScreens.openGroup(devices, "Living room");
        View code = DeviceScreens.popup();
        // The code 1111 and send give the password error, and the title stays on the technical
        // room.
        for (String key : new String[] { "1", "1", "1", "1", AppConnection.string(R.string.send_key) })
        {
            DeviceScreens.press(code, key);
        }
        assertTrue(DeviceScreens.text(code, AppConnection.string(R.string.password_error)) != null);
        assertEquals("Technical room", devices.getTitle().toString());

        // C clears the digits entered before; 4321 then opens the living room, whose list holds
        // the Dimmer row.
        for (String key : new String[] { "C", "4", "3", "2", "1", AppConnection.string(R.string.send_key) })
        {
            DeviceScreens.press(code, key);
        }
        AppHost.runFor(500);
        assertFalse(DeviceScreens.text(code, AppConnection.string(R.string.password_error)) != null);
        assertEquals("Living room", devices.getTitle().toString());
        DeviceScreens.row((ListView) devices.findViewById(R.id.dataobject_list), "Dimmer");
    }
}
