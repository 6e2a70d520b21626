/*
 * Returns the view's bounds as a Rect, or null for a null view.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools;

import android.graphics.Rect;
import android.view.View;

public class RectHelper {

    public static final Rect fromView(View view) {
        if (view == null) return null;

        final int[] position = new int[2];
        view.getLocationInWindow(position);

        // Subtracting this offset makes top equal view.getTop(): window position (10, 200) with
        // top 50 gives offset 150 and Rect(10, 50, 10+width, 50+height).
        int offset = position[1] - view.getTop();
        return new Rect(position[0], position[1] - offset, position[0]
                + view.getWidth(), position[1] + view.getHeight() - offset);
    }
}
