package com.welvera.android.domovea.tablet.services.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.welvera.android.domovea.tablet.utils.EmulatorUtils;

/**
 * Object who indicate what kind of connections are available on device.<br />
 * Actually Local and Mobile Data are again tested.
 */
public class ConnectionCapability {

	private static final String TAG = ConnectionCapability.class.getSimpleName();

    /**
     * Both flags are fixed at construction, so an instance is a snapshot that never updates.
     */
    private final boolean hasLocalConnection;
    private final boolean hasMobileConnection;

    /**
     * Construct object.
     * @param hasLocalConnection local connection (Ethernet, WIFI or Bluetooth).
     * @param hasMobilyConnection Cellular connection
     */
    private ConnectionCapability(final boolean hasLocalConnection
    		, final boolean hasMobilyConnection) {
		this.hasLocalConnection = hasLocalConnection;
		this.hasMobileConnection = hasMobilyConnection;
	}

    //////////////////////////////////////////////////////
    ////////////////     Getters       ///////////////////
    //////////////////////////////////////////////////////

    /**
     * Indicate if local connection is available.
     * @return True if local connection is available.
     */
    public boolean hasLocalConnection(){
    	return this.hasLocalConnection;
    }


    /**
     * Indicate if cellular is available.
     * @return True if mobile connection is available..
     */
    public boolean hasMobileConnection(){
    	return this.hasMobileConnection;
    }
    
    
    //////////////////////////////////////////////////////
    ///////////////////  Factory    //////////////////////
    //////////////////////////////////////////////////////

    /**
     * Return an instance of ConnectionCapability with capacity of the device at the present time.<br />
     * Does not use cached information or save state.<br />
     * @param ctx Context from which we can access global informations.
     * @return The ConnectionCapability object containing data.
     */
    public static ConnectionCapability getCurrentConnectionCapability(final Context ctx){
    	
    	boolean hasLocalConnection = false;
        boolean hasMobilyConnection = false;
    	
    	final ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
    	// get all network informations
    	NetworkInfo[] netInfo = cm.getAllNetworkInfo();
    	
    	// walk on network informations to identify capabilities
    	for (NetworkInfo ni : netInfo) {
    		// Several networks can match one kind; a flag only ever goes from false to true, so
    		// one connected network of that kind is enough.
    		switch (ni.getType()) {
			case ConnectivityManager.TYPE_MOBILE:
			case ConnectivityManager.TYPE_WIMAX:
				if(ni.isConnected()){
					// On an emulator the mobile flag is never set, whatever cellular networks are
					// connected.
					if (EmulatorUtils.runOnEmulator()) {
						// cellular is used as local access on emulator
						hasLocalConnection = true;
					} else {
						hasMobilyConnection = true;
					}
				}
				break;
			case ConnectivityManager.TYPE_WIFI:
			case ConnectivityManager.TYPE_BLUETOOTH:
			case ConnectivityManager.TYPE_ETHERNET:
				if(ni.isConnected()){
					hasLocalConnection = true;
				}
				break;
			// These mobile sub-types are logged and set no flag.
			case ConnectivityManager.TYPE_MOBILE_MMS:
			case ConnectivityManager.TYPE_MOBILE_SUPL:
			case ConnectivityManager.TYPE_MOBILE_DUN:
			case ConnectivityManager.TYPE_MOBILE_HIPRI:
				Log.i(TAG, "Connection type considered as unusable : " + String.valueOf(ni.getType()));
				break;
			default:
				Log.w(TAG, "Unknown connection type : " + String.valueOf(ni.getType()));
				break;
			}
		}
    	
    	// With no network entries at all, both flags stay false.
    	return new ConnectionCapability(hasLocalConnection, hasMobilyConnection);
    }
	
    
}
