package com.welvera.android.domovea.tablet.ui.smartphone.cameras;

import android.app.Activity;
import android.view.View;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.CameraSteps;
import com.welvera.android.domovea.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The phone's camera screen, opened from the camera list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.PHONE)
public class CameraDetailActivityTest
{
    /**
     * Pan, tilt, zoom and presets of the garden camera (a PTZ camera): each button moves the
     * camera of the stand-in, which tells the app its new position. The door phone offers none.
     */
    @Test
    public void panTiltZoomAndPresets()
    {
        Activity cameras = CameraSteps.openCameras(AppConnection.connect());
        Activity garden = CameraActivityTest.open(cameras, "Garden camera");
        View window = garden.getWindow().getDecorView();
        CameraSteps.showSurfaces(window);
        CameraSteps.waitForPictures(window);

        AppConnection.tap(window.findViewById(R.id.gotoptz_button));
        CameraSteps.panTiltZoom(window);
        AppConnection.tap(window.findViewById(R.id.gotopresets_button));
        CameraSteps.presets(window);
        AppHost.back(garden);

        Activity doorPhone = CameraActivityTest.open(cameras, "Door phone");
        assertEquals(View.GONE, doorPhone.findViewById(R.id.gotoptz_button).getVisibility());
        assertEquals(View.GONE, doorPhone.findViewById(R.id.gotopresets_button).getVisibility());
    }
}
