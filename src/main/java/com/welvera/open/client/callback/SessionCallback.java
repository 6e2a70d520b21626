package com.welvera.open.client.callback;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2._SessionCallbackDisp;

import Ice.Current;

import com.welvera.open.client.event.EventListenerList;

/**
 * ICE servant class for the server callback requests.
 */
public class SessionCallback extends _SessionCallbackDisp
{
	// ======================================================================
	// Constants
	// ======================================================================

	/**
	 * Used for generation of serialized form
	 */
	private static final long serialVersionUID = -2410371073830304659L;

	// ======================================================================
	// Private Fields
	// ======================================================================
	private final EventListenerList listeners = new EventListenerList();

	// ======================================================================
	// Public Methods
	// ======================================================================

	/**
	 * Called when the server raise server events.
	 *
	 * @param events
	 *            the server events which has been raised
	 * @param current
	 *            The callback current (with the server information)
	 */
	@Override
	public final void ServerEventRaised(ServerEvent[] events, Current current)
	{
		// Ice dispatch entry for the server's callback; events and current pass through unchanged
		// so listeners can find the session from current.con.
		fireServerEventsRaised(events, current);
	}

	/**
	 * Adds the event listener.
	 *
	 * @param listener
	 *            the event listener
	 */
	public final void addEventListener(final ISessionCallbackEventListener listener)
	{
		// All listeners are stored under the ISessionCallbackEventListener class key, which
		// getEventListeners and removeEventListener use as well.
		listeners.add(ISessionCallbackEventListener.class, listener);
	}

	/**
	 * Triggers the ServerEventRaised event.
	 *
	 * @param serverEvents
	 *            the server events which has been raised
	 * @param current
	 *            The callback current (with the server information)
	 */
	protected final void fireServerEventsRaised(final ServerEvent[] serverEvents, final Current current)
	{
		// Listeners are called in the order getListeners returns them; an exception from one skips
		// the rest and propagates to the Ice dispatch.
		ISessionCallbackEventListener[] listeners = getEventListeners();
		for (ISessionCallbackEventListener listener : listeners)
		{
			listener.onServerEventsRaised(serverEvents, current);
		}
	}

	/**
	 * Gets the event listeners.
	 *
	 * @return the event listeners
	 */
	public final ISessionCallbackEventListener[] getEventListeners()
	{
		return listeners.getListeners(ISessionCallbackEventListener.class);
	}

	/**
	 * Removes the event listener.
	 *
	 * @param listener
	 *            the event listener
	 */
	public final void removeEventListener(final ISessionCallbackEventListener listener)
	{
		listeners.remove(ISessionCallbackEventListener.class, listener);
	}
}
