package com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto;

/**
 * Energies list size complete enum.
 */
public enum GatheringEnergyTypeEnum {

    REGOUP(30),

    USAGES(5);

    /** Number of the display energies. */
    private int maxElement;

    /**
     * maxElement only sizes the initial list capacity in GatheringEnergySynthesis.
     */
    GatheringEnergyTypeEnum(int maxElement) {
        this.maxElement = maxElement;
    }

    public int getMaxElement() {
        return maxElement;
    }

}
