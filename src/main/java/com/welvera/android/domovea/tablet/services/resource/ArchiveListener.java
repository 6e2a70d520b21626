package com.welvera.android.domovea.tablet.services.resource;

/**
 * ResourceServiceImpl uses the action type to decide which listeners hear about the change.
 */
public interface ArchiveListener {

	/**
	 *	Archive cache has been modified, notify listeners
	 * @param action
	 */
	void fireArchiveCacheUpdated(ArchiveAction action);


}
