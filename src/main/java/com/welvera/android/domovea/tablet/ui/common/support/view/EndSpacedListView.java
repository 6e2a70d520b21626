/*
 * Extends ListView with an empty footer view whose minimum height lets the last row scroll up to
 * the top of the list, and with a smooth scroll that puts a position at a given offset from the
 * top. The spacer height is recomputed whenever the list is measured and whenever
 * updateLastCellHeight reports a new last row height. smoothScrollToPositionFromTop hands the work
 * to one lazily created PositionScroller. That scroller jumps up to a screen at a time on
 * animation frames until the target row is visible, then scrolls it to the offset.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.ui.common.support.tools.CompatibilityHelper;

public class EndSpacedListView extends ListView {

    private View    footerSpacerView;
    private Integer listViewHeight;
    private Integer lastCellHeight;

    public EndSpacedListView(Context context) {
        super(context);
        init(context);
    }

    public EndSpacedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EndSpacedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context ctx) {
        footerSpacerView = new View(ctx);
        addFooterView(footerSpacerView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        listViewHeight = this.getMeasuredHeight();
        updateSpacerSize();
    }

    public void updateLastCellHeight(int lastCellHeight) {
        this.lastCellHeight = lastCellHeight;
        updateSpacerSize();
    }

    /**
     * Height is list height minus last row height plus 1dp, and at least 0; for example, an 800px
     * list, a 120px last row and density 2 give 800 - 120 + 2 = 682. Until updateLastCellHeight is
     * called the spacer is the full list height. The += truncates a fractional dip, so 1dp at
     * density 1.5 adds 1.
     */
    private void updateSpacerSize() {
        int footerSpacerViewHeight = 0;
        if (listViewHeight != null) {
            footerSpacerViewHeight = listViewHeight.intValue();
        }
        if (lastCellHeight != null) {
            footerSpacerViewHeight -= lastCellHeight.intValue();
            footerSpacerViewHeight += TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());//add 1dp
        }

        if (footerSpacerViewHeight < 0) {
            footerSpacerViewHeight = 0;
        }
        // An unchanged height asks for no new layout, so that the list's layout comes to rest.
        if (footerSpacerViewHeight == footerSpacerView.getMinimumHeight()) {
            return;
        }

        footerSpacerView.setVisibility(View.GONE);
        footerSpacerView.setVisibility(View.VISIBLE);

        footerSpacerView.setMinimumHeight(footerSpacerViewHeight);
    }



    /**
     * Smoothly scroll so that selectedPosition is placed at offset pixels from the top of the list
     *
     * @param selectedPosition
     *         The position to scroll to
     * @param offset
     *         The distance from the top of the list where the position is placed
     */
    @Override
    public void smoothScrollToPositionFromTop(final int selectedPosition, final int offset) {
        // One scroller is reused, so a new request stops the previous one before starting.
        if (ps == null) {
            ps = new PositionScroller();
        }

        ps.startWithOffset(selectedPosition, offset);
    }

    private EndSpacedListView.PositionScroller ps = null;

    /**
     * A scroller that brings a position to a given offset from the top of the list
     */
    class PositionScroller implements Runnable {

        private static final int SCROLL_DURATION = 200;

        private int              mTargetPos;

        private int              mOffsetFromTop;

        private int              mScrollDuration;

        void startWithOffset(int position, int offset) {
            startWithOffset(position, offset, EndSpacedListView.PositionScroller.SCROLL_DURATION);
        }

        /**
         * When the target is already on screen it is scrolled straight to the offset in one
         * smoothScrollBy; otherwise the duration is split by the screens to travel and the steps
         * run on animation frames.
         */
        void startWithOffset(int position, int offset, int duration) {
            // Stop any current scroll in progress
            stop();

            // Setup for the runnable
            final int childCount = getChildCount();
            if (childCount == 0) {
                // Can't scroll without children
                return;
            }

            // The offset is measured from inside the top padding.
            offset += getPaddingTop();

            // The target is clamped to valid positions, so a position past the end scrolls to the
            // last one.
            mTargetPos = Math.max(0, Math.min(getCount() - 1, position));
            mOffsetFromTop = offset;

            // Calculate scroll parameters
            int viewTravelCount = 0;
            final int visibleFirstPosition = getFirstVisiblePosition();
            final int visibleLastPosition = visibleFirstPosition + childCount - 1;

            if (mTargetPos < visibleFirstPosition) {
                viewTravelCount = visibleFirstPosition - mTargetPos;
            } else if (mTargetPos <= visibleLastPosition) {
                // On-screen, just scroll
                final View targetView = getChildAt(mTargetPos - visibleFirstPosition);
                final int targetTop = targetView.getTop();

                smoothScrollBy(targetTop - offset, duration);
                return;
            } else {
                viewTravelCount = mTargetPos - visibleLastPosition;
            }

            // Example: 5 children, first visible 10 and target 30 give last visible 14, 16 rows
            // away, which is 3.2 screens, so the step duration is 200 / 3.2 = 62ms.
            float screenTravelCount = (float) viewTravelCount / childCount;

            // Spread the duration over the number of screens to travel
            mScrollDuration = screenTravelCount < 1.0f ? duration : (int) (duration / screenTravelCount);

            // Start scrolling
            CompatibilityHelper.postOnAnimation(EndSpacedListView.this, this);
        }

        void stop() {
            // Removes a pending step posted earlier, which ends a scroll in progress.
            removeCallbacks(this);
        }

        @Override
        public void run() {
            final int firstPos = getFirstVisiblePosition();
            final int childCount = getChildCount();
            final int lastPos = firstPos + childCount - 1;

            int viewTravelCount = 0;
            if (mTargetPos < firstPos) {
                // Moving up counts one extra row beyond the plain difference.
                viewTravelCount = firstPos - mTargetPos + 1;
            } else if (mTargetPos > lastPos) {
                viewTravelCount = mTargetPos - lastPos;
            }

            float screenTravelCount = (float) viewTravelCount / childCount;

            // Scroll at most one screen height per step
            float modifier = Math.min(Math.abs(screenTravelCount), 1.0f);

            // Each jump moves by the list height times modifier, toward the target.
            if (mTargetPos < firstPos) {
                final int distance = (int) (-getHeight() * modifier);
                final int duration = (int) (mScrollDuration * modifier);
                smoothScrollBy(distance, duration);

                // Reposts itself so the next frame measures again from the new first visible row,
                // repeating until the target row is on screen.
                CompatibilityHelper.postOnAnimation(EndSpacedListView.this, this);
            } else if (mTargetPos > lastPos) {
                final int distance = (int) (getHeight() * modifier);
                final int duration = (int) (mScrollDuration * modifier);
                smoothScrollBy(distance, duration);

                CompatibilityHelper.postOnAnimation(EndSpacedListView.this, this);
            } else {
                // On-screen, just scroll
                final int targetTop = getChildAt(mTargetPos - firstPos).getTop();
                final int distance = targetTop - mOffsetFromTop;
                // The last step's duration shrinks with the remaining distance; for example, 300px
                // left in a 900px list with a 62ms step duration takes 20ms.
                final int duration = (int) (mScrollDuration * ((float) Math.abs(distance) / getHeight()));

                smoothScrollBy(distance, duration);
            }
        }
    }
}
