package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

/**
 * Gives press feedback by scaling a view on both axes to ratio while a touch is down or moving,
 * and back to 1 on any other action. The scaled view is the one given to the constructor, or the
 * touched view when none was given.
 */
public class DomoTouchListener implements View.OnTouchListener {

    private final float ratio;
    private View        viewToScale;

    public DomoTouchListener(float ratio, View viewToScale) {
        this.ratio = ratio;
        this.viewToScale = viewToScale;
    }

    public DomoTouchListener(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // setScaleX and setScaleY need API 11, so older devices get no feedback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            View viewToAnimate;
            if (viewToScale == null) {
                viewToAnimate = v;
            } else {
                viewToAnimate = viewToScale;
            }
            if ((event.getAction() == MotionEvent.ACTION_DOWN)
                    || (event.getAction() == MotionEvent.ACTION_MOVE)) {
                viewToAnimate.setScaleX(ratio);
                viewToAnimate.setScaleY(ratio);
            } else {
                viewToAnimate.setScaleX(1);
                viewToAnimate.setScaleY(1);
            }
        }
        // Returning false leaves the event to the view's own handling, such as clicks.
        return false;
    }

}
