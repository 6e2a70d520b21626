/*
 * Walks from the home screen through the energy menu to the meters list and back. It checks the
 * listed meters and their values, the Main meter's total consumption in its info pop-up, the
 * Workshop meter's total energy and the Mixed meter's split by tariff. It then taps the left
 * button and expects the list to be finishing. Each screen change is followed by a fixed runFor so
 * the next activity is in place before it is read.
 */
package com.welvera.android.domovea.tablet.ui.tablet.energy;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.tablet.support.view.MenuBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The tablet's list of the house's meters, opened from the energy synthesis's Devices button: the
 * meters with their values, a meter's total consumption, a pulse meter's total energy, the tariff
 * meter's consumption by tariff, and back to the synthesis.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.TABLET)
public class EnergyDevicesListActivityTest
{
    @Test
    public void listsTheMetersAndTheirConsumption()
    {
        Activity home = AppConnection.connect();
        // The energy item is picked by the enum's ordinal, so the menu bar's children must be in
        // the same order as MenuBar.Item.
        AppConnection.tap(((ViewGroup) home.findViewById(R.id.menu_bar)).getChildAt(MenuBar.Item.ENERGY.ordinal()));
        Activity energy = AppHost.next(home);
        AppHost.runFor(1000);
        // The synthesis's left button is the one that opens the meters list, picked up through
        // AppHost.next.
        AppConnection.tap(energy.findViewById(R.id.left_button));
        Activity meters = AppHost.next(energy);
        AppHost.runFor(1000);

        ListView list = (ListView) meters.findViewById(R.id.dataobject_list);
        // Each meter's row is looked up in turn; the loop's check rests on those lookups alone.
        for (String meter : new String[] {"Main meter", "Gas meter", "Water meter"})
        {
            DeviceScreens.row(list, meter);
        }
        assertTrue(DeviceScreens.text(DeviceScreens.row(list, "Gas meter"), "5120.40 m³") != null);
        assertTrue(DeviceScreens.text(DeviceScreens.row(list, "Water meter"), "231.45 m³") != null);
        // The water meter's row carries both its volume and its flow.
        assertTrue(DeviceScreens.text(DeviceScreens.row(list, "Water meter"), "0 L/s") != null);

        // A meter's total consumption (the info button of its detail), as the server counts it
        DeviceScreens.openDetail(meters, "Main meter");
        AppConnection.tap(AppViews.find(meters, R.id.infoConsumptionbutton));
        String prefix = AppConnection.string(R.string.energy_total_consumption) + " ";
        String total = null;
        for (String text : AppViews.texts(meters))
        {
            // Keeps the first text that starts with the prefix: once total is set, the ternary
            // returns it unchanged for every later match.
            total = total == null && text.startsWith(prefix) ? text : total;
        }
        // The part after the prefix must be a number followed by Wh or kWh, so "12.5 kWh" passes
        // and "12,5 kWh" fails. String.valueOf puts "null" in the message when no text matched.
        assertTrue(String.valueOf(total), total != null && total.substring(prefix.length()).matches("[0-9.]+ k?Wh"));
        AppViews.tapText(meters, AppConnection.string(R.string.ok_key));

        // A pulse meter's detail: its total energy; the tariff meter's consumption by tariff
        DeviceScreens.openDetail(meters, "Workshop meter");
        // The pulse meter's total is compared as an exact string, unit and spacing included.
        assertEquals("821 Wh", ((TextView) AppViews.find(meters, R.id.energy_total)).getText().toString());
        DeviceScreens.openDetail(meters, "Mixed meter");
        AppConnection.tap(AppViews.find(meters, R.id.infoConsumptionbutton));
        List<String> shown = AppViews.texts(meters);
        // 2.21 kWh is the two tariffs together: 1.40 kWh plus 811 Wh is 2.211 kWh. The breakdown
        // is one text with a newline after each line, the last one included.
        assertTrue(shown.toString(), shown.contains(AppConnection.string(R.string.energy_total_consumption) + " 2.21 kWh")
                && shown.contains("Peak hours : 1.40 kWh\nOff-peak hours : 811 Wh\n"));
        AppViews.tapText(meters, AppConnection.string(R.string.ok_key));

        // Leaving by the left button must finish the list activity.
        AppConnection.tap(meters.findViewById(R.id.left_button));
        assertTrue(meters.isFinishing());
    }
}
