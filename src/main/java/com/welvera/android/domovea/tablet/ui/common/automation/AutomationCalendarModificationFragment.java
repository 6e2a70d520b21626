/*
 * Lets the user pick a week model and a begin/end date range, then passes those three values to a
 * ModifyCalendarAction when apply is pressed or forceApply is called. onViewCreated seeds the
 * dates from the saved state or the arguments and truncates them to midnight. An inner
 * DatePickerFragment then edits them by mutating the shared beginDate and endDate calendars. The
 * week model is resolved through TimeProgramService only in onManagerReady, and the apply listener
 * is wired there too. Choosing another model builds a ChooseWeekModelFragment, which the host must
 * display through the supplied runnable.
 */
package com.welvera.android.domovea.tablet.ui.common.automation;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.services.timeprogram.model.WeekModel;
import com.welvera.android.domovea.tablet.ui.common.automation.utils.LocalizationUtils;
import com.welvera.android.domovea.tablet.ui.common.automation.view.DateHelper;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.smartphone.automation.ChooseWeekModelAction;
import com.welvera.android.domovea.tablet.ui.smartphone.automation.ChooseWeekModelFragment;

import java.util.Calendar;

public class AutomationCalendarModificationFragment extends BindedDomoveaFragment {

	private static final String TAG = AutomationCalendarModificationFragment.class.getSimpleName();

	private ModifyCalendarAction modifyCalendarAction;

	private Runnable showChooseWeekModelRunnable;

	/**
	 * The selected day at midnight; it is the earliest allowed begin date, the base of the
	 * one-year upper limit, and the default for both begin and end.
	 */
	private Calendar todayDate;
	private Calendar beginDate;
	private Calendar endDate;

	private View weekTemplateButton;
	private GradientDrawable currentWeekTemplateColor;
	private TextView currentWeekTemplateName;
	private TextView fromDateTextView;
	private TextView toDateTextView;
	private Button applyButton;

	private TimeProgramService timeProgramService;
	private ChooseWeekModelFragment chooseWeekModelFragment;
	private WeekModel weekModel;
	/**
	 * Kept so onManagerReady, which can run after onViewCreated, reads the same saved week model
	 * id.
	 */
	private Bundle savedState;

	/**
	 * Passed on to each ChooseWeekModelFragment created by the week template button.
	 */
	private boolean disableActionBar = true;

	/**
	 * Both arguments are unboxed by putInt and putLong, so passing null throws
	 * NullPointerException; because the id is always stored, onManagerReady always looks the model
	 * up by id for fragments built here.
	 */
	public static AutomationCalendarModificationFragment newInstance(Integer weekModelId, Long selectTimeInMillis) {
		AutomationCalendarModificationFragment instance = new AutomationCalendarModificationFragment();
		Bundle args = new Bundle();
		args.putInt("WeekModelId", weekModelId);
		args.putLong("selectTimeInMillis", selectTimeInMillis);
		instance.setArguments(args);
		return instance;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Needs weekModel, set in onManagerReady, and the three calendars, set in onViewCreated,
		// since all are dereferenced here.
		outState.putInt("WeekModelId", weekModel.id);
		outState.putLong("selectTimeInMillis", todayDate.getTimeInMillis());
		outState.putLong("beginTimeInMillis", beginDate.getTimeInMillis());
		outState.putLong("endTimeInMillis", endDate.getTimeInMillis());
	}

	public void setShowChooseWeekModelRunnable(Runnable showChooseWeekModelRunnable) {
		this.showChooseWeekModelRunnable = showChooseWeekModelRunnable;
	}

	public void setDisableActionBar(boolean disableActionBar) {
		this.disableActionBar = disableActionBar;
	}

	public boolean isDisableActionBar() {
		return disableActionBar;
	}

	public void setModifyCalendarAction(ModifyCalendarAction modifyCalendarAction) {
		this.modifyCalendarAction = modifyCalendarAction;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.common_automation_automationcalendarmodificationfragment, null);
	}

	/**
	 * chooseWeekModelFragment exists only after the week template button was clicked, so this must
	 * be called from the show runnable, not earlier.
	 */
	public void showChooseWeekModelFragmentInActivity() {
		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		ft.add(R.id.automation_calendar_modification_fragment, chooseWeekModelFragment).show(chooseWeekModelFragment).commit();
	}

	/**
	 * Removes then adds the picker into the given container under the tag
	 * "ChooseWeekModelFragment", in one transaction.
	 */
	public void showChooseWeekModelFragmentInAnotherFragment(int resourceId) {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.remove(chooseWeekModelFragment);
		ft.add(resourceId, chooseWeekModelFragment, "ChooseWeekModelFragment");
		ft.commit();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		weekTemplateButton = view.findViewById(R.id.week_template_button);
		// mutate() gives this view its own drawable state, so setColor in setWeekModel recolors
		// only this swatch and not other views sharing the same background.
		currentWeekTemplateColor = (GradientDrawable) view.findViewById(R.id.current_weektemplate_color).getBackground().mutate();
		currentWeekTemplateName = (TextView) view.findViewById(R.id.current_weektemplate_name);
		fromDateTextView = (TextView) view.findViewById(R.id.from_date);
		toDateTextView = (TextView) view.findViewById(R.id.to_date);
		applyButton = (Button) view.findViewById(R.id.apply_button);

		weekTemplateButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A fresh picker is built on every click; its callback updates the shown model
				// through setWeekModel.
				chooseWeekModelFragment = ChooseWeekModelFragment.newInstance();
				chooseWeekModelFragment.setDisableActionBar(disableActionBar);

				chooseWeekModelFragment.setChooseWeekModelAction(new ChooseWeekModelAction() {

					@Override
					public void run(WeekModel weekModel) {
						setWeekModel(weekModel);
					}
				});
				// Checked after the picker is built, so the runnable finds chooseWeekModelFragment
				// already set when it shows it.
				if (showChooseWeekModelRunnable == null) {
					throw new IllegalStateException("AutomationCalendarModificationFragment need a runnable to open ChooseWeekModel view.");
				}
				showChooseWeekModelRunnable.run();
			}
		});

		savedState = savedInstanceState;
		// Saved state wins over the arguments; both carry selectTimeInMillis, and with neither the
		// current time is used.
		Bundle b = savedInstanceState != null ? savedInstanceState : getArguments();

		todayDate = Calendar.getInstance();
		if (b != null) {
			todayDate.setTimeInMillis(b.getLong("selectTimeInMillis"));
		}
		// Truncating to midnight lets equals in hasChanges and before/after in onDateSet compare
		// whole days; a selection at 14:37 becomes 00:00 of that day.
		todayDate.set(Calendar.HOUR_OF_DAY, 0);
		todayDate.set(Calendar.MINUTE, 0);
		todayDate.set(Calendar.SECOND, 0);
		todayDate.set(Calendar.MILLISECOND, 0);

		// Begin and end start on the selected day; a saved state restores the chosen range,
		// falling back to todayDate if a key is missing.
		beginDate = (Calendar) todayDate.clone();
		endDate = (Calendar) todayDate.clone();
		if (savedInstanceState != null) {
			beginDate.setTimeInMillis(savedInstanceState.getLong("beginTimeInMillis", todayDate.getTimeInMillis()));
			endDate.setTimeInMillis(savedInstanceState.getLong("endTimeInMillis", todayDate.getTimeInMillis()));
		}

		fromDateTextView.setText(DateHelper.getDayFormat(beginDate, ctx));
		fromDateTextView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showDatePickerDialog(fromDateTextView, beginDate, true);
			}
		});

		toDateTextView = (TextView) getView().findViewById(R.id.to_date);
		toDateTextView.setText(DateHelper.getDayFormat(endDate, ctx));
		toDateTextView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showDatePickerDialog(toDateTextView, endDate, false);
			}
		});

	}

	/**
	 * The calendar is passed by reference, so a valid pick in onDateSet changes beginDate or
	 * endDate in place.
	 */
	public void showDatePickerDialog(TextView textView, Calendar calendar, boolean isBeginDate) {
		DialogFragment newFragment = new DatePickerFragment(textView, calendar, isBeginDate);
		newFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
	}

	/**
	 * A non-static inner class, so it reads the outer todayDate and beginDate directly.
	 */
	public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

		private Calendar calendar;
		private boolean isBeginDate;
		private final TextView textView;
		private Calendar maxDate;

		public DatePickerFragment(TextView textView, Calendar calendar, boolean isBeginDate) {
			this.textView = textView;
			this.calendar = calendar;
			this.isBeginDate = isBeginDate;
		}

		@Override
		public void onPause() {
			super.onPause();
			// This inner fragment can't be recreated from saved state, so it goes before the state is saved.
			dismissAllowingStateLoss();
		}

		@Override
		@SuppressLint("NewApi")
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);

			// Upper limit is the same day one year after todayDate; onDateSet also uses it, so it
			// is set here before any date can be picked.
			maxDate = (Calendar) todayDate.clone();
			maxDate.add(Calendar.YEAR, 1);

			// Create a new instance of DatePickerDialog and return it
			DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
			// setMinDate and setMaxDate exist only from Honeycomb; on older devices the range is
			// enforced only by the checks in onDateSet.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				if (isBeginDate) {
					datePickerDialog.getDatePicker().setMinDate(todayDate.getTimeInMillis());
				} else {
					// The end date cannot be before the current begin date.
					datePickerDialog.getDatePicker().setMinDate(beginDate.getTimeInMillis());
				}
				datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
			}
			return datePickerDialog;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// Works on a clone so a rejected pick leaves the shared calendar untouched; set(year,
			// month, day) keeps the midnight time fields.
			Calendar tmpCalendar = (Calendar) calendar.clone();
			tmpCalendar.set(year, month, day);
			if (isBeginDate) {
				// before is strict, so picking todayDate itself or maxDate itself is accepted.
				if (tmpCalendar.before(todayDate) || tmpCalendar.after(maxDate)) {
					showErrorDialog();
					return;
				}
			} else {
				if (tmpCalendar.before(beginDate) || tmpCalendar.after(maxDate)) {
					showErrorDialog();
					return;
				}
			}

			calendar.set(year, month, day);
			String dateText = DateHelper.getDayFormat(calendar, ctx);
			textView.setText(dateText);

			// Only moving the begin date can put the end date behind it.
			if (isBeginDate) {
				onBeginDateChanged();
			}
		}

		private void showErrorDialog() {
			AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getActivity());
			dlgAlert.setMessage(R.string.datepicker_invalid_period_error);
			dlgAlert.setPositiveButton(R.string.ok_key, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			dlgAlert.setCancelable(false);
			dlgAlert.create().show();
		}

	}

	/**
	 * Snaps the end to the begin when the begin moved past it; endDate becomes a new object, and
	 * the end picker listener reads the field on each click, so it gets the new one.
	 */
	private void onBeginDateChanged() {
		if (endDate.before(beginDate)) {
			endDate = (Calendar) beginDate.clone();
			toDateTextView.setText(DateHelper.getDayFormat(endDate, ctx));
		}
	}

	@Override
	protected void onManagerReady() {
		// Runs once the bound manager is available; the week model and apply button need the
		// service, so they are set up here rather than in onViewCreated.
		timeProgramService = this.manager.getBusinessService(TimeProgramService.class);

		Bundle b = savedState != null ? savedState : getArguments();
		if (b != null && b.containsKey("WeekModelId")) {
			int weekModelId = b.getInt("WeekModelId");
			WeekModel weekModel = timeProgramService.getWeekModelById(weekModelId);
			setWeekModel(weekModel);
		} else {
			setWeekModel(timeProgramService.getDefaultWeekModel());
		}

		applyButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				runModifyCalendarAction();
			}
		});
	}

	private void setWeekModel(WeekModel weekModel) {
		this.weekModel = weekModel;
		// Recolors the mutated swatch drawable and shows the localized model name.
		currentWeekTemplateColor.setColor(weekModel.weekColor);
		currentWeekTemplateName.setText(LocalizationUtils.getDefaultWeekModelName(ctx, weekModel.name));
	}

	/**
	 * Without an action set, applying only logs a warning.
	 */
	private void runModifyCalendarAction() {
		if (modifyCalendarAction != null) {
			modifyCalendarAction.run(beginDate, endDate, weekModel);
		} else {
			Log.w(TAG, "no modify calendar action defined -> nothing done");
		}
	}

	public void forceApply() {
		runModifyCalendarAction();
	}

	/**
	 * True when the model is not the default or either date differs from todayDate; begin and end
	 * both on todayDate with the default model gives false, and before the manager is ready it
	 * returns false.
	 */
	public boolean hasChanges() {
		boolean result = false;
		if (timeProgramService != null) {
			boolean isDefaulWeekModel = weekModel.equals(timeProgramService.getDefaultWeekModel());
			boolean entireCalendar = beginDate.equals(todayDate);
			boolean onlyDay = endDate.equals(todayDate);

			result = !isDefaulWeekModel || !entireCalendar || !onlyDay;
		} else {
			Log.w(TAG, "hasChanges called whereas manager is not ready");
		}
		return result;
	}
}
