/*
 * Shows an inner view as a sheet that slides up over the clicked view's window. The apply callback
 * is handed to the inner view once, at construction, and each click builds a new wrapper layer for
 * it.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class DisplayActionSheetOnClickListener implements View.OnClickListener {

	private AbstractPopoverInnerView viewToDisplay;
	private Runnable command;
	
	public DisplayActionSheetOnClickListener(AbstractPopoverInnerView viewToDisplay, Runnable command) {
		this.viewToDisplay = viewToDisplay;
		this.command = command;
		viewToDisplay.setOnApplyRunnable(command);
	}
	
	@Override
	public void onClick(View v) {
		ViewGroup container = (ViewGroup)v.getRootView();
	
		final FrameLayout mainView = new FrameLayout(container.getContext());
		mainView.layout(0,0,0,0);
		
		// The wrapper is attached to the root view, so it covers the whole window content and not
		// just the clicked view's parent.
		container.addView(mainView);
		
		mainView.addView(viewToDisplay, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		mainView.bringChildToFront(viewToDisplay);
		// Starts one container height below and ends at zero: with an 800 px root, the sheet rises
		// from y=800 to y=0 over 500 ms, and fill-after keeps it there.
		final Animation animation = new TranslateAnimation(0f, 0f, container.getHeight(), 0f);
		animation.setFillAfter(true);
		animation.setFillEnabled(true);
		animation.setDuration(500l);
		mainView.startAnimation(animation);
	}

}
