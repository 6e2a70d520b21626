package com.welvera.android.domovea.tablet.ui.common.dashboard.model;

import com.welvera.android.domovea.tablet.bo.Device;

/**
 * Representation de l'ecran Security.
 */
public class DashboardSecurityModel extends DashboardModel {

	/**
	 * L'objet metier a afficher.
	 */
	public Device dataObject;
}
