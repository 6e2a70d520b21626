package com.welvera.open.client.services;

/**
 * The send action's value is just "Pulse", not "SendPulse".
 */
public final class PulseService {
    // metadatas
    public static final String PULSE_DURATION_METADATA   = "PulseDuration";

    // actions
    public static final String SEND_PULSE_ACTION         = "Pulse";   

    private PulseService() {
        // this class is not instantiable
        throw new AssertionError();
    }
}
