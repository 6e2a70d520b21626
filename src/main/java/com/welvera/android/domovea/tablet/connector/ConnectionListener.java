package com.welvera.android.domovea.tablet.connector;

import java.util.List;

/**
 * Connection events raised by a connector.
 */
public interface ConnectionListener {

    /**
     * The connection to the server is lost.
     */
    void fireConnectionLose();

    /**
     * The server is closing the session.
     */
    void fireServerClosing();

    /**
     * The house configuration changed on the server.
     * 
     * @param hash new configuration version, or null when unknown
     */
    void fireConfigurationChanged(String hash);

    /**
     * Profiles were changed on the server.
     * 
     * @param modifiedProfileIds ids of the changed profiles
     */
    void fireProfileChanged(List<Integer> modifiedProfileIds);

    /**
     * The server went online or offline.
     * 
     * @param online true when the server is available
     */
    void fireServerDisponibility(boolean online);
}
