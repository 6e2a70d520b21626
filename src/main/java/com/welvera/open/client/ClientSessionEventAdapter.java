/*
 * Gives the session event callbacks empty bodies, so a listener passed to
 * ClientSession.addEventListener can extend this class and override only the events it needs.
 */
package com.welvera.open.client;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionDetails;

import com.welvera.open.client.enumerations.SessionState;

import org.w3c.dom.Element;

/**
 * The <code>ClientSessionEventAdapter</code> class allows to intercept session events.
 */
@SuppressWarnings("javadoc")
public abstract class ClientSessionEventAdapter implements IClientSessionEventListener {

	/**
	 * Also called when refreshing the configuration failed and the session was closed, with the
	 * last cached configuration.
	 */
	@Override
	public void onHouseConfigurationChanged(ClientSession clientSession,
			Element houseConfiguration) {
	}

	@Override
	public void onPingCompleted(ClientSession clientSession,
			SessionDetails sessionDetails) {
	}

	/**
	 * Runs before the session state is set to Disconnected.
	 */
	@Override
	public void onServerClosing(ClientSession clientSession) {
	}

	@Override
	public void onServerEventsRaised(ClientSession clientSession,
			ServerEvent[] serverEvents) {
	}

	@Override
	public void onSessionClosed(ClientSession clientSession) {
	}

	/**
	 * Called only when setConnectionState receives a state different from the current one.
	 */
	@Override
	public void onSessionStateChanged(ClientSession clientSession,
			SessionState state) {
	}

}
