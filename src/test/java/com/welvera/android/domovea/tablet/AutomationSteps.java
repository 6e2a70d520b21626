package com.welvera.android.domovea.tablet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceModeEnum;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceStatusEnum;
import com.welvera.android.domovea.tablet.services.status.automation.StatusSequence;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.services.timeprogram.model.WeekModel;
import com.welvera.android.domovea.tablet.ui.tablet.support.view.MenuBar;

import org.robolectric.shadows.ShadowAlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Shared steps of the sequence and automation job tests (tablet and phone).
 * <p>
 * Use, after {@code Activity home = AppConnection.connect();}:
 * <pre>
 *   Activity sequences = AutomationSteps.openSequences(home);      // the sequence list
 *   AutomationSteps.stopAndLaunch(sequences, "Good night");        // waits for what comes back
 *   AutomationSteps.status(sequences, "Good night");               // what the server sent back
 *   Activity automation = AutomationSteps.openAutomation(home);    // the time-program screen
 *   AutomationSteps.pressStep(automation, "Sunrise +00:15");       // its Override / Activate button
 *   AutomationSteps.waitForStep(automation, "Sunrise +00:15", "Activate");
 *   AutomationSteps.day(3);                                        // today + 3 days, at midnight
 * </pre>
 * The occurrence cells of a sequence's detail: {@link #occurrence(View, int)}, and the date and
 * time picker that their first button opens: {@link #pickDateTime(Calendar, int)}. The calendar:
 * {@link #calendarCell(Activity, Calendar)} and {@link #weekColor(Activity, Calendar)}.
 */
public final class AutomationSteps
{
    /** The button kinds of {@link #pickDateTime} and {@link #answer}: OK, and the other one. */
    public static final int OK = DialogInterface.BUTTON_POSITIVE;
    public static final int OTHER = DialogInterface.BUTTON_NEGATIVE;

    private AutomationSteps()
    {
    }

    /**
     * Opens the time-program screen from the home screen: the tablet's menu bar Sequences button,
     * the phone menu's sequences button (the house has time programs, so both lead there).
     */
    public static Activity openAutomation(Activity home)
    {
        if (AppConnection.isTablet(home))
        {
            AppConnection.tap(((ViewGroup) home.findViewById(R.id.menu_bar)).getChildAt(MenuBar.Item.SEQUENCES.ordinal()));
        }
        else
        {
            AppConnection.tap(home.findViewById(R.id.sequence_button));
        }
        Activity automation = AppHost.next(home);
        AppHost.runFor(500);
        return automation;
    }

    /**
     * Opens the sequence list from the home screen through the time-program screen: the tablet's
     * action bar left button, the phone's commands menu.
     */
    public static Activity openSequences(Activity home)
    {
        Activity automation = openAutomation(home);
        if (AppConnection.isTablet(automation))
        {
            AppConnection.tap(automation.findViewById(R.id.left_button));
        }
        else
        {
            AppConnection.tap(automation.findViewById(R.id.commands_button));
            AppConnection.tap(automation.findViewById(R.id.sequence_button));
        }
        Activity sequences = AppHost.next(automation);
        AppHost.runFor(500);
        return sequences;
    }

    /** The row of the sequence list that shows the sequence. */
    public static View row(Activity sequences, String name)
    {
        return DeviceScreens.row((ListView) sequences.findViewById(R.id.dataobject_list), name);
    }

    /** The status of a sequence that the app holds (built from what the server sent). */
    public static StatusSequence status(Activity activity, String name)
    {
        ItemsService items = CameraSteps.service(activity, ItemsService.class);
        for (DataObject sequence : items.getListByType(DeviceOrderType.SEQUENCE, ItemTypeEnum.SEQUENCE))
        {
            if (name.equals(sequence.objectName))
            {
                return (StatusSequence) CameraSteps.service(activity, StatusService.class).getSyncDeviceStatus(BaseIdentifier.parse(sequence));
            }
        }
        throw new IllegalStateException("no sequence " + name);
    }

    /**
     * Stops a sequence of the list, then launches it: after each press, waits for the status that
     * the server sends back (idle, then finished once it has played the sequence's steps). On the
     * phone the row is unfolded first.
     */
    public static void stopAndLaunch(Activity sequences, String name)
    {
        if (!AppConnection.isTablet(sequences))
        {
            row(sequences, name).performClick();
            AppHost.runFor(500);
        }
        DeviceScreens.press(row(sequences, name), AppConnection.string(R.string.sequences_stop_key));
        waitForStatus(sequences, name, SequenceStatusEnum.IDLE);
        DeviceScreens.press(row(sequences, name), AppConnection.string(R.string.sequences_launch_key));
        waitForStatus(sequences, name, SequenceStatusEnum.FINISHED);
    }

    /** Waits until the app holds the sequence's run status that the server sent back. */
    public static void waitForStatus(final Activity activity, final String name, final SequenceStatusEnum state)
    {
        AppConnection.runUntil(name + " is " + state, new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return state == status(activity, name).status;
            }
        });
    }

    /** Waits until the app holds the sequence's mode that the server sent back. */
    public static void waitForMode(final Activity activity, final String name, final SequenceModeEnum mode)
    {
        AppConnection.runUntil(name + " is in mode " + mode, new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return mode == status(activity, name).mode;
            }
        });
        AppHost.runFor(300);
    }

    /** The occurrence cells of a sequence's detail, in their order (without the separators). */
    public static List<View> occurrences(View detail)
    {
        ViewGroup table = (ViewGroup) detail.findViewById(R.id.seq_linear_view);
        List<View> cells = new ArrayList<View>();
        for (int i = 0; i < table.getChildCount(); i++)
        {
            if (table.getChildAt(i).findViewById(R.id.seq_date) != null)
            {
                cells.add(table.getChildAt(i));
            }
        }
        return cells;
    }

    /** An occurrence cell of a sequence's detail, as it is shown now. */
    public static View occurrence(View detail, int index)
    {
        return occurrences(detail).get(index);
    }

    /** The status text of an occurrence cell ("" when it runs as planned). */
    public static String occurrenceState(View detail, int index)
    {
        return ((TextView) occurrence(detail, index).findViewById(R.id.seq_status)).getText().toString();
    }

    /** Waits until an occurrence cell shows the status text. */
    public static void waitForOccurrence(final View detail, final int index, final String state)
    {
        AppConnection.runUntil("occurrence " + index + " shows \"" + state + "\"", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return state.equals(occurrenceState(detail, index));
            }
        });
    }

    /**
     * Sets the date and time in the date and time picker that is showing and presses one of its
     * buttons ({@link #OK}, or {@link #OTHER}: restore the time).
     */
    public static void pickDateTime(Calendar dateTime, int button)
    {
        AppHost.runFor(200);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(dateTime.get(Calendar.YEAR), dateTime.get(Calendar.MONTH),
                dateTime.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) picker.findViewById(R.id.timePicker)).setHour(dateTime.get(Calendar.HOUR_OF_DAY));
        ((TimePicker) picker.findViewById(R.id.timePicker)).setMinute(dateTime.get(Calendar.MINUTE));
        picker.getButton(button).performClick();
        AppHost.runFor(300);
    }

    /** Today plus some days, at midnight. */
    public static Calendar day(int fromToday)
    {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return day;
    }

    /** The shown button (Override / Activate) of a step of the timeline, by its hour or ephemeris text. */
    public static TextView stepButton(Activity automation, String step)
    {
        View row = DeviceScreens.row((ListView) automation.findViewById(R.id.automation_list), step);
        return (TextView) row.findViewById(R.id.derogate_button);
    }

    /** Presses the Override / Activate button of a step of the timeline. */
    public static void pressStep(Activity automation, String step)
    {
        stepButton(automation, step).performClick();
        AppHost.runFor(300);
    }

    /** Waits until the button of a step of the timeline reads the label (the server's answer is in). */
    public static void waitForStep(final Activity automation, final String step, final String label)
    {
        AppConnection.runUntil(step + " reads " + label, new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return label.equals(stepButton(automation, step).getText().toString());
            }
        });
    }

    /** The labels of the step buttons of the timeline that are shown. */
    public static List<String> stepLabels(Activity automation)
    {
        ListView list = (ListView) automation.findViewById(R.id.automation_list);
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++)
        {
            View button = list.getChildAt(i).findViewById(R.id.derogate_button);
            if (button != null && button.getVisibility() == View.VISIBLE && list.getChildAt(i).findViewById(R.id.hour_text) != null)
            {
                labels.add(((TextView) button).getText().toString());
            }
        }
        return labels;
    }

    /**
     * The calendar's cell of a day (its month is shown first, by the arrows). The calendar has two
     * grids; the one that holds the cells is taken, because Robolectric's shadow of ViewAnimator
     * keeps its own shown child, so that ViewSwitcher.getNextView() always gives the same grid to
     * fill.
     */
    public static View calendarCell(Activity activity, Calendar day)
    {
        Calendar shown = Calendar.getInstance();
        try
        {
            shown.setTime(new SimpleDateFormat("MMMM yyyy").parse(((TextView) activity.findViewById(R.id.current_month)).getText().toString()));
        }
        catch (ParseException e)
        {
            throw new IllegalStateException(e);
        }
        int months = (day.get(Calendar.YEAR) - shown.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - shown.get(Calendar.MONTH);
        for (int i = 0; i < Math.abs(months); i++)
        {
            activity.findViewById(months > 0 ? R.id.next_month : R.id.previous_month).performClick();
            AppHost.runFor(600);
        }
        ViewGroup grids = (ViewGroup) activity.findViewById(R.id.date_layout);
        ViewGroup grid = null;
        for (int i = 0; i < grids.getChildCount(); i++)
        {
            ViewGroup candidate = (ViewGroup) grids.getChildAt(i);
            if (((ViewGroup) candidate.getChildAt(0)).getChildCount() > 0 && (grid == null || candidate.getVisibility() == View.VISIBLE))
            {
                grid = candidate;
            }
        }
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        while (first.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY)
        {
            first.add(Calendar.DAY_OF_MONTH, -1);
        }
        int index = 0;
        while (first.before(day))
        {
            first.add(Calendar.DAY_OF_MONTH, 1);
            index++;
        }
        View cell = ((ViewGroup) grid.getChildAt(index / 7)).getChildAt(index % 7);
        String date = ((TextView) cell.findViewById(R.id.date)).getText().toString();
        if (!date.equals(Integer.toString(day.get(Calendar.DAY_OF_MONTH))))
        {
            throw new IllegalStateException("the calendar cell shows " + date + ", not " + day.getTime());
        }
        return cell;
    }

    /** The name of the week model whose colour the calendar shows on a day. */
    public static String weekColor(Activity activity, Calendar day)
    {
        int color = ((ColorDrawable) calendarCell(activity, day).findViewById(R.id.color).getBackground()).getColor();
        for (WeekModel week : CameraSteps.service(activity, TimeProgramService.class).getWeekModelList())
        {
            if (week.weekColor == color)
            {
                return week.name;
            }
        }
        return null;
    }

    /** Waits until the calendar shows the week model's colour on each of the days. */
    public static void waitForWeeks(final Activity activity, final String week, final Calendar... days)
    {
        AppConnection.runUntil("the calendar shows " + week, new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                for (Calendar day : days)
                {
                    if (!week.equals(weekColor(activity, day)))
                    {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /** Answers the alert dialog that is showing, which must show the message: a button of it. */
    public static void answer(String message, int button)
    {
        AppHost.runFor(200);
        if (!message.equals(AppConnection.latestDialogMessage()))
        {
            throw new IllegalStateException("the dialog shows " + AppConnection.latestDialogMessage() + ", not " + message);
        }
        pressAndClose(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
    }

    /**
     * Presses a button that starts the server call on a thread of its own and closes its screen at
     * once. The thread is given time to take the Manager before the main looper runs: Robolectric
     * tells a service connection that it is disconnected when it is unbound (a device does not),
     * and the closed screen unbinds.
     */
    public static void pressAndClose(View button)
    {
        button.performClick();
        try
        {
            Thread.sleep(300);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
        AppHost.runFor(300);
    }
}
