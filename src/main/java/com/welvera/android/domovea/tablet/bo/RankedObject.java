/*
 * Pairs a DataObject with an integer rank, with helpers that wrap one object at rank 1 or a whole
 * list at one shared rank.
 */
package com.welvera.android.domovea.tablet.bo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RankedObject<T extends DataObject> {

	public int rank;
	public T object;

	public RankedObject(T object, int rank) {
		this.object = object;
		this.rank = rank;
	}

	/**
	 * Returns an immutable one-element list at rank 1; adding to it throws
	 * UnsupportedOperationException.
	 */
	public static final <T extends DataObject> List<RankedObject<T>> singletonList(T object) {
		return Collections.singletonList(new RankedObject<T>(object, 1));
	}

	/**
	 * Every element gets the same rank; the result is a new, mutable ArrayList in input order,
	 * empty for an empty input.
	 */
	public static final <T extends DataObject> List<RankedObject<T>> rankList(List<T> objectList, int rank) {
		List<RankedObject<T>> resultList = new ArrayList<RankedObject<T>>();
		for (T object : objectList) {
			resultList.add(new RankedObject<T>(object, rank));
		}
		return resultList;
	}

}
