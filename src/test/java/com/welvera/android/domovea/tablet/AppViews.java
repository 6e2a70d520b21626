package com.welvera.android.domovea.tablet;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.ui.tablet.support.view.MenuBar;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Finding and pressing what a screen shows, by its text, in the activity's window and in the
 * showing dialogs (dialog fragments such as the tablet's device detail live in a window of their
 * own).
 * <p>
 * Use: {@code AppViews.tapText(activity, "Living room")} taps the shown text, a list row that
 * holds it (as an item click) or its nearest clickable parent; {@code AppViews.texts(activity)}
 * gives the texts of the activity and of the showing dialog; {@code AppViews.find(activity, id)}
 * finds a view by id in both; {@code AppViews.openTabletDevice(home, "Living room", "Living
 * temperature")} goes from the tablet's home screen to a device's detail.
 */
public final class AppViews
{
    private AppViews()
    {
    }

    /** The roots to look in: the showing dialogs, latest first, then the activity's window. */
    public static List<View> roots(Activity activity)
    {
        List<View> roots = new ArrayList<View>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--)
        {
            if (dialogs.get(i).isShowing())
            {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /** The texts shown in the showing dialog and in the activity's window. */
    public static List<String> texts(Activity activity)
    {
        List<String> texts = new ArrayList<String>();
        for (View root : roots(activity))
        {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
        {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The shown view of an id, in the showing dialog or else in the activity. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Activity activity, int id)
    {
        for (View root : roots(activity))
        {
            View view = shown(root, id);
            if (view != null)
            {
                return (T) view;
            }
        }
        throw new IllegalStateException("no shown view " + activity.getResources().getResourceEntryName(id) + " in " + texts(activity));
    }

    private static View shown(View view, int id)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return null;
        }
        if (view.getId() == id)
        {
            return view;
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The shown text view that shows the text: in the showing dialogs, latest first, then in the
     * activity; the lists of each window are scrolled row by row until it shows.
     */
    public static TextView findText(Activity activity, String text)
    {
        for (View root : roots(activity))
        {
            TextView view = shownText(root, text);
            List<AdapterView<?>> lists = new ArrayList<AdapterView<?>>();
            lists(root, lists);
            for (int i = 0; i < lists.size() && view == null; i++)
            {
                AdapterView<?> list = lists.get(i);
                for (int position = 0; position < list.getCount() && view == null; position++)
                {
                    list.setSelection(position);
                    AppHost.runFor(50);
                    view = shownText(root, text);
                }
            }
            if (view != null)
            {
                return view;
            }
        }
        throw new IllegalStateException("no shown \"" + text + "\" in " + texts(activity));
    }

    private static void lists(View view, List<AdapterView<?>> lists)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return;
        }
        if (view instanceof AdapterView)
        {
            lists.add((AdapterView<?>) view);
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                lists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    private static TextView shownText(View view, String text)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
        {
            return (TextView) view;
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps a shown text: the row of a list that holds it (an item click, as a finger on the row),
     * else the text itself or its nearest parent that takes clicks.
     */
    public static void tapText(Activity activity, String text)
    {
        tap(findText(activity, text));
    }

    /** Taps a view: as a list row when it lies in one, else it or its nearest clickable parent. */
    @SuppressWarnings("rawtypes")
    public static void tap(View view)
    {
        View child = view;
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent())
        {
            if (parent instanceof AdapterView && ((AdapterView) parent).getOnItemClickListener() != null)
            {
                AdapterView list = (AdapterView) parent;
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                AppHost.runFor(300);
                return;
            }
            child = (View) parent;
        }
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View)
        {
            target = (View) target.getParent();
        }
        (target.hasOnClickListeners() ? target : view).performClick();
        AppHost.runFor(300);
    }

    /**
     * From the tablet's home screen: the menu bar's Devices, the group, then the device, whose
     * detail opens over the devices screen.
     *
     * @return the devices screen, under the device's detail
     */
    public static Activity openTabletDevice(Activity home, String group, String device)
    {
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.menu_bar);
        AppConnection.tap(bar.getChildAt(MenuBar.Item.DEVICES.ordinal()));
        Activity devices = AppConnection.next(home);
        AppHost.runFor(500);
        tapText(devices, group);
        tapText(devices, device);
        AppHost.runFor(1500);
        return devices;
    }
}
