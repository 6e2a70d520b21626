/*
 * Thermostat cell builder for an ATC device. The constructor puts an ATCViewBuilderHelper into the
 * helper field inherited from AbstractThermostatViewBuilder. prepareHeatingCoolingPart inflates
 * the heating/cooling stub of the expanded view and fills it with cooling-mode and heating-mode
 * command buttons through a ThermostatButtonCommandViewBuilder.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac;

import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.ATCViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.HeatingCoolingThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac.abstr.ThermostatButtonCommandViewBuilder;

/**
 * The Class ATCViewBuilder.
 */
public class ATCViewBuilder extends AbstractThermostatViewBuilder{

	/**
	 * Instantiates a new ATCViewBuilder.
	 * 
	 * @param dataObject
	 *            the data object
	 * @param args
	 *            the arguments
	 */
	public ATCViewBuilder(final Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
		// The inherited field set here is the helper that prepareHeatingCoolingPart casts and
		// passes to the command builder.
		abstractThermostatViewBuilderHelper = new ATCViewBuilderHelper(dataObject, commandService, statusService, resourceService, statusListener, imageWorker, resources);
	}

	@Override
	protected void prepareHeatingCoolingPart(View expandedPartView) {
		// Inflates the ViewStub with id heatingcooling_part, and the buttons are rendered into the
		// view that comes back.
		View view = (ThermostatButtonCommandViewBuilder.inflate((ViewStub) expandedPartView.findViewById(R.id.heatingcooling_part)));
		ThermostatButtonCommandViewBuilder commandViewBuilder = new ThermostatButtonCommandViewBuilder(abstractThermostatViewBuilderHelper, resources, statusService, resourceService, statusListener, dataObject);
		// The cast works only while the helper set in the constructor is a
		// HeatingCoolingThermostatViewBuilderHelper. Cooling is added first, then heating.
		commandViewBuilder.addCommand(((HeatingCoolingThermostatViewBuilderHelper)abstractThermostatViewBuilderHelper).getCoolingModeCommand());
		commandViewBuilder.addCommand(((HeatingCoolingThermostatViewBuilderHelper)abstractThermostatViewBuilderHelper).getHeatingModeCommand());
		// Also passes the result of RightsUtils.hasCommandRight for this device.
		commandViewBuilder.render(view, RightsUtils.hasCommandRight(dataObject));
	}

}
