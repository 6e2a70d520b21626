/*
 * Turns a push-button device into two clickable button configurations: start, with the on icon,
 * and stop, with the off icon. Each label is the device's custom on or off label metadata, or a
 * string resource when that metadata is absent. The labels are read once at construction. Each
 * command parses the device identifier when it runs and sends start or stop to the command
 * service.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.command;

import android.content.res.Resources;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.command.CommandPushButton;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;

public class PushCommandViewBuilderHelper {

    private final Device dataObject;

    private final CommandService commandService;
    private final Resources resources;

    private final String customLabelButtonOn;
    private final String customLabelButtonOff;



    public PushCommandViewBuilderHelper(Device dataObject, CommandService commandService, Resources resources) {
        this.dataObject = dataObject;
        this.commandService = commandService;
        this.resources = resources;
        // Both labels are captured in final fields. A null value means the matching getter uses
        // its default resource string.
        this.customLabelButtonOn = dataObject.metadata.get(MetadataEnum.CUSTOM_BUTTON_LABEL_ON.id);
        this.customLabelButtonOff = dataObject.metadata.get(MetadataEnum.CUSTOM_BUTTON_LABEL_OFF.id);

    }

    /**
     * The stop button pairs the off label with the off state icon.
     */
    public UIButtonCommandConf getStopCommand() {
        final String label = customLabelButtonOff == null ? resources.getString(R.string.label_pushButton_action_off)
                : customLabelButtonOff;
        return new UIClickableButtonCommandConf(R.drawable.stateindication_b_off, label,
                new Runnable() {
                    @Override
                    public void run() {
                        // The identifier is parsed at click time from the same device object.
                        CommandPushButton.stop(commandService, BaseIdentifier.parse(dataObject));

                    }
                });


    }

    /**
     * The start button pairs the on label with the on state icon, mirroring getStopCommand.
     */
    public UIButtonCommandConf getStartCommand() {
        final String label = customLabelButtonOn == null ? resources.getString(R.string.label_pushButton_action_on)
                : customLabelButtonOn;
        return new UIClickableButtonCommandConf(R.drawable.stateindication_b_on, label,
                new Runnable() {
                    @Override
                    public void run() {
                        CommandPushButton.start(commandService, BaseIdentifier.parse(dataObject));

                    }
                });


    }

}
