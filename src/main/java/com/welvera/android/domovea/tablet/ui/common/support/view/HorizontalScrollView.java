package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

/**
 * HorizontalScrollView that lets subclasses tell a user scroll from a programmatic one:
 * {@link #mIsBeingDragged} is true while the finger drags the content, and {@link #mScroller}
 * runs the fling that follows a drag (finished once the fling has stopped).
 */
public class HorizontalScrollView extends android.widget.HorizontalScrollView {

	/** True while the user drags the content. */
	protected boolean mIsBeingDragged = false;
	/** Runs the flings. */
	protected OverScroller mScroller;

	public HorizontalScrollView(Context context) {
		super(context);
		initScroller(context);
	}

	public HorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScroller(context);
	}

	public HorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initScroller(context);
	}

	private void initScroller(Context context) {
		mScroller = new OverScroller(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercepted = super.onInterceptTouchEvent(ev);
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// A touch stops the running fling.
			mScroller.forceFinished(true);
		}
		if (intercepted && action == MotionEvent.ACTION_MOVE) {
			mIsBeingDragged = true;
		}
		return intercepted;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			mScroller.forceFinished(true);
		} else if (action == MotionEvent.ACTION_MOVE) {
			mIsBeingDragged = true;
		}
		// On ACTION_UP the platform starts the fling through fling(int).
		boolean handled = super.onTouchEvent(ev);
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			mIsBeingDragged = false;
		}
		return handled;
	}

	@Override
	public void fling(int velocityX) {
		if (getChildCount() > 0) {
			int width = getWidth() - getPaddingRight() - getPaddingLeft();
			int right = getChildAt(0).getWidth();
			mScroller.fling(getScrollX(), getScrollY(), velocityX, 0, 0, Math.max(0, right - width), 0, 0, width / 2, 0);
			postInvalidateOnAnimation();
		}
	}

	@Override
	public void computeScroll() {
		// The platform's own scroller runs the smooth scrolls.
		super.computeScroll();
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			if (!mScroller.isFinished()) {
				postInvalidateOnAnimation();
			}
		}
	}
}
