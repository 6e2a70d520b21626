/*
 * Callback run with the slider's progress once the user releases it.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command;

public interface UISliderCommand {
	void run(int newValue);
}
