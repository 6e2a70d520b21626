/*
 * Shows a month calendar in which each day is coloured by the week model that TimeProgramService
 * returns for that date, and lets the user browse months and pick a day. newInstance stores today
 * at midnight and the first of the current month as arguments. onCreate reads them back,
 * preferring the month saved by onSaveInstanceState. Once the manager is ready, calculateModel
 * builds a 6x7 CalendarModel for the adapter. Arrows and cells from neighbouring months go through
 * changeMonth. Picking a day rebuilds the grid, passes the date to the fragment tagged
 * TimelineFragment and runs the optional switch runnable.
 */
package com.welvera.android.domovea.tablet.ui.common.automation;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.services.timeprogram.model.WeekModel;
import com.welvera.android.domovea.tablet.ui.common.support.activity.DomoveaActionBarActivity;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.view.calendar.CalendarAdapter;
import com.welvera.android.domovea.tablet.ui.common.support.view.calendar.CalendarDayModel;
import com.welvera.android.domovea.tablet.ui.common.support.view.calendar.CalendarModel;
import com.welvera.android.domovea.tablet.ui.common.support.view.calendar.CalendarView;
import com.welvera.android.domovea.tablet.ui.smartphone.automation.AutomationCalendarMenuFragment;

import java.util.Calendar;

public class AutomationCalendarFragment extends BindedDomoveaFragment {

    private static final String TAG = AutomationCalendarFragment.class.getSimpleName();

    /**
     * onCreate replaces this with the midnight value from the arguments. calculateModel compares
     * cells against it with before and equals, so it must stay at midnight.
     */
    private Calendar today = Calendar.getInstance();
    /**
     * The displayed month, held on day 1 at midnight. changeMonth moves it and onSaveInstanceState
     * persists it.
     */
    private Calendar currentCalendar = Calendar.getInstance();
    /**
     * The Handler binds to the looper of the thread that creates the fragment, and refreshModel
     * posts rebuilds to it.
     */
    private final Handler handler = new Handler();
    private CalendarAdapter adapter;
    /**
     * The day the user picked. It is reused as the cell object when its date reappears in a
     * rebuilt grid, so its isSelected flag survives. While it is null, today's cell is shown
     * selected.
     */
    private CalendarDayModel currentSelectedModel;
    private Runnable switchFragmentRunnable;
    private boolean selectedDateActivated = false;
    private CalendarView calendar;


    /**
     * Passes selectedDateActivated on to the CalendarAdapter through the arguments.
     */
    public static AutomationCalendarFragment newInstance(boolean selectedDateActivated) {

        AutomationCalendarFragment fragment = new AutomationCalendarFragment();

        Calendar today = Calendar.getInstance();
        // Midnight matters because grid cells are walked from currentCalendar at midnight and
        // compared to today with equals.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        Calendar currentCalendar = Calendar.getInstance();
        // Keeping day 1 means the month steps in changeMonth are never clamped. Starting from 31
        // January, one step would land on 28 or 29 February and stay on that day.
        currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
        currentCalendar.set(Calendar.MINUTE, 0);
        currentCalendar.set(Calendar.SECOND, 0);
        currentCalendar.set(Calendar.MILLISECOND, 0);

        // onCreate reads these keys back, and onSaveInstanceState writes "CurrentCalendar" again.
        Bundle bundle = new Bundle();
        bundle.putLong("Today", today.getTimeInMillis());
        bundle.putLong("CurrentCalendar", currentCalendar.getTimeInMillis());
        bundle.putBoolean("SelectedDateActivated", selectedDateActivated);

        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInsance){
        super.onCreate(savedInsance);

        Bundle bundle = getArguments();
        // Without the arguments from newInstance there is no today and no starting month, so
        // creation fails at once.
        if (bundle == null) {
            throw new IllegalStateException("AutomationCalendarFragment no arguments found");
        }

        today = Calendar.getInstance();
        today.setTimeInMillis(bundle.getLong("Today"));
        selectedDateActivated = bundle.getBoolean("SelectedDateActivated");

        currentCalendar = Calendar.getInstance();
        // After recreation, the month the user browsed to takes priority over the initial month.
        currentCalendar.setTimeInMillis(savedInsance == null ? bundle.getLong("CurrentCalendar") : savedInsance.getLong("CurrentCalendar"));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // inflate the calendar layout
        return inflater.inflate(R.layout.common_automation_automationcalendarfragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The adapter gets its first model only when onManagerReady calls reinitModel.
        calendar = (CalendarView) getView().findViewById(R.id.calendar);
        calendar.setPreviousMonthRunnable(changePreviousMonthRunnable);
        calendar.setNextMonthRunnable(changeNextMonthRunnable);
        adapter = new CalendarAdapter(ctx, selectedDateActivated);
        calendar.setAdapter(adapter);

        ImageButton commandButton = (ImageButton) getView().findViewById(R.id.commands_button);
        // The commands button is optional in the layout. Its click casts the host to
        // DomoveaActionBarActivity, so any other activity type would throw ClassCastException.
        if(commandButton != null) {
            commandButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    AutomationCalendarMenuFragment newFragment = AutomationCalendarMenuFragment.newInstance();

                    // Execute a transaction, adding the menu fragment inside the frame.
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.frameLayout, newFragment);

                    transaction.show(newFragment).commit();
                    ((DomoveaActionBarActivity)getActivity()).disableActionBar();
                }
            });
        }
        // add week list only if relative view exists (tablet layout only)
        if(getView().findViewById(R.id.automation_week_list) != null) {
            // The child fragment manager nests the week list inside this fragment.
            getChildFragmentManager().beginTransaction().add(R.id.automation_week_list, AutomationWeekListFragment.newInstance()).commit();
        }

    }

    /**
     * Both callbacks wait for the manager because calculateModel fetches TimeProgramService
     * through it.
     */
    @Override
    protected void onManagerReady() { reinitModel(); };

    @Override
    protected void onRestartAndManagerReady() { reinitModel(); }


    /**
     * Renders the month of currentCalendar, so a browsed month that survived recreation is the one
     * shown and the one the arrows move from.
     */
    private void reinitModel() {
        adapter.setModel(calculateModel(currentCalendar, CalendarModel.AnimType.NONE));
    }

    /**
     * Posting the rebuild lets the click listener that called this finish before the grid is
     * replaced. It always rebuilds the current month with no animation.
     */
    public void refreshModel() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adapter.setModel(calculateModel(currentCalendar, CalendarModel.AnimType.NONE));
            }
        });
    }

    /**
     * Optional. When it is null, picking a day only updates the selection and the timeline.
     */
    public void setSwitchFragmentRunnable(Runnable switchFragment) {
        this.switchFragmentRunnable = switchFragment;
    }

    /**
     * CalendarView runs this for its previous arrow, and leading cells from the previous month run
     * it when clicked.
     */
    private final Runnable changePreviousMonthRunnable = new Runnable() {
        @Override
        public void run() {
            changeMonth(false);
        }
    };

    /**
     * CalendarView runs this for its next arrow, and trailing cells from the next month run it
     * when clicked.
     */
    private final Runnable changeNextMonthRunnable = new Runnable() {
        @Override
        public void run() {
            changeMonth(true);
        }
    };


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // onCreate reads this key back so the browsed month is restored.
        outState.putLong("CurrentCalendar", currentCalendar.getTimeInMillis());
    }


    /**
     * Builds the 6x7 grid of days for the month of the given calendar.
     */
    private CalendarModel calculateModel(final Calendar gregorianCalendar, CalendarModel.AnimType animType) {

        TimeProgramService timeProgramService = manager.getBusinessService(TimeProgramService.class);
        // Six Monday-first weeks cover any month. For example, a 31-day month starting on Sunday
        // fills one row with the 1st and needs five more rows for the other 30 days.
        final CalendarDayModel[][] cellModel = new CalendarDayModel[6][7];

        // The clone lets the walk through the grid leave the caller's calendar untouched.
        Calendar tmp = (Calendar) gregorianCalendar.clone();
        tmp.set(Calendar.DAY_OF_MONTH, 1);

        // Move the start of calendar to monday
        while (tmp.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            tmp.add(Calendar.DAY_OF_MONTH, -1);
        }
        for (int r = 0; r < 6; r++) {

            for (int c = 0; c < 7; c++) {

                // Looked up for all 42 cells, although past cells never use it.
                final WeekModel weekModel = timeProgramService.getWeekModelByDate(tmp);
                CalendarDayModel dayModel;
                // Date.equals compares milliseconds, so the picked cell matches only at the same
                // midnight. Reusing that object keeps it selected across rebuilds.
                if(currentSelectedModel != null && currentSelectedModel.date.equals(tmp.getTime())) {
                    dayModel = currentSelectedModel;
                } else {
                    dayModel = new CalendarDayModel();
                    dayModel.date = tmp.getTime();
                }

                // Past days get the disabled background and no click listener, so they cannot be
                // picked.
                if(tmp.before(today)) {
                    dayModel.backgroundResourceId = R.drawable.calendar_background_disable;
                } else {
                    // Today is coloured, is selected by default while nothing has been picked, and
                    // is clickable.
                    if(tmp.equals(today)) {
                        dayModel.color = weekModel.weekColor;
                        if(currentSelectedModel == null) {
                            dayModel.isSelected = true;
                        }
                        dayModel.backgroundResourceId = R.drawable.calendar_background_today;
                        final CalendarDayModel model = dayModel;
                        dayModel.cellOnClickListener = new View.OnClickListener() {
                            public void onClick(View v) {

                                // The target date comes from the captured model's date, not from
                                // tmp, which has already moved past this cell when the click
                                // happens.
                                Calendar target = Calendar.getInstance();
                                target.setTime(model.date);

                                // Clearing the previous cell first keeps a single cell flagged as
                                // selected.
                                if(currentSelectedModel != null) {
                                    currentSelectedModel.isSelected = false;
                                }
                                model.isSelected = true;

                                currentSelectedModel = model;
                                refreshModel();
                                // Only an AutomationFragment under this tag receives the date; any
                                // other fragment found there is ignored.
                                Fragment fragment = getFragmentManager().findFragmentByTag("TimelineFragment");
                                if(fragment instanceof AutomationFragment ) {
                                    ((AutomationFragment)fragment).setTargetDate(target);
                                }

                                if(switchFragmentRunnable != null) {
                                    switchFragmentRunnable.run();
                                }
                            }
                        };
                    } else if(tmp.get(Calendar.YEAR) == gregorianCalendar.get(Calendar.YEAR) && tmp.get(Calendar.MONTH) == gregorianCalendar.get(Calendar.MONTH)) {
                        dayModel.color = weekModel.weekColor;
                        dayModel.backgroundResourceId = R.drawable.calendar_background_enable;
                        final CalendarDayModel model = dayModel;
                        dayModel.cellOnClickListener = new View.OnClickListener() {
                            public void onClick(View v) {

                                Calendar target = Calendar.getInstance();
                                target.setTime(model.date);
                                if(currentSelectedModel != null) {
                                    currentSelectedModel.isSelected = false;
                                }
                                model.isSelected = true;
                                currentSelectedModel = model;
                                refreshModel();


                                Fragment fragment = getFragmentManager().findFragmentByTag("TimelineFragment");
                                if(fragment instanceof AutomationFragment ) {
                                    ((AutomationFragment)fragment).setTargetDate(target);
                                }

                                if(switchFragmentRunnable != null) {
                                    switchFragmentRunnable.run();
                                }

                            }
                        };
                    } else {
                        // The remaining cells belong to neighbouring months. Clicking one turns
                        // the page towards that month instead of selecting the day.
                        dayModel.color = weekModel.weekColor;
                        dayModel.backgroundResourceId = R.drawable.calendar_background_othermonth;
                        // gregorianCalendar is the 1st of the shown month at midnight, so trailing
                        // cells fall after it and leading cells before it.
                        if(tmp.after(gregorianCalendar)) {
                            dayModel.cellOnClickListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    changeNextMonthRunnable.run();
                                }
                            };
                        }
                        else {
                            dayModel.cellOnClickListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    changePreviousMonthRunnable.run();
                                }
                            };
                        }
                    }
                }

                cellModel[r][c] = dayModel;
                // After 42 steps, tmp has walked past the end of the grid.
                tmp.add(Calendar.DAY_OF_MONTH, 1);
            }

        }
        CalendarModel model = new CalendarModel();
        model.cellModel = cellModel;
        model.animType = animType;
        // Counts months as year*12+month. When the shown month is 11 ahead of today the difference
        // is 11, so one more step is allowed; at 12 ahead the next arrow turns off.
        model.isNextMonthEnabled = (currentCalendar.get(Calendar.YEAR) * 12 + currentCalendar.get(Calendar.MONTH)) - (today.get(Calendar.YEAR) * 12 + today.get(Calendar.MONTH)) <= 11;
        // Going back stops at today's month, because every earlier month holds only past days.
        model.isPreviousMonthEnabled = !(currentCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && currentCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH));
        // The clone means later changeMonth calls on currentCalendar cannot shift the month stored
        // in an existing model.
        model.currentMonth = (Calendar) gregorianCalendar.clone();

        return model;
    }


    private void changeMonth(boolean increase) {

        // Changes currentCalendar in place. It stays on day 1, so add never clamps.
        currentCalendar.add(Calendar.MONTH, increase ? 1 : -1);
        // The animation direction follows the direction of the step.
        adapter.setModel(calculateModel(currentCalendar, increase ? CalendarModel.AnimType.INCREASING : CalendarModel.AnimType.DECREASING));
    }

    public void setEnabled(boolean enabled) {
        // calendar is assigned in onViewCreated, so this must not run before the view exists.
        calendar.setEnabled(enabled);
    }

}
