package com.welvera.open.client.enumerations;

/**
 *  A client type, sent to the server when a session is created
 *
 */
public enum ClientType {

    //! Specifies a client application
    Client(0);

    private final int value;

    ClientType(final int defaultValue) {
        value = defaultValue;
    }

    public int getValue() {
        return value;
    }
}
