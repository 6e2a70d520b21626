/*
 * Shows a row of three day buttons between step-down and step-up buttons, letting the user pick
 * one day from today up to one year ahead. Each slot is a ViewSwitcher fed by its own
 * DayButtonFactory, and selectedDayButtonFactory records which slot holds selectedCalendar. When
 * an edge slot steps inward, or the window can shift no further, only the selection moves between
 * slots and the days are redrawn at once. Otherwise all three switchers slide one day with
 * animations. The DateListener is told once per step, after the instant flip or after all six
 * slide animations end, so it must be set before the first step.
 */
package com.welvera.android.domovea.tablet.ui.common.automation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ViewSwitcher;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.automation.listener.DateListener;
import com.welvera.android.domovea.tablet.ui.common.support.animation.AnimationFactory;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

public class HorizontalStepperButtonlist extends FrameLayout {

    /**
     * Duration handed to every slide animation built in changeDay.
     */
    private static final int ANIMATION_TIME = 100;

    private ViewSwitcher viewFlipper_1;
    private ViewSwitcher viewFlipper_2;
    private ViewSwitcher viewFlipper_3;
    private ImageButton stepDown;
    private ImageButton stepUp;

    /**
     * The chosen day at midnight; changeDay moves it in place and getCalendarTarget hands out this
     * same object.
     */
    private Calendar selectedCalendar;

    /**
     * Lower and upper bounds, set once by setMinMaxDate: today at midnight and the same instant
     * one year later.
     */
    private Calendar today;
    private Calendar maxDate;

    private DayButtonFactory dayFactory_1;
    private DayButtonFactory dayFactory_2;
    private DayButtonFactory dayFactory_3;
    /**
     * Points at whichever of the three factories shows selectedCalendar; changeDay and the middle
     * slot's tap handler compare it by identity.
     */
    private DayButtonFactory selectedDayButtonFactory;

    private DateListener dateListener;

    public HorizontalStepperButtonlist(final Context context) {
        super(context);
        initView(context, null);
    }

    public HorizontalStepperButtonlist(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HorizontalStepperButtonlist(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(final Context context, final AttributeSet attrs) {
        // Bounds come first because every enable check and tap handler reads today and maxDate.
        setMinMaxDate();
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.common_automation_view_horizontalstepperbuttonlistview, this);
        viewFlipper_1 = (ViewSwitcher) findViewById(R.id.day_1);
        viewFlipper_2 = (ViewSwitcher) findViewById(R.id.day_2);
        viewFlipper_3 = (ViewSwitcher) findViewById(R.id.day_3);
        stepDown = (ImageButton) findViewById(R.id.stepdown_button);
        stepUp = (ImageButton) findViewById(R.id.stepup_button);

        // The view starts on today, which is the lower bound, so stepping down starts off.
        stepDown.setEnabled(false);
        stepUp.setEnabled(true);

        stepDown.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                changeDay(false);
            }
        });
        stepUp.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                changeDay(true);
            }
        });

        // Starts at today's midnight like today, so equals, before and after compare whole days.
        selectedCalendar = Calendar.getInstance();
        selectedCalendar.set(Calendar.HOUR_OF_DAY, 0);
        selectedCalendar.set(Calendar.MINUTE, 0);
        selectedCalendar.set(Calendar.SECOND, 0);
        selectedCalendar.set(Calendar.MILLISECOND, 0);

        // One working copy is advanced a day before each later factory is built, and the first
        // slot starts as the selected one.
        final Calendar tmp = (Calendar) selectedCalendar.clone();
        // Tapping the first slot steps down one day when the lower bound allows.
        dayFactory_1 = new DayButtonFactory(context, tmp, new Runnable() {
            public void run() {
                if (isStepDownEnabled()) {
                    changeDay(false);
                }
            }
        });
        viewFlipper_1.setFactory(dayFactory_1);
        selectedDayButtonFactory = dayFactory_1;
        tmp.add(Calendar.DAY_OF_MONTH, 1);
        // Tapping the middle slot steps toward it from whichever edge slot is selected; with the
        // middle already selected it does nothing.
        dayFactory_2 = new DayButtonFactory(context, tmp, new Runnable() {
            public void run() {
                if (selectedDayButtonFactory == dayFactory_1) {
                    changeDay(true);
                } else if (selectedDayButtonFactory == dayFactory_3){
                    changeDay(false);
                }
            }
        });
        viewFlipper_2.setFactory(dayFactory_2);
        tmp.add(Calendar.DAY_OF_MONTH, 1);
        // Tapping the last slot steps up one day when the upper bound allows.
        dayFactory_3 = new DayButtonFactory(context, tmp, new Runnable() {
            public void run() {
                if (isStepUpEnabled()) {
                    changeDay(true);
                }
            }
        });
        viewFlipper_3.setFactory(dayFactory_3);
    }

    /**
     * Moves selectedCalendar one day, then picks one of three display cases. Example: with slot 1
     * on today and increase, the first branch moves the selection to slot 2. With slot 2 selected
     * and slot 3 still before maxDate, the last branch slides all slots. With slot 3 already on
     * maxDate, the second branch moves the selection to slot 3.
     */
    public void changeDay(final boolean increase) {
        selectedCalendar.add(Calendar.DAY_OF_MONTH, (increase ? 1 : -1));
        // Buttons are updated after the move so the bound checks see the new date.
        stepUp.setEnabled(isStepUpEnabled());
        stepDown.setEnabled(isStepDownEnabled());
        // An edge slot stepping inward lands on the middle day, which is already shown, so only
        // the selection changes and the days are redrawn without animation.
        if ((increase && selectedDayButtonFactory == dayFactory_1) || (!increase && selectedDayButtonFactory == dayFactory_3)) {
            selectedDayButtonFactory = dayFactory_2;
            refreshCalendar(dayFactory_1.getCalendar(), dayFactory_2.getCalendar(), dayFactory_3.getCalendar());
            dateListener.dateDidChanged();
        } else if (!isChangeDayEnabled(increase)) {
            selectedDayButtonFactory = (increase ? dayFactory_3 : dayFactory_1);
            refreshCalendar(dayFactory_1.getCalendar(), dayFactory_2.getCalendar(), dayFactory_3.getCalendar());
            dateListener.dateDidChanged();
        } else {
            // Redraws the current days into the hidden views and flips at once, so the shown views
            // reflect the new selection; each factory then prepares its other view for the step in
            // the given direction.
            refreshCalendar(dayFactory_1.getCalendar(), dayFactory_2.getCalendar(), dayFactory_3.getCalendar());
            dayFactory_1.changeDay(viewFlipper_1.getNextView(), increase, selectedCalendar);
            dayFactory_2.changeDay(viewFlipper_2.getNextView(), increase, selectedCalendar);
            dayFactory_3.changeDay(viewFlipper_3.getNextView(), increase, selectedCalendar);

            AnimationListenerBuilder builder = new AnimationListenerBuilder();
            // Shared by the six listeners below; each finished animation counts down and the sixth
            // end notifies dateListener. A fresh counter per step keeps listeners from an earlier
            // step off this count.
            AtomicInteger counter = new AtomicInteger(6);

            Animation animIn1;
            Animation animIn2;
            Animation animIn3;
            Animation animOut1;
            Animation animOut2;
            Animation animOut3;

            // Stepping up slides new days in from the right and old ones out to the left; stepping
            // down mirrors this.
            if (increase) {
                animIn1 = AnimationFactory.inFromRightAnimation(ANIMATION_TIME, new LinearInterpolator());
                animIn1.setAnimationListener(builder.create(counter));
                animIn2 = AnimationFactory.inFromRightAnimation(ANIMATION_TIME, new LinearInterpolator());
                animIn2.setAnimationListener(builder.create(counter));
                animIn3 = AnimationFactory.inFromRightAnimation(ANIMATION_TIME, new LinearInterpolator());
                animIn3.setAnimationListener(builder.create(counter));
                animOut1 = AnimationFactory.outToLeftAnimation(ANIMATION_TIME, new LinearInterpolator());
                animOut1.setAnimationListener(builder.create(counter));
                animOut2 = AnimationFactory.outToLeftAnimation(ANIMATION_TIME, new LinearInterpolator());
                animOut2.setAnimationListener(builder.create(counter));
                animOut3 = AnimationFactory.outToLeftAnimation(ANIMATION_TIME, new LinearInterpolator());
                animOut3.setAnimationListener(builder.create(counter));
            } else {
                animIn1 = AnimationFactory.inFromLeftAnimation(ANIMATION_TIME, new LinearInterpolator());
                animIn1.setAnimationListener(builder.create(counter));
                animIn2 = AnimationFactory.inFromLeftAnimation(ANIMATION_TIME, new LinearInterpolator());
                animIn2.setAnimationListener(builder.create(counter));
                animIn3 = AnimationFactory.inFromLeftAnimation(ANIMATION_TIME, new LinearInterpolator());
                animIn3.setAnimationListener(builder.create(counter));
                animOut1 = AnimationFactory.outToRightAnimation(ANIMATION_TIME, new LinearInterpolator());
                animOut1.setAnimationListener(builder.create(counter));
                animOut2 = AnimationFactory.outToRightAnimation(ANIMATION_TIME, new LinearInterpolator());
                animOut2.setAnimationListener(builder.create(counter));
                animOut3 = AnimationFactory.outToRightAnimation(ANIMATION_TIME, new LinearInterpolator());
                animOut3.setAnimationListener(builder.create(counter));
            }

            viewFlipper_1.setInAnimation(animIn1);
            viewFlipper_1.setOutAnimation(animOut1);
            viewFlipper_2.setInAnimation(animIn2);
            viewFlipper_2.setOutAnimation(animOut2);
            viewFlipper_3.setInAnimation(animIn3);
            viewFlipper_3.setOutAnimation(animOut3);

            // Each flip starts that switcher's in and out animations.
            viewFlipper_1.showNext();
            viewFlipper_2.showNext();
            viewFlipper_3.showNext();
        }
    }

    private class AnimationListenerBuilder {

        private Animation.AnimationListener create(final AtomicInteger counter) {
            return new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Only the listener that brings the count to zero fires, so the change is
                    // reported once after the last of the six animations.
                    if (counter.decrementAndGet() == 0) {
                        dateListener.dateDidChanged();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            };
        }
    }

    /**
     * Jumps to any date without animation and places it in the slot that keeps the row inside the
     * bounds: on or before today it goes first, on or after maxDate last, otherwise in the middle.
     * Example: today plus five days shows today+4, today+5 and today+6 with the middle selected.
     * The date itself is not clamped, and dateListener is not called.
     */
    public void setCalendarTarget(final Calendar calendarTarget) {
        // A copy is kept so later steps, which change selectedCalendar in place, leave the
        // caller's calendar alone.
        selectedCalendar = (Calendar) calendarTarget.clone();
        selectedCalendar.set(Calendar.HOUR_OF_DAY, 0);
        selectedCalendar.set(Calendar.MINUTE, 0);
        selectedCalendar.set(Calendar.SECOND, 0);
        selectedCalendar.set(Calendar.MILLISECOND, 0);
        stepUp.setEnabled(isStepUpEnabled());
        stepDown.setEnabled(isStepDownEnabled());
        Calendar day1;
        Calendar day2;
        Calendar day3;
        if (selectedCalendar.equals(today) || selectedCalendar.before(today)) {
            // The neighbour dates are cloned from the truncated copy, so they are at midnight.
            day2 = (Calendar) selectedCalendar.clone();
            day2.add(Calendar.DAY_OF_MONTH, +1);
            day3 = (Calendar) selectedCalendar.clone();
            day3.add(Calendar.DAY_OF_MONTH, +2);
            refreshCalendar(selectedCalendar, day2, day3);
            selectedDayButtonFactory = dayFactory_1;
        } else if (selectedCalendar.equals(maxDate) || selectedCalendar.after(maxDate)) {
            day1 = (Calendar) selectedCalendar.clone();
            day1.add(Calendar.DAY_OF_MONTH, -2);
            day2 = (Calendar) selectedCalendar.clone();
            day2.add(Calendar.DAY_OF_MONTH, -1);
            refreshCalendar(day1, day2, selectedCalendar);
            selectedDayButtonFactory = dayFactory_3;
        } else {
            day1 = (Calendar) selectedCalendar.clone();
            day1.add(Calendar.DAY_OF_MONTH, -1);
            day3 = (Calendar) selectedCalendar.clone();
            day3.add(Calendar.DAY_OF_MONTH, +1);
            refreshCalendar(day1, selectedCalendar, day3);
            selectedDayButtonFactory = dayFactory_2;
        }
    }

    /**
     * Returns the live field, not a copy, so changing it changes the selection.
     */
    public Calendar getCalendarTarget() {
        return selectedCalendar;
    }

    public void setDateListener(final DateListener dateListener) {
        this.dateListener = dateListener;
    }

    /**
     * Loads the given days into each switcher's hidden view and flips with animations cleared, so
     * the change shows at once; the null animations also drop slides left from an earlier animated
     * step.
     */
    private void refreshCalendar(
            final Calendar day1,
            final Calendar day2,
            final Calendar day3
    ) {
        dayFactory_1.changeDay(viewFlipper_1.getNextView(), day1, selectedCalendar);
        dayFactory_2.changeDay(viewFlipper_2.getNextView(), day2, selectedCalendar);
        dayFactory_3.changeDay(viewFlipper_3.getNextView(), day3, selectedCalendar);
        viewFlipper_1.setInAnimation(null);
        viewFlipper_1.setOutAnimation(null);
        viewFlipper_2.setInAnimation(null);
        viewFlipper_2.setOutAnimation(null);
        viewFlipper_3.setInAnimation(null);
        viewFlipper_3.setOutAnimation(null);
        viewFlipper_1.showNext();
        viewFlipper_2.showNext();
        viewFlipper_3.showNext();
    }

    /**
     * Strictly after, so on today stepping down is off; isStepUpEnabled uses before against
     * maxDate the same way.
     */
    private boolean isStepDownEnabled() {
        return selectedCalendar.after(today);
    }

    private boolean isStepUpEnabled() {
        return selectedCalendar.before(maxDate);
    }

    /**
     * Tells whether the three-day window can shift: up needs slot 3's day before maxDate, down
     * needs slot 1's day after today.
     */
    private boolean isChangeDayEnabled(final boolean increase) {
        return increase ? dayFactory_3.getCalendar().before(maxDate) : dayFactory_1.getCalendar().after(today);
    }

    private void setMinMaxDate() {
        // Computed only at construction, so the bounds stay those of the day the view was built.
        today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        maxDate = (Calendar) today.clone();
        maxDate.add(Calendar.YEAR, 1);
    }

}
