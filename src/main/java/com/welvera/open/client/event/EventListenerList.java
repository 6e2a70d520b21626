package com.welvera.open.client.event;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.EventListener;

/**
 * A list of event listeners, each kept with the listener type it was added under. Listeners are
 * added and removed from application threads while events are fired from Ice threads, so every
 * change builds a new array and getListeners always works on a stable snapshot.
 */
public class EventListenerList
{
	// ======================================================================
	// Private Fields
	// ======================================================================

	/**
	 * Pairs of listener type and listener, in the order they were added. The array is replaced on
	 * each change, never modified.
	 */
	private volatile Object[] listenerList = new Object[0];

	// ======================================================================
	// Public Methods
	// ======================================================================

	/**
	 * Adds a listener of the given type. A null listener is ignored.
	 *
	 * @param type
	 *            the listener type
	 * @param listener
	 *            the listener to add
	 */
	public final synchronized <T extends EventListener> void add(final Class<T> type, final T listener)
	{
		if (listener == null)
		{
			return;
		}

		final Object[] list = Arrays.copyOf(listenerList, listenerList.length + 2);
		list[list.length - 2] = type;
		list[list.length - 1] = listener;
		listenerList = list;
	}

	/**
	 * Gets the listeners added under the given type.
	 *
	 * @param type
	 *            the listener type
	 * @return a new array of the listeners, in the order they were added; empty if there are none
	 */
	@SuppressWarnings("unchecked")
	public final <T extends EventListener> T[] getListeners(final Class<T> type)
	{
		final Object[] list = listenerList;
		int count = 0;
		for (int i = 0; i < list.length; i += 2)
		{
			if (list[i] == type)
			{
				count++;
			}
		}

		final T[] result = (T[]) Array.newInstance(type, count);
		int index = 0;
		for (int i = 0; i < list.length; i += 2)
		{
			if (list[i] == type)
			{
				result[index++] = (T) list[i + 1];
			}
		}

		return result;
	}

	/**
	 * Removes a listener added under the given type; the latest matching entry is removed. A
	 * listener that is not in the list is ignored.
	 *
	 * @param type
	 *            the listener type
	 * @param listener
	 *            the listener to remove
	 */
	public final synchronized <T extends EventListener> void remove(final Class<T> type, final T listener)
	{
		final Object[] list = listenerList;
		for (int i = list.length - 2; i >= 0; i -= 2)
		{
			if (list[i] == type && list[i + 1].equals(listener))
			{
				final Object[] newList = new Object[list.length - 2];
				System.arraycopy(list, 0, newList, 0, i);
				System.arraycopy(list, i + 2, newList, i, list.length - i - 2);
				listenerList = newList;
				return;
			}
		}
	}
}
