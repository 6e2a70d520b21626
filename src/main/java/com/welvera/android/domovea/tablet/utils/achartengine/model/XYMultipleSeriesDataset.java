package com.welvera.android.domovea.tablet.utils.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The series of a chart, in the order they were added; series i is drawn with series renderer i.
 */
public class XYMultipleSeriesDataset {

	private final List<XYSeries> series = new ArrayList<XYSeries>();

	public synchronized void addSeries(XYSeries xySeries) {
		series.add(xySeries);
	}

	public synchronized void addAllSeries(List<XYSeries> allSeries) {
		series.addAll(allSeries);
	}

	public synchronized void removeSeries(int index) {
		series.remove(index);
	}

	public synchronized XYSeries getSeriesAt(int index) {
		return series.get(index);
	}

	public synchronized int getSeriesCount() {
		return series.size();
	}

	public synchronized XYSeries[] getSeries() {
		return series.toArray(new XYSeries[series.size()]);
	}
}
