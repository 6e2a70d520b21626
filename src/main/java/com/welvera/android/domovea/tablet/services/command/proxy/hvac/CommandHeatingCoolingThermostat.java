/*
 * Sends commands to a heating and cooling thermostat: a setpoint step up or down with no
 * parameter, the four target modes as HVACModeParamEnum constants, and the heating or cooling
 * switch as a HeatingCoolingModeParamEnum constant. Each method forwards to
 * AbstractCommand.sendCommand with a HEATINGCOOLINGTHERMOSTAT_ command constant. CommandATC
 * extends this class, so these public static methods can also be called through CommandATC, and
 * renaming or removing one affects both.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.hvac;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

public class CommandHeatingCoolingThermostat extends AbstractCommand {

	public static void setPointStepUp(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier,
				CommandEnum.HEATINGCOOLINGTHERMOSTAT_SETPOINTSTEPUP);
	}

	public static void setPointStepDown(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier,
				CommandEnum.HEATINGCOOLINGTHERMOSTAT_SETPOINTSTEPDOWN);
	}

	public static void setComfortMode(CommandService commandService, BaseIdentifier identifier) {
		// All four mode setters use HEATINGCOOLINGTHERMOSTAT_SETTARGETMODE and differ only in the
		// HVACModeParamEnum value; for example, STANDBY carries command id 3.
		AbstractCommand.sendCommand(commandService, identifier,
				CommandEnum.HEATINGCOOLINGTHERMOSTAT_SETTARGETMODE, HVACModeParamEnum.COMFORT);
	}

	public static void setEconomyMode(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier,
				CommandEnum.HEATINGCOOLINGTHERMOSTAT_SETTARGETMODE, HVACModeParamEnum.ECONOMY);
	}

	public static void setStandbyMode(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier,
				CommandEnum.HEATINGCOOLINGTHERMOSTAT_SETTARGETMODE, HVACModeParamEnum.STANDBY);
	}

	public static void setBuildingProtectionMode(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier,
				CommandEnum.HEATINGCOOLINGTHERMOSTAT_SETTARGETMODE, HVACModeParamEnum.BUILDING_PROTECTION);
	}

	public static void setHeatingMode(CommandService commandService, BaseIdentifier identifier) {
		// Heating and cooling use HEATINGCOOLINGTHERMOSTAT_SETHEATINGCOOLINGMODE, a separate
		// command from the target-mode command above.
		AbstractCommand.sendCommand(commandService, identifier,
				CommandEnum.HEATINGCOOLINGTHERMOSTAT_SETHEATINGCOOLINGMODE, HeatingCoolingModeParamEnum.HEATING);
	}

	public static void setCoolingMode(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier,
				CommandEnum.HEATINGCOOLINGTHERMOSTAT_SETHEATINGCOOLINGMODE, HeatingCoolingModeParamEnum.COOLING);
	}

}
