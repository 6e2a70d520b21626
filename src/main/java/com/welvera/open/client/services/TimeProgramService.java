package com.welvera.open.client.services;

/**
 * Service class that defines identifiers for a
 * {@link com.welvera.open.client.devices.profiles.ITimeProgramProfile ITimeProgramProfile}.
 */
@SuppressWarnings({"PointlessBooleanExpression", "ConstantConditions"})
public final class TimeProgramService {

    // Not instantiable; the error also stops construction through reflection.
    private TimeProgramService() {
        throw new AssertionError();
    }

    /**
     * Date in Iso format.
     * <p>
     * If begin Date is null, search from the very beginning of datas.
     */
    public static final String BEGIN_DATE_CRITERIA = "BeginDate";

    /**
     * Date in Iso format.
     * <p>
     * If end Date is null, search to the very end of datas.
     */
    public static final String END_DATE_CRITERIA = "EndDate";

    /**
     * Boolean stating that data part of {@link TimeProgramProcedureDescription TimeProgramProcedureDescription}
     * shall be given.<br>
     * If not provided, use false.
     */
    public static final String INCLUDE_DATA_CRITERIA = "IncludeData";

    /**
     * Int that holds the ID of {@link TimeProgramProcedureDescription TimeProgramProcedureDescription}
     */
    public static final String OBJECT_ID_CRITERIA = "Id";

    // PLAY_STEP, the value -1 used with this action, is the only int member here; every other
    // member is a String key.
    public static final String RUN_ACTION = "Run";

    /**
     * When calling the {@link #RUN_ACTION Run} action of {@link com.welvera.open.client.devices.profiles.ITimeProgramProfile ITimeProgramProfile}
     * as the time specified resides on current day, then run each instantaneous events with a time value inferior to now.
     */
    public static final int PLAY_STEP = -1;

    // Like OBJECT_ID_CRITERIA, whose value is the bare "Id", this key's value is shorter than its
    // constant name.
    public static final String TARGET_CRITERIA = "Target";

    /**
     * A TimeProgramProcedureDescription's type. Possible values are "Action", "Alarm" or "Scenario".
     */
    public static final String TYPE_CRITERIA = "Type";
}
