package com.welvera.android.domovea.tablet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Shared steps of the heating job tests (thermostats and ATC settings, tablet and phone), on a
 * thermostat's detail (see {@link DeviceScreens}).
 * <p>
 * Use: {@code HeatingSteps.setPoint(detail)} reads the set-point that the detail shows;
 * {@code HeatingSteps.more(detail)} / {@code less(detail)} press its + and - buttons;
 * {@code HeatingSteps.celsius(21.5)} is the text the app shows for 21.5 °C ("21.5°C").
 */
public final class HeatingSteps
{
    private HeatingSteps()
    {
    }

    /** The set-point part: the shown group that holds the set-point text and its - and + buttons. */
    public static ViewGroup setPointPart(View root)
    {
        ViewGroup part = find(root);
        if (part == null)
        {
            throw new IllegalStateException("no set-point shown");
        }
        return part;
    }

    private static ViewGroup find(View view)
    {
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup))
        {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        if (group.findViewById(R.id.status_text) != null && group.findViewById(R.id.layout_1) != null
                && group.findViewById(R.id.status_text).getParent() == group && group.findViewById(R.id.layout_1).getParent() == group)
        {
            return group;
        }
        for (int i = 0; i < group.getChildCount(); i++)
        {
            ViewGroup found = find(group.getChildAt(i));
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    /** The text view of the set-point. */
    public static TextView setPointText(View root)
    {
        return (TextView) setPointPart(root).findViewById(R.id.status_text);
    }

    /** The set-point that the detail shows, in its unit. */
    public static double setPoint(View root)
    {
        return value(setPointText(root));
    }

    /** The number that a text view shows ("21.5°C" gives 21.5; "---°C" gives NaN). */
    public static double value(TextView view)
    {
        String number = view.getText().toString().replaceAll("[^0-9.,]", "").replace(',', '.');
        return number.isEmpty() ? Double.NaN : Double.parseDouble(number);
    }

    /** Waits until the text view shows a number (the status came back from the server). */
    public static double waitForValue(final TextView view)
    {
        AppConnection.runUntil("a value is shown", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return !Double.isNaN(value(view));
            }
        });
        return value(view);
    }

    /** Waits until the text view shows this number. */
    public static void waitForValue(final TextView view, final double expected)
    {
        AppConnection.runUntil(expected + " is shown", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return Math.abs(value(view) - expected) < 0.001;
            }
        });
    }

    /** The + button of the set-point. */
    public static View moreButton(View root)
    {
        return setPointPart(root).findViewById(R.id.button_2);
    }

    /** Presses the + button of the set-point. */
    public static void more(View root)
    {
        AppConnection.tap(moreButton(root));
    }

    /** Presses the - button of the set-point. */
    public static void less(View root)
    {
        AppConnection.tap(setPointPart(root).findViewById(R.id.button_1));
    }

    /** A temperature as the thermostats show it: one decimal and "°C". */
    public static String celsius(double value)
    {
        return String.format(Locale.getDefault(), "%.1f\u00b0C", value);
    }
}
