package com.welvera.open.client.services;

/** Service gathering all commands and states of an AlarmControlService. */
public final class AlarmControlService {

    /** Alarm status metadata. */
    public static final String ALARM_STATUS = "AlarmStatus";

    /** Turn on/off command. */
    public static final String TURN_ON_OFF_ACTION = "TurnOnOff";

    /** "Default cause address" metadata. */
    public static final String ALARM_DEFAULT_CAUSE_ADDRESS_METADATA = "AlarmDefaultCauseAddress";

    /** "Default cause" value metadata. */
    public static final String DEFAULT_CAUSE = "DefaultCause";

    /**
     * Never returns, so no instance exists. ALARM_STATUS has the same value as
     * AlarmIndicationService.ALARM_STATUS.
     */
    private AlarmControlService() {
        throw new AssertionError();
    }
}
