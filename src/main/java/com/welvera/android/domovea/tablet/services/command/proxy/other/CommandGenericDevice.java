package com.welvera.android.domovea.tablet.services.command.proxy.other;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

/**
 * Command applied to Generic Devices
 */
public class CommandGenericDevice extends AbstractCommand {

    /**
     * Send a new Value to a Generic Device
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     * @param newValue the new value.
     */
    public static final void writeValue(final CommandService commandService, BaseIdentifier device, final String newValue) {
        // The string is forwarded as given. Null or empty input is not checked in this method.
        sendCommand(commandService, device, CommandEnum.GENERIC_DEVICE_SEND, newValue);
    }

}
