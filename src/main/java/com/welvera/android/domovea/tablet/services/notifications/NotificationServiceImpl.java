/*
 * Keeps the current notifications split into four lists by type, passes them to UI listeners
 * filtered by the user's settings, and removes them when an end event arrives. Incoming events
 * reach the service through the NotificationListener methods it implements itself. Each raise
 * stores everything, then sends every listener the full current list of each enabled category.
 * While no listener is registered, raised notifications are also parked and later handed to the
 * first listener that registers. Basic notifications that have a lapsedDate are ended by a
 * scheduled task that posts fireNotificationDone to the main thread.
 */
package com.welvera.android.domovea.tablet.services.notifications;

import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.utils.CalendarUtils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class NotificationServiceImpl implements NotificationService {
	private List<NotificationListener> uiListeners = new ArrayList<>();
	private final List<Notification> simpleNotifications = new ArrayList<>();
	private final List<Notification> extendedNotifications = new ArrayList<>();
	private final List<Notification> doorphoneNotifications = new ArrayList<>();
	private final List<Notification> securityNotifications = new ArrayList<>();

	/**
	 * Buffers raised notifications only while uiListeners is empty; the first listener to register
	 * drains it.
	 */
	private final List<Notification> waitingNotifications = new ArrayList<>();

	/**
	 * A single thread runs NotificationFinalizer, which hands fireNotificationDone over to the
	 * main thread.
	 */
	private final ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final SettingsService settingsService;

	public NotificationServiceImpl(SettingsService settingsService) {
		this.settingsService = settingsService;
	}

	@Override
	public void addNotificationListener(NotificationListener listener) {
		// Only the first listener triggers the flush, and later listeners get nothing until the
		// next raise event. Every waiting notification is removed from the buffer; those whose
		// category is disabled in settings are dropped rather than kept.
		if (uiListeners.isEmpty()){
			uiListeners.add(listener);
			if( !waitingNotifications.isEmpty()) {
				List<Notification> notifToSend = new ArrayList<>();
				Iterator<Notification> iter = waitingNotifications.iterator();
				while (iter.hasNext()){
					Notification notif = iter.next();
					iter.remove();
					// Basic and extended notifications share the sequence setting, while doorphone
					// and security each have their own setting.
					if ((notif.notificationType == NotificationTypeEnum.BASIC_NOTIFICATION &&
							settingsService.handleSequenceNotification()) ||
							(notif.notificationType == NotificationTypeEnum.EXTENDED_NOTIFICATION &&
									settingsService.handleSequenceNotification()) ||
							(notif.notificationType == NotificationTypeEnum.DOORPHONE_NOTIFICATION &&
									settingsService.handleDoorphoneNotification()) ||
							(notif.notificationType == NotificationTypeEnum.SECURITY_NOTIFICATION &&
									settingsService.handleSecurityNotification())) {
						notifToSend.add(notif);
					}
				}
				// This batch holds only the waiting items, not the full stored lists that
				// fireNotificationRaised sends.
				if( !notifToSend.isEmpty()) {
					listener.fireNotificationRaised(notifToSend);
				}
			}
		}else {
			uiListeners.add(listener);
		}
	}

	@Override
	public List<Notification> getNotications() {
		List<Notification> resultList = new ArrayList<>();
		if (settingsService.handleSequenceNotification()) {
			resultList.addAll(extendedNotifications);
			resultList.addAll(simpleNotifications);
		}
		if (settingsService.handleDoorphoneNotification()) {
			resultList.addAll(doorphoneNotifications);
		}
		if (settingsService.handleSecurityNotification()) {
			resultList.addAll(securityNotifications);
		}
		return resultList;
	}

	@Override
	public List<Notification> getSecurityNotifications() {
		List<Notification> returnList = new ArrayList<>();
		if(settingsService.handleSecurityNotification()){
			returnList.addAll(securityNotifications);
		}
		return returnList;
	}

	@Override
	public void fireNotificationRaised(List<Notification> notifications) {
		// The flags record whether an enabled category received something new. Notifications are
		// stored even when their category is disabled, so enabling the category later exposes them
		// through getNotications.
		boolean existNonSecurityNotification = false;
		boolean existSecurityNotification = false;
		for (Notification notification : notifications) {
			if (notification.notificationType == NotificationTypeEnum.BASIC_NOTIFICATION) {
				if (settingsService.handleSequenceNotification()) {
					existNonSecurityNotification = true;
				}
				simpleNotifications.add(notification);
				// Only basic notifications get an automatic end; the other types stay until a done
				// event arrives or clear() runs.
				scheduleNotificationEnd(notification);
			} else if (notification.notificationType == NotificationTypeEnum.SECURITY_NOTIFICATION){
				if(settingsService.handleSecurityNotification()){
					existSecurityNotification = true;
				}
				securityNotifications.add(notification);
			} else if (notification.notificationType == NotificationTypeEnum.DOORPHONE_NOTIFICATION) {
				if (settingsService.handleDoorphoneNotification()) {
					existNonSecurityNotification = true;
				}
				doorphoneNotifications.add(notification);
			} else if (notification.notificationType == NotificationTypeEnum.EXTENDED_NOTIFICATION) {
				if (settingsService.handleSequenceNotification()) {
					existNonSecurityNotification = true;
				}
				extendedNotifications.add(notification);
			}
		}

		// Each listener receives the whole current list of enabled non-security notifications, not
		// just this batch. For example, with two stored basic notifications and one new doorphone
		// notification, and both settings on, a listener gets all three. Security notifications go
		// out separately as a copy.
		for (NotificationListener uiListener : uiListeners) {
			if (existNonSecurityNotification) { // basic / extended / doorphone
				List<Notification> notifs = new ArrayList<>();
				if (settingsService.handleSequenceNotification()) {
					notifs.addAll(extendedNotifications);
					notifs.addAll(simpleNotifications);
				}
				if (settingsService.handleDoorphoneNotification()) {
					notifs.addAll(doorphoneNotifications);
				}
				if (notifs.size() > 0) {
					uiListener.fireNotificationRaised(notifs);
				}
			}
			if(existSecurityNotification && settingsService.handleSecurityNotification()){
				uiListener.fireSecurityNotificationRaised(new ArrayList<>(securityNotifications));
			}
		}

		// Parking happens after the listener loop, so a batch raised with no listeners is both
		// stored in the type lists and queued for the first listener.
		if (uiListeners.isEmpty()) {

			waitingNotifications.addAll(notifications);
		}
	}

	@Override
	public void fireNotificationDone(String notificationId) {
		// Removes at most the first match in each list. Calling list.remove and then breaking at
		// once keeps the iterator from advancing after the list has changed, which would throw
		// ConcurrentModificationException.
		Iterator<Notification> simpleIter = simpleNotifications.iterator();
		while (simpleIter.hasNext()){
			Notification cursor = simpleIter.next();
			if (cursor.notificationId.equals(notificationId)){
				simpleNotifications.remove(cursor);
				break;
			}
		}
		Iterator<Notification> extendedIter = extendedNotifications.iterator();
		while (extendedIter.hasNext()){
			Notification cursor = extendedIter.next();
			if (cursor.notificationId.equals(notificationId)){
				extendedNotifications.remove(cursor);
				break;
			}
		}
		Iterator<Notification> doorphoneIter = doorphoneNotifications.iterator();
		while (doorphoneIter.hasNext()){
			Notification cursor = doorphoneIter.next();
			if (cursor.notificationId.equals(notificationId)){
				doorphoneNotifications.remove(cursor);
				break;
			}
		}
		Iterator<Notification> secureIter = securityNotifications.iterator();
		while (secureIter.hasNext()){
			Notification cursor = secureIter.next();
			if (cursor.notificationId.equals(notificationId)){
				securityNotifications.remove(cursor);
				break;
			}
		}
		// The buffer only needs cleaning when nobody listens, because the first listener empties
		// it and nothing is parked while listeners exist.
		if (uiListeners.isEmpty()) {
			Iterator<Notification> iter = waitingNotifications.iterator();
			while (iter.hasNext()){
				Notification notif = iter.next();
				if (notificationId.equals(notif.notificationId)){
					waitingNotifications.remove(notif);
					break;
				}
			}
		}
		// Listeners are told even when no list held the id.
		for (NotificationListener uiListener : uiListeners) {
			uiListener.fireNotificationDone(notificationId);
		}
	}

	/**
	 * Security batches come in through fireNotificationRaised, so this inbound entry point has no
	 * effect.
	 */
	@Override
	public void fireSecurityNotificationRaised(List<Notification> securityNotifications) {
	}


	@Override
	public void sendResponse(Notification notification, NotificationButtonEnum clickedButton) throws NotConnectedException {
		// Needs an active connector; the response is sent by notification id together with the
		// chosen button.
		if(ServicesContext.getInstance().currentConnector == null){
			throw new NotConnectedException();
		}
		ServicesContext.getInstance().currentConnector.sendNotificationResponse(notification.notificationId, clickedButton);
	}

	@Override
	public void setValidated(Notification notification) {
		// Basic notifications are handled only locally: they are removed by equals, and listeners
		// are told with the fixed id LOCAL_NOTIFICATION. That call also removes any stored
		// notification carrying that id.
		if(notification.notificationType == NotificationTypeEnum.BASIC_NOTIFICATION){
			simpleNotifications.remove(notification);
			fireNotificationDone("LOCAL_NOTIFICATION");
		}
		if(notification.notificationType == NotificationTypeEnum.DOORPHONE_NOTIFICATION
				|| notification.notificationType == NotificationTypeEnum.EXTENDED_NOTIFICATION
				|| notification.notificationType == NotificationTypeEnum.SECURITY_NOTIFICATION){
			// The other types are acknowledged remotely with OK. Without a connection the failure
			// is swallowed, and the notification stays in its list until a done event for its id
			// arrives or clear() runs.
			try {
				sendResponse(notification, NotificationButtonEnum.OK);
			} catch (NotConnectedException ignored) {
			}
		}
	}

	@Override
	public void init() throws NotConnectedException {
		if(ServicesContext.getInstance().currentConnector == null){
			throw new NotConnectedException();
		}
		// Appends without clearing, so a second call without clear() adds the same items again.
		// Basic notifications from the connector are skipped, and listeners are not notified.
		List<Notification> notifications = ServicesContext.getInstance().currentConnector.getNotifications();
		for(Notification notif : notifications){
			if (notif.notificationType == NotificationTypeEnum.SECURITY_NOTIFICATION){
				securityNotifications.add(notif);
			}else if(notif.notificationType == NotificationTypeEnum.EXTENDED_NOTIFICATION){
				extendedNotifications.add(notif);
			}else if(notif.notificationType == NotificationTypeEnum.DOORPHONE_NOTIFICATION) {
				doorphoneNotifications.add(notif);
			}
		}
	}

	@Override
	public void removeNotificationListener(NotificationListener listener) {
		uiListeners.remove(listener);
	}

	@Override
	public void clear() {
		simpleNotifications.clear();
		waitingNotifications.clear();
		extendedNotifications.clear();
		doorphoneNotifications.clear();
		securityNotifications.clear();
	}

	/**
	 * Holds the notification so that its id can be read when the delay expires.
	 */
	private class NotificationFinalizer implements Runnable {
		private final Notification notification;
		private NotificationFinalizer(Notification notification) { this.notification = notification;}
		@Override
		public void run() {
			mainHandler.post(new Runnable() {
				@Override
				public void run() { NotificationServiceImpl.this.fireNotificationDone(notification.notificationId); }
			});
		}
	}

	private void scheduleNotificationEnd(Notification notification) {
		// Requires date to be set whenever lapsedDate is. The delay is the number of seconds
		// between the two, as computed by CalendarUtils.secondDiff.
		if ((notification.notificationType == NotificationTypeEnum.BASIC_NOTIFICATION) && (notification.lapsedDate != null)) {
			Calendar notifStart = Calendar.getInstance();
			notifStart.setTime(notification.date);

			Calendar notifEnd = Calendar.getInstance();
			notifEnd.setTime(notification.lapsedDate);

			int delay = CalendarUtils.secondDiff(notifStart, notifEnd);
			// A delay of zero or less schedules nothing, so an already lapsed notification stays
			// until another done event removes it.
			if (delay > 0)
				scheduledExecutorService.schedule(new NotificationFinalizer(notification), delay, TimeUnit.SECONDS);
		}
	}
}
