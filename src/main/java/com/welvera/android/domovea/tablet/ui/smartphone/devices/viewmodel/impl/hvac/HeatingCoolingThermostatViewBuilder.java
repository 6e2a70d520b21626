/*
 * Builds the smartphone views for a thermostat that can switch between heating and cooling,
 * reusing the thermostat layout handling of AbstractThermostatViewBuilder. The constructor
 * installs a HeatingCoolingThermostatViewBuilderHelper in the inherited helper field. The only
 * override fills the heating/cooling part with cooling and heating mode buttons taken from that
 * helper.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac;

import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.HeatingCoolingThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac.abstr.ThermostatButtonCommandViewBuilder;

public class HeatingCoolingThermostatViewBuilder extends AbstractThermostatViewBuilder {

    public HeatingCoolingThermostatViewBuilder(Device device, ViewBuilderArgs args) {
        super(device, args);
        // Assigned after super(...) so the inherited services are available; the casts in
        // prepareHeatingCoolingPart rely on this field holding that helper type.
        abstractThermostatViewBuilderHelper = new HeatingCoolingThermostatViewBuilderHelper(device,
                commandService, statusService, resourceService, statusListener, imageWorker,
                resources);
    }

    @Override
    protected void prepareHeatingCoolingPart(View view) {
        // The heating/cooling sub-part is a ViewStub inside the given view and is inflated here,
        // so the buttons render into the inflated view, not into the container passed in.
        View heatingCoolingPartView = ThermostatButtonCommandViewBuilder
                .inflate((ViewStub) view.findViewById(R.id.heatingcooling_part));
        ThermostatButtonCommandViewBuilder commandViewBuilder = new ThermostatButtonCommandViewBuilder(
                abstractThermostatViewBuilderHelper, resources, statusService, resourceService,
                statusListener, dataObject);
        // Cooling is added before heating, and render is given whether RightsUtils grants command
        // rights on the data object.
        commandViewBuilder
                .addCommand(((HeatingCoolingThermostatViewBuilderHelper) abstractThermostatViewBuilderHelper)
                        .getCoolingModeCommand());
        commandViewBuilder
                .addCommand(((HeatingCoolingThermostatViewBuilderHelper) abstractThermostatViewBuilderHelper)
                        .getHeatingModeCommand());
        commandViewBuilder.render(heatingCoolingPartView, RightsUtils.hasCommandRight(dataObject));
    }
}
