package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.HeatingSteps;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.view.ventilation.HelixGaugeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/** The ventilation job on the tablet, in the detail pop-up: off, a speed on the knob and the boost timer at the boost speed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.TABLET)
public class VentilationViewBuilderTest
{
    @Test
    public void speedAndBoostComeBackFromTheServer()
    {
        View detail = DeviceScreens.detail(DeviceScreens.openDetail(
                DeviceScreens.openGroup(DeviceScreens.openDevices(AppConnection.connect()), "Bedroom"), "Ventilation"));
        TextView speed = (TextView) detail.findViewById(R.id.status_text);
        View timer = HeatingSteps.near(DeviceScreens.text(detail, "Boost"), R.id.status_image);
        DeviceScreens.press(detail, AppConnection.string(R.string.label_binaryLight_action_turnOff));
        DeviceScreens.waitFor(speed, AppConnection.string(R.string.label_pushButton_action_off));
        HeatingSteps.waitShown(timer, false);
        HeatingSteps.turnKnob(detail.findViewById(R.id.knobview), 2, 3);
        DeviceScreens.waitFor(speed, speed.getResources().getString(R.string.fan_speed_status_key, 2));
        DeviceScreens.press(detail, "Boost");
        HeatingSteps.waitShown(timer, true);
        DeviceScreens.waitFor(speed, speed.getResources().getString(R.string.fan_speed_status_key, 3));
    }

    /** The cell's speed gauge laid out again at a bigger size keeps no hole where the smaller size had it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gaugeLaidOutAgainKeepsNoOldHole()
    {
        HelixGaugeView gauge = new HelixGaugeView(RuntimeEnvironment.getApplication());
        gauge.setStepsInfos(1, 3);
        gauge.layout(0, 0, 100, 100);
        gauge.layout(0, 0, 200, 200);
        // (41, 59): the hole's centre at 100 px, in the second sector at 200 px
        Bitmap drawn = ((BitmapDrawable) ((ImageView) gauge.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(255, Color.alpha(drawn.getPixel(41, 59)));
    }

    /** A gauge shown with one step, then given three, shows its steps. */
    @Test
    public void gaugeGivenMoreStepsShowsThem()
    {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HelixGaugeView gauge = new HelixGaugeView(host);
        host.setContentView(gauge);
        gauge.setStepsInfos(0, 1);
        AppHost.runFor(100);
        gauge.setStepsInfos(0, 3);
        AppHost.runFor(100);
        assertEquals(View.VISIBLE, gauge.getChildAt(0).getVisibility());
    }
}
