package com.welvera.android.domovea.tablet.ui.smartphone.energy;

import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergySynthesis;

/**
 * A view able to display one EnergySynthesis.
 */
public interface IEnergyCellView {

	/**
	 * Display the {@link EnergySynthesis}.
	 * 
	 * @param energySynthesis
	 *            The {@link EnergySynthesis} to display.
	 */
	public void displayEnergySynghesis(final EnergySynthesis energySynthesis);
}
