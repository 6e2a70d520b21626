package com.welvera.android.domovea.tablet.services.command.proxy.light;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

/**
 * Manage the Commands with target device of type Relative Dimmable Light
 */
public class CommandRelativeDimmableLight extends AbstractCommand {

    /**
     * StepDown
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static void stepDown(CommandService commandService, BaseIdentifier device) {
        // Sends only the command type, with no parameter.
        sendCommand(commandService, device, CommandEnum.RELATIVEDIMMABLELIGHT_STEPDOWN);
    }

    /**
     * Stop
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static void stop(CommandService commandService, BaseIdentifier device) {
        // A parameterless command, like the step commands in this class.
        sendCommand(commandService, device, CommandEnum.RELATIVEDIMMABLELIGHT_STOP);
    }

    /**
     * StepUp
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static void stepUp(CommandService commandService, BaseIdentifier device) {
        // Sends only the command type, with no parameter.
        sendCommand(commandService, device, CommandEnum.RELATIVEDIMMABLELIGHT_STEPUP);
    }
}
