package com.welvera.android.domovea.tablet.ui.tablet.devices;

import com.welvera.android.domovea.tablet.bo.Group;

/**
 * interface for master/detail handling in Devices.
 * 
 */
public interface DevicesMasterDetailHandler {

	void show(Group group, boolean fromHyperspaceOrRoom);
}
