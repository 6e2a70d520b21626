package com.welvera.android.domovea.tablet.utils.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.welvera.android.domovea.tablet.ui.common.measure.scale.Scale;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Look of a chart: axis ranges, text labels, colours, margins, and one {@link XYSeriesRenderer}
 * per series (renderer i draws series i). Sizes are in pixels.
 * <p>
 * The charts draw text labels only, and no legend, grid, title, pan or zoom: the settings of those
 * are kept as the callers give them.
 */
public class XYMultipleSeriesRenderer {

	private final List<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();

	// Ranges, set by the callers
	private double xAxisMin = Double.NaN;
	private double xAxisMax = Double.NaN;
	private double yAxisMin = Double.NaN;
	private double yAxisMax = Double.NaN;

	// Number of automatic numeric labels; the charts draw the text labels only.
	private int xLabels = 5;
	private int yLabels = 5;

	private final SortedMap<Double, String> xTextLabels = new TreeMap<Double, String>();
	private final SortedMap<Double, String> yTextLabels = new TreeMap<Double, String>();

	private int xLabelsColor = Color.LTGRAY;
	private final Map<Integer, Integer> yLabelsColors = new HashMap<Integer, Integer>();
	private int labelsColor = Color.LTGRAY;
	private float labelsTextSize = 10;
	private Align xLabelsAlign = Align.CENTER;
	private Align yLabelsAlign = Align.CENTER;
	private float yLabelsPadding = 0;
	private float yLabelsVerticalPadding = 0;

	private int axesColor = Color.LTGRAY;
	private int gridColor = Color.argb(75, 200, 200, 200);
	private int marginsColor = Color.TRANSPARENT;
	private float axisTitleTextSize = 12;
	private float chartTitleTextSize = 15;
	private float legendTextSize = 12;

	/**
	 * {top, left, bottom, right}
	 */
	private int[] margins = new int[] { 20, 30, 10, 20 };

	private boolean panXEnabled = true;
	private boolean panYEnabled = true;
	private boolean zoomXEnabled = true;
	private boolean zoomYEnabled = true;
	private boolean showLegend = true;
	private boolean showGridX = false;
	private boolean showGridY = false;
	private boolean showCustomTextGridY = false;
	private boolean clickEnabled = false;
	private int selectableBuffer = 15;

	/**
	 * Space between the bar groups of two columns, as a part of the bars' width.
	 */
	private double barSpacing = 0;

	/**
	 * true: the X labels stand in the middle of their columns and the ticks mark the columns'
	 * edges (x - 0.5 and x + 0.5).
	 */
	private boolean xLabelsBetweenMarks = false;

	/**
	 * Only the X labels whose x is a multiple of this are drawn.
	 */
	private int xLegendModuloFilter = 1;

	/**
	 * A Y value drawn as a horizontal line like the axis (0 °C), or null.
	 */
	private Double lineLikeAxisValue = null;

	/**
	 * true: the line y = 0 is always drawn.
	 */
	private boolean forceYZeroLine = false;

	/**
	 * Background colours of some columns, by x.
	 */
	private final Map<Integer, Integer> xBackgroundColors = new TreeMap<Integer, Integer>();

	private int yTitleAngle = -90;
	private int yTitleAfterLabel = 0;

	// Series renderers

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		seriesRenderers.add(renderer);
	}

	public void removeSeriesRenderer(XYSeriesRenderer renderer) {
		seriesRenderers.remove(renderer);
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return seriesRenderers.get(index);
	}

	// Ranges

	public double getXAxisMin() {
		return xAxisMin;
	}

	public void setXAxisMin(double min) {
		this.xAxisMin = min;
	}

	public double getXAxisMax() {
		return xAxisMax;
	}

	public void setXAxisMax(double max) {
		this.xAxisMax = max;
	}

	public double getYAxisMin() {
		return yAxisMin;
	}

	public void setYAxisMin(double min) {
		this.yAxisMin = min;
	}

	public double getYAxisMax() {
		return yAxisMax;
	}

	public void setYAxisMax(double max) {
		this.yAxisMax = max;
	}

	// Labels

	public void setXLabels(int xLabels) {
		this.xLabels = xLabels;
	}

	public void setYLabels(int yLabels) {
		this.yLabels = yLabels;
	}

	public void addXTextLabel(double x, String text) {
		xTextLabels.put(x, text);
	}

	public SortedMap<Double, String> getXTextLabels() {
		return xTextLabels;
	}

	public void addYTextLabel(double y, String text) {
		yTextLabels.put(y, text);
	}

	public SortedMap<Double, String> getYTextLabels() {
		return yTextLabels;
	}

	public int getXLabelsColor() {
		return xLabelsColor;
	}

	public void setXLabelsColor(int color) {
		this.xLabelsColor = color;
	}

	/**
	 * @return the colour of the labels of a Y scale
	 */
	public int getYLabelsColor(int scale) {
		Integer color = yLabelsColors.get(scale);
		return color != null ? color : labelsColor;
	}

	public void setYLabelsColor(int scale, int color) {
		yLabelsColors.put(scale, color);
	}

	public void setLabelsColor(int color) {
		this.labelsColor = color;
	}

	public float getLabelsTextSize() {
		return labelsTextSize;
	}

	public void setLabelsTextSize(float textSize) {
		this.labelsTextSize = textSize;
	}

	public Align getXLabelsAlign() {
		return xLabelsAlign;
	}

	public void setXLabelsAlign(Align align) {
		this.xLabelsAlign = align;
	}

	public Align getYLabelsAlign() {
		return yLabelsAlign;
	}

	public void setYLabelsAlign(Align align) {
		this.yLabelsAlign = align;
	}

	/**
	 * @return the space between the Y labels and the Y axis
	 */
	public float getYLabelsPadding() {
		return yLabelsPadding;
	}

	public void setYLabelsPadding(float padding) {
		this.yLabelsPadding = padding;
	}

	/**
	 * @return how far above its value a Y label's baseline stands; a negative padding lowers it
	 */
	public float getYLabelsVerticalPadding() {
		return yLabelsVerticalPadding;
	}

	public void setYLabelsVerticalPadding(float padding) {
		this.yLabelsVerticalPadding = padding;
	}

	// Colours and sizes

	public int getAxesColor() {
		return axesColor;
	}

	public void setAxesColor(int color) {
		this.axesColor = color;
	}

	public void setGridColor(int color) {
		this.gridColor = color;
	}

	/**
	 * @return the colour painted around the plot area
	 */
	public int getMarginsColor() {
		return marginsColor;
	}

	public void setMarginsColor(int color) {
		this.marginsColor = color;
	}

	public void setAxisTitleTextSize(float textSize) {
		this.axisTitleTextSize = textSize;
	}

	public void setChartTitleTextSize(float textSize) {
		this.chartTitleTextSize = textSize;
	}

	public void setLegendTextSize(float textSize) {
		this.legendTextSize = textSize;
	}

	/**
	 * @return the margins {top, left, bottom, right} (the array itself)
	 */
	public int[] getMargins() {
		return margins;
	}

	public void setMargins(int[] margins) {
		this.margins = margins;
	}

	// Flags

	public void setPanEnabled(boolean enabledX, boolean enabledY) {
		this.panXEnabled = enabledX;
		this.panYEnabled = enabledY;
	}

	public void setZoomEnabled(boolean enabledX, boolean enabledY) {
		this.zoomXEnabled = enabledX;
		this.zoomYEnabled = enabledY;
	}

	public void setShowLegend(boolean showLegend) {
		this.showLegend = showLegend;
	}

	public void setShowGrid(boolean showGrid) {
		this.showGridX = showGrid;
		this.showGridY = showGrid;
	}

	public void setShowGridX(boolean showGrid) {
		this.showGridX = showGrid;
	}

	public void setShowGridY(boolean showGrid) {
		this.showGridY = showGrid;
	}

	public void setShowCustomTextGridY(boolean showGrid) {
		this.showCustomTextGridY = showGrid;
	}

	/**
	 * @return true when touching the chart selects a column
	 */
	public boolean isClickEnabled() {
		return clickEnabled;
	}

	public void setClickEnabled(boolean enabled) {
		this.clickEnabled = enabled;
	}

	/**
	 * @return the distance in pixels around a column within which a touch selects it
	 */
	public int getSelectableBuffer() {
		return selectableBuffer;
	}

	public void setSelectableBuffer(int buffer) {
		this.selectableBuffer = buffer;
	}

	public double getBarSpacing() {
		return barSpacing;
	}

	public void setBarSpacing(double spacing) {
		this.barSpacing = spacing;
	}

	public boolean isXLabelsBetweenMarks() {
		return xLabelsBetweenMarks;
	}

	public void setXLabelsBetweenMarks(boolean betweenMarks) {
		this.xLabelsBetweenMarks = betweenMarks;
	}

	public int getXLegendModuloFilter() {
		return xLegendModuloFilter;
	}

	public void setXLegendModuloFilter(int modulo) {
		this.xLegendModuloFilter = modulo;
	}

	public Double getLineLikeAxisValue() {
		return lineLikeAxisValue;
	}

	public void setLineLikeAxisValue(Double value) {
		this.lineLikeAxisValue = value;
	}

	public boolean isForceYZeroLine() {
		return forceYZeroLine;
	}

	public void setForceYZeroLine(boolean force) {
		this.forceYZeroLine = force;
	}

	/**
	 * Paints the background of column x.
	 */
	public void addXBackgroundColor(int x, int color) {
		xBackgroundColors.put(x, color);
	}

	public Map<Integer, Integer> getXBackgroundColors() {
		return xBackgroundColors;
	}

	public void setYTitleAngle(int angle) {
		this.yTitleAngle = angle;
	}

	public void setYTitleAfterLabel(int afterLabel) {
		this.yTitleAfterLabel = afterLabel;
	}

	/**
	 * @return the room that the labels of the scale take left of the Y axis: the width of the
	 *         widest label at the labels' text size, plus the labels' padding
	 */
	public float evaluateLongestYLabelTextSizePx(Scale scale) {
		Paint paint = new Paint();
		paint.setTextSize(labelsTextSize);
		float longest = 0;
		for (String label : scale.getYLabelMap().values()) {
			if (label != null) {
				longest = Math.max(longest, paint.measureText(label));
			}
		}
		return longest + yLabelsPadding;
	}

	/**
	 * @return the width of the Y axis title; the charts draw no title, so 0
	 */
	public float evaluateYTitleTextSizePx() {
		return 0;
	}
}
