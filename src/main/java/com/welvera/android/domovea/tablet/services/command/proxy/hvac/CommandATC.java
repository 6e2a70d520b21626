/*
 * Steps the default setpoint of a chosen mode up or down on an ATC device. Eight public methods,
 * one for each mode and direction, pick an HVACModeParamEnum constant and pass it to one of two
 * private helpers. The helpers send ATC_DEFAULT_STEPDOWN_TOMODE or ATC_DEFAULT_STEPUP_TOMODE with
 * that mode as the parameter. Because the class extends CommandHeatingCoolingThermostat, the
 * inherited static setpoint, mode and heating or cooling methods can also be called through this
 * class name.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.hvac;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;

public class CommandATC extends CommandHeatingCoolingThermostat {

	private static void defaultSetpointStepDownForMode(CommandService commandService, BaseIdentifier identifier,
			HVACModeParamEnum modeParam) {
		// The unqualified sendCommand resolves to the static method inherited from AbstractCommand
		// through CommandHeatingCoolingThermostat.
		sendCommand(commandService, identifier, CommandEnum.ATC_DEFAULT_STEPDOWN_TOMODE, modeParam);

	}

	private static void defaultSetpointStepUpForMode(CommandService commandService, BaseIdentifier identifier,
			HVACModeParamEnum modeParam) {
		sendCommand(commandService, identifier, CommandEnum.ATC_DEFAULT_STEPUP_TOMODE, modeParam);

	}

	public static void defaultComfortStepDown(CommandService commandService, BaseIdentifier identifier) {
		defaultSetpointStepDownForMode(commandService, identifier, HVACModeParamEnum.COMFORT);
	}

	public static void defaultComfortStepUp(CommandService commandService, BaseIdentifier identifier) {
		defaultSetpointStepUpForMode(commandService, identifier, HVACModeParamEnum.COMFORT);
	}

	public static void defaultStandbyStepDown(CommandService commandService, BaseIdentifier identifier) {
		defaultSetpointStepDownForMode(commandService, identifier, HVACModeParamEnum.STANDBY);
	}

	public static void defaultStandbyStepUp(CommandService commandService, BaseIdentifier identifier) {
		defaultSetpointStepUpForMode(commandService, identifier, HVACModeParamEnum.STANDBY);
	}

	public static void defaultEcoStepDown(CommandService commandService, BaseIdentifier identifier) {
		// ECONOMY carries command id 2 and status id 3, so the mode parameter and a status report
		// of this mode use different numbers.
		defaultSetpointStepDownForMode(commandService, identifier, HVACModeParamEnum.ECONOMY);
	}

	public static void defaultEcoStepUp(CommandService commandService, BaseIdentifier identifier) {
		defaultSetpointStepUpForMode(commandService, identifier, HVACModeParamEnum.ECONOMY);
	}

	public static void defaultBuildingProtectionStepDown(CommandService commandService, BaseIdentifier identifier) {
		defaultSetpointStepDownForMode(commandService, identifier, HVACModeParamEnum.BUILDING_PROTECTION);
	}

	public static void defaultBuildingProtectionStepUp(CommandService commandService, BaseIdentifier identifier) {
		defaultSetpointStepUpForMode(commandService, identifier, HVACModeParamEnum.BUILDING_PROTECTION);
	}

}
