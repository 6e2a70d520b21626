/*
 * Header for a period-based chart with previous and next arrows, one or two period texts and a
 * marker beside each. The arrows shift the current Period's Calendar in place by one unit of its
 * zoom mode. Each change then goes through dateChanged, which enables next only while the date is
 * far enough in the past and notifies the optional listener. Texts are redrawn only through
 * refreshText, so callers refresh them after a change. XML attributes pick each marker: a drawable
 * first, then a line colour, then a square colour.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureZoomMode;
import com.welvera.android.domovea.tablet.ui.common.measure.Period;
import com.welvera.android.domovea.tablet.ui.common.measure.listener.MeasureDateChangedListener;
import com.welvera.android.domovea.tablet.utils.CalendarUtils;

import java.util.Calendar;

/**
 * Chart Date Line for SMApp
 * Possible customizations:
 * - color square drawable/backgroundcolor
 * - color line drawable/background color
 * - icon drawable
 * on set:
 * - set first title and second title (optionnal)
 */
public class MeasureChartDateLineView
extends
FrameLayout {

    private View colorLine;
    private View colorSquare;
    private ImageView image;
    private TextView dateText;

    /**
     * Second marker set, parallel to the first, configured by the attributes ending in 2.
     */
    private View color2Line;
    private View color2Square;
    private View text2IconLayout;
    private ImageView image2;
    private TextView date2Text;

    private View textIconLayout;

    /**
     * Optional; while it is null, date changes notify no one.
     */
    private MeasureDateChangedListener listener;

    /**
     * Its Calendar is changed in place by the arrows. It is the same object returned by getPeriod
     * and the one stored by setNewPeriod.
     */
    private Period period;

    private ImageButton goPrevButton;

    /**
     * Disabled by dateChanged when isGoNextEnabled is false. The previous button is never
     * disabled.
     */
    private ImageButton goNextButton;

    public MeasureChartDateLineView(Context context) {
        super(context);
        initView(null);
    }

    public MeasureChartDateLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public MeasureChartDateLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    private void initView(AttributeSet attributeSet) {

        // Inflate it!
        LayoutInflater.from(getContext()).inflate(R.layout.mobile_common_measure_measurechartdatelineview, this);

        // Reference to views
        textIconLayout = findViewById(R.id.textIconLayout);

        colorLine = findViewById(R.id.color_line);
        colorSquare = findViewById(R.id.color_square);
        image = (ImageView) findViewById(R.id.image);
        dateText = (TextView) findViewById(R.id.day_text);

        text2IconLayout = findViewById(R.id.text2IconLayout);
        color2Line = findViewById(R.id.color2_line);
        color2Square = findViewById(R.id.color2_square);
        image2 = (ImageView) findViewById(R.id.image2);
        date2Text = (TextView) findViewById(R.id.day2_text);

        goPrevButton = (ImageButton) findViewById(R.id.go_prev_button);
        goNextButton = (ImageButton) findViewById(R.id.go_next_button);

        // Each arrow shifts the date and then calls dateChanged.
        goNextButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                goNextAction();
            }
        });

        goPrevButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goPrevAction();
            }
        });

        // Displaying initial data
        final Calendar calendar = Calendar.getInstance();
        // Starts on the current instant in TODAY mode. No listener can be registered yet, so
        // setNewPeriod here only sets the state of the next button.
        period = new Period(calendar, MeasureZoomMode.MEASURE_ZOOM_MODE_TODAY);
        setNewPeriod(period);
        // Renders only the first text; the second is set later by refreshText.
        refreshTitle();

        // Compute styleable values
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.MeasureChartDateLineView);

        // Colours read as 0 count as unset, as in the marker chains below.
        Drawable imageDrawable = a.getDrawable(R.styleable.MeasureChartDateLineView_drawable);
        int colorLineInt = a.getColor(R.styleable.MeasureChartDateLineView_color_line, 0);
        int colorSquareInt = a.getColor(R.styleable.MeasureChartDateLineView_color_square, 0);

        Drawable image2Drawable = a.getDrawable(R.styleable.MeasureChartDateLineView_drawable2);
        int color2LineInt = a.getColor(R.styleable.MeasureChartDateLineView_color2_line, 0);
        int color2SquareInt = a.getColor(R.styleable.MeasureChartDateLineView_color2_square, 0);
        a.recycle();

        // Drawable has priority over color
        if (imageDrawable != null) {
            // These chains only turn markers on; nothing is hidden beforehand.
            image.setVisibility(VISIBLE);
            image.setImageDrawable(imageDrawable);
        } else if (colorLineInt != 0) {
            colorLine.setVisibility(VISIBLE);
            colorLine.setBackgroundColor(colorLineInt);
        } else if (colorSquareInt != 0) {
            colorSquare.setVisibility(VISIBLE);
            colorSquare.setBackgroundColor(colorSquareInt);
        }

        // Drawable has priority over color
        if (image2Drawable != null) {
            image2.setVisibility(VISIBLE);
            image2.setImageDrawable(image2Drawable);
        } else if (color2LineInt != 0) {
            color2Line.setVisibility(VISIBLE);
            color2Line.setBackgroundColor(color2LineInt);
        } else if (color2SquareInt != 0) {
            color2Square.setVisibility(VISIBLE);
            color2Square.setBackgroundColor(color2SquareInt);
        }

    }

    /**
     * Single slot; a new call replaces the previous listener.
     */
    public void setListener(MeasureDateChangedListener listener) {
        this.listener = listener;
    }

    public Period getPeriod() {
        return period;
    }

    /**
     * Shifts the selected Calendar by one unit of the mode, with TODAY treated as DAY.
     * Calendar.add clamps to month ends, so 31 January plus one MONTH gives the last day of
     * February. The texts are not redrawn here.
     */
    private void goNextAction() {

        switch (period.selectedMode) {
        case MEASURE_ZOOM_MODE_TODAY:
        case MEASURE_ZOOM_MODE_DAY:
            period.selectedDate.add(Calendar.DATE, 1);
            break;

        case MEASURE_ZOOM_MODE_WEEK:
            period.selectedDate.add(Calendar.WEEK_OF_YEAR, 1);
            break;

        case MEASURE_ZOOM_MODE_MONTH:
            period.selectedDate.add(Calendar.MONTH, 1);
            break;

        case MEASURE_ZOOM_MODE_7DAYS:
            period.selectedDate.add(Calendar.DATE, 7);
            break;

        case MEASURE_ZOOM_MODE_30DAYS:
            period.selectedDate.add(Calendar.DATE, 30);
            break;

        case MEASURE_ZOOM_MODE_YEAR:
            period.selectedDate.add(Calendar.YEAR, 1);
            break;

        // Modes not listed leave the date unchanged but still go through dateChanged.
        default:
            break;
        }
        dateChanged();
    }

    /**
     * Mirror of goNextAction with negative amounts; there is no lower limit.
     */
    private void goPrevAction() {
        switch (period.selectedMode) {

        case MEASURE_ZOOM_MODE_TODAY:
        case MEASURE_ZOOM_MODE_DAY:
            period.selectedDate.add(Calendar.DATE, -1);
            break;

        case MEASURE_ZOOM_MODE_WEEK:
            period.selectedDate.add(Calendar.WEEK_OF_YEAR, -1);
            break;

        case MEASURE_ZOOM_MODE_MONTH:
            period.selectedDate.add(Calendar.MONTH, -1);
            break;

        case MEASURE_ZOOM_MODE_7DAYS:
            period.selectedDate.add(Calendar.DATE, -7);
            break;

        case MEASURE_ZOOM_MODE_30DAYS:
            period.selectedDate.add(Calendar.DATE, -30);
            break;

        case MEASURE_ZOOM_MODE_YEAR:
            period.selectedDate.add(Calendar.YEAR, -1);
            break;

        default:
            break;
        }
        dateChanged();
    }

    /**
     * The button state is updated before the listener runs, so a listener that reads the view sees
     * the new state. The arrows, setSelectedMode and setNewPeriod all end here.
     */
    private void dateChanged() {
        goNextButton.setEnabled(isGoNextEnabled());

        if (listener != null) {
            listener.dateChanged();
        }
    }

    private void refreshTitle() {
        // Formats the field period, not any argument.
        dateText.setText(CalendarUtils.formatPeriod(period, getContext()));
    }

    /**
     * Rafraichit les textes
     * 
     * @param period
     *            période du 2ème texte (null == invisible)
     */
    public void refreshText(Period period) {
        // The parameter shadows the field: this line renders the field, and the argument drives
        // only the second text.
        refreshTitle();

        // A null argument hides the second text and its marker container.
        if (period != null) {
            text2IconLayout.setVisibility(View.VISIBLE);
            date2Text.setVisibility(View.VISIBLE);
            date2Text.setText(CalendarUtils.formatPeriod(period, getContext()));
        } else {
            text2IconLayout.setVisibility(View.GONE);
            date2Text.setVisibility(View.GONE);

        }
    }

    /**
     * Takes a resource id and leaves visibility unchanged, like the button's square setter.
     */
    public void setFirstSquareColor(int colorSquareResource) {
        colorSquare.setBackgroundResource(colorSquareResource);
    }

    /**
     * Next is allowed only while the selected date is strictly before now minus one mode unit. In
     * DAY mode, with now at the 15th 10:00 and the selection at the 14th 09:00, the threshold is
     * the 14th 10:00, so next is enabled. One step moves the selection to the 15th 09:00, which
     * disables it.
     */
    private boolean isGoNextEnabled() {
        final Calendar today = Calendar.getInstance();

        switch (period.selectedMode) {

        case MEASURE_ZOOM_MODE_TODAY:
        case MEASURE_ZOOM_MODE_DAY:
        case MEASURE_ZOOM_MODE_7DAYS:
        case MEASURE_ZOOM_MODE_30DAYS:
            // The 7DAYS and 30DAYS modes also use a one-day threshold, although a step moves 7 or
            // 30 days. From two days ago, a 7DAYS step therefore lands five days ahead.
            today.add(Calendar.DAY_OF_YEAR, -1);
            break;

        case MEASURE_ZOOM_MODE_WEEK:
            today.add(Calendar.WEEK_OF_YEAR, -1);
            break;

        case MEASURE_ZOOM_MODE_MONTH:
            today.add(Calendar.MONTH, -1);
            break;

        case MEASURE_ZOOM_MODE_YEAR:
            today.add(Calendar.YEAR, -1);
            break;

        default:
            break;
        }

        // Calendar.before compares full instants, so the time of day of the selection matters.
        return period.selectedDate.before(today);
    }

    /**
     * TODAY, 7DAYS and 30DAYS restart at the current instant. Other modes reuse the same selected
     * Calendar object inside the new Period. The texts are not refreshed.
     */
    public void setSelectedMode(MeasureZoomMode measureZoomMode) {

        Calendar calendar;
        if (measureZoomMode == MeasureZoomMode.MEASURE_ZOOM_MODE_TODAY
                        || measureZoomMode == MeasureZoomMode.MEASURE_ZOOM_MODE_7DAYS
                        || measureZoomMode == MeasureZoomMode.MEASURE_ZOOM_MODE_30DAYS) {
            calendar = Calendar.getInstance();
        } else {
            calendar = period.selectedDate;
        }

        // Replaces the field, so a Period obtained earlier from getPeriod no longer tracks the
        // view.
        period = new Period(calendar, measureZoomMode);

        dateChanged();
    }

    /**
     * Stores the caller's object as is, so later arrow presses change the caller's Calendar.
     */
    public void setNewPeriod(Period newPeriod) {
        this.period = newPeriod;
        dateChanged();
    }
}
