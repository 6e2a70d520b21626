/*
 * Hosts the smartphone dashboard screen and keeps its DashboardFragment in step with service
 * events. Once the manager is ready it registers with TimeProgramService, caches the fragment
 * found in the dashboard container and redraws the action bar. Time-program callbacks then ask the
 * fragment to refresh its automatism view, and notification events are forwarded to it on the UI
 * thread. The listener is added again on restart and removed in onStop. The right-hand button
 * shows only when the default group has a light or shutter; tapping it lays a
 * DevicesCommandFragment over the dashboard.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.dashboard7;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.services.timeprogram.UiTimeProgramListener;
import com.welvera.android.domovea.tablet.ui.common.devices.DevicesCommandFragment;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ImageButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

public class DashboardActivity extends DomoveaSmartphoneActionBarActivity implements UiTimeProgramListener {

	/**
	 * Stays null until onManagerReady finds a DashboardFragment in the container, so every use
	 * below checks it first.
	 */
	private DashboardFragment dashboardFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smartphone_dashboard_activity);
	}

	@Override
	protected void onManagerReady() {
		super.onManagerReady();
		manager.getBusinessService(TimeProgramService.class).addUiTimeProgramListener(this);
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
		if (fragment instanceof DashboardFragment) {
			this.dashboardFragment = (DashboardFragment) fragment;
		}
		// The right button needs the services, so it is drawn again now that they are ready.
		refreshActionBarRightButton();
	}

	@Override
	// override to add listeners when the local have already been created ...
	public void onRestartAndManagerReady() {
		super.onRestartAndManagerReady();
		// onStop removed the listener, so without registering again here a restarted activity
		// would stop hearing time-program changes.
		manager.getBusinessService(TimeProgramService.class).addUiTimeProgramListener(this);
	}

	@Override
	public void onStop() {
		// The listener is only ever added from manager-ready callbacks, so there is nothing to
		// remove before the manager is ready.
		if (isManagerReady()) {
			manager.getBusinessService(TimeProgramService.class).removeUiTimeProgramListener(this);
		}
		super.onStop();
	}
	
	@Override
	protected void onPause() {
		// call onPauseComponent on fragment
		if (this.dashboardFragment != null) {
			// onPause runs on the UI thread, where runOnUiThread runs the task at once, so the
			// fragment pauses its components before super.onPause().
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					DashboardActivity.this.dashboardFragment.onPauseComponent();
				}
			});
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// call onResumeComponent on fragment
		if (this.dashboardFragment != null) {
			// As in onPause, this runs at once, before super.onResume(); on the first resume the
			// field is usually still null because the manager is not ready yet.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					DashboardActivity.this.dashboardFragment.onResumeComponent();
				}
			});
		}
		super.onResume();
	}

	@Override
	public AbstractButtonData getActionBarRightButton() {
		// The action bar asks for it before the manager is ready; onManagerReady draws it again.
		if (!isManagerReady()) {
			return null;
		}
		ItemsService itemsService = manager.getBusinessService(ItemsService.class);
		SettingsService settingsService = manager.getBusinessService(SettingsService.class);
		Group defaultGroup = null;
		try {
			// If not connected, the stack trace is printed and defaultGroup stays null, which
			// leads to no button below.
			defaultGroup = (Group) itemsService.getDataObjectById(settingsService.getDefaultGroupId());
		} catch (NotConnectedException e) {
			e.printStackTrace();
		}
		// For example, a group with a shutter but no light still gets the menu button; a missing
		// group or one with neither gets none.
		if (defaultGroup != null && (defaultGroup.hasLight() || defaultGroup.hasShutter())) {
			return getGoToMenuImageButton();
		} else {
			return null;
		}
	}

	@Override
	public CharSequence getActionBarTitle() {
		return getString(R.string.dashboard_title_key);
	}

	@Override
	protected void afterNotificationEvent() {
		super.afterNotificationEvent();
		// forward the notification event to the dashboard fragment
		final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
		// The command overlay is added into the same container, so the type is checked.
		if (fragment instanceof DashboardFragment) {
			// here we're not in uiThread, and we want to manipulate UI components, so need to runOnUiThread ...
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					((DashboardFragment) fragment).onNotificationEvent();
				}
			});
		}
	}

	@Override
	public void onCalendarChanged() {
		// All three time-program callbacks do the same thing: any change to calendar, week model
		// or program redraws the automatism part of the dashboard.
		if (dashboardFragment != null) {
			dashboardFragment.refreshAutomatism();
		}
	}

	@Override
	public void onWeekModelChanged() {
		if (dashboardFragment != null) {
			dashboardFragment.refreshAutomatism();
		}
	}

	@Override
	public void onTimeProgramChanged() {
		if (dashboardFragment != null) {
			dashboardFragment.refreshAutomatism();
		}
	}

	@Override
	protected AbstractButtonData getGoToMenuImageButton() {
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ItemsService itemsService = manager.getBusinessService(ItemsService.class);
				SettingsService settingsService = manager.getBusinessService(SettingsService.class);
				Group defaultGroup = null;
				try {
					// Same lookup as in getActionBarRightButton, done again at click time so the
					// current default group setting is used.
					defaultGroup = (Group) itemsService.getDataObjectById(settingsService.getDefaultGroupId());
				} catch (NotConnectedException e) {
					e.printStackTrace();
				}
				DevicesCommandFragment newFragment = DevicesCommandFragment.newInstance(defaultGroup, false, false, true);

				// Added rather than replaced, so the dashboard stays underneath; this is why
				// afterNotificationEvent checks the fragment type in the container.
				getSupportFragmentManager().beginTransaction().add(R.id.dashboard_fragment, newFragment).show(newFragment).commit();
				// The action bar stays disabled while the command overlay is shown.
				disableActionBar();
			}
		};
		return new ImageButtonData(R.drawable.b_group_order, clickListener, getString(R.string.menu_key));
	}
}
