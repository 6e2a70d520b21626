package com.welvera.android.domovea.tablet.services.connection;

/**
 * Callbacks from ConnectionServiceImpl. Only the listener last passed to isConnected(listener)
 * receives them.
 */
public interface ConnectionLostListener {
	/**
	 * Raise when connection lost
	 */
	public void connectionLost();

	/**
	 * Registered house configuration changed.
	 */
	public void configurationChanged();

	/**
	 * Registered house disponibility changed.
	 */
	public void disponibilityChanged();

	/**
	 * Server is closing its connection.
	 */
	public void serverClosing();

}
