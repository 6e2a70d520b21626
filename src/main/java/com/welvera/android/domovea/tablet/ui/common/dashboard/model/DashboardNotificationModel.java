package com.welvera.android.domovea.tablet.ui.common.dashboard.model;

/**
 * Representation pour les ecrans dont la notification est affichee dans un bandeau en haut.
 *
 */
public class DashboardNotificationModel extends DashboardModel {

	/**
	 * Description de la notification
	 */
	public String description;
	
	/**
	 * Le nombre de notifications en cours
	 */
	public int currentNotificationNb;
}
