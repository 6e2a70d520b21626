package com.welvera.android.domovea.tablet.services.connection;

import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.bo.User;
import com.welvera.android.domovea.tablet.connector.common.ServerType;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.NotConnectedException;

/**
 * This services manages connections
 */
public interface ConnectionService {
	/**
	 * openConnection - Open a connection to this server
	 * 
	 * @param host
	 *            the specified server
	 * @param password
	 *            the remote user password, or null to keep the stored one
	 * @throws ConnectionException
	 *             when a connection can't be established
	 */
	void openConnection(Server host, String password) throws ConnectionException;

	/**
	 * connectToPortal - Open a connection to the portal
	 * 
	 * @throws Exception
         * 
	 * illegalStateException if a connection exists. Call disconnectFromPortal
	 */
	void connectToPortal(String password) throws Exception;

	/**
	 * disconnectFromPortal - the user has gone back to portal
	 */
	void disconnectFromPortal();

	/**
	 * autoconnect - Connect to the last server automatically
	 * 
	 * 
	 * @return the AutoconnectResult
	 */
	public AutoconnectResult autoconnect();

	/**
	 * getLastConnectedServer
	 * 
	 * @return the last connected server
	 */
	public Server getLastConnectedServer(User currentUser);

	/**
	 * closeConnection - Close the current connection
	 */
	void closeConnection();

	/**
	 * resumeConnection - rebuild connection after a low level failure
	 * 
	 * @return true if the configuration has changed
	 * @throws ConnectionException
	 *             when a connection can't be resumed
	 */
	public boolean resumeConnection() throws ConnectionException;
	/**
	 * isConnected - check if there is a connection to the current server
	 * 
	 * @return true if the connection is done
	 */
	public boolean isConnected();

	/**
	 * isConnected - check if there is a connection to the current server
	 * 
	 * @param listener
	 *            a listener called when connection is lost or conf changed
	 * @return true if the current server is connected
	 */
	boolean isConnected(ConnectionLostListener listener);

	/**
	 * unregisterConnectionLostListener - resets the connection listener
	 * 
	 * @param listener
	 *            the current listener
	 */
	public void unregisterConnectionLostListener(ConnectionLostListener listener);

	/**
	 * Reset all "private" data from previous connection 
         * (statuses, time programs, settings)
	 */
	public void reset();

	/**
	 * getCurrentServer the current server description
	 * 
	 * @return the current server description, or null when not connected
	 * @throws NotConnectedException
	 *             when this method is called in a state that has no meaning.
	 */
	public Server getCurrentServer() throws NotConnectedException;

	/**
	 * getCurrentServerIdentifier the current server identifier
	 * 
	 * @return the current server identifier
	 */
	public BaseIdentifier getCurrentServerIdentifier();
	
	/**
	 * getServerType	the server type of the current connection (local ice, web ice)
	 * @return	the server type
	 */
	public ServerType getServerType();

	/**
	 * URL of the configuration page of the current local server. Null when no house is selected or
	 * the house is remote.
	 */
	public String getConfiguratorAddress();
}
