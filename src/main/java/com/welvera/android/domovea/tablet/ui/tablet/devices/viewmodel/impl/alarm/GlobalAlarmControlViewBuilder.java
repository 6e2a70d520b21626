/*
 * Builds the list cell and the detail view for a global alarm control device, handing most
 * rendering and status work to one helper created in the constructor. The helper receives three
 * callbacks. The first two show the security code keyboard with a false or true flag, with no zone
 * position, and then close the detail. The third shows the notifications popup on tablets, or
 * otherwise opens the notification list activity filtered on security. The detail view has a
 * command/state area with off and on buttons, a state area and an open-issue label, plus a zone
 * list whose adapter is refilled on every status for this device.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.alarm;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.command.proxy.alarm.CommandGlobalAlarmControl;
import com.welvera.android.domovea.tablet.services.status.alarm.StatusGlobalAlarmControl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm.GlobalAlarmButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm.GlobalAlarmControlViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm.GlobalAlarmZoneModel;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.notifications.NotificationListActivity;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractGeneratedDeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.notifications.NotificationsWrapperFragment;
import com.welvera.android.domovea.tablet.ui.tablet.security.CodeKeyboardWrapperFragment;

import java.util.ArrayList;
import java.util.List;

public class GlobalAlarmControlViewBuilder extends AbstractGeneratedDeviceViewBuilder {

    /**
     * Built once per builder; the cell part, the command/state part and the zone models all use
     * this same instance.
     */
    private final GlobalAlarmControlViewBuilderHelper globalAlarmControlViewBuilderHelper;

    public GlobalAlarmControlViewBuilder(Device dataObject, ViewBuilderArgs args) {
        super(dataObject, args);

        // The three runnables are positional arguments, so their order must match the helper's
        // constructor parameters.
        globalAlarmControlViewBuilderHelper = new GlobalAlarmControlViewBuilderHelper(dataObject, directParents,
               itemsService, commandService, statusService, resourceService, statusListener, imageWorker, resources,
               notificationsWorker, connectionService, resourceIdByNameResolver, resourceWorker,

                new Runnable() {
                    @Override
                    public void run() {
                        // The null last argument means no zone position, unlike the zone callbacks
                        // below, which pass the row index; the detail is closed only after the
                        // dialog is shown.
                        CodeKeyboardWrapperFragment.newInstance(dataObject, false, null).show(fragmentManager, "CodeKeyboardWrapper");
                        closeDetail();
                    }
                },

                new Runnable() {
                    @Override
                    public void run() {
                        CodeKeyboardWrapperFragment.newInstance(dataObject, true, null).show(fragmentManager, "CodeKeyboardWrapper");
                        closeDetail();
                    }
                },

                new Runnable() {
                    @Override
                    public void run() {
                        // On tablets the notifications appear as a dialog over the current screen
                        // and the detail is closed; on other devices a new activity is started and
                        // the detail is left open.
                        if (isTablet) {
                            NotificationsWrapperFragment newInstance = NotificationsWrapperFragment.newInstance(true);
                            newInstance.show(fragmentManager, "notificationsPopup");
                            
                            closeDetail();
                        }
                        else {
                            intentHelper.goToActivity(NotificationListActivity.class, new IntentHelper.IntentPutExtra() {
                                @Override
                                public void putExtra(Intent intent) {
                                    intent.putExtra("FilterSecurity", true);
                                }
                            });
                        }
                    }
                }

        );
    }

    @Override
    protected boolean hasSpecificDetailPart() {
        // Returning true tells the base class that this builder supplies its own detail part.
        return true;
    }

    @Override
    protected View prepareCellPartForCellView(View cellPart) {
        return globalAlarmControlViewBuilderHelper.prepareCellPart(cellPart, false, true);
    }

    @Override
    protected View prepareCommandAndStatePartForDetailView(ViewStub commandAndStatePart) {
        // A ViewStub needs its layout resource set before inflate(), and each stub can be inflated
        // only once.
        commandAndStatePart.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_globalalarmcontrol_detailcommandstatepart_viewmodel);
        View detailCommandStatePartView = commandAndStatePart.inflate();

        View commands = detailCommandStatePartView.findViewById(R.id.commands);
        // The "commands" view must be a ViewStub or this cast throws; the inflated button area is
        // also what this method returns.
        View resultView = GlobalAlarmButtonCommandViewBuilder.inflate((ViewStub)commands);
        GlobalAlarmButtonCommandViewBuilder viewBuilder = new GlobalAlarmButtonCommandViewBuilder(globalAlarmControlViewBuilderHelper, resources,
                statusService, resourceService, statusListener, dataObject);

        // Commands are added off first, then on, and this order fixes their order on screen.
        viewBuilder.addCommand(globalAlarmControlViewBuilderHelper.getAlarmOffCommand());
        viewBuilder.addCommand(globalAlarmControlViewBuilderHelper.getAlarmOnCommand());


        // The buttons take the device's command right, so a user without that right sees them but
        // cannot act on them through the builder.
        viewBuilder.render(resultView, RightsUtils.hasCommandRight(dataObject), true);

        globalAlarmControlViewBuilderHelper.prepareStatePartForCellView(detailCommandStatePartView.findViewById(R.id.state));

        // The holder is filled by hand here because there is no recycled row; the helper then
        // keeps the open-issue label in step with status.
        GlobalAlarmControlViewBuilderHelper.OpenIssueViewHolder actionViewHolder = new GlobalAlarmControlViewBuilderHelper.OpenIssueViewHolder();
        actionViewHolder.openIssue = (TextView) detailCommandStatePartView.findViewById(R.id.open_issue);
        globalAlarmControlViewBuilderHelper.handleOpenIssueStatus(actionViewHolder);

        return resultView;
    }


    @Override
    protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub detailPart) {
        detailPart.setLayoutResource(R.layout.common_devices_viewmodel_impl_global_alarm_control_detailpart_viewmodel);
        View detailPartView = detailPart.inflate();

        // Declared final so the anonymous status handler below can capture it; one adapter exists
        // per detail view.
        final GlobalAlarmZoneListAdapter adapter = new GlobalAlarmZoneListAdapter(inflater, imageWorker, resources, statusService, resourceService, statusListener, dataObject );

        ListView list = (ListView) detailPartView.findViewById(R.id.zonelistView);
        list.setAdapter(adapter);
        list.setOnItemClickListener(adapter);

        // The holder type is Void because the list view, not a holder, is updated; default and
        // recycling events need no work here.
        StatusHandlerPattern<StatusGlobalAlarmControl, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusGlobalAlarmControl, Void, BaseIdentifier>() {
            @Override
            protected void handleStatus(Void holder, StatusGlobalAlarmControl globalAlarmControlStatus) {
                // Each status rebuilds the whole zone list, and setZones then resets the selection
                // to the first zone, so a status update collapses whatever row the user had
                // opened.
                List<GlobalAlarmZoneModel> data = createZoneViewBuilders( globalAlarmControlStatus);
                adapter.setZones(data);
            }

            @Override
            protected void handleDefaultStatus(Void holder) {
                //nothing
            }

            @Override
            protected void handleHolderRecycling(Void holder) {
                //nothing
            }
        };
        // From this bind on, handleStatus runs for every status received for this device's
        // identifier.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject));


        return detailPartView;
    }

    /**
     * Takes the zone models from the helper and attaches to each one a disable and an enable
     * runnable bound to that zone's position.
     */
    private ArrayList<GlobalAlarmZoneModel>  createZoneViewBuilders(StatusGlobalAlarmControl globalAlarmControlStatus) {
        ArrayList<GlobalAlarmZoneModel> datas = globalAlarmControlViewBuilderHelper.createZoneViewBuilders(globalAlarmControlStatus);

        for (final GlobalAlarmZoneModel data : datas) {
            // Copied into a final local so the anonymous runnables can capture the position.
            final int pos = data.position;

            // For pos 2 the four group arguments become null, null, false, null, so only the third
            // group is targeted; a pos above 3 would pass four nulls.
            data.disableCommand = new Runnable() {
                @Override
                public void run() {
                    try {
                        // When a security code is required, the keyboard is shown with the zone
                        // position instead of a command being sent directly.
                        if (itemsService.useSecurityCode(dataObject) ) {
                            CodeKeyboardWrapperFragment.newInstance(dataObject, false, pos).show(fragmentManager,"CodeKeyboardWrapper");
                        } else {
                            // switch off only the zone at this position
                            CommandGlobalAlarmControl.setAlarmGroupTarget(
                                    commandService, BaseIdentifier.parse(dataObject), "",
                                    (pos == 0) ? false : null, (pos == 1) ? false : null,(pos == 2) ? false : null,
                                    (pos == 3) ? false : null);
                        }
                        // Runs in both branches. A NotConnectedException from this block is logged
                        // and swallowed, so the detail stays open when it occurs.
                        closeDetail();
                    } catch (NotConnectedException e) {
                        Log.w(TAG, "NotConnected exception ignored", e);
                    }
                }
            };

            // Mirrors the disable runnable but passes true, both to the keyboard and to the
            // targeted group argument.
            data.enableCommand = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (itemsService.useSecurityCode(dataObject) ) {
                            CodeKeyboardWrapperFragment.newInstance(dataObject, true, pos).show(fragmentManager,"CodeKeyboardWrapper");
                        } else {
                            // switch on only the zone at this position
                            CommandGlobalAlarmControl.setAlarmGroupTarget(
                                    commandService, BaseIdentifier.parse(dataObject), "",
                                    (pos == 0) ? true : null, (pos == 1) ? true : null,(pos == 2) ? true : null,
                                    (pos == 3) ? true : null);
                        }
                        closeDetail();
                    } catch (NotConnectedException e) {
                        Log.w(TAG, "NotConnected exception ignored", e);
                    }
                }
            };
        }

        return datas;
    }

    @Override
    public int getViewModelType() {
        // Identifies this builder's view type to the code that selects and recycles device views.
        return DataObjectViewBuilderTypeEnum.GLOBAL_ALARM_CONTROL_VIEWMODEL_TYPE;
    }
}
