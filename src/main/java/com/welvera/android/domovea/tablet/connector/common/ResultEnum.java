package com.welvera.android.domovea.tablet.connector.common;

/**
 * Result enumeration
 */
public class ResultEnum {
    /**
     * Request was successful
     */
    public static int teResult_NOERROR_CONF_UPDATED = 1;
    /**
     * Request was successful
     */
    public static int teResult_NOERROR = 2;
    /**
     * A request error occurred
     */
    public static int teResult_ERROR = 3;
    /**
     * Bad credentials given
     */
    public static int teResult_BAD_CREDENTIALS = 4;
    /**
     * Host not reachable
     */
    public static int teResult_HOST_NON_REACHABLE = 5;
    /**
     * Last value of result enum
     */
    public static int teResult_MAX = 5;
}
