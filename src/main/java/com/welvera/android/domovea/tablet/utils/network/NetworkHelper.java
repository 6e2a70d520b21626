package com.welvera.android.domovea.tablet.utils.network;

import java.util.regex.Pattern;

/**
 * Address checks on what the user types.
 */
public final class NetworkHelper {

	private static final Pattern IPV4 = Pattern.compile(
			"^((25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])\\.){3}(25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])$");

	private NetworkHelper() {}

	/**
	 * @return true for a dotted-quad IPv4 address (four numbers from 0 to 255), false otherwise
	 *         (null included)
	 */
	public static boolean validateIPAddress(String address) {
		return address != null && IPV4.matcher(address).matches();
	}
}
