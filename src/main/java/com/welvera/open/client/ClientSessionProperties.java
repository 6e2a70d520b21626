package com.welvera.open.client;

import com.welvera.open.client.enumerations.ClientType;
import com.welvera.open.client.utils.ISO8601Parser;
import com.welvera.open.client.utils.TimeSpan;

import java.util.Properties;

/**
 * The class regrouping the property names and property default values.
 */
public final class ClientSessionProperties {

    
	/** The property for authentication login. */
	public static final String AUTHENTICATION_LOGIN = "Client.Authentication.Login";
    
    /** The property for authentication password. */
	public static final String AUTHENTICATION_PASSWORD = "Client.Authentication.Password";
	
	/** The property for client type. */
	public static final String CLIENT_TYPE = "Client.Type";
	
	/** The property for client version. */
	public static final String CLIENT_VERSION = "Client.Version";

	/** The default property value for client type. */
	public static final ClientType DEFAULT_CLIENT_TYPE = ClientType.Client;

	/** The default property value for client version. */
	public static final String DEFAULT_CLIENT_VERSION = "3.0.0.3";
    
	/** The property for session eventing mode. */
	public static final String SESSION_EVENTING_MODE = "Client.Session.Events.Mode";
	
	/** The property for session events count. */
	public static final String SESSION_EVENTS_COUNT = "Client.Session.Events.Count";

	/** The default property value for session events count. */
	public static final int DEFAULT_SESSION_EVENTS_COUNT = 3000;
	
	/** The default property value for session events duration. */
	public static final String DEFAULT_SESSION_EVENTS_DURATION = ISO8601Parser.getIsoIntervalNoMillis(TimeSpan.fromSeconds(10.0));

	/** The property for server address. */
	public static final String SESSION_SERVER_ADDRESS = "Client.Session.Server.Address";

	/** The property for session events duration. */
	public static final String SESSION_EVENTS_DURATION = "Client.Session.Events.Duration";
	
    // Prevents a default instance of the ClientSessionProperties class from being created.
    private ClientSessionProperties() {
    	// Throwing also blocks instantiation through reflection.
    	throw new AssertionError();
    }

    // ----------------------------------- Methods
    
    /**
     * Creates a session default properties.
     * @return The session default properties.
     */
    public static final Properties CreateSessionDefaultProperties()
    {
        Properties sessionDefaultProperties;

        // The defaults omit the eventing mode and server address. ClientSession reads both, and
        // its constructor fails without a valid eventing mode, so callers must add them.
        sessionDefaultProperties = new Properties();	    
        // Stored by constant name, so readers must parse it back with the same ClientType names.
        sessionDefaultProperties.setProperty(CLIENT_TYPE, DEFAULT_CLIENT_TYPE.toString());	    
        sessionDefaultProperties.setProperty(CLIENT_VERSION, DEFAULT_CLIENT_VERSION);	    
        // Ten seconds, formatted once at class load as an ISO 8601 interval without milliseconds.
        sessionDefaultProperties.setProperty(SESSION_EVENTS_DURATION, DEFAULT_SESSION_EVENTS_DURATION);	    
        // Properties holds only strings, so 3000 is stored as "3000" and must be parsed back as an
        // int.
        sessionDefaultProperties.setProperty(SESSION_EVENTS_COUNT, Integer.toString(DEFAULT_SESSION_EVENTS_COUNT));	    
        return sessionDefaultProperties;
    }
}
