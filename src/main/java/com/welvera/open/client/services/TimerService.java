/*
 * Holds the string keys for timers: configuration and state actions, activation and duration
 * metadata, and the timer state.
 */
package com.welvera.open.client.services;

/**
 * Service class that defines identifiers for a
 * {@link com.welvera.open.client.devices.profiles.ITimerProfile ITimerProfile}.
 */
public final class TimerService {

    private TimerService() {
        throw new AssertionError();
    }

    public static final String SET_TIMER_CONFIGURATION_ACTION = "SetTimerConfiguration";

    /**
     * The value is TIMER_STATE's value with Set in front, so the state key and the action that
     * changes it differ by that prefix alone.
     */
    public static final String SET_TIMER_STATE_ACTION = "SetTimerState";

    public static final String TIMER_ACTIVATION_METADATA = "TimerActivation";

    public static final String TIMER_DURATION_METADATA = "TimerDuration";

    public static final String TIMER_STATE = "TimerState";
}
