package com.welvera.open.client.services;

/** Service gathering all commands and states of an BinarySensorIndicationService. */
public final class BinarySensorIndicationService {

    /** Set behavior target command. */
    public static final String SET_BEHAVIOR_ACTION = "SetBehavior";

    /** Binary state. */
    public static final String BINARY_STATE = "BinaryState";

    /** Current behavior. */
    public static final String CURRENT_BEHAVIOR = "CurrentBehavior";

    /**
     * Never returns. The class holds only the SetBehavior command and the BinaryState and
     * CurrentBehavior state names.
     */
    private BinarySensorIndicationService() {
        throw new AssertionError();
    }
}
