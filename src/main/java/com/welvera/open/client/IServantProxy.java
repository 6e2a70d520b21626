package com.welvera.open.client;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;

/**
 *
 *
 * Interface for the servant proxy.
 *
 */
public interface IServantProxy
{
	// ======================================================================
	// Public Methods
	// ======================================================================

	/**
	 * Clean the servant proxy.
	 */
	void clean();

	/**
	 * Gets the servant identity.
	 *
	 * @return the servant identity
	 */
	String getServantIdentity();

	/**
	 * Processes the server events.
	 *
	 * @param serverEvents
	 *            the server events to process
	 */
	void processServerEvents(final ServerEvent[] serverEvents);
}
