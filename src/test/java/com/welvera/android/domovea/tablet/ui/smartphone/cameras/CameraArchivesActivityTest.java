package com.welvera.android.domovea.tablet.ui.smartphone.cameras;

import android.app.Activity;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's archive screen, which the archive filter opens from the camera list's action bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.PHONE)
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
        AppConnection.tap(cameras.findViewById(R.id.right_text_button));
        Activity filter = AppHost.next(cameras);
        assertEquals("Door phone", ((TextView) filter.findViewById(R.id.camera_name)).getText().toString());
        CameraSteps.chooseCamera(filter, "Garden camera");
        CameraSteps.chooseCamera(filter, "Door phone");
        CameraSteps.pickDate(filter, (TextView) filter.findViewById(R.id.from_date), 2024, 3, 12);
        CameraSteps.pickDate(filter, (TextView) filter.findViewById(R.id.to_date), 2024, 3, 13);
        AppConnection.tap(filter.findViewById(R.id.search_button));
        Activity archives = AppHost.next(filter);

        GridView grid = (GridView) archives.findViewById(R.id.archives_gridview);
        CameraSteps.viewAndDeleteArchives(archives, grid, R.id.commands_button, CameraSteps.DOOR_PHONE, "12/04/24", "13/04/24");
    }

    /**
     * The date picker that shows when the filter is recreated (a rotation) comes back with it,
     * and the begin date picked in it then goes to the search and its field.
     */
    @Test
    public void theDatePickerComesBackWhenTheFilterIsRecreated()
    {
        Activity cameras = CameraSteps.openCameras(AppConnection.connect());
        AppConnection.tap(cameras.findViewById(R.id.right_text_button));
        Activity filter = AppHost.next(cameras);
        AppConnection.tap(filter.findViewById(R.id.from_date));
        AppHost.runFor(200);
        filter.recreate();
        AppHost.runFor(300);
        filter = ServicesContext.getInstance().currentActivity;
        CameraSteps.setDate(filter, 2024, 3, 12);
        AppConnection.tap(filter.findViewById(R.id.search_button));
        Calendar begin = (Calendar) shadowOf(filter).getNextStartedActivity().getSerializableExtra("BeginDate");
        assertEquals("2024-3-12", begin.get(Calendar.YEAR) + "-" + begin.get(Calendar.MONTH) + "-" + begin.get(Calendar.DAY_OF_MONTH));
        assertEquals(android.text.format.DateFormat.getDateFormat(filter).format(begin.getTime()), ((TextView) filter.findViewById(R.id.from_date)).getText().toString());
    }
}
