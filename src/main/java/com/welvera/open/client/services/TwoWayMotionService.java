/*
 * Holds the string keys for two-way motion: open, close, stop and position step actions, metadata
 * keys for the state, stop, up-down and position addresses, and keys for the current position and
 * state. Each is a compile-time constant copied into the classes that read it.
 */
package com.welvera.open.client.services;

/**
 * Service class that defines identifiers for a
 * {@link com.welvera.open.client.devices.profiles.ITwoWayMotionProfile ITwoWayMotionProfile}.
 */
@SuppressWarnings("DuplicateStringLiteralInspection")
public final class TwoWayMotionService {

    /**
     * Throwing rather than doing nothing blocks instances made through reflection as well as from
     * inside the class.
     */
    private TwoWayMotionService() {
        throw new AssertionError();
    }

    public static final String CLOSE_ACTION = "Close";

    public static final String CURRENT_POSITION = "CurrentPosition";

    public static final String CURRENT_STATE = "CurrentState";

    public static final String OPEN_ACTION = "Open";

    public static final String POSITION_ENABLED_METADATA = "PositionEnabled";

    public static final String POSITION_STATUS_ADDRESS_METADATA = "PositionStatusAddress";

    public static final String POSITION_STEP_DELTA_METADATA = "PositionStepDelta";

    public static final String POSITION_STEP_DOWN_ACTION = "PositionStepDown";

    public static final String POSITION_STEP_UP_ACTION = "PositionStepUp";

    public static final String POSITION_TARGET_ADDRESS_METADATA = "PositionTargetAddress";

    /**
     * Pairs with POSITION_STEP_DELTA_METADATA, whose value is this one's without the Set prefix,
     * just as SET_POSITION_TARGET_ACTION pairs with the position target key.
     */
    public static final String SET_POSITION_STEP_DELTA_ACTION = "SetPositionStepDelta";

    public static final String SET_POSITION_TARGET_ACTION = "SetPositionTarget";

    public static final String STATE_ADDRESS_METADATA = "StateAddress";

    public static final String STOP_ACTION = "Stop";

    public static final String STOP_ADDRESS_METADATA = "StopAddress";

    public static final String UP_DOWN_ADDRESS_METADATA = "UpDownAddress";
}
