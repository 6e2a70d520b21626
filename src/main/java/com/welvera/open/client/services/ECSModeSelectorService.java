package com.welvera.open.client.services;

/** Service gathering all commands and states of an ECSModeSelectorService. */
public final class ECSModeSelectorService {

    /** Derogate command.*/
    public static final String DEROGATE_ACTION = "Derogate";

    /** State metadata.*/
    public static final String STATE = "State";

    /** Priority target address metadata.*/
    public static final String PRIORITY_TARGET_ADDRESS_METADATA = "PriorityAddress";

    /** ECS system state address metadata.*/
    public static final String ECS_SYSTEM_STATE_ADDRESS_METADATA = "ECSSystemStateAddress";

    /** ECS system state.*/
    public static final String ECS_SYSTEM_STATE = "ECSSystemState";

    /**
     * Never returns. STATE has the value "State", which
     * GlobalAlarmControlService.GLOBAL_ALARM_STATE also uses. The key alone does not tell the two
     * apart.
     */
    private ECSModeSelectorService() {
        throw new AssertionError();
    }
}
