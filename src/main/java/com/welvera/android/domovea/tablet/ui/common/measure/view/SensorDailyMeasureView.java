/*
 * Shows one device's measures for the current day as a 24-slot hourly chart, with the unit label
 * and a min | max legend above it. initChartInfos must run first, because it stores the device,
 * unit and task cleaner and creates the retryable load task, and setDataEngine must run before any
 * load. Each refresh binds and runs that task. In the background it asks the DataEngine for
 * today's per-hour ChartDetail map and turns it into a range-bar series, or a line series for
 * temperature. The map is stored in a field so that the Y-scale code and the legend can read it
 * later. Back on completion, a renderer is built with hour labels and a Y scale from the stored
 * map, and the new chart view replaces the old one.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryUtils;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureZoomMode;
import com.welvera.android.domovea.tablet.ui.common.measure.Period;
import com.welvera.android.domovea.tablet.ui.common.measure.scale.Scale;
import com.welvera.android.domovea.tablet.ui.common.measure.scale.ScaleUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.AsyncTaskCleaner;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.SelfBindedAsyncTask;
import com.welvera.android.domovea.tablet.ui.tablet.measures.data.DataEngine;
import com.welvera.android.domovea.tablet.ui.tablet.measures.data.dto.ChartDetail;
import com.welvera.android.domovea.tablet.utils.UnitEnum;
import com.welvera.android.domovea.tablet.utils.achartengine.ChartFactory;
import com.welvera.android.domovea.tablet.utils.achartengine.GraphicalView;
import com.welvera.android.domovea.tablet.utils.achartengine.chart.BarChart;
import com.welvera.android.domovea.tablet.utils.achartengine.chart.PointStyle;
import com.welvera.android.domovea.tablet.utils.achartengine.model.XYMultipleSeriesDataset;
import com.welvera.android.domovea.tablet.utils.achartengine.model.XYSeries;
import com.welvera.android.domovea.tablet.utils.achartengine.renderer.XYMultipleSeriesRenderer;
import com.welvera.android.domovea.tablet.utils.achartengine.renderer.XYSeriesRenderer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SensorDailyMeasureView extends FrameLayout {
    protected static final String TAG = SensorDailyMeasureView.class.getSimpleName();
    protected static final String MAIN_SERIES = "Main";
    protected static final String COMPARAISON_PERIOD_SERIES = "ComparaisonPeriod";
    /**
     * Y scale from the last full computation in prepareYLabelsFromSeries; it is reused as-is when
     * bypassYLabelsReset is set.
     */
    private Scale scale;

    /**
     * When true, the next prepareYLabelsFromSeries call keeps the previous scale instead of
     * recomputing it, then clears this flag, so the skip lasts one call only.
     */
    protected boolean bypassYLabelsReset = false;

    protected Device mainDevice;
    protected MeasureHistoryType measureHistoryType;
    /**
     * Per-slot details written by addDataset through setDetailMap; its keys are used directly as X
     * positions, and the Y scale and the legend read it.
     */
    protected SparseArray<ChartDetail> mainDeviceDetails = new SparseArray<ChartDetail>();
    protected SparseArray<ChartDetail> referenceDeviceDetails = new SparseArray<ChartDetail>();
    protected UnitEnum unit;
    /**
     * Read from the MeasureView styleable attribute in initView, false when absent.
     */
    protected boolean isXLegendModuloEnabled;

    protected TextView measureUnitTextView;
    protected MeasureChartButton mainChartButton;
    protected FrameLayout chartFrameLayout;
    protected GraphicalView chartView;
    protected DataEngine dataEngine;
    protected ServerTimeService serverTimeService;

    /**
     * Created once in initChartInfos and re-bound to the cleaner on every redraw.
     */
    private RetryableLoadChartAsyncTask loadChartAsyncTask;
    private AsyncTaskCleaner asyncTaskCleaner;


    public SensorDailyMeasureView(Context context) {
        super(context);
        initView(null);
    }

    public SensorDailyMeasureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public SensorDailyMeasureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    /**
     * Reads the styleable flag and recycles the TypedArray before inflating, so the array is not
     * kept. The layout is inflated into this view, so the children looked up next belong to it.
     */
    protected void initView(AttributeSet attributeSet) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.MeasureView);
        isXLegendModuloEnabled = typedArray.getBoolean(R.styleable.MeasureView_x_legend_modulo_enabled, false);
        typedArray.recycle();

        LayoutInflater.from(getContext()).inflate(R.layout.common_measure_sensor_dailymeasureview, this);

        chartFrameLayout = (FrameLayout) findViewById(R.id.chartFrameLayout);
        measureUnitTextView = (TextView) findViewById(R.id.measures_unit);
        mainChartButton = (MeasureChartButton) findViewById(R.id.main_series);
        this.mainChartButton.setActivated(true);

    }

    /**
     * Must be called before refresh, since redraw uses asyncTaskCleaner and loadChartAsyncTask
     * created here. A null device fails the instanceof test and throws, but mainDevice and
     * asyncTaskCleaner have already been assigned by then.
     */
    public void initChartInfos(Device device, MeasureHistoryType measureHistoryType, AsyncTaskCleaner asyncTaskCleaner, ServerTimeService serverTimeService) {
        this.mainDevice = device;
        this.asyncTaskCleaner = asyncTaskCleaner;
        if (!(device instanceof Device)) {
            throw new IllegalStateException("MeasureView main device must be a Device object");
        }
        this.measureHistoryType = measureHistoryType;
        // The unit drives value conversion in ScaleUtils, the scale, the legend text and the unit
        // TextView.
        this.unit = MeasureHistoryUtils.getUnitEnum(device, measureHistoryType);
        this.serverTimeService = serverTimeService;

        loadChartAsyncTask = new RetryableLoadChartAsyncTask();
        asyncTaskCleaner.bind(loadChartAsyncTask);
    }

    /**
     * Needed before a load runs, because addDataset calls dataEngine from the load task.
     */
    public void setDataEngine(DataEngine dataEngine) {
        this.dataEngine = dataEngine;

    }

    public void refresh() {
        redraw();
    }

    /**
     * Binds the same retryable wrapper again before each run; its instanciateTask supplies a fresh
     * LoadChartAsyncTask for the work.
     */
    protected void redraw() {
        asyncTaskCleaner.bind(loadChartAsyncTask);
        loadChartAsyncTask.execute();
    }

    protected XYMultipleSeriesDataset getCurrentDataset(HistoryService historyService) {
        // The period comes from the device clock with the today zoom mode, so the data always
        // covers the current local day.
        Period period = new Period(Calendar.getInstance(), MeasureZoomMode.MEASURE_ZOOM_MODE_TODAY);
        XYMultipleSeriesDataset result = new XYMultipleSeriesDataset();

        // Only the main series is built, always activated, so setDetailMap always gets MAIN_SERIES
        // here.
        addDataset(mainDevice, period, result, MAIN_SERIES, historyService, isHistogramMode(), true);

        return result;
    }

    /**
     * Temperature is drawn as a line chart; every other measure type is drawn as min/max range
     * bars.
     */
    protected boolean isHistogramMode() {
        return measureHistoryType != MeasureHistoryType.TEMPERATURE;
    }

    /**
     * Load data
     *
     * @param dataObject
     * @param period
     * @param result
     * @param seriesName
     * @param serieActivated
     */
    protected void addDataset(DataObject dataObject, Period period, XYMultipleSeriesDataset result, String seriesName, HistoryService historyService, boolean histogramMode, boolean serieActivated) {

        // The detail map is prepared and stored even when the series is not activated, so the
        // legend and scale still have data for it.
        SparseArray<ChartDetail> detailMap = dataEngine.prepareDayDetailMap(this.unit, dataObject, period);

        if (serieActivated) {
            if (histogramMode) {
                prepareHistoDataset(detailMap, result, seriesName);
            } else {
                prepareChartDataset(detailMap, result, seriesName);
            }
        }

        // Warning : write the value here otherwise the legend is not working.
        setDetailMap(seriesName, detailMap);
    }

    /**
     * Y labels are set first because they read the detail maps stored by addDataset. Then one
     * series renderer is added per dataset series, in the same order, so the renderer count always
     * matches the series count. Gap-split line segments share a title, so they all get the same
     * color and width.
     */
    private XYMultipleSeriesRenderer getCurrentRenderer(XYMultipleSeriesDataset result) {
        XYMultipleSeriesRenderer renderer = getDayRenderer();

        prepareYLabelsFromSeries(renderer, result.getSeries());

        // Add all Series / Renderer
        for (XYSeries series : result.getSeries()) {
            String seriesName = series.getTitle();

            addSerieRenderer(renderer, getColorResourceFromSeriesName(seriesName), getLineWidthPxFromSeriesName(seriesName), getPointSizePxFromSeriesName(seriesName));
        }

        return renderer;

    }

    protected XYMultipleSeriesRenderer getDayRenderer() {
        XYMultipleSeriesRenderer renderer = getStandardRenderer();


        // X runs from -0.5 to 23.5 so that the 24 slots sit centered on the integers 0 to 23 with
        // half a slot of room at each edge.
        renderer.setXAxisMin(-0.5);
        renderer.setXAxisMax(23.5);
        // Zero automatic X labels, so only the text labels added below are drawn.
        renderer.setXLabels(0);


        if (isXLegendModuloEnabled) {
            renderer.setXLegendModuloFilter(2);
        }



        // Add general values
        if (DateFormat.is24HourFormat(this.getContext())) {
            for (int i = 0; i < 24; ++i) {
                // Add hours.
                renderer.addXTextLabel(i, String.valueOf(i));
            }
        } else {
            // In 12-hour mode, slots 0 and 12 both read 12, and slot h from 13 to 23 reads h - 12;
            // for example, slot 15 shows "3". No AM/PM marker is added.
            renderer.addXTextLabel(0, "12");

            renderer.addXTextLabel(1, "1");
            renderer.addXTextLabel(2, "2");
            renderer.addXTextLabel(3, "3");
            renderer.addXTextLabel(4, "4");
            renderer.addXTextLabel(5, "5");
            renderer.addXTextLabel(6, "6");
            renderer.addXTextLabel(7, "7");
            renderer.addXTextLabel(8, "8");
            renderer.addXTextLabel(9, "9");
            renderer.addXTextLabel(10, "10");
            renderer.addXTextLabel(11, "11");
            renderer.addXTextLabel(12, "12");
            renderer.addXTextLabel(13, "1");
            renderer.addXTextLabel(14, "2");
            renderer.addXTextLabel(15, "3");
            renderer.addXTextLabel(16, "4");
            renderer.addXTextLabel(17, "5");
            renderer.addXTextLabel(18, "6");
            renderer.addXTextLabel(19, "7");
            renderer.addXTextLabel(20, "8");
            renderer.addXTextLabel(21, "9");
            renderer.addXTextLabel(22, "10");
            renderer.addXTextLabel(23, "11");
        }

        renderer.setBarSpacing(0.4);


        return renderer;
    }

    /**
     * Return the default renderer for chart or bar chart
     *
     * @return XYMultipleSeriesRenderer : renderer for the main series
     */
    protected XYMultipleSeriesRenderer getStandardRenderer() {
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();

        renderer.setPanEnabled(false, false);
        renderer.setZoomEnabled(false, false);
        renderer.setShowLegend(false);
        renderer.setXLabelsBetweenMarks(true);
        renderer.setShowCustomTextGridY(false);

        renderer.setShowGrid(false);
        renderer.setShowGridX(false);
        renderer.setShowGridY(false);

        renderer.setClickEnabled(true);
        renderer.setSelectableBuffer(50);

        renderer.setForceYZeroLine(true);

        if (this.unit != null) {
            measureUnitTextView.setText(this.unit.unit);
        }

        renderer.setYTitleAngle(0);
        renderer.setYTitleAfterLabel(0);

        renderer.setGridColor(Color.GRAY);
        renderer.setAxesColor(Color.WHITE);
        renderer.setXLabelsColor(Color.WHITE);
        renderer.setYLabelsColor(0, Color.WHITE);
        renderer.setLabelsColor(Color.WHITE);

        renderer.setMarginsColor(getResources().getColor(R.color.mediumGreyBackground2));

        float labelFontSizePx = dpToPixel(16);

        renderer.setAxisTitleTextSize(dpToPixel(18));
        renderer.setChartTitleTextSize(dpToPixel(40));
        renderer.setLabelsTextSize(labelFontSizePx);
        renderer.setLegendTextSize(dpToPixel(45));

        renderer.setYLabelsAlign(Align.RIGHT);
        renderer.setXLabelsAlign(Align.CENTER);

        // Margins are top, left, bottom, right. The left value from the dimension is a default
        // that prepareYLabelsFromSeries later replaces with a width measured from the labels.
        renderer.setMargins(new int[]{(int) dpToPixel(16), getResources().getDimensionPixelSize(R.dimen.energy_detail_ylabels_width), (int) dpToPixel(16),
                (int) dpToPixel(16)});

        renderer.setYLabelsPadding(dpToPixel(8));

        Paint paint = new Paint();
        paint.setTextSize(labelFontSizePx);
        float ascent = paint.getFontMetrics().ascent;
        // Font ascent is negative (above the baseline), so this lowers the vertical padding by
        // half the label ascent. For example, an ascent of -30px subtracts 15px.
        renderer.setYLabelsVerticalPadding(renderer.getYLabelsVerticalPadding() + (ascent) / 2);

        return renderer;
    }

    /**
     * Converts density-independent pixels with the display metrics; at a density of 2.0, 16dp
     * gives 32px.
     */
    protected float dpToPixel(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Uses the map that addDataset stored, so it only shows current values after a load has
     * completed.
     */
    protected void renderLegend() {
        SparseArray<ChartDetail> mainMap = getDetailMap(MAIN_SERIES);

        mainChartButton.setLineValues(formatLegend(mainMap));

    }

    /**
     * Produces "min | max" from the extremes of all slots, with each value formatted in the view's
     * unit.
     */
    protected String formatLegend(SparseArray<ChartDetail> mainMap) {
        return UnitUtils.formatUnit(getMin(mainMap), unit) + " | " + UnitUtils.formatUnit(getMax(mainMap), unit);
    }

    /**
     * Same extremes as formatLegend, but returned as two separate strings, each prefixed by its
     * localized min or max label.
     */
    protected String[] formatLegendWithReturn(SparseArray<ChartDetail> mainMap) {
        String minValue = getResources().getString(R.string.measure_graph_legend_min) + " " + UnitUtils.formatUnit(getMin(mainMap), unit);
        String maxValue = getResources().getString(R.string.measure_graph_legend_max) + " " + UnitUtils.formatUnit(getMax(mainMap), unit);

        return new String[]{minValue, maxValue};
    }

    /**
     * colorResource is a resource id that is resolved through the context, not a color value.
     */
    protected void addSerieRenderer(XYMultipleSeriesRenderer renderer, int colorResource, float lineWidth, float pointSize) {
        XYSeriesRenderer seriesRenderer = new XYSeriesRenderer();
        seriesRenderer.setPointStyle(PointStyle.CIRCLE);
        seriesRenderer.setLineWidth(lineWidth);
        seriesRenderer.setFillPoints(true);
        seriesRenderer.setColor(getContext().getResources().getColor(colorResource));
        seriesRenderer.setPointSize(pointSize);

        renderer.addSeriesRenderer(seriesRenderer);
    }

    /**
     * MAIN_SERIES maps to plot1color; any other name, including the comparison series, maps to
     * plotDefaultcolor.
     */
    private static int getColorResourceFromSeriesName(String seriesName) {
        int resource;
        if (MAIN_SERIES.equals(seriesName)) {
            resource = R.color.plot1color;
        } else {
            resource = R.color.plotDefaultcolor;
        }
        return resource;
    }

    /**
     * Both branches give 0, so every series gets a point size of 0; the value is returned without
     * dp conversion.
     */
    private float getPointSizePxFromSeriesName(String seriesName) {
        float sizeDp = 0;
        if (MAIN_SERIES.equals(seriesName)) {
            sizeDp = 0;
        } else {
            sizeDp = 0;
        }
        return sizeDp;
    }

    /**
     * Every series gets a width of 2dp converted to pixels, for example 4px at a density of 2.0.
     */
    private float getLineWidthPxFromSeriesName(String seriesName) {
        float whidthDp = 0;
        if (MAIN_SERIES.equals(seriesName)) {
            whidthDp = 2;
        } else {
            whidthDp = 2;
        }
        return dpToPixel(whidthDp);
    }


    // -----------------------------------------------------------------------------------------------------------
    // Histogram (Histo) version
    protected void prepareHistoDataset(SparseArray<ChartDetail> detailMap, XYMultipleSeriesDataset mDataset, String seriesName) {

        // The keys are collected and sorted so that points are added in ascending X order.
        ArrayList<Integer> keys = new ArrayList<Integer>();

        for (int i = 0; i < detailMap.size(); i++) {
            int nowkey = detailMap.keyAt(i);
            keys.add(nowkey);
        }

        Collections.sort(keys);

        XYSeries histoSeries = new XYSeries(seriesName, 0, true);

        for (int index : keys) {
            ChartDetail detail = detailMap.get(index);
            // Slots missing either min or max are skipped entirely. For each remaining slot, two
            // points are added: min at x = slot and max at x = slot + 0.000001. For example, slot
            // 5 with min 18.2 and max 21.0 gives (5, g(18.2)) and (5.000001, g(21.0)), where g is
            // ScaleUtils.getGraphValue for the unit.
            if (detail.min != null && detail.max != null) {
                histoSeries.add(index, ScaleUtils.getGraphValue(this.unit, detail.min).doubleValue());
                histoSeries.add(index + 0.000001, ScaleUtils.getGraphValue(this.unit, detail.max).doubleValue());
            }
        }

        mDataset.addSeries(histoSeries);
    }

    // Classical charts version
    protected void prepareChartDataset(SparseArray<ChartDetail> detailMap, XYMultipleSeriesDataset mDataset, String seriesName) {

        // Line version: a null value ends the current segment, so the drawn line breaks over gaps
        // instead of bridging them.
        ArrayList<Integer> keys = new ArrayList<Integer>();

        for (int i = 0; i < detailMap.size(); i++) {
            int nowkey = detailMap.keyAt(i);
            keys.add(nowkey);
        }

        Collections.sort(keys);

        List<XYSeries> serieList = new ArrayList<XYSeries>();

        XYSeries chartSeries = new XYSeries(seriesName);

        for (int index : keys) {
            ChartDetail detail = detailMap.get(index);
            if (detail.value != null) {
                chartSeries.add(index, ScaleUtils.getGraphValue(this.unit, detail.value).doubleValue());
            } else {
                // The item-count check stops leading or repeated nulls from producing extra empty
                // segments. For example, values at slots 0 and 1, a null at 2, and values at 3 and
                // 4 give the two segments [0,1] and [3,4].
                if (chartSeries.getItemCount() > 0) {
                    serieList.add(chartSeries);
                    chartSeries = new XYSeries(seriesName);
                }
            }

        }

        // With no gaps, the one series is added alone, and it is empty if every value was null.
        // Otherwise the last segment is appended, even when it is empty because the data ended on
        // a null.
        if (serieList.isEmpty()) {
            // Only one serie
            mDataset.addSeries(chartSeries);
        } else {
            serieList.add(chartSeries);
            mDataset.addAllSeries(serieList);
        }
    }

    /**
     * @param seriesName    main/comp
     * @param chartDetailMap
     */
    protected void setDetailMap(String seriesName, SparseArray<ChartDetail> chartDetailMap) {
        if (seriesName == MAIN_SERIES) {
            mainDeviceDetails = chartDetailMap;
        } else if (seriesName == COMPARAISON_PERIOD_SERIES) {
            referenceDeviceDetails = chartDetailMap;
        } else {
            throw new IllegalStateException("Unhandled seriesName : " + seriesName);
        }
    }

    /**
     * @param seriesName main/comp
     * @return the detail map of the series, or null for an unknown series
     */
    protected SparseArray<ChartDetail> getDetailMap(String seriesName) {
        SparseArray<ChartDetail> state = null;
        if (seriesName == MAIN_SERIES) {
            state = mainDeviceDetails;
        } else if (seriesName == COMPARAISON_PERIOD_SERIES) {
            state = referenceDeviceDetails;
        }
        return state;
    }

    /**
     * Unless bypassYLabelsReset is set, this scans every entry of the detail map behind each
     * non-empty series, not only the drawn points. It builds the scale from the lowest visibleMin
     * and the highest visibleMax. Gap-split segments share a title, so the same map is scanned
     * once per segment, which leaves the result unchanged.
     */
    protected void prepareYLabelsFromSeries(XYMultipleSeriesRenderer renderer, XYSeries[] series) {

        // Calculation y scale from raw value
        Double minSeries = null;
        Double maxSeries = null;
        Double albumMinSeries = null;
        Double albumMaxSeries = null;


        if (!bypassYLabelsReset) {

            for (XYSeries ser : series) {
                if (ser.getItemCount() > 0) {

                    SparseArray<ChartDetail> detailMap = getDetailMap(ser.getTitle());

                    for (int i = 0; i < detailMap.size(); i++) {

                        ChartDetail chartDetail = detailMap.valueAt(i);

                        Double min = chartDetail.getMin();
                        Double max = chartDetail.getMax();


                        if ((minSeries == null) || (min != null && minSeries > min)) {
                            minSeries = min;
                        }
                        if ((maxSeries == null) || (max != null && maxSeries < max)) {
                            maxSeries = max;
                        }


                        Double albumMin = chartDetail.visibleMin;
                        Double albumMax = chartDetail.visibleMax;


                        // The running value takes the first entry as-is, even if it is null, and
                        // afterwards only moves to a smaller non-null value. For example,
                        // visibleMin values of null, 12.0 and 10.5 give null, then 12.0, then
                        // 10.5.
                        if ((albumMinSeries == null) || (albumMin != null && albumMinSeries > albumMin)) {
                            albumMinSeries = albumMin;
                        }
                        if ((albumMaxSeries == null) || (albumMax != null && albumMaxSeries < albumMax)) {
                            albumMaxSeries = albumMax;
                        }

                    }

                }
            }

            // The bounds stay null when no series has items or no entry has visible bounds.
            scale = ScaleUtils.makeScale(albumMinSeries, albumMaxSeries, this.unit);

        } else {
            bypassYLabelsReset = false;
        }
        renderer.setYAxisMax(scale.getMaxGraphValue());
        renderer.setYAxisMin(scale.getMinGraphValue());

        // Automatic Y labels are turned off, so only the scale's label map entries (integer Y
        // positions to text) are drawn.
        renderer.setYLabels(0); // null custom text label

        // to customize the label manualy
        for (Map.Entry<Integer, String> entry : scale.getYLabelMap().entrySet()) {
            renderer.addYTextLabel(entry.getKey(), entry.getValue());
        }

        // The reference line is drawn only when the scale supplies a reference value.
        if (scale.getRefGraphValue() != null) {
            renderer.setLineLikeAxisValue(scale.getRefGraphValue());
        }

        // =>padding is in pixels
        float maxLabelSizePx = renderer.evaluateLongestYLabelTextSizePx(scale);
        float maxTitleSizePx = renderer.evaluateYTitleTextSizePx();
        // it is dangerous to call setMargins without getMargins.
        int[] newMargins = renderer.getMargins();
        // change the margins size depending on label and title sizes
        newMargins[1] = (int) Math.max(maxLabelSizePx, maxTitleSizePx + dpToPixel(8));
        renderer.setMargins(newMargins);
    }

    /**
     * Returns the smallest non-null detail min, or null for a null map, an empty map, or all-null
     * entries.
     */
    public Double getMin(SparseArray<ChartDetail> mainMap) {
        Double min = null;
        if (mainMap != null) {
            for (int i = 0; i < mainMap.size(); i++) {
                ChartDetail chartDetail = mainMap.valueAt(i);
                if (chartDetail.getMin() != null && (min == null || min > chartDetail.getMin())) {
                    min = chartDetail.getMin();
                }
            }
        }

        return min;
    }

    /**
     * Returns the largest non-null detail max, with the same null results as getMin.
     */
    public Double getMax(SparseArray<ChartDetail> mainMap) {
        Double max = null;
        if (mainMap != null) {
            for (int i = 0; i < mainMap.size(); i++) {
                ChartDetail chartDetail = mainMap.valueAt(i);
                if (chartDetail.getMax() != null && (max == null || max < chartDetail.getMax())) {
                    max = chartDetail.getMax();
                }
            }
        }

        return max;
    }


    // -----------------------------------------------------------------------------------------------------------
    // Loading mainDevice (but not comparison one)
    private class RetryableLoadChartAsyncTask extends RetryableAsyncTask<Void, LoadChartAsyncTask> {

        /**
         * Supplies a new LoadChartAsyncTask built with this view's context whenever the retryable
         * wrapper needs one.
         */
        @Override
        protected LoadChartAsyncTask instanciateTask(Void... params) {
            return new LoadChartAsyncTask(SensorDailyMeasureView.this.getContext());
        }

    }

    private class LoadChartAsyncTask extends SelfBindedAsyncTask<Void, Void, XYMultipleSeriesDataset> {

        private LoadChartAsyncTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the loading dialog for this view's context before the load starts.
            handleLoadingDialog(SensorDailyMeasureView.this.getContext(), false, false);
        }

        @Override
        protected XYMultipleSeriesDataset doInBackgroundManaged(Void... params) throws Throwable {
            // The HistoryService comes from the task's manager and is handed to getCurrentDataset.
            HistoryService historyService = manager.getBusinessService(HistoryService.class);

            return getCurrentDataset(historyService);
        }

        @Override
        protected void doPostExecuteWithResult(XYMultipleSeriesDataset result) {
            super.doPostExecuteWithResult(result);

            // A null dataset leaves the previously displayed chart unchanged.
            if (result != null) {

                // The chart type follows the same isHistogramMode test that chose the dataset
                // format, so range bars always receive min/max point pairs and lines always
                // receive segments.
                if (isHistogramMode()) {
                    chartView = ChartFactory.getDomoveaRangeBarChartView(SensorDailyMeasureView.this.getContext(), result, getCurrentRenderer(result), BarChart.Type.DEFAULT);
                } else {
                    chartView = ChartFactory.getDomoveaLineChartView(SensorDailyMeasureView.this.getContext(), result, getCurrentRenderer(result));
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // From Honeycomb on, the chart view is drawn with a software layer instead of
                    // hardware acceleration.
                    chartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }


                // The old chart is removed before the new one is added, so the frame never holds
                // more than one chart.
                chartFrameLayout.removeAllViews();
                chartFrameLayout.addView(chartView);
                chartView.setFocusable(false);

                // Runs last, after the dataset has stored the main detail map that the legend
                // reads.
                renderLegend();
            }

        }

        @Override
        protected void doPostExecuteWithError(Throwable ex) {
            super.doPostExecuteWithError(ex);

        }
    }
}
