package com.welvera.android.domovea.tablet.ui.common.dashboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.ui.common.dashboard.view.abstr.DashboardItemView;

/**
 * The tiles of the dashboards (tablet, and the phone's tile dashboard): finding a tile by a text
 * it shows, and a finger on a text of a tile (a command's label, the tile itself).
 * <p>
 * Use: {@code DashboardTiles.press(activity, "lights off", "On")} puts a finger on the label "On"
 * of the tile that shows "lights off"; {@code DashboardTiles.open(activity, "At home")} puts it
 * on that text, which a tile's own click takes when no command lies under it.
 */
public final class DashboardTiles
{
    private DashboardTiles()
    {
    }

    /** The tile that shows the text. */
    public static DashboardItemView tile(Activity activity, String text)
    {
        View view = AppViews.findText(activity, text);
        while (!(view instanceof DashboardItemView))
        {
            if (!(view.getParent() instanceof View))
            {
                throw new IllegalStateException("\"" + text + "\" lies in no tile");
            }
            view = (View) view.getParent();
        }
        return (DashboardItemView) view;
    }

    /** A finger on the label of the tile that shows tileText (a command of the tile). */
    public static void press(Activity activity, String tileText, String label)
    {
        View target = DeviceScreens.text(tile(activity, tileText), label);
        if (target == null)
        {
            throw new IllegalStateException("no \"" + label + "\" in the tile of \"" + tileText + "\"");
        }
        finger(target);
    }

    /** A finger on the shown text: the nearest view under it that takes a click gets it. */
    public static void open(Activity activity, String text)
    {
        finger(AppViews.findText(activity, text));
    }

    /**
     * Scrolls the view into the screen, as a finger would, and taps its middle through the window:
     * the nearest view under it that takes clicks gets it (a text on a command's layout goes to
     * the layout, a tile's text to the tile).
     */
    public static void finger(View view)
    {
        if (view.getWidth() == 0 || view.getHeight() == 0)
        {
            throw new IllegalStateException("\"" + view + "\" is not shown: no room for a finger");
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppHost.runFor(100);
        AppConnection.tap(view);
    }
}
