package com.welvera.open.client.services;

/**
 * Service class that defines identifiers for a
 * {@link com.welvera.open.client.devices.profiles.ISwitchPowerProfile ISwitchPowerProfile}.
 */
public final class SwitchPowerService {

    /**
     * Not instantiable; the error also stops construction through reflection.
     */
    private SwitchPowerService() {
        throw new AssertionError();
    }

    /**
     * "SetTarget" is unqualified; other services qualify theirs, as in "SetPositionTarget".
     */
    public static final String SET_TARGET_ACTION = "SetTarget";

    public static final String POWER_STATE = "PowerState";

    public static final String TOGGLE_ACTION = "Toggle";
}
