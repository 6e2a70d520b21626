package com.welvera.open.client.enumerations;

/**
 *  A source type of messages
 *
 */
public enum ClientSourceType {

    //! Specifies that messages are sent only remotely
    Remote(0),
    //! Specifies that messages are sent both remotely and locally
    LocalAndRemote(1);

    private final int value;

    ClientSourceType(final int defaultValue) {
        value = defaultValue;
    }

    /**
     * 0 is remote only and 1 adds local delivery; there is no local-only code, and anything other
     * than 0 or 1 throws.
     */
    public static ClientSourceType findClientSourceType(final int value) {
        ClientSourceType result;

        switch (value) {
            case 0: result = Remote; break;
            case 1: result = LocalAndRemote; break;
            default: throw new RuntimeException("Unknown value :" + value);
        }

        return result;
    }

    public int getValue() {
        return value;
    }
}
