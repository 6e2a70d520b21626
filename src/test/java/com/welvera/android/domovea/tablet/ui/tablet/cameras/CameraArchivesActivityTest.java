package com.welvera.android.domovea.tablet.ui.tablet.cameras;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.CameraSteps;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.ServicesContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/**
 * The tablet's archive screen, opened from the camera screen's action bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.TABLET)
public class CameraArchivesActivityTest
{
    /**
     * Picks the garden camera and then the door phone in the filter's camera list, filters the
     * door phone's archives by dates (those of 12 and 13 April 2024 that the
     * stand-in keeps), views one, and deletes one: a first Delete is cancelled at the app's
     * confirmation, the second one removes the archive from the stand-in.
     */
    @Test
    public void filterViewAndDelete() throws Exception
    {
        Activity cameras = CameraSteps.openCameras(AppConnection.connect());
        AppConnection.tap(cameras.findViewById(R.id.left_button));
        Activity archives = AppHost.next(cameras);
        assertEquals("Door phone", ((TextView) archives.findViewById(R.id.camera_name)).getText().toString());
        CameraSteps.chooseCamera(archives, "Garden camera");
        CameraSteps.chooseCamera(archives, "Door phone");
        CameraSteps.pickDate(archives, (TextView) archives.findViewById(R.id.from_date), 2024, 3, 12);
        CameraSteps.pickDate(archives, (TextView) archives.findViewById(R.id.to_date), 2024, 3, 13);
        AppConnection.tap(archives.findViewById(R.id.search_button));

        GridView grid = (GridView) archives.findViewById(R.id.archives_gridview);
        CameraSteps.viewAndDeleteArchives(archives, grid, R.id.right_button, CameraSteps.DOOR_PHONE, "12/04/24", "13/04/24");
    }

    /**
     * The date picker that shows when the archive screen is recreated (a rotation) comes back
     * with it, and the begin date picked in it then goes to the archive grid's filter.
     */
    @Test
    public void theDatePickerComesBackWhenTheScreenIsRecreated()
    {
        Activity cameras = CameraSteps.openCameras(AppConnection.connect());
        AppConnection.tap(cameras.findViewById(R.id.left_button));
        Activity archives = AppHost.next(cameras);
        AppConnection.tap(archives.findViewById(R.id.from_date));
        AppHost.runFor(200);
        archives.recreate();
        AppHost.runFor(300);
        archives = ServicesContext.getInstance().currentActivity;
        CameraSteps.setDate(archives, 2024, 3, 12);
        AppConnection.tap(archives.findViewById(R.id.search_button));
        Calendar begin = ((CameraArchivesFragment) ((FragmentActivity) archives).getSupportFragmentManager().findFragmentById(R.id.camera_archives_fragment)).getBeginDate();
        assertEquals("2024-3-12", begin.get(Calendar.YEAR) + "-" + begin.get(Calendar.MONTH) + "-" + begin.get(Calendar.DAY_OF_MONTH));
    }
}
