package com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto;

/**
 * Interface to check if the energies loading has been cancelled.
 */
public interface EnergyLoadingCanceller {

    /**
     * Check if the loading has been cancelled.
     *
     * @return True if yes, false else.
     */
    boolean isLoadingCancelled();

}
