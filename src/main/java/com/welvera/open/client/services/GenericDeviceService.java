package com.welvera.open.client.services;

/** Service gathering all commands and states of an GenericDeviceService. */
public final class GenericDeviceService {

    /** Write command name. */
    public static final String WRITE_VALUE_ACTION = "WriteValue";

    /** Read state name. */
    public static final String READ_STATE = "ReadState";

    /**Read write mode metadata.*/
    public static final String READWRITEMODE_METADATA = "ReadWriteMode";

    /** "DataFormat" key reserved for client side.*/
    public static final String DATAFORMAT_METADATA = "DataFormat";

    /**Data Unit.*/
    public static final String UNIT_METADATA = "Unit";

    /**ROUND MODE reserved for client side.*/
    public static final String ROUNDMODE_METADATA = "RoundMode";

    /**
     * Never returns, so the class only supplies the WriteValue and ReadState names and four
     * metadata keys.
     */
    private GenericDeviceService() {
        throw new AssertionError();
    }
}
