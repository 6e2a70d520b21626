package com.welvera.android.domovea.tablet.ui.common.dashboard.model;

import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.ui.common.measure.Period;

/**
 * Representation de l'ecran Energy.
 */
public class DashboardEnergyModel extends DashboardModel {

	/**
	 * L'objet metier a afficher.
	 */
	public Group group;
	
	/**
	 * La periode a afficher.
	 */
	public Period period;
}
