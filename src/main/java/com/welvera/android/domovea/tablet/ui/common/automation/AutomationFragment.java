/*
 * Shows the time-program steps of one day as a list tied to an hour timeline, and lets the user
 * change the day and switch that day's enabled steps on or off together. The day starts at local
 * midnight from newInstance's arguments, is kept across recreation through saved state, and is
 * replaced by setTargetDate or by the day selector's dateDidChanged. Once the manager is ready,
 * onManagerReady builds the StepsAdapter. Each refresh then loads the day's steps, recomputes
 * stepIdList and isAllInactive, runs the optional refreshActiveStepFragment callback and gives the
 * list to the adapter. refresh relies on the adapter, so it expects onManagerReady to have run
 * first.
 */
package com.welvera.android.domovea.tablet.ui.common.automation;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.services.timeprogram.dto.StepDto;
import com.welvera.android.domovea.tablet.ui.common.automation.adapter.StepsAdapter;
import com.welvera.android.domovea.tablet.ui.common.automation.dataSource.StepLevelMode;
import com.welvera.android.domovea.tablet.ui.common.automation.listener.DateListener;
import com.welvera.android.domovea.tablet.ui.common.automation.navigation.AutomationStepAction;
import com.welvera.android.domovea.tablet.ui.common.automation.view.DateHelper;
import com.welvera.android.domovea.tablet.ui.common.automation.view.HorizontalHourListView;
import com.welvera.android.domovea.tablet.ui.common.automation.view.HorizontalStepperButtonlist;
import com.welvera.android.domovea.tablet.ui.common.support.activity.DomoveaActionBarActivity;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.view.EndSpacedListView;
import com.welvera.android.domovea.tablet.ui.smartphone.automation.AutomationMenuFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AutomationFragment extends BindedDomoveaFragment implements DateListener {
	/** Constant */
	private static final String TAG = AutomationFragment.class.getSimpleName();

	/** UI */
	private StepsAdapter adapter;
	private EndSpacedListView automationListView;
	private HorizontalStepperButtonlist dateTimeLine;
	private HorizontalHourListView hourTimeLine;
	private View emptyView;
	private TextView currentDaytitle;
	private View listFrame;
	private final Handler handler = new Handler();

	/** Data */
	private Calendar currentDate;
	/**
	 * True when no enabled step of the current day is active, and also when the day has no enabled
	 * step at all; refresh recomputes it.
	 */
	private boolean isAllInactive = true;
	/**
	 * Ids of every enabled step of the current day, flattened from each StepDto's idList and
	 * refilled by each refresh.
	 */
	private ArrayList<Integer> stepIdList = new ArrayList<Integer>();
	private boolean hasDaySelector = false;

	/**
	 * Handed to the adapter only at creation in onManagerReady, so setDerogateAction must be
	 * called before that to take effect.
	 */
	private AutomationStepAction derogateActionRunnable;
	/**
	 * Optional callback that refresh runs after stepIdList and isAllInactive are recomputed and
	 * before the adapter receives the new list.
	 */
	private Runnable refreshActiveStepFragment;

	/**
	 * Truncates now to local midnight so the stored value names a whole day, e.g. 14:37:12.250
	 * becomes 00:00:00.000 of the same date.
	 */
	public static AutomationFragment newInstance(boolean activateDaySelector) {
		AutomationFragment fragment = new AutomationFragment();
		Calendar currentDate = Calendar.getInstance();
		currentDate.set(Calendar.HOUR_OF_DAY, 0);
		currentDate.set(Calendar.MINUTE, 0);
		currentDate.set(Calendar.SECOND, 0);
		currentDate.set(Calendar.MILLISECOND, 0);
		Bundle b = new Bundle();
		b.putLong("CurrentDate", currentDate.getTimeInMillis());
		b.putBoolean("HasDaySelector", activateDaySelector);
		fragment.setArguments(b);
		return fragment;
	}

	public HorizontalStepperButtonlist getDateTimeLine() {
		return dateTimeLine;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getArguments();
		if (b == null) {
			throw new IllegalStateException("AutomationFragment no arguments found");
		}
		currentDate = Calendar.getInstance();
		// A date saved by onSaveInstanceState takes precedence over the argument, so a day chosen
		// later survives recreation.
		currentDate.setTimeInMillis(savedInstanceState == null ? b.getLong("CurrentDate") : savedInstanceState
				.getLong("CurrentDate"));
		hasDaySelector = b.getBoolean("HasDaySelector");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong("CurrentDate", currentDate.getTimeInMillis());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.common_automation_automationfragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		dateTimeLine = (HorizontalStepperButtonlist) view.findViewById(R.id.day_list);
		// Exactly one of the day list and the fixed day title is visible, depending on
		// hasDaySelector.
		dateTimeLine.setVisibility(hasDaySelector ? View.VISIBLE : View.GONE);
		currentDaytitle = (TextView) view.findViewById(R.id.current_day_text);
		currentDaytitle.setVisibility(!hasDaySelector ? View.VISIBLE : View.GONE);
		currentDaytitle.setText(DateHelper.getLongDayFormat(currentDate, ctx));
		automationListView = (EndSpacedListView) view.findViewById(R.id.automation_list);
		hourTimeLine = (HorizontalHourListView) view.findViewById(R.id.hoursList);
		emptyView = view.findViewById(R.id.empty_list_view);
		listFrame = view.findViewById(R.id.list_frame);
		dateTimeLine.setDateListener(this);
		automationListView.setEmptyView(emptyView);

		// When the layout has no commands button, no menu is wired.
		ImageButton commandButton = (ImageButton) getView().findViewById(R.id.commands_button);
		if (commandButton != null) {
			commandButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The menu receives the day, step ids and all-inactive flag as they stand at
					// click time.
					AutomationMenuFragment newFragment = AutomationMenuFragment.newInstance(currentDate, stepIdList,
							isAllInactive);
					getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, newFragment)
							.show(newFragment).commit();
					((DomoveaActionBarActivity) getActivity()).disableActionBar();
				}
			});
		}
	}

	public void setTargetDate(final Calendar targetDate) {
		// Cloned so later changes to the caller's Calendar do not move this fragment's day.
		currentDate = (Calendar) targetDate.clone();
		dateTimeLine.setCalendarTarget(currentDate);
		currentDaytitle.setText(DateHelper.getLongDayFormat(currentDate, ctx));
		refresh();
	}

	public void setDerogateAction(AutomationStepAction derogateAction) {
		this.derogateActionRunnable = derogateAction;
	}

	@Override
	protected void onManagerReady() {
		// The adapter takes currentDate as it is now and also serves as the list's scroll listener
		// and the hour timeline's listener, which links the two views.
		adapter = new StepsAdapter(manager, ctx, automationListView, hourTimeLine, derogateActionRunnable,
				StepLevelMode.LIST, currentDate);
		automationListView.setAdapter(adapter);
		automationListView.setOnScrollListener(adapter);
		hourTimeLine.setTimeLineHourListener(adapter);
		refresh();
	}

	@Override
	protected void onRestartAndManagerReady() {
		refresh();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Keeps the day list in step with currentDate, for example after it was restored from
		// saved state.
		dateTimeLine.setCalendarTarget(currentDate);
	}

	private void refresh() {
		TimeProgramService timeProgramService = manager.getBusinessService(TimeProgramService.class);
		try {
			// Runs the service call on the calling thread; if it throws NotConnectedException,
			// stepIdList, isAllInactive and the adapter keep their previous values and only a
			// warning is logged.
			List<StepDto> stepDtoList = timeProgramService.getStepDtoListByDate(currentDate);
			stepIdList.clear();
			isAllInactive = true;
			// Disabled steps count toward neither value. Example: enabled steps with active false
			// and true plus a disabled active step give isAllInactive false and the ids of the two
			// enabled steps only.
			for (StepDto stepDto : stepDtoList) {
				if (stepDto.actionEnable) {
					isAllInactive = isAllInactive && !stepDto.active;
					stepIdList.addAll(stepDto.idList);
				}
			}
			if (refreshActiveStepFragment != null) refreshActiveStepFragment.run();
			adapter.setStepModelList(stepDtoList);
		} catch (NotConnectedException e) {
			Log.w(TAG, "NotConnected exception ignored", e);
		}
	}

	/* (non-Javadoc)
	 * @see com.welvera.android.domovea.tablet.ui.common.automation.listener.DateListener#dateDidChanged()
	 */
	@Override
	public void dateDidChanged() {
		// The refresh waits for the 15 ms fade-out to end, so the list content is swapped while
		// hidden, and then fades back in over 15 ms.
		this.currentDate = dateTimeLine.getCalendarTarget();

		final AlphaAnimation outAnimation = new AlphaAnimation(1f, 0f);
		outAnimation.setDuration(15);
		final AlphaAnimation inAnimation = new AlphaAnimation(0f, 1f);
		inAnimation.setDuration(15);
		outAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				refresh();
				listFrame.startAnimation(inAnimation);
			}
		});

		listFrame.startAnimation(outAnimation);
	}

	public void onDataChanged() {
		// Posts to the Looper of the thread that created this fragment, so the refresh runs there
		// whichever thread calls this method.
		handler.post(new Runnable() {
			@Override
			public void run() {
				refresh();
			}
		});
	}

	public boolean isAllInactive() {
		return isAllInactive;
	}

	public boolean hasActiveStep() {
		// True when the enabled steps carry at least one id, whether or not any of them is active.
		return stepIdList.size() > 0;
	}

	public void setRefreshActiveStepFragment(Runnable runnable) {
		this.refreshActiveStepFragment = runnable;
	}

	public View.OnClickListener getActivateAllDayClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Off the UI thread because the service call can block. It works on copies of
				// currentDate, stepIdList and isAllInactive taken here on the UI thread.
				final Calendar date = currentDate == null ? null : (Calendar) currentDate.clone();
				final ArrayList<Integer> ids = new ArrayList<Integer>(stepIdList);
				final boolean allInactive = isAllInactive;
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							// Does nothing when there is no date or no enabled step id.
							if (date != null && !ids.isEmpty()) {
								TimeProgramService timeProgramService = manager
										.getBusinessService(TimeProgramService.class);
								// Writes the opposite of the captured flag: if every enabled step
								// was inactive all are switched on, otherwise all are switched
								// off. This thread does not refresh the list itself.
								timeProgramService.setStepRules(date, ids, !allInactive);
							}
						} catch (NotConnectedException e) {
							Log.w(TAG, "NotConnected exception ignored", e);
						}
					}
				});
				thread.start();
			}
		};
	}

	public Calendar getCurrentDate() {
		return this.currentDate;
	}
}
