package com.welvera.android.domovea.tablet.utils.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.welvera.android.domovea.tablet.utils.achartengine.model.XYMultipleSeriesDataset;
import com.welvera.android.domovea.tablet.utils.achartengine.model.XYSeries;
import com.welvera.android.domovea.tablet.utils.achartengine.renderer.XYMultipleSeriesRenderer;
import com.welvera.android.domovea.tablet.utils.achartengine.renderer.XYSeriesRenderer;

/**
 * Bars from a low to a high value: a range series gives one bar per (low, high) pair of points,
 * any other series one bar from 0 per point.
 */
public class DomoveaRangeBarChart extends BarChart {

	/**
	 * Name of this chart type in a combined chart.
	 */
	public static final String TYPE = "DomoveaRangeBar";

	public DomoveaRangeBarChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, Type type) {
		super(dataset, renderer, type);
	}

	@Override
	protected void drawSeries(Canvas canvas, Paint paint, int seriesIndex) {
		drawRangeBars(this, canvas, paint, dataset.getSeriesAt(seriesIndex), renderer.getSeriesRendererAt(seriesIndex), seriesIndex,
				dataset.getSeriesCount());
	}

	static void drawRangeBars(XYChart chart, Canvas canvas, Paint paint, XYSeries series, XYSeriesRenderer seriesRenderer,
			int barIndex, int barCount) {
		paint.setColor(seriesRenderer.getColor());
		paint.setStyle(Paint.Style.FILL);
		if (series.isRange()) {
			for (int i = 0; i + 1 < series.getItemCount(); i += 2) {
				drawBar(chart, canvas, paint, Math.round(series.getX(i)), series.getY(i), series.getY(i + 1), barIndex, barCount);
			}
		} else {
			for (int i = 0; i < series.getItemCount(); i++) {
				drawBar(chart, canvas, paint, Math.round(series.getX(i)), 0, series.getY(i), barIndex, barCount);
			}
		}
	}
}
