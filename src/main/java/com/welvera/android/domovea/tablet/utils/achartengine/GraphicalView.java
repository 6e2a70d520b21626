package com.welvera.android.domovea.tablet.utils.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.welvera.android.domovea.tablet.utils.achartengine.chart.XYChart;
import com.welvera.android.domovea.tablet.utils.achartengine.model.SeriesSelection;

/**
 * The view that shows a chart. A touch selects the column under it (when the renderer enables
 * clicks); the click listener then reads the selection, and next/previous move it along the
 * columns that have data. The selection lasts while the view has the focus.
 */
public class GraphicalView extends View {

	private final XYChart chart;

	private final Paint paint = new Paint();

	/**
	 * Position of the last touch, not yet turned into a selection.
	 */
	private float touchX;
	private boolean touchPending = false;

	private SeriesSelection selection = null;

	public GraphicalView(Context context, XYChart chart) {
		super(context);
		this.chart = chart;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.reset();
		paint.setAntiAlias(true);
		chart.draw(canvas, 0, 0, getWidth(), getHeight(), paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN && chart.getRenderer().isClickEnabled()) {
			touchX = event.getX();
			touchPending = true;
		}
		// The default handling performs the click.
		return super.onTouchEvent(event);
	}

	/**
	 * @param requestFocus true: the view takes the focus when there is a selection
	 * @return the column under the last touch, or the column that next/previous moved to; null
	 *         when the touch is on no data
	 */
	public SeriesSelection getCurrentSeriesAndPoint(boolean requestFocus) {
		if (touchPending) {
			touchPending = false;
			selection = chart.getSeriesAndPointForScreenCoordinate(touchX);
		}
		return select(selection, requestFocus);
	}

	/**
	 * @param requestFocus true: the view takes the focus when there is a selection
	 * @return the next column having data, which becomes the selection; null when there is none
	 *         (the selection stays)
	 */
	public SeriesSelection getNextSeriesAndPoint(boolean requestFocus) {
		return move(true, requestFocus);
	}

	/**
	 * @param requestFocus true: the view takes the focus when there is a selection
	 * @return the previous column having data, which becomes the selection; null when there is none
	 *         (the selection stays)
	 */
	public SeriesSelection getPreviousSeriesAndPoint(boolean requestFocus) {
		return move(false, requestFocus);
	}

	private SeriesSelection move(boolean forward, boolean requestFocus) {
		SeriesSelection current = getCurrentSeriesAndPoint(false);
		if (current == null) {
			return null;
		}
		SeriesSelection moved = chart.getNextSeriesAndPoint(current, forward);
		if (moved != null) {
			selection = moved;
		}
		return select(moved, requestFocus);
	}

	private SeriesSelection select(SeriesSelection newSelection, boolean requestFocus) {
		if (newSelection != null && requestFocus && !isFocused()) {
			// Focusable in touch mode only while selected: a focusable view would take the focus on
			// the first tap instead of performing the click.
			setFocusableInTouchMode(true);
			requestFocus();
		}
		return newSelection;
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		if (!gainFocus) {
			selection = null;
			setFocusableInTouchMode(false);
		}
	}
}
