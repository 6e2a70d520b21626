package com.welvera.android.domovea.tablet.ui.common.support.tools;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * HTTP helpers for the cameras' streams and snapshots.
 */
public final class HttpHelper {

	private HttpHelper() {}

	/**
	 * Builds the value of the "Authorization" header for basic authentication: "Basic " followed by
	 * base64("login:password"). A null password counts as empty.
	 */
	public static String buildAuthorizationProp(String login, String password) {
		String credentials = login + ":" + (password == null ? "" : password);
		return "Basic " + Base64.encodeToString(credentials.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
	}
}
