package com.welvera.android.domovea.tablet;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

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
 * finds a view by id in both; {@code AppViews.choose(activity, R.id.spinner, "Week")} chooses in
 * a drop-down list; {@code AppViews.keys(activity, R.id.button_1, R.id.button_send)} taps a
 * keypad's keys.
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
            AppHost.collectTexts(root, texts);
        }
        return texts;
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
            TextView view = DeviceScreens.text(root, text);
            List<AdapterView<?>> lists = new ArrayList<AdapterView<?>>();
            lists(root, lists);
            for (int i = 0; i < lists.size() && view == null; i++)
            {
                AdapterView<?> list = lists.get(i);
                for (int position = 0; position < list.getCount() && view == null; position++)
                {
                    list.setSelection(position);
                    AppHost.runFor(50);
                    view = DeviceScreens.text(root, text);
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

    /** Opens a drop-down list (its shown main view) and chooses the item that shows the text. */
    public static void choose(Activity activity, int dropDownId, String item)
    {
        tap(((ViewGroup) find(activity, dropDownId)).getChildAt(0));
        tapText(activity, item);
    }

    /** Taps the shown views of these ids in turn (a keypad's keys). */
    public static void keys(Activity activity, int... ids)
    {
        for (int id : ids)
        {
            tap(find(activity, id));
        }
    }
}
