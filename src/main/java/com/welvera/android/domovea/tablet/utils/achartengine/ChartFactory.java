/*
 * Builds each chart and wraps it in a GraphicalView, which draws it at the view's full size and,
 * when the renderer enables clicks, turns touches into column selections.
 */
package com.welvera.android.domovea.tablet.utils.achartengine;

import android.content.Context;

import com.welvera.android.domovea.tablet.utils.achartengine.chart.BarChart;
import com.welvera.android.domovea.tablet.utils.achartengine.chart.CombinedXYChart;
import com.welvera.android.domovea.tablet.utils.achartengine.chart.DomoveaLineChart;
import com.welvera.android.domovea.tablet.utils.achartengine.chart.DomoveaRangeBarChart;
import com.welvera.android.domovea.tablet.utils.achartengine.model.XYMultipleSeriesDataset;
import com.welvera.android.domovea.tablet.utils.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Builds the chart views. Series i of the dataset is drawn with series renderer i.
 */
public final class ChartFactory {

	private ChartFactory() {}

	public static GraphicalView getDomoveaLineChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer) {
		return new GraphicalView(context, new DomoveaLineChart(dataset, renderer));
	}

	public static GraphicalView getDomoveaRangeBarChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer, BarChart.Type type) {
		// Series i is bar i of getSeriesCount() in every column, so three series each take a third
		// of the bars' width.
		return new GraphicalView(context, new DomoveaRangeBarChart(dataset, renderer, type));
	}

	/**
	 * @param types the chart type of each series ("DomoveaRangeBar" or "DomoveaLine"), by index
	 */
	public static GraphicalView getDomoveaCombinedXYChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer, String[] types) {
		// An unknown type throws IllegalArgumentException before the view exists; types needs an
		// entry for each series, being read by series index at drawing.
		return new GraphicalView(context, new CombinedXYChart(dataset, renderer, types));
	}
}
