package com.welvera.android.domovea.tablet.ui.common.dashboard.model;

import com.welvera.android.domovea.tablet.bo.Sequence;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurence;

import java.util.List;

/**
 * Representation de l'ecran Sequence.
 */
public class DashboardSequenceModel extends DashboardHomeStatusModel {

	/**
	 * La liste des occurrences de sequences a afficher.
	 */
	public List<SequenceOccurence> sequenceOccurences;
	
	/**
	 * La liste des sequences a afficher.
	 */
	public List<Sequence> sequences;
}
