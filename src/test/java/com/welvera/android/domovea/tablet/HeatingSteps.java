package com.welvera.android.domovea.tablet;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.Callable;

/**
 * Shared steps of the heating job tests (thermostats, ATC settings, ventilation, weather comfort;
 * tablet and phone), on a device's detail (see {@link DeviceScreens}).
 * <p>
 * Use: {@code HeatingSteps.setPoint(detail)} reads the set-point that the detail shows;
 * {@code HeatingSteps.more(detail)} / {@code less(detail)} press its + and - buttons;
 * {@code HeatingSteps.waitForValue(view, 21.5)} waits until a text view shows that number;
 * {@code HeatingSteps.near(view, id)} finds the view of an id nearest to a view;
 * {@code HeatingSteps.turnKnob(knob, 2, 3)} turns a ventilation knob to speed 2 of 3.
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

    /**
     * Turns a ventilation knob to a speed as a finger does: a touch at the knob's middle, moved to
     * the step's position on the dial and lifted there.
     */
    public static void turnKnob(View knob, int speed, int maxSpeed)
    {
        double angle = Math.toRadians(90 + speed * 360.0 / (maxSpeed + 1));
        float x = knob.getWidth() / 2f + (float) (10 * Math.cos(angle));
        float y = knob.getHeight() / 2f + (float) (10 * Math.sin(angle));
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP })
        {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            knob.dispatchTouchEvent(event);
            event.recycle();
        }
        AppHost.runFor(100);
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

    /** The view of an id nearest to a view: in the view's group, else in the group around it... */
    public static View near(View view, int id)
    {
        for (View group = view; group != null; group = group.getParent() instanceof View ? (View) group.getParent() : null)
        {
            View found = group.findViewById(id);
            if (found != null)
            {
                return found;
            }
        }
        throw new IllegalStateException("no " + view.getResources().getResourceEntryName(id) + " near " + view);
    }

    /** Waits until the view is shown, or hidden. */
    public static void waitShown(final View view, final boolean shown)
    {
        AppConnection.runUntil(view + (shown ? " is shown" : " is hidden"), new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return (view.getVisibility() == View.VISIBLE) == shown;
            }
        });
    }

    /**
     * On a generic thermostat's detail: the set-point moves up by half a degree and back as the
     * server returns it, then cooling and heating come back with their own labels.
     */
    public static void commandGenericThermostat(View detail)
    {
        double setPoint = waitForValue(setPointText(detail));
        more(detail);
        waitForValue(setPointText(detail), setPoint + 0.5);
        less(detail);
        waitForValue(setPointText(detail), setPoint);
        DeviceScreens.press(detail, "Cooling");
        DeviceScreens.waitFor(detail, "Building protection (cooling)");
        DeviceScreens.press(detail, "Heating");
        DeviceScreens.waitFor(detail, "Building protection (heating)");
    }
}
