package com.welvera.android.domovea.tablet.ui.common.dashboard.model;

/**
 * Representation pour tous les ecrans. 
 */
public class DashboardModel {
	
	/**
	 * Le nom de l'objet a afficher.
	 */
	public String objectName;
	
	/**
	 * La description de l'objet a afficher.
	 */
	public String objectDescription;
}
