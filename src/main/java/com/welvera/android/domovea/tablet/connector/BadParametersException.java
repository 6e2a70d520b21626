package com.welvera.android.domovea.tablet.connector;

/**
 * Thrown when a request is rejected because of its parameters.
 */
public class BadParametersException extends Exception {

    private static final long serialVersionUID = 1L;

    public BadParametersException() {
        super();
    }
}
