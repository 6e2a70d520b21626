/*
 * Tablet screen for time programs, combining a week list from the layout, a calendar, a step
 * timeline and a detail view for steps that have several actions. It listens to TimeProgramService
 * from onManagerReady or onRestartAndManagerReady until onStop, and its callbacks refresh
 * whichever fragments exist. The right action bar button applies to the whole day: its label
 * depends on isAllInactive and the timeline's active steps. It is enabled only when the timeline
 * has an active step and the detail view is hidden. Fragments are created and added only when
 * there is no saved state.
 */
package com.welvera.android.domovea.tablet.ui.tablet.automation;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.services.timeprogram.UiTimeProgramListener;
import com.welvera.android.domovea.tablet.services.timeprogram.dto.StepDto;
import com.welvera.android.domovea.tablet.services.timeprogram.model.WeekModel;
import com.welvera.android.domovea.tablet.ui.common.automation.AutomationCalendarFragment;
import com.welvera.android.domovea.tablet.ui.common.automation.AutomationDetailFragment;
import com.welvera.android.domovea.tablet.ui.common.automation.AutomationFragment;
import com.welvera.android.domovea.tablet.ui.common.automation.AutomationWeekListFragment;
import com.welvera.android.domovea.tablet.ui.common.automation.navigation.AutomationStepAction;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.tablet.sequences.SequencesActivity;
import com.welvera.android.domovea.tablet.ui.tablet.support.activity.MenuActivity;

import java.util.List;

public class AutomationActivity extends MenuActivity implements
		UiTimeProgramListener {

	private static final String TAG = AutomationActivity.class.getSimpleName();

	private AutomationWeekListFragment automationWeekListFragment;
	private AutomationCalendarFragment calendarFragment;
	private AutomationFragment automationFragment;
	private AutomationDetailFragment automationDetailFragment;

	/**
	 * Copied from the timeline on each refresh; it picks the right button's label.
	 */
	private boolean isAllInactive = false;
	/**
	 * True while the detail view covers the timeline; it keeps the right button disabled during
	 * refreshes.
	 */
	private boolean isInDetailView = false;

	/**
	 * Created with the activity on the UI thread, so posted runnables run there.
	 */
	private final Handler handler = new Handler();

	@Override
	protected void selectMenuItem() {
		// Highlights the sequence entry, the same section the left button returns to.
		menuBar.setSequenceSelected();
	}

	@Override
	protected int getFragmentLayoutResource() {
		return R.layout.tablet_automation_automationactivity;
	}

	@Override
	public ButtonData getActionBarLeftButton() {
		// Returns to SequencesActivity. CLEAR_TOP closes any screens above an existing instance,
		// and finish removes this screen.
		final View.OnClickListener clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Intent intent = new Intent();

				intent.setClass(AutomationActivity.this,
						SequencesActivity.class);

				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				startActivity(intent);

				finish();
			}
		};

		return new ButtonData(clickListener,
				getString(R.string.sequences_key), false);
	}

	@Override
	public ButtonData getActionBarRightButton() {

		// Before the timeline exists, the button has no listener and shows the derogate label.
		View.OnClickListener clickListener = null;
		boolean hasActiveStep = false;

		if (automationFragment != null) {
			clickListener = automationFragment.getActivateAllDayClickListener();
			hasActiveStep = automationFragment.hasActiveStep();
		}

		// Example: isAllInactive true and hasActiveStep true gives the activate label; any other
		// combination gives the derogate label.
		return new ButtonData(clickListener, getString((isAllInactive && hasActiveStep) ? R.string.time_program_activate_all_day_key
				: R.string.time_program_derogate_all_day_key), false);
	}

	@Override
	protected void onManagerReady() {
		super.onManagerReady();

		final TimeProgramService timeProgramService = manager
				.getBusinessService(TimeProgramService.class);

		// Registered on every manager-ready call and removed in onStop, so callbacks arrive only
		// while the screen is visible.
		timeProgramService.addUiTimeProgramListener(this);

		List<WeekModel> weekModelList = timeProgramService.getWeekModelList();

		WeekModel.orderWeekList(weekModelList);

		if (savedInstanceState == null) {

			automationWeekListFragment = (AutomationWeekListFragment) getSupportFragmentManager()
					.findFragmentById(R.id.automation_week_list_fragment);

			calendarFragment = AutomationCalendarFragment.newInstance(true);

			getSupportFragmentManager().beginTransaction()
					.add(R.id.calendar_view, calendarFragment, "calendarView")
					.show(calendarFragment).commit();

			automationFragment = AutomationFragment.newInstance(false);

			// Lets the timeline report changes to its active steps so the right button's state and
			// label are recomputed.
			automationFragment
					.setRefreshActiveStepFragment(refreshActiveStepFragment);

			automationFragment.setDerogateAction(new AutomationStepAction() {
				@Override
				public void run(final StepDto step) {
					// A step with several actions opens the detail view; a step with one action is
					// applied directly.
					if (step.stepActionDtoList.size() > 1) {

						// Several actions: show the detail view for this step
						automationDetailFragment = AutomationDetailFragment
								.newInstance();

						getSupportFragmentManager()
								.beginTransaction()
								.add(R.id.automation_part,
										automationDetailFragment,
										"DetailLineFragment")
								.show(automationDetailFragment).commit();

						// Disables the right button and shows the enable_layout overlay on the
						// calendar part while the detail view is open.
						setEnableActionBarRightButton(false);
						isInDetailView = true;
						final View enableLayoutCalendarPart = findViewById(R.id.enable_layout);
						enableLayoutCalendarPart.setVisibility(View.VISIBLE);

						automationDetailFragment
								.setBackButtonAction(new Runnable() {

									@Override
									public void run() {

										// Back from the detail view only hides it, so the detail
										// fragment stays added to the activity.
										FragmentTransaction transaction = getSupportFragmentManager()
												.beginTransaction();
										transaction.show(automationFragment);

										transaction
												.hide(automationDetailFragment);

										transaction.commit();
										setEnableActionBarRightButton(true);
										isInDetailView = false;
										findViewById(R.id.enable_layout)
												.setVisibility(View.GONE);
									}
								});

						// The detail view receives the step's hour, mode and the date currently
						// targeted by the timeline.
						automationDetailFragment.setStepData(step.hourStr,
								step.mode,
								automationFragment.getDateTimeLine()
										.getCalendarTarget());
					} else {
						// setStepRules runs on a background thread, keeping it off the UI thread.
						// If the app is not connected, the exception is logged and the change is
						// dropped.
						new Thread(new Runnable() {
							@Override
							public void run() {
								final TimeProgramService timeProgramService = manager
										.getBusinessService(TimeProgramService.class);
								try {
									timeProgramService
											.setStepRules(
													automationFragment
															.getDateTimeLine()
															.getCalendarTarget(),
													step.idList, step.active);
								} catch (NotConnectedException e) {
									Log.w(TAG,
											"NotConnected exception ignored", e);
								}
							}
						}).start();
					}
				}
			});

			getSupportFragmentManager().beginTransaction()
					.add(R.id.automation_part, automationFragment, "TimelineFragment")
					.show(automationFragment).commit();

			setEnableActionBarRightButton(true);
		}
	}

	private Runnable refreshActiveStepFragment = new Runnable() {

		@Override
		public void run() {
			// Enabled only with at least one active step and no detail view. Example: an active
			// step shown while the detail view is open leaves the button disabled.
			isAllInactive = automationFragment.isAllInactive();
			setEnableActionBarRightButton((automationFragment.hasActiveStep() && !isInDetailView));
			refreshActionBarRightButton();
		}
	};

	@Override
	public void onRestartAndManagerReady() {
		super.onRestartAndManagerReady();
		// Registers again after a restart, because onStop removed the listener.
		manager.getBusinessService(TimeProgramService.class)
				.addUiTimeProgramListener(this);
	}

	@Override
	public void onStop() {
		// The service is reached through the manager, so removal is attempted only once the
		// manager is ready.
		if (isManagerReady())
			manager.getBusinessService(TimeProgramService.class)
					.removeUiTimeProgramListener(this);
		super.onStop();
	}

	@Override
	public void onCalendarChanged() {
		if (calendarFragment != null)
			calendarFragment.refreshModel();

		if (automationFragment != null)
			automationFragment.onDataChanged();

		// A calendar change while the detail view is visible replaces it with the timeline and
		// enables the right button again. The change is told on the connector's thread, so the
		// views are changed on the UI thread.
		if (automationDetailFragment != null
				&& automationDetailFragment.isVisible()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					getSupportFragmentManager().beginTransaction()
							.replace(R.id.automation_part, automationFragment).commit();
					setEnableActionBarRightButton(true);
					isInDetailView = false;
					findViewById(R.id.enable_layout).setVisibility(View.GONE);
				}
			});
		}
	}

	@Override
	public void onWeekModelChanged() {
		if (automationWeekListFragment != null) {
			// Like calendar changes, this callback may come from another thread, so the list
			// refresh is moved to the UI thread.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					automationWeekListFragment.refresh();
				}
			});
		}
	}

	@Override
	public void onTimeProgramChanged() {
		// Both views that show step data reload; either one may still be null if it was never
		// created.
		if (automationFragment != null)
			automationFragment.onDataChanged();

		if (automationDetailFragment != null)
			automationDetailFragment.onDataChanged();

	}
}
