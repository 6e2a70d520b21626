/*
 * Callbacks that a notification screen's owner implements: closing the detail view, opening one
 * notification's detail, and receiving a loaded notification list.
 */
package com.welvera.android.domovea.tablet.ui.common.notifications;

import com.welvera.android.domovea.tablet.services.notifications.Notification;

import java.util.List;

public interface NotificationDetailHandler {

	void closeDetail();

	void gotoDetail(Notification notification);
	
	void notificationListLoaded(List<Notification> notifications);

}
