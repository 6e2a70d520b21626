/*
 * Builds the smartphone views for a global mode selector as a command cell with two buttons, stop
 * then start, and always reports an expandable part. The state part and the detail part are
 * produced entirely by a GlobalModeSelectorViewBuilderHelper created in the constructor, which
 * also supplies both commands.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.GlobalModeSelectorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.command.CommandViewBuilder;

public class GlobalModeSelectorViewBuilder extends CommandViewBuilder {

    private final GlobalModeSelectorViewBuilderHelper globalModeSelectorViewBuilderHelper;

    public GlobalModeSelectorViewBuilder(Device device, ViewBuilderArgs args) {
        super(device, args);

        // Built after super(...) from the inherited dataObject and services, plus the
        // resource-id-by-name resolver that the thermostat helpers are not given.
        globalModeSelectorViewBuilderHelper = new GlobalModeSelectorViewBuilderHelper(dataObject,
                commandService, statusService, statusListener, imageWorker, resources,
                resourceIdByNameResolver);
    }

    @Override
    protected boolean hasExpandablePart() {
        // Always true, unlike the thermostat builders, which ask their helper.
        return true;
    }

    @Override
    protected View prepareStatePartForCellView(View statePartView) {
        return globalModeSelectorViewBuilderHelper.prepareStatePartForCellView(statePartView);
    }

    @Override
    protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub detailPartView) {
        return globalModeSelectorViewBuilderHelper.prepareDetailPartForDetailCellView(inflater,
                detailPartView);
    }

    @Override
    protected void prepareButtonsPart(View view) {
        ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(resources,
                statusService, resourceService, statusListener, dataObject);
        // Stop is added before start, and render is given whether RightsUtils grants command
        // rights on this data object.
        commandViewBuilder.addCommand(globalModeSelectorViewBuilderHelper.getStopCommand());
        commandViewBuilder.addCommand(globalModeSelectorViewBuilderHelper.getStartCommand());
        commandViewBuilder.render(view, RightsUtils.hasCommandRight(dataObject));
    }

    @Override
    protected int getCommandNumber() {
        // Matches the two commands added in prepareButtonsPart.
        return 2;
    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.GLOBAL_MODE_SELECTOR_VIEWMODEL_TYPE;
    }

}
