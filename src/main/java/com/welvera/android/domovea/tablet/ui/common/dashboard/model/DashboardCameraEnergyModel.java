package com.welvera.android.domovea.tablet.ui.common.dashboard.model;

import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;

/**
 * Representation de l'ecran Camera Energy.
 */
public class DashboardCameraEnergyModel extends DashboardModel {

	/**
	 * Representation des donnes de l'ecran "Multi-Energy".
	 */
	public MultiEnergySynthesis multiEnergySynthesis;
	
	/**
	 * L'objet metier relatif au groupe d'energie affiche par defaut.
	 */
	public Group defaultGroup;
	
	/**
	 * Representation de l'ecran "Camera".
	 */
	public DashboardCameraModel cameraModel;
}
