package com.welvera.android.domovea.tablet.ui.tablet.cameras;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.CameraSteps;
import com.welvera.android.domovea.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/**
 * The tablet's camera screen, opened from the menu bar: a tile for each camera of the home server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.TABLET)
public class CameraActivityTest
{
    /**
     * Camera list and live view: each camera has its tile, which plays the pictures that the
     * stand-in serves (the door phone's still images, the garden camera's MJPEG stream).
     */
    @Test
    public void liveView()
    {
        Activity cameras = CameraSteps.openCameras(AppConnection.connect());
        View window = cameras.getWindow().getDecorView();
        CameraSteps.showSurfaces(window);

        List<String> names = new ArrayList<String>();
        for (View tile : CameraSteps.all(window, CameraBasicControlView.class))
        {
            names.add(((TextView) tile.findViewById(R.id.camera_name)).getText().toString());
        }
        assertEquals(Arrays.asList("Door phone", "Garden camera"), names);
        CameraSteps.waitForPictures(window);
    }

    /** The tile of the camera with the name. */
    static View tile(View window, String name)
    {
        for (View tile : CameraSteps.all(window, CameraBasicControlView.class))
        {
            if (name.equals(((TextView) tile.findViewById(R.id.camera_name)).getText().toString()))
            {
                return tile;
            }
        }
        throw new IllegalStateException("no tile " + name);
    }

    /**
     * Snapshot from a tile's control bar: the camera stores a new archive, which the server tells
     * the app of; the tile then offers its archives.
     */
    @Test
    public void snapshot() throws Exception
    {
        final Activity cameras = CameraSteps.openCameras(AppConnection.connect());
        View window = cameras.getWindow().getDecorView();
        String[][] tiles = { { "Door phone", CameraSteps.DOOR_PHONE }, { "Garden camera", CameraSteps.GARDEN } };
        for (final String[] camera : tiles)
        {
            View tile = tile(window, camera[0]);
            final int before = CameraSteps.archives(cameras, camera[1]).size();
            AppConnection.tap(tile);
            AppConnection.tap(tile.findViewById(R.id.snapshot_button));
            AppConnection.runUntil("a new archive of " + camera[0], new Callable<Boolean>()
            {
                @Override
                public Boolean call() throws Exception
                {
                    return CameraSteps.archives(cameras, camera[1]).size() == before + 1;
                }
            });
            final View archives = tile.findViewById(R.id.gotoarchives_button);
            AppConnection.runUntil("the archive button of " + camera[0], new Callable<Boolean>()
            {
                @Override
                public Boolean call()
                {
                    return archives.getVisibility() == View.VISIBLE;
                }
            });
        }
    }
}
