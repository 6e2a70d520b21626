/*
 * Contract between a row's touch listener and whatever tracks the swiped-open row; NO_SELECTION
 * (-1) means none.
 */
package com.welvera.android.domovea.tablet.ui.common.devices;

import android.view.View;

public interface CellSwipeHandler {
	public static final int NO_SELECTION = -1;
	public void handleCellSwipe(int position);

	public void handleCellClick(View v, int position);
	
	public int getCurrentSwipedItemPosition();
}
