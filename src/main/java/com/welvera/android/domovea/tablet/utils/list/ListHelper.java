package com.welvera.android.domovea.tablet.utils.list;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Conversions of lists into the types that the Android and service APIs take.
 */
public final class ListHelper {

	private ListHelper() {}

	/**
	 * @return a new ArrayList holding the elements of the list, or null for a null list
	 */
	public static <T> ArrayList<T> toArrayList(List<T> list) {
		return list == null ? null : new ArrayList<T>(list);
	}

	/**
	 * Unboxes the list into an int array.
	 */
	public static int[] toIntArray(List<Integer> list) {
		int[] result = new int[list.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = list.get(i);
		}
		return result;
	}

	/**
	 * @return a new array of the given element type holding the elements of the list
	 */
	@SuppressWarnings("unchecked")
	public static <T> T[] toArray(List<T> list, Class<T> type) {
		return list.toArray((T[]) Array.newInstance(type, list.size()));
	}
}
