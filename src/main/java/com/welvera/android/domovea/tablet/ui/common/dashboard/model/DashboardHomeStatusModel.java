package com.welvera.android.domovea.tablet.ui.common.dashboard.model;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

import java.util.List;

/**
 * Representation de l'ecran Home.
 */
public class DashboardHomeStatusModel extends DashboardModel {

	/**
	 * La liste des objets metiers a afficher.
	 */
	public List<DataObject> houseStatuses;
	
	/**
	 * 	l'identifiant du serveur courant.
	 */
	public BaseIdentifier currentServerIdentifier;
}
