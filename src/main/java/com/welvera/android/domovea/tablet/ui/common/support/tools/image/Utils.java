package com.welvera.android.domovea.tablet.ui.common.support.tools.image;

import android.os.Build;

/**
 * Helpers shared by the image workers.
 */
public final class Utils {

	private Utils() {}

	/**
	 * Before Froyo, HttpURLConnection could hand back a poisoned pooled connection, so keep-alive
	 * is switched off there. Later versions are left alone.
	 */
	public static void disableConnectionReuseIfNecessary() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			System.setProperty("http.keepAlive", "false");
		}
	}
}
