/*
 * Base for the smartphone screens: a back button on the left, no right button, a menu button that
 * subclasses can use, and routing for clicks on the notification indicator. The routing splits the
 * security notifications into weather and other alerts. Weather-only alerts open the notification
 * list. Any other case leads to the security screen or to the global alarm device, and the code
 * avoids reopening the screen already in front.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.support.activity;

import android.content.Intent;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.notifications.Notification;
import com.welvera.android.domovea.tablet.services.notifications.NotificationService;
import com.welvera.android.domovea.tablet.ui.common.support.activity.DomoveaActionBarActivity;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ImageButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.DevicesActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.notifications.NotificationListActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.security.SecurityActivity;

import java.util.List;

public abstract class DomoveaSmartphoneActionBarActivity extends
		DomoveaActionBarActivity {

	@Override
	protected Runnable notificationCLickAction() {

		return new Runnable() {

			@Override
			public void run() {

				final Device globalAlarmControl = manager
						.getBusinessService(ItemsService.class)
						.getDefaultGlobalAlarmControl();

				boolean hasWeatherAlert = false;
				boolean hasOtherAlert = false;

				List<Notification> notificationList = manager
						.getBusinessService(NotificationService.class)
						.getSecurityNotifications();

				// Example: one weather and one intrusion notification set both flags, so the
				// security path is taken. An empty list sets neither flag and also falls through
				// to the security path.
				for (Notification n : notificationList)
					if (n.isWeather())
						hasWeatherAlert = true;
					else
						hasOtherAlert = true;

				// In tablet-devices mode the security screen is the target; otherwise the default
				// global alarm control device is.
				if (isTabletDevicesActivated()) {
					if (hasWeatherAlert && !hasOtherAlert)
						intentHelper.goToActivity(NotificationListActivity.class);
					else {
						// The exact class is compared, so only a SecurityActivity itself shows the
						// notification in place; any other screen navigates.
						if (DomoveaSmartphoneActionBarActivity.this.getClass() == SecurityActivity.class)
							((SecurityActivity) DomoveaSmartphoneActionBarActivity.this).showNotification();
						else
							intentHelper
									.goToActivity(
											SecurityActivity.class,
											new IntentHelper.IntentPutExtra() {

												@Override
												public void putExtra(Intent i) {
													// CLEAR_TOP reuses a SecurityActivity already in the
													// task by closing the screens above it, and the
													// extra asks it to show the notification.
													i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
													i.putExtra(
															"showNotification",
															true);
												}
											});
					}
				} else {
					if (hasWeatherAlert && !hasOtherAlert) {
						intentHelper
								.goToActivity(NotificationListActivity.class);
					} else {
						// Opens the device screen for the global alarm control, unless the current
						// screen is already a DevicesActivity related to that device.
						if (globalAlarmControl != null) {
							if (!(DomoveaSmartphoneActionBarActivity.this.getClass() == DevicesActivity.class && ((DevicesActivity) DomoveaSmartphoneActionBarActivity.this)
									.isRelatedTo(globalAlarmControl))) {
								intentHelper
										.goToActivity(
												DevicesActivity.class,
												new IntentHelper.IntentPutExtra() {
													@Override
													public void putExtra(
															final Intent intent) {
														intent.putExtra(
																"DataObject",
																globalAlarmControl);
													}
												});
							}
						} else if (DomoveaSmartphoneActionBarActivity.this
								.getClass() != SecurityActivity.class) {
							intentHelper
									.goToActivity(SecurityActivity.class);
						}
					}
				}
			}
		};
	}

	@Override
	public ButtonData getActionBarLeftButton() {

		final View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DomoveaSmartphoneActionBarActivity.this.onBackPressed();
			}
		};

		// The label is the parent screen's name when known, and the generic back text otherwise.
		return new ButtonData(clickListener, parentName != null ? parentName
				: getString(R.string.back_key), true);
	};

	@Override
	public AbstractButtonData getActionBarRightButton() {
		return null;
	}

	/**
	 * A menu image button that returns to the home activity. It is offered to subclasses, which
	 * can return it as one of their action bar buttons.
	 */
	protected AbstractButtonData getGoToMenuImageButton() {
		final View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DomoveaSmartphoneActionBarActivity.this.gotoHomeActivity();
			}
		};

		return new ImageButtonData(R.drawable.buttons_nav_menu, clickListener,
				getString(R.string.menu_key));
	}
}
