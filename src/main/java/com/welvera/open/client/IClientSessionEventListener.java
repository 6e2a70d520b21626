package com.welvera.open.client;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionDetails;

import com.welvera.open.client.enumerations.SessionState;

import java.util.EventListener;

import org.w3c.dom.Element;

/**
 *
 *
 * Interface for the Event Listener of a Session.
 *
 */
public interface IClientSessionEventListener extends EventListener
{
	// ======================================================================
	// Public Methods
	// ======================================================================

	/**
	 * Called when the configuration has changed on the server.
	 *
	 * @param session
	 *            the session raising the event
	 * @param resources
	 *            the xml extract of photoceptor, channels or lighting resource changed
	 */
	void onHouseConfigurationChanged(final ClientSession session, final Element resources);

	/**
	 * Called when the ping made with the server is successful and provides the new resources available for the session.
	 *
	 * @param session
	 *            the session raising the event
	 * @param sessionDetails
	 *            the session details
	 */
	void onPingCompleted(final ClientSession session, final SessionDetails sessionDetails);

	/**
	 * Called when the server sends the closing event.
	 *
	 * @param session
	 *            the session raising the event
	 */
	void onServerClosing(final ClientSession session);

	/**
	 * Called when the server raise server events.
	 *
	 * @param session
	 *            the session raising the event
	 * @param serverEvents
	 *            the server events
	 */
	void onServerEventsRaised(final ClientSession session, final ServerEvent[] serverEvents);

	/**
	 * Called when the session is closed.
	 *
	 * @param session
	 *            the session raising the event
	 */
	void onSessionClosed(final ClientSession session);

	/**
	 * Called when the session connection state changes.
	 *
	 * @param session
	 *            the session raising the event
	 * @param state
	 *            the SessionState
	 */
	void onSessionStateChanged(final ClientSession session, final SessionState state);
}
