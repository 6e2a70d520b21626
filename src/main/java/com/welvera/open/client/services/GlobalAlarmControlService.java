package com.welvera.open.client.services;

/** Service gathering all commands and states of a GlobalAlarmControlService. */
public final class GlobalAlarmControlService {

    /** Set global alarm state action command. */
    public static final String SET_GLOBAL_ALARM_TARGET_ACTION = "SetAlarmTarget";

    /** Set group alarm state action command.*/
    public static final String SET_GROUP_ALARM_TARGET_ACTION = "SetAlarmGroupTarget";

    // *************** Global security system states ******************************************

    /** The actual global security state.  */
    public static final String GLOBAL_ALARM_STATE = "State";

    /** The actual global security state of group 1.  */
    public static final String GROUP1_ALARM_STATE = "StateG1";

    /** The actual global security state of group 2.  */
    public static final String GROUP2_ALARM_STATE = "StateG2";

    /** The actual global security state of group 3 */
    public static final String GROUP3_ALARM_STATE = "StateG3";

    /** The actual global security state of group 4.  */
    public static final String GROUP4_ALARM_STATE = "StateG4";

    // *************** Global security system events ******************************************

    /** Anomaly event.  */
    public static final String IS_ANOMALY = "IsAnomaly";

    /** Alert event.  */
    public static final String IS_ALERT = "IsAlert";

    /** Intrusion event.  */
    public static final String IS_INTRUSION = "IsIntrusion";

    /** Silent alert event.  */
    public static final String IS_SILENT_ALERT = "IsSilentAlert";

    /** A technical alarm comes from a device.  */
    public static final String IS_TECHNICAL_ALARM = "IsTechnicalAlarm";

    /** Fire. */
    public static final String IS_FIRE_ALARM = "IsFireAlarm";

    /** Discrete prealarm triggered by fault with IPX actuator(resistance not ∞) without intrusion detection.*/
    public static final String IS_DISCRETE_PREALARM = "IsDiscretePreAlarm";

    /** Full prealarm triggered by PIR on alarm actuators.*/
    public static final String IS_FULL_PREALARM = "IsFullPreAlarm";

    /** Door opened.*/
    public static final String IS_DOOR_OPENED = "IsDoorOpened";

    /** Intrusion confirmed.*/
    public static final String IS_INTRUSION_CONFIRMED = "IsIntrusionConfirmed";

    // *************** Global security system states METADATA ******************************************

    /** Group 1 name. */
    public static final String NAME_G1_METADATA = "NAMEG1";

    /** Group 2 name. */
    public static final String NAME_G2_METADATA = "NAMEG2";

    /** Group 3 name. */
    public static final String NAME_G3_METADATA = "NAMEG3";

    /** Group 4 name. */
    public static final String NAME_G4_METADATA = "NAMEG4";

    // *************** Global security system addresses METADATA ******************************************

    /** *_TARGET_ADDRESS for group 1.
     * @see GlobalAlarmControlService#STATUS_ADDRESS_G1_METADATA
     */
    public static final String TARGET_ADDRESS_G1_METADATA = "AlarmOnOffG1";

    /** *_TARGET_ADDRESS for group 2.
     * @see GlobalAlarmControlService#STATUS_ADDRESS_G2_METADATA
    */
    public static final String TARGET_ADDRESS_G2_METADATA = "AlarmOnOffG2";

    /** *_TARGET_ADDRESS for group 3.
     * @see GlobalAlarmControlService#STATUS_ADDRESS_G3_METADATA
    */
    public static final String TARGET_ADDRESS_G3_METADATA = "AlarmOnOffG3";

    /** *_TARGET_ADDRESS for group 4.
     * @see GlobalAlarmControlService#STATUS_ADDRESS_G4_METADATA
    */
    public static final String TARGET_ADDRESS_G4_METADATA = "AlarmOnOffG4";

    /** *_STATE_ADDRESS for group 1.
     * @see GlobalAlarmControlService#TARGET_ADDRESS_G1_METADATA
    */
    public static final String STATUS_ADDRESS_G1_METADATA = "AlarmStatusG1";

    /** *_STATE_ADDRESS for group 2.
     * @see GlobalAlarmControlService#TARGET_ADDRESS_G2_METADATA
    */
    public static final String STATUS_ADDRESS_G2_METADATA = "AlarmStatusG2";

    /** *_STATE_ADDRESS for group 3.
     * @see GlobalAlarmControlService#TARGET_ADDRESS_G3_METADATA
    */
    public static final String STATUS_ADDRESS_G3_METADATA = "AlarmStatusG3";

    /** *_STATE_ADDRESS for group 4.
     * @see GlobalAlarmControlService#TARGET_ADDRESS_G4_METADATA
    */
    public static final String STATUS_ADDRESS_G4_METADATA = "AlarmStatusG4";

    /** Silent alarm event *_STATE_ADDRESS metadata.
     * @see GlobalAlarmControlService#IS_SILENT_ALERT
    */
    public static final String SILENT_ALERT_ADDRESS_METADATA = "SilentAlertAddress";

    /** Technical alarm event *_STATE_ADDRESS metadata.
     * @see GlobalAlarmControlService#IS_TECHNICAL_ALARM
    */
    public static final String TECHNICAL_ALARM_ADDRESS_METADATA = "TechnicalAlarmAddress";

    /** Fire alarm event *_STATE_ADDRESS metadata.
     * @see GlobalAlarmControlService#IS_FIRE_ALARM
     */
    public static final String FIRE_ALARM_ADDRESS_METADATA = "FireAlarmAddress";

    /** Intrusion alarm event *_STATE_ADDRESS metadata.
     * @see GlobalAlarmControlService#IS_INTRUSION
     */
    public static final String INTRUSION_ADDRESS_METADATA = "IntrusionAddress";

    /** Alert alarm event *_STATE_ADDRESS metadata.
     * @see GlobalAlarmControlService#IS_ALERT
     */
    public static final String ALERT_ADDRESS_METADATA = "AlertAddress";

    /** Anomaly alarm event *_STATE_ADDRESS metadata.
     * @see GlobalAlarmControlService#IS_ANOMALY
     */
    public static final String ANOMALY_ADDRESS_METADATA = "AnomalyAddress";

    /** Discrete prealarm event *_STATE_ADDRESS metadata.
     * @see GlobalAlarmControlService#IS_DISCRETE_PREALARM
     */
    public static final String DISCRETE_PREALARM_ADDRESS_METADATA = "DiscretePreAlarmAddress";

    /** Full prealarm event *_STATE_ADDRESS metadata.
     * @see GlobalAlarmControlService#IS_FULL_PREALARM
     */
    public static final String FULL_PREALARM_ADDRESS_METADATA = "FullPreAlarmAddress";

    /** Door opened event *_STATE_ADDRESS metadata.
     * @see GlobalAlarmControlService#IS_DOOR_OPENED
     */
    public static final String DOOR_OPENED_ADDRESS_METADATA = "DoorOpenedAddress";

    /** Intrusion confirmed event *_STATE_ADDRESS metadata.
     * @see GlobalAlarmControlService#IS_INTRUSION_CONFIRMED
     */
    public static final String INTRUSION_CONFIRMED_ADDRESS_METADATA = "IntrusionConfirmedAddress";

    // *************** Is active alarm group state METADATA ******************************************

    /** Is Alarm group 1 state METADATA.
     * <ul>
     * <li> 0 - Group 1 alarm inactive (State G1 = 0)</li>
     * <li> 1 - Group 1 alarm activated (State G1 = 1 and Off On G1 = 1)</li>
     * </ul>
     */
    public static final String IS_ACTIVE_G1_METADATA = "AlarmStateG1";

    /** Is Alarm group 2 state METADATA.
    * <ul>
    * <li> 0 - Group 2 alarm inactive (State G2 = 0)</li>
    * <li> 1 - Group 2 alarm activated (State G2 = 1 and Off On G2 = 1)</li>
    * </ul>
    */
    public static final String IS_ACTIVE_G2_METADATA = "AlarmStateG2";

    /** Is Alarm group 3 state METADATA.
    * <ul>
    * <li> 0 - Group 3 alarm inactive (State G3 = 0)</li>
    * <li> 1 - Group 3 alarm activated (State G3 = 1 and Off On G3 = 1)</li>
    * </ul>
    */
    public static final String IS_ACTIVE_G3_METADATA = "AlarmStateG3";

    /** Is Alarm group 4 state METADATA.
    * <ul>
    * <li> 0 - Group 4 alarm inactive (State G4 = 0)</li>
    * <li> 1 - Group 4 alarm activated (State G4 = 1 and Off On G4 = 1)</li>
    * </ul>
    */
    public static final String IS_ACTIVE_G4_METADATA = "AlarmStateG4";

    /** "Code" key reserved for client side.*/
    public static final String CODE_METADATA = "Code";

    /** "CodeClientSource" key reserved for client side.*/
    public static final String CODE_CLIENT_SOURCE_METADATA = "CodeClientSource";

    /**UseServerGlobalCode server side mode.*/
    public static final String USE_SERVER_GLOBAL_CODE_METADATA = "UseServerGlobalCode";

    /**
     * Never returns, so the class only holds names. Group constants come in sets of four, G1 to
     * G4. Each group pairs a target address key ("AlarmOnOffG1") with a status address key
     * ("AlarmStatusG1"), so adding a group means adding every member of the set. Each IS_* event
     * state has a matching *_ADDRESS_METADATA key. The IS_ACTIVE keys are documented as 0 or 1,
     * with 1 only when both the group state and its on/off value are 1. Several values repeat
     * elsewhere: "SetAlarmTarget", "Code", "CodeClientSource" and "UseServerGlobalCode" in
     * AlarmZoneService, and "State" in ECSModeSelectorService. The group name keys are upper case
     * ("NAMEG1"), unlike the rest, and must be matched as written.
     */
    private GlobalAlarmControlService() {
        throw new AssertionError();
    }
}
