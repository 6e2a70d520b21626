/*
 * Holds the string keys for temperature indication as compile-time constants.
 */
package com.welvera.open.client.services;

/**
 * Service class that defines identifiers for an
 * {@link com.welvera.open.client.devices.profiles.ITemperatureIndicationProfile ITemperatureIndicationProfile}.
 */
public final class TemperatureIndicationService {

    private TemperatureIndicationService() {
        throw new AssertionError();
    }

    /**
     * SetUnits and Unit lack the Speed prefix that SpeedIndicationService puts on its matching
     * keys, so the two sets never share a value.
     */
    public static final String SET_UNITS_ACTION = "SetUnits";

    public static final String TEMPERATURE = "Temperature";

    public static final String TEMPERATURE_ADDRESS_METADATA = "TemperatureIndicationAddress";

    public static final String UNIT = "Unit";
}
