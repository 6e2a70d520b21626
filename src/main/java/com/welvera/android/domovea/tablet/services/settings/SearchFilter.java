/*
 * Three filter choices with the numeric ids 1, 2 and 3, and a reverse lookup from id to constant.
 */
package com.welvera.android.domovea.tablet.services.settings;

import android.util.SparseArray;

public enum SearchFilter
{
	ALL(1),
	GROUPS(2),
	DEVICES(3);
	
	/** le SparseArray est une HashMap optimisé pour les entiers */ 
	private static final SparseArray<SearchFilter> byIdMap = new SparseArray<SearchFilter>();
	
	public int id;
	
	/**
	 * Runs after all constants are built, so every id is already set when the index is filled.
	 */
	static
	{
        SearchFilter[] enums = SearchFilter.values();
        for (SearchFilter enumValue : enums) 
        {
        	byIdMap.put(enumValue.id, enumValue);
        }
	}
	
	
	private SearchFilter(int id)
	{
		this.id = id;
	}
	
	/**
	 * Any id other than 1, 2 or 3 returns null.
	 */
	public static SearchFilter getById(int id)
	{
		return byIdMap.get(id);
	}
}
