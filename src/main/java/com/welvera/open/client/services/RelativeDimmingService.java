/*
 * Holds the metadata keys for a load-level status address and a dimming control address, and the
 * action names for stepping up, stepping down, stopping and setting the dimming step. The class
 * cannot be instantiated.
 */
package com.welvera.open.client.services;

public final class RelativeDimmingService {
    // metadata
    public static final String LEVEL_STATUS_ADDRESS_METADATA = "LoadLevelStatusAddress";
    public static final String DIMMING_CONTROL_ADDRESS_METADATA = "DimmingControlAddress";

    // Actions
    public static final String STEP_UP_ACTION = "StepUp";
    /**
     * "StepUp" and "StepDown" are the same strings as RenderingControlService's step actions, so
     * the value alone does not tell the two services apart.
     */
    public static final String STEP_DOWN_ACTION = "StepDown";
    public static final String STOP_ACTION = "Stop";
    public static final String SET_DIMMING_STEP_ACTION = "SetDimmingStep";

    private RelativeDimmingService() {
        // this class is not instantiable
        throw new AssertionError();
    }
}
