/*
 * Builds the dashboard cell for a thermostat group, using the cell handling of
 * GroupCellViewBuilder. The constructor keeps the group's data object and installs a
 * DashboardThermostatGroupHelper that supplies the mode commands. The expandable part inflates two
 * button bars of two buttons each, the first time only. On every bind each bar is filled with
 * fresh commands for the group: comfort and economy on the first row, standby and building
 * protection on the second.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.dashboard.viewbuilder;

import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.DashboardThermostatGroupHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardThermostatModel;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;

public class ThermostatGroupCellViewBuilder extends GroupCellViewBuilder {

    /**
     * The group's data object. Every mode button sends its command against it.
     */
    private final DataObject group;

    public ThermostatGroupCellViewBuilder(DashboardThermostatModel dataObject, ViewBuilderArgs args) {
        super(dataObject, args);
        group = dataObject.dataObject;
        // prepareFirstButtonsPart and prepareSecondButtonsPart cast helper to
        // DashboardThermostatGroupHelper, so this type must be kept.
        helper = new DashboardThermostatGroupHelper(group,
                commandService, statusService, statusListener, imageWorker, resources);
    }

    // ----------------------------------------------
    // Selectable part
    // ----------------------------------------------
    public static class ExpandablePartViewHolder {
        public View firstButtonsPart;
        public View secondButtonsPart;
    }

    @Override
    protected View prepareExpandablePartForCellView(View view) {
        ExpandablePartViewHolder expandablePartViewHolder;

        // On the first bind the thermostat layout is inflated and both row stubs become button
        // bars. Later binds take the holder from the view's tag.
        if (view instanceof ViewStub) {                 // Initialization of the holder
            ((ViewStub) view).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_thermostat_expandablepart_viewmodel);
            view = ((ViewStub) view).inflate();

            expandablePartViewHolder = new ExpandablePartViewHolder();
            // The 2 matches the two commands added in prepareFirstButtonsPart.
            expandablePartViewHolder.firstButtonsPart = ButtonCommandViewBuilder.inflate(
                    (ViewStub) view.findViewById(R.id.first_buttons_part),
                    2);
            // The 2 matches the two commands added in prepareSecondButtonsPart.
            expandablePartViewHolder.secondButtonsPart = ButtonCommandViewBuilder.inflate(
                    (ViewStub) view.findViewById(R.id.second_buttons_part),
                    2);
            view.setTag(expandablePartViewHolder);
        } else {
            expandablePartViewHolder = (ExpandablePartViewHolder) view.getTag();
        }

        // Set first row buttons
        prepareFirstButtonsPart(expandablePartViewHolder.firstButtonsPart);
        // Set second row buttons
        prepareSecondButtonsPart(expandablePartViewHolder.secondButtonsPart);

        return view;
    }

    // Set first row buttons
    protected void prepareFirstButtonsPart(View firstButtonsPart) {
        // A new builder is made on each bind. Comfort is added before economy, which fixes the
        // button order in this row.
        ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, group);
        commandViewBuilder.addCommand(((DashboardThermostatGroupHelper) helper).getComfortModeCommand());
        commandViewBuilder.addCommand(((DashboardThermostatGroupHelper) helper).getEconomyModeCommand());

        // true is passed to render without a rights check.
        commandViewBuilder.render(firstButtonsPart, true);
    }

    // Set second row buttons
    protected void prepareSecondButtonsPart(View secondButtonsPart) {
        // Standby comes first and building protection second, using a separate builder so that
        // each row renders its own two commands.
        ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, group);
        commandViewBuilder.addCommand(((DashboardThermostatGroupHelper) helper).getStandbyModeCommand());
        commandViewBuilder.addCommand(((DashboardThermostatGroupHelper) helper).getBuildingProtectionModeCommand());

        commandViewBuilder.render(secondButtonsPart, true);
    }

    // ----------------------------------------------
    // Specific cell part
    // ----------------------------------------------
    @Override
    protected int getImageRessource() {
        return R.drawable.icons_dashboard_o_dashboardthermostat;
    }


    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.DASHBOARD_THERMOSTAT_VIEWMODEL_TYPE;
    }
}
