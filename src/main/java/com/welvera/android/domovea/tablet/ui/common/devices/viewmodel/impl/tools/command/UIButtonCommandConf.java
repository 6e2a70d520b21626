package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.bo.DataObject;

/**
 * Config for buttons : Image to display into buttons and Text to display next to
 * buttons.
 */
public interface UIButtonCommandConf {

	/**
	 * @return Text to display next to buttons
	 */
	public abstract String getText();

	/**
	 * @return ID of image to display into button
	 */
	public abstract int getImageResource();

	/**
	 * When this returns false, bindStatusFeedback may throw, as it does in
	 * AbstractUIButtonCommandConf.
	 */
	public abstract boolean supportStatusFeedback();
	public abstract void bindStatusFeedback(View layout, ImageButton button, TextView textView, boolean layoutClickable, DataObject device);
	
	/**
	 * Attaches the button's input listener to the given view, or clears it when no command is set.
	 */
	public abstract void bindCommand(View view);

}
