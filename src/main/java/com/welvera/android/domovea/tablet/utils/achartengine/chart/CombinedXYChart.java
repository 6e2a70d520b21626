package com.welvera.android.domovea.tablet.utils.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.welvera.android.domovea.tablet.utils.achartengine.model.XYMultipleSeriesDataset;
import com.welvera.android.domovea.tablet.utils.achartengine.renderer.XYMultipleSeriesRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart whose series are each drawn as their own type ({@link DomoveaRangeBarChart#TYPE} or
 * {@link DomoveaLineChart#TYPE}); the bars first, the lines over them.
 */
public class CombinedXYChart extends XYChart {

	private final String[] types;

	/**
	 * @param types the type of each series, by index
	 */
	public CombinedXYChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, String[] types) {
		super(dataset, renderer);
		for (String type : types) {
			if (!DomoveaRangeBarChart.TYPE.equals(type) && !DomoveaLineChart.TYPE.equals(type)) {
				throw new IllegalArgumentException("Unknown chart type : " + type);
			}
		}
		this.types = types;
	}

	@Override
	protected int[] getSeriesDrawingOrder() {
		List<Integer> bars = new ArrayList<Integer>();
		List<Integer> lines = new ArrayList<Integer>();
		for (int i = 0; i < dataset.getSeriesCount(); i++) {
			(isBar(i) ? bars : lines).add(i);
		}
		bars.addAll(lines);
		int[] order = new int[bars.size()];
		for (int i = 0; i < order.length; i++) {
			order[i] = bars.get(i);
		}
		return order;
	}

	@Override
	protected void drawSeries(Canvas canvas, Paint paint, int seriesIndex) {
		if (isBar(seriesIndex)) {
			// The bar series share the columns, in the order of the series.
			int barIndex = 0;
			int barCount = 0;
			for (int i = 0; i < dataset.getSeriesCount(); i++) {
				if (isBar(i)) {
					if (i < seriesIndex) {
						barIndex++;
					}
					barCount++;
				}
			}
			DomoveaRangeBarChart.drawRangeBars(this, canvas, paint, dataset.getSeriesAt(seriesIndex),
					renderer.getSeriesRendererAt(seriesIndex), barIndex, barCount);
		} else {
			DomoveaLineChart.drawLine(this, canvas, paint, dataset.getSeriesAt(seriesIndex), renderer.getSeriesRendererAt(seriesIndex));
		}
	}

	private boolean isBar(int seriesIndex) {
		return DomoveaRangeBarChart.TYPE.equals(types[seriesIndex]);
	}
}
