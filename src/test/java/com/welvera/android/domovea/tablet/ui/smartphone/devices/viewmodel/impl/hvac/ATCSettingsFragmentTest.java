/*
 * Checks the ATC thermostat's default set-points screen. One step up on comfort and one step down
 * on economy are each awaited as the value the server returns. Then the thermostat's Comfort and
 * Economy modes must take those edited defaults. The test ends by stepping both defaults back,
 * checked on economy.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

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

/**
 * The ATC settings job on the phone: the default set-points screen that an ATC thermostat's
 * detail opens, and the modes that apply them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.PHONE)
public class ATCSettingsFragmentTest
{
    @Test
    public void defaultSetPointsComeBackAndModesApplyThem()
    {
        Activity devices = DeviceScreens.openDevices(AppConnection.connect());
        Activity thermostat = DeviceScreens.openDetail(DeviceScreens.openGroup(devices, "Technical room"), "Office thermostat");
        AppConnection.tap(thermostat.findViewById(R.id.atc_settings_button));
        Activity settings = AppHost.next(thermostat);
        TextView comfort = (TextView) settings.findViewById(R.id.status_comfort);
        TextView economy = (TextView) settings.findViewById(R.id.status_economy);
        // The defaults are read once the server's values have arrived and are the base for every
        // expected value below: a comfort of 21.0 is expected as 21.5 after one press.
        double comfortDefault = HeatingSteps.waitForValue(comfort);
        double economyDefault = HeatingSteps.waitForValue(economy);

        AppConnection.tap(settings.findViewById(R.id.bt_more_comfort));
        AppConnection.tap(settings.findViewById(R.id.bt_less_economy));
        HeatingSteps.waitForValue(comfort, comfortDefault + 0.5);
        HeatingSteps.waitForValue(economy, economyDefault - 0.5);

        // Back on the thermostat, each mode takes its default set-point
        View detail = DeviceScreens.detail(AppHost.back(settings));
        DeviceScreens.press(detail, "Comfort");
        HeatingSteps.waitForValue(HeatingSteps.setPointText(detail), comfortDefault + 0.5);
        DeviceScreens.press(detail, "Economy");
        HeatingSteps.waitForValue(HeatingSteps.setPointText(detail), economyDefault - 0.5);

        AppConnection.tap(detail.findViewById(R.id.atc_settings_button));
        // The settings screen is opened again from the thermostat, so a fresh activity is fetched
        // instead of the closed one.
        settings = AppHost.next(thermostat);
        AppConnection.tap(settings.findViewById(R.id.bt_less_comfort));
        AppConnection.tap(settings.findViewById(R.id.bt_more_economy));
        HeatingSteps.waitForValue((TextView) settings.findViewById(R.id.status_economy), economyDefault);
    }
}
