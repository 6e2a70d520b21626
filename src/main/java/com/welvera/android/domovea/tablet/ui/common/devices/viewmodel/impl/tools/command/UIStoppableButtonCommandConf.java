/*
 * Configures a button that passes its down and up commands to a touch listener, installed on the
 * view in place of a click listener.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command;

import android.util.Log;
import android.view.View;

import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnTouchListener;

/**
 * Class that defines a button to start or stop command
 */
public class UIStoppableButtonCommandConf extends AbstractUIButtonCommandConf {
	private static final String TAG = UIStoppableButtonCommandConf.class.getSimpleName();
	
	public BackgroundOnTouchListener command;
	
	public UIStoppableButtonCommandConf(int buttonImageResource, String buttonText,
			Runnable downCommand, Runnable upCommand) {
		super(buttonImageResource, buttonText);
		// Both commands are required. If either is null, no listener is built, and bindCommand
		// clears the view's touch listener and logs a warning.
		if (downCommand != null && upCommand != null) {
			command = new BackgroundOnTouchListener(downCommand, upCommand);
		}
	}

	@Override
	public void bindCommand(View view) {
		if (command != null) {
			view.setOnTouchListener(command);	
		} else {
			view.setOnTouchListener(null);
			Log.w(TAG, "view without command : "+view.toString());
		}		
	}
}
