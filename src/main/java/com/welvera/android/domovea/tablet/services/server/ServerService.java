package com.welvera.android.domovea.tablet.services.server;

import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.bo.User;
import com.welvera.android.domovea.tablet.connector.common.Result;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.ServerAlreadyExistException;
import com.welvera.android.domovea.tablet.services.timeprogram.model.EphemerideInfoData;

import java.util.Date;
import java.util.List;

/**
 * createServer throws ServerAlreadyExistException for a duplicate, and its guid parameter is a
 * Date. updateServer needs serverGUID set on the given server. getLastConnectedHouse picks among
 * local or remote houses according to isRemote. saveRemoteConfiguration with saveOnDisk false
 * deletes the stored login and password. changePosition takes both the old and the new index.
 * syncHouses, selectHouse and getEphemeridInfoData throw NotConnectedException when there is no
 * connection. selectHouse closes any current connection first.
 */
public interface ServerService {

	// ////////////////////////////////////////////////////////////////
	// part : Server
	// ////////////////////////////////////////////////////////////////
	/**
	 *
	 * @return server list
	 */
	List<Server> getServerList();

	/**
	 * Save a server to database
	 *
	 * @param name
	 * @param address
	 * @param serial
	 * @param user
	 * @param password
	 * @param guid
	 * @param isRemote
	 * @return server
	 */
	Server createServer(String name, String address, String serial, User user, String password, Date guid, boolean isRemote) throws ServerAlreadyExistException;

	/**
	 * Modify an existing server to database.<br>
	 * the serverGUID is needed
	 *
	 * @param server
	 */
	void updateServer(Server server);

	/**
	 * Remove the {@link Server} from database.
	 *
	 * @param server
	 */
	void removeServer(Server server);

	/**
	 *
	 * @param serverID
	 * @return server
	 */
	Server getById(int serverID);

	/**
	 *
	 * @return select the last connected house (may be local or remote)
	 */
	Server getLastConnectedHouse(boolean isRemote);

	/**
	 * Change a server position in list
	 *
	 * @param server
	 *            server to change position
	 * @param oldPosition
	 * @param newPosition
	 */
	void changePosition(Server server, int oldPosition, int newPosition);

	/**
	 *
	 * @return local user
	 */
	User getLocalUser();

	/**
	 *
	 * @return a {@link Result}
	 */
	Result deleteRemotePassword(int userId);

	/**
	 *
	 * @param login
	 * @param password
	 * @param saveOnDisk
	 *            true: store the current userName and password, otherwise delete it on disk
	 */
	void saveRemoteConfiguration(String login, String password, boolean saveOnDisk);

	/**
	 *
	 * @return if any configuration is saved on disk
	 */
	boolean hasRemoteConfiguration();

	/**
	 *
	 * @return remote user
	 */
	User getRemoteUser();

	/**
	 * Synchronize all houses on server.
	 *
	 * @return synchronized house list
	 * @throws NotConnectedException
	 */
	List<Server> syncHouses() throws NotConnectedException;

	/**
	 *
	 * @return remote house list
	 */
	List<Server> getRemoteHouses();

	/**
	 * Close any current connection and connect to this house.
	 *
	 * @param server
	 * @return result of the connection
	 */
	Result selectHouse(Server server) throws NotConnectedException;

	/**
	 *
	 * @return sunrise/sunset data
	 */
	EphemerideInfoData getEphemeridInfoData() throws NotConnectedException;
}
