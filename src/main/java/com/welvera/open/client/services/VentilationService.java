/*
 * Holds the string keys for ventilation: the speed and its maximum, a command type, a state mode,
 * and one action.
 */
package com.welvera.open.client.services;

/**
 * Service class that defines identifiers for a
 * {@link com.welvera.open.client.devices.profiles.IVentilationProfile IVentilationProfile}.
 */
public final class VentilationService {

    private VentilationService() {
        throw new AssertionError();
    }

    public static final String MAXIMUM_SPEED = "MaximumSpeed";

    /**
     * Action key for the speed, differing from VENTILATION_SPEED only by its Set prefix and the
     * order of its words.
     */
    public static final String SET_VENTILATION_SPEED_ACTION = "SetVentilationSpeed";

    public static final String VENTILATION_COMMAND_TYPE = "VentilationCommandType";

    public static final String VENTILATION_SPEED = "VentilationSpeed";

    public static final String VENTILATION_STATE_MODE = "VentilationStateMode";
}
