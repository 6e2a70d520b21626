package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.CameraSteps;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.services.ServicesContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

/**
 * The confirmation that the app asks before deleting camera archives, which follows the
 * confirmations setting of the profile in force (the server's profile property Confirmations;
 * the app's settings pages have no entry for it): on (the stand-in's house), deleting two
 * archives asks about both and a Cancel keeps them; off (a house whose profiles have it off),
 * a Delete removes the archive from the server at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationDialogFragmentTest
{
    /** The shared house comes back for the other tests (the archive was deleted from a copy). */
    @After
    public void restoreHouse()
    {
        AppConnection.restartHomeServerAs(null);
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void deletingArchivesAsksOnlyWhenTheProfileSaysSoOnTheTablet() throws Exception
    {
        deletingArchivesAsksOnlyWhenTheProfileSaysSo();
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void deletingArchivesAsksOnlyWhenTheProfileSaysSoOnThePhone() throws Exception
    {
        deletingArchivesAsksOnlyWhenTheProfileSaysSo();
    }

    /** The confirmation that shows when the screen is recreated (a rotation) comes back with it. */
    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void theConfirmationComesBackWhenTheScreenIsRecreated()
    {
        Activity archives = openArchivesOfMay2(AppConnection.connect());
        select(archives, (GridView) archives.findViewById(R.id.archives_gridview), 1);
        AppConnection.tap(archives.findViewById(R.id.delete_button));
        archives.recreate();
        AppHost.runFor(300);
        FragmentActivity recreated = (FragmentActivity) ServicesContext.getInstance().currentActivity;
        assertNotSame(archives, recreated);
        assertNotNull(recreated.getSupportFragmentManager().findFragmentByTag("ConfirmationFragment"));
    }

    private static void deletingArchivesAsksOnlyWhenTheProfileSaysSo() throws Exception
    {
        Activity archives = openArchivesOfMay2(AppConnection.connect());
        GridView grid = (GridView) archives.findViewById(R.id.archives_gridview);
        select(archives, grid, 2);
        AppConnection.tap(archives.findViewById(R.id.delete_button));
        CameraSteps.confirm(archives, AppConnection.string(R.string.camera_archives_remove_confirmation), false);
        assertEquals(2, grid.getAdapter().getCount());

        AppConnection.restartHomeServerEdited("<Entry Key=\"Confirmations\" Value=\"1\"/>", "<Entry Key=\"Confirmations\" Value=\"0\"/>");
        Activity connection = AppConnection.awaitNext(archives, "the connection screen");
        archives = openArchivesOfMay2(AppConnection.connectTo(connection, null));
        final GridView shown = (GridView) archives.findViewById(R.id.archives_gridview);
        Archive first = select(archives, shown, 1);
        AppConnection.tap(archives.findViewById(R.id.delete_button));
        assertNull(((FragmentActivity) archives).getSupportFragmentManager().findFragmentByTag("ConfirmationFragment"));
        AppConnection.runUntil("the archive is deleted", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return shown.getAdapter().getCount() == 1;
            }
        });
        for (Archive archive : CameraSteps.archives(archives, CameraSteps.DOOR_PHONE))
        {
            assertFalse(first.archiveId.equals(archive.archiveId));
        }
    }

    /**
     * From the home screen, the door phone's archives of 2 May 2024 (two in the house data):
     * tablet: the camera screen's archive button, then the dates; phone: the camera screen's
     * filter, the dates, then its search.
     */
    private static Activity openArchivesOfMay2(Activity home)
    {
        Activity cameras = CameraSteps.openCameras(home);
        boolean tablet = AppConnection.isTablet(home);
        AppConnection.tap(cameras.findViewById(tablet ? R.id.left_button : R.id.right_text_button));
        Activity dates = AppHost.next(cameras);
        CameraSteps.pickDate(dates, (TextView) dates.findViewById(R.id.from_date), 2024, 4, 2);
        CameraSteps.pickDate(dates, (TextView) dates.findViewById(R.id.to_date), 2024, 4, 2);
        AppConnection.tap(dates.findViewById(R.id.search_button));
        return tablet ? dates : AppHost.next(dates);
    }

    /**
     * Waits for the two archives, goes into the grid's selection (its commands button) and taps
     * the first {@code count} archives.
     *
     * @return the first archive
     */
    private static Archive select(Activity archives, final GridView grid, int count)
    {
        AppConnection.runUntil("the archives", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return grid.getAdapter() != null && grid.getAdapter().getCount() == 2 && grid.getChildCount() == 2;
            }
        });
        boolean tablet = AppConnection.isTablet(archives);
        AppConnection.tap(archives.findViewById(tablet ? R.id.right_button : R.id.commands_button));
        for (int i = 0; i < count; i++)
        {
            AppConnection.tap(grid.getChildAt(i));
        }
        return (Archive) grid.getAdapter().getItem(0);
    }
}
