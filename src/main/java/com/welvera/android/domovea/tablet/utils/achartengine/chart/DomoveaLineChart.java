/*
 * Draws each series as a rounded polyline through its points with a circle on each point, in the
 * series renderer's colour; CombinedXYChart reuses the static drawLine with its own transforms.
 */
package com.welvera.android.domovea.tablet.utils.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.welvera.android.domovea.tablet.utils.achartengine.model.XYMultipleSeriesDataset;
import com.welvera.android.domovea.tablet.utils.achartengine.model.XYSeries;
import com.welvera.android.domovea.tablet.utils.achartengine.renderer.XYMultipleSeriesRenderer;
import com.welvera.android.domovea.tablet.utils.achartengine.renderer.XYSeriesRenderer;

/**
 * Lines joining the points of each series in x order, with a circle on each point. Two series are
 * never joined, so a gap in the data is several series.
 */
public class DomoveaLineChart extends XYChart {

	/**
	 * Name of this chart type in a combined chart.
	 */
	public static final String TYPE = "DomoveaLine";

	public DomoveaLineChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		super(dataset, renderer);
	}

	@Override
	protected void drawSeries(Canvas canvas, Paint paint, int seriesIndex) {
		drawLine(this, canvas, paint, dataset.getSeriesAt(seriesIndex), renderer.getSeriesRendererAt(seriesIndex));
	}

	/**
	 * XYSeries keeps points in x order, so the path runs left to right; the style and width set on
	 * the shared paint are reset by XYChart.draw before the next series.
	 */
	static void drawLine(XYChart chart, Canvas canvas, Paint paint, XYSeries series, XYSeriesRenderer seriesRenderer) {
		paint.setColor(seriesRenderer.getColor());

		// One point makes no line, only the circle below.
		if (series.getItemCount() > 1) {
			Path path = new Path();
			path.moveTo(chart.toScreenX(series.getX(0)), chart.toScreenY(series.getY(0)));
			for (int i = 1; i < series.getItemCount(); i++) {
				path.lineTo(chart.toScreenX(series.getX(i)), chart.toScreenY(series.getY(i)));
			}
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(seriesRenderer.getLineWidth());
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeCap(Paint.Cap.ROUND);
			canvas.drawPath(path, paint);
		}

		// Points (PointStyle.CIRCLE)
		if (seriesRenderer.getPointSize() > 0 || series.getItemCount() == 1) {
			// With point size 0 and line width 4 the radius is max(0, 2) = 2, so a lone point
			// still shows as wide as a line.
			float radius = Math.max(seriesRenderer.getPointSize(), seriesRenderer.getLineWidth() / 2);
			paint.setStyle(seriesRenderer.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
			// Width 0 draws a hairline, keeping stroked circles thin.
			paint.setStrokeWidth(0);
			for (int i = 0; i < series.getItemCount(); i++) {
				canvas.drawCircle(chart.toScreenX(series.getX(i)), chart.toScreenY(series.getY(i)), radius, paint);
			}
		}
	}
}
