/*
 * Holds the metadata key for a humidity indication address and the state name for the humidity
 * reading, in a class that cannot be instantiated.
 */
package com.welvera.open.client.services;

public final class HumidityIndicationService {
    // Metadatas
    public static final String HUMIDITY_ADDRESS_METADATA   = "HumidityIndicationAddress";

    // States
    public static final String HUMIDITY                     = "Humidity";

    private HumidityIndicationService() {
        // this class is not instantiable
        throw new AssertionError();
    }
}
