package com.welvera.android.domovea.tablet.ui.common.cameras;

/**
 * The Interface SelectionChangedListener.
 * 
 */
public interface SelectionChangedListener {

	/**
	 * On selection changed.
	 */
	public void onSelectionChanged();

}
