package com.welvera.android.domovea.tablet.utils.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list of (x, y) points, kept in x order.
 */
public class XYSeries {

	/**
	 * The title given at construction, returned as the same instance (callers compare titles with
	 * ==).
	 */
	private final String title;

	/**
	 * true when the points come in (low, high) pairs, each pair being one range in a column.
	 */
	private final boolean range;

	private final List<Double> xValues = new ArrayList<Double>();
	private final List<Double> yValues = new ArrayList<Double>();

	public XYSeries(String title) {
		this(title, 0, false);
	}

	/**
	 * @param title       the series title
	 * @param scaleNumber the Y scale of the series (charts have one scale, 0)
	 * @param range       true when the points are added in (low, high) pairs
	 */
	public XYSeries(String title, int scaleNumber, boolean range) {
		this.title = title;
		this.range = range;
	}

	/**
	 * Adds a point after every point of lower or equal x.
	 */
	public synchronized void add(double x, double y) {
		int index = xValues.size();
		while (index > 0 && xValues.get(index - 1) > x) {
			index--;
		}
		xValues.add(index, x);
		yValues.add(index, y);
	}

	public synchronized int getItemCount() {
		return xValues.size();
	}

	public synchronized double getX(int index) {
		return xValues.get(index);
	}

	public synchronized double getY(int index) {
		return yValues.get(index);
	}

	public String getTitle() {
		return title;
	}

	public boolean isRange() {
		return range;
	}
}
