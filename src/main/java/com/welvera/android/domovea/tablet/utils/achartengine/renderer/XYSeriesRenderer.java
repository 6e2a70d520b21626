package com.welvera.android.domovea.tablet.utils.achartengine.renderer;

import android.graphics.Color;

import com.welvera.android.domovea.tablet.utils.achartengine.chart.PointStyle;

/**
 * Look of one series.
 */
public class XYSeriesRenderer {

	private int color = Color.BLUE;

	private PointStyle pointStyle = PointStyle.CIRCLE;

	/**
	 * Stroke width of a line, in pixels.
	 */
	private float lineWidth = 1;

	private boolean fillPoints = false;

	/**
	 * Radius of the points of a line, in pixels; 0 draws no point.
	 */
	private float pointSize = 0;

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setPointStyle(PointStyle pointStyle) {
		this.pointStyle = pointStyle;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public boolean isFillPoints() {
		return fillPoints;
	}

	public void setFillPoints(boolean fillPoints) {
		this.fillPoints = fillPoints;
	}

	public float getPointSize() {
		return pointSize;
	}

	public void setPointSize(float pointSize) {
		this.pointSize = pointSize;
	}
}
