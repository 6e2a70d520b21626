/*
 * Robolectric tests of the device detail pop-up on a tablet. Each test connects, opens the devices
 * screen and a group, then opens a device's detail with DeviceScreens.openDetail and takes its
 * view with DeviceScreens.detail. It presses commands there and polls until the pop-up, or the
 * group's list row, shows the value that the home server sends back. The detail is closed before
 * another one opens or the group changes. The text-device test first edits the house on the home
 * server and restores the shared one in a finally block, so the other tests meet the shared house
 * whichever order they run in.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices;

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
 * The device commands job on the tablet: each command pressed in a device's detail pop-up changes
 * the device on the home server, and the pop-up shows the status that the server sends back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.TABLET)
public class DeviceDetailFragmentTest
{
    @Test
    public void lightsAndOutputsShowTheStatusThatComesBack()
    {
        // DeviceScreens.openGroup returns the activity that holds the group's list and the detail
        // pop-up; every later lookup goes through it.
        Activity room = DeviceScreens.openGroup(DeviceScreens.openDevices(AppConnection.connect()), "Living room");

        DeviceScreens.openDetail(room, "Ceiling light");
        View detail = DeviceScreens.detail(room);
        DeviceScreens.switchOffAndOn(detail);
        // Starting the timer is checked only by waiting for the status image to be shown, not by
        // any text.
        DeviceScreens.press(detail, "Start timer");
        HeatingSteps.waitShown(detail.findViewById(R.id.status_image), true);
        DeviceScreens.closeDetail(room);

        DeviceScreens.openDetail(room, "Dimmer");
        detail = DeviceScreens.detail(room);
        // The preset is found by its drawable's name. The test waits for "25 %" so that the slider
        // step below starts from a known level.
        DeviceScreens.pressImage(detail, "stateindication_b_preset25");
        DeviceScreens.waitFor(detail, "25 %");
        // Sliding to 80 must come back as "80 %", so the slider's value and the shown level match
        // one to one.
        DeviceScreens.slide(DeviceScreens.slider(detail), 80);
        DeviceScreens.waitFor(detail, "80 %");
        DeviceScreens.closeDetail(room);

        DeviceScreens.openDetail(room, "Mood light");
        detail = DeviceScreens.detail(room);
        AppConnection.tap(detail.findViewById(R.id.preset_1));
        // The mood light's colour is the fill of the status view's background, a GradientDrawable;
        // its default colour is what the polls below compare.
        final GradientDrawable colour = (GradientDrawable) detail.findViewById(R.id.status).getBackground();
        // The runnable polled by AppConnection.runUntil is an anonymous Callable, so the drawable
        // it reads must be final.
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
        // The tap moves the bar to a point the test does not set, so the expected colour is
        // derived from the bar's resulting percentage.
        AppConnection.tap(red.findViewById(R.id.percent_seekbar));
        // For example, 50 % gives 50 * 255 / 100 = 127 by integer division, so the expected colour
        // is Color.rgb(127, 0, 0). Green and blue stay 0 because preset 1 left them there.
        final int moved = Color.rgb(red.getPercentageInt() * 255 / 100, 0, 0);
        AppConnection.runUntil("the mood light shows the red bar's colour", () -> colour.getColor().getDefaultColor() == moved);
        DeviceScreens.closeDetail(room);
        // Opening Kitchen from the current room's screen replaces the room, so the returned
        // activity is used from here on.
        room = DeviceScreens.openGroup(room, "Kitchen");
        DeviceScreens.openDetail(room, "Coffee machine");
        detail = DeviceScreens.detail(room);
        DeviceScreens.press(detail, "On");
        DeviceScreens.waitForImage((ImageView) detail.findViewById(R.id.status), "stateindication_s_on");
    }

    @Test
    public void shuttersShowThePositionThatComesBack()
    {
        Activity room = DeviceScreens.openGroup(DeviceScreens.openDevices(AppConnection.connect()), "Kitchen");

        DeviceScreens.openDetail(room, "Kitchen shutter");
        View detail = DeviceScreens.detail(room);
        DeviceScreens.press(detail, AppConnection.string(R.string.label_shutter_action_close));
        DeviceScreens.waitFor(detail, AppConnection.string(R.string.shutter_closed_key));
        DeviceScreens.press(detail, AppConnection.string(R.string.label_shutter_action_open));
        DeviceScreens.waitFor(detail, AppConnection.string(R.string.shutter_opened_key));
        // The slider is picked by its label. The test expects "40 %" after sliding to 60, so the
        // shown position runs opposite to this slider: 100 − 60 = 40.
        DeviceScreens.slide(DeviceScreens.slider(detail, AppConnection.string(R.string.label_extendedShutter_open)), 60);
        DeviceScreens.waitFor(detail, "40 %");
        DeviceScreens.press(detail, AppConnection.string(R.string.label_shutter_action_stop));
        DeviceScreens.waitForImage((ImageView) detail.findViewById(R.id.status), "stateindication_s_shuttermiddle");
        // Deactivating weather comfort shows the disabled-automation image on status_image;
        // activating it hides that image again.
        DeviceScreens.press(detail, AppConnection.string(R.string.weather_comfort_deactivate));
        DeviceScreens.waitForImage((ImageView) detail.findViewById(R.id.status_image), "s_automation_disabled");
        DeviceScreens.press(detail, AppConnection.string(R.string.weather_comfort_activate));
        HeatingSteps.waitShown(detail.findViewById(R.id.status_image), false);
        DeviceScreens.closeDetail(room);

        room = DeviceScreens.openGroup(room, "Bedroom");
        DeviceScreens.openDetail(room, "Bedroom blind");
        detail = DeviceScreens.detail(room);
        SeekBar inclination = DeviceScreens.slider(detail, AppConnection.string(R.string.label_extendedShutterBlind_inclinaison));
        DeviceScreens.slide(inclination, 70);
        DeviceScreens.pressImage(detail, "buttons_b_increaseinclination");
        // After the slide to 70 and one press of the increase button, the test waits for the
        // inclination bar to show 60.
        DeviceScreens.waitForProgress(inclination, 60);
    }

    /**
     * On a copy of the house where the oven's value is a text (a 14-character data point): the
     * typed text, cut to 14 characters, comes back in its row. The old alarm control's detail:
     * its one command switches the alarm on. The shared house comes back after.
     */
    @Test
    public void textDeviceAndAlarmControlShowWhatComesBack()
    {
        // The house's data has its first text replaced by the second, turning the oven's data
        // point into a text type before the app connects.
        AppConnection.restartHomeServerEdited("DatapointType5_Percent", "DatapointType16");
        try
        {
            Activity room = DeviceScreens.openGroup(DeviceScreens.openDevices(AppConnection.connect()), "Kitchen");
            DeviceScreens.openDetail(room, "Oven temperature");
            EditText text = (EditText) DeviceScreens.detail(room).findViewById(R.id.keyboard_text);
            // The typed text has 22 characters; the first 14 are "Preheat to 180", the value the
            // list row must show.
            text.setText("Preheat to 180 degrees");
            // Done on the text field sends the value; there is no separate send button in this
            // path.
            text.onEditorAction(EditorInfo.IME_ACTION_DONE);
            DeviceScreens.waitFor(DeviceScreens.row((ListView) room.findViewById(R.id.dataobject_list), "Oven temperature"), "Preheat to 180");

            room = DeviceScreens.openGroup(room, "Entrance");
            DeviceScreens.openDetail(room, "Shed alarm");
            View detail = DeviceScreens.detail(room);
            ImageView status = (ImageView) detail.findViewById(R.id.status);
            // Waiting for the off image first proves that the on image below is a change made by
            // the command.
            DeviceScreens.waitForImage(status, "stateindication_s_alarmoff");
            DeviceScreens.press(detail, AppConnection.string(R.string.label_alarmControl_action_activate));
            DeviceScreens.waitForImage(status, "stateindication_s_alarmon");
            DeviceScreens.closeDetail(room);
        }
        finally
        {
            // Passing null restores the shared house even when an assertion above fails.
            AppConnection.restartHomeServerAs(null);
        }
    }

    @Test
    public void scenesAudioGenericDevicesAndPrioritiesShowTheStatusThatComesBack()
    {
        Activity room = DeviceScreens.openGroup(DeviceScreens.openDevices(AppConnection.connect()), "Living room");
        ListView list = (ListView) room.findViewById(R.id.dataobject_list);

        DeviceScreens.openDetail(room, "Cinema");
        DeviceScreens.press(DeviceScreens.detail(room), AppConnection.string(R.string.label_scene_action_launch));
        DeviceScreens.closeDetail(room);
        // The scene's effect is checked on another device: the Dimmer row must reach "20 %".
        DeviceScreens.waitFor(DeviceScreens.row(list, "Dimmer"), "20 %");

        DeviceScreens.openDetail(room, "Living audio");
        View detail = DeviceScreens.detail(room);
        String volume = ((TextView) detail.findViewById(R.id.status_text)).getText().toString();
        // The level is the number before the first space, plus one step of 5, capped at 100. For
        // example "35 %" gives 40, and "98 %" gives 100.
        int louder = Math.min(100, Integer.parseInt(volume.substring(0, volume.indexOf(' '))) + 5);
        DeviceScreens.press(detail, AppConnection.string(R.string.label_audioZone_action_vol_plus));
        DeviceScreens.waitFor(detail, louder + " %");
        DeviceScreens.press(detail, "Off");
        DeviceScreens.waitForImage((ImageView) detail.findViewById(R.id.status), "stateindication_s_off");
        DeviceScreens.closeDetail(room);

        room = DeviceScreens.openGroup(room, "Kitchen");
        list = (ListView) room.findViewById(R.id.dataobject_list);
        DeviceScreens.openDetail(room, "Oven temperature");
        detail = DeviceScreens.detail(room);
        // 150 is more than the device takes: the keypad shows its maximum, 100, and no more digits
        DeviceScreens.press(detail, "1");
        DeviceScreens.press(detail, "5");
        DeviceScreens.press(detail, "0");
        assertNotNull(DeviceScreens.text(detail, "100"));
        assertFalse(DeviceScreens.text(detail, "9").isEnabled());
        // C clears the keypad before 75 is typed and sent.
        DeviceScreens.press(detail, "C");
        DeviceScreens.press(detail, "7");
        DeviceScreens.press(detail, "5");
        DeviceScreens.press(detail, AppConnection.string(R.string.send_key));
        DeviceScreens.waitFor(DeviceScreens.row(list, "Oven temperature"), "75");

        DeviceScreens.openDetail(room, "Hood priority");
        detail = DeviceScreens.detail(room);
        // The priority status view is shown while the device is forced and hidden once it is back
        // to normal.
        View priority = detail.findViewById(R.id.status);
        DeviceScreens.press(detail, "Forced");
        HeatingSteps.waitShown(priority, true);
        DeviceScreens.press(detail, "Normal");
        HeatingSteps.waitShown(priority, false);
    }
}
