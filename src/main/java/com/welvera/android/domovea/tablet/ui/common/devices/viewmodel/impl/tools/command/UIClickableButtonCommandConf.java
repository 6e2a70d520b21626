package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command;

import android.util.Log;
import android.view.View;

import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;

/**
 * Class that defines a clickable button
 * - A button to display
 * - Text to display next to buttons
 */
public class UIClickableButtonCommandConf extends AbstractUIButtonCommandConf {
	private static final String TAG = UIClickableButtonCommandConf.class.getSimpleName();

	public BackgroundOnClickListener command;
	
	public UIClickableButtonCommandConf(int imageResource, String text, Runnable command) {
		super(imageResource, text);
		// A null command leaves the field null, so bindCommand clears the view's listener and logs
		// a warning.
		if (command != null) {
			this.command = new BackgroundOnClickListener(command);
		}
	}

	@Override
	public void bindCommand(View view) {
		if (command != null) {
			view.setOnClickListener(command);
		} else {
			// Clearing the listener removes any one the view already held, so a stale command
			// cannot fire.
			view.setOnClickListener(null);
			Log.w(TAG, "view without command : "+view.toString());
		}
	}
	
	/**
	 * May use it to change command after object construction.
	 */
	public void setCommand(BackgroundOnClickListener command) {
		// Takes effect only on the next bindCommand call. Views already bound keep the old
		// listener.
		this.command = command;
	}
		
}
