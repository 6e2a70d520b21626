package com.welvera.android.domovea.tablet.ui.common.notifications;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.CameraSteps;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/**
 * The door-phone pop-up that a ring at the front door opens over the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorphoneNotificationDialogFragmentTest
{
    private static final String LOCK = "urn:house:entrance:lock";
    private static final String LIGHT = "urn:house:entrance:light";

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tablet()
    {
        answerTheDoor(AppConnection.connect());
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phone()
    {
        answerTheDoor(AppConnection.connect());
    }

    /**
     * A ring opens the pop-up with the door phone's pictures; Open pulses the door lock, the
     * light buttons switch the porch light (the pop-up shows its new state), and Ignore answers
     * the notification, which the server then ends: the pop-up closes.
     */
    private static void answerTheDoor(final Activity home)
    {
        CameraSteps.watch(home, LOCK);
        int pulses = Integer.parseInt(CameraSteps.waitForProperty(LOCK, "PulseCount"));
        CameraSteps.ring(home);
        AppConnection.runUntil("the door-phone pop-up", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return popup(home) != null;
            }
        });
        final View popup = popup(home).getView();
        CameraSteps.showSurfaces(popup);
        CameraSteps.waitForPictures(popup);

        DeviceScreens.press(popup, AppConnection.string(R.string.doorphone_open_key));
        CameraSteps.waitForProperty(LOCK, "PulseCount", Integer.toString(pulses + 1));

        ImageView light = (ImageView) popup.findViewById(R.id.status_image);
        DeviceScreens.press(popup, AppConnection.string(R.string.turn_on_key));
        CameraSteps.waitForProperty(LIGHT, "PowerState", "1");
        DeviceScreens.waitForImage(light, "stateindication_s_on");
        DeviceScreens.press(popup, AppConnection.string(R.string.turn_off_key));
        CameraSteps.waitForProperty(LIGHT, "PowerState", "0");
        DeviceScreens.waitForImage(light, "stateindication_s_off");

        DeviceScreens.press(popup, AppConnection.string(R.string.doorphone_ignore_key));
        AppConnection.runUntil("the pop-up closes", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return popup(home) == null;
            }
        });
    }

    /** The door-phone pop-up shown over the activity, or null. */
    private static Fragment popup(Activity activity)
    {
        Fragment popup = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("notifFragment");
        return popup instanceof DoorphoneNotificationDialogFragment && popup.getView() != null && popup.isVisible() ? popup : null;
    }
}
