package com.welvera.android.domovea.tablet.connector;

/**
 * What a connector needs to reach its server. LocalHostSettings selects the local (Ice)
 * connector and RemoteHostSettings the web connector (see ServerConnectorFactory).
 */
public abstract class HostSettings {
}
