package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command;

import android.util.Log;
import android.view.View;

import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.AbstractPopoverInnerView;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.DisplayActionSheetOnClickListener;

/**
 * Class that defines an action sheet and it's trigger button
 * - A button to display
 * - Text to display next to buttons
 */
public class UIDisplayActionSheetButtonCommandConf extends AbstractUIButtonCommandConf {
	private static final String TAG = UIClickableButtonCommandConf.class.getSimpleName();

	public DisplayActionSheetOnClickListener command;

	public UIDisplayActionSheetButtonCommandConf(int imageResource, String text, AbstractPopoverInnerView innerView, Runnable onPopoverValidate) {
		super(imageResource, text);
		// Both the inner view and the validate callback are required. Without either, command
		// stays null and bindCommand only clears the listener and logs a warning.
		if (innerView != null && onPopoverValidate != null) {
			this.command = new DisplayActionSheetOnClickListener(innerView, onPopoverValidate);
			// The inner view also runs the validate callback as its apply action.
			innerView.setOnApplyRunnable(onPopoverValidate);
		}
	}

	@Override
	public void bindCommand(View view) {
		if (command != null) {
			view.setOnClickListener(command);
		} else {
			view.setOnClickListener(null);
			Log.w(TAG, "view without command : "+view.toString());
		}
	}
	
	/**
	 * May use it to change command after object construction.
	 */
	public void setCommand(DisplayActionSheetOnClickListener command) {
		this.command = command;
	}

}
