/*
 * Builds the dashboard cell for a group of shutters, using the cell and state handling of
 * GroupCellViewBuilder. The constructor keeps the group's data object and installs a
 * DashboardShutterGroupHelper that receives the child devices. The expandable part inflates a
 * three-button bar once. On every bind it fills that bar with the helper's close, stop and open
 * commands, all sent to the group object.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.dashboard.viewbuilder;

import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.DashboardShutterGroupHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardGroupModel;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;

import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import java.util.List;

public class ShutterGroupCellViewBuilder extends GroupCellViewBuilder {

    /**
     * The group's own data object. Commands from the button bar are issued against it, not against
     * the children.
     */
    private final DataObject group;

    public ShutterGroupCellViewBuilder(DashboardGroupModel dataObject, ViewBuilderArgs args, List<DataObject> children) {
        super(dataObject, args);
        group = dataObject.dataObject;
        // The helper is given the child devices together with the group. prepareCloseStopOpenPart
        // casts helper to DashboardShutterGroupHelper, so this type must be kept.
        helper = new DashboardShutterGroupHelper(children, group,
                commandService, statusService, statusListener, imageWorker, resources, null);
    }

    // ----------------------------------------------
    // Specific cell part
    // ----------------------------------------------
    @Override
    protected int getImageRessource() {
        return R.drawable.icons_dashboard_o_dashboardblinds;
    }


    // ----------------------------------------------
    // Selectable part
    // ----------------------------------------------
    public static class ExpandablePartViewHolder {
        public View closeStopOpenPart;
    }

    @Override
    protected View prepareExpandablePartForCellView(View view) {
        ExpandablePartViewHolder expandablePartViewHolder;

        // On the first bind the shutter layout is inflated, and its close_stop_open_part stub
        // becomes a button bar. Later binds reuse the holder from the tag.
        if (view instanceof ViewStub) {                 // Initialization of the holder
            ((ViewStub) view).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_shutter_expandablepart_viewmodel);
            view = ((ViewStub) view).inflate();

            expandablePartViewHolder = new ExpandablePartViewHolder();
            // The 3 matches the three commands that prepareCloseStopOpenPart adds.
            expandablePartViewHolder.closeStopOpenPart = ButtonCommandViewBuilder.inflate((ViewStub) view.findViewById(R.id.close_stop_open_part),
                    3);
            view.setTag(expandablePartViewHolder);
        } else {
            expandablePartViewHolder = (ExpandablePartViewHolder) view.getTag();
        }

        // Set data on holder
        // Set total commands
        prepareCloseStopOpenPart(expandablePartViewHolder.closeStopOpenPart);

        return view;
    }

    private void prepareCloseStopOpenPart(View closeStopOpenPart) {
        // The button builder is recreated on each bind. The commands go in as close, stop, open,
        // which sets the order of the buttons.
        ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(
                resources, statusService, resourceService, statusListener, group);
        commandViewBuilder.addCommand(((DashboardShutterGroupHelper) helper).getCloseShutterCommand());
        commandViewBuilder.addCommand(((DashboardShutterGroupHelper) helper).getStopShutterCommand());
        commandViewBuilder.addCommand(((DashboardShutterGroupHelper) helper).getOpenShutterCommand());

        // true is passed to render here without any rights check, unlike the security cell.
        commandViewBuilder.render(closeStopOpenPart, true);
    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.DASHBOARD_SHUTTER_VIEWMODEL_TYPE;
    }

}
