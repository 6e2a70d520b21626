/*
 * Builds a device's command section as one row with a down command and an up command. The
 * constructor wraps the device in a helper that supplies both commands. prepareButtonsPart, called
 * through the two-button base class, passes them to a ButtonCommandViewBuilder, which renders them
 * into the given layout.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.command;

import android.view.View;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.command.DeadManCommandViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.command.TwoButtonsCommandViewBuilder;

public class DeadManCommandViewBuilder extends TwoButtonsCommandViewBuilder {
    private final DeadManCommandViewBuilderHelper deadManCommandViewBuilderHelper;

    public DeadManCommandViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
        super(dataObject, viewBuilderArgs);

        // This comes after super() because commandService and resources are inherited fields that
        // the base constructor fills.
        this.deadManCommandViewBuilderHelper = new DeadManCommandViewBuilderHelper(dataObject, commandService, resources);
    }

    @Override protected void prepareButtonsPart(View commandLayout) {
        ButtonCommandViewBuilder buttonCommandViewBuilder = new ButtonCommandViewBuilder(resources, statusService,
                resourceService, statusListener, dataObject);
        // Down is added before up. The builder is local and made on each call, so no commands
        // carry over between renders.
        buttonCommandViewBuilder.addCommand(deadManCommandViewBuilderHelper.getDownCommand());
        buttonCommandViewBuilder.addCommand(deadManCommandViewBuilderHelper.getUpCommand());
        buttonCommandViewBuilder.render(commandLayout, RightsUtils.hasCommandRight(dataObject));
    }
}
