/*
 * Builds the tablet cell view for a group of devices. The state part is delegated to a shared
 * helper. The command part is a row of inline buttons chosen by whether the group contains lights,
 * shutters or both. The constructor creates the helper from the data object and from services
 * inherited from the base builder, so the helper exists before any prepare method runs.
 * prepareCommandPartForCellView inflates the stub on first use, fills an InlineCommandViewBuilder
 * with positioned commands and separators, and renders it. The group reports a detail part but
 * hides its detail arrow.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.group;

import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.group.GroupViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.BasicDataObjectViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandViewBuilder;

public class GroupViewBuilder extends BasicDataObjectViewBuilder<Group> {

    /**
     * Supplies the group's state view and its light and shutter command configurations; it is
     * built once per builder in the constructor.
     */
    private final GroupViewBuilderHelper groupViewBuilderHelper;

    public GroupViewBuilder(Group dataObject, ViewBuilderArgs viewBuilderArgs) {
        super(dataObject, viewBuilderArgs);
        // Reads this.dataObject and service fields set by super, so it must run after the super
        // call.
        groupViewBuilderHelper = new GroupViewBuilderHelper(this.dataObject, commandService, statusService, statusListener, imageWorker, resources);
    }

    @Override
    protected String getDescription() {
        return dataObject.objectDescription;
    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.GROUP_VIEWMODEL_TYPE;
    }

    @Override
    protected View prepareStatePartForCellView(View cellView) {
       return groupViewBuilderHelper.prepareStatePartForCellView(cellView);
    }


    @Override
    protected View prepareCommandPartForCellView(View cellView) {
        // The first call receives the ViewStub placeholder and swaps it for the inflated layout;
        // later calls receive the already inflated view.
        if (cellView instanceof ViewStub) {
            cellView = InlineCommandViewBuilder.inflate((ViewStub) cellView);
        }

        Group dataObject = this.dataObject;

        InlineCommandViewBuilder inlineCommandViewBuilder = new InlineCommandViewBuilder(resources);
        // The combined check comes first so that a group with both lights and shutters gets the
        // five-button row rather than only one kind; a group with neither adds no commands before
        // render.
        if (dataObject.hasShutter() && dataObject.hasLight()) {
            prepareShuttersAndLightsCommandView(inlineCommandViewBuilder);
        } else if (dataObject.hasLight()) {
            prepareLightsCommandView(inlineCommandViewBuilder);
        } else if (dataObject.hasShutter()) {
            prepareShuttersCommandView(inlineCommandViewBuilder);
        }
        // The second argument is the rights flag, and here it is fixed to true.
        inlineCommandViewBuilder.render(cellView, true);

        return cellView;
    }

    /**
     * Positions are 1-based slots: lights off and on in slots 1 and 2 with a separator at 2, then
     * shutters close, stop and open in slots 3 to 5 with a separator at 5.
     */
    private void prepareShuttersAndLightsCommandView(InlineCommandViewBuilder inlineCommandViewBuilder) {
        inlineCommandViewBuilder.addButtonCommand(1, groupViewBuilderHelper.getTurnOffLightsCommand());
        inlineCommandViewBuilder.addButtonCommand(2, groupViewBuilderHelper.getTurnOnLightsCommand());
        inlineCommandViewBuilder.addCommandSeparator(2);
        inlineCommandViewBuilder.addButtonCommand(3, groupViewBuilderHelper.getCloseShuttersCommand());
        inlineCommandViewBuilder.addButtonCommand(4, groupViewBuilderHelper.getStopShuttersCommand());
        inlineCommandViewBuilder.addButtonCommand(5, groupViewBuilderHelper.getOpenShuttersCommand());
        inlineCommandViewBuilder.addCommandSeparator(5);
    }

    /**
     * Groups with only shutters use slots 1 to 3 in close, stop, open order, with no separators.
     */
    private void prepareShuttersCommandView(InlineCommandViewBuilder inlineCommandViewBuilder) {
        inlineCommandViewBuilder.addButtonCommand(1, groupViewBuilderHelper.getCloseShuttersCommand());
        inlineCommandViewBuilder.addButtonCommand(2, groupViewBuilderHelper.getStopShuttersCommand());
        inlineCommandViewBuilder.addButtonCommand(3, groupViewBuilderHelper.getOpenShuttersCommand());
    }

    /**
     * Groups with only lights use slot 1 for off and slot 2 for on, with no separators.
     */
    private void prepareLightsCommandView(InlineCommandViewBuilder inlineCommandViewBuilder) {
        inlineCommandViewBuilder.addButtonCommand(1, groupViewBuilderHelper.getTurnOffLightsCommand());
        inlineCommandViewBuilder.addButtonCommand(2, groupViewBuilderHelper.getTurnOnLightsCommand());
    }

    @Override
    protected boolean hasDetailPart() {
        return true;
    }

    /**
     * Together with hasDetailPart returning true, the group has a detail part but no arrow
     * indicator for it.
     */
    @Override
    protected boolean hideDetailArrow() {
        return true;
    }
}
