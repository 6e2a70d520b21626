/*
 * Holds the luminosity metadata keys (address and threshold) and the luminosity state name, in a
 * class that cannot be instantiated.
 */
package com.welvera.open.client.services;

public final class LuminosityIndicationService {
    // Metadatas
    public static final String LUMINOSITY_ADDRESS = "LuminosityAddress";
    /**
     * The threshold is listed with the metadata keys, beside the address, and not with the states.
     */
    public static final String LUMINOSITY_THRESHOLD = "LuminosityThreshold";

    // States
    public static final String LUMINOSITY = "Luminosity";

    private LuminosityIndicationService() {
        // this class is not instantiable
        throw new AssertionError();
    }
}
