/*
 * Decides from a status object whether a button's layout should be shown.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command;

import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

public interface ButtonVisibleFromStatus<StatusType extends AbstractStatusObject> {
	boolean isVisible(StatusType status);
}
