package com.welvera.android.domovea.tablet.ui.smartphone.status;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/**
 * The house status job on the phone: the menu's house status screen ticks the current status;
 * picking another one changes it and goes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.PHONE)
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

        home = choose(home, "At home", "Night");
        home = choose(home, "Night", "Guest");
        Activity status = open(home);
        waitForTick(status, "Guest");
    }

    private static Activity open(Activity home)
    {
        AppConnection.tap(home.findViewById(R.id.housestatus_button));
        return AppHost.next(home);
    }

    /** Opens the house status screen, checks the ticked status, and picks another one. */
    private static Activity choose(Activity home, String current, String status)
    {
        Activity screen = open(home);
        waitForTick(screen, current);
        AppViews.tapText(screen, status);
        return AppHost.finished(screen);
    }

    /** Waits until the row of the status is the ticked one (the status that the server reports). */
    private static void waitForTick(final Activity screen, final String status)
    {
        final ListView list = (ListView) screen.findViewById(R.id.statusListView);
        AppConnection.runUntil(status + " is ticked", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                View row = DeviceScreens.row(list, status);
                return row.findViewById(R.id.house_status_checked).getVisibility() == View.VISIBLE;
            }
        });
    }
}
