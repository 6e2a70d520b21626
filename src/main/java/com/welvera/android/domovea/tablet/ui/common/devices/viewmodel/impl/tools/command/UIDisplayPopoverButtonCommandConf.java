package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command;

import android.util.Log;
import android.view.View;

import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.AbstractPopoverInnerView;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.DisplayPopoverOnClickListener;

/**
 * Class that defines a popover and it's trigger button
 * - A button to display
 * - Text to display next to buttons
 */
public class UIDisplayPopoverButtonCommandConf extends AbstractUIButtonCommandConf {
	private static final String TAG = UIClickableButtonCommandConf.class.getSimpleName();

	public DisplayPopoverOnClickListener command;

	public UIDisplayPopoverButtonCommandConf(int imageResource, String text, AbstractPopoverInnerView innerView, Runnable onPopoverValidate) {
		super(imageResource, text);
		// A command exists only when onPopoverValidate is non-null. innerView is passed on as
		// given.
		if (onPopoverValidate != null) {
			this.command = new DisplayPopoverOnClickListener(innerView, onPopoverValidate, false);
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
	public void setCommand(DisplayPopoverOnClickListener command) {
		// Takes effect only on the next bindCommand call. Views already bound keep the old
		// listener.
		this.command = command;
	}

}
