package com.welvera.open.client.callback;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;

import Ice.Current;

import java.util.EventListener;

/**
 *
 *
 * Interface of the SessionCallback
 *
 */
public interface ISessionCallbackEventListener extends EventListener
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
	void onServerEventsRaised(final ServerEvent[] serverEvents, final Current current);
}
