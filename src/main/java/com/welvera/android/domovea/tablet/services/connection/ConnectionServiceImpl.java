/*
 * Owns the one shared server connection kept in the ServicesContext. An open builds a connector
 * for a server and user, connects it, and registers this class and the data services as its
 * listeners. It then selects a house: a local server is selected directly, while a remote account
 * first syncs its houses and picks one. Afterwards it initializes the dependent services and saves
 * the house id so that resumeConnection can reopen it later. closeConnection undoes all of this.
 * Network broadcasts and connector callbacks reach the single registered ConnectionLostListener,
 * and autoconnect chooses a local or remote target from the network that is available.
 */
package com.welvera.android.domovea.tablet.services.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.bo.User;
import com.welvera.android.domovea.tablet.connector.ConnectionListener;
import com.welvera.android.domovea.tablet.connector.HostSettings;
import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.ServerConnectorFactory;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.Result;
import com.welvera.android.domovea.tablet.connector.common.ResultEnum;
import com.welvera.android.domovea.tablet.connector.common.ServerType;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.persistence.DatabaseManager;
import com.welvera.android.domovea.tablet.persistence.dao.ServerTable;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.network.NetBIOSNameResolver;
import com.welvera.android.domovea.tablet.services.network.NetworkService;
import com.welvera.android.domovea.tablet.services.notifications.NotificationService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.server.ServerService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;

import java.net.InetAddress;
import java.util.List;

/**
 * This services manages connections
 */
public class ConnectionServiceImpl extends BroadcastReceiver implements ConnectionService, ConnectionListener {

	/**
	 * Cached context reference. Its monitor also guards every change to currentConnector, in
	 * closeConnection, the background close in fireConnectionLose and the publish step in
	 * connectToServer.
	 */
	private static final ServicesContext servicesContext = ServicesContext.getInstance();

	private static final String TAG = ConnectionServiceImpl.class.getSimpleName();

        /**
         * The %s is filled with the host name of a local server by getConfiguratorAddress.
         */
        private static final String CONFIGURATOR_URL_PATTERN = "http://%s:2899/conf/index.htm";
        
	private final NetworkService networkService;

	private final ServerConnectorFactory connectorFactory;

        /**
         * A single listener slot. isConnected(listener) overwrites it,
         * unregisterConnectionLostListener clears it only for the same instance, and every fire
         * method checks it for null first.
         */
        private ConnectionLostListener connectionLostlistener = null;
        
	/**
	 * android context
	 */
	private final Context context;

	private final ServerService serverService;

	private final StatusService statusService;

	private final TimeProgramService timeProgramService;

	private final NotificationService notificationService;

	private final ResourceService resourceService;

	private final HistoryService historyService;

	private final SettingsService settingsService;
    
    private final ServerTimeService serverTimeService;

	/**
	 * CONN_PREFS - name of the persistent preferences
	 */
	private static final String CONN_PREFS = "CONN_PREFS";

	/**
	 * Constructor of the service
	 */
	public ConnectionServiceImpl(final Context context, final ServerService serverService, final StatusService statusService,
			final NetworkService networkService, final NotificationService notificationService,
			final TimeProgramService timeProgramService, final ResourceService resourceService, final HistoryService historyService,
			final SettingsService settingsService,final ServerTimeService serverTimeService) {
		this.context = context;
        this.serverService = serverService;
        this.statusService = statusService;
        this.networkService = networkService;
        this.connectorFactory = new ServerConnectorFactory(context);
        this.notificationService = notificationService;
        this.timeProgramService = timeProgramService;
        this.resourceService = resourceService;
        this.historyService = historyService;
        this.settingsService = settingsService;
        this.serverTimeService = serverTimeService;
	}

	/**
	 * Connects if needed, selects a house and initializes the services. It returns true only when
	 * house selection answers teResult_NOERROR_CONF_UPDATED. Errors from connectToServer,
	 * including BadCredentialException, escape as they are. Any exception inside the try block is
	 * handled differently: the connection is closed and the exception is rethrown wrapped in
	 * IllegalStateException, so callers must catch both kinds.
	 */
	private boolean openConnection(final Server server, final User user) throws ConnectionException {
		long startConnectionTime = System.currentTimeMillis();

		// Real connection to the server
		long startConnectionTimeServer = System.currentTimeMillis();
	    // Reuses a live connector of the matching kind. For example, a WEB connector with a local
	    // server is disconnected and replaced, and so is a non-WEB connector with a remote server.
	    // A LOCAL_ICE connector with a local server is kept and not reconnected.
	    if (ServicesContext.getInstance().currentConnector == null) {
	        connectToServer(server, user.userPassword);
	    } else if ((ServicesContext.getInstance().currentConnector.getServerType() == ServerType.WEB && server.localServer) || (ServicesContext.getInstance().currentConnector.getServerType() != ServerType.WEB && !server.localServer)) {
	        ServicesContext.getInstance().currentConnector.disconnect();
	        Log.d("ConnectionService", "current connector disconnected before new connection");
	        connectToServer(server, user.userPassword);
	    }
		long endTimeServer = System.currentTimeMillis();
		long temps1 = endTimeServer-startConnectionTimeServer;
	        Log.d("ConnectionService", "TIME INSPECT CONNECTION Connect Server: " + temps1 + " ms");

		// Assigned on every path that reaches the final return. The only path that leaves it
		// unset, an empty house list, throws first.
		Result selectResult;
		try {
			// Save the current state in shared preferences
			try {
				// Persists the local or remote flag before any house is selected. If a later step
				// fails, the flag still remains.
				saveConnectionState(server.localServer);

                temps1 = System.currentTimeMillis() - startConnectionTime;
                        Log.d("ConnectionService", "TIME INSPECT CONNECTION Save state : " + temps1 + " ms");
                
				// History is initialized only for local servers, and it runs before the selection
				// error check.
				if (server.localServer) {
					// Try to open the current user session (such as it was
					// before)
                    selectResult = serverService.selectHouse(server);
                    historyService.init();
                    temps1 = System.currentTimeMillis() - startConnectionTime;
                        Log.d("ConnectionService", "TIME INSPECT CONNECTION HistoryService: " + temps1 + " ms");

                    if (selectResult.isError()) {
						throw new ConnectionException();
					}
				}
				else {
				    temps1 = System.currentTimeMillis() - startConnectionTime;
                    Log.d("ConnectionService", "TIME INSPECT CONNECTION  before sync houses: " + temps1 + " ms");
                    
				    // Fetches the account's house list from the server. An empty list raises
				    // NoHouseAvailableException, which the outer catch then wraps as well.
				    final List<Server> houses = serverService.syncHouses();
				    
                    temps1 = System.currentTimeMillis() - startConnectionTime;
                    Log.d("ConnectionService", "TIME INSPECT CONNECTION  after sync houses: " + temps1 + " ms");
                    
					// Selection order: the given server if it has a serverGUID, otherwise the
					// user's last connected server, otherwise the first synced house.
					if (houses.size() > 0) {
						Server houseToSelect = server;

						if (server.serverGUID != null) {
							houseToSelect = server;
						}
						else {
					        final Server lastConnectedHouse = getLastConnectedServer(user);
							if (lastConnectedHouse != null) {
                                houseToSelect = lastConnectedHouse;
							}
							else {
							    houseToSelect = houses.get(0);
							}
						}
						selectResult = serverService.selectHouse(houseToSelect);
	                    if (selectResult.isError()) {
                            throw new ConnectionException();
                        }
						else {
							// Statuses are preloaded only for an online house. A failed preload
							// aborts the open, while an offline house skips this step.
							if (servicesContext.currentHouse.online) {
                                if (!statusService.preload()) {
                                // Unable to load status list : close connection
								throw new ConnectionException();
                                }
							}

			            }
					}
					else {
						Log.e(ConnectionServiceImpl.TAG, "Get houses failed");
						throw new NoHouseAvailableException();
					}
				}
			}
			catch (NotConnectedException e) {
                // A connection drop during selection becomes a ConnectionException, which the
                // outer catch wraps again.
                Log.e(ConnectionServiceImpl.TAG, "Connection lost during opening operations", e);

			    throw new ConnectionException();
			}


            // The notification, time program and settings initializations each tolerate
            // NotConnectedException, so a failure in one does not abort the open or skip the
            // others.
            try{
                notificationService.init();
            } catch (NotConnectedException ignore){
                // Nothing to do
            }
            temps1 = System.currentTimeMillis() - startConnectionTime;
                Log.d("ConnectionService", "TIME INSPECT CONNECTION  notificationService: " + temps1 + " ms");

            try{
                timeProgramService.init();
            } catch (NotConnectedException ignore){
                // Nothing to do
            }
            
            temps1 = System.currentTimeMillis() - startConnectionTime;
                Log.d("ConnectionService", "TIME INSPECT CONNECTION  timeProgram: " + temps1 + " ms");

            try{
                settingsService.init();
            } catch (NotConnectedException error){
                // Nothing to do
            }

            temps1 = System.currentTimeMillis() - startConnectionTime;
                Log.d("ConnectionService", "TIME INSPECT CONNECTION settings: " + temps1 + " ms");
            
            // Stores the current house id under "serverId", the key resumeConnection reads to
            // reopen the same house.
            final SharedPreferences settings = context.getSharedPreferences(ConnectionServiceImpl.CONN_PREFS,
                    Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = settings.edit();
            final int serverId = (ServicesContext.getInstance().currentHouse).id;
            editor.putInt("serverId", serverId);
            editor.commit();

            long endTime = System.currentTimeMillis();

            long temps4 = endTime - startConnectionTime;
                Log.d("ConnectionService", "TIME INSPECT CONNECTION temps de connection total : " + temps4 + " ms");

            		Log.d(TAG, "Connection opened");
		}
		catch (final Exception e) {
			// Clear all
			Log.e(TAG, "Initialization error", e);

			// Cleanup is attempted before the original exception is rethrown. A failure during
			// cleanup is only logged, so the original error is the one that reaches the caller.
			try {
				closeConnection();
			}
			catch (final Exception exi) {
				Log.e(TAG, "Initialization error correction error", e);
			}
			throw new IllegalStateException(e);
		}

        // Remote selection overwrites the result, so the flag reflects the final selectHouse call.
        return selectResult.resultEnum == ResultEnum.teResult_NOERROR_CONF_UPDATED;
	}

    /**
     * Only for local servers: the server's NetBIOS name is resolved again, and a changed address
     * is saved through serverService. Any failure here is only logged, so the connection then
     * proceeds with the last known hostName.
     */
    private void updateIpIfNecessary(final Server server) {
        // Check whether the server IP has changed
        try {
            if(server.localServer) {
                final NetBIOSNameResolver netbiosResolver = networkService
                .getNetBIOSNameResolver();
                // Resolution is serialized on the shared port object, so other code locking it
                // cannot use the port at the same time.
                synchronized (NetworkService.LISTENING_PORT) {
                    final InetAddress netbiosHost = netbiosResolver
                    .resolveNetBIOSName(server.netbiosName, NetworkService.LISTENING_PORT);
                    if(netbiosHost!=null) {
                        final String ip = netbiosHost.getHostAddress();
                        if (!(server.hostName.equals(ip))) {
                            Log.i(TAG, "Server IP has changed from " + server.hostName + " to " + ip);
                            server.hostName = ip;
                            serverService.updateServer(server);
                        }
                    }
                    else {
                        Log.w(TAG, "Can't resolve netbios name : " + server.netbiosName + " to check if IP has changed => use last known IP : " + server.hostName);
                    }
                }
            }
            //Else => remote server, don't use netbios resolver
        }
        catch(Exception e) {
            Log.e(TAG, "Unhandled error during server IP change check", e);
        }
    }

    /**
     * Resumes with the stored local or remote user. When no such user exists it returns false
     * without attempting any connection.
     */
    private boolean openConnection(final Server server) throws ConnectionException {
        boolean changed = false; //Flag indicating whether configuration has changed

        User user;

        if (server.localServer) {
            user = serverService.getLocalUser();
        }
        else {
            user = serverService.getRemoteUser();
        }
        if (user != null) {
            return openConnection(server, user);
        }
        else {
            return changed;
        }
	}

	/**
	 * A non-null password replaces the stored one only for remote users. The configuration-changed
	 * result is discarded, and a missing user makes this call a silent no-op.
	 */
	@Override
	public void openConnection(final Server server, final String password) throws ConnectionException {
       final User user;
       if (server.localServer) {
           user = serverService.getLocalUser();
       } else {
           user = serverService.getRemoteUser();
           if (user != null && password != null) {
               user.userPassword = password;
           }
       }

       if (user != null) {
           openConnection(server, user);
       }
   }

	/**
	 * A zero fkLastConnectedServer means the user has none, so null is returned without querying
	 * the server service.
	 */
	@Override
	public Server getLastConnectedServer(final User currentUser) {
        final Server resultat;

        if (currentUser.fkLastConnectedServer == 0) {
            // User has none
            resultat = null;
        } else {
            resultat = serverService.getById(currentUser.fkLastConnectedServer);
        }

        return resultat;
	}

	/**
	 * Runs under the context lock. The connector is disconnected and dropped, the user and house
	 * are cleared, and notification, time program, settings and history state are cleared. Status
	 * data is cleared only by reset.
	 */
	@Override
	public void closeConnection() {
		// Close network connection and remove any connection reference
		synchronized (servicesContext) {
			final ServerConnector connector = servicesContext.currentConnector;
			if (connector != null) {
				connector.disconnect();
				servicesContext.currentConnector = null;
				Log.d(TAG, "Connection closed");
			}
			servicesContext.currentUser = null;
			servicesContext.currentHouse = null;
			notificationService.clear();
			timeProgramService.clear();
			settingsService.clear();
			historyService.clear();
		}
	}

	/**
	 * Registers the listener as a side effect, replacing any previous one, even when no connection
	 * exists.
	 */
	@Override
	public boolean isConnected(final ConnectionLostListener listener) {
		// Check if connection is opened
        this.connectionLostlistener = listener;
		return ServicesContext.getInstance().currentConnector != null;
	}

    /**
     * Identity check, so a listener that was already replaced cannot clear the newer registration.
     */
    @Override
    public void unregisterConnectionLostListener(final ConnectionLostListener listener) {
        if (this.connectionLostlistener == listener) {
            this.connectionLostlistener = null;
        }
    }

	@Override
	public boolean isConnected() {
		// Check if connection is opened
		return ServicesContext.getInstance().currentConnector != null;
	}

	/**
	 * Captures the connector that was current when the loss was reported.
	 */
	@Override
	public void fireConnectionLose() {
		// Close the connection in the background, then notify the listener
		final ServerConnector lostConnector = servicesContext.currentConnector;
		// The close runs off the calling thread, and only if that same connector is still current,
		// so a connection opened in the meantime is not torn down.
		new Thread(new Runnable() {
			@Override
			public void run() {
				synchronized (servicesContext) {
					if (lostConnector != null && servicesContext.currentConnector == lostConnector) {
						closeConnection();
					}
				}
			}

		}).start();
		// The listener is notified at once on the calling thread, possibly before the background
		// close has finished.
		if (connectionLostlistener != null) {
			connectionLostlistener.connectionLost();	    
		}
	}

	/**
	 * Decides whether the listener hears of a configuration change. With no current house, a new
	 * version of "0", or no stored version, it always notifies. Otherwise it notifies only on a
	 * mismatch. For example, stored "12" and new "12" give no call, while "13" gives a call.
	 */
	@Override
	public void fireConfigurationChanged(final String newVersion) {
		if (connectionLostlistener != null) {
			if (servicesContext.currentHouse != null ) {
				if ("0".equals(newVersion)==false) {
					// Compare the version of view.xml to know if downloading is needed
					if (servicesContext.currentHouse.customConfigurationnVersion==null
							|| servicesContext.currentHouse.customConfigurationnVersion.equals(newVersion)==false) {
						connectionLostlistener.configurationChanged();
					}
				} else {
					// Version "0" always triggers a reload
					connectionLostlistener.configurationChanged();
				}
			} else {
				connectionLostlistener.configurationChanged();
			}
		}
	}

	/**
	 * The profile ids are ignored, and any profile change is reported as a configuration change.
	 */
	@Override
	public void fireProfileChanged(final List<Integer> modifiedProfileIds) {
	    if (connectionLostlistener != null) {
            connectionLostlistener.configurationChanged();
	    }

	}

	/**
	 * Acts only on a real change of the online flag. It updates the in-memory house and persists
	 * the flag, and the finally block closes the database even if the update throws. The listener
	 * is notified last.
	 */
	@Override
	public void fireServerDisponibility(final boolean online) {
		// Server switches from offline to online (or from online to offline)
		if (servicesContext.currentHouse != null && servicesContext.currentHouse.online != online) {
			servicesContext.currentHouse.online = online;
			SQLiteDatabase database;
			try {
				database = DatabaseManager.getInstance().openDatabase();
				ServerTable.updateServerDisponibility(database, servicesContext.currentHouse, online);
			}
			finally {
				DatabaseManager.getInstance().closeDatabase();
			}

			// Notify the listener
			if (connectionLostlistener != null) {
                connectionLostlistener.disponibilityChanged();
			}
		}
	}

	/**
	 * Never throws: it returns the context's current house, or null when there is none.
	 */
	@Override
	public Server getCurrentServer() throws NotConnectedException {
		final Server resultat;

		// Check if connection is opened
		if (servicesContext == null || servicesContext.currentHouse == null) {
			resultat = null;
		}
		else {
			resultat = servicesContext.currentHouse;
		}

		return resultat;
	}


	/**
	 * With no connector, nothing happens. A LOCAL_ICE connector counts as lost when the local
	 * network goes. A WEB connector counts as lost only when both the local and mobile networks
	 * are gone. Other server types are ignored.
	 */
	@Override
	public void onReceive(final Context context, final Intent intent) {
			final boolean isAvailableLocal = networkService.hasLocalConnection();
			final boolean isAvailableMobile = networkService.hasMobileConnection();
			final ServerConnector connector = ServicesContext.getInstance().currentConnector;


			if (ServicesContext.getInstance().currentConnector != null) {
				if (connector.getServerType() == ServerType.LOCAL_ICE) {
					if (!isAvailableLocal) {
						fireConnectionLose();
					}
				}
				else if (connector.getServerType() == ServerType.WEB) {
					if (!isAvailableLocal && !isAvailableMobile) {
						fireConnectionLose();
					}
				}
			}

	}



	/**
	 * Reopens the house saved under "serverId" only when no connector exists. A missing or zero id
	 * does nothing, and an id with no matching server throws ConnectionException. Statuses are
	 * refreshed on every non-throwing path, including when nothing was reopened.
	 */
	@Override
	public boolean resumeConnection() throws ConnectionException {
		boolean changed = false;

		final SharedPreferences settings = context.getSharedPreferences(ConnectionServiceImpl.CONN_PREFS,
				Context.MODE_PRIVATE);

        final int serverId = settings.getInt("serverId", 0);

        if (serverId > 0) {
        	// Check if connection exists
    		if (ServicesContext.getInstance().currentConnector == null) {
				// Resume connection
                final Server server = serverService.getById(serverId);
                if (server != null) {
                    changed = openConnection(server);
                } else {
                    throw new ConnectionException();
                }

			}
		}

		// Also runs when the connection was already alive, so a resume always ends with fresh
		// statuses.
		statusService.refreshAllStatuses();
		
		return changed;
    }

	/**
	 * Save the current state in shared preferences
     * @param localConnection true if connecting to a local sever
	 */
	private void saveConnectionState(final boolean localConnection) {
		// commit writes synchronously, so the flag is stored before the open continues.
		final SharedPreferences settings = context.getSharedPreferences(ConnectionServiceImpl.CONN_PREFS,
				Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("localConnection", localConnection);
		editor.commit();
	}

	/**
	 * Decision table. With no local network, a mobile network tries the last remote connection,
	 * and no network gives NO_DATA. With a local network and no stored servers, the result is
	 * NO_REMOTE_CONF. If any stored server has a lastConnectionDate, only a reachable local server
	 * is tried, and otherwise the result is NOT_CONNECTED. If none has a date, an unreachable
	 * local server falls back to the remote connection.
	 */
	@Override
	public AutoconnectResult autoconnect() {
        final AutoconnectResult resultat;
        if (networkService.hasLocalConnection()) {
            // Check local connection
            final List<Server> servers = serverService.getServerList();

            if (!servers.isEmpty()) { //Liste de serveurs
                boolean alreadyConnected = false;

                for (final Server server : servers) {
                    if (server.lastConnectionDate != null) {
                        alreadyConnected = true;
                        break;
                    }
                }

                // Once any server has been used, autoconnect never falls back to remote when no
                // local server is reachable.
                if (alreadyConnected) {
                    if (networkService.isLocalServerAvailable(servers)) {
                        resultat = connectToLastLocal();
                    }
                    else {
                        // Local server is not available : the user has
                        // to
                        // connect to the server manually
                        resultat = AutoconnectResult.NOT_CONNECTED;
                    }
                }
                else {
                    // Try to connect to a local server
                    if (networkService.isLocalServerAvailable(servers)) {
                        // Local server is available : connect to it
                        resultat = connectToLastLocal();
                    }
                    else {
                        // Local server is not available : try to
                        // connect
                        // to a remote server (if configured)
                        resultat = connectToLastRemote();
                    }
                }
            }
            else {
                // No configured server
                resultat = AutoconnectResult.NO_REMOTE_CONF;
            }
        }
        else {
	        // Check remote connection
	        if (networkService.hasMobileConnection()) {
	            // Only remote access
	            resultat = connectToLastRemote();
	        }
	        else {
	            // No connection available
	            resultat = AutoconnectResult.NO_DATA;
	        }
	    }

        return resultat;
    }

	/**
 	 * try to connect to the last remote server
 	 * @return the AutoconnectResult
 	 */
	private AutoconnectResult connectToLastRemote() {
        AutoconnectResult resultat;
        final User remoteUser = serverService.getRemoteUser();

        // Automatic remote connection needs a stored remote user with a saved password, because
        // the stored password is used as it is.
        if (remoteUser != null && remoteUser.savePassword == true) {
            final Server lastServer = serverService.getLastConnectedHouse(false);
            // BadCredentialException is caught before its parent ConnectionException and maps to
            // NO_REMOTE_CONF. IllegalStateException covers failures after the connector was
            // opened.
            try {
                this.openConnection(lastServer, remoteUser);
                // remote access is available
                resultat = AutoconnectResult.CONNECTED;
            }
            catch (final BadCredentialException e) {
                // Failed to connect
                resultat = AutoconnectResult.NO_REMOTE_CONF;
            }
            catch (final ConnectionException e) {
                // Failed to connect
                resultat = AutoconnectResult.NOT_CONNECTED;
            }
            catch (final IllegalStateException e) {
                // Failed during opening operations
                resultat = AutoconnectResult.NOT_CONNECTED;
            }
        } else {
            // No configured server
            resultat = AutoconnectResult.NO_REMOTE_CONF;
        }

        return resultat;
    }

	/**
	 * Opens the last local house. Either a ConnectionException or an IllegalStateException from
	 * the open maps to NOT_CONNECTED.
	 */
	private AutoconnectResult connectToLastLocal() {
        AutoconnectResult resultat;
        final Server remoteServer = serverService.getLastConnectedHouse(true);
        try {
            this.openConnection(remoteServer);
            resultat = AutoconnectResult.CONNECTED;
        }
        catch (final ConnectionException error) {
            resultat = AutoconnectResult.NOT_CONNECTED;
        }
        catch (final IllegalStateException error) {
            resultat = AutoconnectResult.NOT_CONNECTED;
        }
        return resultat;
    }

    /**
     * Builds a HOUSE_STATUS identifier from the current house's GUID, or returns null when no
     * house is selected.
     */
    @Override
    public BaseIdentifier getCurrentServerIdentifier() {
        final BaseIdentifier resultat;

        if (ServicesContext.getInstance().currentHouse == null) {
            resultat = null;
        } else {
            resultat = new BaseIdentifier();
            resultat.teItemType = ItemTypeEnum.HOUSE_STATUS;
            resultat.objectIdentifier = ServicesContext.getInstance().currentHouse.serverGUID;
        }

        return resultat;
    }

    /**
     * Returns null when no connector exists.
     */
    @Override
    public ServerType getServerType() {
        ServerType resultat = null;

        if(ServicesContext.getInstance().currentConnector != null)
        {
            resultat = ServicesContext.getInstance().currentConnector.getServerType();
        }

        return resultat;
    }

    @Override
    public void fireServerClosing() {
        if (connectionLostlistener != null) {
            connectionLostlistener.serverClosing();
        }
    }

    /**
     * Clears status, time program and settings data but leaves the connector, user and house in
     * place.
     */
    @Override
    public void reset() {
        statusService.clear();
        timeProgramService.clear();
        settingsService.clear();
    }

    /**
     * Connects to the account with a blank Server and the given password, then syncs houses
     * without selecting one. That leaves the connector set and currentHouse null, the state
     * disconnectFromPortal checks for. A missing remote user raises BadCredentialException before
     * any connection is made.
     */
    @Override
    public void connectToPortal(final String password) throws Exception {

        if (ServicesContext.getInstance().currentConnector != null){
            throw new IllegalStateException("A connection already exists");
        } else {
            final User remoteUser = serverService.getRemoteUser();
            if (remoteUser != null) {
                final Server portalServer = new Server();

                this.connectToServer(portalServer, password);
            } else {
                throw new BadCredentialException();
            }

            try {
                this.serverService.syncHouses();
            } catch (NotConnectedException error) {
                Log.e(ConnectionServiceImpl.TAG, "Connection lost during opening operations", error);

                throw new ConnectionException();
            }
        }
    }

    /**
     * Acts only in the portal state: a connector exists but no house is selected. A full house
     * connection is left untouched.
     */
    @Override
    public void disconnectFromPortal() {
        final ServicesContext ctx = ServicesContext.getInstance();
        if (ctx.currentConnector != null && ctx.currentHouse == null ) {
			ctx.currentConnector.disconnect();
			ctx.currentConnector = null;
			ctx.currentUser = null;
        }
    }

    /**
     * Resolves the user for the server kind, writes a non-null password into the remote user
     * object, refreshes a local IP, builds host settings and connects. When buildHostSettings
     * returns null, it returns without connecting or throwing.
     */
    private void connectToServer(final Server server, final String password) throws ConnectionException {
        User user;

        Log.i(TAG, "Call to connectToServer");
  
        if (server.localServer) {
            user = serverService.getLocalUser();
        }
        else {
            user = serverService.getRemoteUser();
            if (password != null) {
                user.userPassword = password;
            }
        }

        //Connection to server already exists: we must reset before reconnect
        if (servicesContext.currentConnector != null && (servicesContext.currentConnector.getServerType() == ServerType.LOCAL_ICE || server.localServer) ) {
            // An existing connection is closed first when it is LOCAL_ICE or the target is local.
            // This also clears the user, the house and the dependent services.
            Log.i(TAG, "Closing the existing connection");                        
            closeConnection();
        }

        updateIpIfNecessary(server);

        // Connect to server
        final HostSettings hostSettings = ServerConnectorFactory.buildHostSettings(server, user);

        if (hostSettings != null) {
            // Both timeouts come from integer resources, so they can be tuned without code
            // changes.
            final int connectTimeoutMs = this.context.getResources().getInteger(R.integer.serverConnectTimeoutMs);
            final int readTimeoutMs = this.context.getResources().getInteger(R.integer.serverReadTimeoutMs);
            final ServerConnector myConnector = this.connectorFactory.getServerConnector(hostSettings, connectTimeoutMs, readTimeoutMs);
            final Result connect = myConnector.connect(hostSettings);

            if (connect.isError()) {
                // BAD_CREDENTIALS becomes BadCredentialException. Every other error becomes a plain
                // ConnectionException.
                if (connect.resultEnum == ResultEnum.teResult_BAD_CREDENTIALS) {
                        Log.e(TAG, "Bad credential");

                        throw new BadCredentialException();
                } else {
                        Log.e(TAG, "Unknown error during connection");
                        throw new ConnectionException();
                }
            }
            else {
                // The user and connector are published together under the context lock, so
                // fireConnectionLose and closeConnection never see one without the other.
                synchronized (servicesContext) {
                    servicesContext.currentUser = user;
                    servicesContext.currentConnector = myConnector;
                }

                // Set listeners
                myConnector.setConnectionListener(this);
                // Each service receives the connector events of its own kind, while connection,
                // configuration and availability events come back to this class.
                myConnector.setNotificationListener(this.notificationService);
                myConnector.setTimeProgramListener(this.timeProgramService);
                myConnector.setArchiveListener(this.resourceService);
                myConnector.setStatusListener(this.statusService);
                myConnector.setHistoryListener(this.historyService);
                myConnector.setProfileListener(this.settingsService);
                myConnector.setServerTimeListener(this.serverTimeService);
            }
        }
    }
    
    /**
     * Returns the configurator URL only for a connected local server, and null in every other
     * case.
     */
    @Override
    public String getConfiguratorAddress(){
        try {
            final Server server = this.getCurrentServer();
            
            if (server != null && server.localServer) {
                return String.format(CONFIGURATOR_URL_PATTERN, server.hostName);
            }
        } catch (NotConnectedException ex) {
            Log.e(TAG, "Not connected exception");
        }
        
        return null;
    }
}
