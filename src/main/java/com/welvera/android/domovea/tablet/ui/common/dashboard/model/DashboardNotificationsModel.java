package com.welvera.android.domovea.tablet.ui.common.dashboard.model;

import com.welvera.android.domovea.tablet.services.notifications.Notification;

import java.util.List;

/**
 * Representation de l'ecran des notifications.
 */
public class DashboardNotificationsModel extends DashboardModel {

	/**
	 * La liste des notifications a afficher.
	 */
	public List<Notification> notifications;

}
