package com.welvera.android.domovea.tablet.utils;

import android.os.Build;

/**
 * Tells whether the application runs on an Android emulator.
 */
public final class EmulatorUtils {

	private EmulatorUtils() {}

	/**
	 * Recognises the emulator images by their build fingerprint, model and product.
	 */
	public static boolean runOnEmulator() {
		return startsWith(Build.FINGERPRINT, "generic")
				|| contains(Build.MODEL, "google_sdk")
				|| contains(Build.MODEL, "Emulator")
				|| contains(Build.MODEL, "Android SDK built for")
				|| "sdk".equals(Build.PRODUCT)
				|| "google_sdk".equals(Build.PRODUCT)
				|| startsWith(Build.PRODUCT, "sdk_");
	}

	private static boolean startsWith(String value, String prefix) {
		return value != null && value.startsWith(prefix);
	}

	private static boolean contains(String value, String part) {
		return value != null && value.contains(part);
	}
}
