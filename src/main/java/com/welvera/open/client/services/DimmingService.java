package com.welvera.open.client.services;

/** Service gathering all commands and states of an DimmingService. */
public final class DimmingService {

    /** Metadata associated to the states address. */
    public static final String LEVEL_STATUS_ADDRESS_METADATA = "LoadLevelStatusAddress";

    /** Abstract load level state indicating the dimming level ([0-100%]). */
    public static final String LOAD_LEVEL = "LoadLevel";

    /** Metadata associated to the commands address. */
    public static final String LEVEL_TARGET_ADDRESS_METADATA = "LoadLevelTargetAddress";

    /** Store the value of the step when incrementing or decrementing. */
    public static final String DIMMING_STEP_METADATA = "DimmingStep";

    /** Step delta from [0-100%] value.*/
    public static final String STEP_DELTA_METADATA = "StepDelta";

    /** Set dimming level command. */
    public static final String SET_LOAD_LEVEL_TARGET_ACTION = "SetLoadLevelTarget";

    /** Step up command. */
    public static final String STEP_UP_ACTION = "StepUp";

    /** Step down command. */
    public static final String STEP_DOWN_ACTION = "StepDown";

    /** Set StepDelta command. */
    public static final String SET_STEP_DELTA_ACTION = "SetStepDelta";

    /**
     * Never returns. The load level and the step delta are documented as 0 to 100 percent. The
     * load level has separate status and target address keys, so reading and writing each have
     * their own address.
     */
    private DimmingService() {
        throw new AssertionError();
    }
}
