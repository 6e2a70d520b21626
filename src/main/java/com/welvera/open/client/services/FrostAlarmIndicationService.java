package com.welvera.open.client.services;

/** Service gathering all commands and states of an FrostAlarmIndicationService. */
public final class FrostAlarmIndicationService {

    /** Is frost alarm state. */
    public static final String IS_FROST_ALARM = "IsFrostAlarm";

    /**
     * Given at installation, stored as metadata. Defines the functioning of the alarm:
     * <ul>
     * <li>0 - No Alarm</li>
     * <li>1 - Automatic</li>
     * <li>2 - Manual</li>
     * </ul>
     */
    public static final String FROST_ALARM_MODE = "FrostAlarmMode";

    /**
     * Never returns. FrostAlarmMode is documented as 0 for no alarm, 1 for automatic and 2 for
     * manual.
     */
    private FrostAlarmIndicationService() {
        throw new AssertionError();
    }
}
