/*
 * Passes security notifications from a NotificationService to bound handlers and runs their
 * rendering on each view's UI thread. The constructor registers a listener, bind adds a handler
 * and pushes the current list to it, and cleanUp unregisters. Once a handler's view has been
 * rebound to another identifier, that handler is dropped on the next callback.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools;

import com.welvera.android.domovea.tablet.services.notifications.Notification;
import com.welvera.android.domovea.tablet.services.notifications.NotificationListener;
import com.welvera.android.domovea.tablet.services.notifications.NotificationService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SecurityNotificationsWorker {
	
	private final NotificationService notificationService;
	private final List<NotificationsHandler<?>> handlers;
	private final NotificationListener notificationListener;
	
	public SecurityNotificationsWorker(NotificationService notificationService) {
		this.handlers = new ArrayList<NotificationsHandler<?>>();
		this.notificationService = notificationService;
		
		notificationListener = new NotificationListener() {		
			@Override
			public synchronized void fireSecurityNotificationRaised(List<Notification> securityNotifications) {
				for (Iterator<NotificationsHandler<?>> iterator = handlers.iterator(); iterator.hasNext();) {
					final NotificationsHandler<?> handler = iterator.next();
					if (handler.shouldPropagateToView()) {
						handleNotifications(handler, securityNotifications);
					} else {
						// The view now carries another identifier; removing through the iterator
						// avoids a ConcurrentModificationException.
						iterator.remove();
					}				
				}
					
			}			
			@Override
			public void fireNotificationRaised(List<Notification> securityNotifications) {			
			}

			// When a notification finishes, each live handler re-reads the full current security
			// list from the service; the uuid itself is not used.
			@Override
			public synchronized void fireNotificationDone(String uuid) {
				for (Iterator<NotificationsHandler<?>> iterator = handlers.iterator(); iterator.hasNext();) {
					final NotificationsHandler<?> handler = iterator.next();
					if (handler.shouldPropagateToView()) {
						refreshNotifications(handler);
					} else {
						iterator.remove();
					}

				}

			}
		};
		
		notificationService.addNotificationListener(notificationListener);
	}
	
	
	public void bind(NotificationsHandler<?> handler) {
		synchronized (notificationListener) {
			handlers.add(handler);
		}
		
		// The recycling reset runs synchronously before the current list is posted, so rendering
		// happens on a reset holder.
		handler.handleHolderRecycling();
		refreshNotifications(handler);		
	}

	
	private void refreshNotifications(NotificationsHandler<?> handler) {
		final List<Notification> securityNotifications = notificationService.getSecurityNotifications();
		handleNotifications(handler, securityNotifications);
	}
	
	
	/**
	 * The handler's view must be non-null, because the work is posted to its message queue.
	 */
	private static void handleNotifications(final NotificationsHandler<?> handler, final List<Notification> notifications) {
		// 	ON UI THREAD
		handler.view.post(new Runnable() {
			@Override
			public void run() {
				handler.handleNotification(notifications);			
			}
		});
	}
	

	public void cleanUp() {
		notificationService.removeNotificationListener(notificationListener);		
	}


}
