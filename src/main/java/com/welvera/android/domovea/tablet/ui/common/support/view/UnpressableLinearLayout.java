/*
 * A LinearLayout whose pressed state never changes, because every request to change it is dropped.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class UnpressableLinearLayout extends LinearLayout {
    public UnpressableLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UnpressableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnpressableLinearLayout(Context context) {
        super(context);
    }

    /**
     * The empty body skips View.setPressed entirely, so the layout's own pressed flag and drawable
     * state never change either.
     */
    @Override
    public void setPressed(boolean pressed) {
        //UnpressableLinearLayout avoid to propagate the "pressed" state on
        //its child elements
    }
}
