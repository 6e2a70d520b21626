/*
 * Pairs an archive with the kind of cache change; fireArchiveCacheUpdated branches on the type to
 * decide which listeners hear of it.
 */
package com.welvera.android.domovea.tablet.services.resource;

import com.welvera.android.domovea.tablet.bo.Archive;

public class ArchiveAction {

	public static enum Type {
		
		GLOBAL_REFRESH,
		
		ATOMIC_ADD,
		
		ATOMIC_REMOVE
	}
	
	public final Type type;

	public final Archive archive;

	/**
	 * Archive action object
	 * @param type
	 * @param archive
	 */
	public ArchiveAction(Type type, Archive archive) {
		this.type = type;
		this.archive = archive;
	}
	
}
