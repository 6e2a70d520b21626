package com.welvera.android.domovea.tablet.ui.common.measure.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static com.welvera.android.domovea.tablet.AppConnection.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The measure chart job on the tablet: a sensor's history from the home-server stand-in by period
 * and date, compared with other devices and with a reference period.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorMeasureViewTest
{
    /** The stand-in's living room temperature: each recent day runs from 18.5 to 21.5 °C. */
    private static final String MIN = "Min 18.5°C";
    private static final String MAX = "Max 21.5°C";

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void chartShowsTheServerHistoryByPeriodDateComparisonAndReference()
    {
        Activity devices = DeviceScreens.openDetail(DeviceScreens.openGroup(DeviceScreens.openDevices(AppConnection.connect()), "Living room"), "Living temperature");
        AppViews.tap(AppViews.find(devices, R.id.measureButton));
        MeasureChartDateLineView date = AppViews.find(devices, R.id.measure_date);
        View next = date.findViewById(R.id.go_next_button);
        assertFalse("no moving past today", next.isEnabled());

        // Yesterday: a whole day of the server's history
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        step(devices, date.findViewById(R.id.go_prev_button), format(DateFormat.getDateInstance(DateFormat.FULL), yesterday));
        assertShows(devices, MIN, MAX);
        assertTrue(next.isEnabled());

        // The periods that end today
        Calendar today = Calendar.getInstance();
        zoom(devices, R.string.measure_graph_combobox_seven_days_ago, span(-6, today));
        assertShows(devices, MIN, MAX);
        zoom(devices, R.string.measure_graph_combobox_thirty_days_ago, span(-29, today));
        assertShows(devices, MIN, MAX);
        zoom(devices, R.string.measure_graph_combobox_month, new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(today.getTime()));
        zoom(devices, R.string.measure_graph_combobox_week, null);
        zoom(devices, R.string.measure_graph_combobox_year, String.valueOf(today.get(Calendar.YEAR)));
        // Back in time: 2025 has no history, May 2024 has two days of it
        for (int year = today.get(Calendar.YEAR) - 1; year >= 2025; year--)
        {
            step(devices, date.findViewById(R.id.go_prev_button), String.valueOf(year));
        }
        assertShows(devices, "Min ---°C", "Max ---°C");
        step(devices, date.findViewById(R.id.go_prev_button), "2024");
        assertShows(devices, "Min 18.2°C", MAX);
        zoom(devices, R.string.measure_graph_combobox_seven_days_ago, span(-6, today));

        // Compared with the two thermostats
        settings(devices, R.string.measure_DisplayMode_Comparison);
        AppViews.tapText(devices, string(R.string.measure_comparison_select));
        AppViews.tapText(devices, "Living thermostat");
        AppViews.tapText(devices, string(R.string.measure_comparison_select));
        AppViews.tapText(devices, "Bedroom thermostat");
        apply(devices, "19.5°C | 21°C");
        assertShows(devices, MIN, MAX, "Living thermostat", "Bedroom thermostat", "17°C | 19°C");

        // Against a week before: a second series and its dates
        settings(devices, R.string.measure_DisplayMode_Reference);
        AppViews.choose(devices, R.id.spinner, string(R.string.measure_reference_period_combobox_week_sliding));
        View chart = date;
        while (!(chart instanceof SensorMeasureView))
        {
            chart = (View) chart.getParent();
        }
        final View reference = chart.findViewById(R.id.reference_series);
        AppViews.tap(AppViews.find(devices, R.id.apply_button));
        AppConnection.runUntil("the reference series", () -> reference.getVisibility() == View.VISIBLE);
        AppHost.runFor(1000);
        // The reference ends a week before the first day shown: the 7 days up to today-13
        assertEquals(span(-6, shifted(today, -13)), ((TextView) date.findViewById(R.id.day2_text)).getText().toString());
        List<String> shown = AppViews.texts(devices);
        assertEquals(shown.toString(), 2, Collections.frequency(shown, MAX));
        assertFalse(shown.contains("19.5°C | 21°C"));
    }

    /** Presses a date line button and waits for the chart of the period titled so. */
    private static void step(Activity activity, View button, String title)
    {
        AppViews.tap(button);
        waitForTitle(activity, title);
    }

    /** Chooses a period in the zoom popover and waits for its chart (title null: any). */
    private static void zoom(final Activity activity, int label, String title)
    {
        ViewGroup zoom = AppViews.find(activity, R.id.measure_zoom);
        for (int id : new int[] { R.id.today, R.id.one_day, R.id.seven_days_ago, R.id.one_week, R.id.thirty_days_ago, R.id.one_month, R.id.one_year })
        {
            if (zoom.findViewById(id).getVisibility() == View.VISIBLE)
            {
                AppViews.tap(zoom.findViewById(id));
            }
        }
        AppViews.tapText(activity, string(label));
        if (title != null)
        {
            waitForTitle(activity, title);
        }
        AppHost.runFor(1000);
    }

    private static void settings(Activity activity, int mode)
    {
        AppViews.tap(AppViews.find(activity, R.id.settingsButton));
        AppHost.runFor(1000);
        AppViews.choose(activity, R.id.displayModeView, string(mode));
    }

    /** Applies the settings and waits for the chart that shows the text. */
    private static void apply(final Activity activity, final String shown)
    {
        AppViews.tap(AppViews.find(activity, R.id.apply_button));
        AppConnection.runUntil("the chart shows " + shown, () -> AppViews.texts(activity).contains(shown));
        AppHost.runFor(1000);
    }

    private static void waitForTitle(final Activity activity, final String title)
    {
        AppConnection.runUntil("the chart of " + title, () -> AppViews.texts(activity).contains(title));
        AppHost.runFor(1000);
    }

    private static void assertShows(Activity activity, String... texts)
    {
        List<String> shown = AppViews.texts(activity);
        for (String text : texts)
        {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }

    private static Calendar shifted(Calendar day, int days)
    {
        Calendar result = (Calendar) day.clone();
        result.add(Calendar.DATE, days);
        return result;
    }

    /** The title of the days from day+from to day, as the date line writes it. */
    private static String span(int from, Calendar day)
    {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        return format.format(shifted(day, from).getTime()) + " - " + format.format(day.getTime());
    }

    private static String format(DateFormat format, Calendar day)
    {
        return format.format(day.getTime());
    }
}
