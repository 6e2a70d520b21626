package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.bo.DataObject;

/**
 * Generalization of UIButtonCommandConf : allow to define a group of buttons with text and image.
 */
abstract class AbstractUIButtonCommandConf implements UIButtonCommandConf {

	/** Config : ID of image to display into button */
	protected final int imageResource;
	
	/** Config : Text to display next to buttons */
	protected final String text;
	
	public AbstractUIButtonCommandConf(int imageResource, String text) {
		super();
		this.imageResource = imageResource;
		this.text = text;
	}
	
	
	@Override
	public String getText() {
		return text;
	}

	@Override
	public int getImageResource() {
		return imageResource;		
	}

	/**
	 * Plain buttons give no status feedback. Callers should check this first, because
	 * bindStatusFeedback here always throws.
	 */
	@Override
	public boolean supportStatusFeedback() {
		return false;
	}
	
	@Override
	public void bindStatusFeedback(View layout, ImageButton button, TextView textView, boolean layoutClickable, DataObject dataObject) {
		throw new UnsupportedOperationException();		
	}

	/**
	 * Each subclass attaches its own input listener, click or touch, to the view.
	 */
	@Override
	public abstract void bindCommand(View view);

}
