/*
 * Shows, in a list, the one step matching a date, mode and hour, and lets the user toggle it
 * through derogateAction, which writes the step rules on a background thread. The host supplies
 * the date, mode and hour through setStepData; onManagerReady builds the list from them.
 * onDataChanged rebuilds the list on the handler thread while keeping the scroll position.
 */
package com.welvera.android.domovea.tablet.ui.common.automation;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.services.timeprogram.dto.StepDto;
import com.welvera.android.domovea.tablet.services.timeprogram.model.StepModeEnum;
import com.welvera.android.domovea.tablet.ui.common.automation.adapter.StepsAdapter;
import com.welvera.android.domovea.tablet.ui.common.automation.dataSource.StepLevelMode;
import com.welvera.android.domovea.tablet.ui.common.automation.navigation.AutomationStepAction;
import com.welvera.android.domovea.tablet.ui.common.automation.view.DateHelper;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;

import java.util.Calendar;
import java.util.Collections;

public class AutomationDetailFragment extends BindedDomoveaFragment {

	private static final String TAG = AutomationDetailFragment.class.getSimpleName();

	/**
	 * Bound to the looper of the thread that constructs the fragment; onDataChanged posts its
	 * rebuild here.
	 */
	private final Handler handler = new Handler();

	/**
	 * Runs setStepRules on a new thread to keep the blocking call off the UI thread; a
	 * NotConnectedException is only logged, so the UI gets no feedback, and dateTarget is read
	 * when the thread runs.
	 */
	private AutomationStepAction derogateAction = new AutomationStepAction() {

		@Override
		public void run(final StepDto step) {

			new Thread(new Runnable() {

				@Override
				public void run() {

					TimeProgramService timeProgramService = manager.getBusinessService(TimeProgramService.class);
					try {
						timeProgramService.setStepRules(dateTarget, step.idList, step.active);
					} catch (NotConnectedException e) {
						Log.w(TAG, "NotConnected exception ignored", e);
					}
				}
			}).start();
		}
	};

	private Calendar dateTarget;

	private String hourStr;

	private StepModeEnum stepMode;

	private Runnable backButtonRunnable;

	private Button backButton;

	private ListView stepListView;

	private TextView dateTextView;

	public static AutomationDetailFragment newInstance() {
		return new AutomationDetailFragment();
	}

	public void setBackButtonAction(Runnable runnable) {
		this.backButtonRunnable = runnable;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.common_automation_automationdetailfragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		dateTextView = (TextView) view.findViewById(R.id.stepDate);
		stepListView = (ListView) view.findViewById(R.id.stepListView);

		if (dateTarget != null) {
			dateTextView.setText(DateHelper.getLongDayFormat(dateTarget, ctx));
		}

		backButton = (Button) view.findViewById(R.id.back_button);
		// The layout may have no back button; when it has one, backButtonRunnable must be set
		// before it is clicked.
		if (backButton != null) {
			backButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					backButtonRunnable.run();
				}
			});
		}
	}

	@Override
	protected void onManagerReady() {
		refresh();
	}

	public void onDataChanged() {
		handler.post(new Runnable() {

			@Override
			public void run() {
				// Saves the first visible row and its pixel offset, because setting a new adapter
				// resets the scroll, then restores them after refresh.
				int index = stepListView.getFirstVisiblePosition();
				View v = stepListView.getChildAt(0);
				int top = (v == null) ? 0 : v.getTop();

				refresh();
				stepListView.setSelectionFromTop(index, top);
			}
		});
	}

	private void refresh() {
		TimeProgramService timeProgramService = manager.getBusinessService(TimeProgramService.class);
		StepDto stepDto = timeProgramService.getStepDtoByDateModeHour(dateTarget, stepMode, hourStr);
		// A new adapter is built on each refresh, with the single step wrapped in a one-element
		// list.
		StepsAdapter adapter = new StepsAdapter(manager, ctx, stepListView, null, derogateAction, StepLevelMode.DETAIL, dateTarget);
		
		adapter.setStepModelList(Collections.singletonList(stepDto));
		stepListView.setAdapter(adapter);
	}

	/**
	 * May be called before the view exists; then onViewCreated shows the date instead, and the
	 * list reflects new data only after the next refresh.
	 */
	public void setStepData(String hourStr, StepModeEnum stepMode, Calendar dateTarget) {
		this.hourStr = hourStr;
		this.stepMode = stepMode;
		this.dateTarget = dateTarget;
		if (dateTextView != null) {
			dateTextView.setText(DateHelper.getLongDayFormat(dateTarget, ctx));
		}
	}
}
