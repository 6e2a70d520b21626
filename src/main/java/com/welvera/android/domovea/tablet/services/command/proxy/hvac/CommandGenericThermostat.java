/*
 * Sends commands to a generic thermostat: a setpoint step up or down with no parameter, four
 * target modes carried as HVACModeParamEnum constants, and a heating or cooling switch carried as
 * a HeatingCoolingModeParamEnum constant. Every method forwards to AbstractCommand.sendCommand
 * with a GENERICTHERMOSTAT_ command constant. The method set mirrors
 * CommandHeatingCoolingThermostat, which uses HEATINGCOOLINGTHERMOSTAT_ constants instead.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.hvac;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

public class CommandGenericThermostat extends AbstractCommand {

	public static void setPointStepUp(CommandService commandService, BaseIdentifier identifier) {
		// The setpoint steps carry no parameter, so the step size is not chosen in this class.
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.GENERICTHERMOSTAT_SETPOINTSTEPUP);
	}

	public static void setPointStepDown(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.GENERICTHERMOSTAT_SETPOINTSTEPDOWN);
	}

	public static void setComfortMode(CommandService commandService, BaseIdentifier identifier) {
		// Comfort, economy, standby and building protection all use
		// GENERICTHERMOSTAT_SETTARGETMODE and differ only in the HVACModeParamEnum value.
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.GENERICTHERMOSTAT_SETTARGETMODE,
				HVACModeParamEnum.COMFORT);
	}

	public static void setEconomyMode(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.GENERICTHERMOSTAT_SETTARGETMODE,
				HVACModeParamEnum.ECONOMY);
	}

	public static void setStandbyMode(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.GENERICTHERMOSTAT_SETTARGETMODE,
				HVACModeParamEnum.STANDBY);
	}

	public static void setBuildingProtectionMode(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.GENERICTHERMOSTAT_SETTARGETMODE,
				HVACModeParamEnum.BUILDING_PROTECTION);
	}

	public static void setHeatingMode(CommandService commandService, BaseIdentifier identifier) {
		// In HeatingCoolingModeParamEnum, HEATING has id 1 and COOLING has id 0, and each exposes
		// that id as its local name.
		AbstractCommand.sendCommand(commandService, identifier,
				CommandEnum.GENERICTHERMOSTAT_SETHEATINGCOOLINGMODE, HeatingCoolingModeParamEnum.HEATING);
	}

	public static void setCoolingMode(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier,
				CommandEnum.GENERICTHERMOSTAT_SETHEATINGCOOLINGMODE, HeatingCoolingModeParamEnum.COOLING);
	}

}
