package com.welvera.android.domovea.tablet.ui.smartphone.sequences;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.AutomationSteps;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceModeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The sequences job on the phone: the list and its command menu, running sequences (in their unfolded rows), their mode,
 * and the next occurrences on a sequence's detail screen, each with what the home server sends
 * back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.PHONE)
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

        // the action bar's command button lays its menu over the list; Cancel takes it away
        AppConnection.tap(sequences.findViewById(R.id.commands_button));
        AppViews.find(sequences, R.id.navigate_button);
        AppConnection.tap(AppViews.find(sequences, R.id.cancel_button));
        assertNull(sequences.findViewById(R.id.navigate_button));

        // run: stopped, then played to the end by the server
        AutomationSteps.stopAndLaunch(sequences, "Good morning");
        AutomationSteps.stopAndLaunch(sequences, "Good night");

        // mode: manual hides the next run, automatic shows it again, its label and date apart
        String next = AppConnection.string(R.string.sequences_next_key).trim() + " ";
        AutomationSteps.row(sequences, "Good night").findViewById(R.id.toggle_button).performClick();
        AutomationSteps.waitForMode(sequences, "Good night", SequenceModeEnum.MANU);
        assertFalse(((ToggleButton) AutomationSteps.row(sequences, "Good night").findViewById(R.id.toggle_button)).isChecked());
        assertFalse(description(sequences, "Good night").startsWith(next));
        AutomationSteps.row(sequences, "Good night").findViewById(R.id.toggle_button).performClick();
        AutomationSteps.waitForMode(sequences, "Good night", SequenceModeEnum.AUTO);
        assertTrue(((ToggleButton) AutomationSteps.row(sequences, "Good night").findViewById(R.id.toggle_button)).isChecked());
        assertTrue(description(sequences, "Good night").startsWith(next));

        // next occurrences: skip the next run and restore it, shift the one after by half an hour
        Activity shown = DeviceScreens.openDetail(sequences, "Good morning");
        View detail = DeviceScreens.detail(shown);
        assertEquals(5, AutomationSteps.occurrences(detail).size());
        AutomationSteps.occurrence(detail, 0).findViewById(R.id.button_2).performClick();
        AutomationSteps.waitForOccurrence(detail, 0, AppConnection.string(R.string.sequences_skipped_key));
        AutomationSteps.occurrence(detail, 0).findViewById(R.id.button_2).performClick();
        AutomationSteps.waitForOccurrence(detail, 0, "");

        Calendar planned = AutomationSteps.status(shown, "Good morning").occurenceList.get(1).scheduledDate;
        Calendar shifted = (Calendar) planned.clone();
        shifted.add(Calendar.MINUTE, 30);
        AutomationSteps.occurrence(detail, 1).performClick();
        AutomationSteps.occurrence(detail, 1).findViewById(R.id.button_1).performClick();
        AutomationSteps.pickDateTime(shifted, AutomationSteps.OK);
        AutomationSteps.waitForOccurrence(detail, 1, AppConnection.string(R.string.sequences_shifted_key));
        assertEquals(android.text.format.DateFormat.getTimeFormat(shown).format(shifted.getTime()),
                ((TextView) AutomationSteps.occurrence(detail, 1).findViewById(R.id.seq_time)).getText().toString());

        // a time a day later leaves the run's window: the app's message, and the run stays where it is
        Calendar tooLate = (Calendar) planned.clone();
        tooLate.add(Calendar.HOUR_OF_DAY, 25);
        AutomationSteps.occurrence(detail, 1).findViewById(R.id.button_1).performClick();
        AutomationSteps.pickDateTime(tooLate, AutomationSteps.OK);
        AutomationSteps.answer(AppConnection.string(R.string.datepicker_invalid_period_error), AutomationSteps.OK);
        assertEquals(shifted.getTime(), AutomationSteps.status(shown, "Good morning").occurenceList.get(1).scheduledDate.getTime());

        AutomationSteps.occurrence(detail, 1).findViewById(R.id.button_1).performClick();
        AutomationSteps.pickDateTime(shifted, AutomationSteps.OTHER);
        AutomationSteps.waitForOccurrence(detail, 1, "");
        assertEquals(planned.getTime(), AutomationSteps.status(shown, "Good morning").occurenceList.get(1).scheduledDate.getTime());
    }

    private static String description(Activity sequences, String name)
    {
        return ((TextView) AutomationSteps.row(sequences, name).findViewById(R.id.device_description)).getText().toString();
    }
}
