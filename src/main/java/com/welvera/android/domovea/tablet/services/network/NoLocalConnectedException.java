/*
 * Checked exception thrown when no local network connection is available.
 */
package com.welvera.android.domovea.tablet.services.network;

public class NoLocalConnectedException extends Exception 
{
	private static final long serialVersionUID = -4576369349065145653L;
}
