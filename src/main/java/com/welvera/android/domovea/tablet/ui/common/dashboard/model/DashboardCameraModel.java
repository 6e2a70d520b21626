package com.welvera.android.domovea.tablet.ui.common.dashboard.model;

import com.welvera.android.domovea.tablet.bo.DataObject;

import java.util.List;

/**
 * Representation de l'ecran Camera.
 */
public class DashboardCameraModel extends DashboardModel {
	
	/**
	 * La liste des objets metiers a afficher.
	 */
	public List<DataObject> cameras;
}
