/*
 * One chart slot: a value, its own min and max, and the shared visible axis range.
 */
package com.welvera.android.domovea.tablet.ui.tablet.measures.data.dto;

public class ChartDetail
{
	public Double value;
	public Double visibleMin;
	public Double visibleMax;
	public Double min;
	public Double max;
	
	/**
	 * Returns the axis bound visibleMin, not min.
	 */
	public Double getMin() {
		return visibleMin;
	}
	
	public Double getMax() {
		return visibleMax;
	}
	
	public void setmin(Double val) {
		min = val;
	}

	public void setmax(Double val) {
		max = val;
	}
	
	public boolean isEmpty() {
		return value == null && min == null && max == null;
	}
}
