/*
 * Opens device detail screens on the phone through DeviceScreens, presses their commands and waits
 * until the screen, or the device's row in its group list, shows the state the home server sends
 * back. Each part goes from the devices screen into a group and then a device. It backs out with
 * AppHost.back, so the group activity is on top again before the next device is opened. The checks
 * wait rather than assert at once, because the state changes only after the server replies. One
 * test edits the house the server serves and restores it in a finally block.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.HeatingSteps;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.view.colorPicker.PercentColorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * The device commands job on the phone: each command pressed on a device's detail screen changes
 * the device on the home server, and the screen shows the status that the server sends back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.PHONE)
public class DeviceDetailFragmentTest
{
    @Test
    public void lightsAndOutputsShowTheStatusThatComesBack()
    {
        Activity devices = DeviceScreens.openDevices(AppConnection.connect());
        Activity room = DeviceScreens.openGroup(devices, "Living room");

        Activity shown = DeviceScreens.openDetail(room, "Ceiling light");
        View detail = DeviceScreens.detail(shown);
        DeviceScreens.switchOffAndOn(detail);
        DeviceScreens.press(detail, "Start timer");
        // The timer's effect is checked only as the status image becoming visible.
        HeatingSteps.waitShown(detail.findViewById(R.id.status_image), true);
        AppHost.back(shown);

        shown = DeviceScreens.openDetail(room, "Dimmer");
        detail = DeviceScreens.detail(shown);
        // The preset image sets 25 %, then the slider sets 80. Each value is awaited as text
        // before the next command, so the second reply cannot be mistaken for the first.
        DeviceScreens.pressImage(detail, "stateindication_b_preset25");
        DeviceScreens.waitFor(detail, "25 %");
        DeviceScreens.slide(DeviceScreens.slider(detail), 80);
        DeviceScreens.waitFor(detail, "80 %");
        AppHost.back(shown);

        shown = DeviceScreens.openDetail(room, "Mood light");
        detail = DeviceScreens.detail(shown);
        AppConnection.tap(detail.findViewById(R.id.preset_1));
        // The colour is read from the status view's background drawable, captured once so the
        // callbacks below can read it; 0xFFFF0000 is opaque red.
        final GradientDrawable colour = (GradientDrawable) detail.findViewById(R.id.status).getBackground();
        AppConnection.runUntil("the mood light shows red", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return colour.getColor().getDefaultColor() == 0xFFFF0000;
            }
        });
        // The red bar sends red alone: green and blue keep their values
        AppConnection.tap(detail.findViewById(R.id.button_pickermode));
        PercentColorSeekBar red = (PercentColorSeekBar) detail.findViewById(R.id.red_seekbar);
        AppConnection.tap(red.findViewById(R.id.percent_seekbar));
        // The expected colour is built from the bar's percentage after the tap, with integer
        // division: at 50 %, 50 * 255 / 100 is 127, giving rgb(127, 0, 0). Green and blue stay
        // zero because the preset before was pure red.
        final int moved = Color.rgb(red.getPercentageInt() * 255 / 100, 0, 0);
        AppConnection.runUntil("the mood light shows the red bar's colour", () -> colour.getColor().getDefaultColor() == moved);
        // Two backs close the detail and then the living room, so the Kitchen group opens from the
        // devices screen.
        AppHost.back(shown);
        AppHost.back(room);
        room = DeviceScreens.openGroup(devices, "Kitchen");
        shown = DeviceScreens.openDetail(room, "Coffee machine");
        detail = DeviceScreens.detail(shown);
        DeviceScreens.press(detail, "On");
        // The output's state is checked by the resource name of its status image.
        DeviceScreens.waitForImage((ImageView) detail.findViewById(R.id.status), "stateindication_s_on");
    }

    @Test
    public void shuttersShowThePositionThatComesBack()
    {
        Activity devices = DeviceScreens.openDevices(AppConnection.connect());
        Activity room = DeviceScreens.openGroup(devices, "Kitchen");

        Activity shown = DeviceScreens.openDetail(room, "Kitchen shutter");
        View detail = DeviceScreens.detail(shown);
        // The labels come from the app's string resources, so the presses and waits match the text
        // the app shows.
        DeviceScreens.press(detail, AppConnection.string(R.string.label_shutter_action_close));
        DeviceScreens.waitFor(detail, AppConnection.string(R.string.shutter_closed_key));
        DeviceScreens.press(detail, AppConnection.string(R.string.label_shutter_action_open));
        DeviceScreens.waitFor(detail, AppConnection.string(R.string.shutter_opened_key));
        DeviceScreens.slide(DeviceScreens.slider(detail, AppConnection.string(R.string.label_extendedShutter_open)), 60);
        // Sliding the opening slider to 60 is expected to show 40 %, that is 100 − 60.
        DeviceScreens.waitFor(detail, "40 %");
        DeviceScreens.press(detail, AppConnection.string(R.string.label_shutter_action_stop));
        // Stop pressed after the slide leaves the shutter at the middle-position image.
        DeviceScreens.waitForImage((ImageView) detail.findViewById(R.id.status), "stateindication_s_shuttermiddle");
        DeviceScreens.press(detail, AppConnection.string(R.string.weather_comfort_deactivate));
        // Deactivating the weather comfort shows the automation-disabled image, and activating it
        // again hides the status image.
        DeviceScreens.waitForImage((ImageView) detail.findViewById(R.id.status_image), "s_automation_disabled");
        DeviceScreens.press(detail, AppConnection.string(R.string.weather_comfort_activate));
        HeatingSteps.waitShown(detail.findViewById(R.id.status_image), false);
        AppHost.back(shown);

        AppHost.back(room);
        room = DeviceScreens.openGroup(devices, "Bedroom");
        shown = DeviceScreens.openDetail(room, "Bedroom blind");
        detail = DeviceScreens.detail(shown);
        SeekBar inclination = DeviceScreens.slider(detail, AppConnection.string(R.string.label_extendedShutterBlind_inclinaison));
        DeviceScreens.slide(inclination, 70);
        DeviceScreens.pressImage(detail, "buttons_b_increaseinclination");
        // With the bar set to 70, one press of the increase-inclination image is expected to leave
        // the bar's progress at 60.
        DeviceScreens.waitForProgress(inclination, 60);
    }

    /**
     * On a copy of the house where the oven's value is a text (a 14-character data point): the
     * typed text, cut to 14 characters, comes back in its row. The old alarm control's row,
     * unfolded: its one command switches the alarm on. The shared house comes back after.
     */
    @Test
    public void textDeviceAndAlarmControlRowShowWhatComesBack()
    {
        // Swaps the data point type in the served house so the oven is a text device. The finally
        // block below runs on every path out of the try, so a failing step cannot leave the edited
        // house to later tests.
        AppConnection.restartHomeServerEdited("DatapointType5_Percent", "DatapointType16");
        try
        {
            Activity devices = DeviceScreens.openDevices(AppConnection.connect());
            Activity room = DeviceScreens.openGroup(devices, "Kitchen");
            Activity shown = DeviceScreens.openDetail(room, "Oven temperature");
            EditText text = (EditText) DeviceScreens.detail(shown).findViewById(R.id.keyboard_text);
            text.setText("Preheat to 180 degrees");
            // IME_ACTION_DONE submits the text the same way the keyboard's done key does.
            text.onEditorAction(EditorInfo.IME_ACTION_DONE);
            AppConnection.runUntil("the detail closes once the text is written", shown::isFinishing);
            AppHost.finished(shown);
            // The 22-character entry comes back cut to 14 characters: "Preheat to 180" is exactly
            // 14 characters long.
            DeviceScreens.waitFor(DeviceScreens.row((ListView) room.findViewById(R.id.dataobject_list), "Oven temperature"), "Preheat to 180");
            AppHost.back(room);

            room = DeviceScreens.openGroup(devices, "Entrance");
            ListView list = (ListView) room.findViewById(R.id.dataobject_list);
            // The row is looked up again after the click and after the command, so each check
            // reads the view the list shows at that moment.
            DeviceScreens.row(list, "Shed alarm").performClick();
            AppHost.runFor(500);
            View row = DeviceScreens.row(list, "Shed alarm");
            DeviceScreens.waitForImage((ImageView) row.findViewById(R.id.status), "stateindication_s_alarmoff");
            assertNotNull(DeviceScreens.text(row, AppConnection.string(R.string.deactivate_key)));
            DeviceScreens.press(row, AppConnection.string(R.string.label_alarmControl_action_activate));
            DeviceScreens.waitForImage((ImageView) DeviceScreens.row(list, "Shed alarm").findViewById(R.id.status), "stateindication_s_alarmon");
        }
        finally
        {
            AppConnection.restartHomeServerAs(null);
        }
    }

    @Test
    public void scenesAudioGenericDevicesAndPrioritiesShowTheStatusThatComesBack()
    {
        Activity devices = DeviceScreens.openDevices(AppConnection.connect());
        Activity room = DeviceScreens.openGroup(devices, "Living room");
        ListView list = (ListView) room.findViewById(R.id.dataobject_list);

        Activity shown = DeviceScreens.openDetail(room, "Cinema");
        // Launching the scene sets the dimmer, which the living room's list shows as 20 % once the
        // detail is closed.
        DeviceScreens.press(DeviceScreens.detail(shown), AppConnection.string(R.string.label_scene_action_launch));
        AppHost.back(shown);
        DeviceScreens.waitFor(DeviceScreens.row(list, "Dimmer"), "20 %");

        shown = DeviceScreens.openDetail(room, "Living audio");
        View detail = DeviceScreens.detail(shown);
        String volume = ((TextView) detail.findViewById(R.id.status_text)).getText().toString();
        // The expected volume is the shown number plus 5, capped at 100: "40 %" gives 45 and "98
        // %" gives 100. The status text must start with the number followed by a space.
        int louder = Math.min(100, Integer.parseInt(volume.substring(0, volume.indexOf(' '))) + 5);
        DeviceScreens.press(detail, AppConnection.string(R.string.label_audioZone_action_vol_plus));
        DeviceScreens.waitFor(detail, louder + " %");
        DeviceScreens.press(detail, "Off");
        DeviceScreens.waitForImage((ImageView) detail.findViewById(R.id.status), "stateindication_s_off");
        AppHost.back(shown);

        AppHost.back(room);
        room = DeviceScreens.openGroup(devices, "Kitchen");
        list = (ListView) room.findViewById(R.id.dataobject_list);
        shown = DeviceScreens.openDetail(room, "Oven temperature");
        detail = DeviceScreens.detail(shown);
        // 150 is more than the device takes: the keypad shows its maximum, 100, and no more digits
        DeviceScreens.press(detail, "1");
        DeviceScreens.press(detail, "5");
        DeviceScreens.press(detail, "0");
        assertNotNull(DeviceScreens.text(detail, "100"));
        // The 9 key stands for the digit keys, which are disabled once the maximum is reached.
        assertFalse(DeviceScreens.text(detail, "9").isEnabled());
        // C clears the capped entry before 75 is typed and sent.
        DeviceScreens.press(detail, "C");
        DeviceScreens.press(detail, "7");
        DeviceScreens.press(detail, "5");
        DeviceScreens.press(detail, AppConnection.string(R.string.send_key));
        // The detail closes once the value is written
        AppHost.finished(shown);
        // The written 75 is checked in the kitchen list, because the detail has closed.
        DeviceScreens.waitFor(DeviceScreens.row(list, "Oven temperature"), "75");

        shown = DeviceScreens.openDetail(room, "Hood priority");
        detail = DeviceScreens.detail(shown);
        View priority = detail.findViewById(R.id.status);
        DeviceScreens.press(detail, "Forced");
        // Forced shows the status view and Normal hides it again; the priority is checked only
        // through that visibility.
        HeatingSteps.waitShown(priority, true);
        DeviceScreens.press(detail, "Normal");
        HeatingSteps.waitShown(priority, false);
    }
}
