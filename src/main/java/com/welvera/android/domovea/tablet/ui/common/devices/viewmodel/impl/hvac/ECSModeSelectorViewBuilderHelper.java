/*
 * Builds the status area and the command buttons for a device's ECS mode selector cell.
 * prepareStatePartForCellView inflates or reuses a layout with two icons. It then binds a
 * StatusHandlerPattern that draws them: one for the on/off state and one overlay for the ECS
 * system mode. The two private image-id helpers also accept a null status, so the default-status
 * path goes through the same mapping as real status. The three command getters return button
 * configurations whose Runnables send mode commands for the identifier parsed from the same
 * Device.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.CommandECSModeSelector;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusECSModeSelector;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

public class ECSModeSelectorViewBuilderHelper {

    private final Device dataObject;
    private final CommandService commandService;
    private final StatusService statusService;
    private final StatusSubsetListenerImpl statusListener;
    private final InAppBitmapWorker imageWorker;
    private final Resources resources;

    public ECSModeSelectorViewBuilderHelper(Device dataObject, CommandService commandService, StatusService statusService, StatusSubsetListenerImpl statusListener, InAppBitmapWorker imageWorker, Resources resources) {
        this.dataObject = dataObject;
        this.commandService = commandService;
        this.statusService = statusService;
        this.statusListener = statusListener;
        this.imageWorker = imageWorker;
        this.resources = resources;
    }

    /**
     * Takes the ViewStub on first use, or the view returned by a previous call, and returns the
     * inflated or reused view.
     */
    public View prepareStatePartForCellView(View view) {
        final StatusPartViewHolder statusPartViewHolder;

        // First pass only: the stub is inflated into the ECS state layout, and both icons are
        // cached in a holder tagged on the view.
        if (view instanceof ViewStub) {
            ((ViewStub)view).setLayoutResource(R.layout.common_devices_viewmodel_impl_ecs_mode_selector_statepart);
            view = ((ViewStub)view).inflate();

            statusPartViewHolder = new StatusPartViewHolder();
            statusPartViewHolder.stateImage = (ImageView)view.findViewById(R.id.state_image);
            statusPartViewHolder.modeImage = (ImageView)view.findViewById(R.id.mode_image);
            view.setTag(statusPartViewHolder);
        } else {
            // A reused view must carry the holder tag from an earlier call, or the bind below will
            // fail on a wrong cast or a null holder.
            statusPartViewHolder = (StatusPartViewHolder)view.getTag();
        }

        StatusHandlerPattern<StatusECSModeSelector, StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusECSModeSelector, StatusPartViewHolder, BaseIdentifier>() {
            // Both icons are redrawn on every status and on every default status, so recycling
            // needs no reset.
            @Override
            protected void handleHolderRecycling(StatusPartViewHolder holder) {
                // Nothing to do.
            }

            @Override
            protected void handleStatus(StatusPartViewHolder holder, StatusECSModeSelector status) {
                smoothLoadImage(imageWorker, getStateImageId(status), holder.stateImage);
                smoothLoadImage(imageWorker, getModeImageId(status), holder.modeImage);
            }

            @Override
            protected void handleDefaultStatus(StatusPartViewHolder holder) {
                // Passing null picks the fallback images: the off state and the stop overlay.
                smoothLoadImage(imageWorker, getStateImageId(null), holder.stateImage);
                smoothLoadImage(imageWorker, getModeImageId(null), holder.modeImage);
            }
        };

        // Unlike the group helper, the whole inflated view is passed as the bind view, with the
        // identifier parsed from the device.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), view, statusPartViewHolder);
        return view;
    }

    private int getStateImageId(StatusECSModeSelector status) {
        // Shows the on icon only when status and its state are both non-null and state is true. A
        // null status, a null state or false all give the off icon.
        return status != null && status.state != null && status.state ? R.drawable.stateindication_ecs_eg_state_ecson : R.drawable.stateindication_ecs_eg_state_ecsoff;
    }

    private int getModeImageId(StatusECSModeSelector status) {
        // The stop overlay is the fallback for a null status, a null system state and SKIPPED_OFF.
        int imageId = R.drawable.stateindication_ecs_eg_state_ecsoverlaystop;
        if (status != null && status.ecsSystemState != null) {
            switch (status.ecsSystemState) {

                case AUTOMATIC:
                    imageId = R.drawable.stateindication_ecs_eg_state_ecsoverlayauto;
                    break;
                // Falls through to the return, keeping the stop overlay set above.
                case SKIPPED_OFF:
                    // Same as default :-)
                    break;
                case SKIPPED_ON:
                    imageId = R.drawable.stateindication_ecs_eg_state_ecsoverlayonderog;
                    break;
                // Any system state other than the three listed ones throws rather than showing a
                // misleading overlay.
                default:
                    throw new IllegalStateException("unhandled ECSSystem mode : " + status.ecsSystemState);
            }
        }
        return imageId;
    }

    /**
     * @return a button DataBox.
     */
    public UIButtonCommandConf getSwitchOffCommand() {
        // Each click parses the device identifier anew and sends the switch-off command through
        // the shared CommandService.
        return new UIClickableButtonCommandConf(R.drawable.buttons_ecs_ge_b_ecspriorityon, resources.getString(R.string.ecs_button_off_key), new Runnable() {
            @Override
            public void run() {
                CommandECSModeSelector.switchOff(commandService, BaseIdentifier.parse(dataObject));
            }
        });

    }

    /**
     * @return a button DataBox.
     */
    public UIButtonCommandConf getSwitchAutomaticCommand() {
        return new UIClickableButtonCommandConf(R.drawable.buttons_ecs_ge_b_ecspriorityoff, resources.getString(R.string.ecs_button_auto_key), new Runnable() {
            @Override
            public void run() {
                CommandECSModeSelector.switchAutomatic(commandService, BaseIdentifier.parse(dataObject));
            }
        });
    }

    /**
     * @return a button DataBox.
     */
    public UIButtonCommandConf getRestartCommand() {
        return new UIClickableButtonCommandConf(R.drawable.buttons_ecs_ge_b_ecsderogateon, resources.getString(R.string.ecs_button_restart_key), new Runnable() {
            @Override
            public void run() {
                CommandECSModeSelector.restart(commandService, BaseIdentifier.parse(dataObject));
            }
        });
    }

    /**
     * Cached icons of one ECS cell, kept as the inflated view's tag so recycled cells skip the
     * lookups.
     */
    public static class StatusPartViewHolder {
        ImageView stateImage;
        ImageView modeImage;
    }
}
