/*
 * Checks the hot water detail: pressing off, restart and automatic must each change the state and
 * mode images to the matching drawables. The test waits for each image rather than reading it at
 * once, since the change follows the press only after the device state comes back.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac;

import android.view.View;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The hot water (ECS) job on the tablet, in the detail pop-up: forced off, restart and automatic. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.TABLET)
public class ECSModeSelectorViewBuilderTest
{
    @Test
    public void prioritiesComeBackFromTheServer()
    {
        View detail = DeviceScreens.detail(DeviceScreens.openDetail(
                DeviceScreens.openGroup(DeviceScreens.openDevices(AppConnection.connect()), "Technical room"), "Hot water"));
        ImageView state = (ImageView) detail.findViewById(R.id.state_image);
        ImageView mode = (ImageView) detail.findViewById(R.id.mode_image);
        // The button is found by its resource label rather than a literal, so the lookup follows
        // the app's own wording.
        DeviceScreens.press(detail, AppConnection.string(R.string.ecs_button_off_key));
        DeviceScreens.waitForImage(state, "stateindication_ecs_eg_state_ecsoff");
        DeviceScreens.waitForImage(mode, "stateindication_ecs_eg_state_ecsoverlaystop");
        DeviceScreens.press(detail, AppConnection.string(R.string.ecs_button_restart_key));
        DeviceScreens.waitForImage(state, "stateindication_ecs_eg_state_ecson");
        DeviceScreens.waitForImage(mode, "stateindication_ecs_eg_state_ecsoverlayonderog");
        // Automatic is checked on the mode overlay alone, not on the state image.
        DeviceScreens.press(detail, AppConnection.string(R.string.ecs_button_auto_key));
        DeviceScreens.waitForImage(mode, "stateindication_ecs_eg_state_ecsoverlayauto");
    }
}
