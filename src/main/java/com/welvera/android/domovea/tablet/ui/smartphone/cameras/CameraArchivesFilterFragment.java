package com.welvera.android.domovea.tablet.ui.smartphone.cameras;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.view.CommandButtons;
import com.welvera.android.domovea.tablet.ui.smartphone.cameras.tools.navigation.ChooseCameraAction;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Collects a camera and a day range, then opens CameraArchivesActivity with them as "Camera",
 * "BeginDate" and "EndDate".
 */
public class CameraArchivesFilterFragment extends BindedDomoveaFragment {
	private Calendar beginDate;
	private Calendar endDate;
	private Camera camera;
	
	// Graphic elements
	private TextView cameraName;
	
	// Utils
	private DateFormat dateFormat;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		// Inflate the layout for this fragment
        return inflater.inflate(R.layout.smartphone_camera_cameraarchivesfilterfragment, null);
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Call parent onActivityCreated
		super.onActivityCreated(savedInstanceState);
		
		// Initialize date format
		dateFormat = android.text.format.DateFormat.getDateFormat(ctx); 
		
		// Begin date
		beginDate = Calendar.getInstance();
		// The default begin is the start of the previous day, 00:00:00.000.
		beginDate.add(Calendar.DATE, -1);
		beginDate.set(Calendar.HOUR_OF_DAY, 0);
		beginDate.set(Calendar.MINUTE, 0);
		beginDate.set(Calendar.SECOND, 0);
		beginDate.set(Calendar.MILLISECOND, 0);
		
		// End date
		endDate = Calendar.getInstance();
		// The default end is the last millisecond of today. Together with the begin, the default
		// range covers two whole days.
		endDate.set(Calendar.HOUR_OF_DAY, 23);
		endDate.set(Calendar.MINUTE, 59);
		endDate.set(Calendar.SECOND, 59);
		endDate.set(Calendar.MILLISECOND, 999);
				
		// From date
		final TextView fromTextView = (TextView) getView().findViewById(R.id.from_date);
		fromTextView.setText(dateFormat.format(beginDate.getTime()));
		fromTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        		// Show the date picker
        		showDatePickerDialog(true);
            }
		});
				
		// To date
		final TextView toTextView = (TextView) getView().findViewById(R.id.to_date);
		toTextView.setText(dateFormat.format(endDate.getTime()));
		toTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Show the date picker
        		showDatePickerDialog(false);
            }
		});
		
		// Search button
		ImageButton searchButton = (ImageButton) getView().findViewById(R.id.search_button);
		searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Launch the camera archive activity with the parameter
            	Intent toCameraArchiveActivity = new Intent();
            	toCameraArchiveActivity.setClass(getActivity(), CameraArchivesActivity.class);
            	toCameraArchiveActivity.putExtra("Camera", camera);
            	// The Calendars go in as Serializable extras, which CameraArchivesActivity reads
            	// back with getSerializable.
            	toCameraArchiveActivity.putExtra("BeginDate", beginDate);
            	toCameraArchiveActivity.putExtra("EndDate", endDate);
            	startActivity(toCameraArchiveActivity);
            }
		});
		
		// The camera chooser
		View cameraLine = getView().findViewById(R.id.camera_line);
		// The chooser is offered only when no camera was handed in. INVISIBLE hides the line but
		// keeps its space in the layout.
		if (camera == null) {
			cameraLine.setVisibility(View.VISIBLE);
			
			// Camera button
			cameraName = (TextView) getView().findViewById(R.id.camera_name);
			cameraName.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	// Show the choose camera fragment
	                ChooseCameraFragment newFragment = ChooseCameraFragment.newInstance();
	                
	                // Add the action to run
	                newFragment.setChooseCameraAction(new ChooseCameraAction() {
						@Override
						public void run(Camera result) {
							// The chosen camera replaces the current one, so the next search uses
							// it.
							camera = result;
							cameraName.setText(camera.objectName);
						}
	                });
	                
	                // Start fragment
	                getActivity().getSupportFragmentManager().beginTransaction()
	                	.add(R.id.camera_archives_filter_fragment, newFragment)
	                	.show(newFragment)
	                	.commit();
	            }
			});
		} else {
			cameraLine.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Show a DatePicker in a DialogFragment
	 */
	public void showDatePickerDialog(boolean isBeginDate) {
	    // The picker edits the beginDate or endDate field itself, so an accepted pick changes the
	    // search range in place. It finds this fragment again as its target after a recreation.
	    DialogFragment newFragment = new DatePickerFragment();
	    Bundle arguments = new Bundle();
	    arguments.putBoolean("isBeginDate", isBeginDate);
	    newFragment.setArguments(arguments);
	    newFragment.setTargetFragment(this, 0);
	    newFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
	}
	
	/**
	 * Date picker that only accepts a valid period
	 */
	public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
		private TextView textView;
		
		// Current calendar (display)
		private Calendar calendar;
		
		// Is the begin date
		private boolean isBeginDate;

		// The filter fragment that shows the picker
		private CameraArchivesFilterFragment filter;

		@SuppressLint("NewApi")
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			filter = (CameraArchivesFilterFragment) getTargetFragment();
			isBeginDate = getArguments().getBoolean("isBeginDate");
			calendar = isBeginDate ? filter.beginDate : filter.endDate;
			textView = (TextView) filter.getView().findViewById(isBeginDate ? R.id.from_date : R.id.to_date);

			// Use the calendar's date as the default date in the picker
		    final int year = calendar.get(Calendar.YEAR);
		    final int month = calendar.get(Calendar.MONTH);
		    final int day = calendar.get(Calendar.DAY_OF_MONTH);

			DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
			
			// setMaxDate and setMinDate exist only from API 11. On older devices the check in
			// onDateSet is the only guard.
			if(Build.VERSION.SDK_INT >= 11) {
				if (isBeginDate) {
					// Set max date
					Calendar maxCalendar = (Calendar) filter.endDate.clone();
					// Begin must fall at least one day before end. With end at 23:59:59.999 on the
					// 10th, the latest begin day is the 9th.
					maxCalendar.add(Calendar.DATE, -1);
					dialog.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
				} else {
					// Set min date
					Calendar minCalendar = (Calendar) filter.beginDate.clone();
					minCalendar.add(Calendar.DATE, 1);
					dialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
				}
		    }
			
			return dialog;
		}

		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			// Check that the begin date stays before the end date
			Calendar tmpCalendar = (Calendar) calendar.clone();
			// set() changes only the date and keeps the time of day, so begin stays at 00:00 and
			// end stays at 23:59:59.999.
			tmpCalendar.set(selectedYear, selectedMonth, selectedDay);
			if (isBeginDate) {
				// Calendar must not be later than endDate calendar minus 1
				Calendar maxCalendar = (Calendar) filter.endDate.clone();
				maxCalendar.add(Calendar.DATE, -1);
				// A rejected pick shows the error and leaves the date and text unchanged.
				if (tmpCalendar.after(maxCalendar)) {
					showErrorDialog();
					return;
				}
			} else {
				// Calendar must not be earlier than beginDate calendar plus 1
				Calendar minCalendar = (Calendar) filter.beginDate.clone();
				minCalendar.add(Calendar.DATE, 1);
				
				// With begin at 00:00 on the 9th, the minimum is 00:00 on the 10th. An end on the
				// 10th at 23:59:59.999 passes, and the 9th fails.
				if (tmpCalendar.before(minCalendar)) {
					showErrorDialog();
					return;
				}
			}
			
			calendar.set(selectedYear, selectedMonth, selectedDay);
		    String dateText = filter.dateFormat.format(calendar.getTime());
		    
		    // Update date TextView
		    textView.setText(dateText);
		}
		
		private void showErrorDialog() {
			AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getActivity());
			dlgAlert.setMessage(R.string.datepicker_invalid_period_error);
			dlgAlert.setPositiveButton(R.string.ok_key, new DialogInterface.OnClickListener() {
			    @Override
				public void onClick(DialogInterface dialog, int which) {
			        dialog.dismiss();
			    }
			});
			// The error can only be closed with OK.
			dlgAlert.setCancelable(false);
			dlgAlert.create().show();
		}
	}
	
	@Override
    protected void onManagerReady() {
		// Get the items and settings services
		ItemsService itemsService = manager.getBusinessService(ItemsService.class);
		SettingsService settingsService = manager.getBusinessService(SettingsService.class);
		
		// Show the favorites only if it is set in Application Settings
		if (settingsService.showFavoritesShortcut()) {
			// The favorites shortcut is wired only when the application setting enables it.
			CommandButtons commmandButtons = (CommandButtons) getView().findViewById(R.id.command_buttons);
			commmandButtons.setFavoriteAction(goToFavoritesAction);
		}
		
		// Account for the camera empty to search the default one
		if (camera == null) {
			// Get the cameras
			List<DataObject> cameraList = itemsService.getCameraList();
			// The list is sorted first, so the default camera is the first one after
			// orderDataObjectList.
			DataObject.orderDataObjectList(cameraList);
			// cameraName is set only when the chooser line was prepared. With an empty list the
			// camera stays null.
			if (cameraList.size() > 0 && cameraName != null) {
				camera = (Camera) cameraList.get(0);
				cameraName.setText(camera.objectName);
			}
		}
	}
	
	/**
	 * Call this before the fragment's onActivityCreated, since that is where a non-null camera
	 * hides the chooser.
	 */
	public void setCamera(Camera camera) {
		this.camera = camera;
	}
}
