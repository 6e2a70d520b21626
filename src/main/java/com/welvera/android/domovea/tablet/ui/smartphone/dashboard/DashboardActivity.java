package com.welvera.android.domovea.tablet.ui.smartphone.dashboard;

import android.os.Bundle;
import android.support.v4.app.Fragment;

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
	final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
	// The others overlay is added into the same container, so the type is checked. The event is
	// dropped for the fragment when it is not the dashboard.
	if (fragment instanceof DashboardFragment) {
	    runOnUiThread(new Runnable() {
		@Override
		public void run() {
		    ((DashboardFragment) fragment).onNotificationEvent();
		}
	    });
	}
    }
}
