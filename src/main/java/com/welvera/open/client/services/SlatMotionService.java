/*
 * Holds the string keys for slat motion: status and target inclination address keys, a mode key,
 * and actions that set the target or step the slats.
 */
package com.welvera.open.client.services;

/**
 * Service class that defines identifiers for a
 * {@link com.welvera.open.client.devices.profiles.ISlatMotionProfile ISlatMotionProfile}.
 */
@SuppressWarnings("DuplicateStringLiteralInspection")
public final class SlatMotionService {

    private SlatMotionService() {
        throw new AssertionError();
    }

    public static final String CURRENT_INCLINATION = "CurrentInclination";

    public static final String INCLINATION_STATUS_ADDRESS_METADATA = "InclinationStatusAddress";

    public static final String INCLINATION_TARGET_ADDRESS_METADATA = "InclinationTargetAddress";

    public static final String POSITION_INCLINATION_MODE_METADATA = "PositionInclinationMode";

    public static final String SET_INCLINATION_TARGET_ACTION = "SetInclinationTarget";

    /**
     * StepDown and StepUp are distinct from the PositionStepDown and PositionStepUp values in
     * TwoWayMotionService, so slat steps and position steps are told apart only by the exact
     * string.
     */
    public static final String STEP_DOWN_ACTION = "StepDown";

    public static final String STEP_UP_ACTION = "StepUp";
}
