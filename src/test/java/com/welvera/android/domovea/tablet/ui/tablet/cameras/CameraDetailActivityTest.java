package com.welvera.android.domovea.tablet.ui.tablet.cameras;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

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
 * The tablet's full-screen camera, opened from a tile of the camera screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.TABLET)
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
        View tile = CameraActivityTest.tile(cameras.getWindow().getDecorView(), "Garden camera");
        AppConnection.tap(tile);
        AppConnection.tap(tile.findViewById(R.id.gotofullscreen_button));
        Activity detail = AppHost.next(cameras);
        View window = detail.getWindow().getDecorView();
        CameraSteps.showSurfaces(window);
        View garden = page(window, "Garden camera");
        CameraSteps.waitForPictures(garden);

        AppConnection.tap(garden.findViewById(R.id.gotoptz_button));
        CameraSteps.panTiltZoom(garden);

        AppConnection.tap(garden.findViewById(R.id.gotopresets_button));
        CameraSteps.presets(garden);

        View doorPhone = page(window, "Door phone");
        assertEquals(View.GONE, doorPhone.findViewById(R.id.gotoptz_button).getVisibility());
        assertEquals(View.GONE, doorPhone.findViewById(R.id.gotopresets_button).getVisibility());
    }

    /** The pager's page of the camera with the name (its header line reads "name - date - time"). */
    static View page(View window, String name)
    {
        for (View line : CameraSteps.all(window, TextView.class))
        {
            if (line.getId() == R.id.text_line && ((TextView) line).getText().toString().startsWith(name + " - "))
            {
                View page = line;
                while (!(page.getParent() instanceof ViewPager))
                {
                    page = (View) page.getParent();
                }
                return page;
            }
        }
        throw new IllegalStateException("no page " + name);
    }
}
