/*
 * Lets the user pick a camera and a date range for browsing archives, and reports the choice to
 * the activity through CameraArchivesFilterCallback. The fragment holds the camera and two
 * Calendars. setFilter can preset them; otherwise onActivityCreated defaults them to yesterday
 * 00:00:00.000 through today 23:59:59.999. Tapping a date opens DatePickerFragment, which edits
 * that Calendar in place and rewrites its label, and tapping the camera name opens
 * ChooseCameraFragment. When no camera is set, onManagerReady picks the first one in sorted order.
 * The search button passes camera and dates to onFilterChanged, while the mask and close button
 * call onLeaveFilter.
 */
package com.welvera.android.domovea.tablet.ui.tablet.cameras;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.smartphone.cameras.tools.navigation.ChooseCameraAction;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CameraArchivesFilterFragment extends BindedDomoveaFragment {
	/**
	 * Static so the fragment manager can recreate it. It reads beginDate, endDate and dateFormat
	 * from its target, the filter fragment, and edits the filter's Calendar in place, so the outer
	 * field sees the new date without being reassigned.
	 */
	public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
		private TextView textView;
		private Calendar calendar;
		private boolean isBeginDate;
		private CameraArchivesFilterFragment filter;

		@SuppressLint("NewApi")
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// The target is the filter set in showDatePickerDialog; the cast throws
			// ClassCastException if any other fragment is the target.
			filter = (CameraArchivesFilterFragment) getTargetFragment();
			isBeginDate = getArguments().getBoolean("isBeginDate");
			calendar = isBeginDate ? filter.beginDate : filter.endDate;
			// The label is looked up through the filter's view, so the filter must still have a
			// view when the dialog is built.
			textView = (TextView) filter.getView().findViewById(isBeginDate ? R.id.from_date : R.id.to_date);

			// Use the given calendar's date as the default date in the picker
			int year = calendar.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed on
			// unchanged.
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);

			// Create a new instance of DatePickerDialog and return it
			final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);

			// setMaxDate and setMinDate need API 11; on older devices the picker has no limits and
			// the checks in onDateSet are the only guard.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				if (isBeginDate) {
					// The begin date may be at most one day before the end date; cloning keeps the
					// filter's endDate unchanged.
					Calendar maxDate = (Calendar) filter.endDate.clone();
					maxDate.add(Calendar.DAY_OF_MONTH, -1);

					datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
				} else {
					// The end date must be at least one day after the begin date, e.g. begin 9
					// March 00:00 gives a minimum of 10 March 00:00.
					Calendar minDate = (Calendar) filter.beginDate.clone();
					minDate.add(Calendar.DAY_OF_MONTH, 1);

					datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
				}
			}

			return datePickerDialog;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// The candidate is built on a clone so that a rejected pick leaves the filter's
			// Calendar untouched; set(year, month, day) keeps the time of day it already had.
			Calendar tmpCalendar = (Calendar) this.calendar.clone();
			tmpCalendar.set(year, month, day);

			if (isBeginDate) {
				Calendar maxDate = (Calendar) filter.endDate.clone();
				maxDate.add(Calendar.DAY_OF_MONTH, -1);

				// Example with the defaults: begin 9 March 00:00:00.000 and end 10 March
				// 23:59:59.999 give a max of 9 March 23:59:59.999. Picking 10 March yields 10
				// March 00:00:00.000, which is after it, so it is rejected.
				if (tmpCalendar.after(maxDate)) {
					this.showErrorDialog();

					return;
				}
			} else {
				Calendar minDate = (Calendar) filter.beginDate.clone();
				minDate.add(Calendar.DAY_OF_MONTH, 1);

				// The end keeps its 23:59:59.999 time, so picking the minimum day itself passes:
				// begin 9 March gives a min of 10 March 00:00, and 10 March 23:59:59.999 is not
				// before it.
				if (tmpCalendar.before(minDate)) {
					this.showErrorDialog();

					return;
				}
			}

			// Only reached once the range check passes.
			this.calendar.set(year, month, day);

			// The label uses the same long date format that onActivityCreated uses.
			String dateText = filter.dateFormat.format(calendar.getTime());

			this.textView.setText(dateText);
		}

		/**
		 * The alert cannot be cancelled, so only OK closes it, and the date stays as it was.
		 */
		private void showErrorDialog() {
			AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getActivity());
			dlgAlert.setMessage(R.string.datepicker_invalid_period_error);
			dlgAlert.setPositiveButton(R.string.ok_key, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			dlgAlert.setCancelable(false);

			AlertDialog dialog = dlgAlert.create();
			dialog.show();
		}
	}

	private View layout;
	/**
	 * An overlay behind the panel; tapping it leaves the filter just as the close button does.
	 */
	private View mask;

	private CameraArchivesFilterCallback callback;
	private TextView cameraName;

	private Camera camera;

	/**
	 * Null until setFilter or onActivityCreated assigns it. DatePickerFragment reads and edits
	 * this same object.
	 */
	private Calendar endDate;

	private Calendar beginDate;
	private DateFormat dateFormat;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.tablet_camera_cameraarchivesfilterfragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		layout = view.findViewById(R.id.layout);
		mask = view.findViewById(R.id.mask);

		mask.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				callback.onLeaveFilter();
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Dates use the long style in the locale of the current resources configuration.
		Locale local = ctx.getResources().getConfiguration().locale;
		dateFormat = DateFormat.getDateInstance(DateFormat.LONG, local);

		// Defaults apply only when setFilter has not supplied a date, so a preset range is kept.
		if (beginDate == null) {
			beginDate = Calendar.getInstance();
			beginDate.add(Calendar.DAY_OF_MONTH, -1); // By default =
			// yesterday at 00:00:00.000
			beginDate.set(Calendar.HOUR_OF_DAY, 0);
			beginDate.set(Calendar.MINUTE, 0);
			beginDate.set(Calendar.SECOND, 0);
			beginDate.set(Calendar.MILLISECOND, 0);
		}

		if (endDate == null) {
			endDate = Calendar.getInstance(); // By default = today at
			// 23:59:59.999
			endDate.set(Calendar.HOUR_OF_DAY, 23);
			endDate.set(Calendar.MINUTE, 59);
			endDate.set(Calendar.SECOND, 59);
			endDate.set(Calendar.MILLISECOND, 999);
		}

		final TextView fromTextView = (TextView) getView().findViewById(R.id.from_date);
		fromTextView.setText(dateFormat.format(beginDate.getTime()));
		fromTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDatePickerDialog(true);
			}
		});

		final TextView toTextView = (TextView) getView().findViewById(R.id.to_date);
		toTextView.setText(dateFormat.format(endDate.getTime()));
		toTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDatePickerDialog(false);
			}
		});

		ImageButton searchButton = (ImageButton) getView().findViewById(R.id.search_button);
		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Passes the same Calendar objects that the pickers edit, not copies.
				callback.onFilterChanged(camera, beginDate, endDate);
			}
		});

		ImageButton closeButton = (ImageButton) getView().findViewById(R.id.close_button);
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				callback.onLeaveFilter();
			}
		});

		this.cameraName = (TextView) getView().findViewById(R.id.camera_name);

		this.cameraName.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Create and show the dialog.
				ChooseCameraFragment newFragment = ChooseCameraFragment.newInstance();

				// Runs after a camera is chosen and updates both the field used by search and the
				// label.
				newFragment.setChooseCameraAction(new ChooseCameraAction() {
					@Override
					public void run(Camera camera) {

						// fn is called once user has chosen a camera
						CameraArchivesFilterFragment.this.camera = camera;
						CameraArchivesFilterFragment.this.cameraName.setText(camera.objectName);
					}
				});
				// The popup is added with the tag "cameraPopup" through the activity's fragment
				// manager, and the commit is asynchronous.
				getActivity().getSupportFragmentManager().beginTransaction().add(newFragment, "cameraPopup").show(newFragment).commit();
			}
		});
		
		// Covers a camera that was set before the label existed. onManagerReady does the same, so
		// the label is filled whichever runs last.
		if (this.camera != null && this.cameraName != null ) {
			this.cameraName.setText(this.camera.objectName);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The activity must implement CameraArchivesFilterCallback; otherwise the cast throws when
		// the fragment is attached.
		this.callback = (CameraArchivesFilterCallback) activity;
	}

	public void showDatePickerDialog(boolean isBeginDate) {
		DialogFragment newFragment = new DatePickerFragment();
		Bundle arguments = new Bundle();
		// The flag travels in the arguments bundle, so a recreated picker still knows which bound
		// it edits.
		arguments.putBoolean("isBeginDate", isBeginDate);
		newFragment.setArguments(arguments);
		// The picker finds this fragment again as its target after a recreation.
		newFragment.setTargetFragment(this, 0);
		newFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
	}

	@Override
	protected void onManagerReady() {
		ItemsService itemsService = this.manager.getBusinessService(ItemsService.class);
		List<DataObject> cameraList = itemsService.getCameraList();
		// The list is sorted first so that the default camera is the first one in DataObject
		// order.
		DataObject.orderDataObjectList(cameraList);

		if (this.camera == null) {
			// With no cameras, camera stays null and search sends null.
			if ( cameraList.size() > 0 ) {
				this.camera = (Camera) cameraList.get(0);
			}
		}

		if (this.camera != null && this.cameraName != null ) {
			this.cameraName.setText(this.camera.objectName);
		}
	}
	
	/**
	 * Stores the given objects without touching the labels, which are written only in
	 * onActivityCreated and onManagerReady.
	 */
	public void setFilter(Camera camera, Calendar begin, Calendar end) {
		this.camera = camera;
		this.beginDate = begin;
		this.endDate = end;
	}

	/**
	 * The panel slides in from the top while the mask fades in, both over 300 ms. The listener is
	 * attached only to the slide, and layout and mask must already have been found in
	 * onViewCreated.
	 */
	public void animateShow(final Animation.AnimationListener listener) {
		Animation animLayout = AnimationUtils.loadAnimation(this.ctx, R.anim.slide_in_top);
		animLayout.setAnimationListener(listener);
		animLayout.setDuration(300);
		this.layout.startAnimation(animLayout);

		Animation animMask = AnimationUtils.loadAnimation(this.ctx, android.R.anim.fade_in);
		animMask.setDuration(300);
		this.mask.startAnimation(animMask);
	}

	/**
	 * The reverse of animateShow, with the listener again following the panel's slide.
	 */
	public void animateHide(final Animation.AnimationListener listener) {
		Animation animLayout = AnimationUtils.loadAnimation(this.ctx, R.anim.slide_out_top);
		animLayout.setAnimationListener(listener);
		animLayout.setDuration(300);
		this.layout.startAnimation(animLayout);

		Animation animMask = AnimationUtils.loadAnimation(this.ctx, android.R.anim.fade_out);
		animMask.setDuration(300);
		this.mask.startAnimation(animMask);
	}
}
