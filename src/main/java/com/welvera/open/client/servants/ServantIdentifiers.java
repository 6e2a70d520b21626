package com.welvera.open.client.servants;

/**
 * Identifiers of all servants.
 */
public final class ServantIdentifiers {
    
    /** Identifier of the automation servant. */
    public static final String AUTOMATIONSERVANT_IDENTITY = "AutomationServant";
    
    /** Identifier of the data access servant. */
    public static final String DATAACCESSSERVANT_IDENTITY = "DataAccessServant";
    
    /** Identifier of the device servant. */
    public static final String DEVICESERVANT_IDENTITY = "DeviceServant"; 
    
    /** Identifier of the history servant. */
    public static final String HISTORYSERVANT_IDENTITY = "HistoryServant";
    
    /** Identifier of the profile servant. */
    public static final String PROFILESERVANT_IDENTITY = "ProfileServant";
    
    /** Identifier of the resource transfer servant. */
    public static final String RESOURCETRANSFERSERVANT_IDENTITY = "ResourceTransferServant";
    
    /** Identifier of the server servant. */
    public static final String SERVERSERVANT_IDENTITY = "ServerServant";

    /** Identifier of the session servant. */
    public static final String SESSIONSERVANT_IDENTITY = "SessionServant";
    
    /** Identifier of the timeprogram servant. */
    public static final String TIMEPROGRAMSERVANT_IDENTITY = "TimeProgramServant";
    
    /** Private constructor : Utility class. */
    private ServantIdentifiers() {
        // Throwing here also blocks creation through reflection, so the class can only be used for
        // its constants.
        throw new AssertionError();
    }
}
