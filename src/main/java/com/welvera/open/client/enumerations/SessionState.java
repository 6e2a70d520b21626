package com.welvera.open.client.enumerations;

/**
 *  A session connection state
 *
 */
public enum SessionState {

    //! Specifies that the session is connected to the server
    Connected,
    //! Specifies that the session is disconnected from the server
    Disconnected;
}
