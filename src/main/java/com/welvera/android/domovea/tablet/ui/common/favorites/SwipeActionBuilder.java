package com.welvera.android.domovea.tablet.ui.common.favorites;

import com.welvera.android.domovea.tablet.bo.DataObject;

/**
 * Small interface that will allow to define which action will be showed on swipe button
 */
public interface SwipeActionBuilder {

	/**
	 * Returns null for every data object, so callers must treat a null SwipeAction as no swipe
	 * action.
	 */
	public static final SwipeActionBuilder EMPTY = new SwipeActionBuilder() {
		@Override
		public SwipeAction createSwipeAction(DataObject dataObject) {
			return null;
		}
	};
	/**
	 * Create an action for a given data object
	 * @param dataObject the data object on which this action will be run
	 * @return the swipe action for the given data object
	 */
	public abstract SwipeAction createSwipeAction(DataObject dataObject);

}
