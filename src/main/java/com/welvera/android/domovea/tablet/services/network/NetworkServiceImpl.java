package com.welvera.android.domovea.tablet.services.network;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoData;

import android.content.Context;
import android.util.Log;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.open.client.ClientSession;
import com.welvera.open.client.CommunicationManager;
import com.welvera.open.client.enumerations.EventingMode;
import com.welvera.open.client.exceptions.CommunicationException;

import java.net.InetAddress;
import java.util.List;

public class NetworkServiceImpl implements NetworkService {

	private static final String TAG = NetworkServiceImpl.class.getSimpleName();

	// Dependancies
	private Context ctx;

	
	public NetworkServiceImpl(final Context context){
		this.ctx = context;
	}

	

	// getServerDiscoverer
	/** {@inheritDoc} */
	public ServerDiscoverer getServerDiscoverer(int ssdpPort, int httpPort) {
		return new ServerDiscoverer(this.ctx, ssdpPort, httpPort);
	}
	
	// getNetBIOSNameResolver
	/** {@inheritDoc} */
	public NetBIOSNameResolver getNetBIOSNameResolver() {
		return new NetBIOSNameResolver(this.ctx);
	}

	
	
	/**
	 * Check if a server is available. <br />
	 * Need an open local connection available to check the server.
	 * @param server The server to check.
	 * @return true if server is available.
	 */
	public boolean isLocalServerAvailable(final Server server) {
		// NetBIOS resolution, then an ICE check by resolved IP, then by hostName. Any exception on
		// that path, including no local connection or a null name, falls back to a reachability
		// test on hostName read as a dotted IPv4 address.
		boolean ret = false;

		NetBIOSNameResolver netBIOSNameResolver = this.getNetBIOSNameResolver();

		try {
			// LISTENING_PORT is one shared Integer, so this lock serializes every resolve from
			// this class that binds that UDP port.
			synchronized (LISTENING_PORT) {
				InetAddress inet = netBIOSNameResolver.resolveNetBIOSName(server.netbiosName, LISTENING_PORT);
				CommunicationManager servantFactory = null;
				try {
					// Prepare ICE property
					servantFactory = new CommunicationManager(Manager.getIceProperties(
							this.ctx.getResources().getInteger(R.integer.serverConnectTimeoutMs)
							, this.ctx.getResources().getInteger(R.integer.serverReadTimeoutMs)));
					// inet is null when nothing answered; the NullPointerException here drops into
					// the reachability fallback below.
					ret = servantFactory.isServerAvailable(inet.getHostAddress());
					
					// Attempt hostName if can't be resolved
					if ((!ret)&&(!inet.toString().equals(server.hostName))) {
						ret = servantFactory.isServerAvailable(server.hostName);
					}
					
				} finally {
					try { servantFactory.close(); } catch (CommunicationException e) { }
				}
			}
		} catch (Exception e) {
			// Fallback : when netbios name can't be resolved, we ping the address
			try {
				// Convert ip address to Inet
				String[] split = server.hostName.split("\\.",4);
				final byte[] ipAdr = new byte[]{ (byte) Integer.parseInt(split[0])
						, (byte) Integer.parseInt(split[1])
					 	, (byte) Integer.parseInt(split[2])
						, (byte) Integer.parseInt(split[3])};
				InetAddress inetAddress = InetAddress.getByAddress(ipAdr);
				
				// A null interface and a TTL of 0 mean any interface and the default hop limit.
				ret = inetAddress.isReachable(null, 0, this.ctx.getResources().getInteger(R.integer.serverConnectTimeoutMs));
			} catch (Exception e2) {
				ret = false;
			}
			
		}
		return ret;
	}

	
	/**
	 * Get netBIOS name of a server from its IP address.
	 * @param address IP of the server.
	 * @return The netBIOS name of the server.
	 * @throws NoLocalConnectedException 
	 */
	public String getServerNetBIOSName(InetAddress address) throws NoLocalConnectedException{
		if (!ConnectionCapability.getCurrentConnectionCapability(this.ctx).hasLocalConnection()) {
			throw new NoLocalConnectedException();
		} else {

			String ret = null;
			
			CommunicationManager servantFactory = null;
			try {
				// Prepare ICE property
				servantFactory = new CommunicationManager(Manager.getIceProperties(
						this.ctx.getResources().getInteger(R.integer.serverConnectTimeoutMs)
						, this.ctx.getResources().getInteger(R.integer.serverReadTimeoutMs)));
				// Asks the server itself for its name over an ICE session; any failure gives null.
				ClientSession session = servantFactory.createSession(address.getHostAddress(), EventingMode.RealTime,false);
				ServerInfoData serverInfo = session.getServerServant().getServerInfo();
				
				ret = serverInfo.ServerName;
				
			} catch(Exception e){
				Log.e(TAG, "Error during getServerNetBIOSName", e);
				ret = null;
			}finally {
				try { servantFactory.close(); } catch (CommunicationException e) { }
			}
			
			return ret;
		}
	}
	
	


	/**
	 * Indicate if local connection is available.
	 * @return True if local connection is available.
	 */
	public boolean hasLocalConnection() {
		return ConnectionCapability.getCurrentConnectionCapability(this.ctx).hasLocalConnection();
	}

	/**
	 * Indicate if cellular is available.
	 * @return True if mobile connection is available..
	 */
	public boolean hasMobileConnection() {
		return ConnectionCapability.getCurrentConnectionCapability(this.ctx).hasMobileConnection();
	}


	/** {@inheritDoc} */
	@Override
	public boolean isLocalServerAvailable(List<Server> servers) {
		// Only servers flagged localServer are probed, in list order, stopping at the first that
		// answers; an empty list gives false.
		boolean localServerFound = false;
		for(Server aServer : servers){
			if (aServer.localServer) {
				if(isLocalServerAvailable(aServer)){
					localServerFound = true;
					break;
				}
			}
		}
		return localServerFound;
	}

}
