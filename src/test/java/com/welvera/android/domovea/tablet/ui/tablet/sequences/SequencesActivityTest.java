package com.welvera.android.domovea.tablet.ui.tablet.sequences;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AutomationSteps;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceModeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * The sequences job on the tablet: the list, running sequences, their mode, and the next
 * occurrences in a sequence's detail pop-up, each with what the home server sends back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.TABLET)
public class SequencesActivityTest
{
    @Test
    public void sequencesRunChangeModeAndShowTheirNextOccurrences()
    {
        Activity sequences = AutomationSteps.openSequences(AppConnection.connect());
        for (String name : new String[] {"Good morning", "Good night", "Holidays"})
        {
            AutomationSteps.row(sequences, name); // the list shows each sequence of the house
        }

        // run: stopped, then played to the end by the server
        AutomationSteps.stopAndLaunch(sequences, "Good morning");
        AutomationSteps.stopAndLaunch(sequences, "Good night");

        // mode: manual hides the next run, automatic shows it again
        AutomationSteps.row(sequences, "Good night").findViewById(R.id.toggle_button).performClick();
        AutomationSteps.waitForMode(sequences, "Good night", SequenceModeEnum.MANU);
        assertFalse(((ToggleButton) AutomationSteps.row(sequences, "Good night").findViewById(R.id.toggle_button)).isChecked());
        assertNotEquals(View.VISIBLE, AutomationSteps.row(sequences, "Good night").findViewById(R.id.state_text).getVisibility());
        AutomationSteps.row(sequences, "Good night").findViewById(R.id.toggle_button).performClick();
        AutomationSteps.waitForMode(sequences, "Good night", SequenceModeEnum.AUTO);
        assertTrue(((ToggleButton) AutomationSteps.row(sequences, "Good night").findViewById(R.id.toggle_button)).isChecked());
        assertEquals(View.VISIBLE, AutomationSteps.row(sequences, "Good night").findViewById(R.id.state_text).getVisibility());

        // next occurrences: skip the next run and restore it, shift the one after by half an hour
        View detail = DeviceScreens.detail(DeviceScreens.openDetail(sequences, "Good morning"));
        assertEquals(5, AutomationSteps.occurrences(detail).size());
        AutomationSteps.occurrence(detail, 0).findViewById(R.id.button_2).performClick();
        AutomationSteps.waitForOccurrence(detail, 0, AppConnection.string(R.string.sequences_skipped_key));
        AutomationSteps.occurrence(detail, 0).findViewById(R.id.button_2).performClick();
        AutomationSteps.waitForOccurrence(detail, 0, "");

        Calendar planned = AutomationSteps.status(sequences, "Good morning").occurenceList.get(1).scheduledDate;
        Calendar shifted = (Calendar) planned.clone();
        shifted.add(Calendar.MINUTE, 30);
        AutomationSteps.occurrence(detail, 1).performClick();
        AutomationSteps.occurrence(detail, 1).findViewById(R.id.button_1).performClick();
        AutomationSteps.pickDateTime(shifted, AutomationSteps.OK);
        AutomationSteps.waitForOccurrence(detail, 1, AppConnection.string(R.string.sequences_shifted_key));
        assertEquals(android.text.format.DateFormat.getTimeFormat(sequences).format(shifted.getTime()),
                ((TextView) AutomationSteps.occurrence(detail, 1).findViewById(R.id.seq_time)).getText().toString());

        // a time a day later leaves the run's window: the app's message, and the run stays where it is
        Calendar tooLate = (Calendar) planned.clone();
        tooLate.add(Calendar.HOUR_OF_DAY, 25);
        AutomationSteps.occurrence(detail, 1).findViewById(R.id.button_1).performClick();
        AutomationSteps.pickDateTime(tooLate, AutomationSteps.OK);
        AutomationSteps.answer(AppConnection.string(R.string.datepicker_invalid_period_error), AutomationSteps.OK);
        assertEquals(shifted.getTime(), AutomationSteps.status(sequences, "Good morning").occurenceList.get(1).scheduledDate.getTime());

        AutomationSteps.occurrence(detail, 1).findViewById(R.id.button_1).performClick();
        AutomationSteps.pickDateTime(shifted, AutomationSteps.OTHER);
        AutomationSteps.waitForOccurrence(detail, 1, "");
        assertEquals(planned.getTime(), AutomationSteps.status(sequences, "Good morning").occurenceList.get(1).scheduledDate.getTime());
    }

    /** The action bar's Automation button comes back when the screen is recreated (a rotation). */
    @Test
    public void theAutomationButtonComesBackWhenTheScreenIsRecreated()
    {
        Activity sequences = AutomationSteps.openSequences(AppConnection.connect());
        sequences.recreate();
        AppHost.runFor(500);
        Activity recreated = ServicesContext.getInstance().currentActivity;
        assertNotSame(sequences, recreated);
        TextView left = (TextView) recreated.findViewById(R.id.left_button);
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(AppConnection.string(R.string.automation_key), left.getText().toString());
    }
}
