/*
 * Connection failure raised when a remote account syncs an empty house list.
 */
package com.welvera.android.domovea.tablet.services.connection;

public class NoHouseAvailableException extends ConnectionException {

	private static final long serialVersionUID = 2735139115976738639L;

}
