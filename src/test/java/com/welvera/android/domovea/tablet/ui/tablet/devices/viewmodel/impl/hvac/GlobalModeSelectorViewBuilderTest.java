/*
 * Checks the global heating mode selector's detail. It waits until both zones and an 18.5°C
 * reading appear, then presses stop and start and waits for the state text and image to follow
 * each press.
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

/** The global mode selector job on the tablet, in the detail pop-up: its zones, stop and start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.TABLET)
public class GlobalModeSelectorViewBuilderTest
{
    @Test
    public void zonesShowAndStopAndStartComeBack()
    {
        View detail = DeviceScreens.detail(DeviceScreens.openDetail(
                DeviceScreens.openGroup(DeviceScreens.openDevices(AppConnection.connect()), "Technical room"), "Heating mode"));
        DeviceScreens.waitFor(detail, "Day zone");
        DeviceScreens.waitFor(detail, "Night zone");
        DeviceScreens.waitFor(detail, "18.5\u00b0C");
        ImageView state = (ImageView) detail.findViewById(R.id.state_image);
        // Stop is confirmed on both the label and the image; start is confirmed only on the image.
        DeviceScreens.press(detail, AppConnection.string(R.string.gms_button_stop));
        DeviceScreens.waitFor(detail.findViewById(R.id.state_text), AppConnection.string(R.string.gms_stop_key));
        DeviceScreens.waitForImage(state, "stateindication_ecs_eg_state_geautostop");
        DeviceScreens.press(detail, AppConnection.string(R.string.gms_button_start));
        DeviceScreens.waitForImage(state, "stateindication_ecs_eg_state_geauto");
    }
}
