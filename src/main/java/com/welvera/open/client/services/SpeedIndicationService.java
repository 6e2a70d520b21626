/*
 * Holds the string keys for speed indication as compile-time constants.
 */
package com.welvera.open.client.services;

/**
 * Service class that defines identifiers for an
 * {@link com.welvera.open.client.devices.profiles.ISpeedIndicationProfile ISpeedIndicationProfile}.
 */
public final class SpeedIndicationService {

    private SpeedIndicationService() {
        throw new AssertionError();
    }

    public static final String SET_SPEED_UNITS_ACTION = "SetSpeedUnits";

    public static final String SPEED = "Speed";

    /**
     * The value names wind speed although the constant does not, and any code matching on the key
     * sees only WindSpeedIndicationAddress.
     */
    public static final String SPEED_ADDRESS_METADATA = "WindSpeedIndicationAddress";

    public static final String SPEED_UNIT = "SpeedUnit";
}
