package com.welvera.android.domovea.tablet.connector.ws;

import com.welvera.android.domovea.tablet.connector.common.Result;

/**
 * Business object holding informations about the user
 */
public class LoginData extends Result
{
	/**
	 * Public fields with no defaults; null until assigned.
	 */
	public String userName;
	public String userEmail;
	public String token;
}
