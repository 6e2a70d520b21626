package com.welvera.android.domovea.tablet.ui.common.dashboard.model;

import com.welvera.android.domovea.tablet.services.timeprogram.model.NextTimeProgram;

import java.util.List;
import java.util.Map;

/**
 * Representation de l'ecran des automatismes.
 */
public class DashboardAutomatismModel  extends DashboardHomeStatusModel {
	
	/**
	 * Les statuts des automatismes concernes.
	 */
	public Map<NextTimeProgram, List<String>> automatismModel;

}
