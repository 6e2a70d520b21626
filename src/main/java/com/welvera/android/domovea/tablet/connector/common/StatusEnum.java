package com.welvera.android.domovea.tablet.connector.common;

/**
 * Device status values enum
 */
public interface StatusEnum {
    /**
     * Get local name for this enum value
     *
     * @return Local name
     */
    String getLocalName();

    /**
     * Get remote name for this enum value
     *
     * @return Remote name
     */
    String getRemoteName();
}
