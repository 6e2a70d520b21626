package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.output;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.output.CommandBinaryOutput;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.output.StatusBinaryOuput;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

/**
 * Helper class to build some basic UI behavior for all binary output devices.
 *
 */
public class OutputViewBuilderHelper {
    /** The data object handled by this pattern */
    private final Device dataObject;
    private final CommandService commandService;

    /** Service responsible for the status supervision */
    private final StatusService statusService;
    /** listener that monitors desynchronisation */
    private final StatusSubsetListenerImpl statusListener;

    /** Instance that will handle status icon load (async + cache). */
    private final InAppBitmapWorker imageWorker;

    /** Resources object */
    private final Resources resources;

    /** label on value */
    private String statusLabelOn;

    /** label off value */
    private String statusLabelOff;

    /**
     * Create the helper
     * @param dataObject domovea model object
     * @param commandService facade to send commands to backend
     * @param statusService service to monitor current status (from status listener)
     * @param statusListener status listener
     * @param imageWorker object to help image loading and caching
     * @param resources resources properties (icons, i18n, ...)
     */
    public OutputViewBuilderHelper(final Device dataObject,
                                   final CommandService commandService,
                                   final StatusService statusService,
                                   final StatusSubsetListenerImpl statusListener,
                                   final InAppBitmapWorker imageWorker,
                                   final Resources resources) {
        // Every constructor argument is stored as given; the commands and status handlers below
        // read these fields later, not at construction time.
        this.dataObject = dataObject;
        this.commandService = commandService;
        this.statusService = statusService;
        this.statusListener = statusListener;
        this.imageWorker = imageWorker;
        this.resources = resources;

        // read custom labels, falling back to default ones
        statusLabelOn = dataObject.metadata.get(MetadataEnum.CUSTOM_LABEL_ON.id);
        // A missing key and a key mapped to null both fall back to the default resource label, so
        // the on label is never null.
        if (null == statusLabelOn) {
            statusLabelOn = resources.getString(R.string.activate_key);
        }
        statusLabelOff = dataObject.metadata.get(MetadataEnum.CUSTOM_LABEL_OFF.id);
        // The off label follows the same fallback as the on label.
        if (null == statusLabelOff) {
            statusLabelOff = resources.getString(R.string.deactivate_key);
        }
    }

    /**
     *  CELL TEMPLATE: display The power state (text + image ON or OFF)
     */
    public static class StatusPartViewHolder {
        /** The image status */
        ImageView status;
        /** The text status (on/off) */
        TextView statusText;
    }

    /**
     * Prepare status part of a cellview.
     * Here it'll display the power state
     * @param viewStub the viewstub that will be used to display the statefull view (if not already inflated)
     */
    public View prepareStatePartForCellView(final View viewStub) {
        // View to be inflated
        View statusView;

        // Either a fresh holder for a first inflation or the one stored on a reused view's tag.
        StatusPartViewHolder statusPartViewHolder;

        // Create the viewholder and inflate the view
        if (viewStub instanceof ViewStub) {
            ((ViewStub)viewStub).setLayoutResource(R.layout.common_devices_viewmodel_impl_light_statepart);
            // A ViewStub can be inflated only once and is then replaced by the inflated view, so a
            // reused cell comes back through the else branch.
            statusView = ((ViewStub)viewStub).inflate();
            statusPartViewHolder = new StatusPartViewHolder();
            statusPartViewHolder.status = (ImageView) statusView.findViewById(R.id.status);
            statusPartViewHolder.statusText = (TextView) statusView.findViewById(R.id.status_text);
            // The tag keeps the holder so the else branch can recover it without new findViewById
            // lookups.
            statusView.setTag(statusPartViewHolder);
        } else {
            statusView = viewStub;
            // A non-ViewStub view must be one returned earlier by this method; any other view
            // gives a ClassCastException here or a null holder.
            statusPartViewHolder = (StatusPartViewHolder) statusView.getTag();
        }

        // Final copy so the anonymous handler below can capture the holder.
        final StatusPartViewHolder viewHolder = statusPartViewHolder;

        StatusHandlerPattern<StatusBinaryOuput, StatusPartViewHolder, BaseIdentifier> statusHandler
                = new StatusHandlerPattern<StatusBinaryOuput, StatusPartViewHolder, BaseIdentifier>() {
            @Override
            protected void handleHolderRecycling(StatusPartViewHolder holder) {
                // Restores text visibility when the holder is reused for another cell.
                viewHolder.statusText.setVisibility(View.VISIBLE);
            }

            @Override
            protected void handleStatus(final StatusPartViewHolder holder,
                                        final StatusBinaryOuput status) {
                // powerState true shows the on icon and on label; false shows the off icon and off
                // label.
                if (status.powerState) {
                    smoothLoadImage(imageWorker, R.drawable.stateindication_s_on, holder.status);
                    viewHolder.statusText.setText(statusLabelOn);
                } else {
                    smoothLoadImage(imageWorker, R.drawable.stateindication_s_off, holder.status);
                    viewHolder.statusText.setText(statusLabelOff);
                }
            }

            @Override
            protected void handleDefaultStatus(final StatusPartViewHolder holder) {
                // Both the icon and the text are reset to off.
                smoothLoadImage(imageWorker, R.drawable.stateindication_s_off, holder.status);
                holder.statusText.setText(statusLabelOff);
            }
        };

        // The identifier is parsed from the data object each time a cell is bound.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject),  statusPartViewHolder.status, statusPartViewHolder);

        return statusView;
    }

    /**
     * Get turn off command for details view.
     *
     * @return Turn off command for details view.
     */
    public UIButtonCommandConf getTurnOffCommand() {
        // The identifier is parsed when the button runs, not when the command is built.
        return new UIClickableButtonCommandConf(R.drawable.stateindication_b_off,
                                                resources.getString(R.string.label_binaryOutput_action_turnOff),
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        CommandBinaryOutput.switchOff(commandService, BaseIdentifier.parse(dataObject));
                                                    }
                                                });
    }

    /**
     * Get turn on command for details view.
     *
     * @return Turn on command for details view.
     */
    public UIButtonCommandConf getTurnOnCommand() {
        // Same shape as the turn off command, sending switchOn instead.
        return new UIClickableButtonCommandConf(R.drawable.stateindication_b_on,
                                                resources.getString(R.string.label_binaryOutput_action_turnOn),
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        CommandBinaryOutput.switchOn(commandService, BaseIdentifier.parse(dataObject));
                                                    }
                                                });
    }
}
