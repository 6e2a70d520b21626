package com.welvera.android.domovea.tablet.application;

import android.app.Application;

/**
 * Application object. It counts the started activities, so that the last activity going to the
 * background can close the server connection. Called from the UI thread only.
 */
public class DomoveaApplication extends Application {

	/**
	 * Number of activities between onStart and onStop.
	 */
	private int visibleActivityCount = 0;

	public void incrementVisibleActivity() {
		visibleActivityCount++;
	}

	public void decrementVisibleActivity() {
		visibleActivityCount--;
	}

	public int getVisibleActivityCount() {
		return visibleActivityCount;
	}
}
