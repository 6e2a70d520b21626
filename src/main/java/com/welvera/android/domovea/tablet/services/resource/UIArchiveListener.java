package com.welvera.android.domovea.tablet.services.resource;

import com.welvera.android.domovea.tablet.bo.Archive;

import java.util.List;

/**
 * Called only for archives whose cameraURN is in getCameraURNList.
 */
public interface UIArchiveListener {

	/**
	 *
	 * @return the list of camera object identifiers listened to.
	 */
	List<String> getCameraURNList() ;
	
	void fireArchiveAdded(Archive archive);
	
	void fireArchiveDeleted(Archive archive);

}
