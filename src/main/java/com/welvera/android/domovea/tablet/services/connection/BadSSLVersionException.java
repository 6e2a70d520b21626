/*
 * ConnectionException subtype for an SSL version failure, with no added state.
 */
package com.welvera.android.domovea.tablet.services.connection;

public class BadSSLVersionException extends ConnectionException {

}
