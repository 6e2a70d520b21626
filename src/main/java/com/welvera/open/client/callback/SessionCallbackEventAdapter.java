package com.welvera.open.client.callback;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;

import Ice.Current;

/**
 *
 *
 * Abstract class implementing the ISessionCallbackEventListener, allows to register to the SessionCallback without implementing all the Interface methods.
 *
 */
public abstract class SessionCallbackEventAdapter implements ISessionCallbackEventListener
{
	// ======================================================================
	// Public Methods
	// ======================================================================

	/**
	 * Called when the server raise server events.
	 *
	 * @param serverEvents
	 *            the server events which has been raised
	 * @param current
	 *            The callback current (with the server information)
	 */
	public void onServerEventsRaised(final ServerEvent[] serverEvents, final Current current)
	{
	}
}
