/*
 * Implemented by the activity to receive selection counts and bad-filter notices.
 */
package com.welvera.android.domovea.tablet.ui.tablet.cameras;

public interface CameraArchivesListCallback {
	public void onSelectionChanged(int selectionSize);
	
	public void onBadFilterParameter();
}
