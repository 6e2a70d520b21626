/*
 * Connection failure that signals the server rejected the supplied credentials.
 */
package com.welvera.android.domovea.tablet.services.connection;

public class BadCredentialException extends ConnectionException {
	private static final long serialVersionUID = -1482478671737150644L;

}
