/*
 * Drives an ATC thermostat's detail through a Robolectric run. It reads the comfort and economy
 * default set-points, shifts each by half a degree, checks that pressing Comfort and Economy on
 * the thermostat page shows the shifted values, then shifts both back. The single test reuses one
 * detail view for both pages, switched by the info and thermometer buttons.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.HeatingSteps;
import com.welvera.android.domovea.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The ATC settings job on the tablet: the default set-points page of an ATC thermostat's detail,
 * and the modes that apply them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.TABLET)
public class ATCViewBuilderTest
{
    @Test
    public void defaultSetPointsComeBackAndModesApplyThem()
    {
        Activity devices = DeviceScreens.openDevices(AppConnection.connect());
        Activity room = DeviceScreens.openDetail(DeviceScreens.openGroup(devices, "Technical room"), "Office thermostat");
        View detail = DeviceScreens.detail(room);
        AppConnection.tap(detail.findViewById(R.id.infoConsumptionbutton));
        TextView comfort = (TextView) detail.findViewById(R.id.status_comfort);
        TextView economy = (TextView) detail.findViewById(R.id.status_night);
        // These two numbers are the baselines: every later expectation is an offset from them, so
        // the test holds whatever defaults the server starts with.
        double comfortDefault = HeatingSteps.waitForValue(comfort);
        double economyDefault = HeatingSteps.waitForValue(economy);

        AppConnection.tap(detail.findViewById(R.id.bt_more_comfort));
        AppConnection.tap(detail.findViewById(R.id.bt_less_night));
        // Each tap moves its set-point by 0.5. A comfort default of 21 should read 21.5, and an
        // economy default of 17 should read 16.5.
        HeatingSteps.waitForValue(comfort, comfortDefault + 0.5);
        HeatingSteps.waitForValue(economy, economyDefault - 0.5);

        // Back on the thermostat page, each mode takes its default set-point
        AppConnection.tap(detail.findViewById(R.id.thermometer_button));
        DeviceScreens.press(detail, "Comfort");
        HeatingSteps.waitForValue(HeatingSteps.setPointText(detail), comfortDefault + 0.5);
        DeviceScreens.press(detail, "Economy");
        HeatingSteps.waitForValue(HeatingSteps.setPointText(detail), economyDefault - 0.5);

        // Reverses both half-degree shifts so the set-points end at their starting defaults. Only
        // the economy value is waited for here.
        AppConnection.tap(detail.findViewById(R.id.infoConsumptionbutton));
        AppConnection.tap(detail.findViewById(R.id.bt_less_comfort));
        AppConnection.tap(detail.findViewById(R.id.bt_more_night));
        HeatingSteps.waitForValue(economy, economyDefault);
    }
}
