package com.welvera.android.domovea.tablet.ui.smartphone.energy;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static com.welvera.android.domovea.tablet.AppConnection.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The energy job on the phone: the multi-energy synthesis of the stand-in's meters by energy and
 * period, a meter's power and cost, and its settings sent to the stand-in and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyActivityTest
{
    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void synthesisMetersAndSettingsComeFromTheServer()
    {
        Activity home = AppConnection.connect();

        // The synthesis of the house: electricity, then water, over 7 then 30 days
        AppViews.tap(AppViews.find(home, R.id.energy_button));
        final Activity energy = AppHost.next(home);
        AppConnection.runUntil("the synthesis", () -> header(energy).matches("[0-9.]+ k?Wh"));
        AppViews.tap(AppViews.find(energy, R.id.imgButton2));
        AppConnection.runUntil("the water synthesis", () -> header(energy).matches("[0-9.]+ (L|m³)"));
        AppViews.tap(AppViews.find(energy, R.id.imgButton1));
        AppConnection.runUntil("the electricity synthesis", () -> header(energy).matches("[0-9.]+ k?Wh"));
        period(energy, R.string.measure_graph_combobox_seven_days_ago);
        final double week = number(header(energy));
        assertTrue(header(energy), header(energy).endsWith(" kWh") && week > 0);
        period(energy, R.string.measure_graph_combobox_thirty_days_ago);
        AppConnection.runUntil("the 30 days' synthesis", () -> number(header(energy)) > week);
        // By usage, the rows show their usages' icons and not their codes
        AppViews.tap(AppViews.find(energy, R.id.switch_display_mode));
        AppViews.tap(AppViews.find(energy, R.id.energy_display_mode_button));
        List<String> usages = AppViews.texts(energy);
        assertTrue(usages.toString(), energy.findViewById(R.id.usage_header_cell_layout).isShown()
                && Collections.disjoint(usages, Arrays.asList("usage_total", "0", "1", "2", "3", "4")));
        // By place, the header shows its figures and not a code, and the footer the places' computed total
        AppViews.tap(AppViews.find(energy, R.id.switch_display_mode));
        AppViews.tap(AppViews.find(energy, R.id.energy_display_mode_button));
        List<String> places = AppViews.texts(energy);
        assertTrue(places.toString(), energy.findViewById(R.id.gathering_header_cell_layout).isShown() && energy.findViewById(R.id.footerPart).isShown()
                && places.containsAll(Arrays.asList("Ground floor", "First floor", string(R.string.energy_computed_total)))
                && Collections.disjoint(places, Arrays.asList("usage_total", "totalgatheringSynthesis")));
        ViewGroup rows = AppViews.find(energy, R.id.multi_energy_list);
        double sum = 0;
        for (int row = 0; row < rows.getChildCount(); row++)
        {
            sum += number(value(rows.getChildAt(row)));
        }
        assertEquals(sum, number(value(energy.findViewById(R.id.footerPart))), 0.01);

        // The meters of the house, with their power, and the main meter's tariff
        AppViews.tap(AppViews.find(energy, R.id.switch_display_mode));
        AppViews.tap(AppViews.find(energy, R.id.energy_detail_button));
        Activity devices = AppHost.next(energy);
        List<String> shown = AppViews.texts(devices);
        assertTrue(shown.toString(), shown.contains("Main meter") && shown.contains("1250 W") && shown.contains("Solar panels") && shown.contains("2100 W"));

        // The water meter's settings: its maximum flow and leak alert go to the server, whose
        // change shows in the settings
        final Activity water = settings(devices, "Water meter");
        AppViews.tapText(water, string(R.string.measure_energy_maxflow));
        Activity flow = AppHost.next(water);
        AppViews.keys(flow, R.id.button_clear, R.id.button_2, R.id.button_5, R.id.button_send);
        result(water, flow);
        AppViews.tapText(water, string(R.string.measure_energy_threshold));
        Activity leak = AppHost.next(water);
        AppViews.tapText(leak, string(R.string.water_leakage_15_minutes));
        result(water, leak);
        AppConnection.runUntil("the new flow and leak alert",
                () -> AppViews.texts(water).contains("25 L/s") && AppViews.texts(water).contains(string(R.string.water_leakage_15_minutes)));
        AppHost.back(AppHost.back(water));

        // The main meter's: a maximum power over the meter's limit is cut to it; the new one and
        // a new threshold go to the server, whose change shows in the settings
        final Activity settings = settings(devices, "Main meter");
        AppViews.tapText(settings, string(R.string.measure_energy_maxpower));
        Activity power = AppHost.next(settings);
        AppViews.keys(power, R.id.button_clear, R.id.button_1, R.id.button_2, R.id.button_0, R.id.button_0, R.id.button_0);
        assertEquals("10000", ((TextView) AppViews.find(power, R.id.value)).getText().toString());
        AppViews.keys(power, R.id.button_clear, R.id.button_8, R.id.button_5, R.id.button_0, R.id.button_0, R.id.button_send);
        result(settings, power);
        AppViews.tapText(settings, string(R.string.measure_energy_threshold));
        Activity threshold = AppHost.next(settings);
        AppViews.keys(threshold, R.id.button_clear, R.id.button_5, R.id.button_send);
        result(settings, threshold);
        AppConnection.runUntil("the new maximum power and threshold",
                () -> AppViews.texts(settings).contains("8500 W") && AppViews.texts(settings).toString().contains("5 €/day"));

        // A new tariff cost: the server announces the changed tariff, and the app reloads the house
        AppViews.tapText(settings, string(R.string.measure_settings_tariff));
        Activity tariff = AppHost.next(settings);
        AppViews.tap(AppViews.find(tariff, R.id.cost_button));
        Activity cost = AppHost.next(tariff);
        AppViews.keys(cost, R.id.button_clear, R.id.button_0, R.id.button_point, R.id.button_2, R.id.button_7, R.id.button_send);
        result(tariff, cost);
        assertTrue(AppViews.texts(tariff).contains("0.27€/kWh"));
        // ...applying from a past date, chosen in the date picker
        AppViews.tap(AppViews.find(tariff, R.id.date_button));
        AppHost.runFor(200);
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) ((FragmentActivity) tariff).getSupportFragmentManager()
                .findFragmentByTag("DatePicker")).getDialog();
        picker.getDatePicker().updateDate(2020, Calendar.MARCH, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.runFor(200);
        Calendar from = Calendar.getInstance();
        from.set(2020, Calendar.MARCH, 15);
        String date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(from.getTime());
        assertEquals(date, ((TextView) AppViews.find(tariff, R.id.date_button)).getText().toString());
        AppViews.tap(AppViews.find(tariff, R.id.apply_button));
        AppConnection.runUntil("the reload", () -> string(R.string.config_will_be_reloaded_key).equals(AppConnection.latestDialogMessage()));
        // ...which the menu reconnects for, then opens itself anew: the meter's tariff shows the new cost
        AppConnection.dismissDialog();
        final Activity reloading = AppHost.next(tariff);
        AppConnection.runUntil("the reconnection", () -> reloading.isFinishing());
        assertNull(AppConnection.latestDialogMessage());
        Activity reloaded = AppHost.next(reloading);
        AppViews.tap(AppViews.find(reloaded, R.id.energy_button));
        final Activity energyAgain = AppHost.next(reloaded);
        AppConnection.runUntil("the synthesis", () -> header(energyAgain).matches("[0-9.]+ k?Wh"));
        AppViews.tap(AppViews.find(energyAgain, R.id.switch_display_mode));
        AppViews.tap(AppViews.find(energyAgain, R.id.energy_detail_button));
        Activity settingsAgain = settings(AppHost.next(energyAgain), "Main meter");
        assertTrue(AppViews.texts(settingsAgain).contains("8500 W"));
        AppViews.tapText(settingsAgain, string(R.string.measure_settings_tariff));
        assertTrue(AppViews.texts(AppHost.next(settingsAgain)).contains("0.27€/kWh"));
    }

    @After
    public void restoreHouse()
    {
        AppConnection.restartHomeServerAs(null);
    }

    /** Opens a meter of the energy devices list, then its settings. */
    private static Activity settings(Activity devices, String meter)
    {
        AppViews.tapText(devices, meter);
        final Activity detail = AppHost.next(devices);
        AppConnection.runUntil("the meter's detail", () -> !AppViews.texts(detail).isEmpty());
        AppHost.runFor(1000);
        AppViews.tap(AppViews.find(detail, R.id.settingsButton));
        return AppHost.next(detail);
    }

    /** The consumption of the synthesis' header (by usage or by gathering): "87.25 kWh". */
    private static String header(Activity energy)
    {
        View header = energy.findViewById(R.id.usage_header_cell_layout);
        if (!header.isShown())
        {
            header = energy.findViewById(R.id.gathering_header_cell_layout);
        }
        return value(header);
    }

    /** The consumption that an energy cell shows. */
    private static String value(View cell)
    {
        return ((TextView) cell.findViewById(R.id.mEnergyPowerValue)).getText().toString();
    }

    /** Chooses the synthesis' period, and waits for its figures. */
    private static void period(Activity energy, int label)
    {
        AppViews.choose(energy, R.id.period_selector, string(label));
        AppHost.runFor(3000);
    }

    /** The number a text starts with: "87.25 kWh" gives 87.25. */
    private static double number(String text)
    {
        String number = text.replaceAll("^([-0-9.,]*).*$", "$1").replace(",", "");
        return number.isEmpty() ? 0 : Double.parseDouble(number);
    }

    /** Hands the result of an editing screen back to the screen that opened it, shown again. */
    private static void result(Activity opener, Activity editor)
    {
        assertEquals(opener, AppHost.finished(editor));
        AppHost.runFor(500);
    }
}
