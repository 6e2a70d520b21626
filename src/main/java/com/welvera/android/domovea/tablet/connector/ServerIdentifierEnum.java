/*
 * Maps the numeric platform ids read by getOSType to enum values. A lookup table is filled once
 * when the class loads, and getById returns null for an unknown id.
 */
package com.welvera.android.domovea.tablet.connector;

import android.util.SparseArray;

public enum ServerIdentifierEnum {

	WIN32S(0), WIN32WINDOWS(1), WIN32NT(2), WINCE(3), UNIX(4), XBOX(5), OSX(
			6),;

	public final int id;

	private static SparseArray<ServerIdentifierEnum> byIdSparse = new SparseArray<ServerIdentifierEnum>();
	static {
		for (ServerIdentifierEnum elt : values()) {
			byIdSparse.put(elt.id, elt);
		}
	}
	
	ServerIdentifierEnum(int i) {
		id = i;
	}
	
	public static ServerIdentifierEnum getById(int i) {
		return byIdSparse.get(i);
	}
}
