package com.welvera.android.domovea.tablet.utils.achartengine.chart;

/**
 * Shape of the points drawn on a line.
 */
public enum PointStyle {
	CIRCLE
}
