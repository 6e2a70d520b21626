/*
 * Two Robolectric tests, one on a tablet and one on a phone, run the same alarm scenario. Each
 * connects, plays the house's "Alarm test" sequence, waits for the security overlay through
 * openFromOverlay, validates both notifications, and ends by waiting for the overlay to go through
 * waitForNoOverlay. The tablet finds its screens as fragments by tag in one activity, while the
 * phone moves through new activities obtained with AppHost.next. The helpers keep no state. Each
 * one polls the support fragment manager of the activity it is given, so openFromOverlay only
 * works after SecuritySteps.play has raised the notifications.
 */
package com.welvera.android.domovea.tablet.ui.common.notifications;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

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
 * The security notifications of the alarm job on both UIs: the server raises two of them (the
 * house's sequence "Alarm test"), the security overlay leads to the global alarm, whose
 * notifications are listed and validated (tablet: all at once, phone: one by one); the overlay
 * then goes.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityNotificationDialogFragmentTest
{
    @After
    public void restoreHouse()
    {
        // JUnit runs this after every test in the class, including one that failed partway
        // through.
        AppConnection.restartHomeServerAs(null);
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void validatesSecurityNotificationsOnTablet()
    {
        Activity home = AppConnection.connect();
        SecuritySteps.play(home, "Alarm test");
        Activity security = openFromOverlay(home);
        // The cast gives access to the support fragment manager. If no fragment carries this tag,
        // findFragmentByTag returns null and getView fails the test with a NullPointerException.
        View alarm = ((FragmentActivity) security).getSupportFragmentManager().findFragmentByTag("showNotification").getView();
        // The text "2" stands for the two notifications the sequence raises.
        DeviceScreens.waitFor(alarm, "2");

        AppConnection.tap(alarm.findViewById(R.id.notification_image));
        // Tapping the notification image opens a second fragment, tagged "notificationsPopup", in
        // the same activity.
        View list = ((FragmentActivity) security).getSupportFragmentManager().findFragmentByTag("notificationsPopup").getView();
        DeviceScreens.waitFor(list, AppConnection.string(R.string.notification_security_IsIntrusion));
        DeviceScreens.waitFor(list, AppConnection.string(R.string.notification_security_IsDoorOpened));
        // Both labels must show before the commands button is tapped, then the close-all button,
        // then the OK text.
        AppConnection.tap(list.findViewById(R.id.commands_button));
        AppConnection.tap(list.findViewById(R.id.close_all_notifications));
        AppViews.tapText(security, AppConnection.string(R.string.ok_key));

        waitForNoOverlay(security);
        // The global alarm's row is only looked up after the overlay has gone.
        final View row = SecuritySteps.row(security, "Alarm");
        // The row is declared final so that the anonymous Callable can read it.
        AppConnection.runUntil("the global alarm shows no notification", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                // An empty notifications text, of length 0, means the alarm's count has been
                // cleared.
                return ((TextView) row.findViewById(R.id.notifications)).getText().length() == 0;
            }
        });
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void validatesSecurityNotificationsOnPhone()
    {
        Activity home = AppConnection.connect();
        SecuritySteps.play(home, "Alarm test");
        // On the phone openFromOverlay returns the alarm activity itself, so the count is read
        // from its notification_text view.
        Activity alarm = openFromOverlay(home);
        DeviceScreens.waitFor(alarm.findViewById(R.id.notification_text), "2");

        AppConnection.tap(alarm.findViewById(R.id.notification_image));
        Activity list = AppHost.next(alarm);
        // The labels are handled in order. Each one is tapped in the current list, its detail
        // activity is validated, and SecuritySteps.finished returns the activity that the next
        // round taps in.
        for (int label : new int[] { R.string.notification_security_IsIntrusion, R.string.notification_security_IsDoorOpened })
        {
            AppViews.tapText(list, AppConnection.string(label));
            Activity detail = AppHost.next(list);
            validateShown(detail.getWindow().getDecorView());
            list = SecuritySteps.finished(detail);
        }

        // After the loop, list holds the activity returned by the last finished call.
        waitForNoOverlay(list);
    }

    /** Waits for the security overlay over the screen and presses its button. */
    private static Activity openFromOverlay(final Activity screen)
    {
        // runUntil is given a Callable that is true once findFragment returns a fragment from the
        // screen's manager.
        AppConnection.runUntil("the security overlay shows", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return SecurityNotificationDialogFragment.findFragment(((FragmentActivity) screen).getSupportFragmentManager()) != null;
            }
        });
        // The fragment is looked up again rather than kept from the wait, and its security_button
        // is tapped.
        AppConnection.tap(SecurityNotificationDialogFragment.findFragment(((FragmentActivity) screen).getSupportFragmentManager()).getView()
                .findViewById(R.id.security_button));
        // AppHost.next returns the activity that the tap started, which the screen then runs for
        // 1000 before it is returned.
        Activity next = AppHost.next(screen);
        AppHost.runFor(1000);
        return next;
    }

    /** Presses the OK of the notification's detail: it is validated. */
    private static void validateShown(View root)
    {
        // The OK text is looked for under the detail window's decor view, not inside one fragment.
        DeviceScreens.press(root, AppConnection.string(R.string.ok_key));
    }

    /**
     * This is the reverse of openFromOverlay's wait: the condition holds once findFragment returns
     * null for the screen's manager.
     */
    private static void waitForNoOverlay(final Activity screen)
    {
        AppConnection.runUntil("the security overlay goes", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return SecurityNotificationDialogFragment.findFragment(((FragmentActivity) screen).getSupportFragmentManager()) == null;
            }
        });
    }
}
