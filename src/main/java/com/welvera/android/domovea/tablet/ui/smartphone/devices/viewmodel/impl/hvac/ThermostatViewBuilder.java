/*
 * Builds the smartphone views for a basic thermostat, relying on AbstractThermostatViewBuilder for
 * layout handling and installing a ThermostatViewBuilderHelper as the inherited helper.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac;

import android.view.View;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.ThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilder;

public class ThermostatViewBuilder extends AbstractThermostatViewBuilder {

    public ThermostatViewBuilder(Device device, ViewBuilderArgs args) {
        super(device, args);
        // Assigned after super(...) returns, because the helper is passed the inherited service
        // and resource fields.
        abstractThermostatViewBuilderHelper = new ThermostatViewBuilderHelper(device,
                commandService, statusService, resourceService, statusListener, imageWorker,
                resources);
    }

    @Override
    protected void prepareHeatingCoolingPart(View heatingCoolingPartView) {
        // Do nothing
    }
}
