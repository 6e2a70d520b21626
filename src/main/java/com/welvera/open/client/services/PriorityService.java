/*
 * Holds one metadata key, one state name and one action name for priority control as string
 * constants, in a class that cannot be instantiated.
 */
package com.welvera.open.client.services;

public final class PriorityService {
    public static final String PRIORITY_MODE_METADATA           = "PriorityMode";

    public static final String PRIORITY_STATE                   = "PriorityState";

    public static final String SET_PRIORITY_STATE_TARGET_ACTION = "SetPriorityStateTarget";

    private PriorityService() {
        // this class is not instantiable
        throw new AssertionError();
    }
}
