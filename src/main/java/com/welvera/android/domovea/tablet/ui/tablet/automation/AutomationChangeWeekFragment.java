/*
 * Shows a dialog that hosts a calendar editor for one week model and writes the chosen rules
 * through the time program service. newInstance stores the week model id and selected date in the
 * arguments, and onActivityCreated reads them back to build the child editor fragment. When the
 * editor runs modifyCalendarAction, the rules are written on a background thread while the dialog
 * closes at once. A connection failure is reported afterwards as an alert on the activity.
 */
package com.welvera.android.domovea.tablet.ui.tablet.automation;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.services.timeprogram.model.WeekModel;
import com.welvera.android.domovea.tablet.ui.common.automation.AutomationCalendarModificationFragment;
import com.welvera.android.domovea.tablet.ui.common.automation.ModifyCalendarAction;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.DialogDomoveaFragment;

import java.util.Calendar;

public class AutomationChangeWeekFragment extends DialogDomoveaFragment {

	private static final String TAG = AutomationChangeWeekFragment.class.getSimpleName();

	
	/**
	 * Child editor fragment inside this dialog. It is kept in a field so the choose-week-model
	 * runnable can call back into it, and it is restored by tag after recreation.
	 */
	private AutomationCalendarModificationFragment automationCalendarModificationFragment;
	

    /**
     * Writes the rules on a separate thread and dismisses at once, so the dialog closes without
     * waiting for the result. On a NotConnectedException no rules are written, and the screen
     * below says that the connection failed.
     */
    private final ModifyCalendarAction modifyCalendarAction = new ModifyCalendarAction() {
            @Override
            public void run(final Calendar beginDate, final Calendar endDate,final WeekModel weekModel) {
                // The activity is read here, on the calling thread before dismiss(). The
                // background thread can then still post the alert once the fragment has been
                // dismissed and detached.
                final Activity activity = getActivity();
                final Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // The service is looked up inside the thread, so setWeekModelRules and any
                        // network wait stay off the UI thread.
                        final TimeProgramService timeProgramService = manager.getBusinessService(TimeProgramService.class);
                        try {
                            timeProgramService.setWeekModelRules(weekModel, beginDate, endDate);
                        } catch (NotConnectedException e) {
                        	Log.w(TAG, "NotConnected exception", e);
                        	// The alert is built inside runOnUiThread because Android dialogs must
                        	// be created and shown on the UI thread, not on this worker thread.
                        	activity.runOnUiThread(new Runnable() {
                        		@Override
                        		public void run() {
                        			AlertDialog.Builder dlgAlert = new AlertDialog.Builder(activity);
                        			dlgAlert.setMessage(R.string.connection_failed_key);
                        			dlgAlert.setPositiveButton(R.string.ok_key, null);
                        			dlgAlert.create().show();
                        		}
                        	});
                        }
                    }
                });
                thread.start();
                // Runs right after start(), not after the write, so the dialog never shows the
                // outcome itself.
                dismiss();
            }
    };

	/**
	 * create a new instance of the change week fragment
	 * @param weekModelId
	 * @param dateSelected
	 * @return
	 */
	public static AutomationChangeWeekFragment newInstance(Integer weekModelId, Calendar dateSelected) {

		AutomationChangeWeekFragment f = new AutomationChangeWeekFragment();

		// Supply arguments
		Bundle args = new Bundle();
		// weekModelId is unboxed by putInt, so a null id throws NullPointerException here.
		args.putInt("WeekModelId", weekModelId);
		// Only the instant in milliseconds is stored, so the Calendar's time zone and other fields
		// are not carried into the arguments.
		args.putLong("selectTimeInMillis", dateSelected.getTimeInMillis());

		f.setArguments(args);

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.common_automation_changeweek_modal_fragment, container, true);
	}	

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Removes the dialog title and makes the window background transparent, so only the
		// inflated layout is visible.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	
	@Override
	protected void onManagerReady() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);	
		Bundle b = getArguments();
		int weekModelId = b.getInt("WeekModelId");
		// Defaults to 0 if the argument is absent, which never happens for instances built by
		// newInstance.
		Long selectTimeInMillis = b.getLong("selectTimeInMillis");

		
		// The child is created only on first creation. After a state restore the child manager has
		// already re-added it, and adding it again would duplicate it.
		if (savedInstanceState == null) {

			FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
			automationCalendarModificationFragment = AutomationCalendarModificationFragment.newInstance(weekModelId, selectTimeInMillis);		
			automationCalendarModificationFragment.setModifyCalendarAction(modifyCalendarAction);
			automationCalendarModificationFragment.setDisableActionBar(false);
           	// This runnable shows the week model chooser inside the same container that holds the
           	// editor, in place of a separate screen.
           	automationCalendarModificationFragment.setShowChooseWeekModelRunnable(new Runnable() {
				
				@Override
				public void run() {
					automationCalendarModificationFragment.showChooseWeekModelFragmentInAnotherFragment(R.id.automation_calendar_modification_fragment);
				}
            });
			// This tag string must stay the same as the one used by findFragmentByTag in the else
			// branch, or restoring the child fails and the field ends up null.
			fragmentTransaction.add(R.id.automation_calendar_modification_fragment, automationCalendarModificationFragment, "AutomationCalendarModificationFragment");
			fragmentTransaction.commit();

		}
		else {
			automationCalendarModificationFragment = (AutomationCalendarModificationFragment) getChildFragmentManager().findFragmentByTag("AutomationCalendarModificationFragment");		
		}
		
	}
	
}
