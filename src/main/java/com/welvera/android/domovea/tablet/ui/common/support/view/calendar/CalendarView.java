/*
 * A month calendar widget. It has a header with the month title, previous and next arrows and
 * weekday labels, above a ViewSwitcher that holds two 6×7 grids of cells drawn by a
 * CalendarAdapter. The view watches the adapter. On each data change it refills the hidden grid,
 * picks slide animations from the model's AnimType, shows that grid, and updates the title and the
 * enabled state of the arrows. Arrow clicks and vertical swipes only run the runnables set by
 * setNextMonthRunnable and setPreviousMonthRunnable. The view never changes month itself; a new
 * grid appears only when the adapter reports a change.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view.calendar;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.animation.AnimationFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CalendarView extends LinearLayout implements View.OnTouchListener, ViewSwitcher.ViewFactory {

    private LinearLayout gridLayout;
    private TextView currentMonth;
    private CalendarViewSwitcher viewSwitcher;
    private LayoutInflater inflater;
    private final SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMMM yyyy");
    private View previousMonth;
    private View nextMonth;

    /**
     * Run on an arrow click or an accepted swipe; a null runnable makes that action do nothing.
     */
    private Runnable nextMonthRunnable;
    private Runnable previousMonthRunnable;

    /**
     * Compared with MotionEvent coordinates, so it is in pixels.
     */
    private static final int MIN_DISTANCE_SWIPE = 40;
    private float downX, downY;
    private CalendarAdapter adapter;
    private CalendarDataSetObserver calendarDataSetObserver;
    /**
     * True from ACTION_DOWN until a swipe fires or the gesture ends, so one gesture changes the
     * month at most once.
     */
    private boolean swipping;

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CalendarView(Context context) {
        super(context);
        initView();
    }

    public void setAdapter(CalendarAdapter adapter) {
        // Moves the observer from the old adapter to the new one so a single adapter drives
        // redraws. The grid is not refilled here; cells appear at the adapter's next change
        // notification.
        if (this.adapter != null && calendarDataSetObserver != null)
            this.adapter.unregisterDataSetObserver(calendarDataSetObserver);
        this.adapter = adapter;
        if (this.adapter != null) {
            calendarDataSetObserver = new CalendarDataSetObserver();
            this.adapter.registerDataSetObserver(calendarDataSetObserver);
        }
    }

    private void initView() {
        if (!isInEditMode()) { // To avoid system instability
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.common_support_view_calendarview, this);

            viewSwitcher = (CalendarViewSwitcher) findViewById(R.id.date_layout);
            previousMonth = findViewById(R.id.previous_month);
            nextMonth = findViewById(R.id.next_month);
            currentMonth = (TextView) findViewById(R.id.current_month);

            TextView monday = (TextView) findViewById(R.id.monday);
            TextView tuesday = (TextView) findViewById(R.id.tuesday);
            TextView wednesday = (TextView) findViewById(R.id.wednesday);
            TextView thursday = (TextView) findViewById(R.id.thursday);
            TextView friday = (TextView) findViewById(R.id.friday);
            TextView saturday = (TextView) findViewById(R.id.saturday);
            TextView sunday = (TextView) findViewById(R.id.sunday);

            SimpleDateFormat sdf = new SimpleDateFormat("EEE");
            Calendar calendar = Calendar.getInstance();

            // Moves the date to the Monday of the current week; rolling DAY_OF_WEEK then steps
            // through the week without changing it. Only the weekday name is formatted, so a wrap
            // to an earlier date in the same week does not affect the labels.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            monday.setText(sdf.format(calendar.getTime()));
            calendar.roll(Calendar.DAY_OF_WEEK, true);
            tuesday.setText(sdf.format(calendar.getTime()));
            calendar.roll(Calendar.DAY_OF_WEEK, true);
            wednesday.setText(sdf.format(calendar.getTime()));
            calendar.roll(Calendar.DAY_OF_WEEK, true);
            thursday.setText(sdf.format(calendar.getTime()));
            calendar.roll(Calendar.DAY_OF_WEEK, true);
            friday.setText(sdf.format(calendar.getTime()));
            calendar.roll(Calendar.DAY_OF_WEEK, true);
            saturday.setText(sdf.format(calendar.getTime()));
            calendar.roll(Calendar.DAY_OF_WEEK, true);
            sunday.setText(sdf.format(calendar.getTime()));

            // setFactory calls makeView straight away for both children. The adapter is still null
            // then, so each grid gets six empty rows and no cells.
            viewSwitcher.setFactory(this);
            // Must be set before the switcher receives touches, because its onInterceptTouchEvent
            // calls this listener directly.
            viewSwitcher.setCalendarViewListener(this);

            // The previous arrow stays disabled until the first model arrives.
            previousMonth.setEnabled(false);

            previousMonth.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (previousMonthRunnable != null) {
                        previousMonthRunnable.run();
                    }
                }
            });

            nextMonth.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (nextMonthRunnable != null) {
                        nextMonthRunnable.run();
                    }
                }
            });
        }
    }

    @Override
    public View makeView() {
        return generateView(null);
    }

    private class CalendarDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            // The hidden child is refilled in place, so both grids are reused; on the first change
            // for a grid, its empty rows get their cells.
            generateView(viewSwitcher.getNextView());

            // DECREASING slides the new grid in from the top and the old one out at the bottom,
            // and INCREASING does the reverse, each over 400 ms at constant speed; animType must
            // not be null.
            switch (adapter.getAnimType()){
                case NONE:
                    viewSwitcher.setInAnimation(null);
                    viewSwitcher.setOutAnimation(null);
                    break;
                case DECREASING:
                    viewSwitcher.setInAnimation(AnimationFactory.inFromTopAnimation(400, new LinearInterpolator()));
                    viewSwitcher.setOutAnimation(AnimationFactory.outToBottomAnimation(400, new LinearInterpolator()));
                    break;
                case INCREASING:
                    viewSwitcher.setInAnimation(AnimationFactory.inFromBottomAnimation(400, new LinearInterpolator()));
                    viewSwitcher.setOutAnimation(AnimationFactory.outToTopAnimation(400, new LinearInterpolator()));
                    break;
            }

            viewSwitcher.showNext();
            // The title uses the full month name and a four-digit year in the default locale.
            currentMonth.setText(monthYearFormat.format(adapter.getCurrentCalendar().getTime()));
            previousMonth.setEnabled(adapter.isPreviousMonthEnabled());
            nextMonth.setEnabled(adapter.isNextMonthEnabled());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        Log.d("tag", "event" + ev);
        // Returning true makes the switcher intercept the gesture. The child under the finger then
        // gets ACTION_CANCEL, so a swipe does not also fire a cell's click, and the rest of that
        // gesture no longer passes through here.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN returns false so the cells still receive taps.
                swipping = true;
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
                swipping = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (swipping) {
                    float deltaX = downX - ev.getX();
                    float deltaY = downY - ev.getY();

                    // Vertical move
                    if (Math.abs(deltaY) > MIN_DISTANCE_SWIPE && Math.abs(deltaX) < 20) {
                        swipping = false;

                        // Upward swipe shows the next month, downward the previous one
                        if (deltaY > 0) {
                            // The model's flags are checked because a swipe, unlike an arrow,
                            // ignores the arrows' enabled state.
                            if(adapter.isNextMonthEnabled() && nextMonthRunnable != null){
                                nextMonthRunnable.run();
                            }
                        } else {
                            if(adapter.isPreviousMonthEnabled() && previousMonthRunnable != null){
                                previousMonthRunnable.run();
                            }
                        }
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Catches swipes that pass the threshold only on the final event, when no move
                // event triggered one first.
                if (swipping) {
                    swipping = false;

                    float deltaX = downX - ev.getX();
                    float deltaY = downY - ev.getY();

                    // Vertical move
                    if (Math.abs(deltaY) > MIN_DISTANCE_SWIPE && Math.abs(deltaX) < 20) {

                        // Upward swipe shows the next month, downward the previous one
                        if (deltaY > 0) {
                            if(adapter.isNextMonthEnabled() && nextMonthRunnable != null){
                                nextMonthRunnable.run();
                            }
                        } else {
                            if(adapter.isPreviousMonthEnabled() && previousMonthRunnable != null){
                                previousMonthRunnable.run();
                            }
                        }
                        return true;
                    }
                }
        }

        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The observer is registered only while the view is attached. The null check stops a
        // second registration when setAdapter already registered one while the view was detached.
        if (adapter != null && calendarDataSetObserver == null) {
            calendarDataSetObserver = new CalendarDataSetObserver();
            adapter.registerDataSetObserver(calendarDataSetObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the field lets onAttachedToWindow register a fresh observer if the view is
        // attached again.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(calendarDataSetObserver);
            calendarDataSetObserver = null;
        }
    }

    /**
     * Builds a new grid when view is null, or refills the given one. The grid is a vertical layout
     * of six weight-1 rows, each holding seven weight-1 cells, so the cells share the space
     * equally. The cell at row i, column j is adapter position i*7+j; for example, row 2, column 3
     * is position 17.
     */
    private View generateView(View view) {

        FrameLayout.LayoutParams paramsLayout = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams paramsLine = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
        LinearLayout.LayoutParams paramsCol = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);

        if (view == null) {
            gridLayout = new LinearLayout(getContext());
            gridLayout.setOrientation(VERTICAL);
            gridLayout.setLayoutParams(paramsLayout);
        } else
            gridLayout = (LinearLayout) view;

        for (int i = 0; i < CalendarAdapter.NB_ROW; i++) {
            LinearLayout line = (LinearLayout) gridLayout.getChildAt(i);
            if (line == null) {
                line = new LinearLayout(getContext());
                gridLayout.addView(line, paramsLine);
            }

            for (int j = 0; j < CalendarAdapter.NB_COL; j++) {
                // Cells are cast to LinearLayout, so the cell layout's root must be one.
                LinearLayout col = (LinearLayout) line.getChildAt(j);

                if (adapter != null) {
                    if (col == null) {
                        // No cell exists at this column yet, so the adapter inflates one and it is
                        // added to the row.
                        line.addView(adapter.getView(i * CalendarAdapter.NB_COL + j, col, line), paramsCol);
                    } else {
                        // The existing cell is passed as convertView, so the adapter rebinds it
                        // instead of inflating a new one.
                        adapter.getView(i * CalendarAdapter.NB_COL + j, col, line);
                    }
                }
            }
        }
        return gridLayout;
    }

    public void setNextMonthRunnable(Runnable nextMonthRunnable) {
        this.nextMonthRunnable = nextMonthRunnable;
    }

    public void setPreviousMonthRunnable(Runnable previousMonthRunnable) {
        this.previousMonthRunnable = previousMonthRunnable;
    }
}
