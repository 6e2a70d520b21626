/*
 * Checked exception whose message embeds the unrecognised type string read from JSON.
 */
package com.welvera.android.domovea.tablet.connector.ws;

public class UnknownTypeException extends Exception {
    private static final long serialVersionUID = 2992989271618348726L;

    public UnknownTypeException(String jsonTypeString) {
        super("Unknown type read from json : " + jsonTypeString);
    }
}
