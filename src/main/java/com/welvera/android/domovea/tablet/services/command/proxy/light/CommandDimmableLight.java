package com.welvera.android.domovea.tablet.services.command.proxy.light;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

/**
 * 
 * Proxy to manage the properties of a dimmable light
 *
 */
public class CommandDimmableLight extends AbstractCommand {

    /**
     * Set the value of target to level
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     * @param level the target level
     */
    public static void setLevel(CommandService commandService, BaseIdentifier device, int level) {
        // The level is passed on unchanged; no range check is done here.
        sendCommand(commandService, device, CommandEnum.DIMMABLELIGHT_SETLOADLEVELTARGET, level);
    }
}
