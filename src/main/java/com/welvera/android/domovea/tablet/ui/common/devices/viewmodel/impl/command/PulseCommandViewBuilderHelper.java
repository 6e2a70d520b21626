/*
 * Turns a pulse device into one clickable button configuration. It uses the on-state icon and
 * takes its label from the device's custom on-label metadata, or from a string resource when that
 * is absent. Clicking sends a pulse command for the device's parsed identifier.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.command;

import android.content.res.Resources;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.command.CommandPulseButton;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;

public class PulseCommandViewBuilderHelper {


    private final Device dataObject;

    private final CommandService commandService;
    private final Resources resources;

    private final String customLabelButtonOn;


    public PulseCommandViewBuilderHelper(Device dataObject, CommandService commandService, Resources resources) {
        this.dataObject = dataObject;
        this.commandService = commandService;
        this.resources = resources;
        // Read once at construction. A null value makes getPulseCommand fall back to the resource
        // label.
        this.customLabelButtonOn = dataObject.metadata.get(MetadataEnum.CUSTOM_BUTTON_LABEL_ON.id);
    }

    public UIButtonCommandConf getPulseCommand() {

        final String label = customLabelButtonOn == null ? resources.getString(R.string.label_pulseButton_action_on)
                : customLabelButtonOn;

        return new UIClickableButtonCommandConf(R.drawable.stateindication_b_on, label,
                new Runnable() {
                    @Override
                    public void run() {
                        // The identifier is parsed from the device each time the button runs the
                        // command.
                        CommandPulseButton.pulse(commandService, BaseIdentifier.parse(dataObject));
                    }
                });

    }
}
