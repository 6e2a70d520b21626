/*
 * One phone test works two Weather comfort detail screens of the Garden group: the first toggles
 * weather comfort and shade tracking, the second toggles presence and absence. Shade tracking is
 * read through fronts, which opens the partial-activation front picker, reads one tick per front,
 * then taps the left_button next to South. runUntil calls it again until its text matches the
 * expected ticks.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.shutter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.HeatingSteps;
import com.welvera.android.domovea.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The weather comfort job on the phone, on the detail screen: weather comfort on and off, shade
 * tracking of all or some fronts, presence and absence.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.PHONE)
public class WeatherComfortViewBuilderTest
{
    @Test
    public void weatherComfortAndShadeTrackingComeBackFromTheServer()
    {
        Activity garden = DeviceScreens.openGroup(DeviceScreens.openDevices(AppConnection.connect()), "Garden");
        Activity comfort = DeviceScreens.openDetail(garden, "Weather comfort");
        View detail = DeviceScreens.detail(comfort);
        // The state is the status_text next to the activate label, looked up once so the later
        // waits for the activate and deactivate texts read the same view.
        View state = HeatingSteps.near(DeviceScreens.text(detail, AppConnection.string(R.string.weather_comfort_activate)), R.id.status_text);
        DeviceScreens.press(detail, AppConnection.string(R.string.weather_comfort_deactivate));
        DeviceScreens.waitFor(state, AppConnection.string(R.string.deactivate_key));
        DeviceScreens.press(detail, AppConnection.string(R.string.weather_comfort_activate));
        DeviceScreens.waitFor(state, AppConnection.string(R.string.activate_key));

        // No front tracks the sun; then the front picker tracks the first one only
        DeviceScreens.press(detail, AppConnection.string(R.string.shade_tracking_deactivate));
        // With shade tracking off, fronts must give "--": neither South nor West shows its check
        // image.
        AppConnection.runUntil("no front is ticked", () -> fronts(comfort).equals("--"));
        DeviceScreens.press(detail, AppConnection.string(R.string.label_partial_activation));
        AppViews.tapText(comfort, "South");
        // After South's text is tapped, the right_button next to it is tapped; the next check
        // expects "T-", South ticked and West not.
        AppConnection.tap(HeatingSteps.near(AppViews.findText(comfort, "South"), R.id.right_button));
        AppConnection.runUntil("the first front is ticked", () -> fronts(comfort).equals("T-"));
        DeviceScreens.press(detail, AppConnection.string(R.string.shade_tracking_activate));
        // Full activation must tick both fronts, giving "TT".
        AppConnection.runUntil("both fronts are ticked", () -> fronts(comfort).equals("TT"));
        AppHost.back(comfort);

        // Back was pressed, so the second device is opened from the Garden screen; its presence
        // image is then checked by drawable name after each press.
        detail = DeviceScreens.detail(DeviceScreens.openDetail(garden, "Weather comfort (531)"));
        ImageView presence = (ImageView) detail.findViewById(R.id.absence_presence_status);
        DeviceScreens.press(detail, AppConnection.string(R.string.setAbsence));
        DeviceScreens.waitForImage(presence, "s_absence");
        DeviceScreens.press(detail, AppConnection.string(R.string.setPresence));
        DeviceScreens.waitForImage(presence, "s_presence");
    }

    /** Opens the front picker of the partial shade tracking and reads its ticks ("T-": the first). */
    private static String fronts(Activity activity)
    {
        View detail = DeviceScreens.detail(activity);
        DeviceScreens.press(detail, AppConnection.string(R.string.label_partial_activation));
        StringBuilder ticks = new StringBuilder();
        for (String front : new String[] { "South", "West" })
        {
            // Each front appends 'T' when the check_image next to its name is VISIBLE and '-'
            // otherwise, South first, so "T-" means South only.
            ticks.append(HeatingSteps.near(AppViews.findText(activity, front), R.id.check_image).getVisibility() == View.VISIBLE ? 'T' : '-');
        }
        // Tapping the left_button next to South comes after the ticks are read, so it cannot
        // change them.
        AppConnection.tap(HeatingSteps.near(AppViews.findText(activity, "South"), R.id.left_button));
        return ticks.toString();
    }
}
