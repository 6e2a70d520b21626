package com.welvera.android.domovea.tablet.ui.common.measure.listener;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.measure.view.MeasureDeviceSelectedTextView;

/**
 * Told when a device to compare with was picked (null when the pick was cleared) in one of the
 * device pickers.
 */
public interface MeasureCompareDeviceListener {
	void selectedMeasureDeviceDidChanged(Device device, MeasureDeviceSelectedTextView view);
}
