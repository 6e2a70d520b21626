package com.welvera.android.domovea.tablet.ui.tablet.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;
import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.SecuritySteps;
import com.welvera.android.domovea.tablet.ui.common.dashboard.DashboardTiles;
import com.welvera.android.domovea.tablet.ui.tablet.automation.AutomationActivity;
import com.welvera.android.domovea.tablet.ui.tablet.cameras.CameraDetailActivity;
import com.welvera.android.domovea.tablet.ui.tablet.devices.DevicesActivity;
import com.welvera.android.domovea.tablet.ui.tablet.energy.EnergyTabActivity;
import com.welvera.android.domovea.tablet.ui.tablet.security.SecurityActivity;
import com.welvera.android.domovea.tablet.ui.tablet.sequences.SequencesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tablet dashboard job: its tiles show the stand-in's house and lead to their screens. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest
{
    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tilesShowTheHouseAndLeadToTheirScreens()
    {
        Activity home = AppConnection.connect();
        AppHost.runFor(1000);

        // house name, clock and date, weather station and ephemeride, temperature, the tiles' states
        String today = DateFormat.getDateInstance(DateFormat.FULL, home.getResources().getConfiguration().locale).format(new Date());
        List<String> texts = AppViews.texts(home);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("HOME-SERVER", today, "16.2°C", sunTime(true), sunTime(false), "20.4°C",
                "opening", "thermostat", "Alarm off", "At home", "Door phone")));
        assertEquals("2", AppViews.<TextView>find(home, R.id.notification_number).getText().toString());

        // the camera tile shows the house's first camera and opens it (it shows the next one later)
        assertEquals("Door phone", opens(home, "Door phone", CameraDetailActivity.class).getParcelableExtra("Camera").toString());

        // lights: the stand-in answers the group command with the group's new state
        DashboardTiles.press(home, "lights off", "On");
        AppConnection.runUntil("the lights tile shows the lights on", () -> AppViews.texts(home).contains("lights on"));
        DashboardTiles.press(home, "lights on", "Off");
        AppConnection.runUntil("the lights tile shows the lights off", () -> AppViews.texts(home).contains("lights off"));

        // the tiles lead to their screens
        assertEquals(5, opens(home, "lights off", DevicesActivity.class).getParcelableArrayListExtra("DataObjectList").size());
        assertEquals(7, opens(home, "opening", DevicesActivity.class).getParcelableArrayListExtra("DataObjectList").size());
        assertEquals(5, opens(home, "thermostat", DevicesActivity.class).getParcelableArrayListExtra("DataObjectList").size());
        opens(home, "Alarm off", SecurityActivity.class);
        opens(home, "Automation", AutomationActivity.class);

        // energy: after its cameras, the camera tile shows the synthesis of the house's meters
        TextView electricity = (TextView) home.findViewById(R.id.elec_newvalue);
        AppConnection.runUntil("the energy synthesis is loaded", () -> {
            if (!home.findViewById(R.id.electric_Button).isShown())
            {
                ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
            }
            return electricity.getText().toString().matches("[0-9.]+ kWh");
        });
        for (int i = 0; i < 3 && !home.findViewById(R.id.electric_Button).isShown(); i++)
        {
            ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
            AppHost.runFor(100);
        }
        assertTrue(text(home, R.id.elec_money).matches("[0-9.]+ €"));
        assertTrue(text(home, R.id.gas_newvalue).matches("[0-9.]+ m³"));
        assertTrue(text(home, R.id.water_newvalue).matches("[0-9.]+ (L|m³)"));
        DashboardTiles.finger(home.findViewById(R.id.electric_Button));
        assertEquals(EnergyTabActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // a wrong alarm code on the security tile gives the keypad's message, the right one closes it
        DashboardTiles.press(home, "Alarm off", "Off");
        SecuritySteps.enter(SecuritySteps.pad(home), "9999");
        AppConnection.runUntil("the keypad refuses the code", () -> AppViews.texts(home).contains(home.getString(R.string.alarm_key_pad_message_bad_codes, 2)));
        SecuritySteps.enter(SecuritySteps.pad(home), "1234");
        AppConnection.runUntil("the keypad closes", () -> ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("CodeKeyboardWrapper") == null);
        assertTrue(AppViews.texts(home).contains("Alarm off"));

        // the house status and notifications tiles open their pop-ups
        DashboardTiles.open(home, "At home");
        assertNotNull(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("houseStatus"));
        DashboardTiles.finger(home.findViewById(R.id.notification_number));
        assertNotNull(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("notificationsPopup"));
    }

    /**
     * A house with sequences and no time programs (a copy of the shared one without its two
     * programs): the sequences tile replaces the automation tile and shows the next runs.
     */
    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void sequencesTileShowsTheNextRunsWhenTheHouseHasNoTimePrograms()
    {
        AppConnection.restartHomeServerEdited(String.join("\n",
                "    <TimeProgram Id=\"1\" Name=\"Heating\" Description=\"Comfort in the morning and the evening\" Icon=\"\" State=\"1\" StepIds=\"1,2,3\"/>",
                "    <TimeProgram Id=\"2\" Name=\"Shutters\" Description=\"Opens at sunrise, closes at sunset\" Icon=\"\" State=\"1\" StepIds=\"4,5\"/>", ""), "");
        try
        {
            Activity home = AppConnection.connect();
            AppConnection.runUntil("the sequences tile shows the next good night", () -> AppViews.texts(home).stream().anyMatch(t -> t.endsWith("  Good night")));
            assertTrue(AppViews.texts(home).contains(home.getString(R.string.sequences_title_key)));
            assertTrue(!AppViews.texts(home).contains("Automation"));
            opens(home, "Sequences", SequencesActivity.class);
        }
        finally
        {
            AppConnection.restartHomeServerAs(null);
        }
    }

    private static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger on a tile's text: the screen it opens, with its intent. */
    private static Intent opens(Activity home, String tileText, Class<? extends Activity> screen)
    {
        DashboardTiles.open(home, tileText);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(tileText + " opened nothing", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertNull(shadowOf(home).peekNextStartedActivity());
        return intent;
    }

    /** Today's sunrise or sunset at the house's place (its data file), as the clock shows it. */
    private static String sunTime(boolean sunrise)
    {
        TimeZone zone = TimeZone.getTimeZone("Europe/Paris");
        SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(new Location("48.85341", "2.3488"), zone);
        Calendar day = Calendar.getInstance(zone);
        Calendar time = sunrise ? calculator.getOfficialSunriseCalendarForDate(day) : calculator.getOfficialSunsetCalendarForDate(day);
        return new SimpleDateFormat("hh:mm").format(time.getTime()) + " " + new SimpleDateFormat("aa").format(time.getTime());
    }
}
