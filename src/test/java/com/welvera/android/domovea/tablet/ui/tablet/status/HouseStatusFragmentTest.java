package com.welvera.android.domovea.tablet.ui.tablet.status;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.ui.common.dashboard.DashboardTiles;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNull;

/**
 * The house status job on the tablet: the home screen's tile shows the current status; its
 * pop-up changes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.TABLET)
public class HouseStatusFragmentTest
{
    @After
    public void restoreHouse()
    {
        AppConnection.restartHomeServerAs(null);
    }

    @Test
    public void showsAndChangesHouseStatus()
    {
        Activity home = AppConnection.connect();
        DeviceScreens.waitFor(home.getWindow().getDecorView(), "At home");

        choose(home, "At home", "Night");
        choose(home, "Night", "Guest");
    }

    /** Opens the pop-up from the tile that shows the current status, and picks another one. */
    private static void choose(Activity home, String current, String status)
    {
        View tile = DashboardTiles.tile(home, current);
        AppConnection.tap(tile);
        AppViews.tapText(home, status);
        assertNull(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("houseStatus"));
        DeviceScreens.waitFor(tile, status);
    }
}
