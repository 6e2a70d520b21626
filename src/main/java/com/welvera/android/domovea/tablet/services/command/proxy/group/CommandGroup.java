/*
 * Sends commands addressed to a group identifier for lights, shutters and thermostats. Each static
 * method forwards to AbstractCommand.sendCommand with a fixed command constant and, where needed,
 * a fixed parameter: a boolean for lights, none for shutters, and an HVACModeParamEnum value for
 * thermostats. The thermostat methods reuse THERMOSTAT_SETTARGETMODE, the same command
 * CommandThermostat sends for a single thermostat.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.group;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.HVACModeParamEnum;

public class CommandGroup extends AbstractCommand {

	public static void turnOnLights(CommandService commandService, BaseIdentifier identifier) {
		// Switching lights on and off uses the same LIGHT_SETTARGET command and differs only in
		// the boolean: true here, false in turnOffLights.
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.LIGHT_SETTARGET, true);
	}

	public static void turnOffLights(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.LIGHT_SETTARGET, false);
	}

	public final static void openShutter(CommandService commandService, BaseIdentifier identifier) {
		// The shutter commands carry no parameter; open, close and stop are separate command
		// constants.
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.SHUTTER_OPEN);
	}

	public final static void closeShutters(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.SHUTTER_CLOSE);
	}

	public final static void stopShutter(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.SHUTTER_STOP);
	}

	public final static void setAllThermostatComfortMode(CommandService commandService, BaseIdentifier identifier) {
		// The mode travels as an HVACModeParamEnum constant, which exposes its command id as its
		// local name, so COMFORT gives "1".
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.THERMOSTAT_SETTARGETMODE,
				HVACModeParamEnum.COMFORT);
	}

	public final static void setAllThermostatEconomyMode(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.THERMOSTAT_SETTARGETMODE,
				HVACModeParamEnum.ECONOMY);
	}

	public final static void setAllThermostatStandbyMode(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.THERMOSTAT_SETTARGETMODE,
				HVACModeParamEnum.STANDBY);
	}

	public final static void setAllThermostatBuildingProtectionMode(CommandService commandService,
			BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.THERMOSTAT_SETTARGETMODE,
				HVACModeParamEnum.BUILDING_PROTECTION);
	}

}
