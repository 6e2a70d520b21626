/*
 * Smartphone screen that shows a single notification. onCreate requires an Intent extra under the
 * key "Notification" and places a NotificationDetailFragment built from it into R.id.frameLayout.
 * The fragment is only added on a fresh start, so after a configuration change the copy restored
 * by the fragment manager is reused instead of being added a second time.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.notifications;

import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.notifications.Notification;
import com.welvera.android.domovea.tablet.ui.common.notifications.NotificationDetailFragment;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

public class NotificationDetailActivity extends
		DomoveaSmartphoneActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle b = getIntent().getExtras();
		// Missing extras or a missing key fail fast. A key that is present but holds null does not
		// throw; it leaves the screen without a content view.
		if (b == null || !b.containsKey("Notification")) {
			throw new IllegalStateException(
					"NotificationDetailActivity need an Intent with a Notification");
		}
		Notification notification = b.getParcelable("Notification");
		if (notification != null) {
			setContentView(R.layout.smartphone_notification_detailactivity);

			if (savedInstanceState == null) {
				NotificationDetailFragment fragment = NotificationDetailFragment
						.newInstance(notification, isTablet());			
				getSupportFragmentManager().beginTransaction()
						.add(R.id.frameLayout, fragment, "notificationDetail")
						.show(fragment).commit();
			}					
		}
	}
	
	@Override
	public CharSequence getActionBarTitle() {
		return getString(R.string.notifications_title_key);
	}
	
	@Override
	protected boolean isNotificationPopupAuthorized() {
		// Opts this screen out of notification popups through the base activity's hook.
		return false;
	}
	
}
