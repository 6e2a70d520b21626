package com.welvera.android.domovea.tablet.utils.achartengine.model;

/**
 * A selected column of a chart.
 */
public class SeriesSelection {

	private final double xValue;

	public SeriesSelection(double xValue) {
		this.xValue = xValue;
	}

	/**
	 * @return the x value of the selected column
	 */
	public double getXValue() {
		return xValue;
	}
}
