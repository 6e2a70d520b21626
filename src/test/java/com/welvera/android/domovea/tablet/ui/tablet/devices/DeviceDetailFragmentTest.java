package com.welvera.android.domovea.tablet.ui.tablet.devices;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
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

import java.util.concurrent.Callable;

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
        Activity room = DeviceScreens.openGroup(DeviceScreens.openDevices(AppConnection.connect()), "Living room");

        DeviceScreens.openDetail(room, "Ceiling light");
        View detail = DeviceScreens.detail(room);
        ImageView status = (ImageView) detail.findViewById(R.id.status);
        DeviceScreens.press(detail, "Off");
        DeviceScreens.waitForImage(status, "stateindication_s_off");
        DeviceScreens.press(detail, "On");
        DeviceScreens.waitForImage(status, "stateindication_s_on");
        DeviceScreens.press(detail, "Start timer");
        waitUntilShown(detail.findViewById(R.id.status_image));
        DeviceScreens.closeDetail(room);

        DeviceScreens.openDetail(room, "Dimmer");
        detail = DeviceScreens.detail(room);
        DeviceScreens.pressImage(detail, "stateindication_b_preset25");
        DeviceScreens.waitFor(detail, "25 %");
        DeviceScreens.slide(detail, "", 80);
        DeviceScreens.waitFor(detail, "80 %");
        DeviceScreens.closeDetail(room);

        DeviceScreens.openDetail(room, "Mood light");
        detail = DeviceScreens.detail(room);
        AppConnection.tap(detail.findViewById(R.id.preset_1));
        final GradientDrawable colour = (GradientDrawable) detail.findViewById(R.id.status).getBackground();
        AppConnection.runUntil("the mood light shows red", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return colour.getColor().getDefaultColor() == 0xFFFF0000;
            }
        });
        DeviceScreens.closeDetail(room);
        room = DeviceScreens.openGroup(room, "Kitchen");
        DeviceScreens.openDetail(room, "Coffee machine");
        detail = DeviceScreens.detail(room);
        DeviceScreens.press(detail, "On");
        DeviceScreens.waitForImage((ImageView) detail.findViewById(R.id.status), "stateindication_s_on");
    }

    private static void waitUntilShown(final View view)
    {
        AppConnection.runUntil("the view shows", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return view.getVisibility() == View.VISIBLE;
            }
        });
    }
}
