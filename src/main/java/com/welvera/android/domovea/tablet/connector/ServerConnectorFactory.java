/*
 * Picks and builds the server connector that matches a HostSettings subtype, and builds those
 * settings from a stored server and user. getServerConnector returns a web connector for remote
 * settings and a local one for local settings, passing the timeouts through. Any other subtype, or
 * null, yields null. buildHostSettings uses the host name for a local server and the user's
 * credentials otherwise.
 */
package com.welvera.android.domovea.tablet.connector;

import android.content.Context;

import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.bo.User;
import com.welvera.android.domovea.tablet.connector.local.LocalServerConnector;
import com.welvera.android.domovea.tablet.connector.ws.WebServerConnector;
import com.welvera.android.domovea.tablet.services.connection.ConnectionServiceImpl;

public class ServerConnectorFactory {
    private final static String TAG = ConnectionServiceImpl.class.getSimpleName();

    private final Context ctx;

    public ServerConnectorFactory(Context ctx) {
        this.ctx = ctx;
    }

    public final ServerConnector getServerConnector(HostSettings hs, int connectTimeout, int readTimeout) {
        ServerConnector cc = null;
        if (hs instanceof RemoteHostSettings) {
            // Web connector
            cc = new WebServerConnector(ctx, connectTimeout, readTimeout);
        } else if (hs instanceof LocalHostSettings) {
            // Local connector
            cc = new LocalServerConnector(connectTimeout, readTimeout);
        }
        return cc;
    }

    public static HostSettings buildHostSettings(Server server, User user) {
        HostSettings targetHostSettings;
        // Only server.localServer decides: the user is not read for a local server, nor the host
        // name for a remote one.
        if (server.localServer) {
            targetHostSettings = new LocalHostSettings(server.hostName);
        } else {
            targetHostSettings = new RemoteHostSettings(user.userName, user.userPassword);
        }
        return targetHostSettings;
    }
}
