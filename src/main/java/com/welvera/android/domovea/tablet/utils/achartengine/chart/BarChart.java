package com.welvera.android.domovea.tablet.utils.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.welvera.android.domovea.tablet.utils.achartengine.model.XYMultipleSeriesDataset;
import com.welvera.android.domovea.tablet.utils.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * A chart of bars standing in the columns.
 */
public abstract class BarChart extends XYChart {

	/**
	 * How the bars of several series share a column.
	 */
	public enum Type {
		/** Side by side, in the order of the series. */
		DEFAULT
	}

	/**
	 * @param type how the bars share a column; DEFAULT is the only type
	 */
	protected BarChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, Type type) {
		super(dataset, renderer);
	}

	/**
	 * Draws a bar from one value to another in column x. The bars of a column take 1 / (1 + bar
	 * spacing) of its width, shared by barCount series; this one is the barIndex-th.
	 */
	protected static void drawBar(XYChart chart, Canvas canvas, Paint paint, double x, double from, double to, int barIndex,
			int barCount) {
		float columnWidth = Math.abs(chart.toScreenX(1) - chart.toScreenX(0));
		float barsWidth = (float) (columnWidth / (1 + chart.getRenderer().getBarSpacing()));
		float barWidth = barsWidth / barCount;
		float left = chart.toScreenX(x) - barsWidth / 2 + barIndex * barWidth;
		float top = chart.toScreenY(Math.max(from, to));
		float bottom = chart.toScreenY(Math.min(from, to));
		// A range of one value still shows as a thin bar.
		if (bottom - top < 2) {
			float middle = (top + bottom) / 2;
			top = middle - 1;
			bottom = middle + 1;
		}
		canvas.drawRect(left, top, left + barWidth, bottom, paint);
	}
}
