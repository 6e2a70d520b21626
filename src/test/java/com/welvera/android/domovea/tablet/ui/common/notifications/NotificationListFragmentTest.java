package com.welvera.android.domovea.tablet.ui.common.notifications;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.SecuritySteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/**
 * The notifications job on both UIs: a notification that the server raises pops up (tablet: it
 * is answered there; phone: the pop-up counts them and leads to the list, where its detail
 * answers it); the list shows the waiting ones and validates them all. The house waits with "Hot
 * water" (Yes/No) and a door phone ring; its sequence "Leak check" raises "Water leak" (Yes/No).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationListFragmentTest
{
    /**
     * JUnit runs this after every test, including failed ones, so a test that stops halfway still
     * leaves the default house behind.
     */
    @After
    public void restoreHouse()
    {
        AppConnection.restartHomeServerAs(null);
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void answersAndValidatesNotificationsOnTablet()
    {
        Activity home = AppConnection.connect();
        View count = home.findViewById(R.id.notification_number);
        // The badge counts waiting notifications: 2 at start, 3 once the leak is raised, 2 again
        // once it is answered, so each step is checked by the count.
        DeviceScreens.waitFor(count, "2");

        SecuritySteps.play(home, "Leak check");
        DeviceScreens.waitFor(popup(home, "notifFragment"), "Water leak");
        DeviceScreens.waitFor(count, "3");
        AppViews.tapText(home, AppConnection.string(R.string.notifications_yes_button));
        // The answered pop-up must be removed from the fragment manager, not just hidden.
        waitUntilGone(home, "notifFragment");
        DeviceScreens.waitFor(count, "2");

        AppConnection.tap(home.findViewById(R.id.notifications_view));
        // popup does not wait: if no fragment has the tag yet, it fails at once and lists the
        // screen's texts.
        View list = popup(home, "notificationsPopup");
        DeviceScreens.waitFor(list, "Hot water");
        DeviceScreens.waitFor(list, AppConnection.string(R.string.label_doorphone_somebody_rang_key));

        validateAll(home, list);
        waitUntilGone(home, "notificationsPopup");
        final View badge = home.findViewById(R.id.notifications_view);
        // Passes once the clock's notification view is GONE or INVISIBLE, since anything other
        // than VISIBLE counts.
        AppConnection.runUntil("the clock shows no notification", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return badge.getVisibility() != View.VISIBLE;
            }
        });
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void answersAndValidatesNotificationsOnPhone()
    {
        Activity home = AppConnection.connect();

        SecuritySteps.play(home, "Leak check");
        // The phone pop-up shows only a count, built as part 1, " 3 ", part 2; the spaces around
        // the number are part of the expected text.
        DeviceScreens.waitFor(popup(home, "notifFragment"), AppConnection.string(R.string.notifications_several_message_part_1) + " 3 "
                + AppConnection.string(R.string.notifications_several_message_part_2));
        AppViews.tapText(home, AppConnection.string(R.string.notifications_several_validate));
        Activity list = AppHost.next(home);
        DeviceScreens.waitFor(list.getWindow().getDecorView(), "Hot water");

        AppViews.tapText(list, "Water leak");
        Activity detail = AppHost.next(list);
        AppViews.tapText(detail, AppConnection.string(R.string.notifications_yes_button));
        // Waits for the detail screen to finish after the answer and returns the list screen under
        // it.
        list = SecuritySteps.finished(detail);
        waitUntilNotShown(list, "Water leak");

        // On the phone the list is a whole activity, so its decor view is where validateAll's
        // findViewById calls look.
        validateAll(list, list.getWindow().getDecorView());
        waitUntilNotShown(list, "Hot water");
    }

    private static View popup(Activity activity, String tag)
    {
        Fragment popup = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        if (popup == null)
        {
            throw new IllegalStateException("no pop-up " + tag + " in " + AppViews.texts(activity));
        }
        return popup.getView();
    }

    /** The list's commands, "close all" and the confirmation's OK: every notification is validated. */
    private static void validateAll(Activity activity, View list)
    {
        // Close-all is tapped after the commands button. The confirmation's OK is then found by
        // text across the whole activity, not inside the list view.
        AppConnection.tap(list.findViewById(R.id.commands_button));
        AppConnection.tap(list.findViewById(R.id.close_all_notifications));
        AppViews.tapText(activity, AppConnection.string(R.string.ok_key));
    }

    private static void waitUntilGone(final Activity activity, final String tag)
    {
        AppConnection.runUntil(tag + " closes", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                // Passes only once the fragment is removed from the manager; a hidden fragment
                // that is still attached keeps this false.
                return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag) == null;
            }
        });
    }

    private static void waitUntilNotShown(final Activity activity, final String text)
    {
        AppConnection.runUntil(text + " is gone", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                // Reads the activity's texts again on every poll, so it passes as soon as the row
                // is no longer shown.
                return !AppViews.texts(activity).contains(text);
            }
        });
    }
}
