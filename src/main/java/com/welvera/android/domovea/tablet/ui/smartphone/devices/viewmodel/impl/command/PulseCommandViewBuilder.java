/*
 * Builds a command section with a single pulse button for a device. The helper made in the
 * constructor supplies the command. prepareButtonsPart renders it into the layout and passes the
 * device's command-right check as render's second argument.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.command;

import android.view.View;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.command.PulseCommandViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.command.CommandViewBuilder;

public class PulseCommandViewBuilder extends CommandViewBuilder {

    private PulseCommandViewBuilderHelper pulseCommandViewBuilderHelper;

    public PulseCommandViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
        super(dataObject, viewBuilderArgs);

        // This needs commandService and resources from the base class, so it can only run after
        // super().
        this.pulseCommandViewBuilderHelper = new PulseCommandViewBuilderHelper(dataObject, commandService, resources);
    }


    @Override protected int getCommandNumber() {
        // Reports one command to the base class, which matches the single addCommand call in
        // prepareButtonsPart.
        return 1;
    }

    @Override protected void prepareButtonsPart(View commandLayout) {
        ButtonCommandViewBuilder buttonCommandViewBuilder = new ButtonCommandViewBuilder(resources, statusService,
                resourceService, statusListener, dataObject);
        buttonCommandViewBuilder.addCommand(pulseCommandViewBuilderHelper.getPulseCommand());
        buttonCommandViewBuilder.render(commandLayout, RightsUtils.hasCommandRight(dataObject));
    }

    @Override public int getViewModelType() {
        // Returns the same view type id as the two-button builders, although this class extends
        // CommandViewBuilder directly.
        return DataObjectViewBuilderTypeEnum.TWO_BUTTONS_COMMAND_VIEWMODEL_TYPE;
    }
}
