package com.welvera.android.domovea.tablet.services.connection;

/**
 * Outcome of autoconnect(). NO_REMOTE_CONF is also returned when no server is stored at all, or
 * when the saved remote credentials are refused.
 */
public enum AutoconnectResult {
    NO_DATA, //No wifi or data connection

    CONNECTED, // Connection success

    NOT_CONNECTED, // Connection failed, unknown reason

    NO_REMOTE_CONF // No remote configured
}
