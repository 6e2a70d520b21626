/*
 * Builds the dashboard cell for the global alarm. A GlobalAlarmControlViewBuilderHelper fills the
 * open-issue text, the status text and the status image, and supplies the alarm off and on
 * commands. prepareCellPartForCellView inflates or reuses the cell layout, writes the name,
 * description and icon, and prepares the nested state part. It then lets the helper update the
 * open-issue and status widgets. The expandable part shows a two-button bar whose buttons are
 * enabled according to the user's command right on the alarm's data object. Two of the callbacks
 * given to the helper open CodeKeyboardActivity for this alarm.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.dashboard.viewbuilder;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardSecurityModel;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm.GlobalAlarmControlViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.security.CodeKeyboardActivity;

public class SecurityGroupCellViewBuilder extends DashboardCellViewBuilder<DashboardModel> {

    /**
     * This helper provides every status update and both on/off commands for the cell, so all three
     * preparers depend on it.
     */
    private final GlobalAlarmControlViewBuilderHelper globalAlarmControlViewBuilderHelper;
    /**
     * Kept with its specific type so that prepareOnOffPart can pass model.dataObject to the button
     * builder and to the rights check.
     */
    private final DashboardSecurityModel model;

    public SecurityGroupCellViewBuilder(final DashboardSecurityModel dataObject, ViewBuilderArgs args) {
        super(dataObject, args);
        this.model = dataObject;
        // The first two runnables both open CodeKeyboardActivity for this alarm's data object and
        // differ only in the startCommand extra (false, then true). The third runnable does
        // nothing. When each runnable is run is decided inside the helper.
        globalAlarmControlViewBuilderHelper =  new GlobalAlarmControlViewBuilderHelper(
                dataObject.dataObject, null, itemsService, commandService, statusService, resourceService, statusListener,
                imageWorker, resources, notificationsWorker, connectionService, resourceIdByNameResolver, resourceWorker,
                new Runnable() {
                    @Override
                    public void run() {
                        intentHelper.goToActivity(CodeKeyboardActivity.class, new IntentHelper.IntentPutExtra() {
                            @Override
                            public void putExtra(Intent intent) {
                                // "DataObject" and "startCommand" are the extra keys.
                                // CodeKeyboardActivity has to read them under exactly these names.
                                intent.putExtra("DataObject", dataObject.dataObject);
                                intent.putExtra("startCommand", false);
                            }
                        });
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        intentHelper.goToActivity(CodeKeyboardActivity.class, new IntentHelper.IntentPutExtra() {
                            @Override
                            public void putExtra(Intent intent) {
                                intent.putExtra("DataObject", dataObject.dataObject);
                                intent.putExtra("startCommand", true);
                            }
                        });
                    }
                },
                new Runnable() { public void run() {}
                }
        );
    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.DASHBOARD_SECURITY_VIEWMODEL_TYPE;
    }

    // ----------------------------------------------
    // Specific cell part
    // ----------------------------------------------
    @Override
    protected int getImageRessource() {
        return R.drawable.icons_dashboard_o_dashboardsecurity;
    }

    // ----------------------------------------------
    // Cell part
    // ----------------------------------------------
    public static class CellPartViewHolder {
        /**
         * The description TextView serves both as the plain description and as the helper's
         * statusText.
         */
        public TextView deviceName;
        public GlobalAlarmControlViewBuilderHelper.OpenIssueViewHolder openIssueViewHolder =
                new GlobalAlarmControlViewBuilderHelper.OpenIssueViewHolder();
        public GlobalAlarmControlViewBuilderHelper.TextStatusPartViewHolder textStatusPartViewHolder =
                new GlobalAlarmControlViewBuilderHelper.TextStatusPartViewHolder();
        public ImageView image;
        /**
         * On the first bind this holds the state_part stub. After prepareStatePartForCellView
         * runs, it is swapped for the inflated state view.
         */
        public View statePart;
    }

    @Override
    protected View prepareCellPartForCellView(View view) {
        CellPartViewHolder cellPartViewHolder;

        // A ViewStub means the first bind: the cell layout is inflated and every widget is looked
        // up once. Later binds read the holder back from the view's tag.
        if (view instanceof ViewStub) {                 // Initialization of the holder
            ((ViewStub) view).setLayoutResource(R.layout.smartphone_dashboard_viewmodel_impl_global_alarm_control_basic_cellpart);
            view = ((ViewStub) view).inflate();

            cellPartViewHolder = new CellPartViewHolder();
            cellPartViewHolder.deviceName = (TextView) view.findViewById(R.id.device_name);
            cellPartViewHolder.textStatusPartViewHolder.statusText = (TextView) view.findViewById(R.id.device_description);
            cellPartViewHolder.image = (ImageView) view.findViewById(R.id.image);
            cellPartViewHolder.statePart = view.findViewById(R.id.state_part);
            cellPartViewHolder.openIssueViewHolder.openIssue = (TextView) view.findViewById(R.id.open_issue);
            view.setTag(cellPartViewHolder);
        } else {
            cellPartViewHolder = (CellPartViewHolder) view.getTag();
        }

        // Set data on holder
        // Set name / value / image
        cellPartViewHolder.deviceName.setText(dataObject.objectName);
        // The description is written first and handleTextStatus is called later on the same
        // TextView, so any text the helper sets there replaces it.
        cellPartViewHolder.textStatusPartViewHolder.statusText.setText(dataObject.objectDescription);
        // The icon comes from getImageRessource, the dashboard security drawable.
        imageWorker.loadImage(getImageRessource(), cellPartViewHolder.image);

        // Set state part if any
        View newStatePartView = prepareStatePartForCellView(cellPartViewHolder.statePart);
        // This replaces the stub reference with the inflated state view. The next bind then passes
        // that view, whose tag holds the state holder. Without this, the already inflated stub
        // would be inflated again.
        if (newStatePartView != null) {
            cellPartViewHolder.statePart = newStatePartView;
        }

        // Set open issue and status

        globalAlarmControlViewBuilderHelper.handleOpenIssueStatus(cellPartViewHolder.openIssueViewHolder);
        globalAlarmControlViewBuilderHelper.handleTextStatus(cellPartViewHolder.textStatusPartViewHolder);

        // The inflated cell view is returned so the caller can reuse it on later binds.
        return view;
    }


    // ----------------------------------------------
    // State part
    // ----------------------------------------------
    public static class StatusPartViewHolder {
        /**
         * Only the status ImageView is wired into this holder; handleImageStatus updates it.
         */
        public GlobalAlarmControlViewBuilderHelper.ImageStatusPartViewHolder imageStatusPartViewHolder =
                new GlobalAlarmControlViewBuilderHelper.ImageStatusPartViewHolder();
    }

    @Override
    protected View prepareStatePartForCellView(View view) {
        SecurityGroupCellViewBuilder.StatusPartViewHolder statusPartViewHolder;
        // On the first bind the state-part stub is inflated and its status image is cached in a
        // new holder. Otherwise the holder comes from the tag.
        if (view instanceof ViewStub) {                 // Initialization of the holder
            ((ViewStub) view).setLayoutResource(R.layout.smartphone_dashboard_viewmodel_impl_global_alarm_control_statepart);
            view = ((ViewStub) view).inflate();

            statusPartViewHolder = new SecurityGroupCellViewBuilder.StatusPartViewHolder();
            statusPartViewHolder.imageStatusPartViewHolder.status = (ImageView) view.findViewById(R.id.status);
            view.setTag(statusPartViewHolder);
        } else {
            statusPartViewHolder = (SecurityGroupCellViewBuilder.StatusPartViewHolder) view.getTag();
        }

        // Set data on holder - image if any
        globalAlarmControlViewBuilderHelper.handleImageStatus(statusPartViewHolder.imageStatusPartViewHolder);

        return view;
    }

    // ----------------------------------------------
    // Selectable part
    // ----------------------------------------------
    @Override
    protected boolean hasExpandablePart() { return true; }
    /**
     * Holds the button bar inflated from the button_part stub.
     */
    public static class ExpandablePartViewHolder {
        public View onOffPart;
    }

    @Override
    protected View prepareExpandablePartForCellView(View view) {
        SecurityGroupCellViewBuilder.ExpandablePartViewHolder expandablePartViewHolder;

        if (view instanceof ViewStub) {                 // Initialization of the holder
            ((ViewStub) view).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_alarm_expandablepart_viewmodel);
            view = ((ViewStub) view).inflate();

            expandablePartViewHolder = new SecurityGroupCellViewBuilder.ExpandablePartViewHolder();
            // The 2 matches the two commands, off and on, that prepareOnOffPart adds.
            expandablePartViewHolder.onOffPart = ButtonCommandViewBuilder.inflate((ViewStub) view.findViewById(R.id.button_part),
                    2);
            view.setTag(expandablePartViewHolder);
        } else {
            expandablePartViewHolder = (SecurityGroupCellViewBuilder.ExpandablePartViewHolder) view.getTag();
        }

        // Set data on holder
        // Set on / off buttons
        prepareOnOffPart(expandablePartViewHolder);

        return view;
    }

    /**
     * A new ButtonCommandViewBuilder is built on every bind. The off command is added before the
     * on command, so they appear in that order.
     */
    private void prepareOnOffPart(SecurityGroupCellViewBuilder.ExpandablePartViewHolder expandablePartViewHolder) {
        ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService,
                statusListener, model.dataObject);
        commandViewBuilder.addCommand(globalAlarmControlViewBuilderHelper.getAlarmOffCommand());
        commandViewBuilder.addCommand(globalAlarmControlViewBuilderHelper.getAlarmOnCommand());

        // The buttons' enabled state follows RightsUtils.hasCommandRight for the alarm's data
        // object. The shutter and thermostat cells pass true instead.
        commandViewBuilder.render(expandablePartViewHolder.onOffPart, RightsUtils.hasCommandRight(model.dataObject));
    }



}
