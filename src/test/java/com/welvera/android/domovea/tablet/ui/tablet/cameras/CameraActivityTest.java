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

    /** A copy of the house with three cameras: the three-camera grid. */
    @Test
    public void threeCamerasTakeTheThreeCameraGrid()
    {
        assertEquals(Arrays.asList("Door phone", "Garden camera", "Pool camera"), tilesWithCameras("Pool camera"));
    }

    /** A copy of the house with five cameras (in the order of their names): the six-camera grid, its sixth place empty. */
    @Test
    public void fiveCamerasTakeTheSixCameraGrid()
    {
        assertEquals(Arrays.asList("Door phone", "Garage camera", "Garden camera", "Pool camera", "Shed camera"),
                tilesWithCameras("Pool camera", "Garage camera", "Shed camera"));
    }

    /**
     * Restarts the server on a copy of the house with these cameras added, opens the camera screen
     * and gives the names of its shown tiles, once it has checked that the grid has a place for 3
     * cameras, or else 6. The shared house comes back after.
     */
    private static List<String> tilesWithCameras(String... names)
    {
        StringBuilder added = new StringBuilder("      </Camera>\n");
        for (int i = 0; i < names.length; i++)
        {
            added.append("      <Camera Urn=\"urn:house:extra:camera").append(i).append("\" Name=\"").append(names[i])
                    .append("\" BasicType=\"IPCamera\" Description=\"\" IconId=\"\"/>\n");
        }
        AppConnection.restartHomeServerEdited("      </Camera>\n    </Cameras>", added + "    </Cameras>");
        try
        {
            View window = CameraSteps.openCameras(AppConnection.connect()).getWindow().getDecorView();
            CameraSteps.showSurfaces(window);
            List<View> tiles = CameraSteps.all(window, CameraBasicControlView.class);
            List<String> shown = new ArrayList<String>();
            for (View tile : tiles)
            {
                if (tile.getVisibility() == View.VISIBLE)
                {
                    shown.add(((TextView) tile.findViewById(R.id.camera_name)).getText().toString());
                }
            }
            assertEquals(shown.size() == 3 ? 3 : 6, tiles.size());
            return shown;
        }
        finally
        {
            AppConnection.restartHomeServerAs(null);
        }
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
