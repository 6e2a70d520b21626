package com.welvera.android.domovea.tablet.ui.smartphone.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.DevicesActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.notifications.NotificationListActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.security.CodeKeyboardActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.status.StatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone's list dashboard (R.bool.tabletDevicesActivated false): its rows show the house. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest
{
    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void rowsShowTheHouseAndLeadToTheirScreens()
    {
        Activity menu = AppConnection.connect();
        AppConnection.tap(menu.findViewById(R.id.dashboard_button));
        Activity dashboard = AppConnection.next(menu);
        assertEquals(DashboardActivity.class, dashboard.getClass());
        AppHost.runFor(1000);

        assertTrue(AppViews.texts(dashboard).toString(), AppViews.texts(dashboard).containsAll(Arrays.asList("Notifications", "(2)", "At home",
                "ENERGY SYNTHESIS", "Alarm off", "lights off", "opening", "thermostats")));

        // a light row: the stand-in answers the group command with the group's new state
        AppViews.tapText(dashboard, "Lights");
        press(dashboard, "Lights", "On");
        AppConnection.runUntil("the lights row shows the lights on", () -> AppViews.texts(dashboard).contains("lights on"));
        press(dashboard, "Lights", "Off");
        AppConnection.runUntil("the lights row shows the lights off", () -> AppViews.texts(dashboard).contains("lights off"));
        AppConnection.tap(row(dashboard, "Lights").findViewById(R.id.arrow_image));
        assertEquals(5, opens(dashboard, DevicesActivity.class).getParcelableArrayListExtra("DataObjectList").size());

        AppViews.tapText(dashboard, "HOUSE STATUS");
        opens(dashboard, StatusActivity.class);
        AppViews.tapText(dashboard, "Notifications");
        opens(dashboard, NotificationListActivity.class);

        // a wrong alarm code on the security row gives the keypad's message, the right one closes it
        AppViews.tapText(dashboard, "Security");
        press(dashboard, "Security", "Off");
        Activity keypad = AppConnection.next(dashboard);
        assertEquals(CodeKeyboardActivity.class, keypad.getClass());
        type(keypad, "9999");
        AppConnection.runUntil("the keypad refuses the code", () -> AppViews.texts(keypad).contains(keypad.getString(R.string.alarm_key_pad_message_bad_codes, 2)));
        type(keypad, "1234");
        AppConnection.runUntil("the keypad closes", keypad::isFinishing);
    }

    /** The shown row of the dashboard's list that holds the text. */
    private static View row(Activity dashboard, String text)
    {
        View view = AppViews.findText(dashboard, text);
        while (!(view.getParent() instanceof ListView))
        {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Scrolls the list to show the row at its top, then a finger on the button of the row's command labelled so. */
    private static void press(Activity dashboard, String rowText, String label)
    {
        ListView list = (ListView) row(dashboard, rowText).getParent();
        list.setSelectionFromTop(list.getPositionForView(row(dashboard, rowText)), 0);
        AppHost.runFor(300);
        TextView text = labelIn(row(dashboard, rowText), label);
        assertNotNull("no \"" + label + "\" in the row of " + rowText, text);
        ViewGroup command = (ViewGroup) text.getParent();
        for (int i = 0; i < command.getChildCount(); i++)
        {
            if (command.getChildAt(i) instanceof ImageButton)
            {
                AppConnection.tap(command.getChildAt(i));
            }
        }
    }

    private static TextView labelIn(View view, String label)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return null;
        }
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString()))
        {
            return (TextView) view;
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                TextView found = labelIn(((ViewGroup) view).getChildAt(i), label);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent opens(Activity dashboard, Class<? extends Activity> screen)
    {
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Types a code on the keypad and validates it. */
    private static void type(Activity keypad, String code)
    {
        for (char digit : code.toCharArray())
        {
            AppViews.tapText(keypad, String.valueOf(digit));
        }
        AppViews.tapText(keypad, "Validate");
    }
}
