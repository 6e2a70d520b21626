package com.welvera.android.domovea.tablet.services;

/**
 * Service constant.
 */
public class ServicesConstants {

    /**
     * Local default user name.
     */
    public final static String LOCAL_USER_NAME = "LocalDefaultUser";

    /**
     * Default server UUID.
     */
    public final static String DEFAULT_SERVER_UUID = "0000";
}
