/*
 * Fixes the generic builder to the Device type and adds a log tag. All cell and detail behaviour
 * is inherited, so device builders share one common base.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;

/**
 * ViewBuilder basique pour les Devices.
 *
 *
 */
public abstract class DeviceViewBuilder extends BasicDataObjectViewBuilder<Device> {

    public static final String TAG = DeviceViewBuilder.class.getSimpleName();

    /**
     * constructeur Argument based
     */
    public DeviceViewBuilder(Device dataObject, ViewBuilderArgs args) {
        super(dataObject, args);
    }

}
