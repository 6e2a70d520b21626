/*
 * Shows notification popups and a security badge dialog for any activity built on it, driven by
 * NotificationService. The activity registers as a listener once the manager is ready and again on
 * restart, and unregisters in onStop. For ordinary notifications it keeps at most one popup: a
 * doorphone, simple or multiple-count dialog chosen from the newest entry. Security notifications
 * drive a separate badge dialog showing the heaviest, newest entry that is not silenced. The popup
 * fields and the badge id are read and written under one lock. After an event, subclasses get the
 * afterNotificationEvent hook, except when an empty list is raised.
 */
package com.welvera.android.domovea.tablet.ui.common.support.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.welvera.android.domovea.tablet.services.notifications.Notification;
import com.welvera.android.domovea.tablet.services.notifications.NotificationListener;
import com.welvera.android.domovea.tablet.services.notifications.NotificationService;
import com.welvera.android.domovea.tablet.services.notifications.NotificationSeverityEnum;
import com.welvera.android.domovea.tablet.services.notifications.NotificationTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.notifications.DoorphoneNotificationDialogFragment;
import com.welvera.android.domovea.tablet.ui.common.notifications.MultipleNotificationDialogFragment;
import com.welvera.android.domovea.tablet.ui.common.notifications.SecurityNotificationDialogFragment;
import com.welvera.android.domovea.tablet.ui.common.notifications.SimpleNotificationDialogFragment;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.DialogDomoveaFragment;

import java.util.List;

/**
 * Tracks connection status as well as notification status.
 */
public abstract class NotificationActivity extends BindedAndConnectedDomoveaActivity implements NotificationListener {

    private static final String TAG = NotificationActivity.class.getSimpleName();

    /**
     * Created with the activity, so it posts to the looper of the thread that builds the activity;
     * fireNotificationDone uses it to refresh the multiple dialog's counter later.
     */
    private Handler handler = new Handler();

    /**
     * The popup currently shown for ordinary notifications, or null when none is shown.
     */
    private DialogDomoveaFragment notifFragment;
    /**
     * The single notification behind notifFragment. It is null while the multiple dialog shows,
     * and fireNotificationDone uses that null to recognise the multiple dialog.
     */
    private Notification currentNotification;
    /**
     * Guards notifFragment, currentNotification and currentSecurityNotificationId. Java monitors
     * are reentrant, so the nested synchronized blocks in checkSecurityNotification do not
     * deadlock.
     */
    private final Object lock = new Object();

    /**
     * Id of the security notification the badge shows. A matching fireNotificationDone id makes
     * the badge be recomputed.
     */
    private String currentSecurityNotificationId = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	// After recreation the fragment manager may hold a security dialog again; its button gets the
	// click action from this activity instance.
	if (savedInstanceState != null) {

	    final SecurityNotificationDialogFragment securityNotificationDialogFragment =
		SecurityNotificationDialogFragment.findFragment(getSupportFragmentManager());

	    if (null != securityNotificationDialogFragment) {
		securityNotificationDialogFragment.setSecurityButtonClickAction(notificationCLickAction());
	    }
	}
    }

    @Override
    protected void onManagerReady() {
	super.onManagerReady();
	// Registration here is undone in onStop and redone in onRestartAndManagerReady.
	manager.getBusinessService(NotificationService.class).addNotificationListener(this);
    }

    protected void afterOnManagerReady() {
	super.afterOnManagerReady();
	// Shows or removes the badge for security notifications the service already held before this
	// activity started listening.
	checkSecurityNotification();
    }

    @Override
    public void onRestartAndManagerReady() {
	super.onRestartAndManagerReady();
	// onStop removed the listener, and events may have passed while stopped, so the badge is
	// checked again.
	manager.getBusinessService(NotificationService.class).addNotificationListener(this);
	checkSecurityNotification();
    }

    @Override
    public void onStop() {
	// Without a ready manager there is nothing registered and no service to ask.
	if (isManagerReady()) {
	    manager.getBusinessService(NotificationService.class).removeNotificationListener(this);
	}
	super.onStop();
    }

    @Override
    public void fireNotificationRaised(List<Notification> notifications) {

	// When a subclass returns false, no popup appears, but afterNotificationEvent still runs.
	if (isNotificationPopupAuthorized()) {

	    synchronized (lock) {
		// Only one popup at a time: any earlier one is dismissed, or just dropped if not visible,
		// before a new one is chosen.
		if (notifFragment != null) {
		    // called twice, the first notification was not removed
		    if (notifFragment.isVisible()) {
			notifFragment.dismiss();
		    }
		    notifFragment = null;
		    currentNotification = null;
		}

		Notification tempLastNotification = null;

		// Keeps the entry with the latest date. Ties keep the earlier list entry because after()
		// is strict. E.g. dates t2, t3, t3 give the second entry.
		for (Notification temp : notifications) {
		    if (tempLastNotification == null || temp.date.after(tempLastNotification.date)) {
			tempLastNotification = temp;
		    }
		}

		// A non-informational doorphone notification wins whatever the list size, even when
		// several are pending.
		if (tempLastNotification != null &&
		    tempLastNotification.notificationType == NotificationTypeEnum.DOORPHONE_NOTIFICATION &&
		    tempLastNotification.notificationSeverity != NotificationSeverityEnum.INFORMATIONAL) {

		    currentNotification = tempLastNotification;
		    notifFragment = DoorphoneNotificationDialogFragment.newInstance(
			    currentNotification, isTablet());

		} else {
		    int size = notifications.size();
		    // Phones show a single dialog only for exactly one notification; tablets show the
		    // newest alone for any non-empty list. E.g. three entries give the multiple dialog on
		    // a phone and the newest one on a tablet. An informational newest entry shows nothing.
		    if (size == 1 || (isTablet() && size > 0)) {
			boolean isNotInfo =
			    tempLastNotification.notificationSeverity != NotificationSeverityEnum.INFORMATIONAL;
			if (isNotInfo) {
			    currentNotification = tempLastNotification;

			    // BASIC and EXTENDED both use the simple dialog. Any other type throws, and the
			    // lock is released as the exception leaves the block.
			    switch (currentNotification.notificationType) {

				case BASIC_NOTIFICATION:
				    notifFragment = SimpleNotificationDialogFragment.newInstance(currentNotification);
				    break;
				case EXTENDED_NOTIFICATION:
				    notifFragment = SimpleNotificationDialogFragment.newInstance(currentNotification);
				    break;
				case DOORPHONE_NOTIFICATION:
				    notifFragment = DoorphoneNotificationDialogFragment.newInstance(
					    currentNotification, isTablet());
				    break;
				default:
				    throw new IllegalStateException(
					"Unhandled notificationType : " + currentNotification.notificationType);
			    }
			}
		    } else if (size > 1) {

			// test if the last is not information one.
			boolean isLastNotNotinformation = false;

			if (tempLastNotification != null) {
			    isLastNotNotinformation =
				tempLastNotification.notificationSeverity != NotificationSeverityEnum.INFORMATIONAL;
			}
			if (isLastNotNotinformation) {
			    // The null value marks this as the multiple dialog for fireNotificationDone. The
			    // counter starts at the list size.
			    currentNotification = null;
			    notifFragment = MultipleNotificationDialogFragment.newInstance(notifications.size());
			}
		    } else {
			// With an empty list, this returns inside the lock and afterNotificationEvent is not
			// called.
			Log.e(TAG, "fireNotificationRaised with no notification");
			return;
		    }
		}
		if (notifFragment != null) {
		    // If every branch left notifFragment null, for example when the newest is
		    // informational, nothing is shown and no popup is tracked.
		    notifFragment.show(getSupportFragmentManager(), "notifFragment");
		}
	    }
	}

	// Runs outside the lock.
	afterNotificationEvent();
    }

    @Override
    public void fireSecurityNotificationRaised(List<Notification> securityNotifications) {
	synchronized (lock) {
	    // The badge is recomputed from the service's current security list, not from the argument.
	    checkSecurityNotification();
	}

	afterNotificationEvent();
    }

    @Override
    public void fireNotificationDone(String notificationId) {
	synchronized (lock) {
	    // Multiple dialog: refresh its counter with the number of notifications the service still
	    // holds. The posted task reads notifFragment under the lock when it runs.
	    if (currentNotification == null && notifFragment != null) {
		// Multiple dialog case. The fragment is fetched again when the task runs because it may by
		// then have been cleared or replaced. A replacement single dialog makes the cast throw,
		// which is logged.
		handler.post(new Runnable() {
		    public void run() {
			try {
			    final MultipleNotificationDialogFragment castFragment;
			    synchronized (lock) {
				castFragment =
				    ((MultipleNotificationDialogFragment) NotificationActivity.this.notifFragment);
			    }
			    if (castFragment == null) {
				return;
			    }
			    final NotificationService notificationService =
				NotificationActivity.this.manager
				    .getBusinessService(NotificationService.class);
			    // The counter takes the service's current notification count, not the size of any
			    // earlier list.
			    castFragment.setCounter(notificationService.getNotications().size());
			} catch (ClassCastException e) {
			    Log.e(TAG, "fireNotificationDone if for "
				       + "MultipleNotificationDialogFragment with no MultipleNotificationDialogFragment fragment must not happen");
			}
		    }
		});

	    } else if (notifFragment != null && currentNotification.notificationId.equals(notificationId)) {

		// Reached only when notifFragment is non-null and, since the first branch failed,
		// currentNotification is non-null too, so reading its id is safe. The popup for the
		// finished notification is closed and tracking cleared.
		if (notifFragment.isVisible()) {
		    notifFragment.dismiss();
		}
		notifFragment = null;
		currentNotification = null;
	    } else if (notificationId.equals(currentSecurityNotificationId)) {
		// The badge's notification is done. Recomputing shows the next security notification or
		// removes the badge if none is left.
		currentSecurityNotificationId = null;
		checkSecurityNotification();
	    }
	}

	afterNotificationEvent();
    }

    /**
     * Empty hook for subclasses, called after each notification event outside the lock.
     */
    protected void afterNotificationEvent() {
    }

    /**
     * @return true if notification popup should be displayed. default is true
     */
    protected boolean isNotificationPopupAuthorized() {
	return true;
    }

    /**
     * @return true if security notifications are displayed. Default is yes
     */
    protected boolean doShowSecurityNotification() {
	// When false, show and hide do nothing, but currentSecurityNotificationId is still tracked.
	return true;
    }

    /**
     * Requested each time a security dialog is created or refreshed, and set as that dialog's
     * button action.
     */
    protected abstract Runnable notificationCLickAction();

    protected void checkSecurityNotification() {

	// Picks the security notification to display, records its id, then creates or removes the
	// dialog. An existing dialog also gets the new badge drawable and a fresh click action.
	synchronized (lock) {
	    final List<Notification> securityNotifications =
		manager.getBusinessService(NotificationService.class).getSecurityNotifications();

	    final Notification lastSecurityNotification = getLastNotSilencedNotification(securityNotifications);

	    currentSecurityNotificationId =
		lastSecurityNotification == null ? null : lastSecurityNotification.notificationId;

	    if (currentSecurityNotificationId != null) {
		showSecurityNotification();
	    } else {
		hideSecurityNotification();
	    }

	    final SecurityNotificationDialogFragment securityNotificationDialogFragment =
		SecurityNotificationDialogFragment.findFragment(getSupportFragmentManager());

	    // Brings an already present dialog up to date, since showSecurityNotification only creates
	    // one when none exists.
	    if (securityNotificationDialogFragment != null && lastSecurityNotification != null) {
		securityNotificationDialogFragment
		    .updateDrawableResourceId(lastSecurityNotification.getDrawableResourceIdForBadge());
		securityNotificationDialogFragment.setSecurityButtonClickAction(notificationCLickAction());
	    }
	}
    }

    private void showSecurityNotification() {
	final List<Notification> securityNotifications =
	    manager.getBusinessService(NotificationService.class).getSecurityNotifications();

	// Recomputes the same choice as checkSecurityNotification; the caller only comes here when
	// that choice was non-null.
	final Notification lastSecurityNotification = getLastNotSilencedNotification(securityNotifications);

	if (doShowSecurityNotification()) {

	    final SecurityNotificationDialogFragment securityNotificationDialogFragment =
		SecurityNotificationDialogFragment.findFragment(getSupportFragmentManager());

	    // An existing dialog is left alone here; the caller updates it.
	    if (securityNotificationDialogFragment == null) {

		final SecurityNotificationDialogFragment alarmsNotif =
		    SecurityNotificationDialogFragment
			.newInstance(lastSecurityNotification.getDrawableResourceIdForBadge());
		alarmsNotif.setSecurityButtonClickAction(notificationCLickAction());
		alarmsNotif.show(getSupportFragmentManager());
	    }
	}
    }

    private void hideSecurityNotification() {
	if (doShowSecurityNotification()) {

	    final SecurityNotificationDialogFragment securityNotificationDialogFragment =
		SecurityNotificationDialogFragment.findFragment(getSupportFragmentManager());

	    if (securityNotificationDialogFragment != null) {
		// commit() schedules the removal, so the fragment may still be findable until the
		// transaction runs.
		getSupportFragmentManager().beginTransaction().remove(securityNotificationDialogFragment).commit();
	    }
	}
    }

    private String getLastNotSilencedNotificationId(List<Notification> notificationList) {

	final Notification firstNotification = getLastNotSilencedNotification(notificationList);
	// Null when the list is empty or every entry is silenced.
	return firstNotification != null ? firstNotification.notificationId : null;
    }

    /**
     * Starts from the first entry that is not silenced. A later entry replaces it only when it is not silenced and
     * either heavier, or of equal weight and newer. E.g. weights 1, 3, 3 with dates t1 < t2 < t3,
     * none silenced, gives the third. An empty list gives null.
     */
    private Notification getLastNotSilencedNotification(List<Notification> notificationList) {

	Notification first = null;
	for (Notification notification : notificationList) {

	    // The continue keeps the first candidate from being compared with itself. A silenced entry
	    // seen while first is still null reaches the else branch, but both tests there check
	    // isSilence() first, so first.weight() is never called on null.
	    if (first == null && !notification.isSilence()) {
		first = notification;
		continue;
	    } else {

		if (!notification.isSilence() && notification.weight() > first.weight()) {
		    first = notification;
		} else if (!notification.isSilence() && notification.weight() == first.weight()) {
		    if (notification.date.after(first.date)) {
			first = notification;
		    }
		}
	    }
	}
	// Null when no entry qualifies.
	return first;
    }
}
