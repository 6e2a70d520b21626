/*
 * Watches the local network for UPnP devices of one configured type and reports them to a single
 * listener. startDiscoveringServer requires a local connection, stores the listener, registers the
 * device change listener on the control point, then starts the control point.
 * stopDiscoveringServer undoes these steps. Each added device of the configured type becomes a
 * ServerInfo built from its UDN, friendly name, model number, the host of its location URL and a
 * display name filter. Removed devices are reported by UDN only, and devices of other types are
 * only logged.
 */
package com.welvera.android.domovea.tablet.services.network;

import android.content.Context;
import android.util.Log;

import com.welvera.android.domovea.tablet.R;

import java.net.URI;

import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.device.DeviceChangeListener;

public class ServerDiscoverer  {

	private static final String TAG = ServerDiscoverer.class.getSimpleName();
	
	private final Context ctx;
	
	// Dependancies
    private final ControlPoint ctrlPoint;
    /**
     * Set by startDiscoveringServer and cleared by stopDiscoveringServer; any event seen while it
     * is null is dropped without notice.
     */
    private ServerDiscovererListener clientListener;

    // Intermediate
    private final String serverDisplayNameFilter;
    private final String serverDeviceType;

    
    // Events
    private DeviceChangeListener deviceChangeListener = new DeviceChangeListener() {
		
		@Override
		public void deviceRemoved(Device dev) {
		    try{
				// Only an exact match with the device type string from resources is reported; any
				// exception here is logged and the event is lost.
				if(dev.getDeviceType().equals(ServerDiscoverer.this.serverDeviceType)){
		    		if (ServerDiscoverer.this.clientListener != null ) {
		    			ServerDiscoverer.this.clientListener.serverDisappeared(dev.getUDN());
		    		}
		    	} else {
		    		Log.i(TAG, "UPnP device removed ignored : " + dev.toString());
		    	}
	    	}catch(Exception ex){
	    		Log.e(TAG, "Error during deviceRemoved event", ex);
	    	}
		}
		
		@Override
		public void deviceAdded(final Device dev) {
	    	try{
				if(dev.getDeviceType().equals(ServerDiscoverer.this.serverDeviceType)){
	    			if (ServerDiscoverer.this.clientListener != null) {
	    				
	    				// Get IP Adress
	    				String ipaddress = new URI(dev.getLocation()).getHost();

	    				ServerDiscoverer.this.clientListener.serverDiscovered(
	    						new ServerInfo(
	    								dev.getUDN()
	    								, dev.getFriendlyName()
	    								, dev.getModelNumber()
	    								, ipaddress
	    								, ServerDiscoverer.this.serverDisplayNameFilter));
	    			} 
	    		} else {
	    			Log.i(TAG, "UPnP device added ignored : " + dev.toString());
	    		}
	    	}catch(Exception ex){
	    		Log.e(TAG, "Error during deviceAdded event", ex);
	    	}
		}
	};

	/**
	 * Constructor of the client which will discover NCServers.
	 * @param context The application context
	 * @param ssdpPort Port for SSDP Server 
	 * @param httpPort Port for HTTP Server
	 */
    public ServerDiscoverer(final Context context, final int ssdpPort, final int httpPort){
    	this.ctx = context;
    	// Both strings are read once here, so later resource changes do not affect this instance.
    	this.serverDisplayNameFilter = this.ctx.getString(R.string.server_display_name_filter);
    	this.serverDeviceType = this.ctx.getString(R.string.upnp_discoverer);
    	
    	// UPnP services initialization
    	this.ctrlPoint = new ControlPoint(ssdpPort, httpPort);

    }
    
    public void startDiscoveringServer(final ServerDiscovererListener listener) throws NoLocalConnectedException, PortAlreadyInUseException{
    	if (!ConnectionCapability.getCurrentConnectionCapability(this.ctx).hasLocalConnection()) {
			throw new NoLocalConnectedException();
		} else {

			this.clientListener = listener;
			// Registered before the control point starts, so announcements handled during start
			// already reach the listener.
			ctrlPoint.addDeviceChangeListener(deviceChangeListener);
			try {
				// A false return is only logged; the caller gets no exception and cannot tell
				// discovery is not running.
				if (!this.ctrlPoint.start()) {
					Log.e(TAG, "can't start UPnP control point.");
				}
			} catch (NullPointerException ex) {
				// The NullPointerException is treated as a port conflict and rethrown as a checked
				// exception.
				Log.e(TAG, "NullPointerException in UPnP library : we suppose port is already in use.", ex);
				throw new PortAlreadyInUseException();
			}
		}
    }
    
    public void stopDiscoveringServer(){
    	// The listener is cleared before unregistering and stopping, so events arriving meanwhile
    	// are dropped.
    	this.clientListener = null;
        ctrlPoint.removeDeviceChangeListener(deviceChangeListener);
		if (!this.ctrlPoint.stop()) {
			Log.e(TAG, "can't stop UPnP control point.");
		}
    }
    
}
