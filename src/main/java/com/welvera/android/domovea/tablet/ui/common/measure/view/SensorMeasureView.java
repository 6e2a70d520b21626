package com.welvera.android.domovea.tablet.ui.common.measure.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.MeasureConfiguration;
import com.welvera.android.domovea.tablet.bo.ReferenceTypeEnum;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryUtils;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureZoomMode;
import com.welvera.android.domovea.tablet.ui.common.measure.Period;
import com.welvera.android.domovea.tablet.ui.common.measure.listener.MeasureDateChangedListener;
import com.welvera.android.domovea.tablet.ui.common.support.tools.CompatibilityHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.AsyncTaskCleaner;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.SelfBindedAsyncTask;
import com.welvera.android.domovea.tablet.ui.tablet.measures.data.DataEngine;
import com.welvera.android.domovea.tablet.ui.tablet.measures.data.dto.ChartDetail;
import com.welvera.android.domovea.tablet.utils.CalendarUtils;
import com.welvera.android.domovea.tablet.utils.achartengine.ChartFactory;
import com.welvera.android.domovea.tablet.utils.achartengine.chart.BarChart;
import com.welvera.android.domovea.tablet.utils.achartengine.model.SeriesSelection;
import com.welvera.android.domovea.tablet.utils.achartengine.model.XYMultipleSeriesDataset;
import com.welvera.android.domovea.tablet.utils.achartengine.model.XYSeries;
import com.welvera.android.domovea.tablet.utils.achartengine.renderer.XYMultipleSeriesRenderer;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * Extends the daily measure view and uses its inherited state (mainDevice, mainDeviceDetails,
 * referenceDeviceDetails, chartView, mainChartButton, unit). It listens both to the date line and
 * to the zoom control so the two stay in step.
 */
public class SensorMeasureView extends SensorDailyMeasureView implements MeasureDateChangedListener, MeasureChartZoomView.Listener {

    /**
     * Series titles are the keys that tie together a series, its detail map, its colour and its
     * legend button. getDetailMap and setDetailMap compare names with ==, so callers must pass
     * these constants or the identical literals.
     */
    private static final String COMPARAISON2_SERIES = "Comparaison2";
    private static final String COMPARAISON1_SERIES = "Comparaison1";
    
    /**
     * Charts engine 
     */
    private SparseArray<ChartDetail> comparisonDevice1Details = new SparseArray<ChartDetail>();
    /**
     * Like the first comparison map, this is keyed by chart column index (hour, day or month
     * offset) and is replaced whole by setDetailMap on each load. It is reset to an empty map, not
     * null, when its device is absent, so lookups by column return null instead of failing.
     */
    private SparseArray<ChartDetail> comparisonDevice2Details = new SparseArray<ChartDetail>();

    /**
     * Data
     */
    private DataObject comparaisonDevice1;
    /**
     * Set by the load task from configuration.comparisonDevice2 in COMPARISON mode, and set to
     * null in NONE and REFERENCE modes.
     */
    private DataObject comparaisonDevice2;
    /**
     * In REFERENCE mode with a reference type other than NONE, this is the main device itself, so
     * the reference series is the same device shown over an earlier period from
     * getReferencePeriodFromDate.
     */
    private DataObject referenceDevice;

    /**
     * UI
     */
    private MeasureChartZoomView measureZoom;
    /**
     * Popup that shows the values of every series for one selected column, with previous and next
     * arrows.
     */
    private SensorMeasureChartDetailView measureChartDetailView;
    /**
     * Source of truth for the current Period; every data load, renderer and title reads
     * measureDate.getPeriod() at the moment it runs.
     */
    private MeasureChartDateLineView measureDate;
    private ImageButton histogramButton;
    private MeasureChartButton referenceButton;
    private MeasureChartButton comparison1Button;
    private MeasureChartButton comparison2Button;
    /**
     * Visibility of each layout is switched together with its button, so hiding a button also
     * removes its surrounding space.
     */
    private View referenceButtonLayout;
    private View comparison1ButtonLayout;

    
    /**
     * TaskManagement
     */
    private AsyncTaskCleaner asyncTaskCleaner;
    /**
     * One retryable wrapper is reused for every load; it is re-bound to asyncTaskCleaner before
     * each execute.
     */
    private RetryableLoadChartAsyncTask loadChartAsyncTask;

    /**
     * Refreshed from the history service at the start of every load, so configuration changes take
     * effect on the next reload.
     */
    private MeasureConfiguration configuration;



    public SensorMeasureView(Context context) {
        super(context);
    }

    public SensorMeasureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SensorMeasureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /*
     * ########################################## INIT ##########################################
     */

    @Override
    protected void initView(AttributeSet attrs) {
        // The x_legend_modulo_enabled attribute defaults to false; when true, the 30-day, month
        // and year renderers label every second column only. The TypedArray is recycled right
        // after the single read.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MeasureView);
        this.isXLegendModuloEnabled = a.getBoolean(R.styleable.MeasureView_x_legend_modulo_enabled, false);
        a.recycle();
        // Inflates into this view, so all findViewById calls below resolve against the inflated
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.common_measure_sensor_measureview, this);
        this.chartFrameLayout = (FrameLayout) findViewById(R.id.chartFrameLayout);
        this.measureUnitTextView = (TextView) findViewById(R.id.measures_unit);
        this.measureDate = (MeasureChartDateLineView) findViewById(R.id.measure_date);
        this.measureDate.setListener(this);
        this.measureZoom = (MeasureChartZoomView) findViewById(R.id.measure_zoom);
        this.measureZoom.setListener(this);
        // Hands the zoom control this view as its root layout.
        this.measureZoom.setRootLayout(this);
        this.histogramButton = (ImageButton) findViewById(R.id.histogram_button);
        // The toggle's activated state is what isHistogramMode reads for temperature charts, so
        // flipping it and calling redraw reloads the data and rebuilds the chart in the other
        // style.
        this.histogramButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (histogramButton.isActivated()) {
                    histogramButton.setActivated(false);
                    histogramButton.setImageResource(R.drawable.buttons_b_tempbar);
                } else {
                    histogramButton.setActivated(true);
                    histogramButton.setImageResource(R.drawable.buttons_b_tempcurves);
                }
                redraw();
            }
        });
        this.measureChartDetailView = (SensorMeasureChartDetailView) findViewById(R.id.chartDetailView);
        // Arrow clicks move the selection to the previous or next series point and refresh the
        // popup. A click on the detail zooms into the selected column through changeDetailCursor.
        // Auto-closure clears chart focus, which the chart's focus listener turns into hiding the
        // popup.
        this.measureChartDetailView.setListener(new SensorMeasureChartDetailView.Listener() {

            @Override
            public void onLeftClick() {
                changeChartDetail(chartView.getPreviousSeriesAndPoint(true));
            }

            @Override
            public void onRightClick() {
                changeChartDetail(chartView.getNextSeriesAndPoint(true));
            }

            @Override
            public void onDetailClicked() {
                changeDetailCursor(chartView.getCurrentSeriesAndPoint(true), true);
            }

            @Override
            public void onAutoClosure() {
                chartView.clearFocus();
            }
        });

        this.mainChartButton = (MeasureChartButton) findViewById(R.id.main_series);
        this.referenceButton = (MeasureChartButton) findViewById(R.id.reference_series);
        this.comparison1Button = (MeasureChartButton) findViewById(R.id.comparison1_series);
        this.comparison2Button = (MeasureChartButton) findViewById(R.id.comparison2_series);
        this.referenceButtonLayout = findViewById(R.id.reference_series_layout);
        this.comparison1ButtonLayout = findViewById(R.id.comparison1_series_layout);
        // Every legend button starts active and the extra series start hidden. comparison2Button
        // is made INVISIBLE rather than GONE, so it keeps its place in the row. initChartButtons
        // adjusts all of this after each load.
        this.mainChartButton.setActivated(true);
        this.referenceButton.setActivated(true);
        this.comparison1Button.setActivated(true);
        this.comparison2Button.setActivated(true);
        this.referenceButton.setVisibility(View.GONE);
        this.referenceButtonLayout.setVisibility(View.GONE);
        this.comparison1Button.setVisibility(View.GONE);
        this.comparison1ButtonLayout.setVisibility(View.GONE);
        this.comparison2Button.setVisibility(View.INVISIBLE);
    }

    /**
     * Must be called before any date change or redraw, because asyncTaskCleaner, serverTimeService
     * and loadChartAsyncTask stay null until it runs.
     */
    @Override
    public void initChartInfos(Device mainDevice, MeasureHistoryType measureHistoryType, AsyncTaskCleaner asyncTaskCleaner,
            ServerTimeService serverTimeService) {

        this.mainDevice = mainDevice;
        this.asyncTaskCleaner = asyncTaskCleaner;
        

        // The parameter is already typed Device, so this check fails only when mainDevice is null.
        if (!(mainDevice instanceof Device)) {
            throw new IllegalStateException("MeasureView main device must be a Device object");
        }


        this.measureHistoryType = measureHistoryType;
        // The unit is derived once from the device and the history type, and it is reused for data
        // preparation, the detail popup and the legend.
        this.unit = MeasureHistoryUtils.getUnitEnum(mainDevice, this.measureHistoryType);

        /**
         * Use synchronized time service 
         */
        this.serverTimeService = serverTimeService;

        /**
         * Async task to retrieve chart data
         */
        loadChartAsyncTask = new RetryableLoadChartAsyncTask();
        asyncTaskCleaner.bind(loadChartAsyncTask);

        // Only temperature charts offer the line/histogram toggle; other history types are always
        // drawn as histograms by isHistogramMode.
        if (measureHistoryType != MeasureHistoryType.TEMPERATURE) {
            histogramButton.setVisibility(GONE);
        } else {
            histogramButton.setVisibility(VISIBLE);
        }

    }

    /**
     * A non-temperature type always gives true. For temperature, the result is true only when the
     * toggle is visible and activated; for example, a temperature chart in DAY mode, whose toggle
     * is deactivated in onPreExecute, gives false and is drawn as a line.
     */
    @Override
    protected boolean isHistogramMode() {
        return measureHistoryType != MeasureHistoryType.TEMPERATURE
                || histogramButton.getVisibility() == VISIBLE && histogramButton.isActivated();
    }

    /*
     * ########################################## UI ##########################################
     */

    @Override
    public void dateChanged() {
        // Keeps TODAY and DAY consistent with the server's date: a TODAY selection that is no
        // longer today becomes DAY, and a DAY selection that falls on today becomes TODAY. The
        // adjusted period goes only to the zoom control; the load task reads measureDate's own
        // period when it runs.
        Period period = measureDate.getPeriod();

        /**
         * Change the zoom mode in the same time according to the selected date with current date.
         * Split day & today zoom mode
         */

        if (period.selectedMode == MeasureZoomMode.MEASURE_ZOOM_MODE_TODAY && !serverTimeService.isToday(period.selectedDate)) {
            /**
             * The selected date is no longer today
             */
            period = new Period(period.selectedDate, MeasureZoomMode.MEASURE_ZOOM_MODE_DAY);
        } else if (period.selectedMode == MeasureZoomMode.MEASURE_ZOOM_MODE_DAY && serverTimeService.isToday(period.selectedDate)) {
            /**
             * The selected date is today according to the server time
             */
            period = new Period(period.selectedDate, MeasureZoomMode.MEASURE_ZOOM_MODE_TODAY);
        }

        // Re-binds the reused task to the cleaner before each run, as redraw and initChartInfos
        // also do.
        asyncTaskCleaner.bind(loadChartAsyncTask);
        loadChartAsyncTask.execute();
        measureZoom.changeMode(period);
    }



    /**
     * Redraw reloads all series from the history service; it does not only repaint the existing
     * chart.
     */
    @Override
	protected void redraw() {
        asyncTaskCleaner.bind(loadChartAsyncTask);
        loadChartAsyncTask.execute();
	}

	/**
	 * Propagates a zoom selection to the date line, which owns the period the next load will use.
	 */
	@Override
    public void onZoomChanged(MeasureZoomMode zoomMode) {
        measureDate.setSelectedMode(zoomMode);
    }

    /**
     * Shows or hides the detail popup for a selected point. The column index is the point's x
     * value. An arrow is enabled when any of the four detail maps has a non-empty entry at the
     * neighbouring column; for example, with x = 3, columns 2 and 4 are checked.
     */
    private void changeChartDetail(SeriesSelection selection) {

        boolean previousAvaible = false;
        boolean nextAvaible = false;
        if (selection != null) {
            final int x = (int) selection.getXValue();
            if ((mainDeviceDetails.get(x - 1) != null && !mainDeviceDetails.get(x - 1).isEmpty())
                    || (comparisonDevice1Details.get(x - 1) != null && !comparisonDevice1Details.get(x - 1).isEmpty())
                    || (comparisonDevice2Details.get(x - 1) != null && !comparisonDevice2Details.get(x - 1).isEmpty())
                    || (referenceDeviceDetails.get(x - 1) != null && !referenceDeviceDetails.get(x - 1).isEmpty())) {
                previousAvaible = true;

            }
            if ((mainDeviceDetails.get(x + 1) != null && !mainDeviceDetails.get(x + 1).isEmpty())
                    || (comparisonDevice1Details.get(x + 1) != null && !comparisonDevice1Details.get(x + 1).isEmpty())
                    || (comparisonDevice2Details.get(x + 1) != null && !comparisonDevice2Details.get(x + 1).isEmpty())
                    || (referenceDeviceDetails.get(x + 1) != null && !referenceDeviceDetails.get(x + 1).isEmpty())) {
                nextAvaible = true;
            }
            // The past-target flag is set only for week, month, 7-day, 30-day and year columns
            // whose date is before the device clock's current time; it is never set in TODAY or
            // DAY mode.
            boolean isPastTarget = getTargetCalendar(measureDate.getPeriod(), x).before(Calendar.getInstance())
                    && measureDate.getPeriod().selectedMode != MeasureZoomMode.MEASURE_ZOOM_MODE_TODAY
                    && measureDate.getPeriod().selectedMode != MeasureZoomMode.MEASURE_ZOOM_MODE_DAY;
            // The final argument tells the popup whether the zoom control's last mode is YEAR.
            measureChartDetailView.show(unit, formatDetailTitle(x), mainDeviceDetails.get(x), comparisonDevice1Details.get(x),
                    comparisonDevice2Details.get(x), referenceDeviceDetails.get(x), previousAvaible, nextAvaible, isPastTarget,
                    measureZoom.lastMode.equals(MeasureZoomMode.MEASURE_ZOOM_MODE_YEAR));
        } else {

            measureChartDetailView.hide();
        }
    }

    /**
     * Gestion de l'interaction sur le graphique
     * 
     * @param selection
     *            instance représentant la sélection du point
     */
    private void changeDetailCursor(SeriesSelection selection, boolean zoom) {

        // A null selection only hides the popup. Otherwise the period start is cloned before
        // shifting, so the current period is left unchanged.
        if (selection != null) {
            final int x = (int) selection.getXValue();
            final Period period = measureDate.getPeriod();
            Calendar cal = (Calendar) period.getFromDay().clone();
            // In day-based modes, the column adds x days, and with zoom the view narrows to that
            // single day; for example, a week from Monday with x = 2 opens Wednesday in DAY mode.
            // In YEAR mode, x adds months, and zoom opens that month. TODAY and DAY have no finer
            // level, so nothing changes.
            switch (period.selectedMode) {
            case MEASURE_ZOOM_MODE_WEEK:
            case MEASURE_ZOOM_MODE_MONTH:
            case MEASURE_ZOOM_MODE_7DAYS:
            case MEASURE_ZOOM_MODE_30DAYS:
                cal.add(Calendar.DAY_OF_MONTH, x);
                Period newPeriod;
                if (zoom) {
                    newPeriod = new Period(cal, MeasureZoomMode.MEASURE_ZOOM_MODE_DAY);
                } else {
                    newPeriod = new Period(cal, period.selectedMode);
                }
                // Both the date line and the zoom control receive the new period, so their modes
                // stay in step.
                measureDate.setNewPeriod(newPeriod);
                measureZoom.changeMode(newPeriod);
                break;
            case MEASURE_ZOOM_MODE_YEAR:
                cal.add(Calendar.MONTH, x);
                if (zoom) {
                    newPeriod = new Period(cal, MeasureZoomMode.MEASURE_ZOOM_MODE_MONTH);
                } else {
                    newPeriod = new Period(cal, period.selectedMode);
                }
                measureDate.setNewPeriod(newPeriod);
                measureZoom.changeMode(newPeriod);
                break;
            default:
                // Do nothing
                break;
            }
        } else {
            measureChartDetailView.hide();
        }
    }

    @Override
    protected SparseArray<ChartDetail> getDetailMap(String seriesName) {
        // Returns null for any name other than the four series titles; the detail maps are the
        // ones last stored by addDataset or removeDataset.
        SparseArray<ChartDetail> details = null;
        if (seriesName == "Main") {
            details = mainDeviceDetails;
        } else if (seriesName == COMPARAISON1_SERIES) {
            details = comparisonDevice1Details;
        } else if (seriesName == COMPARAISON2_SERIES) {
            details = comparisonDevice2Details;
        } else if (seriesName == "ComparaisonPeriod") {
            details = referenceDeviceDetails;
        }
        return details;
    }

    /**
     * Fills the legend buttons from the detail maps built during the last load, so it must run
     * after the dataset is prepared, as it does at the end of doPostExecuteWithResult.
     */
    @Override
    protected void renderLegend() {
        // MAIN DEVICE
        SparseArray<ChartDetail> mainMap = getDetailMap("Main");
        mainChartButton.setLineValues(formatLegendWithReturn(mainMap));
        // REFERENCE DEVICE
        if (referenceDevice == null) {
            // With no reference device, the date line gets a null reference period; otherwise it
            // shows the reference period computed the same way as for the data load.
            measureDate.refreshText(null);
        } else {
            final Period period = measureDate.getPeriod();
            Period referencePeriod = getReferencePeriodFromDate(period);
            SparseArray<ChartDetail> referenceMap = getDetailMap("ComparaisonPeriod");
            referenceButton.setLineValues(formatLegendWithReturn(referenceMap));
            measureDate.refreshText(referencePeriod);

        }
        //COMPARISON DEVICE1
        if (comparaisonDevice1 != null) {
            SparseArray<ChartDetail> map = getDetailMap(COMPARAISON1_SERIES);
            comparison1Button.setLineValues(comparaisonDevice1.objectName, formatLegend(map));
            comparison1Button.setVisibility(View.VISIBLE);
        }
        //COMPARISON DEVICE2
        if (comparaisonDevice2 != null) {
            SparseArray<ChartDetail> map = getDetailMap(COMPARAISON2_SERIES);
            comparison2Button.setLineValues(comparaisonDevice2.objectName, formatLegend(map));
            comparison2Button.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void setDetailMap(String seriesName, SparseArray<ChartDetail> detailMap) {
        // Unlike getDetailMap, an unknown series name here throws, so every name passed to
        // addDataset must be one of the four titles.
        if (seriesName == "Main") {
            mainDeviceDetails = detailMap;
        } else if (seriesName == COMPARAISON1_SERIES) {
            comparisonDevice1Details = detailMap;
        } else if (seriesName == COMPARAISON2_SERIES) {
            comparisonDevice2Details = detailMap;
        } else if (seriesName == "ComparaisonPeriod") {
            referenceDeviceDetails = detailMap;
        } else {
            throw new IllegalStateException("Unhandled seriesName : " + seriesName);
        }
    }

    /**
     * Converts a column index into the calendar moment it represents. Day-based modes add that
     * many days from the period start and reset the time to midnight; for example, a start on
     * Monday with column 3 gives Thursday 00:00. YEAR adds months and moves to the 1st of the
     * month. TODAY and DAY set the hour to the column, so column 14 gives 14:00.
     */
    private Calendar getTargetCalendar(Period period, int selectedColumn) {
        Calendar cal;
        switch (period.selectedMode) {
        case MEASURE_ZOOM_MODE_WEEK:
        case MEASURE_ZOOM_MODE_MONTH:
        case MEASURE_ZOOM_MODE_7DAYS:
        case MEASURE_ZOOM_MODE_30DAYS:
            cal = period.getFromDay();
            // Add the correct number of days
            cal.add(Calendar.DAY_OF_WEEK, selectedColumn);
            // Exclude the hours part
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.MILLISECOND, 0);
            break;
        case MEASURE_ZOOM_MODE_YEAR:
            cal = period.getFromDay();
            cal.add(Calendar.MONTH, selectedColumn);
            // Exclude the days and hours part for the date legend
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.MILLISECOND, 0);
            break;
        case MEASURE_ZOOM_MODE_TODAY:
        case MEASURE_ZOOM_MODE_DAY:
            cal = period.getFromDay();
            cal.set(Calendar.HOUR_OF_DAY, selectedColumn);
            // Exclude the minute part for the date legend
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.MILLISECOND, 0);
            break;
        default:
            // Any zoom mode not listed fails loudly instead of returning a wrong date.
            throw new IllegalStateException("Unknown zoom mode : " + period.selectedMode);
        }
        return cal;
    }

    private String formatDetailTitle(int selectedColumn) {
        String result;

        Period period = measureDate.getPeriod();
        result = "" + formatPeriod(period, selectedColumn);
        return result;
    }

    /**
     * Builds the popup title for a column. When a reference device is set, the date is followed by
     * the same moment shifted back by a fixed amount: one week, one month, 30 days or one year,
     * depending on the mode. This shift does not depend on the configured comparison date. Week,
     * month and 30-day dates use the long date style of the app's locale.
     */
    private String formatPeriod(final Period period, int selectedColumn) {
        String res;
        SimpleDateFormat sdf;
        Calendar cal;
        switch (period.selectedMode) {
        case MEASURE_ZOOM_MODE_WEEK:
        case MEASURE_ZOOM_MODE_7DAYS:
            sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance(SimpleDateFormat.LONG, getContext().getResources()
                    .getConfiguration().locale);
            cal = getTargetCalendar(period, selectedColumn);
            if (referenceDevice != null) {
                Calendar cal2 = (Calendar) cal.clone();
                cal2.add(Calendar.WEEK_OF_YEAR, -1);
                res = String.format("%s  / %s", sdf.format(cal.getTime()), sdf.format(cal2.getTime()));

            } else {
                res = String.format("%s", sdf.format(cal.getTime()));
            }
            break;
        case MEASURE_ZOOM_MODE_MONTH:
            sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance(SimpleDateFormat.LONG, getContext().getResources()
                    .getConfiguration().locale);
            cal = getTargetCalendar(period, selectedColumn);
            if (referenceDevice != null) {
                Calendar cal2 = (Calendar) cal.clone();
                cal2.add(Calendar.MONTH, -1);
                res = String.format("%s  / %s", sdf.format(cal.getTime()), sdf.format(cal2.getTime()));

            } else {
                res = String.format("%s", sdf.format(cal.getTime()));
            }
            break;
        case MEASURE_ZOOM_MODE_30DAYS:
            sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance(SimpleDateFormat.LONG, getContext().getResources()
                    .getConfiguration().locale);
            cal = getTargetCalendar(period, selectedColumn);
            if (referenceDevice != null) {
                Calendar cal2 = (Calendar) cal.clone();
                cal2.add(Calendar.DAY_OF_MONTH, -30);
                res = String.format("%s  / %s", sdf.format(cal.getTime()), sdf.format(cal2.getTime()));

            } else {
                res = String.format("%s", sdf.format(cal.getTime()));
            }
            break;
        case MEASURE_ZOOM_MODE_YEAR:
            // Year titles use the fixed pattern of full month name and year in the default locale,
            // for example the column for the third month of a year.
            SimpleDateFormat yearSimpleFormat = new SimpleDateFormat("MMMM yyyy");
            cal = getTargetCalendar(period, selectedColumn);
            if (referenceDevice != null) {
                Calendar cal2 = (Calendar) cal.clone();
                cal2.add(Calendar.YEAR, -1);
                res = String.format("%s  / %s", yearSimpleFormat.format(cal.getTime()), yearSimpleFormat.format(cal2.getTime()));
            } else {
                res = String.format("%s", yearSimpleFormat.format(cal.getTime()));
            }
            break;
        case MEASURE_ZOOM_MODE_TODAY:
        case MEASURE_ZOOM_MODE_DAY:
            // Day titles are an hour range formatted as short times in UTC. Column 23 sets
            // HOUR_OF_DAY to 24, which a lenient Calendar rolls over to 00:00 of the next day.
            DateFormat sdf1 = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT, getContext().getResources()
                    .getConfiguration().locale);
            sdf1.setTimeZone(TimeZone.getTimeZone("UTC"));
            cal = getTargetCalendar(period, selectedColumn);
            String s1 = sdf1.format(cal.getTime());
            cal.set(Calendar.HOUR_OF_DAY, selectedColumn + 1);
            String s2 = sdf1.format(cal.getTime());
            res = s1 + " - " + s2;
            break;
        default:
            throw new IllegalStateException("Unknown zoom mode : " + period.selectedMode);
        }
        return res;
    }



    /*
     * ########################################## CHART DATA PREPARATION ##########################################
     */

    @Override
    protected XYMultipleSeriesDataset getCurrentDataset(HistoryService historyService) {
        // Runs in the load task's doInBackgroundManaged step. Series are added in a fixed order:
        // main, comparison 1, comparison 2, then reference. The renderer later adds one series
        // renderer per dataset series in that same order.
        final Period period = measureDate.getPeriod();
        final XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

        addDataset(mainDevice, period, dataset, "Main", historyService, isHistogramMode(), mainChartButton.isActivated());
        if (comparaisonDevice1 != null) {
            addDataset(comparaisonDevice1, period, dataset, COMPARAISON1_SERIES, historyService, isHistogramMode(),
                    comparison1Button.isActivated());
        } else {
            // An absent series still has its detail map reset to empty, so stale columns from an
            // earlier load do not appear in the popup or the legend.
            removeDataset(COMPARAISON1_SERIES);
        }
        if (comparaisonDevice2 != null) {
            addDataset(comparaisonDevice2, period, dataset, COMPARAISON2_SERIES, historyService, isHistogramMode(),
                    comparison2Button.isActivated());
        } else {
            removeDataset(COMPARAISON2_SERIES);
        }
        if (referenceDevice != null) {
            // The reference series shows the same device data for an earlier period of the same
            // mode, so its columns line up with the main series.
            final Period referencePeriod = getReferencePeriodFromDate(period);
            addDataset(referenceDevice, referencePeriod, dataset, "ComparaisonPeriod", historyService, isHistogramMode(),
                    referenceButton.isActivated());
        } else {
            removeDataset("ComparaisonPeriod");
        }
        return dataset;
    }

    @Override
    protected void addDataset(final DataObject dataObject, final Period period, final XYMultipleSeriesDataset dataset,
            final String seriesName, final HistoryService historyService, boolean isHistogram, boolean isActivated) {
        SparseArray<ChartDetail> detailMap;
        // Each call builds a new DataEngine on the given history service. The zoom mode selects
        // how values are grouped: week, 7-day and 30-day modes share the period preparation, while
        // MONTH, YEAR and the two day modes each have their own.
        final DataEngine dataEngine = new DataEngine(measureHistoryType, historyService);
        switch (period.selectedMode) {
        case MEASURE_ZOOM_MODE_WEEK:
        case MEASURE_ZOOM_MODE_7DAYS:
        case MEASURE_ZOOM_MODE_30DAYS:
            detailMap = dataEngine.preparePeriodDetailMap(unit, dataObject, period);

            break;
        case MEASURE_ZOOM_MODE_MONTH:
            detailMap = dataEngine.prepareMonthDetailMap(unit, dataObject, period);
            break;
        case MEASURE_ZOOM_MODE_YEAR:
            detailMap = dataEngine.prepareYearDetailMap(unit, dataObject, period);
            break;
        case MEASURE_ZOOM_MODE_TODAY:
        case MEASURE_ZOOM_MODE_DAY:
            detailMap = dataEngine.prepareDayDetailMap(unit, dataObject, period);
            break;
        default:
            throw new IllegalStateException("Unhandled measureZoomMode : " + period.selectedMode);
        }

        // The same detail map feeds either the range-bar or the line dataset builder, under the
        // given series title.
        if (isHistogram) {
            prepareHistoDataset(detailMap, dataset, seriesName);
        } else {
            prepareChartDataset(detailMap, dataset, seriesName);
        }

        // The detail map is stored after the dataset is built, so the popup and the legend read
        // exactly the values that were charted.
        setDetailMap(seriesName, detailMap);
    }

    private Period getReferencePeriodFromDate(final Period mainPeriod) {

        /*
         * Get the comparison date from the configuration, minus one period if it falls in the main period
         */
        Calendar result = configuration.getComparisonDate(mainPeriod.getFromDay());
        // Default value if all cases fails
        if (result == null) {
            // When the configuration gives no date, the device's current time is used, and it is
            // then shifted by the same rule.
            result = Calendar.getInstance();
        }
        switch (mainPeriod.selectedMode) {
        case MEASURE_ZOOM_MODE_WEEK:
            if (CalendarUtils.sameWeek(result, mainPeriod.getFromDay())) {
                result.add(Calendar.WEEK_OF_MONTH, -1);
            }
            break;
        case MEASURE_ZOOM_MODE_MONTH:
            if (CalendarUtils.sameMonth(result, mainPeriod.getFromDay())) {
                result.add(Calendar.MONTH, -1);
            }
            break;
        case MEASURE_ZOOM_MODE_7DAYS:
            if (CalendarUtils.same7Days(result, mainPeriod.getFromDay())) {
                result.add(Calendar.WEEK_OF_MONTH, -1);
            }
            break;
        case MEASURE_ZOOM_MODE_30DAYS:
            if (CalendarUtils.same30Days(result, mainPeriod.getFromDay())) {
                result.add(Calendar.DAY_OF_MONTH, -30);
            }
            break;
        case MEASURE_ZOOM_MODE_YEAR:
            if (CalendarUtils.sameYear(result, mainPeriod.getFromDay())) {
                result.add(Calendar.YEAR, -1);
            }
            break;
        case MEASURE_ZOOM_MODE_TODAY:
        case MEASURE_ZOOM_MODE_DAY:
            if (CalendarUtils.sameDay(result, mainPeriod.getFromDay())) {
                result.add(Calendar.DATE, -1);
            }
            break;
        default:
            break;
        }
        return new Period(result, mainPeriod.selectedMode);
    }

    private void removeDataset(final String seriesName) {
        // Stores an empty map rather than null, because changeChartDetail and renderLegend call
        // get on every map without a null check on the map itself.
        setDetailMap(seriesName, new SparseArray<ChartDetail>());
    }

    /*
     * ########################################## RENDERER ##########################################
     */

    private XYMultipleSeriesRenderer getCurrentRenderer(XYMultipleSeriesDataset result) {
        // Picks the axis range and labels for the zoom mode, sets the Y labels from the data, and
        // then adds one series renderer per series in dataset order. That order lets
        // doPostExecuteWithResult remove a series and its renderer using the same index.
        XYMultipleSeriesRenderer renderer;

        final Period period = measureDate.getPeriod();
        switch (period.selectedMode) {
        case MEASURE_ZOOM_MODE_WEEK:
            renderer = getWeekRenderer(period, result);
            break;
        case MEASURE_ZOOM_MODE_MONTH:
            renderer = getMonthRenderer(period, result);
            break;
        case MEASURE_ZOOM_MODE_7DAYS:
            renderer = get7daysRenderer(period, result);
            break;
        case MEASURE_ZOOM_MODE_30DAYS:
            renderer = get30daysRenderer(period, result);
            break;
        case MEASURE_ZOOM_MODE_YEAR:
            renderer = getYearRenderer(period, result);
            break;
        case MEASURE_ZOOM_MODE_TODAY:
        case MEASURE_ZOOM_MODE_DAY:
            renderer = getDayRenderer();
            break;
        default:
            throw new IllegalStateException("Unhandled measureZoomMode : " + period.selectedMode);
        }

        prepareYLabelsFromSeries(renderer, result.getSeries());
        

        for (XYSeries series : result.getSeries()) {
            String seriesName = series.getTitle();
            addSerieRenderer(renderer, getColorResourceFromSeriesName(seriesName),
                    getLineWidthPxFromSeriesName(seriesName), getPointSizePxFromSeriesName(seriesName));
        }
        
        return renderer;
    }

    private static int getColorResourceFromSeriesName(String seriesName) {
        // Main, comparison 1 and comparison 2 each have their own colour; the reference series
        // falls through to the default colour.
        return "Main".equals(seriesName) ? R.color.plot1color : COMPARAISON1_SERIES.equals(seriesName) ? R.color.plot2color : COMPARAISON2_SERIES
                .equals(seriesName) ? R.color.plot3color : R.color.plotDefaultcolor;
    }

    private float getPointSizePxFromSeriesName(String seriesName) {
        // Histograms draw no points. In line mode, point size tells the series apart: 5dp for
        // main, 4dp for comparison 1 and the reference, and 3dp for comparison 2.
        return this.isHistogramMode() ? 0f : ("Main".equals(seriesName) ? dpToPixel(5f)
                : COMPARAISON1_SERIES.equals(seriesName) ? dpToPixel(4f) : COMPARAISON2_SERIES.equals(seriesName) ? dpToPixel(3f)
                        : dpToPixel(4f));
    }

    private float getLineWidthPxFromSeriesName(String seriesName) {
        // In histogram mode the 15dp width applies to every series; line mode uses 2dp.
        return isHistogramMode() ? dpToPixel(15f) : dpToPixel(2f);
    }

    private XYMultipleSeriesRenderer getWeekRenderer(Period period, XYMultipleSeriesDataset result) {
        final XYMultipleSeriesRenderer renderer = getStandardRenderer();
        // Seven columns are centred on x = 0..6, with half a column of margin on each side.
        // setXLabels(0) turns off numeric labels so only the text labels show.
        renderer.setXAxisMin(-0.5);
        renderer.setXAxisMax(6.5);
        renderer.setXLabels(0);
        // Week Case
        Calendar cal = Calendar.getInstance();
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] weekdays = dfs.getShortWeekdays();
        int i = 0;
        // Setting DAY_OF_WEEK to MONDAY and reading it back gives Calendar.MONDAY (2).
        // getShortWeekdays leaves index 0 unused and puts Sunday at 1, so the loops place Monday
        // to Saturday at columns 0 to 5, then Sunday at 6.
        int field = Calendar.MONDAY;
        cal.set(Calendar.DAY_OF_WEEK, field);
        field = cal.get(Calendar.DAY_OF_WEEK);
        for (int in = field; in < weekdays.length; in++) {
            renderer.addXTextLabel((float) i, weekdays[in]);
            i++;
        }

        for (int in = 1; in < field; in++) {
            renderer.addXTextLabel((float) i, weekdays[in]);
            i++;
        }

        renderer.setBarSpacing(0.35);
        return renderer;
    }

    private XYMultipleSeriesRenderer get7daysRenderer(Period period, XYMultipleSeriesDataset result) {
        final XYMultipleSeriesRenderer renderer = getStandardRenderer();
        renderer.setXAxisMin(-0.5);
        renderer.setXAxisMax(6.5);
        renderer.setXLabels(0);
        // Week Case
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] weekdays = dfs.getShortWeekdays();
        int i = 0;
        // Labels start at the weekday of the period's first day and wrap around. For example, if
        // the start is a Thursday (5), indices 5, 6 and 7 fill columns 0 to 2, and indices 1 to 4
        // fill columns 3 to 6.
        int dayInWeek = period.getFromDay().get(Calendar.DAY_OF_WEEK);
        int weekdaysLength = weekdays.length;
        for (int in = dayInWeek; in < weekdaysLength; in++) {
            renderer.addXTextLabel((float) i, weekdays[in]);
            i++;
        }

        for (int in = 1; in < dayInWeek; in++) {
            renderer.addXTextLabel((float) i, weekdays[in]);
            i++;
        }
        renderer.setBarSpacing(0.35);

        return renderer;
    }

    private XYMultipleSeriesRenderer get30daysRenderer(Period period, XYMultipleSeriesDataset result) {
        final XYMultipleSeriesRenderer renderer = getStandardRenderer();
        renderer.setXAxisMin(-0.5);
        renderer.setXAxisMax(29.5);
        renderer.setXLabels(0);
        if (this.isXLegendModuloEnabled) {
            renderer.setXLegendModuloFilter(2);
        }
        final DateFormatSymbols dfs = new DateFormatSymbols();
        Calendar fromDay = period.getFromDay();
        Calendar toDay = period.getToDay();

        // Labels count from the start day up to the end of that month, then from 1 to the end day;
        // for example, a start on the 20th of a 31-day month gives 12 labels (20 to 31), followed
        // by 1 up to toDay's day of month.
        final int firstDayOfMonthFrom = fromDay.get(Calendar.DAY_OF_MONTH);
        final int firstDayOfMonthTo = toDay.get(Calendar.DAY_OF_MONTH);
        final int maximumDays = fromDay.getActualMaximum(Calendar.DAY_OF_MONTH);
        int i = 0;
        for (int day = firstDayOfMonthFrom; day <= maximumDays; day++) {
            renderer.addXTextLabel((float) i, String.valueOf(day));
            i++;
        }
        for (int day = 1; day <= firstDayOfMonthTo; day++) {
            renderer.addXTextLabel((float) i, String.valueOf(day));
            i++;
        }
        renderer.setBarSpacing(0.35);
        return renderer;
    }

    private XYMultipleSeriesRenderer getMonthRenderer(Period period, XYMultipleSeriesDataset result) {
        XYMultipleSeriesRenderer renderer = getStandardRenderer();
        // The column count is the length of the selected date's month; for example, a non-leap
        // February has 28 columns, so the axis ends at 27.5.
        final int dayInMonth = period.selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        renderer.setXAxisMin(-0.5);
        renderer.setXAxisMax(dayInMonth - 0.5);
        renderer.setXLabels(0);
        if (this.isXLegendModuloEnabled) {
            renderer.setXLegendModuloFilter(2);
        }
        for (int i = 0; i < dayInMonth; i++) {
            renderer.addXTextLabel(i, String.valueOf(i + 1));
        }
        renderer.setBarSpacing(0.4);
        return renderer;
    }

    private XYMultipleSeriesRenderer getYearRenderer(Period period, XYMultipleSeriesDataset result) {
        XYMultipleSeriesRenderer renderer = getStandardRenderer();
        renderer.setXAxisMin(-0.5);
        renderer.setXAxisMax(11.5);
        renderer.setXLabels(0);
        if (this.isXLegendModuloEnabled) {
            renderer.setXLegendModuloFilter(2);
        }
        DateFormatSymbols dfs = new DateFormatSymbols();
        // Month labels come from the default locale's short month names, one per column index.
        String[] months = dfs.getShortMonths();
        for (int i = 0; i < months.length; i++) {
            renderer.addXTextLabel(i, months[i]);
        }
        renderer.setBarSpacing(0.4);
        return renderer;
    }

    /**
     * Sets legend visibility for the current configuration mode. When no extra series is both
     * visible and active, it re-activates the main button so at least one series is drawn. The
     * listeners are rebuilt afterwards because each LegendOnClickListener records which buttons
     * are visible when it is created.
     */
    private void initChartButtons() {
        switch (configuration.mode) {
        case NONE:
            mainChartButton.setActivated(true);
            referenceButtonLayout.setVisibility(View.GONE);
            referenceButton.setVisibility(View.GONE);
            comparison1ButtonLayout.setVisibility(View.GONE);
            comparison1Button.setVisibility(View.GONE);
            comparison2Button.setVisibility(View.INVISIBLE);
            break;
        case COMPARISON:
            referenceButtonLayout.setVisibility(View.GONE);
            referenceButton.setVisibility(View.GONE);
            boolean comparisonVisible = false;
            if (comparaisonDevice1 != null) {
                comparison1ButtonLayout.setVisibility(View.VISIBLE);
                comparison1Button.setVisibility(View.VISIBLE);
                if (comparison1Button.isActivated()) {
                    comparisonVisible = true;
                }
            } else {
                comparison1ButtonLayout.setVisibility(View.GONE);
                comparison1Button.setVisibility(View.GONE);

            }
            if (comparaisonDevice2 != null) {
                comparison2Button.setVisibility(View.VISIBLE);
                if (comparison2Button.isActivated()) {
                    comparisonVisible = true;
                }
            } else {
                comparison2Button.setVisibility(View.INVISIBLE);
            }
            if (!comparisonVisible) {
                this.mainChartButton.setActivated(true);
            }
            break;
        case REFERENCE:
            // A REFERENCE configuration with reference type NONE behaves like NONE for the
            // reference button: it is hidden and main is forced on.
            if (configuration.referenceType == ReferenceTypeEnum.NONE) {
                referenceButtonLayout.setVisibility(View.GONE);
                referenceButton.setVisibility(View.GONE);
                mainChartButton.setActivated(true);
            } else {
                referenceButtonLayout.setVisibility(View.VISIBLE);
                referenceButton.setVisibility(View.VISIBLE);
                if (!referenceButton.isActivated()) {
                    mainChartButton.setActivated(true);
                }
            }
            comparison1ButtonLayout.setVisibility(View.GONE);
            comparison1Button.setVisibility(View.GONE);
            comparison2Button.setVisibility(View.INVISIBLE);
            break;
        default:
            break;
        }
        List<MeasureChartButton> buttons = new ArrayList<MeasureChartButton>(4);
        buttons.add(mainChartButton);
        buttons.add(referenceButton);
        buttons.add(comparison1Button);
        buttons.add(comparison2Button);
        mainChartButton.setOnClickListener(new LegendOnClickListener(mainChartButton, buttons));
        referenceButton.setOnClickListener(new LegendOnClickListener(referenceButton, buttons));
        comparison1Button.setOnClickListener(new LegendOnClickListener(comparison1Button, buttons));
        comparison2Button.setOnClickListener(new LegendOnClickListener(comparison2Button, buttons));
    }

    /**
     * Returns null when the history service reports it is not connected; that case is only logged
     * as a warning.
     */
    private MeasureConfiguration getMeasureConfiguration(Manager manager) {
        HistoryService historyService = manager.getBusinessService(HistoryService.class);
        MeasureConfiguration measureConfiguration = null;
        try {
            measureConfiguration = historyService.getMeasureConfiguration(measureHistoryType, mainDevice);
        } catch (NotConnectedException e) {
            Log.w(TAG, "NotConnected exception ignored", e);
        }
        return measureConfiguration;
    }

    /*
     * ########################################## CLASS ##########################################
     */

    private class LegendOnClickListener implements View.OnClickListener {
        /**
         * The button this listener toggles.
         */
        private MeasureChartButton button;
        /**
         * others buttons that are visible
         */
        private List<MeasureChartButton> othersButtonList;

        /**
         * Works on a copy of the list, without its own button, keeping only buttons visible at
         * construction time. Visibility changes made later are not seen until initChartButtons
         * builds new listeners.
         */
        public LegendOnClickListener(MeasureChartButton button, List<MeasureChartButton> allButtonsList) {
            super();
            this.button = button;
            this.othersButtonList = new ArrayList<MeasureChartButton>(allButtonsList);
            this.othersButtonList.remove(button);
            Iterator<MeasureChartButton> iterator = othersButtonList.iterator();
            while (iterator.hasNext()) {
                MeasureChartButton currentButton = iterator.next();
                if (currentButton.getVisibility() != View.VISIBLE) {
                    iterator.remove();
                }
            }

        }

        @Override
        public void onClick(View v) {
            // With no other visible button, a click is ignored, so a lone series can never be
            // switched off.
            if (othersButtonList.size() != 0) {
                // The inherited flag is set before the reload triggered below.
                bypassYLabelsReset = true;
                this.button.setActivated(!this.button.isActivated());
                boolean allButtonDeactivated = true;
                for (MeasureChartButton button : othersButtonList) {
                    if (button.isActivated()) {
                        allButtonDeactivated = false;
                        break;
                    }
                }
                // If, after the toggle, no other visible button is active, the first of them is
                // activated. For example, with main on and reference off, clicking main turns main
                // off and reference on, so the click swaps them.
                if (allButtonDeactivated) {
                    // All the other buttons are desactivated !!!! so the last click button can't be desactivated !!! there must be at
                    // least one ;
                    if (othersButtonList.size() > 0) {

                        MeasureChartButton nextButton = othersButtonList.get(0);
                        nextButton.setActivated(true);
                    }
                }
                redraw();
            }
        }

    }

    /**
     * instanciateTask supplies a LoadChartAsyncTask bound to this view's context; the wrapper is
     * what gets bound and executed.
     */
    private class RetryableLoadChartAsyncTask extends RetryableAsyncTask<Void, LoadChartAsyncTask> {

        @Override
        protected LoadChartAsyncTask instanciateTask(Void... params) {
            return new LoadChartAsyncTask(SensorMeasureView.this.getContext());
        }

    }

    /**
     * AsyncTask use to load data used to fill the chart. After getting the chart data the chart is drawn
     */
    private class LoadChartAsyncTask extends SelfBindedAsyncTask<Void, Void, XYMultipleSeriesDataset> {

        public LoadChartAsyncTask(Context context) {
            super(context);
        }

        /**
         * Shows the loading dialog. In TODAY and DAY modes it also forces the visible histogram
         * toggle off, disables it and dims it to 40% alpha, so temperature day charts are always
         * drawn as lines. Other modes re-enable the toggle at full alpha.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Show loading
            handleLoadingDialog(SensorMeasureView.this.getContext(), false, false);
            if (histogramButton.getVisibility() == VISIBLE) {
                if (measureDate.getPeriod().selectedMode == MeasureZoomMode.MEASURE_ZOOM_MODE_DAY
                        || measureDate.getPeriod().selectedMode == MeasureZoomMode.MEASURE_ZOOM_MODE_TODAY) {
                    histogramButton.setActivated(false);
                    histogramButton.setEnabled(false);
                    CompatibilityHelper.setAlphaOnView(histogramButton, 0.4f);
                } else {
                    histogramButton.setEnabled(true);
                    CompatibilityHelper.setAlphaOnView(histogramButton, 1f);
                }
            }
        }

        @Override
        protected XYMultipleSeriesDataset doInBackgroundManaged(Void... params) throws Throwable {
            // The configuration decides which extra data objects are charted. Any mode not listed
            // leaves the previous device fields as they were.
            configuration = getMeasureConfiguration(manager);
            switch (configuration.mode) {
            case NONE:
                comparaisonDevice1 = null;
                comparaisonDevice2 = null;
                referenceDevice = null;
                break;
            case COMPARISON:
                comparaisonDevice1 = configuration.comparisonDevice1;
                comparaisonDevice2 = configuration.comparisonDevice2;
                referenceDevice = null;
                break;
            case REFERENCE:
                comparaisonDevice1 = null;
                comparaisonDevice2 = null;
                if (configuration.referenceType == ReferenceTypeEnum.NONE) {
                    referenceDevice = null;
                } else {
                    referenceDevice = mainDevice;
                }
                break;
            default:
                break;
            }
            // Builds the full dataset, including inactive series; those are dropped only after the
            // result comes back.
            return getCurrentDataset(manager.getBusinessService(HistoryService.class));
        }

        @Override
        protected void doPostExecuteWithResult(XYMultipleSeriesDataset result) {
            // A null result leaves the current chart and legend in place.
            super.doPostExecuteWithResult(result);
            if (result != null) {
                // Buttons are set up before filtering, because initChartButtons may re-activate
                // the main button, and the filter below reads activated states.
                initChartButtons();
                XYMultipleSeriesRenderer renderer = getCurrentRenderer(result);
                List<Integer> idToRemoveList = new ArrayList<Integer>();
                // Collects the index of every series whose legend button is off. A series and its
                // renderer share an index because the renderer was built in dataset order.
                for (int i = 0; i < result.getSeriesCount(); i++) {
                    String title = result.getSeriesAt(i).getTitle();
                    if ((title.equals("Main") && !mainChartButton.isActivated())
                            || (title.equals("ComparaisonPeriod") && !referenceButton.isActivated())
                            || (title.equals(COMPARAISON1_SERIES) && !comparison1Button.isActivated())
                            || (title.equals(COMPARAISON2_SERIES) && !comparison2Button.isActivated())) {
                        idToRemoveList.add(i);
                    }
                }
                // Indices are removed from highest to lowest, so earlier removals do not shift the
                // ones still pending; for example, with indices 0 and 2, index 2 goes first, then
                // 0.
                Collections.sort(idToRemoveList);
                Collections.reverse(idToRemoveList);
                for (Integer id : idToRemoveList) {
                    result.removeSeries(id.intValue());
                    renderer.removeSeriesRenderer(renderer.getSeriesRendererAt(id));
                }

                /**
                 * Replace the old chart by the new chart
                 */
                if (isHistogramMode()) {
                    chartView = ChartFactory.getDomoveaRangeBarChartView(SensorMeasureView.this.getContext(), result, renderer,
                            BarChart.Type.DEFAULT);
                } else {
                    chartView = ChartFactory.getDomoveaLineChartView(SensorMeasureView.this.getContext(), result, renderer);
                }
                // From API 11 (Honeycomb), the chart is drawn on a software layer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    chartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                chartView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A tap shows the popup for the series point currently selected on the
                        // chart.
                        SeriesSelection seriesSelection = chartView.getCurrentSeriesAndPoint(true);
                        changeChartDetail(seriesSelection);
                    }
                });
                chartView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Losing focus hides the popup; onAutoClosure triggers this by clearing
                        // the chart's focus.
                        if (!hasFocus) {
                            measureChartDetailView.setVisibility(View.INVISIBLE);
                        }

                    }
                });
                // The old chart is removed before the new one is added, so the frame only ever
                // holds one chart.
                chartFrameLayout.removeAllViews();
                chartFrameLayout.addView(chartView);
                // The legend is filled last, after getCurrentDataset has stored all four detail
                // maps.
                renderLegend();

            }
        }

        /**
         * Called when an error occurs. Display an error dialog
         */
        @Override
        protected void doPostExecuteWithError(Throwable ex) {
            // Any failure in the background step, including the configuration fetch, ends here and
            // shows the error dialog instead of a chart update.
            super.doPostExecuteWithError(ex);
            showErrorDialog(SensorMeasureView.this.getContext());
        }
    }

}
