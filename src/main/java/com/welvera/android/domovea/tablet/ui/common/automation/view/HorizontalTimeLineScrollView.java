/*
 * Horizontal scroll view that reports every scroll change to a ScrollViewListener along with
 * whether the user is driving it. It reads the drag flag and scroller of its HorizontalScrollView
 * base: the user flag turns on at the first change seen while dragging and stays on through any
 * fling until the scroller finishes.
 */
package com.welvera.android.domovea.tablet.ui.common.automation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.welvera.android.domovea.tablet.ui.common.automation.listener.ScrollViewListener;
import com.welvera.android.domovea.tablet.ui.common.support.view.HorizontalScrollView;

public class HorizontalTimeLineScrollView extends HorizontalScrollView {

    private static final String TAG = HorizontalTimeLineScrollView.class.getSimpleName();

    private ScrollViewListener scrollViewListener = null;
    /**
     * True from the first drag-driven change until dragging has stopped and the scroller is
     * finished, so fling movement still counts as user scrolling.
     */
    private boolean userAction = false;

    public HorizontalTimeLineScrollView(Context context) {
        super(context);
    }

    public HorizontalTimeLineScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalTimeLineScrollView(Context context, AttributeSet attrs,
                                        int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(final ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (!userAction && mIsBeingDragged) {
            userAction = true;
            Log.v(TAG, "user scroll timeline start");
        }
        if (!mIsBeingDragged && userAction && mScroller.isFinished()) {
            userAction = false;
            Log.v(TAG, "user scroll timeline end");
        }
        // Called on every change with no null check, so a listener must be set before the view can
        // scroll.
        scrollViewListener.onScrollChanged(l, t, oldl, oldt, userAction);
    }
}
