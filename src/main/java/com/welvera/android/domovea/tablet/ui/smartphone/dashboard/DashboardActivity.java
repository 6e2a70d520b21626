package com.welvera.android.domovea.tablet.ui.smartphone.dashboard;

import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

/** La page "Tableau de bord" */
public class DashboardActivity extends DomoveaSmartphoneActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.smartphone_dashboard_activity);
    }

    @Override
    public AbstractButtonData getActionBarRightButton() {
	return getGoToMenuImageButton();
    }

    @Override
    public CharSequence getActionBarTitle() {
	return getString(R.string.dashboard_title_key);
    }

    /**
     * The refresh is posted through runOnUiThread because it touches fragment views. If the caller
     * is already on the UI thread, it runs immediately.
     */
    @Override
    protected void afterNotificationEvent() {
	super.afterNotificationEvent();
	final DashboardFragment fragment = (DashboardFragment) getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
	// Null when the layout has no dashboard fragment. The event is then dropped for the fragment.
	if (fragment != null) {
	    runOnUiThread(new Runnable() {
		@Override
		public void run() {
		    fragment.onNotificationEvent();
		}
	    });
	}
    }
}
