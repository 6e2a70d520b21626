package com.welvera.android.domovea.tablet.ui.common.notifications;

import com.welvera.android.domovea.tablet.services.notifications.Notification;

/**
 * Notification component used in listview.
 * 
 */
public class NotificationModel {

	/**
	 * Notification instance.
	 */
	public Notification notification;

	/**
	 * Action needed to open detail on this notification.
	 */
	public Runnable goToDetail;

}
