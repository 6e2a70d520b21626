package com.welvera.open.client;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetPendingEventsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetServantProxiesRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetServantProxiesResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetServantVersionsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetSessionDataResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseConfigurationVersionsV3;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.PingResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerClosingServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionDetails;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionExpiredServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionPrx;

import Ice.Connection;
import Ice.ConnectionLostException;
import Ice.ConnectionRefusedException;
import Ice.LocalException;
import Ice.Logger;
import Ice.ObjectNotExistException;
import Ice.ObjectPrx;

import com.welvera.open.client.enumerations.ElementType;
import com.welvera.open.client.enumerations.ErrorCode;
import com.welvera.open.client.enumerations.EventingMode;
import com.welvera.open.client.enumerations.SessionState;
import com.welvera.open.client.event.EventListenerList;
import com.welvera.open.client.exceptions.CommunicationActionException;
import com.welvera.open.client.exceptions.CommunicationException;
import com.welvera.open.client.exceptions.ExceptionManager;
import com.welvera.open.client.servants.AutomationServantProxy;
import com.welvera.open.client.servants.DataAccessServantEventAdapter;
import com.welvera.open.client.servants.DataAccessServantProxy;
import com.welvera.open.client.servants.DeviceServantProxy;
import com.welvera.open.client.servants.HistoryServantProxy;
import com.welvera.open.client.servants.IDataAccessServantEventListener;
import com.welvera.open.client.servants.ProfileServantProxy;
import com.welvera.open.client.servants.ResourceTransferServantProxy;
import com.welvera.open.client.servants.ServerServantProxy;
import com.welvera.open.client.servants.SessionServantProxy;
import com.welvera.open.client.servants.TimeProgramServantProxy;
import com.welvera.open.client.utils.BusinessAction;
import com.welvera.open.client.utils.BusinessFunc;
import com.welvera.open.client.utils.CommunicationAction;
import com.welvera.open.client.utils.CommunicationFunc;

import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Properties;

import org.w3c.dom.Element;

/**
 * The <code>ClientSession</code> class contains all services and data
 * related to a client session.
 */
@SuppressWarnings("javadoc")
public class ClientSession implements IServantProxy {

    /**
     * Bridges data-access notifications to this session. It refreshes the cached configuration,
     * then always notifies session listeners, even when the refresh failed.
     */
    private final class private_DataAccessServantEventAdapter extends DataAccessServantEventAdapter
    {
    	@Override
    	public void onHouseConfigurationChanged(
            HouseConfigurationVersionsV3 currentHouseConfigurationVersions)
        {
            // Either communication failure ends the whole session rather than keeping a
            // half-updated cache.
            try
            {
                refreshHouseConfiguration(currentHouseConfigurationVersions);
            }
            catch (CommunicationException ex)
            {
            	closeSession();            	
            }
            catch (CommunicationActionException ex)
            {
            	closeSession();
            }
            finally
            {
            	// Runs after closeSession as well. Listeners then get the configuration held
            	// before the failed refresh, the unchanged one when the version did not move, or
            	// null if none was ever loaded.
            	fireHouseConfigurationChanged(currentHouseConfiguration);    	
            }
        }
    }

    // ----------------------------------------- Attributes
	
    private final static int MAX_TRIAL_NUMBER = 3;
    
    // Déclaration des attributs d'instance
	private boolean autoReconnect;
	/**
	 * Starts null, so the first setConnectionState(Connected) always counts as a change and fires
	 * SessionStateChanged.
	 */
	private SessionState connectionState;
	/**
	 * Filled lazily by getCurrentHouseConfiguration and replaced only when
	 * refreshHouseConfiguration sees a new version.
	 */
	private Element currentHouseConfiguration;
	private HouseConfigurationVersionsV3 currentHouseConfigurationVersions;
	/**
	 * Counts consecutive failures of the counting executeAction overload; any success resets it to
	 * zero.
	 */
	private int connectionTrialNumber = 0;
	private final EventListenerList listeners = new EventListenerList();	
    private Logger iceLogger;
    private SessionServantProxy sessionServantProxy;
    /**
     * Keyed by the fixed servant names used in createServantsFromSession. Getters return null for
     * a servant the server did not offer.
     */
    private HashMap<String, IServantProxy> servantProxies;
    private Connection iceConnection;
    private SessionPrx iceSessionPrx;
    private Properties sessionParameters;
    private Date connectionDate;
    private EventingMode eventingMode;
    private String serverAddress;
    private IDataAccessServantEventListener dataAccessServantEventListener;

	
    // ----------------------------------------- Constructor
    
    /**
     * Initializes a new instance of the <code>ClientSession</code> class.
     * 
     * @param sessionServantProxy the session servant proxy.
	 * @param iceSessionPrx the ice session proxy.
	 * @param iceConnection the Ice connection.
	 * @param sessionParameters the session parameters.
	 * @param iceLogger the Ice logger to use.
     * @throws CommunicationException a communication problem occurred.
     */
	public ClientSession(SessionServantProxy sessionServantProxy, SessionPrx iceSessionPrx,
			Connection iceConnection, Properties sessionParameters, Logger iceLogger) 
			throws CommunicationException
	{
    	if (sessionServantProxy == null) throw new RuntimeException("sessionServantProxy must not be null");
    	if (iceSessionPrx == null) throw new RuntimeException("sessionPrx must not be null");
    	if (iceConnection == null) throw new RuntimeException("connection must not be null");
    	if (sessionParameters == null) throw new RuntimeException("parameters must not be null");
    	if (iceLogger == null) throw new RuntimeException("logger must not be null");
    	
    	this.iceLogger = iceLogger;
    	this.sessionServantProxy = sessionServantProxy;
    	this.servantProxies = new HashMap<String, IServantProxy>();
    	this.iceConnection = iceConnection;
    	this.iceSessionPrx = iceSessionPrx;
    	this.sessionParameters = sessionParameters;    	
    	this.connectionDate = new Date();
    	// Enum.valueOf throws when the property is missing or names no EventingMode constant, so
    	// construction fails. The default properties do not set it.
    	this.eventingMode = Enum.valueOf(EventingMode.class, this.sessionParameters.getProperty(ClientSessionProperties.SESSION_EVENTING_MODE));
    	this.serverAddress = this.sessionParameters.getProperty(ClientSessionProperties.SESSION_SERVER_ADDRESS);
    	
        // Must exist before createServantsFromSession, which registers it on the data-access
        // proxy.
        dataAccessServantEventListener = new private_DataAccessServantEventAdapter();
        // Remote call during construction. The state becomes Connected only when the server
        // reports error code 0.
        createServantsFromSession();
	}
	
    // ----------------------------------------- Private methods
	
    private void createServantsFromSession() throws CommunicationException
    {        
        GetServantProxiesResult getServantProxiesResult = null;
        GetServantProxiesRequest request = new GetServantProxiesRequest();
        getServantProxiesResult = iceSessionPrx.GetServantProxies(request);
        // A non-zero code means no servants are built and the session is not created.
        if (getServantProxiesResult.RequestResult.ErrorCode != 0) {
            throw new CommunicationException(ErrorCode.findErrorCode(getServantProxiesResult.RequestResult.ErrorCode));
        }
        else {
            // A null map still marks the session Connected, with every servant getter returning
            // null.
            if (getServantProxiesResult.Proxies != null) {
                for(java.util.Map.Entry<String, ObjectPrx> entry : getServantProxiesResult.Proxies.entrySet()) {
                    String key = entry.getKey();
                    ObjectPrx proxy = entry.getValue();
                    // Unrecognised keys are skipped; only these eight names are kept.
                    if (key.equals("AutomationServant")) {
                        servantProxies.put("AutomationServant", new AutomationServantProxy(proxy));
                    } else if (key.equals("DataAccessServant")) {
                        // Only the data-access proxy gets the session's listener, so house
                        // configuration changes flow back into this session.
                        DataAccessServantProxy dataAccessServantProxy = new DataAccessServantProxy(proxy);
                        dataAccessServantProxy.addEventListener(dataAccessServantEventListener);
                        servantProxies.put("DataAccessServant", dataAccessServantProxy);
                    } else if (key.equals("DeviceServant")) {
                        servantProxies.put("DeviceServant", new DeviceServantProxy(proxy));
                    } else if (key.equals("ResourceTransferServant")) {
                        servantProxies.put("ResourceTransferServant", new ResourceTransferServantProxy(proxy));
                    } else if (key.equals("ServerServant")) {
                        servantProxies.put("ServerServant", new ServerServantProxy(proxy));
                    } else if (key.equals("HistoryServant")) {
                        servantProxies.put("HistoryServant", new HistoryServantProxy(proxy));
                    } else if (key.equals("ProfileServant")) {
                        servantProxies.put("ProfileServant", new ProfileServantProxy(proxy));
                    } else if (key.equals("TimeProgramServant")) {
                        servantProxies.put("TimeProgramServant", new TimeProgramServantProxy(proxy));
                    }
                }
            }
            setConnectionState(SessionState.Connected);
        }
    }

    /**
     * Routes one event by its EventKind, matched against each proxy's servant identity rather than
     * the map key. Events matching no proxy are dropped.
     */
    private void dispatchServerEvent(ServerEvent serverEvent)
    {
        String servantIdentity = serverEvent.EventKind;
        if (!servantIdentity.equals("SessionServant")) {
            // Proxies take arrays, so the single event is wrapped in a one-element array.
            ServerEvent[] serverEvents = new ServerEvent[1];
            serverEvents[0] = serverEvent;
            for(java.util.Map.Entry<String, IServantProxy> servantProxy : servantProxies.entrySet()) {
                IServantProxy iServantProxy = servantProxy.getValue();
                if (servantIdentity.equals(iServantProxy.getServantIdentity())) {
                    iServantProxy.processServerEvents(serverEvents);
                    // Only the first matching proxy receives the event.
                    break;
                }
            }
        }
        else {
            // Listeners hear ServerClosing while the state is still unchanged; only then does it
            // move to Disconnected. Other SessionServant events are ignored.
            if (serverEvent instanceof ServerClosingServerEvent) {
                fireServerClosing();
                setConnectionState(SessionState.Disconnected);
            } else if (serverEvent instanceof SessionExpiredServerEvent) {
                // the server has already ended the session
                setConnectionState(SessionState.Disconnected);
            }
        }
    }
    
    /**
     * With MAX_TRIAL_NUMBER at 3, failures one and two leave the state alone and the third
     * disconnects. Later failures keep counting but change nothing.
     */
    private void handleConnectionTrial() {
        connectionTrialNumber++;
        if (connectionTrialNumber >= MAX_TRIAL_NUMBER)
            setConnectionState(SessionState.Disconnected);
    }
    
    /**
     * The parameter shadows the field; "this." marks the cached copy.
     */
    private void refreshHouseConfiguration(HouseConfigurationVersionsV3 currentHouseConfigurationVersions) throws CommunicationException, CommunicationActionException {
    	if (currentHouseConfigurationVersions != null) {
            // Only HouseConfigurationVersion is compared, so a change in the other version fields
            // alone does not trigger a refetch.
            if (this.currentHouseConfigurationVersions == null || !currentHouseConfigurationVersions.HouseConfigurationVersion.equals(this.currentHouseConfigurationVersions.HouseConfigurationVersion)) {
            	// Stored before fetching. If getHouseConfiguration throws, the new versions stay
            	// cached beside the old configuration, and a repeat notification of the same
            	// version does not refetch.
            	this.currentHouseConfigurationVersions = currentHouseConfigurationVersions;
                DataAccessServantProxy dataAccessServant = getDataAccessServant();
                if (dataAccessServant != null)
                	currentHouseConfiguration = dataAccessServant.getHouseConfiguration();
            } 
    	}
    }
    
    /**
     * Fires SessionStateChanged only on a real change; setting the current value again is silent.
     */
    private void setConnectionState(SessionState connectionState) {
        if (this.connectionState != connectionState) {
        	this.connectionState = connectionState;
        	fireSessionStateChanged(this.connectionState); 
        }
    }
        
    // ----------------------------------------- Public methods

    /**
     * Adds an event listener.
     * @param listener The event listener to add.
     */
    public final void addEventListener(IClientSessionEventListener listener) {
    	listeners.add(IClientSessionEventListener.class, listener);
    }
    
    @Override
	public final void clean() {
		// Afterwards the session holds no session proxy and no servants, so every servant getter
		// returns null.
		iceSessionPrx = null;
		if (sessionServantProxy != null) {
	    	sessionServantProxy.clean();
	    	sessionServantProxy = null;
		}
    	for(java.util.Map.Entry<String, IServantProxy> servantProxy : servantProxies.entrySet())
    		servantProxy.getValue().clean();
    	servantProxies.clear();
	}

	/**
     * Close the server session.
     */
    public final void closeSession() {
    	try {
            // CloseSession is sent only while Connected. The state is assigned directly, so this
            // step fires no SessionStateChanged.
            if (this.connectionState == SessionState.Connected) {
                try {
                    iceSessionPrx.CloseSession();
                    connectionState = SessionState.Disconnected;
                }
                catch (LocalException ex) {
                    iceLogger.warning("CloseSession error: " + ex.getMessage());
                }
            }
            // The connection is closed whatever the state, without forcing.
            if (iceConnection != null)
            	iceConnection.close(false);    		
    	}
    	catch (LocalException ex)
    	{
        	// Ice failures during close are only logged; the cleanup below still runs.
        	iceLogger.warning("CloseSession error: " + ex.getMessage());
    	}
    	finally {
            // Runs even when closing failed, so the listener is always detached and SessionClosed
            // always fired. Exceptions other than LocalException still propagate after this block.
            if (getDataAccessServant() != null)
            	getDataAccessServant().removeEventListener(dataAccessServantEventListener);
    		fireSessionClosed();
    	}
    }

    /**
     * Executes an <code>action</code>.
     *
     * @param action the action to execute.
     *
     * @throws CommunicationException a communication problem has been found.
     * @throws E the type of exception raised  
     */
    public final <T, E extends Exception> T executeAction(BusinessFunc<T, E> action) throws CommunicationException, E
    {
    	if (action == null) 
    		throw new RuntimeException("action must not be null");
    	
    	T response = null;	
        
        // Only these three Ice exceptions are absorbed, each disconnecting and leaving the result
        // null. Any other exception, including E, reaches the caller.
        try {
            response = action.invoke();
        } catch (ObjectNotExistException confex) {
            setConnectionState(SessionState.Disconnected);
        } catch (ConnectionLostException confex) {
            setConnectionState(SessionState.Disconnected);
        }
        catch (ConnectionRefusedException confex)
        {
        	// A refused connection is treated as the server going away, so ServerClosing precedes
        	// the state change.
        	fireServerClosing();
        	setConnectionState(SessionState.Disconnected);
        }
        return response;
    }

    /**
     * Executes an <code>action</code> that may raise a CommunicationException.
     *
     * @param action the action to execute.
     *
     * @throws CommunicationException a communication problem has been found.
     */
    public final <T> T executeAction(CommunicationFunc<T> action) throws CommunicationException {
    	if (action == null) 
    		throw new RuntimeException("action must not be null");
    	
    	T response = null;	
        
        try {
            // Same handling as the BusinessFunc overload.
            response = action.invoke();
        } catch (ObjectNotExistException ex) {
            setConnectionState(SessionState.Disconnected);
        } catch (ConnectionLostException ex) {
            setConnectionState(SessionState.Disconnected);
        } catch (ConnectionRefusedException confex) {
        	fireServerClosing();
        	setConnectionState(SessionState.Disconnected);
        }
        return response;
    }

    /**
     * Executes an <code>action</code>, counting failed attempts; the session is
     * disconnected after too many consecutive failures.
     *
     * @param action the action to execute.
     * @param trackTrials unused flag selecting this overload.
     *
     * @throws CommunicationException a communication problem has been found.
     */
	public final <T> T executeAction(CommunicationFunc<T> action, boolean trackTrials)
			throws CommunicationException {
    	if (action == null) 
    		throw new RuntimeException("action must not be null");
    	
    	// Stays true unless invoke returns normally.
    	boolean actionFailed = true;
    	T response = null;	
        
        try {
            // Every exception is caught here, CommunicationException included. Nothing is
            // rethrown, a failure returns null, and state changes come only from the trial count.
            response = action.invoke();
            actionFailed = false;
        } catch (ObjectNotExistException ex) {
        } catch (ConnectionLostException ex) {
        } catch (ConnectionRefusedException confex) {
        }
        catch (Exception ex) {}
        
        // Success resets the count, so only consecutive failures reach MAX_TRIAL_NUMBER.
        if (actionFailed)
        	handleConnectionTrial();
        else 
        	connectionTrialNumber = 0;

        return response;
	}
    
    /**
     * Executes an <code>action</code>.
     * 
     * @param action the action to execute.
     *
     * @throws CommunicationException a communication problem has been found.
     */
    public final <E extends Exception> void executeAction(BusinessAction<E> action) 
    		throws CommunicationException, E	
    {
    	if (action == null) 
    		throw new RuntimeException("action must not be null");
        
    	// Same three exceptions as the returning overloads, with no result to hand back.
    	try {
            action.invoke();
        } catch (ObjectNotExistException ex) {
            setConnectionState(SessionState.Disconnected);
        } catch (ConnectionLostException ex) {
            setConnectionState(SessionState.Disconnected);
        } catch (ConnectionRefusedException confex) {
        	fireServerClosing();
        	setConnectionState(SessionState.Disconnected);
        }
    }
    
    /**
     * Executes an <code>action</code>.
     *
     * @param action the action to execute.
     *
     * @throws CommunicationException a communication problem has been found.
     */
    public final void executeAction(CommunicationAction action) throws CommunicationException
    {
    	if (action == null) 
    		throw new RuntimeException("action must not be null");
        
    	// Same handling as the BusinessAction overload.
    	try {
            action.invoke();
        } catch (ObjectNotExistException ex) {
            setConnectionState(SessionState.Disconnected);
        } catch (ConnectionLostException ex) {
            setConnectionState(SessionState.Disconnected);
        } catch (ConnectionRefusedException confex) {
        	fireServerClosing();
        	setConnectionState(SessionState.Disconnected);
        }
    }
    
    /**
     * Fires a 'HouseConfigurationChanged' event.
     * @param houseConfiguration The house configuration. 
     */
	protected final void fireHouseConfigurationChanged(Element houseConfiguration)
	{		
		for (IClientSessionEventListener listener : getEventListeners())
			listener.onHouseConfigurationChanged(this, houseConfiguration);		
	}

	/**
     * Fires a 'PingCompleted' event.
     * @param sessionDetails The session details. 
     */
	protected final void firePingCompleted(SessionDetails sessionDetails)
	{		
		for (IClientSessionEventListener listener : getEventListeners())
			listener.onPingCompleted(this, sessionDetails);		
	}
	
	/**
     * Fires a 'ServerClosing' event.
     */
	protected final void fireServerClosing()
	{		
		for (IClientSessionEventListener listener : getEventListeners())
			listener.onServerClosing(this);		
	}
	
	/**
     * Fires a 'ServerEvents' event.
     * @param serverEvents The server events. 
     */
	protected final void fireServerEventsRaised(ServerEvent[] serverEvents)
	{		
		for (IClientSessionEventListener listener : getEventListeners())
			listener.onServerEventsRaised(this, serverEvents);		
	}
	
	/**
     * Fires a 'SessionClosed' event.
     */
	protected final void fireSessionClosed()
	{		
		for (IClientSessionEventListener listener : getEventListeners())
			listener.onSessionClosed(this);		
	}
	
	/**
     * Fires a 'SessionStateChanged' event.
     * @param sessionState The session state. 
     */
	protected final void fireSessionStateChanged(SessionState sessionState)
	{		
		for (IClientSessionEventListener listener : getEventListeners())
			listener.onSessionStateChanged(this, sessionState);		
	}
    
    /**
     * Gets the automation servant.
     * 
     * @return the AutomationServant proxy.
     */
    public final AutomationServantProxy getAutomationServant() {
    	return (AutomationServantProxy)servantProxies.get("AutomationServant");
    }

    /**
     * Gets the connection date.
     * 
     * @return the connection date.
     */
    public final Date getConnectionDate()
    {
        return connectionDate;
    }
	
    /**
     * Gets the connection state.
     * @return The connection state.
     */
    public final SessionState getConnectionState()
    {
        return connectionState;
    }
    
    /**
     * Gets the current server house configuration.
     *
     * @return the current server house configuration.
     *
     * @throws CommunicationException a communication problem has been found.
     * @throws CommunicationActionException a communication action problem has been found.
     */
    public final Element getCurrentHouseConfiguration() throws 
    	CommunicationException, CommunicationActionException
    {
        // Fetched once and cached; later updates arrive only through refreshHouseConfiguration.
        // Without a data-access servant this returns null and retries on the next call.
        if (currentHouseConfiguration == null) {
        	DataAccessServantProxy dataAccessServant = getDataAccessServant();
            if (dataAccessServant != null) {
                // Versions are loaded alongside, so the next change notification is compared
                // against this configuration's version.
                currentHouseConfigurationVersions = dataAccessServant.getHouseConfigurationVersions();
                currentHouseConfiguration = dataAccessServant.getHouseConfiguration();
            }
        }
        return currentHouseConfiguration;
    }

   /**
    * Gets the current house configuration versions.
    * 
    * @return the current house configuration versions.
    * 
    * @throws CommunicationException a communication problem has been found.
    * @throws CommunicationActionException a communication action problem has been found.
    */
    public final HouseConfigurationVersionsV3 getCurrentHouseConfigurationVersions() throws 
    	CommunicationException, CommunicationActionException
    {
        if (currentHouseConfigurationVersions == null) {
        	DataAccessServantProxy dataAccessServant = getDataAccessServant();
            if (dataAccessServant != null) {
                currentHouseConfigurationVersions = dataAccessServant.getHouseConfigurationVersions();
            }
        }
        return currentHouseConfigurationVersions;
    }
	
    /**
     * Gets the data access servant.
     * 
     * @return the DataAccessServant proxy.
     */
    public final DataAccessServantProxy getDataAccessServant() {
    	return (DataAccessServantProxy)servantProxies.get("DataAccessServant");
    }    

    /**
     * Gets the device servant.
     * 
     * @return the DeviceServant proxy.
     */
    public final DeviceServantProxy getDeviceServant() {
    	return (DeviceServantProxy)servantProxies.get("DeviceServant");
    }    

    /**
     * Gets the event listeners.
     * @return The event listeners.
     */
    public final IClientSessionEventListener[] getEventListeners()
    {
        return listeners.getListeners(IClientSessionEventListener.class);
    }

    /**
     * Gets the eventing mode.
     * 
     * @return the eventing mode.
     */
    public final EventingMode getEventingMode() {
    	return eventingMode;
    }
    
    /**
     * Gets the history servant.
     * 
     * @return the HistoryServant proxy.
     */
    public final HistoryServantProxy getHistoryServant() {
    	return (HistoryServantProxy)servantProxies.get("HistoryServant");
    }    
    
    /**
     * Gets the house configuration.
     *
     * @return the house configuration.
     *
     * @throws CommunicationException a communication problem has been found.
     * @throws CommunicationActionException a communication action problem has been found.
     */
    public final Element getHouseConfiguration() throws CommunicationException, CommunicationActionException
    {
    	// Always asks the server and never touches the cache.
    	DataAccessServantProxy dataAccessServant = getDataAccessServant();
    	return dataAccessServant != null ? dataAccessServant.getHouseConfiguration() : null;
    }
    
    /**
     * Gets the house configuration.
     *
     * @param  contentFilter the content filter flag.
     *
     * @throws CommunicationException a communication problem has been found.
     * @throws CommunicationActionException a communication action problem has been found.
     */
    public final Element getHouseConfiguration(EnumSet<ElementType> contentFilter) throws
    	CommunicationException, CommunicationActionException
    {
    	DataAccessServantProxy dataAccessServant = getDataAccessServant();
    	return dataAccessServant != null ? dataAccessServant.getHouseConfiguration(contentFilter) : null;
    }

    /**
     * Gets the configuration versions of the house.
     * 
     * @return the configuration versions of the house.
     * 
     * @throws CommunicationException a communication problem has been found.
     * @throws CommunicationActionException a communication action problem has been found.
     */
    public final HouseConfigurationVersionsV3 getHouseConfigurationVersions() throws 
    	CommunicationException, CommunicationActionException
    {
        DataAccessServantProxy dataAccessServant = getDataAccessServant();
        return dataAccessServant != null ? dataAccessServant.getHouseConfigurationVersions() : null;
    }    
    
    /**
     * Gets the Ice connection used by this session.
     * @return The connection used by this session.
     */
    public final Connection getIceConnection() {
    	return iceConnection;
    }

    /**
     * Gets the server pending events.
     * 
     * @return the server pending events.
     * 
     * @throws CommunicationException a communication problem has been found.
     */
    public final ServerEvent[] getPendingEvents() throws CommunicationException
    {
        // A null state still queries the server; only Disconnected returns null straight away.
        if (connectionState != SessionState.Disconnected) {
        	GetPendingEventsResult getEventsResult = iceSessionPrx.GetPendingEvents();
            if (getEventsResult.RequestResult.ErrorCode != 0) {
            	ExceptionManager.fireCommunicationException(getEventsResult.RequestResult.ErrorCode);
                // Reached only if fireCommunicationException returns, in which case callers see
                // null as for a disconnected session.
                return null;
            }
            else return getEventsResult.Events;
        }
        return null;
    }
    
    /**
     * Gets the profile servant.
     * 
     * @return the ProfileServant proxy.
     */
    public final ProfileServantProxy getProfileServant() {
    	return (ProfileServantProxy)servantProxies.get("ProfileServant");
    }    
    
    /**
     * Gets the resource transfer servant.
     * 
     * @return the ResourceTransferServant proxy.
     */
    public final ResourceTransferServantProxy getResourceTransferServant() {
    	return (ResourceTransferServantProxy)servantProxies.get("ResourceTransferServant");
    }    
      
    @Override
    public final String getServantIdentity() {
    	return "ClientSession";
	}

    /**
     * Gets the servant versions.
     * 
     * @return the servant versions.
     *
     */
    public final GetServantVersionsResult getServantVersions() {    	
    	return sessionServantProxy.getServantVersions();
    }
    
    /**
     * Gets the server address used by this session.
     *
     * @return the server address.
     */
    public final String getServerAddress() {
    	return serverAddress;
    }
    
    /**
     * Gets the server servant.
     * 
     * @return the ServerServant proxy.
     */
    public final ServerServantProxy getServerServant() {
    	return (ServerServantProxy)servantProxies.get("ServerServant");
    }

    /**
     * Gets a <code>SessionData</code> item that represents the session details.
     *
     * @return the <code>SessionData</code> of current session.
     *
     * @throws CommunicationException a communication problem has been found.
     */
    public final SessionData getSessionDatas() throws CommunicationException
    {
    	SessionData getSessionDataResponse = null;

        // Not guarded by the connection state, unlike getPendingEvents and ping.
        GetSessionDataResult getSessionDataResult = iceSessionPrx.GetSessionData();
        if (getSessionDataResult.RequestResult.ErrorCode != 0) {
        	ExceptionManager.fireCommunicationException(getSessionDataResult.RequestResult.ErrorCode);
        }
        else {
            getSessionDataResponse = getSessionDataResult.SessionDataResponse;
        }
        return getSessionDataResponse;
    }

    /**
     * Gets the session parameters.
     * @return The session parameters.
     */
    public final Properties getSessionParameters()
    {
        return sessionParameters;
    }

    /**
     * Gets the time program servant.
     * 
     * @return the TimeProgramServant proxy.
     */
    public final TimeProgramServantProxy getTimeProgramServant() {
    	return (TimeProgramServantProxy)servantProxies.get("TimeProgramServant");
    }    

    /**
     * Gets a value indicating whether the session attempts to reconnect or not.
     *
     * @return a value indicating whether the session attempts to reconnect or not.
     */
    public final boolean isAutoReconnect() {
    	return autoReconnect;
    }
    
    /**
     * Pings the connection to the server application.
     * 
     * @return The session details.
     * @throws CommunicationException a communication problem has been found.
     */
    public final SessionDetails ping() throws CommunicationException {
    	// A disconnected session returns null without contacting the server, so pings stop adding
    	// failures once disconnected.
    	if (connectionState == SessionState.Disconnected)
    		return null;
    	
    	// Uses the counting overload. Three consecutive failed pings disconnect the session, and a
    	// failure returns null instead of throwing.
    	return executeAction(new CommunicationFunc<SessionDetails>() {

			@Override
			public SessionDetails invoke() throws CommunicationException {
				SessionDetails response = null;
				PingResult pingResult = iceSessionPrx.Ping();
		        if (pingResult.RequestResult.ErrorCode != 0) {
		        	ExceptionManager.fireCommunicationException(pingResult.RequestResult.ErrorCode);
		        }
		        else {
		            response = pingResult.SessionDetailsResponse;
		            // Listeners get PingCompleted before any state change caused by this ping.
		            firePingCompleted(response);
                    setConnectionState(SessionState.Connected);
		        }
		        return response;
			}

		}, true);
    }

    /**
     * Processes the server pending events.
     * 
     * @param pendingEvents the server pending events.
     */
    @Override
    public final void processServerEvents(ServerEvent[] pendingEvents) {
    	// Listeners see the whole batch first, before any servant proxy processes it or a
    	// SessionServant event changes the state.
    	fireServerEventsRaised(pendingEvents);
        for(ServerEvent pendingEvent : pendingEvents)
            dispatchServerEvent(pendingEvent);
    }

    /**
     * Removes an event listener.
     * @param listener The listener to remove.
     */
    public final void removeEventListener(IClientSessionEventListener listener)
    {
        listeners.remove(IClientSessionEventListener.class, listener);
    }
	
    /**
     * Sets a value indicating whether the session attempts to reconnect or not.
     * 
     * @param value the value indicating whether the session attempt to reconnect or not.
     */
	public final void setAutoReconnect(boolean value) {
		autoReconnect = value;
	}
}
