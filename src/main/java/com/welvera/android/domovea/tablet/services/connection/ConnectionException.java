/*
 * Checked base failure for connection operations, built only with its no-argument constructor.
 */
package com.welvera.android.domovea.tablet.services.connection;

public class ConnectionException extends Exception {
    private static final long serialVersionUID = 2030921635871573825L;

}
