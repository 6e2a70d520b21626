/*
 * Popup menu over the calendar view with Cancel, Sequences and an optional Modify button. Each
 * button first removes the fragment and re-enables the action bar through closePopup. Sequences
 * and Modify then open their activity through intentHelper. The host activity must be a
 * DomoveaActionBarActivity, since closePopup casts to it.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.automation;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.activity.DomoveaActionBarActivity;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.smartphone.sequences.SequencesActivity;

/**
* @see AutomationMenuFragment
* View calendar menu popup : 
* - Cancel (close popup)
* - Sequences (redirect to SequencesActivity)
* - Modify (redirect to AutomationCalendarModificationActivity)
*/
public class AutomationCalendarMenuFragment extends BindedDomoveaFragment {

    public static AutomationCalendarMenuFragment newInstance() {
        return new AutomationCalendarMenuFragment();
    }

    /**
     * Nothing here needs the manager; the buttons are wired in onActivityCreated instead.
     */
    @Override
    protected void onManagerReady() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_automation_automationcalendarmenufragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Button cancelButton = (Button) getView().findViewById(R.id.cancel_button);
        Button sequencesButton = (Button) getView().findViewById(R.id.sequence_button);
        Button modifyButton = (Button) getView().findViewById(R.id.modify_button);

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closePopup();
            }
        });
        sequencesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closePopup();
                intentHelper.goToActivity(SequencesActivity.class);
            }
        });
        // The layout may lack the modify button, so it is wired only when found.
        if (modifyButton != null) {
            modifyButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    closePopup();
                    intentHelper.goToActivity(AutomationCalendarModificationActivity.class);
                }
            });
        }
    }

    /**
     * The fragment removes itself through the activity's fragment manager, and enableActionBar is
     * called here so every way out of the menu gives the action bar back.
     */
    private void closePopup() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.remove(this);
        transaction.commit();

        ((DomoveaActionBarActivity) getActivity()).enableActionBar();
    }

}
