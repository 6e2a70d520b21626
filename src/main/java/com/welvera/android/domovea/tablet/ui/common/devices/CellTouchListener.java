/*
 * Turns raw touches on one list row into either a swipe or a click for a CellSwipeHandler.
 * ACTION_DOWN records the start point and closes any row that is swiped open. The matching UP or
 * CANCEL then decides: a horizontal move over 40 pixels reports a swipe of this row, otherwise a
 * vertical drift under 5 pixels reports a click.
 */
package com.welvera.android.domovea.tablet.ui.common.devices;

import android.view.MotionEvent;
import android.view.View;

public class CellTouchListener implements View.OnTouchListener {

	private final CellSwipeHandler cellSwipeHandler;
	private int position;

	private float downX, downY;
	private boolean swipping;

	private static final int MIN_DISTANCE=40;
	
	public CellTouchListener(CellSwipeHandler cellSwipeHandler, int position) {
		this.cellSwipeHandler = cellSwipeHandler;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			downX = event.getX();    
			downY = event.getY();
			
			// Only a row other than the one already swiped arms detection, so touching the open
			// row just closes it and the release only unpresses.
			if(position != cellSwipeHandler.getCurrentSwipedItemPosition())
			{
				swipping = true;
			}
			
			if(cellSwipeHandler.getCurrentSwipedItemPosition() != CellSwipeHandler.NO_SELECTION)
			{
				cellSwipeHandler.handleCellSwipe(CellSwipeHandler.NO_SELECTION);
			}
			
			v.setPressed(true);
			
			return true;
		}

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			if(swipping)
			{
				swipping = false;
				float upX = event.getX();
				float deltaX = downX - upX;
				// Either direction swipes this row: down at x=100 and up at x=150 give deltaX -50,
				// which is above 40.
				if (Math.abs(deltaX) > MIN_DISTANCE) {
					// left or right
					if (deltaX < 0) { // swipe right
						cellSwipeHandler.handleCellSwipe(position);
						v.setPressed(false);
						return true;
					}
					if (deltaX > 0) { // swipe left
						cellSwipeHandler.handleCellSwipe(position);
						v.setPressed(false);
						return true;
					}
				} 
				
				float endy = event.getY();
	            float differenceY = Math.abs((downY - endy));
	            v.setPressed(false);
	            
	            if (differenceY < 5) {
	            	cellSwipeHandler.handleCellClick(v, position);
	                return true;
	            }
				
				return false;
			}
			else
			{
				v.setPressed(false);
				return false;
			}
		}
		}
		return false;
	}

}
