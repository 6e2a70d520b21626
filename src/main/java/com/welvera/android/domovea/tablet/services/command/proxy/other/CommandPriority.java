package com.welvera.android.domovea.tablet.services.command.proxy.other;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;
import com.welvera.android.domovea.tablet.services.status.other.PriorityStateEnum;

/**
 * 
 * Proxy to manage the properties of a priority device
 *
 */
public class CommandPriority extends AbstractCommand {

    /**
     * Begin priority
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static void start(CommandService commandService, BaseIdentifier device) {
        // Passes the enum constant itself, unlike the timer commands, which send an id. Start and
        // stop share one command type and differ only in this state.
        sendCommand(commandService, device, CommandEnum.PRIORITY_SETPRIORITYSTATETARGET, PriorityStateEnum.BEGIN_PRIORITY_OFF_OR_UP);
    }

    /**
     * Stop priority
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static void stop(CommandService commandService, BaseIdentifier device) {
        // The same command type as start, with END_PRIORITY as the target state.
        sendCommand(commandService, device, CommandEnum.PRIORITY_SETPRIORITYSTATETARGET, PriorityStateEnum.END_PRIORITY);
    }
}
