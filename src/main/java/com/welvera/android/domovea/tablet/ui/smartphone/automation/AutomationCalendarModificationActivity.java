/*
 * Screen for editing the week model rules over a date range, wrapping the fragment declared in its
 * layout. onCreate hands that fragment two callbacks. One writes the chosen week model rules
 * through the time program service on a background thread. The other lets the fragment show the
 * week model chooser. The back key checks preventSaveLoss and the fragment's hasChanges, then
 * offers to discard or apply pending changes before leaving.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.automation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.services.timeprogram.model.WeekModel;
import com.welvera.android.domovea.tablet.ui.common.automation.AutomationCalendarModificationFragment;
import com.welvera.android.domovea.tablet.ui.common.automation.ModifyCalendarAction;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

import java.util.Calendar;

/**
 * Modify the calendar's automation 
 * 
 * @see AutomationCalendarModificationFragment
 */
public class AutomationCalendarModificationActivity
        extends DomoveaSmartphoneActionBarActivity {

    /**
     * Log tag for connection failures while saving.
     */
    private static final String TAG = AutomationCalendarModificationActivity.class.getSimpleName();

    /**
     * Found in the layout in onCreate; every later call here assumes it is set.
     */
    private AutomationCalendarModificationFragment fragment;

    /**
     * Writes the week model rules for the date range on a background thread, and leaves once they
     * are written. If not connected, the screen stays with its changes and says that the
     * connection failed.
     */
    private final ModifyCalendarAction modifyCalendarAction = new ModifyCalendarAction() {

        @Override
        public void run(final Calendar beginDate, final Calendar endDate,
                final WeekModel weekModel) {

            // The service write runs off the UI thread, so the failure dialog is posted back with
            // runOnUiThread, because dialogs must be built on the UI thread.
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    TimeProgramService timeProgramService =
                            manager.getBusinessService(TimeProgramService.class);

                    try {
                        timeProgramService.setWeekModelRules(weekModel, beginDate, endDate);
                        // finish is reached only when the write did not throw.
                        finish();
                    } catch (NotConnectedException e) {
                        Log.w(TAG, "NotConnected exception", e);
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(AutomationCalendarModificationActivity.this);
                                dlgAlert.setMessage(R.string.connection_failed_key);
                                dlgAlert.setPositiveButton(R.string.ok_key, null);
                                dlgAlert.create().show();
                            }
                        });
                    }
                }
            });
            thread.start();
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.smartphone_automation_automationcalendarmodificationactivity);

        // The fragment is declared in the layout, so it exists right after setContentView.
        fragment = (AutomationCalendarModificationFragment) getSupportFragmentManager()
                .findFragmentById(R.id.automation_calendar_modification_fragment);

        fragment.setModifyCalendarAction(modifyCalendarAction);
        
        // When the fragment asks for the chooser, the activity hands the request back to the
        // fragment's own method, which shows the chooser inside this activity.
        fragment.setShowChooseWeekModelRunnable(new Runnable() {
            
            @Override
            public void run() {
                fragment.showChooseWeekModelFragmentInActivity();
            }
        });
    }

    @Override
    public CharSequence getActionBarTitle() {
        // No global title
        return null;
    }

    @Override
    public AbstractButtonData getActionBarRightButton() {
        // No global right button
        return null;
    }

    // ************************************************************************
    // Manage back in the activity
    // ************************************************************************
    private boolean preventSaveLoss = true;

    /**
     * With preventSaveLoss true and changes pending, back shows a dialog instead of leaving; with
     * no changes, or after the user chose to discard, back works as usual.
     */
    @Override
    public void onBackPressed() {
        if (!preventSaveLoss || !fragment.hasChanges()) {
            super.onBackPressed();
        } else {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);

            dlgAlert.setMessage(R.string.time_program_confirm_changes_key);
            dlgAlert.setNegativeButton(R.string.cancel_key, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clearing the flag first makes the nested onBackPressed call skip the dialog
                    // and go back.
                    preventSaveLoss = false;
                    dialog.dismiss();
                    // Go back
                    onBackPressed();
                }
            });
            // Apply does not leave the screen from here; only the discard path calls onBackPressed
            // again.
            dlgAlert.setPositiveButton(R.string.apply_key, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Apply
                    fragment.forceApply();
                }
            });
            // Not cancelable, so the user must pick discard or apply; tapping outside or pressing
            // back does not close it.
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();
        }
    }

}
