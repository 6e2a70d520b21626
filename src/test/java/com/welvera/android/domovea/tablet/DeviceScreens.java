package com.welvera.android.domovea.tablet;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the device job tests, on the devices screens that the home screen leads to.
 * <p>
 * Use, after {@code Activity home = AppConnection.connect();}:
 * <pre>
 *   Activity devices = DeviceScreens.openDevices(home);         // the default group's devices
 *   Activity room = DeviceScreens.openGroup(devices, "Kitchen"); // tablet: the same activity
 *   Activity shown = DeviceScreens.openDetail(room, "Dimmer");   // tablet: the detail pop-up over room
 *   View detail = DeviceScreens.detail(shown);                   // where the detail's views are
 *   DeviceScreens.press(detail, "On");                           // the command button with this label
 *   DeviceScreens.slide(DeviceScreens.slider(detail, "Inclination"), 70);
 *   DeviceScreens.waitFor(detail, "25 %");                       // the status that came back
 * </pre>
 * On the phone the detail is an activity of its own: {@link #openDetail} returns it, and
 * {@code AppHost.back(shown)} leaves it; on the tablet {@link #closeDetail} closes the pop-up.
 */
public final class DeviceScreens
{
    private DeviceScreens()
    {
    }

    /**
     * Opens the devices screen from the home screen: the tablet's menu bar button, the phone
     * menu's devices button.
     */
    public static Activity openDevices(Activity home)
    {
        if (AppConnection.isTablet(home))
        {
            AppConnection.tap(text(home.getWindow().getDecorView(), AppConnection.string(R.string.devices_key)));
        }
        else
        {
            AppConnection.tap(home.findViewById(R.id.device_button));
        }
        Activity devices = AppHost.next(home);
        AppHost.runFor(500);
        return devices;
    }

    /**
     * Opens a group: on the tablet its entry in the group tree (the list beside shows its devices,
     * in the same activity); on the phone its row, which opens a devices screen of its own.
     *
     * @return the activity that shows the group's devices
     */
    public static Activity openGroup(Activity devices, String group)
    {
        if (AppConnection.isTablet(devices))
        {
            tapRow((ListView) devices.findViewById(R.id.groups_listView), group);
            AppHost.runFor(500);
            return devices;
        }
        row((ListView) devices.findViewById(R.id.dataobject_list), group).performClick();
        Activity opened = AppHost.next(devices);
        AppHost.runFor(500);
        return opened;
    }

    /**
     * Opens a device's detail from the device list: on the tablet a tap on its row opens the
     * detail pop-up; on the phone the tap unfolds the row and its arrow opens the detail screen.
     *
     * @return the activity that shows the detail (tablet: the same one, under the pop-up)
     */
    public static Activity openDetail(Activity list, String device)
    {
        View row = row((ListView) list.findViewById(R.id.dataobject_list), device);
        row.performClick();
        AppHost.runFor(500);
        if (AppConnection.isTablet(list))
        {
            return list;
        }
        View arrow = row.findViewById(R.id.arrow_image);
        if (arrow.getVisibility() != View.VISIBLE)
        {
            // The row was unfolded already: the tap folded it
            row.performClick();
            AppHost.runFor(500);
        }
        AppConnection.tap(arrow);
        Activity detail = AppHost.next(list);
        AppHost.runFor(500);
        return detail;
    }

    /** Where the shown detail lives: the tablet's pop-up, else the activity's window. */
    public static View detail(Activity activity)
    {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (AppConnection.isTablet(activity) && dialog != null && dialog.isShowing())
        {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    /** Where the pop-up shown last lives (a code keypad, the tablet's detail). */
    public static View popup()
    {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing())
        {
            throw new IllegalStateException("no pop-up shown");
        }
        return dialog.getWindow().getDecorView();
    }

    /** Closes the tablet's detail pop-up as a tap beside it does. */
    public static void closeDetail(Activity activity)
    {
        AppConnection.tap(detail(activity).findViewById(R.id.background_view));
        AppHost.runFor(300);
    }

    /**
     * The row of a list that shows the text; the list is scrolled until the row shows.
     */
    public static View row(ListView list, String text)
    {
        for (int position = 0; position < list.getCount(); position++)
        {
            for (int i = 0; i < list.getChildCount(); i++)
            {
                if (text(list.getChildAt(i), text) != null)
                {
                    return list.getChildAt(i);
                }
            }
            list.setSelection(position);
            AppHost.runFor(50);
        }
        throw new IllegalStateException("no row \"" + text + "\" in the list");
    }

    /**
     * Taps the row of a list that shows the text, as a finger does: an item click, which an
     * expandable list hands to its child rows' listener.
     */
    public static void tapRow(ListView list, String text)
    {
        View row = row(list, text);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        AppHost.runFor(300);
    }

    /**
     * Presses the command button that carries the label (a button that shows it, or the button
     * beside the label's text), as a finger does.
     */
    public static void press(View root, String label)
    {
        for (TextView text : texts(root, label, new ArrayList<TextView>()))
        {
            View button = buttonOf(text);
            if (button != null)
            {
                AppConnection.tap(button);
                return;
            }
        }
        throw new IllegalStateException("no button labelled \"" + label + "\"");
    }

    /**
     * The button of a label: a shown button beside it, or else the button_N of its text_N in the
     * nearest part that holds one.
     */
    private static View buttonOf(TextView text)
    {
        if (text instanceof Button)
        {
            return text;
        }
        ViewGroup parent = (ViewGroup) text.getParent();
        for (int i = 0; i < parent.getChildCount(); i++)
        {
            View child = parent.getChildAt(i);
            if ((child instanceof ImageButton || child instanceof Button) && child.getVisibility() == View.VISIBLE)
            {
                return child;
            }
        }
        String name = text.getId() == View.NO_ID ? "" : text.getResources().getResourceEntryName(text.getId());
        if (name.matches("text_\\d+"))
        {
            int id = text.getResources().getIdentifier("button_" + name.substring(5), "id", text.getContext().getPackageName());
            for (View view = parent; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null)
            {
                View button = view.findViewById(id);
                if (button != null && button.getVisibility() == View.VISIBLE)
                {
                    return button;
                }
            }
        }
        return null;
    }

    /** Presses the shown button under the root that shows the drawable resource of this name. */
    public static void pressImage(View root, String drawableName)
    {
        View button = image(root, drawableName);
        if (button == null)
        {
            throw new IllegalStateException("no button shows " + drawableName);
        }
        AppConnection.tap(button);
    }

    private static View image(View root, String drawableName)
    {
        if (root.getVisibility() != View.VISIBLE)
        {
            return null;
        }
        if (root instanceof ImageView && drawableName.equals(image((ImageView) root)))
        {
            return root;
        }
        if (root instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                View found = image(group.getChildAt(i), drawableName);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /** The one shown slider under the root. */
    public static SeekBar slider(View root)
    {
        List<SeekBar> bars = bars(root, new ArrayList<SeekBar>());
        if (bars.size() != 1)
        {
            throw new IllegalStateException(bars.size() + " sliders shown");
        }
        return bars.get(0);
    }

    /** The shown slider that carries the label: the nearest one to a text that shows it. */
    public static SeekBar slider(View root, String label)
    {
        SeekBar bar = null;
        int nearest = Integer.MAX_VALUE;
        for (TextView text : texts(root, label, new ArrayList<TextView>()))
        {
            int depth = 0;
            for (View view = text; view != null && depth < nearest; view = view.getParent() instanceof View ? (View) view.getParent() : null, depth++)
            {
                List<SeekBar> bars = bars(view, new ArrayList<SeekBar>());
                if (bars.size() == 1 || bars.size() > 1 && suffix(text) != null)
                {
                    for (SeekBar candidate : bars)
                    {
                        if (bars.size() == 1 || suffix(text).equals(suffix(candidate)))
                        {
                            bar = candidate;
                            nearest = depth;
                        }
                    }
                    break;
                }
            }
        }
        if (bar == null)
        {
            throw new IllegalStateException("no slider \"" + label + "\"");
        }
        return bar;
    }

    /** Drags a slider to a position and lets it go, as a finger does. */
    public static void slide(SeekBar bar, int progress)
    {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onProgressChanged(bar, progress, true);
        listener.onStopTrackingTouch(bar);
        AppHost.runFor(300);
    }

    /** Drags the slider that carries the label to a position and lets it go. */
    public static void slide(View root, String label, int progress)
    {
        slide(slider(root, label), progress);
    }

    /** Waits until the slider stands at the position (set from the status that came back). */
    public static void waitForProgress(final SeekBar bar, final int progress)
    {
        AppConnection.runUntil("the slider shows " + progress, new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return bar.getProgress() == progress;
            }
        });
    }

    /** The number that ends a view's id name ("slider_label_2", "slider_2"), or null. */
    private static String suffix(View view)
    {
        if (view.getId() == View.NO_ID)
        {
            return null;
        }
        String name = view.getResources().getResourceEntryName(view.getId());
        return name.matches(".*_\\d+") ? name.substring(name.lastIndexOf('_')) : null;
    }

    private static List<SeekBar> bars(View root, List<SeekBar> bars)
    {
        if (root.getVisibility() == View.VISIBLE)
        {
            if (root instanceof SeekBar)
            {
                bars.add((SeekBar) root);
            }
            if (root instanceof ViewGroup)
            {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                {
                    bars(((ViewGroup) root).getChildAt(i), bars);
                }
            }
        }
        return bars;
    }

    private static List<TextView> texts(View root, String text, List<TextView> found)
    {
        if (root.getVisibility() == View.VISIBLE)
        {
            if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText())))
            {
                found.add((TextView) root);
            }
            if (root instanceof ViewGroup)
            {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                {
                    texts(((ViewGroup) root).getChildAt(i), text, found);
                }
            }
        }
        return found;
    }

    /** Waits until the root shows the text (the status that came back from the server). */
    public static void waitFor(final View root, final String shown)
    {
        AppConnection.runUntil("\"" + shown + "\" is shown", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return text(root, shown) != null;
            }
        });
    }

    /** Waits until the image view shows the drawable resource of this name. */
    public static void waitForImage(final ImageView view, final String drawableName)
    {
        AppConnection.runUntil(drawableName + " is shown", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return drawableName.equals(image(view));
            }
        });
    }

    /**
     * On a light's detail: presses Off, then On, each time waiting for the status image that the
     * server's answer sets.
     */
    public static void switchOffAndOn(View detail)
    {
        ImageView status = (ImageView) detail.findViewById(R.id.status);
        press(detail, "Off");
        waitForImage(status, "stateindication_s_off");
        press(detail, "On");
        waitForImage(status, "stateindication_s_on");
    }

    /**
     * The name of the drawable resource that the image view shows, or null (the image workers
     * decode the resource into a bitmap, maybe behind a fade-in).
     */
    public static String image(ImageView view)
    {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof TransitionDrawable)
        {
            TransitionDrawable transition = (TransitionDrawable) drawable;
            drawable = transition.getDrawable(transition.getNumberOfLayers() - 1);
        }
        if (drawable == null)
        {
            return null;
        }
        int id = 0;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null)
        {
            id = shadowOf(((BitmapDrawable) drawable).getBitmap()).getCreatedFromResId();
        }
        if (id <= 0)
        {
            id = shadowOf(drawable).getCreatedFromResId();
        }
        return id <= 0 ? null : view.getResources().getResourceEntryName(id);
    }

    /** The shown text view under the root that shows exactly this text, or null. */
    public static TextView text(View root, String text)
    {
        if (root.getVisibility() != View.VISIBLE)
        {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText())))
        {
            return (TextView) root;
        }
        if (root instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                TextView found = text(group.getChildAt(i), text);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }
}
