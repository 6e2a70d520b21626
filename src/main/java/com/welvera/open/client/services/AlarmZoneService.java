package com.welvera.open.client.services;

/** Service gathering all commands and states of an AlarmZoneService. */
public final class AlarmZoneService {

    /** State target metadata. */
    public static final String ALARM_STATE = "AlarmState";

    /** Set target state command. */
    public static final String SET_ALARM_TARGET_ACTION = "SetAlarmTarget";

    /** "Code" metadata. */
    public static final String CODE_METADATA = "Code";

    /** Code client source metadata. */
    public static final String CODE_CLIENT_SOURCE_METADATA = "CodeClientSource";

    /** Use server side global code metadata. */
    public static final String USE_SERVER_GLOBAL_CODE_METADATA = "UseServerGlobalCode";

    /**
     * Never returns, so no instance exists. Four values here equal those in
     * GlobalAlarmControlService: "SetAlarmTarget", "Code", "CodeClientSource" and
     * "UseServerGlobalCode".
     */
    private AlarmZoneService() {
        throw new AssertionError();
    }
}
