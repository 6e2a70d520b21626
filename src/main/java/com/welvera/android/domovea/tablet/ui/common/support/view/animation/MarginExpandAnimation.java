/*
 * Slides a view open or shut by animating its bottom margin. To reveal, the margin goes to 0; to
 * hide, it goes to minus the view's height, and the view is then set GONE. The view is relayouted
 * on each frame. When a ListView is given, the row's position is taken at construction, and while
 * revealing the list is scrolled to it on every frame.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view.animation;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ListView;

public class MarginExpandAnimation extends Animation {
    private View mAnimatedView;
    private int mMarginStart, mMarginEnd;
    private boolean mIsVisibleAfter = false;
    private boolean mWasEndedAlready = false;
    private ViewGroup.MarginLayoutParams mViewLayoutParams;
    private ListView listView;
    private int position;

    public MarginExpandAnimation(View view, int duration, boolean isVisibleAfter,
            ListView listView) {
        setDuration(duration);
        mAnimatedView = view;
        // The view's layout params must be MarginLayoutParams, or this cast throws; the same
        // object is edited on each frame, so changes apply directly.
        mViewLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        this.listView = listView;
        if (listView != null)
            position = listView.getPositionForView(view);

        // information about the final state
        mIsVisibleAfter = isVisibleAfter;

        // private variables for interpolation
        mMarginStart = Math.min(mViewLayoutParams.bottomMargin, view.getHeight());
        mMarginEnd = (isVisibleAfter ? 0 : -view.getHeight());

        // Made visible at the start so the view is drawn while it collapses as well as while it
        // opens.
        view.setVisibility(View.VISIBLE);
    }

    @SuppressLint("NewApi")
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (interpolatedTime < 1f) {
            // With start -120, end 0 and interpolatedTime 0.5, the margin is -60.
            mViewLayoutParams.bottomMargin = mMarginStart
                    + (int) ((mMarginEnd - mMarginStart) * interpolatedTime);
            mAnimatedView.requestLayout();
        } else if (!mWasEndedAlready) {
            mViewLayoutParams.bottomMargin = mMarginEnd;
            mAnimatedView.requestLayout();

            if (!mIsVisibleAfter) {
                mAnimatedView.setVisibility(View.GONE);
            }
            mWasEndedAlready = true;
        }

        // This runs on every frame, including those after the end.
        if (Build.VERSION.SDK_INT >= 14) {
            if (mIsVisibleAfter && listView != null) {
                listView.smoothScrollToPosition(position);
            }
        }
    }
}
