/*
 * Callback through which a device list reports the devices it has loaded.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices;

import com.welvera.android.domovea.tablet.bo.DataObject;

import java.util.List;

public interface DevicesListFragmentController
{
    void onDevicesListLoaded(List<DataObject> devices);
}
