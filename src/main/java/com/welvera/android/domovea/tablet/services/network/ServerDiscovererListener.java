package com.welvera.android.domovea.tablet.services.network;

/**
 * serverDisappeared receives the same UDN that discovery put into ServerInfo.
 */
public interface ServerDiscovererListener {

	/**
	 * Called when a server is discovered.
	 * @param serverInfo Information of the server.
	 */
	void serverDiscovered(final ServerInfo serverInfo);

	/**
	 * Called when a server disappear.
	 */
	void serverDisappeared(String udn);

}
