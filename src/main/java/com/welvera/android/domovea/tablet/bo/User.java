package com.welvera.android.domovea.tablet.bo;

import java.util.Date;

/**
 * A user account of the application. The local default user is stored under the name
 * "LocalDefaultUser"; a remote user holds the web service credentials. Only one user is valid
 * (logged in) at a time.
 */
public class User extends Entity {

	public String userName;
	public String userPassword;
	public String userMail;
	public boolean autoConnection;
	public boolean valid;
	public boolean savePassword;
	public Date lastConnectionDate;
	public int fkLastConnectedServer;

	public User() {
		super();
	}

}
