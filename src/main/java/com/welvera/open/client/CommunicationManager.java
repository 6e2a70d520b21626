package com.welvera.open.client;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.AuthenticationCredentials;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.CreateSessionProxyResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionProxyRequest;

import Ice.Communicator;
import Ice.Connection;
import Ice.Current;
import Ice.Identity;
import Ice.InitializationData;
import Ice.Logger;
import Ice.ObjectAdapter;
import Ice.Util;

import com.welvera.open.client.callback.ISessionCallbackEventListener;
import com.welvera.open.client.callback.SessionCallback;
import com.welvera.open.client.callback.SessionCallbackEventAdapter;
import com.welvera.open.client.enumerations.ErrorCode;
import com.welvera.open.client.enumerations.EventingMode;
import com.welvera.open.client.enumerations.SessionState;
import com.welvera.open.client.exceptions.CommunicationException;
import com.welvera.open.client.servants.SessionServantProxy;
import com.welvera.open.client.settings.SettingsProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * CommunicationManager allows to create and manage several connections with servers.
 */
public class CommunicationManager implements ICommunicationManager
{
	// ======================================================================
	// Constants
	// ======================================================================
	private static final String ICE_TIMEOUT = "30000";
	/**
	 * Every session and every availability check connects on this one port; callers pass only the
	 * address.
	 */
	private static final int SERVER_PORT = 4505;
	/**
	 * Ping period in milliseconds: 30000 ms, so each session is pinged every 30 seconds after the
	 * first run.
	 */
	private static final long TIMER_DELAY = 30000;
	private static final String JAVA_VERSION = System.getProperty("java.version");
	/**
	 * Sent unchanged in every session request as the list of servants the client asks for.
	 */
	private final String[] servantIdentifiers = new String[] { "AutomationServant", "DataAccessServant", "DeviceServant", "ResourceTransferServant", "ServerServant", "ProfileServant", "HistoryServant", "TimeProgramServant" };

	/**
	 * Single callback servant identity shared by all sessions; it is added in the constructor and
	 * removed in dispose.
	 */
	private static final Identity CALLBACK_IDENTITY = new Identity("SessionProxyCallback", "");

	// ======================================================================
	// Private Fields
	// ======================================================================
	private Logger logger;

	/**
	 * Keyed by the Ice connection so a callback can find its session from current.con; a second
	 * session on the same connection replaces the first.
	 */
	private Map<Connection, ClientSession> sessions;
	private Communicator communicator;
	private ObjectAdapter adapter;
	private ISessionCallbackEventListener sessionCallbackEventListener;
	private IClientSessionEventListener sessionEventListener;
	private SessionCallback sessionCallback;

	private Timer pingTimer;

	// ======================================================================
	// Constructors
	// ======================================================================

	/**
	 * Instanciates a new CommunicationManager.
	 */
	public CommunicationManager()
	{
		this((Properties) null, null);
	}

	/**
	 * Instanciates a new CommunicationManager with a Logger.
	 */
	public CommunicationManager(final com.welvera.open.client.logger.Logger loggerIn)
	{
		this((Properties) null, loggerIn);
	}

	/**
	 * Instanciates a new CommunicationManager.
	 *
	 * @param iceProperties
	 *            the ice properties
	 */
	public CommunicationManager(final Properties iceProperties)
	{
		this(iceProperties, null);
	}

	/**
	 * Instanciates a new CommunicationManager.
	 *
	 * @param iceProperties
	 *            the ice properties
	 */
	public CommunicationManager(final Properties iceProperties, final com.welvera.open.client.logger.Logger loggerIn)
	{
		// A null logger falls back to a default instance, so logger is not null after
		// construction.
		logger = (loggerIn != null) ? loggerIn : new com.welvera.open.client.logger.Logger();
		sessions = new ConcurrentHashMap<Connection, ClientSession>();
		communicator = CommunicationManager.createCommunicator(iceProperties, logger);
		// Created before any session: every SessionServantProxy receives this adapter, and the
		// callback servant lives on it.
		adapter = communicator.createObjectAdapter("");
		adapter.activate();

		sessionCallbackEventListener = new SessionCallbackEventAdapter()
		{
			public void onServerEventsRaised(final ServerEvent[] events, final Current current)
			{
				// Events for a connection with no session in the map, for example one already
				// removed, are dropped.
				final ClientSession eventSession = sessions.get(current.con);
				if (eventSession != null)
				{
					eventSession.processServerEvents(events);
				}
			}
		};

		sessionEventListener = new ClientSessionEventAdapter()
		{
			public void onSessionClosed(final ClientSession session)
			{
				CommunicationManager.this.removeSession(session);
			}

			public void onSessionStateChanged(final ClientSession session, final SessionState state)
			{
				// Only the Disconnected state closes the session; other state changes are ignored
				// here.
				if (state == SessionState.Disconnected)
				{
					CommunicationManager.this.closeSession(session);
				}
			}
		};

		// The servant is added before its listener, so events dispatched in between reach no
		// listener; no session exists yet at this point anyway.
		sessionCallback = new SessionCallback();
		adapter.add(sessionCallback, CommunicationManager.CALLBACK_IDENTITY);
		sessionCallback.addEventListener(sessionCallbackEventListener);

		// Instanciate ping timer
		pingTimer = new Timer("SessionsPingTimerThread", true);
		// Daemon thread, so it does not keep the JVM alive; the first ping runs at once (delay 0),
		// then at a fixed rate.
		pingTimer.scheduleAtFixedRate(new CommunicationPingTask(this), 0, CommunicationManager.TIMER_DELAY);
	}

	// ======================================================================
	// Private Methods
	// ======================================================================

	/**
	 * Creates a new ICE communicator.
	 *
	 * @param initProperties
	 *            ICE initialization properties
	 * @param loggerIn
	 *            the ICE logger
	 *
	 * @return the Ice.Communicator.
	 */
	private static Communicator createCommunicator(final Properties initProperties, final Logger loggerIn)
	{
		final InitializationData initData = new InitializationData();
		initData.properties = CommunicationManager.createInitializationProperties(initProperties);
		initData.logger = loggerIn;
		// Set after copying the caller's properties, so it always replaces any
		// Ice.Override.Timeout they hold; the value is in milliseconds.
		initData.properties.setProperty("Ice.Override.Timeout", CommunicationManager.ICE_TIMEOUT);

		return Util.initialize(initData);
	}

	/**
	 * Creates Ice initialization properties.
	 *
	 * @param initProperties
	 *            ICE initialization properties
	 *
	 * @return the properties
	 */
	private static Ice.Properties createInitializationProperties(final Properties initProperties)
	{
		// Defaults are used only when no properties are given; given properties are not merged
		// with them.
		final Properties properties = (initProperties == null) ? SettingsProvider.getDefaultSettings() : initProperties;
		final Ice.Properties iceProperties = Util.createProperties();
		for (final Map.Entry<Object, Object> entry : properties.entrySet())
		{
			if (entry.getValue() != null)
			{
				// Keys and values must be strings; any other type throws ClassCastException here.
				iceProperties.setProperty((String) entry.getKey(), (String) entry.getValue());
			}
		}

		return iceProperties;
	}

	/**
	 * Creates a new SessionProxyRequest.
	 *
	 * @param eventsMode
	 *            the EventsMode
	 * @param sessionProperties
	 *            the session properties
	 *
	 * @return SessionProxyRequest created
	 */
	private SessionProxyRequest createSessionProxyRequest(final EventingMode eventsMode, final Properties sessionProperties)
	{
		// Create default creation parameters
		SessionProxyRequest createSessionParameters = new SessionProxyRequest(ClientSessionProperties.DEFAULT_CLIENT_TYPE.getValue(),
																			  CommunicationManager.JAVA_VERSION,
																			  Version.NUMBER,
																			  new AuthenticationCredentials(),
																			  eventsMode.getValue(),
																			  ClientSessionProperties.DEFAULT_SESSION_EVENTS_DURATION,
																			  ClientSessionProperties.DEFAULT_SESSION_EVENTS_COUNT,
																			  this.servantIdentifiers);

		// Check session properties to fill creation parameters
		String clientTypeString = sessionProperties.getProperty("Client.Type");
		// Each override below is optional and a missing key keeps the default set above. An
		// unparsable number such as "abc" also keeps the default, while "12" gives 12.
		if (clientTypeString != null)
		{
			try
			{
				createSessionParameters.ClientType = Integer.parseInt(clientTypeString);
			}
			catch (final NumberFormatException ex)
			{
				// Nothing, client type has already a value
			}
		}

		// Replaces the SoftwareVersion field with the given text as is.
		String clientVersionString = sessionProperties.getProperty("Client.Version");
		if (clientVersionString != null)
		{
			createSessionParameters.SoftwareVersion = clientVersionString;
		}

		String connectionLoginValue = sessionProperties.getProperty("Client.Authentication.Login");
		String connectionPasswordValue = sessionProperties.getProperty("Client.Authentication.Password");
		// Credentials are set only when both login and password are present; one alone leaves the
		// default credentials.
		if (connectionLoginValue != null && connectionPasswordValue != null)
		{
			createSessionParameters.CredentialsInformation = new AuthenticationCredentials(true, connectionLoginValue, connectionPasswordValue);
		}

		String sessionEventsDurationValue = sessionProperties.getProperty("Client.Session.Events.Duration");
		if (sessionEventsDurationValue != null)
		{
			// The duration is forwarded as a string without any format check.
			createSessionParameters.Duration = sessionEventsDurationValue;
		}

		String sessionEventsCountValue = sessionProperties.getProperty("Client.Session.Events.Count");
		if (sessionEventsCountValue != null)
		{
			try
			{
				createSessionParameters.Count = Integer.parseInt(sessionEventsCountValue);
			}
			catch (final NumberFormatException ex)
			{
				// Nothing, events count has already a value
			}
		}

		return createSessionParameters;
	}

	/**
	 * Disposes the communication manager.
	 */
	private void dispose()
	{
		// Listener and servant are detached first so no callback reaches sessions while the
		// adapter and communicator are torn down. Cancelling the timer does not wait for a ping
		// already running.
		sessionCallback.removeEventListener(sessionCallbackEventListener);
		adapter.remove(CommunicationManager.CALLBACK_IDENTITY);
		pingTimer.cancel();
		// The adapter is destroyed before the communicator that created it.
		adapter.destroy();
		communicator.destroy();
	}

	/**
	 * Removes the session.
	 *
	 * @param session
	 *            the session to remove
	 */
	private void removeSession(final ClientSession session)
	{
		// Null sessions and sessions not in the map are ignored, so a second close event for the
		// same session does nothing. containsValue scans all sessions.
		if (session != null && sessions.containsValue(session))
		{
			session.clean();
			session.removeEventListener(sessionEventListener);
			// The key is the session's own connection, which must match the connection it was
			// stored under in createSession.
			sessions.remove(session.getIceConnection());
		}
	}

	// ======================================================================
	// Public Methods
	// ======================================================================

	/**
	 * Closes all sessions and free resources used.
	 *
	 */
	public final void close() throws CommunicationException
	{
		if (!sessions.isEmpty())
		{
			List<ClientSession> sessionsToDelete;
			// Lock the session collection during enumeration
			synchronized (sessions)
			{
				// Sessions are closed from this copy, so the map may change while closing without
				// disturbing the loop.
				sessionsToDelete = new ArrayList<ClientSession>(sessions.values());
			}

			for (ClientSession sessionToDelete : sessionsToDelete)
			{
				closeSession(sessionToDelete);
			}
		}
		// Cleared even if some closed sessions did not remove themselves; dispose then destroys
		// the communicator, so this manager is not usable afterwards.
		sessions.clear();
		dispose();
	}

	/**
	 * Closes a particular session and free resources used.
	 *
	 * @param session
	 *            the session to close
	 */
	public final void closeSession(final ClientSession session)
	{
		// Null and sessions not held by this manager are ignored.
		if (session != null && sessions.containsValue(session))
		{
			session.closeSession();
		}
	}

	/**
	 * Creates a new session with default session properties.
	 *
	 * @param serverAddress
	 *            the server address
	 * @param eventsMode
	 *            the events mode
	 * @param automaticReconnection
	 *            Indicates if communication errors will trigger automatic reconnection attempts
	 * @return The session created
	 */
	public final ClientSession createSession(final String serverAddress, final EventingMode eventsMode, final boolean automaticReconnection) throws CommunicationException
	{
		return createSession(serverAddress, eventsMode, automaticReconnection, null);
	}

	/**
	 * Creates a new session.
	 *
	 * @param serverAddress
	 *            the server address
	 * @param eventsMode
	 *            the events mode
	 * @param automaticReconnection
	 *            Indicates if communication errors will trigger automatic reconnection attempts
	 * @param sessionProperties
	 *            session connection properties
	 * @return The session created
	 */
	public final ClientSession createSession(final String serverAddress, final EventingMode eventsMode, final boolean automaticReconnection, final Properties sessionProperties) throws CommunicationException
	{
		ClientSession session = null;

		// Create Server Proxy
		SessionServantProxy sessionServantProxy = new SessionServantProxy(communicator, adapter, serverAddress, CommunicationManager.SERVER_PORT);
		// Taken before the request because this connection becomes the map key used to route
		// callbacks.
		Connection iceConnection = sessionServantProxy.getIceConnection();

		// When properties are given, that same object is written to below, so the caller sees the
		// server address and events mode added to it.
		Properties sessionProps = (sessionProperties == null) ? ClientSessionProperties.CreateSessionDefaultProperties() : sessionProperties;
		sessionProps.setProperty("Client.Session.Server.Address", serverAddress);
		sessionProps.setProperty("Client.Session.Events.Mode", eventsMode.toString());

		try
		{
		// Request server to create the session
		CreateSessionProxyResult createSessionResult = sessionServantProxy.createSessionProxy(createSessionProxyRequest(eventsMode, sessionProps));

		// Check if session was created
		if (createSessionResult.RequestResult.ErrorCode != 0)
		{
			// Session creation failed
			throw new CommunicationException(ErrorCode.findErrorCode(createSessionResult.RequestResult.ErrorCode));
		}
		else
		{
			// Session created
			session = new ClientSession(sessionServantProxy, createSessionResult.SessionProxy, iceConnection, sessionProps, logger);
			// The listener is attached before the session is stored, so its close and state events
			// are handled as soon as it is visible in the map.
			session.setAutoReconnect(automaticReconnection);
			session.addEventListener(sessionEventListener);
			// Add session to the collection
			sessions.put(iceConnection, session);
		}
		}
		finally
		{
			if (session == null)
			{
				iceConnection.close(false);
				sessionServantProxy.clean();
			}
		}

		return session;
	}

	/**
	 * Gets the ICE logger.
	 *
	 * @return the logger
	 */
	public final Logger getLogger()
	{
		return logger;
	}

	/**
	 * Gets the session with the given server address, if already existing.
	 *
	 * @param serverAddress
	 *            the server address of the session
	 *
	 * @return the session, or null if it does not exist.
	 */
	public final ClientSession getSession(final String serverAddress)
	{
		ClientSession session = null;
		for (ClientSession sessionItem : sessions.values())
		{
			// The first session whose address is exactly equal is returned; the same server
			// reached through another spelling of its address is not matched.
			if (sessionItem.getServerAddress().equals(serverAddress))
			{
				session = sessionItem;
				break;
			}
		}

		return session;
	}

	/**
	 * Gets opened sessions.
	 *
	 * @return a map of sessions by their connections
	 */
	public final Map<Connection, ClientSession> getSessions()
	{
		// The live map is returned, not a copy; the ping task iterates it directly.
		return sessions;
	}

	/**
	 * Allows to know if the server is available.
	 *
	 * @param serverAddress
	 *            the server address to check
	 * @return true if the server is available, false otherwise
	 */
	public final boolean isServerAvailable(final String serverAddress)
	{
		// Any exception, including one from closing the probe connection after a good answer,
		// reports false.
		boolean availlable = true;
		try
		{
			SessionServantProxy proxy = new SessionServantProxy(communicator, adapter, serverAddress, CommunicationManager.SERVER_PORT);
			try
			{
				availlable = (proxy.getServantVersions().RequestResult.ErrorCode == 0);
			}
			finally
			{
				// Close Ice connection and clean resources
				proxy.getIceConnection().close(false);
				proxy.clean();
			}
		}
		catch (Exception e)
		{
			availlable = false;
		}

		return availlable;
	}

	/**
	 * Sets the ICE logger.
	 *
	 * @param loggerIn
	 *            the ICE logger
	 */
	public final void setLogger(final Logger loggerIn)
	{
		logger = loggerIn;
	}
}
