/*
 * Checked exception thrown when the UPnP control point fails to start.
 */
package com.welvera.android.domovea.tablet.services.network;

public class PortAlreadyInUseException extends Exception 
{
}
