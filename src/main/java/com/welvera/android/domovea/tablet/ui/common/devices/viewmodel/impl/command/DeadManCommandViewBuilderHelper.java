/*
 * Turns a dead-man device into two button configurations, down and up. Each label is the device's
 * custom label metadata when present, otherwise a string resource. The first Runnable of each
 * configuration sends close or open, and the second sends stop. The device identifier is parsed
 * from the device each time a command runs.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.command;

import android.content.res.Resources;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.command.CommandDeadManButton;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIStoppableButtonCommandConf;

public class DeadManCommandViewBuilderHelper {


    private final Device dataObject;

    private final CommandService commandService;
    private final Resources resources;

    private final String customLabelButtonUp;
    private final String customLabelButtonDown;


    public DeadManCommandViewBuilderHelper(Device dataObject, CommandService commandService, Resources resources) {
        this.dataObject = dataObject;
        this.commandService = commandService;
        this.resources = resources;
        // Both custom labels are read once, here. Later changes to the device metadata do not
        // reach these final fields.
        this.customLabelButtonUp = dataObject.metadata.get(MetadataEnum.CUSTOM_BUTTON_LABEL_UP.id);
        this.customLabelButtonDown = dataObject.metadata.get(MetadataEnum.CUSTOM_BUTTON_LABEL_DOWN.id);

    }

    public UIButtonCommandConf getDownCommand() {

        // A null custom label selects the default resource. For example, with no down label the
        // close string is used, and with a custom down label that text is used as it is.
        final String label = customLabelButtonDown == null ? resources.getString(R.string.label_deadManButton_action_close)
                : customLabelButtonDown;

        return new UIStoppableButtonCommandConf(R.drawable.buttons_b_down, label,
                new Runnable() {
                    @Override
                    public void run() {
                        // The identifier is parsed when the command runs, not when the button is
                        // built.
                        CommandDeadManButton.close(commandService, BaseIdentifier.parse(dataObject));
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        // The down and up stop commands are identical, so either button halts the
                        // device.
                        CommandDeadManButton.stop(commandService, BaseIdentifier.parse(dataObject));
                    }
                });

    }


    public UIButtonCommandConf getUpCommand() {

        final String label = customLabelButtonUp == null ? resources.getString(R.string.label_deadManButton_action_open)
                : customLabelButtonUp;

        return new UIStoppableButtonCommandConf(R.drawable.buttons_b_up, label,
                new Runnable() {
                    @Override
                    public void run() {
                        CommandDeadManButton.open(commandService, BaseIdentifier.parse(dataObject));
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        CommandDeadManButton.stop(commandService, BaseIdentifier.parse(dataObject));
                    }
                });

    }

}
