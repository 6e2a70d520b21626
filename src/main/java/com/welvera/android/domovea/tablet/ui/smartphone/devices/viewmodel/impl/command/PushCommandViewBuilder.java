/*
 * Builds a device's command section as a stop and start button pair. The helper created in the
 * constructor supplies both commands. prepareButtonsPart, invoked by the two-button base class,
 * hands them to a new ButtonCommandViewBuilder that draws them into the layout.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.command;

import android.view.View;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.command.PushCommandViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.command.TwoButtonsCommandViewBuilder;

public class PushCommandViewBuilder extends TwoButtonsCommandViewBuilder {
    private PushCommandViewBuilderHelper pushCommandViewBuilderHelper;

    public PushCommandViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
        super(dataObject, viewBuilderArgs);

        // This comes after super() because commandService and resources are inherited fields that
        // the base constructor sets.
        this.pushCommandViewBuilderHelper = new PushCommandViewBuilderHelper(dataObject, commandService, resources);
    }

    @Override protected void prepareButtonsPart(View commandLayout) {
        ButtonCommandViewBuilder buttonCommandViewBuilder = new ButtonCommandViewBuilder(resources, statusService,
                resourceService, statusListener, dataObject);
        // Stop is added before start. render receives the device's command-right check as its
        // second argument.
        buttonCommandViewBuilder.addCommand(pushCommandViewBuilderHelper.getStopCommand());
        buttonCommandViewBuilder.addCommand(pushCommandViewBuilderHelper.getStartCommand());
        buttonCommandViewBuilder.render(commandLayout, RightsUtils.hasCommandRight(dataObject));
    }
}
