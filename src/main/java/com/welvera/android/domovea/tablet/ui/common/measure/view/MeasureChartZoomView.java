/*
 * Provides a compact zoom selector that shows the current zoom mode as one of seven icon buttons.
 * Tapping the visible icon opens a popover that lists the zoom modes with the current one checked.
 * The user's pick goes to the Listener and the popover closes. lastMode changes only in
 * changeMode, so the checked item follows the last Period passed there, not the last pick. The
 * last30days_disabled attribute keeps the 30-day entry out of the list.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureZoomMode;
import com.welvera.android.domovea.tablet.ui.common.measure.Period;
import com.welvera.android.domovea.tablet.ui.common.measure.adapter.MeasureZoomCheckableAdapter;
import com.welvera.android.domovea.tablet.ui.common.measure.adapter.MeasureZoomViewModel;
import com.welvera.android.domovea.tablet.ui.common.measure.popover.PopoverView;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.CheckableAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MeasureChartZoomView extends LinearLayout {

    private static final String TAG = MeasureChartZoomView.class.getSimpleName();

    private ImageButton todayButton;
    private ImageButton oneDayButton;
    private ImageButton sevenDaysAgoButton;
    private ImageButton oneWeekButton;
    private ImageButton oneMonthButton;
    private ImageButton oneYearButton;
    private ImageButton thirtyDaysAgoButton;

    private Listener listener;

    /**
     * Read once from the last30days_disabled XML attribute; when true, the 30-day mode never
     * appears in the popover.
     */
    private boolean is30DaysDisabled;

    private ViewGroup rootLayout;

    public void setRootLayout(ViewGroup rootLayout) {
        this.rootLayout = rootLayout;
    }

    public MeasureChartZoomView(Context context) {
        super(context);
        this.initView(null);
    }

    public MeasureChartZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(attrs);

    }

    public MeasureChartZoomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(attrs);
    }

    /**
     * With null attrs, as from the single-argument constructor, the attribute keeps its false
     * default.
     */
    private void initView(AttributeSet attrs) {
        // Load attributes (index 0: is30DaysDisabled)
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.MeasureChartZoomView);
        this.is30DaysDisabled = a.getBoolean(R.styleable.MeasureChartZoomView_last30days_disabled, false);
        a.recycle();

        // Inflated with this as parent, so the buttons become children of this layout and
        // findViewById on this finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.common_measure_measurechartzoomview, this);

        // ImageButtons
        todayButton = (ImageButton) findViewById(R.id.today);
        oneDayButton = (ImageButton) findViewById(R.id.one_day);
        oneWeekButton = (ImageButton) findViewById(R.id.one_week);
        oneMonthButton = (ImageButton) findViewById(R.id.one_month);
        oneYearButton = (ImageButton) findViewById(R.id.one_year);
        sevenDaysAgoButton = (ImageButton) findViewById(R.id.seven_days_ago);
        thirtyDaysAgoButton = (ImageButton) findViewById(R.id.thirty_days_ago);

        // One shared listener: whichever icon is currently visible opens the same popover.
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // SHOW POPOVER
                showSelection();
            }
        };
        todayButton.setOnClickListener(clickListener);
        oneDayButton.setOnClickListener(clickListener);
        sevenDaysAgoButton.setOnClickListener(clickListener);
        oneWeekButton.setOnClickListener(clickListener);
        oneMonthButton.setOnClickListener(clickListener);
        oneYearButton.setOnClickListener(clickListener);
        thirtyDaysAgoButton.setOnClickListener(clickListener);

        // Until changeMode is first called, the popover treats TODAY as the current mode.
        lastMode = MeasureZoomMode.MEASURE_ZOOM_MODE_TODAY;
    }

    /**
     * Current mode; it decides which popover item is checked and the flag passed to
     * getListInDisplayOrder.
     */
    MeasureZoomMode lastMode;

    /**
     * Builds a fresh list, adapter and popover on every tap, so nothing from an earlier popover is
     * reused.
     */
    private void showSelection() {

        final Context ctx = getContext();

        // Init Popover
        LayoutInflater layoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View globalView = layoutInflater.inflate(R.layout.tablet_measure_popover, null);
        final ListView measureZoomModeListView = (ListView) globalView.findViewById(R.id.measurePopoverListView);

        final List<MeasureZoomViewModel> checkableViewModelList = new ArrayList<MeasureZoomViewModel>();
        // True only while the current mode is TODAY; getListInDisplayOrder decides what that flag
        // changes.
        final boolean removeDay = (lastMode == MeasureZoomMode.MEASURE_ZOOM_MODE_TODAY);
        for (MeasureZoomMode measureZoomMode : MeasureZoomMode.getListInDisplayOrder(removeDay)) {
            boolean checked = (measureZoomMode == lastMode);
            // Hide 30 days item if field is30DaysDisabled is set to true
            if (is30DaysDisabled && MeasureZoomMode.MEASURE_ZOOM_MODE_30DAYS.equals(measureZoomMode)) {
                continue;
            }
            checkableViewModelList.add(new MeasureZoomViewModel(measureZoomMode.id, getResources().getString(measureZoomMode.localeId), measureZoomMode.imageId, checked));
        }

        final CheckableAdapter<MeasureZoomViewModel> adapter = new MeasureZoomCheckableAdapter(ctx, checkableViewModelList);
        measureZoomModeListView.setAdapter(adapter);
        measureZoomModeListView.setOnItemClickListener(adapter);
        // measure(0, 0) passes unspecified specs; the result is treated as one row's height and
        // multiplied by the item count below, so six modes at 48 px give a 288 px tall popover.
        measureZoomModeListView.measure(0, 0);

        final PopoverView zoomPopover = new PopoverView(ctx, globalView);
        int height = measureZoomModeListView.getMeasuredHeight();
        zoomPopover.setContentSizeForViewInPopover(new Point(getResources().getDimensionPixelSize(R.dimen.energy_zoom_popover_width), checkableViewModelList.size() * height));

        // The arrow anchors on this view's frame, but the popover is shown in the window's root
        // view, which must be a ViewGroup for the cast to succeed.
        Rect rect = PopoverView.getFrameForView(this);
        // arrow direction 8
        zoomPopover.showPopoverFromRectInViewGroup((ViewGroup) getRootView(), rect, 8, true);

        // The adapter is also the list's item-click listener; this observer treats any change it
        // reports as the user's choice and reads the checked flags back from the same view model
        // list.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (listener != null) {
                    boolean checkedElementFound = false;
                    // Every checked item produces an onZoomChanged call; lastMode stays as it is
                    // until changeMode runs.
                    for (CheckableAdapter.CheckableViewModel viewModel : checkableViewModelList) {
                        if (viewModel.isChecked()) {
                            listener.onZoomChanged(MeasureZoomMode.getById(viewModel.getId()));
                            checkedElementFound = true;
                        }
                    }
                    if (!checkedElementFound) {
                        Log.w(TAG, "No checked element found");
                    }
                } else {
                    Log.w(TAG, "No listener registred");
                }
                // Runs whether or not a listener was set, so a pick always closes the popover.
                zoomPopover.dissmissPopover(true);
            }

        });
    }

    /**
     * Resolves the mode to show: a DAY period whose date is today becomes TODAY, every other
     * period keeps its own mode, and the result becomes lastMode.
     */
    public void changeMode(Period period) {
        final MeasureZoomMode mode;

        if (period.selectedMode == MeasureZoomMode.MEASURE_ZOOM_MODE_DAY && isToday(period.selectedDate)) {
            mode = MeasureZoomMode.MEASURE_ZOOM_MODE_TODAY;
        } else {
            mode = period.selectedMode;
        }
        this.lastMode = mode;

        // All icons are hidden first so that exactly one is visible after the switch.
        todayButton.setVisibility(View.GONE);
        oneDayButton.setVisibility(View.GONE);
        oneWeekButton.setVisibility(View.GONE);
        oneMonthButton.setVisibility(View.GONE);
        oneYearButton.setVisibility(View.GONE);
        sevenDaysAgoButton.setVisibility(View.GONE);
        thirtyDaysAgoButton.setVisibility(View.GONE);

        switch (mode) {
        case MEASURE_ZOOM_MODE_TODAY:
            todayButton.setVisibility(View.VISIBLE);
            break;
        case MEASURE_ZOOM_MODE_DAY:
            // show one day icon
            oneDayButton.setVisibility(View.VISIBLE);
            break;
        case MEASURE_ZOOM_MODE_7DAYS:
            // show 7 days ago icon
            sevenDaysAgoButton.setVisibility(View.VISIBLE);
            break;
        case MEASURE_ZOOM_MODE_WEEK:
            oneWeekButton.setVisibility(View.VISIBLE);
            break;
        case MEASURE_ZOOM_MODE_MONTH:
            oneMonthButton.setVisibility(View.VISIBLE);
            break;
        case MEASURE_ZOOM_MODE_YEAR:
            oneYearButton.setVisibility(View.VISIBLE);
            break;
        case MEASURE_ZOOM_MODE_30DAYS:
            // show 30 days ago icone
            thirtyDaysAgoButton.setVisibility(View.VISIBLE);
            break;
        default:
            // A mode with no icon here fails loudly instead of leaving every icon hidden.
            throw new IllegalStateException("unhandled zoom mode : " + mode);
        }
    }

    /**
     * Check parameteur date is today
     * return true if date is today
     **/
    private boolean isToday(Calendar date) {
        Calendar calendar = Calendar.getInstance();
        // Uses the default calendar and time zone from Calendar.getInstance for today.
        final int dayNum = date.get(Calendar.DAY_OF_YEAR);
        final int todayNum = calendar.get(Calendar.DAY_OF_YEAR);
        // Both day of year and year must match: day 40 of two different years has the same day
        // number but only one of them is today.
        return dayNum == todayNum && date.get(Calendar.YEAR) == calendar.get(Calendar.YEAR);
    }

    /** Listener **/

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        /**
         * Called once per checked item after a popover pick, with the mode looked up by the item's
         * id.
         */
        void onZoomChanged(MeasureZoomMode zoomMode);
    }
}
