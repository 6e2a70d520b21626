package com.welvera.android.domovea.tablet.connector;

/**
 * Settings of a local server, reached by its host name or address.
 */
public class LocalHostSettings extends HostSettings {

    /** Host name or IP address of the local server */
    public final String host;

    public LocalHostSettings(String host) {
        this.host = host;
    }
}
