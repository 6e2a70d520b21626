/*
 * Holds at most one SecurityNotificationsWorker built on a given notification service and returns
 * it to the caller. It cleans the worker up and drops it when the fragment is destroyed.
 */
package com.welvera.android.domovea.tablet.ui.common.support.fragment;

import com.welvera.android.domovea.tablet.services.notifications.NotificationService;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.SecurityNotificationsWorker;

public abstract class SecurityNotificationListenerDomoveaFragment extends StatusListenerDomoveaFragment {

	private SecurityNotificationsWorker securityNotificationsWorker;

	protected SecurityNotificationsWorker  registerSecurityNotificationWorker(NotificationService notificationService){
		// A second registration throws; unregistering first cleans up the old worker and allows a
		// new one.
		if (securityNotificationsWorker != null) {
			throw new IllegalStateException("Auto handled notification worker already registered.");
		} else {
			this.securityNotificationsWorker = new SecurityNotificationsWorker(notificationService);
		}
        return securityNotificationsWorker;
	}
	
	protected void unregisterSecurityNotificationWorker(){
		if (securityNotificationsWorker != null) {
			securityNotificationsWorker.cleanUp();
			securityNotificationsWorker = null;
		}
	}
	
	@Override
	public void onDestroy() {
		unregisterSecurityNotificationWorker();
		// The worker is cleaned up before the superclass removes its status listeners.
		super.onDestroy();
	}
}
