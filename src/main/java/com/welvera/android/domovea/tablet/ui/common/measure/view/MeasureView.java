/*
 * Shows one device's measure history as a chart for a chosen period, with an optional comparison
 * series for an earlier period of the same device. A date or legend change starts a background
 * load, which fetches the tariffs, the comparison configuration, the dataset and the trend.
 * Building the dataset also fills the per-series detail maps and the per-hour tariff fields. Back
 * on the UI thread, the load builds the renderer from those maps, drops series whose legend button
 * is off, swaps in a new chart view and updates the legend totals. setDataEngine and
 * initChartInfos must run before any load, because the load uses the data engine, server time
 * service and task cleaner they store.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.ComparisonModeEnum;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.MeasureConfiguration;
import com.welvera.android.domovea.tablet.bo.ReferenceTypeEnum;
import com.welvera.android.domovea.tablet.bo.Tariff;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryUtils;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.TrendView;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureZoomMode;
import com.welvera.android.domovea.tablet.ui.common.measure.Period;
import com.welvera.android.domovea.tablet.ui.common.measure.adapter.TariffCheckableAdapter;
import com.welvera.android.domovea.tablet.ui.common.measure.adapter.TariffViewModel;
import com.welvera.android.domovea.tablet.ui.common.measure.data.ChartDetail;
import com.welvera.android.domovea.tablet.ui.common.measure.data.MeasureDataEngine;
import com.welvera.android.domovea.tablet.ui.common.measure.data.impl.EnergyChartDetail;
import com.welvera.android.domovea.tablet.ui.common.measure.listener.MeasureDateChangedListener;
import com.welvera.android.domovea.tablet.ui.common.measure.popover.PopoverView;
import com.welvera.android.domovea.tablet.ui.common.measure.scale.Scale;
import com.welvera.android.domovea.tablet.ui.common.measure.scale.ScaleUtils;
import com.welvera.android.domovea.tablet.ui.common.multienergy.utils.EnergyUtils;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.CheckableAdapter;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.AsyncTaskCleaner;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.SelfBindedAsyncTask;
import com.welvera.android.domovea.tablet.utils.CalendarUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;
import com.welvera.android.domovea.tablet.utils.achartengine.ChartFactory;
import com.welvera.android.domovea.tablet.utils.achartengine.GraphicalView;
import com.welvera.android.domovea.tablet.utils.achartengine.chart.PointStyle;
import com.welvera.android.domovea.tablet.utils.achartengine.model.SeriesSelection;
import com.welvera.android.domovea.tablet.utils.achartengine.model.XYMultipleSeriesDataset;
import com.welvera.android.domovea.tablet.utils.achartengine.model.XYSeries;
import com.welvera.android.domovea.tablet.utils.achartengine.renderer.XYMultipleSeriesRenderer;
import com.welvera.android.domovea.tablet.utils.achartengine.renderer.XYSeriesRenderer;
import com.welvera.android.domovea.tablet.utils.list.ListHelper;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Frame layout hosting the date line, zoom selector, legend buttons, chart, detail panel and
 * trend. It acts as the listener for the date line and the zoom view.
 */
public class MeasureView extends FrameLayout implements MeasureDateChangedListener, MeasureChartZoomView.Listener {

    private static final String TAG = MeasureView.class.getSimpleName();

    /**
     * Constants
     */
    private static final String MAIN_SERIES = "Main";
    /**
     * The two series titles are the keys for the detail maps and for series colours, and they
     * decide whether a series is drawn as bars or as a line.
     */
    private static final String COMPARAISON_PERIOD_SERIES = "ComparaisonPeriod";
    /**
     * Date View
     */
    private MeasureChartDateLineView measureDate;
    /**
     * Zoom View
     */
    private MeasureChartZoomView measureZoom;
    /**
     * Legends
     */
    private MeasureChartButton mainChartButton;
    /**
     * Starts activated but hidden; the load shows it only when the configuration has REFERENCE
     * mode with a reference type other than NONE.
     */
    private MeasureChartButton referenceButton;
    /**
     * Chart
     */
    private GraphicalView chartView;
    /**
     * Holds the current chart view, which is replaced by a new one after every successful load.
     */
    private FrameLayout chartFrameLayout;
    /**
     * Tasks
     */
    private RetryableLoadChartAsyncTask loadChartAsyncTask = new RetryableLoadChartAsyncTask();
    /**
     * Chart Detail View
     */
    private MeasureChartDetailView measureChartDetailView;
    private ImageButton settingsButton;
    /**
     * Unit
     */
    private UnitEnum unit;
    /**
     * Y scale built by prepareYLabelsFromSeries; when bypassYLabelsReset is set, the one from the
     * previous load is reused.
     */
    private Scale scale;
    /**
     * Detail
     */
    private SparseArray<ChartDetail> mainDeviceDetails = new SparseArray<ChartDetail>();
    /**
     * Detail maps are keyed by chart column (hour, day or month index) and are replaced on every
     * load by setDetailMap. They feed the Y scale, the legend totals, the trend visibility and the
     * detail panel.
     */
    private SparseArray<ChartDetail> referenceDeviceDetails = new SparseArray<ChartDetail>();
    /**
     * Devices
     */
    private Device mainDevice;
    /**
     * Set to mainDevice when a reference comparison is active and null otherwise, so the
     * comparison series is always the same device over an earlier period.
     */
    private Device referenceDevice;
    /**
     * Listener
     */
    private Listener listener;
    /**
     * DataEngine
     */
    private MeasureDataEngine dataEngine;
    /**
     * Trend View
     */
    private TrendView trendView;
    /**
     * Measure type (gas, water, etc.)
     */
    private MeasureHistoryType measureHistoryType;
    /**
     * The measure unit view
     */
    private TextView measureUnitTextView;
    /**
     * When true, the next Y labels computation is skipped and the previous scale is kept
     * (used when a series is toggled from its legend button).
     */
    private boolean bypassYLabelsReset = false;
    /**
     * Units Text View
     */
    private TextView unitText;
    private boolean settingsEnabled = true;
    /**
     * Assigned by the background load; getReferencePeriodFromDate dereferences it, so reference
     * periods can only be computed after a load has set it.
     */
    private MeasureConfiguration configuration;
    /**
     * SparseArray
     */
    private SparseArray<Boolean> moreExpensiveTariffByHour;
    /**
     * Tariff filter passed to the data engine: null means every tariff is shown, otherwise only
     * the listed tariff ids are shown.
     */
    private ArrayList<Integer> displayedTariffsIdList;
    /**
     * Tariffs active on the selected day in day modes; null in other modes or when the tariff list
     * could not be fetched.
     */
    private Set<Tariff> availableTariffs;
    private ServerTimeService serverTimeService;
    private AsyncTaskCleaner asyncTaskCleaner;
    private RelativeLayout masterLayout;
    private List<Tariff> allTariffs;
    /**
     * Tariffs active per hour of the selected day, as returned by the history service.
     */
    private SparseArray<List<Tariff>> tariffByHour;
    private ImageButton tariffButton;
    /**
     * Read from the x_legend_modulo_enabled XML attribute, defaulting to false; when true,
     * renderers get an X legend modulo filter of 2.
     */
    private boolean isXLegendModuloEnabled;

    /**
     * Called without XML attributes, so initView reads the styleable defaults.
     */
    public MeasureView(Context context) {
        super(context);
        initView(null);
    }

    public MeasureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public MeasureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    /**
     * Must be set before any load, since addDataset calls the engine without a null check.
     */
    public void setDataEngine(MeasureDataEngine measureDataEngine) {
        this.dataEngine = measureDataEngine;
    }

    /**
     * The zoom selector's choice is forwarded to the date line, which owns the current period that
     * every load reads.
     */
    @Override
    public void onZoomChanged(MeasureZoomMode zoomMode) {
        measureDate.setSelectedMode(zoomMode);
    }

    /**
     * Load Chart Data Asynchronous Task
     */
    private class LoadChartAsyncTask extends SelfBindedAsyncTask<Void, Void, MeasureViewData> {

        /**
         * Filled on the background thread and read in doPostExecuteWithResult to size the tariff
         * button and to store allTariffs for the popover.
         */
        private List<Tariff> tariffs = null;

        private LoadChartAsyncTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            handleLoadingDialog(MeasureView.this.getContext(), false, false);
        }

        @Override
        protected MeasureViewData doInBackgroundManaged(Void... params) throws Throwable {

            // The tariff list is fetched first so the post-execute step can decide whether the
            // tariff filter button is worth showing.
            tariffs = manager.getBusinessService(HistoryService.class).getTariffList(mainDevice);

            // ---- Measure configuration ----
            HistoryService historyService = manager.getBusinessService(HistoryService.class);
            // A null configuration means the service was not connected. Throwing aborts the load
            // before the dataset is built, because the reference period computation needs a
            // configuration.
            MeasureConfiguration loadedConfiguration = getMeasureConfiguration(historyService);
            if (loadedConfiguration == null) {
                throw new IllegalStateException("Measure configuration unavailable");
            }
            // Stored before the dataset is built, because getCurrentDataset and
            // getReferencePeriodFromDate read this field.
            configuration = loadedConfiguration;
            switch (configuration.mode) {
                case NONE:
                    referenceDevice = null;
                    break;
                // With a reference type set, the comparison uses the main device itself; modes not
                // listed leave referenceDevice as it was.
                case REFERENCE:
                    if (configuration.referenceType == ReferenceTypeEnum.NONE) {
                        referenceDevice = null;
                    } else {
                        referenceDevice = mainDevice;
                    }
                    break;
                default:
                    break;
            }

            // ---- Data set ----
            XYMultipleSeriesDataset xyMultipleSeriesDataset = getCurrentDataset(historyService);

            Period mainPeriod = measureDate.getPeriod();
            Period referencePeriod = getReferencePeriodFromDate(mainPeriod);

            // ---- Trend ----
            Double trend = EnergyUtils.getCurrentTrend(historyService, serverTimeService, measureHistoryType, unit, mainDevice, displayedTariffsIdList, mainPeriod, referencePeriod);

            return new MeasureViewData(xyMultipleSeriesDataset, trend);
        }

        @Override
        protected void doPostExecuteWithResult(MeasureViewData result) {
            super.doPostExecuteWithResult(result);
            // The filter button is shown only when there are at least two tariffs; a null list
            // leaves its visibility unchanged.
            if (tariffs != null) {
                if (tariffs.size() > 1) {
                    tariffButton.setVisibility(VISIBLE);
                } else {
                    tariffButton.setVisibility(GONE);
                }
            }
            allTariffs = tariffs;
            if (result != null) {
                // ---- Dataset monitor ----
                switch (configuration.mode) {
                    case NONE:
                        mainChartButton.setActivated(true);
                        referenceButton.setVisibility(View.GONE);
                        break;
                    case REFERENCE:
                        if (configuration.referenceType == ReferenceTypeEnum.NONE) {
                            referenceButton.setVisibility(View.GONE);
                            mainChartButton.setActivated(true);
                        } else {
                            referenceButton.setVisibility(View.VISIBLE);
                            // referenceDevice is mainDevice in this branch, so the button shows
                            // the main device's name.
                            referenceButton.setName(referenceDevice.objectName);
                            // Ensure that at least one button is activated
                            if (!referenceButton.isActivated()) {
                                mainChartButton.setActivated(true);
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Listeners are rebuilt after each load because LegendOnClickListener looks at the
                // other button's visibility only when it is constructed.
                mainChartButton.setOnClickListener(new LegendOnClickListener(mainChartButton, referenceButton));
                referenceButton.setOnClickListener(new LegendOnClickListener(referenceButton, mainChartButton));

                // ---- Renderer monitor ----
                XYMultipleSeriesRenderer renderer = getCurrentRenderer(result.dataset);

                // Collects the indices of series whose legend button is off. For example, with
                // series [Main, ComparaisonPeriod] and the reference button off, the list becomes
                // [1].
                List<Integer> idToRemoveList = new ArrayList<Integer>();
                for (int i = 0; i < result.dataset.getSeriesCount(); i++) {
                    String title = result.dataset.getSeriesAt(i).getTitle();
                    if ((title.equals(MAIN_SERIES) && !mainChartButton.isActivated())
                            || (title.equals(COMPARAISON_PERIOD_SERIES) && !referenceButton.isActivated())) {
                        idToRemoveList.add(i);
                    }
                }

                // Unregister series that should not be displayed
                Collections.sort(idToRemoveList);
                // Indices are removed from highest to lowest so each removal leaves the lower
                // indices valid. Removing 0 first from [0, 1] would shift the second series to
                // index 0. The renderer at the same index is removed too, keeping renderers
                // aligned with the series.
                Collections.reverse(idToRemoveList);

                for (Integer id : idToRemoveList) {
                    result.dataset.removeSeries(id);
                    renderer.removeSeriesRenderer(renderer.getSeriesRendererAt(id));
                }

                // Render the view
                ArrayList<String> graphTypesList = new ArrayList<String>(2);
                for (int i = 0; i < result.dataset.getSeriesCount(); i++) {
                    if (result.dataset.getSeriesAt(i).getTitle().equals(MAIN_SERIES)) {
                        graphTypesList.add("DomoveaRangeBar");
                    } else {
                        graphTypesList.add("DomoveaLine");
                    }
                }

                chartView = ChartFactory.getDomoveaCombinedXYChartView(MeasureView.this.getContext(), result.dataset, renderer, ListHelper.toArray(graphTypesList, String.class));

                // Software rendering to avoid drawing problems
                if (Build.VERSION.SDK_INT >= 11) {
                    chartView.setLayerType(LAYER_TYPE_SOFTWARE, null);
                }

                chartView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap selects the series and point nearest to the touch, and the detail
                        // panel is shown for that point's column.
                        SeriesSelection seriesSelection = chartView.getCurrentSeriesAndPoint(true);
                        changeChartDetail(seriesSelection);
                    }
                });
                chartView.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Losing focus hides the detail panel; the panel's auto-closure callback
                        // clears focus to trigger this.
                        if (!hasFocus) {
                            measureChartDetailView.setVisibility(View.INVISIBLE);
                        }

                    }
                });


                // ---- Inject stuff ----
                chartFrameLayout.removeAllViews();
                chartFrameLayout.addView(chartView);

                renderLegend();

            }//~ result !=null

            // The trend is shown only when both series have details; with no reference device,
            // removeDataset leaves the reference map empty, which hides it.
            if (mainDeviceDetails == null || mainDeviceDetails.size() == 0
                    || referenceDeviceDetails == null || referenceDeviceDetails.size() == 0) {
                trendView.setVisibility(View.INVISIBLE);
            } else {
                trendView.setVisibility(View.VISIBLE);
                // The production flag is passed so the trend view can interpret the sign of the
                // percentage for production rather than consumption.
                trendView.setTrendValue(result.trend, UnitEnum.PERCENTAGE, measureHistoryType == MeasureHistoryType.ELECTRICAL_PRODUCTION);
            }
        }

        @Override
        protected void doPostExecuteWithError(Throwable ex) {
            super.doPostExecuteWithError(ex);
        }
    }

    /**
     * Supplies a new load task for each execution.
     */
    private class RetryableLoadChartAsyncTask extends RetryableAsyncTask<Void, LoadChartAsyncTask> {

        @Override
        protected LoadChartAsyncTask instanciateTask(Void... params) {
            return new LoadChartAsyncTask(MeasureView.this.getContext());
        }
    }

    /**
     * Chart loading results
     */
    private static class MeasureViewData {

        /**
         * Dataset holding both series before the legend filtering; trend is the percentage from
         * EnergyUtils and may be null.
         */
        public XYMultipleSeriesDataset dataset;
        public Double trend;

        public MeasureViewData(XYMultipleSeriesDataset dataset, Double trend) {
            this.dataset = dataset;
            this.trend = trend;
        }
    }

    /**
     * Reads the XML attribute, inflates the layout and wires every child view once; no data is
     * loaded here.
     */
    private void initView(AttributeSet attrs) {

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.MeasureView);
        isXLegendModuloEnabled = attributes.getBoolean(R.styleable.MeasureView_x_legend_modulo_enabled, false);
        // The TypedArray must be recycled after reading, as Android requires.
        attributes.recycle();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.mobil_tablet_devices_viewmodel_impl_detailwithmeasureview_measurepage_chartpart_measureview, this);

        measureDate = (MeasureChartDateLineView) findViewById(R.id.measure_date);
        measureDate.setListener(this);

        measureZoom = (MeasureChartZoomView) findViewById(R.id.measure_zoom);
        measureZoom.setListener(this);
        measureZoom.setRootLayout(this);
        tariffButton = (ImageButton) findViewById(R.id.tariff_button);

        // Opens a popover listing all tariffs with checkboxes; changing the checks rebuilds the
        // tariff filter and reloads the chart.
        tariffButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                final Context ctx = getContext();

                // Layout inflation
                LayoutInflater layoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View globalView = layoutInflater.inflate(R.layout.tablet_measure_popover, null);
                ListView measurePopoverListView = (ListView) globalView.findViewById(R.id.measurePopoverListView);


                final List<TariffViewModel> checkableViewModelList = new ArrayList<TariffViewModel>();

                if (allTariffs != null) {
                    for (Tariff tariff : allTariffs) {
                        // A tariff starts checked when no filter is active or when its id is in
                        // the current filter.
                        boolean isChecked = (displayedTariffsIdList == null) || displayedTariffsIdList.contains(tariff.tariffId);
                        checkableViewModelList.add(new TariffViewModel(tariff.tariffId, tariff.getDisplayName(ctx), isChecked));
                    }
                } else {
                    Log.w(TAG, "allTariffs is null");
                }

                // Adapter
                final CheckableAdapter<TariffViewModel> adapter = new TariffCheckableAdapter(ctx, checkableViewModelList);
                measurePopoverListView.setAdapter(adapter);
                measurePopoverListView.setOnItemClickListener(adapter);

                // Popover creation
                measurePopoverListView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

                final PopoverView zoomPopover = new PopoverView(ctx, globalView);
                int height = measurePopoverListView.getMeasuredHeight();

                zoomPopover.setContentSizeForViewInPopover(new Point(getResources().getDimensionPixelSize(R.dimen.energy_zoom_popover_width), checkableViewModelList.size() * height));
                Rect rect = PopoverView.getFrameForView(tariffButton);
                zoomPopover.showPopoverFromRectInViewGroup(MeasureView.this, rect, 8, true);


                // Called each time the adapter reports a change, i.e. after a tariff row is
                // toggled.
                adapter.registerDataSetObserver(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();

                        ArrayList<Integer> selectedTariffs = new ArrayList<Integer>(allTariffs.size());

                        for (CheckableAdapter.CheckableViewModel viewModel : checkableViewModelList) {
                            if (viewModel.isChecked()) {
                                selectedTariffs.add(viewModel.getId());
                            }
                        }

                        if (selectedTariffs.size() == 0) {
                            Log.w(TAG, "No checked element found");
                        }

                        // Simplify
                        if (selectedTariffs.size() != allTariffs.size()) {
                            displayedTariffsIdList = selectedTariffs;
                        } else {
                            displayedTariffsIdList = null;
                        }

                        refresh();
                    }
                });
            }
        });


        mainChartButton = (MeasureChartButton) findViewById(R.id.main_series);
        referenceButton = (MeasureChartButton) findViewById(R.id.reference_series);
        // Both series start enabled; the reference stays hidden until a load finds an active
        // comparison.
        mainChartButton.setActivated(true);
        referenceButton.setActivated(true);
        referenceButton.setVisibility(GONE);

        chartFrameLayout = (FrameLayout) findViewById(R.id.chart_frame_layout);
        measureChartDetailView = (MeasureChartDetailView) findViewById(R.id.chartDetailView);

        measureUnitTextView = (TextView) findViewById(R.id.measures_unit);

        measureChartDetailView.setListener(new MeasureChartDetailView.Listener() {
            @Override
            public void onLeftClick() {
                // Arrow buttons move the detail to the previous or next point of the chart.
                changeChartDetail(chartView.getPreviousSeriesAndPoint(true));
            }

            @Override
            public void onRightClick() {
                changeChartDetail(chartView.getNextSeriesAndPoint(true));

            }

            @Override
            public void onDetailClicked() {
                // Tapping the detail zooms into the selected column through changeDetailCursor.
                changeDetailCursor(chartView.getCurrentSeriesAndPoint(true), true);
            }

            @Override
            public void onAutoClosure() {
                // Clearing focus triggers the chart's focus listener, which hides the detail
                // panel.
                chartView.clearFocus();
            }
        });

        unitText = (TextView) findViewById(R.id.unit);

        trendView = (TrendView) findViewById(R.id.trend);
        // Hidden until a load finds details for both series.
        trendView.setVisibility(INVISIBLE);
    }

    /**
     * Stores the device, the measure type and the services every load needs, and derives the unit
     * and the main series colours. It registers the load task with the cleaner, but the chart is
     * loaded only when dateChanged or refresh later executes the task.
     */
    public void initChartInfos(Device mainDevice, MeasureHistoryType measureHistoryType,
                               AsyncTaskCleaner asyncTaskCleaner, ServerTimeService serverTimeService) {

        this.mainDevice = mainDevice;
        this.asyncTaskCleaner = asyncTaskCleaner;

        // The parameter is already typed Device, so this check only rejects a null device; the
        // field has been assigned before it throws.
        if (!(mainDevice instanceof Device)) {
            throw new IllegalStateException("MeasureView main device must be a Device object");
        }

        this.measureHistoryType = measureHistoryType;
        measureDate.setFirstSquareColor(getColorResourceFromSeriesName(MAIN_SERIES));

        mainChartButton.setColorSquare(getColorResourceFromSeriesName(MAIN_SERIES));

        // The unit depends on both the device and the measure type and is used for every value,
        // scale and legend.
        this.unit = MeasureHistoryUtils.getUnitEnum(mainDevice, this.measureHistoryType);


        this.serverTimeService = serverTimeService;

        // ---- Load the chart ----
        asyncTaskCleaner.bind(loadChartAsyncTask);
    }

    /**
     * Reloads the chart for the date line's new period and keeps the zoom selector consistent with
     * the TODAY versus DAY distinction. For example, TODAY mode with yesterday selected becomes
     * DAY mode, and DAY mode with today selected becomes TODAY mode.
     */
    @Override
    public void dateChanged() {
        Period period = measureDate.getPeriod();
        if (period.selectedMode == MeasureZoomMode.MEASURE_ZOOM_MODE_TODAY && !serverTimeService.isToday(period.selectedDate)) {
            period = new Period(period.selectedDate, MeasureZoomMode.MEASURE_ZOOM_MODE_DAY);
        }// Else if we are in "day" selected mode but we have today date selected, we change it to "today" selected
        else if (period.selectedMode == MeasureZoomMode.MEASURE_ZOOM_MODE_DAY && serverTimeService.isToday(period.selectedDate)) {
            period = new Period(period.selectedDate, MeasureZoomMode.MEASURE_ZOOM_MODE_TODAY);
        }
        // The load reads the period from the date line itself; the adjusted period is only passed
        // to the zoom selector.
        loadChartAsyncTask.execute();
        measureZoom.changeMode(period);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Refresh data, device, series, etc.
     */
    public void refresh() {
        redraw();
    }

    /**
     * Redraw the view
     */
    private void redraw() {
        // ---- Load the chart ----
        asyncTaskCleaner.bind(loadChartAsyncTask);
        loadChartAsyncTask.execute();
    }

    /**
     * Returns the current dataset
     *
     * @param historyService
     * @return
     */
    protected XYMultipleSeriesDataset getCurrentDataset(HistoryService historyService) {
        Period period = measureDate.getPeriod();
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

        if (period.selectedMode == MeasureZoomMode.MEASURE_ZOOM_MODE_DAY ||
                period.selectedMode == MeasureZoomMode.MEASURE_ZOOM_MODE_TODAY) {
            try {
                // ---- Compute daily tariff activation ----
                tariffByHour = historyService.getTariffIdListByHour(mainDevice, period.selectedDate);

                // Find the most expensive tariff of the day
                Tariff moreExpensiveTariff = null;
                // Finds the highest-cost tariff of the day; with equal costs the first one found
                // wins because the comparison is strict.
                int i;
                for (i = 0; i < tariffByHour.size(); i++) {
                    for (Tariff tariff : tariffByHour.valueAt(i)) {
                        if (moreExpensiveTariff == null || tariff.cost > moreExpensiveTariff.cost) {
                            moreExpensiveTariff = tariff;
                        }
                    }
                }

                // Estimate the background intensity
                moreExpensiveTariffByHour = new SparseArray<Boolean>();
                availableTariffs = new HashSet<Tariff>();
                boolean expensiveTariffEveryWhere = true;
                for (i = 0; i < tariffByHour.size(); i++) {
                    boolean hasExpensiveTariff = tariffByHour.valueAt(i).contains(moreExpensiveTariff);
                    if (!hasExpensiveTariff) {
                        expensiveTariffEveryWhere = false;
                    }
                    moreExpensiveTariffByHour.put(tariffByHour.keyAt(i), hasExpensiveTariff);

                    // Add tariff
                    availableTariffs.addAll(tariffByHour.valueAt(i));
                }

                // When the most expensive tariff runs in every hour, no hour stands out, so
                // shading is turned off.
                if (expensiveTariffEveryWhere) {
                    moreExpensiveTariffByHour = null;
                }
            } catch (NotConnectedException ncEx) {
                // Without a connection the tariff state is cleared and the chart is drawn without
                // shading.
                Log.e(TAG, "Error getting tariff list", ncEx);
                tariffByHour = null;
                moreExpensiveTariffByHour = null;
                availableTariffs = null;
            }

        } else {
            tariffByHour = null;
            moreExpensiveTariffByHour = null;
            availableTariffs = null;
        }
        // ---- Add serie ----
        addDataset(mainDevice, period, dataset, MAIN_SERIES, mainChartButton.isActivated(), historyService, true, displayedTariffsIdList);

        if (referenceDevice != null) {
            Period referencePeriod = getReferencePeriodFromDate(period);
            addDataset(referenceDevice, referencePeriod, dataset, COMPARAISON_PERIOD_SERIES, referenceButton.isActivated(), historyService, false, displayedTariffsIdList);
        } else {
            // No reference device: the reference details are emptied, which hides the trend and
            // gives the detail panel no comparison values.
            removeDataset(COMPARAISON_PERIOD_SERIES);
        }
        return dataset;
    }

    /**
     * Picks the data engine method that matches the zoom mode, builds the series from the
     * resulting detail map and stores that map under the series name.
     */
    private void addDataset(DataObject dataObject, Period period, XYMultipleSeriesDataset dataset,
                            String seriesName, boolean isActivated,
                            HistoryService historyService, boolean isHistogram,
                            ArrayList<Integer> displayedTariffs) {
        SparseArray<ChartDetail> detailMap;
        switch (period.selectedMode) {
            case MEASURE_ZOOM_MODE_DAY:
            case MEASURE_ZOOM_MODE_TODAY:
                SparseArray<ChartDetail> tempMap = dataEngine.prepareDayDetailMap(unit, dataObject, period, displayedTariffs);
                // ---- If we drill down towards future data when date is today, we hide them ----
                if (serverTimeService.isToday(period.selectedDate)) {
                    detailMap = new SparseArray<ChartDetail>();
                    int hour = serverTimeService.getCurrentServerTime().get(Calendar.HOUR_OF_DAY);
                    for (int i = 0; i < tempMap.size() && i < hour; i++) {
                        detailMap.put(tempMap.keyAt(i), tempMap.valueAt(i));
                    }
                } else {
                    detailMap = tempMap;
                }
                break;
            case MEASURE_ZOOM_MODE_WEEK:
            case MEASURE_ZOOM_MODE_7DAYS:
            case MEASURE_ZOOM_MODE_30DAYS:
                detailMap = dataEngine.preparePeriodDetailMap(unit, dataObject, period, displayedTariffs);
                break;
            case MEASURE_ZOOM_MODE_MONTH:
                detailMap = dataEngine.prepareMonthDetailMap(unit, dataObject, period, displayedTariffs);
                break;
            case MEASURE_ZOOM_MODE_YEAR:
                detailMap = dataEngine.prepareYearDetailMap(unit, dataObject, period, displayedTariffs);
                break;
            default:
                throw new IllegalStateException("Unhandled measureZoomMode : " + period.selectedMode);
        }

        // Histogram series become bar pairs; other series become a single line.
        if (isHistogram) {
            prepareHistoDataset(detailMap, dataset, seriesName);
        } else {
            prepareChartDataset(detailMap, dataset, seriesName);
        }
        setDetailMap(seriesName, detailMap);
    }

    /**
     * Clears the stored details for a series that is not drawn.
     */
    private void removeDataset(String seriesName) {
        setDetailMap(seriesName, new SparseArray<ChartDetail>());
    }

    /**
     * Returns the renderer.
     * Don't forget to call this method AFTER the getCurrentDataset, or call first getCurrentDataset result
     * and then getCurrentRenderer with this result.
     *
     * @param result
     * @return
     */
    private XYMultipleSeriesRenderer getCurrentRenderer(XYMultipleSeriesDataset result) {
        Period period = measureDate.getPeriod();
        XYMultipleSeriesRenderer renderer;

        switch (period.selectedMode) {
            case MEASURE_ZOOM_MODE_DAY:
            case MEASURE_ZOOM_MODE_TODAY:
                renderer = getDayRenderer(period, result);
                break;
            case MEASURE_ZOOM_MODE_WEEK:
                renderer = getWeekRenderer(period, result);
                break;
            case MEASURE_ZOOM_MODE_7DAYS:
                renderer = get7daysRenderer(period, result);
                break;
            case MEASURE_ZOOM_MODE_30DAYS:
                renderer = get30daysRenderer(period, result);
                break;
            case MEASURE_ZOOM_MODE_MONTH:
                renderer = getMonthRenderer(period, result);
                break;
            case MEASURE_ZOOM_MODE_YEAR:
                renderer = getYearRenderer(period, result);
                break;

            default:
                throw new IllegalStateException("Unhandled measureZoomMode : " + period.selectedMode);
        }

        prepareYLabelsFromSeries(renderer, result.getSeries());

        // Add style to series
        for (XYSeries series : result.getSeries()) {
            String seriesName = series.getTitle();
            addSerieRenderer(renderer, getColorResourceFromSeriesName(seriesName), getLineWidthPxFromSeriesName(seriesName), getPointSizePxFromSeriesName(seriesName));
        }

        return renderer;
    }

    /**
     * Builds the Y scale from the minimum and maximum raw detail values of every series that has
     * points, unless the scale is being kept. For example, values 1.2, 3.5 and 0.4 give min 0.4
     * and max 3.5 for ScaleUtils.makeScale. Either bound stays null when no value is found.
     */
    private void prepareYLabelsFromSeries(XYMultipleSeriesRenderer renderer, XYSeries[] xySeriesArray) {
        if (!bypassYLabelsReset) {
            // ---- Get min and max ----
            Double minSeries = null;
            Double maxSeries = null;

            for (XYSeries series : xySeriesArray) {
                if (series.getItemCount() > 0) {
                    SparseArray<ChartDetail> detailMap = getDetailMap(series.getTitle());
                    for (int i = 0; i < detailMap.size(); i++) {
                        ChartDetail chartDetail = detailMap.valueAt(i);

                        Double value = chartDetail.value;

                        if (minSeries == null || (value != null && minSeries > value)) {
                            minSeries = value;
                        }
                        if (maxSeries == null || (value != null && maxSeries < value)) {
                            maxSeries = value;
                        }
                    }
                }
            }

            // Prepare scale
            scale = ScaleUtils.makeScale(minSeries != null ? minSeries.doubleValue() : null, maxSeries != null ? maxSeries.doubleValue() : null, unit);

        } else {
            // The bypass flag lasts for a single load, so the next change recomputes the scale.
            bypassYLabelsReset = false;
        }

        // ---- Color Grid ----
        renderer.setYAxisMax(scale.getMaxGraphValue());
        renderer.setYAxisMin(scale.getMinGraphValue());

        // ---- Set unit labels ----
        measureUnitTextView.setText(scale.getDisplayUnit().unit);

        // Show the labels
        renderer.setYLabels(0);
        // Labels add
        Map<Integer, String> map = scale.getYLabelMap();

        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            renderer.addYTextLabel(entry.getKey(), entry.getValue());
        }

        // When the scale defines a reference value, it is drawn as a line like an axis.
        if (scale.getRefGraphValue() != null) {
            renderer.setLineLikeAxisValue(scale.getRefGraphValue());
        }
    }

    /**
     * Returns the color resource id according to the series name
     *
     * @param seriesName A series name.
     * @return the color resource id
     */
    private int getColorResourceFromSeriesName(String seriesName) {
        int colorResourceId = R.color.energy_measure_reference_plot;
        if (measureHistoryType == MeasureHistoryType.ELECTRICAL_CONSUMPTION || measureHistoryType == MeasureHistoryType.ELECTRICAL_PRODUCTION) {
            if (MAIN_SERIES.equals(seriesName)) {
                colorResourceId = R.color.energy_measure_main_electricity_plot;
            }
        } else if (measureHistoryType == MeasureHistoryType.GAS) {
            if (MAIN_SERIES.equals(seriesName)) {
                colorResourceId = R.color.energy_measure_main_gas_plot;
            }
        } else if (measureHistoryType == MeasureHistoryType.WATER) {
            if (MAIN_SERIES.equals(seriesName)) {
                colorResourceId = R.color.energy_measure_main_water_plot;
            }
        } else {
            colorResourceId = MAIN_SERIES.equals(seriesName) ? R.color.measure_main_plot : R.color.measure_reference_plot;
        }
        return colorResourceId;
    }

    /**
     * Returns the point size according to the series title
     *
     * @param seriesName
     * @return
     */
    private float getPointSizePxFromSeriesName(String seriesName) {
        // Returns zero for every series.
        return 0f;
    }

    private float getLineWidthPxFromSeriesName(String seriesName) {
        // Fixed 2 dp line width, e.g. 4 px on a density-2.0 screen.
        return Float.valueOf(dpToPixel(2));
    }

    /**
     * Returns null for any title other than the two series constants.
     */
    private SparseArray<ChartDetail> getDetailMap(String seriesName) {
        SparseArray<ChartDetail> details = null;
        if (seriesName == MAIN_SERIES) {
            details = mainDeviceDetails;
        } else if (seriesName == COMPARAISON_PERIOD_SERIES) {
            details = referenceDeviceDetails;
        }
        return details;
    }

    /**
     * Rejects any title other than the two series constants, so a new series needs its own detail
     * field.
     */
    private void setDetailMap(String seriesName, SparseArray<ChartDetail> detailMap) {
        if (seriesName == MAIN_SERIES) {
            mainDeviceDetails = detailMap;
        } else if (seriesName == COMPARAISON_PERIOD_SERIES) {
            referenceDeviceDetails = detailMap;
        } else {
            throw new IllegalStateException("Unhandled seriesName : " + seriesName);
        }
    }

    /**
     * For each column with a value, adds a point at graph zero and a second point just right of it
     * at the graph value. For example, key 5 with value 2.0 gives (5, zero) and (5.000001, graph
     * of 2.0), which the bar chart uses as the bottom and top of one bar. Null values produce no
     * bar.
     */
    private void prepareHistoDataset(SparseArray<ChartDetail> detailMap, XYMultipleSeriesDataset dataset, String seriesName) {
        // ---- Key sorting ----
        ArrayList<Integer> indexList = new ArrayList<Integer>();

        for (int i = 0; i < detailMap.size(); i++) {
            indexList.add(detailMap.keyAt(i));
        }

        Collections.sort(indexList);

        // ---- Series building ----
        XYSeries series = new XYSeries(seriesName, 0, true);
        for (int index : indexList) {
            ChartDetail detail = detailMap.get(index);

            if (detail.value != null) {
                series.add(index, ScaleUtils.getGraphValue(unit, 0d).doubleValue());
                series.add(index + 0.000001d, ScaleUtils.getGraphValue(unit, detail.value).doubleValue());
            }
        }

        dataset.addSeries(series);
    }

    /**
     * Builds a single line series. Null values before the first real point are skipped and later
     * nulls are drawn as 0. For example, values null, 3, null, 4 at columns 0 to 3 give the points
     * (1,3), (2,0) and (3,4).
     */
    private void prepareChartDataset(SparseArray<ChartDetail> detailMap, XYMultipleSeriesDataset dataset, String seriesName) {
        // ---- Key sorting ----
        ArrayList<Integer> indexList = new ArrayList<Integer>();

        for (int i = 0; i < detailMap.size(); i++) {
            indexList.add(detailMap.keyAt(i));
        }

        Collections.sort(indexList);

        List<XYSeries> seriesList = new ArrayList<XYSeries>();

        // ---- Series building ----
        XYSeries series = new XYSeries(seriesName);

        for (int index : indexList) {
            ChartDetail detail = detailMap.get(index);

            if (detail.value != null) {
                series.add(index, ScaleUtils.getGraphValue(unit, detail.value).doubleValue());
            } else if (series.getItemCount() > 0){
                series.add(index, 0.0);
            }

        }


        if (seriesList.isEmpty()) {
            // Single series
            dataset.addSeries(series);
        } else {
            // Multiple series due to tariff
            seriesList.add(series);
            dataset.addAllSeries(seriesList);
        }
    }

    /**
     * The X axis runs from -0.5 to 23.5, so the 24 hourly columns at 0 to 23 sit centred. In
     * 12-hour format, hours 0 and 12 are both labelled "12".
     */
    private XYMultipleSeriesRenderer getDayRenderer(Period period, XYMultipleSeriesDataset result) {
        XYMultipleSeriesRenderer renderer = getStandardRenderer();
        renderer.setXAxisMin(-0.5d);
        renderer.setXAxisMax(23.5d);

        // ---- Show labels ----
        renderer.setXLabels(0);

        if (isXLegendModuloEnabled) {
            renderer.setXLegendModuloFilter(2);
        }

        if (DateFormat.is24HourFormat(getContext())) {
            for (int i = 0; i < 24; i++) {
                renderer.addXTextLabel(i, String.valueOf(i));
            }
        } else {
            renderer.addXTextLabel(0d, "12");
            renderer.addXTextLabel(1d, "1");
            renderer.addXTextLabel(2d, "2");
            renderer.addXTextLabel(3d, "3");
            renderer.addXTextLabel(4d, "4");
            renderer.addXTextLabel(5d, "5");
            renderer.addXTextLabel(6d, "6");
            renderer.addXTextLabel(7d, "7");
            renderer.addXTextLabel(8d, "8");
            renderer.addXTextLabel(9d, "9");
            renderer.addXTextLabel(10d, "10");
            renderer.addXTextLabel(11d, "11");
            renderer.addXTextLabel(12d, "12");
            renderer.addXTextLabel(13d, "1");
            renderer.addXTextLabel(14d, "2");
            renderer.addXTextLabel(15d, "3");
            renderer.addXTextLabel(16d, "4");
            renderer.addXTextLabel(17d, "5");
            renderer.addXTextLabel(18d, "6");
            renderer.addXTextLabel(19d, "7");
            renderer.addXTextLabel(20d, "8");
            renderer.addXTextLabel(21d, "9");
            renderer.addXTextLabel(22d, "10");
            renderer.addXTextLabel(23d, "11");
        }

        renderer.setBarSpacing(0.4);

        return renderer;
    }

    /**
     * Labels seven columns starting with Monday. getShortWeekdays is indexed 1 to 7 with 1 for
     * Sunday, so the first loop labels Monday through Saturday at 0 to 5 and the second puts
     * Sunday at 6.
     */
    private XYMultipleSeriesRenderer getWeekRenderer(Period period, XYMultipleSeriesDataset result) {
        XYMultipleSeriesRenderer renderer = getStandardRenderer();
        renderer.setXAxisMin(-0.5d);
        renderer.setXAxisMax(6.5d);

        // ---- Show labels ----
        renderer.setXLabels(0);

        Calendar cal = Calendar.getInstance();
        DateFormatSymbols dfs = new DateFormatSymbols();
        String weekdays[] = dfs.getShortWeekdays();

        // Get the first day of period week
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        int firstDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        int i = 0;
        for (int dayOfWeek = firstDayOfWeek; dayOfWeek < weekdays.length; dayOfWeek++) {
            renderer.addXTextLabel(i, weekdays[dayOfWeek]);
            i++;
        }
        for (int dayOfWeek = 1; dayOfWeek < firstDayOfWeek; dayOfWeek++) {
            renderer.addXTextLabel(i, weekdays[dayOfWeek]);
            i++;
        }

        renderer.setBarSpacing(0.35);

        return renderer;
    }

    /**
     * Labels start at the weekday of the period's first day and wrap around. For example, a
     * Thursday start (5) gives Thu, Fri, Sat, then Sun, Mon, Tue, Wed at 0 to 6.
     */
    private XYMultipleSeriesRenderer get7daysRenderer(Period period, XYMultipleSeriesDataset result) {
        XYMultipleSeriesRenderer renderer = getStandardRenderer();
        renderer.setXAxisMin(-0.5d);
        renderer.setXAxisMax(6.5d);

        // ---- Show labels ----
        renderer.setXLabels(0);

        DateFormatSymbols dfs = new DateFormatSymbols();
        String weekdays[] = dfs.getShortWeekdays();

        int firstDayOf7daysPeriod = period.getFromDay().get(Calendar.DAY_OF_WEEK);
        int i = 0;
        for (int dayOfWeek = firstDayOf7daysPeriod; dayOfWeek < weekdays.length; dayOfWeek++) {
            renderer.addXTextLabel(i, weekdays[dayOfWeek]);
            i++;
        }
        for (int dayOfWeek = 1; dayOfWeek < firstDayOf7daysPeriod; dayOfWeek++) {
            renderer.addXTextLabel(i, weekdays[dayOfWeek]);
            i++;
        }

        renderer.setBarSpacing(0.35);

        return renderer;
    }

    /**
     * Labels day numbers from the start day to the end of its month, then from 1 to the end day.
     * For example, from the 15th of a 31-day month to the 13th gives 15 to 31 (17 labels) and 1 to
     * 13 (13 labels), 30 in total.
     */
    private XYMultipleSeriesRenderer get30daysRenderer(Period period, XYMultipleSeriesDataset result) {
        XYMultipleSeriesRenderer renderer = getStandardRenderer();
        renderer.setXAxisMin(-0.5d);
        renderer.setXAxisMax(29.5d);

        // ---- Show labels ----
        renderer.setXLabels(0);

        if (isXLegendModuloEnabled) {
            renderer.setXLegendModuloFilter(2);
        }

        DateFormatSymbols dfs = new DateFormatSymbols();

        Calendar fromDay = period.getFromDay();
        Calendar toDay = period.getToDay();

        int firstDayOf30daysPeriod = fromDay.get(Calendar.DAY_OF_MONTH);
        int lastDayOf30daysPeriod = toDay.get(Calendar.DAY_OF_MONTH);

        int daysOfMonth = fromDay.getActualMaximum(Calendar.DAY_OF_MONTH);

        int i = 0;
        for (int day = firstDayOf30daysPeriod; day <= daysOfMonth; day++) {
            renderer.addXTextLabel(i, String.valueOf(day));
            i++;
        }

        for (int day = 1; day <= lastDayOf30daysPeriod; day++) {
            renderer.addXTextLabel(i, String.valueOf(day));
            i++;
        }

        renderer.setBarSpacing(0.4);
        return renderer;
    }

    /**
     * The axis spans the longer of the main and reference months so both series fit; e.g. February
     * (28) against January (31) gives 31 columns labelled 1 to 31.
     */
    private XYMultipleSeriesRenderer getMonthRenderer(Period period, XYMultipleSeriesDataset result) {
        XYMultipleSeriesRenderer renderer = getStandardRenderer();

        // ---- Max day (scale) ----
        int dayInMonth = period.selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH);

        if (referenceDevice != null) {
            Calendar referenceDate = getReferencePeriodFromDate(period).selectedDate;
            int referenceDayInMonth = referenceDate.getActualMaximum(Calendar.DAY_OF_MONTH);

            dayInMonth = Math.max(dayInMonth, referenceDayInMonth);
        }
        renderer.setXAxisMin(-0.5d);
        renderer.setXAxisMax(dayInMonth - 0.5d);

        // ---- Show labels ----
        renderer.setXLabels(0);

        if (isXLegendModuloEnabled) {
            renderer.setXLegendModuloFilter(2);
        }

        for (int i = 0; i < dayInMonth; i++) {
            renderer.addXTextLabel(i, String.valueOf(i + 1));
        }
        renderer.setBarSpacing(0.4);
        return renderer;
    }

    /**
     * Twelve month columns labelled with the locale's short month names.
     */
    private XYMultipleSeriesRenderer getYearRenderer(Period period, XYMultipleSeriesDataset result) {
        XYMultipleSeriesRenderer renderer = getStandardRenderer();
        renderer.setXAxisMin(-0.5d);
        renderer.setXAxisMax(11.5d);

        // ---- Show labels ----
        renderer.setXLabels(0);

        if (isXLegendModuloEnabled) {
            renderer.setXLegendModuloFilter(2);
        }

        DateFormatSymbols dfs = new DateFormatSymbols();
        String months[] = dfs.getShortMonths();

        for (int i = 0; i < months.length; i++) {
            renderer.addXTextLabel(i, months[i]);
        }

        renderer.setBarSpacing(0.4);

        return renderer;
    }

    /**
     * Shared base renderer with panning and zooming off, taps enabled and fixed colours, sizes and
     * margins. Hours flagged in moreExpensiveTariffByHour get a grey background, using each
     * entry's position in the array as the X value, and only when more than one tariff is in use.
     */
    private XYMultipleSeriesRenderer getStandardRenderer() {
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
        // ---- Set unit labels ----
        if (unit != null) {
            measureUnitTextView.setText(unit.unit);
        }
        renderer.setYTitleAngle(0);
        renderer.setYTitleAfterLabel(0);

        // ---- Color Grid ----
        renderer.setGridColor(Color.GRAY);
        renderer.setAxesColor(Color.WHITE);
        renderer.setXLabelsColor(Color.WHITE);
        renderer.setYLabelsColor(0, Color.WHITE);
        renderer.setLabelsColor(Color.WHITE);
        renderer.setMarginsColor(getResources().getColor(R.color.mediumGreyBackground2));

        if (moreExpensiveTariffByHour != null && availableTariffs != null && availableTariffs.size() > 1) {
            for (int i = 0; i < moreExpensiveTariffByHour.size(); i++) {
                boolean displayBackground = moreExpensiveTariffByHour.valueAt(i);
                if (displayBackground) {
                    renderer.addXBackgroundColor(i, getContext().getResources().getColor(R.color.greyTransparentBackground));
                }
            }
        }

        renderer.setAxisTitleTextSize(dpToPixel(18));
        renderer.setChartTitleTextSize(dpToPixel(40));
        int fontSize = 16;
        renderer.setLabelsTextSize(dpToPixel(fontSize));
        renderer.setLegendTextSize(dpToPixel(45));
        renderer.setYLabelsAlign(Paint.Align.RIGHT);
        renderer.setXLabelsAlign(Paint.Align.CENTER);
        // Margins in top, left, bottom, right order; the left margin is a dimension resource that
        // leaves room for the Y labels.
        renderer.setMargins(new int[]{(int) dpToPixel(16), getResources().getDimensionPixelSize(R.dimen.energy_detail_ylabels_width), (int) dpToPixel(16), (int) dpToPixel(16)});
        renderer.setYLabelsPadding(dpToPixel(8));

        // This workaround is used to vertically center the y labels
        Paint paint = new Paint();
        paint.setTextSize(dpToPixel(fontSize));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        renderer.setYLabelsVerticalPadding(renderer.getYLabelsVerticalPadding() + fontMetrics.ascent / 2);

        return renderer;
    }

    /**
     * Appends, so renderers follow the order of the calls in getCurrentRenderer.
     */
    private void addSerieRenderer(XYMultipleSeriesRenderer renderer, int colorResourceId, float lineWidth, float pointSize) {
        XYSeriesRenderer seriesRenderer = new XYSeriesRenderer();
        seriesRenderer.setPointStyle(PointStyle.CIRCLE);
        seriesRenderer.setLineWidth(lineWidth);
        seriesRenderer.setFillPoints(true);
        seriesRenderer.setColor(getContext().getResources().getColor(colorResourceId));
        seriesRenderer.setPointSize(pointSize);
        renderer.addSeriesRenderer(seriesRenderer);
    }

    /**
     * Sums the values and costs of each series' details for its legend button; only
     * EnergyChartDetail entries carry a cost. Totals start at zero, so an empty map shows zero.
     * The date line is given the reference period, or null when there is no reference device.
     */
    private void renderLegend() {
        // ---- Add line values ----
        Double sum = 0d;
        Double cost = 0d;
        int i;
        for (i = 0; i < getDetailMap(MAIN_SERIES).size(); i++) {
            ChartDetail detail = getDetailMap(MAIN_SERIES).valueAt(i);

            if (detail.value != null) {
                if (sum == null) {
                    sum = detail.value;
                } else {
                    sum += detail.value;
                }
            }
            if (detail instanceof EnergyChartDetail && ((EnergyChartDetail) detail).cost != null) {
                if (cost == null) {
                    cost = ((EnergyChartDetail) detail).cost;
                } else {
                    cost += ((EnergyChartDetail) detail).cost;
                }
            }
        }
        mainChartButton.setLineValues(UnitUtils.formatUnit(cost, UnitEnum.CURRENCY) + UnitUtils.getCurrencySymbol(), UnitUtils.formatUnit(sum, unit));

        if (referenceDevice != null) {
            Double sumRef = 0d;
            Double costRef = 0d;
            for (i = 0; i < getDetailMap(COMPARAISON_PERIOD_SERIES).size(); i++) {
                ChartDetail detail = getDetailMap(COMPARAISON_PERIOD_SERIES).valueAt(i);

                if (detail.value != null) {
                    if (sumRef == null) {
                        sumRef = detail.value;
                    } else {
                        sumRef += detail.value;
                    }
                }
                if (detail instanceof EnergyChartDetail && ((EnergyChartDetail) detail).cost != null) {
                    if (costRef == null) {
                        costRef = ((EnergyChartDetail) detail).cost;
                    } else {
                        costRef += ((EnergyChartDetail) detail).cost;
                    }
                }
            }
            referenceButton.setLineValues(UnitUtils.formatUnit(costRef, UnitEnum.CURRENCY) + UnitUtils.getCurrencySymbol(),
                    UnitUtils.formatUnit(sumRef, unit));

            // ---- Fix date period ----
            Period period = measureDate.getPeriod();
            Period referencePeriod = getReferencePeriodFromDate(period);

            measureDate.refreshText(referencePeriod);
        } else {
            measureDate.refreshText(null);
        }
    }

    /**
     * Converts dp to pixels with the screen density, e.g. 16 dp at density 1.5 gives 24 px.
     */
    private float dpToPixel(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Returns null when the service is not connected, and the load task turns that into an error.
     * A NONE mode on the returned object is rewritten to REFERENCE in place.
     */
    private MeasureConfiguration getMeasureConfiguration(HistoryService historyService) {
        MeasureConfiguration measureConfiguration = null;
        try {
            measureConfiguration = historyService.getMeasureConfiguration(measureHistoryType, mainDevice);
            if (measureConfiguration.mode == ComparisonModeEnum.NONE) {
                measureConfiguration.mode = ComparisonModeEnum.REFERENCE;
            }
        } catch (NotConnectedException ncEx) {
            Log.w(TAG, "NotConnected exception ignored", ncEx);
        }
        return measureConfiguration;
    }

    /**
     * Shows the detail panel for the column of the selected point, or hides it when nothing is
     * selected or a load is running. Casting X to int maps both points of a histogram bar to the
     * same column. An arrow is offered only when the neighbouring column has a non-empty detail in
     * either series.
     */
    private void changeChartDetail(SeriesSelection seriesSelection) {
        if (seriesSelection != null && !loadChartAsyncTask.isRunning()) {
            int x = (int) seriesSelection.getXValue();

            // ---- Only to avoid dummy next/previous detail ----

            boolean showLeftArrow = (mainDeviceDetails.get(x - 1) != null && !mainDeviceDetails.get(x - 1).isEmpty())
                    || (referenceDeviceDetails.get(x - 1) != null && !referenceDeviceDetails.get(x - 1).isEmpty());
            boolean showRightArrow = (mainDeviceDetails.get(x + 1) != null && !mainDeviceDetails.get(x + 1).isEmpty())
                    || (referenceDeviceDetails.get(x + 1) != null && !referenceDeviceDetails.get(x + 1).isEmpty());

            Calendar targetCalendar = getTargetCalendar(measureDate.getPeriod(), x);
            // A column counts as past only outside the day modes and when its start is before the
            // device's current time.
            boolean isPastPeriod = targetCalendar.before(Calendar.getInstance()) && measureDate.getPeriod().selectedMode != MeasureZoomMode.MEASURE_ZOOM_MODE_TODAY && measureDate.getPeriod().selectedMode != MeasureZoomMode.MEASURE_ZOOM_MODE_DAY;

            // ---- Show detail ----
            measureChartDetailView.show(UnitEnum.CURRENCY, (EnergyChartDetail) referenceDeviceDetails.get(x), (EnergyChartDetail) mainDeviceDetails.get(x), unit, formatDetailTitle(x),
                    showLeftArrow, showRightArrow, isPastPeriod, getColorResourceFromSeriesName(MAIN_SERIES));

        } else {
            measureChartDetailView.hide();
        }
    }

    /**
     * Zooms one level in from the selected column. A day column of the week, 7-day, 30-day or
     * month views opens that DAY, and a month column of the year view opens that MONTH. For
     * example, MONTH starting 1 March, column 4, gives DAY 5 March. Day modes do nothing.
     */
    private void changeDetailCursor(SeriesSelection seriesSelection, boolean zoom) {
        if (seriesSelection != null) {
            int x = (int) seriesSelection.getXValue();

            Period period = measureDate.getPeriod();
            // Cloned so adding the column offset does not change the period's own start day.
            Calendar cal = (Calendar) period.getFromDay().clone();

            Period newPeriod;
            switch (period.selectedMode) {
                case MEASURE_ZOOM_MODE_WEEK:
                case MEASURE_ZOOM_MODE_7DAYS:
                case MEASURE_ZOOM_MODE_30DAYS:
                case MEASURE_ZOOM_MODE_MONTH:
                    cal.add(Calendar.DATE, x);
                    if (zoom) {
                        newPeriod = new Period(cal, MeasureZoomMode.MEASURE_ZOOM_MODE_DAY);
                    } else {
                        newPeriod = new Period(cal, period.selectedMode);
                    }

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
                    break;
            }
        } else {
            measureChartDetailView.hide();
        }
    }

    public void setSettingsEnabled(boolean settingsEnabled) {
        this.settingsEnabled = settingsEnabled;
        if (settingsButton != null) {
            settingsButton.setVisibility(this.settingsEnabled ? VISIBLE : GONE);
        }
    }

    /**
     * Get from given mainPeriod the associated comparable reference one
     *
     * @param mainPeriod
     * @return
     */
    private Period getReferencePeriodFromDate(Period mainPeriod) {
        Calendar result = configuration.getComparisonDate(mainPeriod.getFromDay());
        if (result == null) {
            result = Calendar.getInstance();
        }

        switch (mainPeriod.selectedMode) {
            case MEASURE_ZOOM_MODE_DAY:
            case MEASURE_ZOOM_MODE_TODAY:
                if (CalendarUtils.sameDay(result, mainPeriod.getFromDay())) {
                    result.add(Calendar.DAY_OF_MONTH, -1);
                }
                break;
            case MEASURE_ZOOM_MODE_WEEK:
                if (CalendarUtils.sameWeek(result, mainPeriod.getFromDay())) {
                    result.add(Calendar.WEEK_OF_MONTH, -1);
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
            case MEASURE_ZOOM_MODE_MONTH:
                if (CalendarUtils.sameMonth(result, mainPeriod.getFromDay())) {
                    result.add(Calendar.MONTH, -1);
                }
                break;
            case MEASURE_ZOOM_MODE_YEAR:
                if (CalendarUtils.sameYear(result, mainPeriod.getFromDay())) {
                    result.add(Calendar.YEAR, -1);
                }
                break;
            default:
                break;
        }
        return new Period(result, mainPeriod.selectedMode);
    }

    /**
     * Joins the names of the hour's tariffs with ", " and trims the final separator, e.g. Peak and
     * Off give "Peak, Off". Returns null when no per-hour tariffs are loaded.
     */
    private String formatTarrifNames(int hour) {
        String names;
        if (tariffByHour == null) {
            names = null;
        } else {
            StringBuilder sb = new StringBuilder();
            for (Tariff tariff : tariffByHour.get(hour)) {
                if (tariff != null) {
                    sb.append(tariff.name).append(", ");
                }
            }
            names = sb.toString().substring(0, Math.max(0, sb.length() - 2));
        }
        return names;
    }

    private String formatDetailTitle(int selectedColumn) {
        Period period = measureDate.getPeriod();
        StringBuilder sb = new StringBuilder()
                .append(formatPeriod(period, selectedColumn));

        return sb.toString();
    }

    /**
     * Builds the detail panel title for a column. Day modes show the column's hour and the next
     * hour as short times formatted in UTC. Other modes show the full date or month, followed by
     * the compared date when the reference series is active and visible.
     */
    private String formatPeriod(Period period, int selectedColumn) {
        String time;
        final Locale locale = getContext().getResources().getConfiguration().locale;

        switch (period.selectedMode) {
            case MEASURE_ZOOM_MODE_DAY:
            case MEASURE_ZOOM_MODE_TODAY:
                java.text.DateFormat sdf = SimpleDateFormat.getTimeInstance(java.text.DateFormat.SHORT, locale);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                Calendar cal = getTargetCalendar(period, selectedColumn);
                String start = sdf.format(cal.getTime());
                // Column 9 gives an end time at hour 10; column 23 sets hour 24, which the lenient
                // Calendar rolls into the next day's midnight.
                cal.set(Calendar.HOUR_OF_DAY, selectedColumn + 1);
                String end = sdf.format(cal.getTime());
                time = start + " - " + end;
                break;
            case MEASURE_ZOOM_MODE_WEEK:
            case MEASURE_ZOOM_MODE_7DAYS:
                SimpleDateFormat sdfWeek = (SimpleDateFormat) SimpleDateFormat.getDateInstance(java.text.DateFormat.FULL, locale);

                cal = getTargetCalendar(period, selectedColumn);

                if (referenceButton.isActivated() && referenceButton.getVisibility() == VISIBLE) {
                    Calendar cal2 = (Calendar) cal.clone();
                    // Week views compare with the same weekday one week earlier.
                    cal2.add(Calendar.WEEK_OF_YEAR, -1);

                    time = String.format("%s  / %s", sdfWeek.format(cal.getTime()), sdfWeek.format(cal2.getTime()));
                } else {
                    time = String.format("%s", sdfWeek.format(cal.getTime()));
                }
                break;
            case MEASURE_ZOOM_MODE_30DAYS:
                SimpleDateFormat sdfLast30days = (SimpleDateFormat) SimpleDateFormat.getDateInstance(java.text.DateFormat.FULL, locale);

                cal = getTargetCalendar(period, selectedColumn);

                if (referenceButton.isActivated() && referenceButton.getVisibility() == VISIBLE) {
                    Period referencePeriod = getReferencePeriodFromDate(period);
                    Calendar refCal = getTargetCalendar(referencePeriod, selectedColumn);

                    time = String.format("%s  / %s", sdfLast30days.format(cal.getTime()), sdfLast30days.format(refCal.getTime()));
                } else {
                    time = String.format("%s", sdfLast30days.format(cal.getTime()));
                }
                break;
            case MEASURE_ZOOM_MODE_MONTH:
                SimpleDateFormat sdfMounth = (SimpleDateFormat) SimpleDateFormat.getDateInstance(java.text.DateFormat.FULL, locale);

                cal = getTargetCalendar(period, selectedColumn);

                Period referencePeriod = getReferencePeriodFromDate(period);
                Calendar refCal = getTargetCalendar(referencePeriod, selectedColumn);

                if (referenceButton.isActivated() && referenceButton.getVisibility() == VISIBLE) {
                    // When the column lies past the end of the main month, e.g. column 30 in
                    // February against a 31-day reference month, the main date is shown as "---".
                    if (cal.get(Calendar.MONTH) != period.getFromDay().get(Calendar.MONTH)) {
                        time = String.format("---  / %s", sdfMounth.format(refCal.getTime()));
                    } else {
                        time = String.format("%s  / %s", sdfMounth.format(cal.getTime()), sdfMounth.format(refCal.getTime()));
                    }
                } else {
                    time = String.format("%s", sdfMounth.format(cal.getTime()));
                }
                break;
            case MEASURE_ZOOM_MODE_YEAR:
                // Month and year are formatted with the default locale, and the comparison is the
                // same month one year earlier.
                SimpleDateFormat yearSimpleFormat = new SimpleDateFormat("MMMM yyyy");

                cal = getTargetCalendar(period, selectedColumn);

                if (referenceButton.isActivated() && referenceButton.getVisibility() == VISIBLE) {
                    Calendar cal2 = (Calendar) cal.clone();
                    cal2.add(Calendar.YEAR, -1);

                    time = String.format("%s  / %s", yearSimpleFormat.format(cal.getTime()), yearSimpleFormat.format(cal2.getTime()));
                } else {

                    time = String.format("%s", yearSimpleFormat.format(cal.getTime()));
                }

                break;
            default:
                throw new IllegalStateException("Unknown zoom mode : " + period.selectedMode);
        }
        return time;
    }

    /**
     * Toggles one series on or off and keeps at least one series on. The other buttons are
     * recorded only if visible when the listener is built; without them the click does nothing.
     * For example, with Main on and the reference off, turning Main off turns the reference back
     * on.
     */
    private class LegendOnClickListener implements OnClickListener {

        private MeasureChartButton button;
        private List<MeasureChartButton> othersButtonList;

        public LegendOnClickListener(MeasureChartButton button1, MeasureChartButton button2) {
            this.button = button1;
            if (button2.getVisibility() == VISIBLE) {
                this.othersButtonList = Collections.singletonList(button2);
            }
        }

        public LegendOnClickListener(MeasureChartButton button, List<MeasureChartButton> othersButtonList) {
            this.button = button;
            this.othersButtonList = othersButtonList;
        }


        @Override
        public void onClick(View v) {
            if (othersButtonList != null && othersButtonList.size() > 0) {
                // ---- Keep the current Y axis when a series is toggled ----
                bypassYLabelsReset = true;

                button.setActivated(!button.isActivated());

                boolean allButtonDeactivated = true;
                for (MeasureChartButton otherButton : othersButtonList) {
                    if (otherButton.isActivated() && otherButton.getVisibility() == VISIBLE) {
                        allButtonDeactivated = false;
                        break;
                    }
                }

                if (allButtonDeactivated && othersButtonList.size() > 0) {
                    // Ensure that there is always one series displayed
                    MeasureChartButton nextButton = othersButtonList.get(0);
                    nextButton.setActivated(true);
                }

                redraw();
            }
        }
    }


    /**
     * Receiver stored by setListener.
     */
    public interface Listener {

        void onSettingsRequested();
    }

    /**
     * Converts a chart column to the calendar time it stands for: an hour in day modes, a day
     * offset from the period start in the week, 7-day, 30-day and month modes, and the first of a
     * month in the year mode. Minutes and milliseconds are reset in every mode.
     */
    private Calendar getTargetCalendar(Period period, int selectedColumn) {
        Calendar cal;
        switch (period.selectedMode) {
            case MEASURE_ZOOM_MODE_DAY:
            case MEASURE_ZOOM_MODE_TODAY:
                cal = period.getFromDay();
                cal.set(Calendar.HOUR_OF_DAY, selectedColumn);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.MILLISECOND, 0);
                break;
            case MEASURE_ZOOM_MODE_WEEK:
            case MEASURE_ZOOM_MODE_7DAYS:
            case MEASURE_ZOOM_MODE_30DAYS:
            case MEASURE_ZOOM_MODE_MONTH:
                cal = period.getFromDay();
                // Adding to DAY_OF_WEEK moves by whole days, so column 10 lands 10 days after the
                // start, even across weeks.
                cal.add(Calendar.DAY_OF_WEEK, selectedColumn);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.MILLISECOND, 0);
                break;
            case MEASURE_ZOOM_MODE_YEAR:
                cal = period.getFromDay();
                cal.add(Calendar.MONTH, selectedColumn);
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.MILLISECOND, 0);
                break;
            default:
                throw new IllegalStateException("Unknown zoom mode : " + period.selectedMode);
        }
        return cal;
    }


}
