/*
 * Receives, for a house id, whether energy is shown as usage.
 */
package com.welvera.android.domovea.tablet.ui.tablet.energy;

public interface IEnergySynthesisDelegate {
    void setUsageDisplay(int houseID, boolean isUsage);
}
