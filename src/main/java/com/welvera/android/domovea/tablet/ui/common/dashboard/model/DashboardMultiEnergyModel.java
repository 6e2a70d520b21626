/*
 * Holds the multi-energy synthesis shown on one dashboard screen, beside the name and description
 * inherited from DashboardModel; the constructor sets it and the setter may replace it.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.model;

import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;

/**
 * Representation de l'ecran Multi-Energy.
 */
public class DashboardMultiEnergyModel extends DashboardModel {

	/**
	 * Representation des donnes de l'ecran "Multi-Energy".
	 */
	private MultiEnergySynthesis multiEnergySynthesis;

	public MultiEnergySynthesis getMultiEnergySynthesis() {
		return multiEnergySynthesis;
	}

	public void setMultiEnergySynthesis(final MultiEnergySynthesis multiEnergySynthesis) {
		this.multiEnergySynthesis = multiEnergySynthesis;
	}

	/**
	 * This is the only constructor, so callers must supply a synthesis, which is stored unchecked
	 * and may be null.
	 */
	public DashboardMultiEnergyModel(final MultiEnergySynthesis multiEnergySynthesis) {
		this.multiEnergySynthesis = multiEnergySynthesis;
	}

}
