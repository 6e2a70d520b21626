package com.welvera.android.domovea.tablet.ui.common.dashboard.model;

import com.welvera.android.domovea.tablet.bo.DataObject;

import java.util.List;

/**
 * Representation de l'ecran Thermostats.
 */
public class DashboardThermostatModel extends DashboardGroupModel {

	/**
	 * La liste des thermostats a afficher.
	 */
	public List<DataObject> thermostats;
}
