package com.welvera.open.client.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for collection operations
 */
public final class Collection
{
	/**
	 * Extract the items of an enumerable of type T that are of type U
	 * 
	 * @param <T>
	 *            identifies the type of the provided enumerable
	 * @param <U>
	 *            identifies the type of the returned enumerable
	 * @param type
	 *            identifies the type of the returned enumerable
	 * @param enumerable
	 *            identifies the enumerable to extract from
	 * @return the extracted items of type U
	 */
	public static <T, U extends T> List<U> ofType(Class<U> type, List<T> enumerable)
	{
		List<U> items = new ArrayList<U>();
		for (T obj : enumerable)
		{
			// isInstance is false for null elements, so nulls are skipped; instances of type and
			// of its subtypes are kept.
			if (type.isInstance(obj))
			{
				U item = type.cast(obj);
				if (item == null)
				{
					break;
				}
				items.add(item);
			}
		}
		// A new list in source order; an empty input list gives an empty result.
		return items;
	}
}
