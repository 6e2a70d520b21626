/*
 * Opens a popover anchored on the clicked view and filled with a given inner view, whose apply
 * callback is set once at construction. Each click builds a new PopoverView, links it back into
 * the inner view, sizes it from the inner view's reported width and height, and shows it in the
 * root view.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.measure.popover.PopoverView;

public class DisplayPopoverOnClickListener implements View.OnClickListener {

	private AbstractPopoverInnerView viewToDisplay;
	private boolean reverse;
	private Runnable command;
	
	public DisplayPopoverOnClickListener(final AbstractPopoverInnerView viewToDisplay, Runnable command, boolean reverse) {
		this.viewToDisplay = viewToDisplay;
		viewToDisplay.setOnApplyRunnable(command);
		this.reverse = reverse;
	}
	

	@Override
	public void onClick(View v) {
		final PopoverView popoverView = new PopoverView(v.getContext(), viewToDisplay);
		// Lets the inner view reach the popover that hosts it; this is overwritten on every click.
		viewToDisplay.popoverView = popoverView;
	
	    popoverView.setContentSizeForViewInPopover(new Point(viewToDisplay.getWidthInPopover(), viewToDisplay.getHeightInPopover()));
	    // The anchor is the clicked view's frame. For the arrow, the resource flag wins over
	    // reverse: with it false and reverse true, direction 2 is used, and with it true the
	    // direction is 4 whatever reverse holds.
	    final Rect rect = PopoverView.getFrameForView(v);
	    // Arrow direction: 4 = right, 2 = down, 1 = up
	    popoverView.showPopoverFromRectInViewGroup((ViewGroup)v.getRootView(), rect,
	                                               v.getContext().getResources().getBoolean(R.bool.timer_popover_orientation_right) ? 4 : reverse ? 2 : 1, true);
		
	}

}
