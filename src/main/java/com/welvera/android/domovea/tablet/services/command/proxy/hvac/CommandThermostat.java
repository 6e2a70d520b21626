/*
 * Sends commands to a thermostat through AbstractCommand.sendCommand: a setpoint step up or down
 * with no parameter, and four target modes passed as HVACModeParamEnum constants under
 * THERMOSTAT_SETTARGETMODE. Unlike the generic and heating and cooling thermostat classes, it has
 * no heating or cooling switch. CommandGroup reuses the same mode command for its all-thermostat
 * methods.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.hvac;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

public class CommandThermostat extends AbstractCommand {

	public static void setPointStepUp(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.THERMOSTAT_SETPOINTSTEPUP);
	}

	public static void setPointStepDown(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.THERMOSTAT_SETPOINTSTEPDOWN);
	}

	public static void setComfortMode(CommandService commandService, BaseIdentifier identifier) {
		// The mode constant goes unchanged to sendCommand; COMFORT exposes command id 1 as its
		// local name and "Comfort" as its remote name.
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.THERMOSTAT_SETTARGETMODE,
				HVACModeParamEnum.COMFORT);
	}

	public static void setEconomyMode(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.THERMOSTAT_SETTARGETMODE,
				HVACModeParamEnum.ECONOMY);
	}

	public static void setStandbyMode(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.THERMOSTAT_SETTARGETMODE,
				HVACModeParamEnum.STANDBY);
	}

	public static void setBuildingProtectionMode(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.THERMOSTAT_SETTARGETMODE,
				HVACModeParamEnum.BUILDING_PROTECTION);
	}

}
