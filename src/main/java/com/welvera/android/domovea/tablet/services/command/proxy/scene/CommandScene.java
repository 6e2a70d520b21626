/*
 * Static helpers that turn a scene action on a device identifier into a command for the given
 * CommandService, through the inherited sendCommand; no state is kept.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.scene;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

public class CommandScene extends AbstractCommand {
	public static void play(final CommandService commandService,
						final BaseIdentifier identifier){
		// Unlike learn, launching passes an extra true and so uses the sendCommand overload that
		// takes a boolean; what that flag changes is decided inside sendCommand.
		sendCommand(commandService, identifier, CommandEnum.SCENE_LAUNCH, true);
	}
	
	public static void learn(final CommandService commandService,
						 final BaseIdentifier identifier){
		sendCommand(commandService,identifier, CommandEnum.SCENE_LEARN);
	}

}
