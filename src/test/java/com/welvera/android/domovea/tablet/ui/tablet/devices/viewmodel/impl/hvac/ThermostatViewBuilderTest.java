/*
 * Runs three thermostats through their detail. The living room one, in Comfort, has its set-point
 * raised twice and lowered once. It is then put in building protection, where the more button is
 * disabled and a tap leaves the value unchanged. The bedroom one switches between cooling and
 * heating, which swaps its protection label. The attic one is handed to a shared
 * generic-thermostat routine. Each detail is closed before the next group is opened from the same
 * devices activity.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.HeatingSteps;
import com.welvera.android.domovea.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The thermostats job on the tablet: set-point, mode and heating/cooling in the detail pop-up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.TABLET)
public class ThermostatViewBuilderTest
{
    @Test
    public void setPointAndModesComeBackFromTheServer()
    {
        Activity devices = DeviceScreens.openDevices(AppConnection.connect());
        Activity room = DeviceScreens.openDetail(DeviceScreens.openGroup(devices, "Living room"), "Living thermostat");
        View detail = DeviceScreens.detail(room);
        DeviceScreens.press(detail, "Comfort");
        DeviceScreens.waitForImage((ImageView) detail.findViewById(R.id.status), "stateindication_thermostat_state_comfort");
        // This set-point is the baseline. Each more tap adds 0.5 and each less tap takes 0.5 away,
        // so a baseline of 20 reads 21 after two more taps, then 20.5 after one less tap.
        double setPoint = HeatingSteps.setPoint(detail);
        HeatingSteps.more(detail);
        HeatingSteps.more(detail);
        HeatingSteps.waitForValue(HeatingSteps.setPointText(detail), setPoint + 1);
        HeatingSteps.less(detail);
        HeatingSteps.waitForValue(HeatingSteps.setPointText(detail), setPoint + 0.5);

        // In building protection the app greys the set-point buttons: a press sends nothing
        DeviceScreens.press(detail, "Building protection (heating)");
        DeviceScreens.waitForImage((ImageView) detail.findViewById(R.id.status), "stateindication_thermostat_state_buildingprotectionheating");
        // The disabled state is checked first, then a tap is tried anyway. The 0.01 tolerance is
        // far below one 0.5 step, so a tap that did change the value would fail the comparison.
        assertFalse(HeatingSteps.moreButton(detail).isEnabled());
        HeatingSteps.more(detail);
        assertEquals(setPoint + 0.5, HeatingSteps.setPoint(detail), 0.01);
        // Returns the thermostat to Comfort before closing, so it does not stay in building
        // protection.
        DeviceScreens.press(detail, "Comfort");
        DeviceScreens.closeDetail(room);

        // A heating and cooling thermostat: cooling comes back with its own labels
        DeviceScreens.openDetail(DeviceScreens.openGroup(devices, "Bedroom"), "Bedroom thermostat");
        detail = DeviceScreens.detail(room);
        DeviceScreens.press(detail, "Cooling");
        DeviceScreens.waitFor(detail, "Building protection (cooling)");
        DeviceScreens.waitForImage((ImageView) detail.findViewById(R.id.status_image), "stateindication_thermostat_state_cooling");
        DeviceScreens.press(detail, "Heating");
        DeviceScreens.waitFor(detail, "Building protection (heating)");
        DeviceScreens.closeDetail(room);

        // A generic thermostat: its own set-point and heating/cooling parts
        DeviceScreens.openDetail(DeviceScreens.openGroup(devices, "Technical room"), "Attic thermostat");
        // The attic detail gets no mode press here; all of its checks live in the shared helper.
        HeatingSteps.commandGenericThermostat(DeviceScreens.detail(room));
    }
}
