/*
 * Adds the day's average; the slot is empty only if that is unset too.
 */
package com.welvera.android.domovea.tablet.ui.tablet.measures.data.dto;

public class DailyChartDetail extends ChartDetail
{
	public Double dailyAverage;

	@Override
	public boolean isEmpty() {
		return super.isEmpty() && dailyAverage == null;
	}
}
