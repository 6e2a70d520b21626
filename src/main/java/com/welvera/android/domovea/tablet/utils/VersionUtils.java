package com.welvera.android.domovea.tablet.utils;

/**
 * Compares dotted numeric versions such as "3.4.0.0".
 */
public final class VersionUtils {

	private VersionUtils() {}

	/**
	 * Compares part by part, a missing part counting as 0 ("3.1" equals "3.1.0.0"). A null version
	 * (a servant that an older server does not report) is lower than any other.
	 *
	 * @return a negative number, 0 or a positive number as v1 is lower, equal or greater than v2
	 */
	public static int compare(String v1, String v2) {
		if (v1 == null || v2 == null) {
			return (v1 == null ? 0 : 1) - (v2 == null ? 0 : 1);
		}
		String[] parts1 = v1.trim().split("\\.");
		String[] parts2 = v2.trim().split("\\.");
		int length = Math.max(parts1.length, parts2.length);
		for (int i = 0; i < length; i++) {
			int p1 = i < parts1.length ? Integer.parseInt(parts1[i].trim()) : 0;
			int p2 = i < parts2.length ? Integer.parseInt(parts2[i].trim()) : 0;
			if (p1 != p2) {
				return p1 < p2 ? -1 : 1;
			}
		}
		return 0;
	}
}
