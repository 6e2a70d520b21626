package com.welvera.open.client.services;

/** Service gathering all commands and states of an AlarmIndicationService. */
public final class AlarmIndicationService {

    /** Alarm status metadata. */
    public static final String ALARM_STATUS = "AlarmStatus";

    /**
     * Never returns. The status name matches AlarmControlService.ALARM_STATUS.
     */
    private AlarmIndicationService() {
        throw new AssertionError();
    }
}
