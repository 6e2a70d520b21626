/*
 * Smartphone screen that hosts the notification list. It registers itself as the detail handler of
 * the NotificationListFragment declared in its layout and applies an optional security filter
 * taken from the Intent. When an entry is chosen, it opens NotificationDetailActivity.
 * Notification events from the base class are forwarded to the fragment on the UI thread so the
 * list can react to them.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.notifications;

import android.content.Intent;
import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.notifications.Notification;
import com.welvera.android.domovea.tablet.ui.common.notifications.NotificationDetailHandler;
import com.welvera.android.domovea.tablet.ui.common.notifications.NotificationListFragment;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

import java.util.List;

public class NotificationListActivity extends
		DomoveaSmartphoneActionBarActivity implements NotificationDetailHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.smartphone_notification_listactivity);

		// The fragment is declared in the layout, so it exists once setContentView has returned;
		// the cast and the handler assignment depend on that.
		NotificationListFragment fragment = (NotificationListFragment) getSupportFragmentManager()
				.findFragmentById(R.id.notification_list_fragment);
		fragment.setNotificationDetailHandler(this);
		
		Bundle b = getIntent().getExtras();
		// The filter is set only when the extra is present; otherwise the fragment keeps its
		// default.
		if(b!=null && b.containsKey("FilterSecurity")) {
			fragment.setSecurityFilter(b.getBoolean("FilterSecurity"));
		}
	}

	@Override
	public AbstractButtonData getActionBarRightButton() {
		return getGoToMenuImageButton();
	}

	@Override
	public CharSequence getActionBarTitle() {
		return getString(R.string.notifications_title_key);
	}

	@Override
	protected void afterNotificationEvent() {
		super.afterNotificationEvent();
		// The fragment is looked up again at event time and null-checked, and the final local is
		// what the Runnable captures.
		final NotificationListFragment fragment = (NotificationListFragment) getSupportFragmentManager()
				.findFragmentById(R.id.notification_list_fragment);
		if (fragment != null) {
			// runOnUiThread runs the code at once when already on the UI thread and posts it
			// otherwise, so the fragment is only touched on the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					fragment.onNotificationEvent();
				}
			});
		}
	}

	@Override
	protected boolean isNotificationPopupAuthorized() {
		return false;
	}

	@Override
	public void closeDetail() {

	}

	@Override
	public void gotoDetail(Notification notif) {
		Intent i = new Intent();
		i.setClass(this, NotificationDetailActivity.class);
		// This key must match the one NotificationDetailActivity checks, otherwise that activity
		// throws IllegalStateException.
		i.putExtra("Notification", notif);
		startActivity(i);
	}
	
	@Override
	public void notificationListLoaded(List<Notification> notificationList) {
		//nothing to do
	}

}
