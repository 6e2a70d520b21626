/*
 * Builds the thermostat views for devices with heating and cooling modes. Building the views is
 * left to AbstractThermostatViewBuilder; this class supplies a
 * HeatingCoolingThermostatViewBuilderHelper and fills the detail page's heating/cooling section
 * with its cooling and heating commands.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac;

import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.HeatingCoolingThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac.abstr.ThermostatButtonCommandViewBuilder;

public class HeatingCoolingThermostatViewBuilder extends AbstractThermostatViewBuilder {
	/**
	 * Replaces the inherited helper field after super, so any code the superclass runs before this
	 * assignment sees the earlier value. The cast in prepareHeatingCoolingPart depends on this
	 * assignment.
	 */
	public HeatingCoolingThermostatViewBuilder(Device device, ViewBuilderArgs viewBuilderArgs) {
		super(device, viewBuilderArgs);
		abstractThermostatViewBuilderHelper = new HeatingCoolingThermostatViewBuilderHelper(device, commandService, statusService,
				resourceService, statusListener, imageWorker, resources);
	}

	/**
	 * Inflates the heating/cooling stub found inside the detail view, then binds cooling first and
	 * heating second. Commands are enabled according to the device's command right.
	 */
	@Override
	protected void prepareHeatingCoolingPart(View viewInDetailPart) {
		ViewStub thermostat_heatingcoolingpart_viewstub = (ViewStub) viewInDetailPart.findViewById(R.id.heatingcooling_part);
		View heatingCoolingViewBuilder = ThermostatButtonCommandViewBuilder.inflate(thermostat_heatingcoolingpart_viewstub);
		ThermostatButtonCommandViewBuilder heatingCoolingModeCommandViewBuilder = new ThermostatButtonCommandViewBuilder(
				abstractThermostatViewBuilderHelper, resources, statusService, resourceService, statusListener, dataObject);
		heatingCoolingModeCommandViewBuilder
				.addCommand(((HeatingCoolingThermostatViewBuilderHelper) abstractThermostatViewBuilderHelper).getCoolingModeCommand());
		heatingCoolingModeCommandViewBuilder
				.addCommand(((HeatingCoolingThermostatViewBuilderHelper) abstractThermostatViewBuilderHelper).getHeatingModeCommand());
		heatingCoolingModeCommandViewBuilder.render(heatingCoolingViewBuilder, RightsUtils.hasCommandRight(dataObject));
	}
}
