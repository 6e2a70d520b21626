/*
 * Extends the listener contract, so the service can itself receive events from its source and
 * relay them to registered listeners. It also exposes the current lists, user responses and a
 * reset; init and sendResponse declare NotConnectedException.
 */
package com.welvera.android.domovea.tablet.services.notifications;

import com.welvera.android.domovea.tablet.services.NotConnectedException;

import java.util.List;

public interface NotificationService extends NotificationListener {
	List<Notification> getNotications();
	List<Notification> getSecurityNotifications();

	void setValidated(Notification notification);
	void sendResponse(Notification notification, NotificationButtonEnum clickedButton) throws NotConnectedException;

	void addNotificationListener(NotificationListener listener);

	void removeNotificationListener(NotificationListener listener);

	void init()  throws NotConnectedException;

	void clear();
}
