package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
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

/** The thermostats job on the phone: set-point, mode and heating/cooling on the detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.PHONE)
public class ThermostatViewBuilderTest
{
    @Test
    public void setPointAndModesComeBackFromTheServer()
    {
        Activity devices = DeviceScreens.openDevices(AppConnection.connect());
        View detail = DeviceScreens.detail(DeviceScreens.openDetail(DeviceScreens.openGroup(devices, "Living room"), "Living thermostat"));
        DeviceScreens.press(detail, "Comfort");
        DeviceScreens.waitForImage((ImageView) detail.findViewById(R.id.status), "stateindication_thermostat_state_comfort");
        double setPoint = HeatingSteps.setPoint(detail);
        HeatingSteps.more(detail);
        HeatingSteps.more(detail);
        HeatingSteps.waitForValue(HeatingSteps.setPointText(detail), setPoint + 1);
        HeatingSteps.less(detail);
        HeatingSteps.waitForValue(HeatingSteps.setPointText(detail), setPoint + 0.5);

        // In building protection the app greys the set-point buttons: a press sends nothing
        DeviceScreens.press(detail, "Building protection (heating)");
        DeviceScreens.waitForImage((ImageView) detail.findViewById(R.id.status), "stateindication_thermostat_state_buildingprotectionheating");
        assertFalse(HeatingSteps.moreButton(detail).isEnabled());
        HeatingSteps.more(detail);
        assertEquals(setPoint + 0.5, HeatingSteps.setPoint(detail), 0.01);
        DeviceScreens.press(detail, "Comfort");

        // A heating and cooling thermostat: cooling comes back with its own labels
        detail = DeviceScreens.detail(DeviceScreens.openDetail(DeviceScreens.openGroup(devices, "Bedroom"), "Bedroom thermostat"));
        DeviceScreens.press(detail, "Cooling");
        DeviceScreens.waitFor(detail, "Building protection (cooling)");
        DeviceScreens.waitForImage((ImageView) detail.findViewById(R.id.status_image), "stateindication_thermostat_state_cooling");
        DeviceScreens.press(detail, "Heating");
        DeviceScreens.waitFor(detail, "Building protection (heating)");

        // A generic thermostat: its own set-point and heating/cooling parts
        Activity room = DeviceScreens.openGroup(devices, "Technical room");
        Activity shown = DeviceScreens.openDetail(room, "Attic thermostat");
        HeatingSteps.commandGenericThermostat(DeviceScreens.detail(shown));

        // its row in the list stays unfolded: the mode buttons there
        AppHost.back(shown);
        View row = DeviceScreens.row((ListView) room.findViewById(R.id.dataobject_list), "Attic thermostat");
        ImageView mode = (ImageView) row.findViewById(R.id.status);
        DeviceScreens.waitForImage(mode, "stateindication_thermostat_state_reduce");
        DeviceScreens.press(row, "Comfort");
        DeviceScreens.waitForImage(mode, "stateindication_thermostat_state_comfort");
        // The app's helper labels its standby command "Economy" (and its economy one "Standby")
        DeviceScreens.press(row, "Economy");
        DeviceScreens.waitForImage(mode, "stateindication_thermostat_state_reduce");
    }
}
