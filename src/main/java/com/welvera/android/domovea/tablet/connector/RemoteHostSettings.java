package com.welvera.android.domovea.tablet.connector;

/**
 * Settings of a remote connection through the web service, given by the user's credentials.
 */
public class RemoteHostSettings extends HostSettings {

    private final String login;
    private final String password;

    public RemoteHostSettings(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
