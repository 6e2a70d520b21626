package com.welvera.android.domovea.tablet.services.network;

import com.welvera.android.domovea.tablet.bo.Server;

import java.net.InetAddress;
import java.util.List;

/**
 * Service use to manage network (discover, resolve, ...).
 */
public interface NetworkService {
	
	
	// Local port used to listen for NetBIOS name resolution answers.
	public final static Integer LISTENING_PORT = 13724;
	
	
	/**
	 * Get a ServerDiscoverer client that will be use to get SSDP paquets.
	 * Local network must be available before using it.
	 * @param ssdpPort Port for SSDP Server
	 * @param httpPort Port for HTTP Server
	 * @return the ServerDiscoverer client.
	 */
	ServerDiscoverer getServerDiscoverer(int ssdpPort, int httpPort);

	
	/**
	 * Get a NetBIOSNameResolver which will try to resolve name to an IP address.<br />
	 * Need an open local connection available before.
	 * @return the NetBIOSNameResolver client.
	 */
	NetBIOSNameResolver getNetBIOSNameResolver();
	
	/**
	 * Check if a server is available using local connection. <br />
	 * Need an open local connection available to check the server.
	 * @param server The server to check.
	 * @return true if server is available.
	 */
	boolean isLocalServerAvailable(Server server);
	
	
	/**
	 * Check if a local server is available among a list using local connection. <br />
	 * Need an open local connection available to check the server.
	 * @param servers The List of server to check.
	 * @return true if at least one local server is available.
	 */
	boolean isLocalServerAvailable(List<Server> servers);
	
	
	/**
	 * Get netBIOS name of a server from its IP address.
	 * @param address IP of the server.
	 * @return The netBIOS name of the server.
	 * @throws NoLocalConnectedException 
	 */
	String getServerNetBIOSName(InetAddress address) throws NoLocalConnectedException;
	
	

	/**
	 * Indicate if local connection is available.
	 * @return True if local connection is available.
	 */
	boolean hasLocalConnection();
	
	
	/**
	 * Indicate if cellular is available.
	 * @return True if mobile connection is available..
	 */
	boolean hasMobileConnection();
}
