package com.welvera.open.client.services;

/** Service gathering all commands and states of an AutomationService. */
public final class AutomationService {

    /** Execute sequence command name. */
    public static final String EXECUTE_SEQUENCE_ACTION = "ExecuteSequenceAction";

    /** Set sequence mode command name. */
    public static final String SET_SEQUENCE_MODE_ACTION = "SetSequenceMode";

    /** Set house status command name. */
    public static final String SET_HOUSE_STATUS_ACTION = "SetHouseStatus";

    /** "Step" variable name. */
    public static final String STEP = "Step";

    /** "Execution" variable name. */
    public static final String NUMBEROFEXECUTIONS = "NumberOfExecutions";

    /** "Recursivity" variable name. */
    public static final String RECURSIVITY = "Recursivity";

    /** "Interval" variable the delay between two sequence execution. */
    public static final String INTERVAL = "Interval";

    // *************** STEP DETAILS **********************************************

    /** "Target" variable name. */
    public static final String TARGET = "Target";

    /** "Activated" variable name for delay activation. */
    public static final String ACTIVATED = "Activated";

    /** "Hour Offset" variable name. */
    public static final String HOUROFFSET = "HourOffset";

    /** "Minute Offset" variable name. */
    public static final String MINUTEOFFSET = "MinuteOffset";

    /** "Daystring" variable name. */
    public static final String DAYSSTRING = "DaysString";

    /** "Begin Date" variable name. */
    public static final String BEGINDATE = "BeginDate";

    /** "End Date" variable name. */
    public static final String ENDDATE = "EndDate";

    /** "Ephemeride Mode" variable name. */
    public static final String EPHEMERIDEMODE = "EphemerideMode";

    /** "Rank Day" variable name. */
    public static final String RANKDAY = "RankDay";

    /** "Date Part" variable name. */
    public static final String DATEPART = "DatePart";

    // ****************************************************************************

    /** Sequence status state name. */
    public static final String SEQUENCE_STATUS = "SequenceStatus";

    /** Sequence mode state name. */
    public static final String SEQUENCE_MODE = "SequenceMode";

    /** House status state name. */
    public static final String HOUSE_STATUS = "HouseStatus";

    // *************** SEARCH VARIABLES **********************************************

    /** Id criteria name. */
    public static final String OBJECT_ID_CRITERIA = "Id";

    /** Number of mode instances criteria name. */
    public static final String NUMBER_OF_INSTANCES_CRITERIA = "NumberOfInstances";

    /**
     * Never returns, so the class only holds names. The string value is the key, not the constant
     * name: NUMBEROFEXECUTIONS stands for "NumberOfExecutions". EXECUTE_SEQUENCE_ACTION keeps an
     * "Action" suffix in its value, unlike the other commands. The constants under STEP DETAILS
     * name the fields of one step. The search names are criteria, not states.
     */
    private AutomationService() {
        throw new AssertionError();
    }
}
