package com.welvera.android.domovea.tablet.utils.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.welvera.android.domovea.tablet.utils.achartengine.model.SeriesSelection;
import com.welvera.android.domovea.tablet.utils.achartengine.model.XYMultipleSeriesDataset;
import com.welvera.android.domovea.tablet.utils.achartengine.model.XYSeries;
import com.welvera.android.domovea.tablet.utils.achartengine.renderer.XYMultipleSeriesRenderer;

import java.util.Map;
import java.util.TreeSet;

/**
 * A chart of columns at integer x values: margins, axes, text labels, column backgrounds,
 * reference lines, and the series that subclasses paint. Also finds the column under a touch.
 */
public abstract class XYChart {

	protected final XYMultipleSeriesDataset dataset;
	protected final XYMultipleSeriesRenderer renderer;

	/**
	 * Plot area and ranges (the renderer's axis ranges) of the last drawing, for the value to pixel
	 * transforms.
	 */
	private final RectF plot = new RectF();
	private double xMin;
	private double xMax;
	private double yMin;
	private double yMax;

	protected XYChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		this.dataset = dataset;
		this.renderer = renderer;
	}

	public XYMultipleSeriesRenderer getRenderer() {
		return renderer;
	}

	/**
	 * Draws the chart in the given area of the canvas.
	 */
	public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
		int[] margins = renderer.getMargins();
		float textSize = renderer.getLabelsTextSize();
		// The X labels stand under the plot, inside the bottom margin's area.
		float xLabelsHeight = renderer.getXTextLabels().isEmpty() ? 0 : textSize * 1.5f;
		plot.set(x + margins[1], y + margins[0], x + width - margins[3], y + height - margins[2] - xLabelsHeight);
		if (plot.right <= plot.left || plot.bottom <= plot.top) {
			return;
		}
		computeRanges();

		// Margins
		paint.setStyle(Paint.Style.FILL);
		if (Color.alpha(renderer.getMarginsColor()) != 0) {
			paint.setColor(renderer.getMarginsColor());
			canvas.drawRect(x, y, x + width, plot.top, paint);
			canvas.drawRect(x, plot.bottom, x + width, y + height, paint);
			canvas.drawRect(x, plot.top, plot.left, plot.bottom, paint);
			canvas.drawRect(plot.right, plot.top, x + width, plot.bottom, paint);
		}

		canvas.save();
		canvas.clipRect(plot);

		// Column backgrounds
		for (Map.Entry<Integer, Integer> entry : renderer.getXBackgroundColors().entrySet()) {
			paint.setColor(entry.getValue());
			canvas.drawRect(toScreenX(entry.getKey() - 0.5), plot.top, toScreenX(entry.getKey() + 0.5), plot.bottom, paint);
		}

		// Lines drawn like the axis, under the series
		paint.setColor(renderer.getAxesColor());
		paint.setStrokeWidth(0);
		if (renderer.isForceYZeroLine()) {
			drawHorizontalLine(canvas, paint, 0);
		}
		if (renderer.getLineLikeAxisValue() != null) {
			drawHorizontalLine(canvas, paint, renderer.getLineLikeAxisValue());
		}

		for (int seriesIndex : getSeriesDrawingOrder()) {
			XYSeries series = dataset.getSeriesAt(seriesIndex);
			if (series.getItemCount() > 0) {
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(0);
				drawSeries(canvas, paint, seriesIndex);
			}
		}
		canvas.restore();

		// Axes
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(0);
		paint.setColor(renderer.getAxesColor());
		canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
		canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);

		// X labels and ticks
		paint.setTextSize(textSize);
		float tickLength = textSize / 4;
		int modulo = Math.max(1, renderer.getXLegendModuloFilter());
		for (Map.Entry<Double, String> label : renderer.getXTextLabels().entrySet()) {
			double labelX = label.getKey();
			if (labelX < xMin || labelX > xMax) {
				continue;
			}
			paint.setColor(renderer.getAxesColor());
			if (renderer.isXLabelsBetweenMarks()) {
				drawTick(canvas, paint, labelX - 0.5, tickLength);
				drawTick(canvas, paint, labelX + 0.5, tickLength);
			} else {
				drawTick(canvas, paint, labelX, tickLength);
			}
			if (Math.round(labelX) % modulo == 0 && label.getValue() != null) {
				paint.setColor(renderer.getXLabelsColor());
				paint.setTextAlign(renderer.getXLabelsAlign());
				canvas.drawText(label.getValue(), toScreenX(labelX), plot.bottom + textSize * 1.25f, paint);
			}
		}

		// Y labels, left of the axis
		paint.setColor(renderer.getYLabelsColor(0));
		paint.setTextAlign(renderer.getYLabelsAlign());
		float yLabelsX = plot.left - renderer.getYLabelsPadding();
		for (Map.Entry<Double, String> label : renderer.getYTextLabels().entrySet()) {
			double labelY = label.getKey();
			if (labelY >= yMin && labelY <= yMax && label.getValue() != null) {
				canvas.drawText(label.getValue(), yLabelsX, toScreenY(labelY) - renderer.getYLabelsVerticalPadding(), paint);
			}
		}
	}

	/**
	 * Paints one series, with series renderer seriesIndex. The canvas is clipped to the plot area.
	 */
	protected abstract void drawSeries(Canvas canvas, Paint paint, int seriesIndex);

	/**
	 * @return the indexes of the series in the order they are painted
	 */
	protected int[] getSeriesDrawingOrder() {
		int[] order = new int[dataset.getSeriesCount()];
		for (int i = 0; i < order.length; i++) {
			order[i] = i;
		}
		return order;
	}

	public float toScreenX(double value) {
		return (float) (plot.left + (value - xMin) * plot.width() / (xMax - xMin));
	}

	public float toScreenY(double value) {
		return (float) (plot.bottom - (value - yMin) * plot.height() / (yMax - yMin));
	}

	/**
	 * @return the column (the integer x of a point of any series) nearest to a screen abscissa,
	 *         within the selectable buffer or the column's half width; null when there is none or
	 *         the chart was not drawn yet
	 */
	public SeriesSelection getSeriesAndPointForScreenCoordinate(float screenX) {
		if (plot.width() <= 0) {
			return null;
		}
		float columnHalfWidth = Math.abs(toScreenX(1) - toScreenX(0)) / 2;
		float maxDistance = Math.max(renderer.getSelectableBuffer(), columnHalfWidth);
		Long nearest = null;
		float nearestDistance = Float.MAX_VALUE;
		for (long column : getColumns()) {
			float distance = Math.abs(toScreenX(column) - screenX);
			if (distance <= maxDistance && distance < nearestDistance) {
				nearest = column;
				nearestDistance = distance;
			}
		}
		return nearest == null ? null : new SeriesSelection(nearest);
	}

	/**
	 * @param forward true for the next column, false for the previous one
	 * @return the nearest column after (before) the selected one that has a point in any series, or
	 *         null
	 */
	public SeriesSelection getNextSeriesAndPoint(SeriesSelection selection, boolean forward) {
		long current = Math.round(selection.getXValue());
		TreeSet<Long> columns = getColumns();
		Long column = forward ? columns.higher(current) : columns.lower(current);
		return column == null ? null : new SeriesSelection(column);
	}

	/**
	 * @return the integer x values having a point in any series, inside the X range
	 */
	private TreeSet<Long> getColumns() {
		TreeSet<Long> columns = new TreeSet<Long>();
		for (XYSeries series : dataset.getSeries()) {
			for (int i = 0; i < series.getItemCount(); i++) {
				double pointX = series.getX(i);
				if (pointX >= xMin && pointX <= xMax) {
					columns.add(Math.round(pointX));
				}
			}
		}
		return columns;
	}

	private void computeRanges() {
		xMin = renderer.getXAxisMin();
		xMax = renderer.getXAxisMax();
		yMin = renderer.getYAxisMin();
		yMax = renderer.getYAxisMax();
		// An empty range would divide by zero in the transforms.
		if (xMax <= xMin) {
			xMax = xMin + 1;
		}
		if (yMax <= yMin) {
			yMax = yMin + 1;
		}
	}

	private void drawHorizontalLine(Canvas canvas, Paint paint, double value) {
		if (value >= yMin && value <= yMax) {
			float lineY = toScreenY(value);
			canvas.drawLine(plot.left, lineY, plot.right, lineY, paint);
		}
	}

	private void drawTick(Canvas canvas, Paint paint, double value, float length) {
		if (value >= xMin && value <= xMax) {
			float tickX = toScreenX(value);
			canvas.drawLine(tickX, plot.bottom, tickX, plot.bottom + length, paint);
		}
	}
}
