/*
 * Builds the thermostat view for an ATC device on top of the shared thermostat builder, adding a
 * heating and cooling mode selector. The constructor replaces the inherited helper field with an
 * ATCViewBuilderHelper. prepareHeatingCoolingPart relies on that when it casts the field to read
 * the cooling and heating mode commands.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac;

import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.ATCViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac.abstr.ThermostatButtonCommandViewBuilder;

public class ATCViewBuilder extends AbstractThermostatViewBuilder {
    public ATCViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
        super(dataObject, viewBuilderArgs);
        abstractThermostatViewBuilderHelper = new ATCViewBuilderHelper(dataObject, commandService, statusService, resourceService, statusListener, imageWorker, resources);
    }

    @Override
    protected void prepareHeatingCoolingPart(View partView) {
        // Inflates the heatingcooling_part stub found inside partView and reassigns partView to
        // the inflated layout that the command builder renders into.
        partView = ThermostatButtonCommandViewBuilder.inflate((ViewStub) partView.findViewById(R.id.heatingcooling_part));
        ThermostatButtonCommandViewBuilder thermostatButtonCommandViewBuilder = new ThermostatButtonCommandViewBuilder(abstractThermostatViewBuilderHelper, resources, statusService, resourceService, statusListener, dataObject);
        // Cooling is added before heating; the rights flag given to render comes from RightsUtils
        // for this device.
        thermostatButtonCommandViewBuilder.addCommand(((ATCViewBuilderHelper) abstractThermostatViewBuilderHelper).getCoolingModeCommand());
        thermostatButtonCommandViewBuilder.addCommand(((ATCViewBuilderHelper) abstractThermostatViewBuilderHelper).getHeatingModeCommand());
        thermostatButtonCommandViewBuilder.render(partView, RightsUtils.hasCommandRight(dataObject));
    }
}
