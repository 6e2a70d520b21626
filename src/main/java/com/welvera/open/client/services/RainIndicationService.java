package com.welvera.open.client.services;

public final class RainIndicationService {
    // States
    public static final String IS_RAINING = "IsRaining";

    /**
     * Throwing also stops creation through reflection.
     */
    private RainIndicationService() {
        // this class is not instantiable
        throw new AssertionError();
    }
}
