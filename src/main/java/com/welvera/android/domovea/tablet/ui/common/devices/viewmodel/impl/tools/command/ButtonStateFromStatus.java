/*
 * Derives a button's image, text, enabled flag and click action from one status object.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command;

import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

public interface ButtonStateFromStatus<StatusType extends AbstractStatusObject> {
	int getImageResourceFromStatus(StatusType status);
	String getTextFromStatus(StatusType status);
	boolean isEnableFromStatus(StatusType status);
	/**
	 * A null result makes the binder clear both the layout's and the button's click listeners.
	 */
	Runnable getCommandFromStatus(StatusType status);
	
}
