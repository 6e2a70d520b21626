package com.welvera.android.domovea.tablet;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.ui.common.support.fragment.DialogDomoveaFragment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the settings job tests: the settings screen that the home screen's settings
 * button opens (tablet: a pop-up over the home screen; phone: an activity), its pages, and the
 * protection-code pad that a protected page asks through first.
 * <p>
 * Use, after {@code Activity home = AppConnection.connect();}:
 * <pre>
 *   Activity settings = SettingsSteps.openSettings(home);     // tablet: home, with the pop-up
 *   Activity page = SettingsSteps.openPage(settings, "Profile"); // phone: the page's activity
 *   page = SettingsSteps.enterCode(page, "4321");              // when the page asks for the code
 *   settings = SettingsSteps.backToMenu(page);                 // the settings menu again
 *   home = SettingsSteps.close(settings);                      // tablet: the home screen refreshed
 * </pre>
 */
public final class SettingsSteps
{
    private SettingsSteps()
    {
    }

    /**
     * Restarts the home-server stand-in on a house without profile management (no ProfileServant):
     * the settings menu then offers the default group and temperature (and, on the phone, the search
     * options) instead of the profile. Restore the shared house after the test with
     * {@code AppConnection.restartHomeServerAs(null)}.
     */
    public static void useHouseWithoutProfiles()
    {
        AppConnection.restartHomeServerEdited("<Servant Name=\"ProfileServant\" Version=\"3.1.0.0\"/>", "");
    }

    /**
     * Taps the home screen's settings button (the action bar's right button).
     *
     * @return the activity that shows the settings menu: tablet: the home screen, under the pop-up
     */
    public static Activity openSettings(Activity home)
    {
        AppConnection.tap(home.findViewById(R.id.right_button));
        if (AppConnection.isTablet(home))
        {
            AppHost.runFor(1000);
            return home;
        }
        Activity settings = AppHost.next(home);
        AppHost.runFor(500);
        return settings;
    }

    /**
     * Taps an entry of the settings menu: its page, or the code pad when the page is protected.
     *
     * @return the activity that shows what opened (phone: the page's own activity, if it opened)
     */
    public static Activity openPage(Activity settings, String entry)
    {
        AppViews.tapText(settings, entry);
        return shown(settings);
    }

    /**
     * Types a code on the shown protection-code pad and presses its send button.
     *
     * @return the activity that shows what came next (phone: the page, if the code opened it)
     */
    public static Activity enterCode(Activity activity, String code)
    {
        int[] digits = { R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_5, R.id.button_6,
                R.id.button_7, R.id.button_8, R.id.button_9 };
        for (char digit : code.toCharArray())
        {
            AppViews.find(activity, digits[digit - '0']).performClick();
        }
        AppViews.find(activity, R.id.button_send).performClick();
        return shown(activity);
    }

    /** Clears the shown protection-code pad (after a wrong code). */
    public static void clearCode(Activity activity)
    {
        AppViews.find(activity, R.id.button_clear).performClick();
        AppHost.runFor(100);
    }

    private static Activity shown(Activity activity)
    {
        AppHost.runFor(800);
        if (!AppConnection.isTablet(activity) && shadowOf(activity).peekNextStartedActivity() != null)
        {
            Activity page = AppHost.next(activity);
            AppHost.runFor(800);
            return page;
        }
        return activity;
    }

    /**
     * The names of the checked rows of a settings page's list (profiles, groups, sensors, search
     * options), read row by row as the list scrolls.
     */
    public static List<String> checkedRows(Activity page, int listId)
    {
        ListView list = AppViews.find(page, listId);
        List<String> checked = new ArrayList<String>();
        for (int position = 0; position < list.getCount(); position++)
        {
            list.setSelection(position);
            AppHost.runFor(50);
            View row = list.getChildAt(position - list.getFirstVisiblePosition());
            if (row.findViewById(R.id.check_image).getVisibility() == View.VISIBLE)
            {
                checked.add(((TextView) row.findViewById(R.id.display_name)).getText().toString());
            }
        }
        return checked;
    }

    /**
     * Leaves a settings page for the menu: tablet: the pop-up's back button; phone: Back.
     *
     * @return the activity that shows the settings menu
     */
    public static Activity backToMenu(Activity page)
    {
        if (AppConnection.isTablet(page))
        {
            AppViews.find(page, R.id.back_button).performClick();
            AppHost.runFor(500);
            return page;
        }
        Activity settings = AppHost.back(page);
        AppHost.runFor(500);
        return settings;
    }

    /**
     * Leaves the settings menu with Back: tablet: the pop-up closes and the home screen refreshes;
     * phone: the home screen comes back.
     *
     * @return the home screen
     */
    public static Activity close(Activity settings)
    {
        if (AppConnection.isTablet(settings))
        {
            DialogDomoveaFragment popup = (DialogDomoveaFragment) ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("settingFragment");
            popup.getDialog().onBackPressed();
            AppHost.runFor(1500);
            return settings;
        }
        Activity home = AppHost.back(settings);
        AppHost.runFor(1500);
        return home;
    }
}
