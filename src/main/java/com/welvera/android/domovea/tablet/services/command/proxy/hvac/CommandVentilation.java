/*
 * Controls ventilation through AbstractCommand.sendCommand: speed, boost speed, on and off through
 * VENTILATION_SETTARGET with a boolean, and a timer that is configured and activated by separate
 * commands. Parameters are sent in different forms: an int for the speed, a string for the boost
 * speed, a TimerStateEnum id for the timer state, and a two-element string array for the timer
 * configuration.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.hvac;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;
import com.welvera.android.domovea.tablet.services.status.lights.TimerStateEnum;
import com.welvera.open.client.enumerations.TimerMode;

public class CommandVentilation extends AbstractCommand {

	public static void setSpeed(CommandService commandService, BaseIdentifier identifier, int speed) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.VENTILATION_SETSPEED, speed);
	}

	public static void switchOn(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.VENTILATION_SETTARGET, true);
	}

	public static void switchOff(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.VENTILATION_SETTARGET, false);
	}

	public static void activateTimer(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.SET_TIMER_STATE,
				TimerStateEnum.RUNNING.id);
	}

	public static void configureTimer(CommandService commandService, BaseIdentifier identifier, String duration,
			TimerMode mode) {
		// The array holds the duration as given and the TimerMode's numeric value as text, so a
		// mode value of 2 gives "2".
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.SET_TIMER_CONFIGURATION, new String[] {
				duration, Integer.toString(mode.getValue()) });
	}

	public static void setBoostSpeed(CommandService commandService, BaseIdentifier identifier, Integer speed) {
		// Integer.toString unboxes the Integer, so a null speed throws NullPointerException before
		// anything is sent.
		sendCommand(commandService, identifier, CommandEnum.SET_BOOST_SPEED, Integer.toString(speed));
	}

}
