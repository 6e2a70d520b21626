/*
 * A RelativeLayout whose pressed state never changes, because every request to change it is
 * dropped.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class UnpressableRelativeLayout extends RelativeLayout {

    public UnpressableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UnpressableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnpressableRelativeLayout(Context context) {
        super(context);
    }

    /**
     * The empty body skips View.setPressed entirely, so the layout's own pressed flag and drawable
     * state never change either.
     */
    @Override
    public void setPressed(boolean pressed) {
        //UnpressableRelativeLayout avoid to propagate the "pressed" state on
        //its child elements
    }
}
