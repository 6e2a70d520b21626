package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command;

import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

/**
 * UISliderCommandConf sets the slider only when this returns non-null. A null result leaves the
 * current position unchanged.
 */
public interface ProgressFromStatus<StatusType extends AbstractStatusObject> {
	/**
	 * Return the progress to display in the progress bar, or null if no progress should be displayed (no progress bar, 
	 * or maybe swap to an indeterminate progress)
	 * @param status
	 * @return the progress to display in the progress bar, or null if no progress should be displayed (no progress bar, 
	 * or maybe swap to an indeterminate progress)
	 */
	Integer getProgressFromStatus(StatusType status);
}
