package com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto;

/**
 * Exception thrown when the loading of energies as been cancelled.
 */
public class EnergyLoadingCancelledException extends IllegalStateException {

}
