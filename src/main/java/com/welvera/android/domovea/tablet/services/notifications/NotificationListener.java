/*
 * Callback contract for receiving batches of raised notifications, batches of security
 * notifications, and the id of a notification that has ended.
 */
package com.welvera.android.domovea.tablet.services.notifications;

import java.util.List;

public interface NotificationListener {
	void fireNotificationRaised(List<Notification> notifications);
	void fireNotificationDone(String notificationId);
	void fireSecurityNotificationRaised(List<Notification> securityNotifications);
}
