package com.welvera.android.domovea.tablet.ui.common.dashboard.model;

import com.welvera.android.domovea.tablet.bo.DataObject;

/**
 * Representation des ecrans des groupes.
 */
public class DashboardGroupModel extends DashboardModel {
	
	/**
	 * L'objet metier a afficher.
	 */
	public DataObject dataObject;
}
