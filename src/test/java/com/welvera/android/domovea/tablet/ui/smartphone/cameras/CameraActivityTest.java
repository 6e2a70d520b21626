package com.welvera.android.domovea.tablet.ui.smartphone.cameras;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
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
 * The phone's camera list, opened from the menu, and each camera's screen that a row opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.PHONE)
public class CameraActivityTest
{
    /**
     * Camera list and live view: each camera's row opens its screen, which plays the pictures
     * that the stand-in serves (the door phone's still images, the garden camera's MJPEG stream).
     */
    @Test
    public void liveView()
    {
        Activity cameras = CameraSteps.openCameras(AppConnection.connect());
        for (String name : new String[] { "Door phone", "Garden camera" })
        {
            Activity camera = open(cameras, name);
            CameraSteps.showSurfaces(camera.getWindow().getDecorView());
            CameraSteps.waitForPictures(camera.getWindow().getDecorView());
            AppHost.back(camera);
        }
    }

    /**
     * Snapshot from each camera's screen: the camera stores a new archive, which the server tells
     * the app of; the screen then offers the camera's archives.
     */
    @Test
    public void snapshot() throws Exception
    {
        Activity cameras = CameraSteps.openCameras(AppConnection.connect());
        String[][] all = { { "Door phone", CameraSteps.DOOR_PHONE }, { "Garden camera", CameraSteps.GARDEN } };
        for (final String[] camera : all)
        {
            final Activity screen = open(cameras, camera[0]);
            final int before = CameraSteps.archives(screen, camera[1]).size();
            AppConnection.tap(screen.findViewById(R.id.snapshot_button));
            AppConnection.runUntil("a new archive of " + camera[0], new Callable<Boolean>()
            {
                @Override
                public Boolean call() throws Exception
                {
                    return CameraSteps.archives(screen, camera[1]).size() == before + 1;
                }
            });
            final View archives = screen.findViewById(R.id.gotoarchives_button);
            AppConnection.runUntil("the archive button of " + camera[0], new Callable<Boolean>()
            {
                @Override
                public Boolean call()
                {
                    return archives.getVisibility() == View.VISIBLE;
                }
            });
            AppHost.back(screen);
        }
    }

    /** Opens the screen of the camera with the name from the camera list. */
    static Activity open(Activity cameras, String name)
    {
        AppConnection.tap(DeviceScreens.row((ListView) cameras.findViewById(R.id.dataobject_list), name));
        return AppHost.next(cameras);
    }
}
