package com.welvera.android.domovea.tablet.ui.tablet.energy;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.ui.tablet.support.view.MenuBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.welvera.android.domovea.tablet.AppConnection.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The energy job on the tablet: the multi-energy synthesis of the stand-in's meters by period, the
 * meters' power and cost, and their settings sent to the stand-in and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyTabFragmentTest
{
    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void synthesisMetersAndSettingsComeFromTheServer()
    {
        Activity home = AppConnection.connect();

        // The synthesis: one tab per energy, each with its consumption and cost
        AppConnection.tap(((ViewGroup) home.findViewById(R.id.menu_bar)).getChildAt(MenuBar.Item.ENERGY.ordinal()));
        final Activity energy = AppHost.next(home);
        AppConnection.runUntil("the synthesis", () -> consumption(energy, R.id.domoveaTab3).matches("[0-9.]+ m³"));
        period(energy, R.string.measure_graph_combobox_seven_days_ago);
        final double week = number(consumption(energy, R.id.domoveaTab1));
        assertTrue(consumption(energy, R.id.domoveaTab1), consumption(energy, R.id.domoveaTab1).endsWith(" kWh") && week > 0);
        assertTrue(consumption(energy, R.id.domoveaTab2), consumption(energy, R.id.domoveaTab2).matches("[0-9.]+ (L|m³)"));
        assertTrue(cost(energy, R.id.domoveaTab1).endsWith("€"));
        period(energy, R.string.measure_graph_combobox_thirty_days_ago);
        AppConnection.runUntil("the 30 days' synthesis", () -> number(consumption(energy, R.id.domoveaTab1)) > week);
        // By usage first: the usage page, its usages' icons and not their codes, no places; the
        // mode switch shows the places' page instead
        String byUsage = texts(AppViews.find(energy, R.id.energy_usage_pager));
        assertTrue(byUsage, byUsage.contains(" kWh") && !byUsage.matches("(.*, )?[0-4](, .*)?") && !AppViews.texts(energy).contains("Ground floor"));
        AppViews.tap(AppViews.find(energy, R.id.energy_display_mode_switch));
        AppHost.runFor(500);
        String byPlace = texts(AppViews.find(energy, R.id.energy_pager));
        assertTrue(byPlace, byPlace.contains("Ground floor"));
        // A tap on a tab's figures, not only on its button, opens that tab: the water's places
        AppConnection.tap(energy.findViewById(R.id.domoveaTab2).findViewById(R.id.tabEnergyConso));
        String water = texts(AppViews.find(energy, R.id.energy_pager));
        assertTrue(water, water.matches(".* (L|m³), .*"));
        // Each tab keeps its own mode: the electricity switched back to its usages shows them again
        AppConnection.tap(energy.findViewById(R.id.domoveaTab1).findViewById(R.id.tabEnergyConso));
        AppHost.runFor(500);
        AppViews.tap(AppViews.find(energy, R.id.energy_display_mode_switch));
        AppConnection.tap(energy.findViewById(R.id.domoveaTab1).findViewById(R.id.tabEnergyConso));
        AppHost.runFor(500);
        assertTrue(((CompoundButton) AppViews.find(energy, R.id.energy_display_mode_switch)).isChecked());

        // The meters: power and cost from the server
        final Activity devices = DeviceScreens.openDetail(DeviceScreens.openGroup(DeviceScreens.openDevices(home), "Technical room"), "Main meter");
        List<String> shown = AppViews.texts(devices);
        assertTrue(shown.toString(), shown.contains("Peak hours") && shown.contains("1250 W") && shown.contains("820 W") && shown.contains("0.30 m³/h"));
        AppViews.tap(AppViews.find(devices, R.id.measureButton));
        AppHost.runFor(2000);
        // Yesterday's chart: a whole day of measures at any hour (today's holds none in its first hour)
        AppViews.tap(AppViews.find(devices, R.id.measure_date).findViewById(R.id.go_prev_button));
        AppHost.runFor(2000);
        final String legend = texts(AppViews.find(devices, R.id.main_series));
        assertTrue(legend, legend.matches(".*\\b[0-9.]+ €, [0-9.]+ k?Wh\\b.*"));
        // The tariff filter: the peak hours alone sum less; both tariffs again sum as before
        AppViews.tap(AppViews.find(devices, R.id.tariff_button));
        AppHost.runFor(500);
        ListView tariffs = AppViews.find(devices, R.id.measurePopoverListView);
        DeviceScreens.tapRow(tariffs, "Off-peak hours");
        AppConnection.runUntil("the peak hours' chart", () -> !legend.equals(texts(AppViews.find(devices, R.id.main_series))));
        AppHost.runFor(1000);
        String peak = texts(AppViews.find(devices, R.id.main_series));
        assertTrue(peak + " < " + legend, wattHours(peak) < wattHours(legend));
        DeviceScreens.tapRow(tariffs, "Off-peak hours");
        AppConnection.runUntil("both tariffs' chart", () -> legend.equals(texts(AppViews.find(devices, R.id.main_series))));

        // Settings: a maximum power over the meter's limit is cut to it; the changes go to the server
        AppViews.tap(AppViews.find(devices, R.id.settingsButton));
        AppHost.runFor(1000);
        AppViews.tap(AppViews.find(devices, R.id.maximum_power_value).findViewById(R.id.value_text));
        AppViews.keys(devices, R.id.button_clear, R.id.button_1, R.id.button_2, R.id.button_0, R.id.button_0, R.id.button_0);
        assertEquals("10000", keyboardValue(devices));
        AppViews.keys(devices, R.id.button_clear, R.id.button_7, R.id.button_0, R.id.button_0, R.id.button_0, R.id.button_send);
        AppViews.tap(AppViews.find(devices, R.id.maximum_devise_value).findViewById(R.id.value_text));
        AppViews.keys(devices, R.id.button_clear, R.id.button_4, R.id.button_send);
        AppViews.tap(AppViews.find(devices, R.id.apply_button));
        AppHost.runFor(2000);
        // Read back: the meter's detail opened anew shows what the server now holds
        settings(devices, "Main meter");
        shown = AppViews.texts(devices);
        assertTrue(shown.toString(), shown.contains("7000 W") && shown.contains("4 €/day"));

        // The water meter's maximum flow and leak alert go to the server and come back as well
        settings(devices, "Water meter");
        AppViews.tap(AppViews.find(devices, R.id.maximum_flow_value).findViewById(R.id.value_text));
        AppViews.keys(devices, R.id.button_clear, R.id.button_2, R.id.button_5, R.id.button_send);
        AppViews.tap(AppViews.find(devices, R.id.alert_threshold_leakage_value).findViewById(R.id.value_text));
        AppViews.tapText(devices, string(R.string.water_leakage_15_minutes));
        AppViews.tap(AppViews.find(devices, R.id.apply_button));
        AppHost.runFor(2000);
        settings(devices, "Water meter");
        shown = AppViews.texts(devices);
        assertTrue(shown.toString(), shown.contains("25 L/s") && shown.contains(string(R.string.water_leakage_15_minutes)));
        settings(devices, "Main meter");

        // A new tariff cost: the server announces the changed tariff, and the app reloads the house
        AppViews.tap(AppViews.find(devices, R.id.cost_value).findViewById(R.id.value_text));
        AppViews.keys(devices, R.id.button_clear, R.id.button_0, R.id.button_point, R.id.button_2, R.id.button_5, R.id.button_send);
        AppViews.tap(AppViews.find(devices, R.id.apply_button));
        AppConnection.runUntil("the reload", () -> string(R.string.config_will_be_reloaded_key).equals(AppConnection.latestDialogMessage()));
        // ...which the home screen reconnects for, then opens itself anew: the meter shows the new cost
        AppConnection.dismissDialog();
        final Activity reloading = AppHost.next(devices);
        AppConnection.runUntil("the reconnection", () -> reloading.isFinishing());
        assertNull(AppConnection.latestDialogMessage());
        final Activity reloaded = DeviceScreens.openDetail(DeviceScreens.openGroup(DeviceScreens.openDevices(AppHost.next(reloading)), "Technical room"), "Main meter");
        AppConnection.runUntil("the meter's detail", () -> AppViews.texts(reloaded).contains("Peak hours"));
        AppViews.tap(AppViews.find(reloaded, R.id.settingsButton));
        AppHost.runFor(1000);
        shown = AppViews.texts(reloaded);
        assertTrue(shown.toString(), shown.contains("0.25€/kWh") && shown.contains("7000 W"));
    }

    /** The places' page of a screen recreated (a rotation) shows its places again. */
    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void placesComeBackWhenTheScreenIsRecreated()
    {
        Activity home = AppConnection.connect();
        AppConnection.tap(((ViewGroup) home.findViewById(R.id.menu_bar)).getChildAt(MenuBar.Item.ENERGY.ordinal()));
        final Activity energy = AppHost.next(home);
        AppConnection.runUntil("the synthesis", () -> consumption(energy, R.id.domoveaTab3).matches("[0-9.]+ m³"));
        AppViews.tap(AppViews.find(energy, R.id.energy_display_mode_switch));
        AppHost.runFor(500);
        energy.recreate();
        AppHost.runFor(1000);
        Activity recreated = ServicesContext.getInstance().currentActivity;
        String byPlace = texts(AppViews.find(recreated, R.id.energy_pager));
        // Back to the usages, which the app keeps for the other case
        AppViews.tap(AppViews.find(recreated, R.id.energy_display_mode_switch));
        assertTrue(byPlace, byPlace.contains("Ground floor"));
    }

    @After
    public void restoreHouse()
    {
        AppConnection.restartHomeServerAs(null);
    }

    /** Closes the detail shown, opens a meter's detail anew and its settings. */
    private static void settings(final Activity devices, String meter)
    {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
        {
            dialog.dismiss();
        }
        AppHost.runFor(500);
        AppViews.tapText(devices, meter);
        AppHost.runFor(1500);
        AppViews.tap(AppViews.find(devices, R.id.settingsButton));
        AppHost.runFor(1000);
    }

    private static String consumption(Activity activity, int tab)
    {
        return ((TextView) activity.findViewById(tab).findViewById(R.id.tabEnergyConso)).getText().toString();
    }

    private static String cost(Activity activity, int tab)
    {
        return ((TextView) activity.findViewById(tab).findViewById(R.id.tabEnergyPrice)).getText().toString();
    }

    /** Chooses the synthesis' period, and waits for its figures. */
    private static void period(Activity energy, int label)
    {
        AppViews.choose(energy, R.id.period_selector, string(label));
        AppHost.runFor(3000);
    }

    /** The energy of a legend "1.20 €, 3.40 kWh", in Wh. */
    private static double wattHours(String legend)
    {
        String energy = legend.replaceAll("^.*\\b([0-9.]+ k?Wh)\\b.*$", "$1");
        return number(energy) * (energy.endsWith("kWh") ? 1000 : 1);
    }

    /** The number a text starts with: "87.05 kWh" gives 87.05. */
    private static double number(String text)
    {
        String number = text.replaceAll("^([-0-9.,]*).*$", "$1").replace(",", "");
        return number.isEmpty() ? 0 : Double.parseDouble(number);
    }

    private static String texts(View view)
    {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
        {
            texts.append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                String inner = texts(((ViewGroup) view).getChildAt(i));
                texts.append(texts.length() > 0 && inner.length() > 0 ? ", " : "").append(inner);
            }
        }
        return texts.toString();
    }

    private static String keyboardValue(Activity activity)
    {
        View send = AppViews.find(activity, R.id.button_send);
        View keyboard = send;
        while (keyboard.findViewById(R.id.value) == null)
        {
            keyboard = (View) keyboard.getParent();
        }
        return ((TextView) keyboard.findViewById(R.id.value)).getText().toString();
    }
}
