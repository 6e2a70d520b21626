/*
 * Produces the pieces an alarm control device adds to the list UI: a button configuration that
 * sends the activate command, and the state part of a list cell. The state part inflates its
 * layout once from a ViewStub and caches its two views in a holder stored as the view's tag. On
 * every call it attaches a StatusHandlerPattern that draws an on or off icon and label from the
 * alarm status. All collaborators arrive through the constructor and are never replaced.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.alarm.CommandAlarmControl;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.alarm.StatusAlarmControl;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

/**
 * Helper for build view elements alarm control device components
 */
public class AlarmControlViewBuilderHelper {

    /**
     * The device whose identifier is parsed for both the command and the status binding.
     */
    private final DataObject dataObject;
    private final CommandService commandService;
    private final StatusService statusService;
    private final StatusSubsetListenerImpl statusListener;
    private final InAppBitmapWorker imageWorker;
    private final Resources resources;

    public AlarmControlViewBuilderHelper(DataObject dataObject,
                                         CommandService commandService,
                                         StatusService statusService,
                                         StatusSubsetListenerImpl statusListener,
                                         InAppBitmapWorker imageWorker,
                                         Resources resources) {
        this.dataObject = dataObject;
        this.commandService = commandService;
        this.statusService = statusService;
        this.statusListener = statusListener;
        this.imageWorker = imageWorker;
        this.resources = resources;
    }

    //-------------------------
    //  Command conf.
    //-------------------------

    public UIButtonCommandConf getActivateCommand() {
        // Each call builds a new configuration. The label is resolved now, but the identifier is
        // parsed inside run, so it is read from dataObject at click time.
        return new UIClickableButtonCommandConf(R.drawable.stateindication_b_on, resources.getString(R.string.label_alarmControl_action_activate), new Runnable() {
            @Override
            public void run() {
                CommandAlarmControl.activate(commandService, BaseIdentifier.parse(dataObject));
            }
        });
    }

    //-------------------------
    //  Viewbuilding methods
    //-------------------------

    public View prepareStatePartForCellView(View view) {
        StatusPartViewHolder statusPartViewHolder;
        // A ViewStub means first use: the layout is set before inflate, and the inflated view
        // replaces the stub and gets the holder as its tag. Any other view must be one this method
        // returned earlier, or the cast of its tag fails.
        if (view instanceof ViewStub) {
            ((ViewStub) view).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_alarm_statepart);
            view = ((ViewStub) view).inflate();
            statusPartViewHolder = new StatusPartViewHolder();
            statusPartViewHolder.status = (ImageView) view.findViewById(R.id.status);
            statusPartViewHolder.statusText = (TextView) view.findViewById(R.id.status_text);
            view.setTag(statusPartViewHolder);
        } else {
            statusPartViewHolder = (StatusPartViewHolder) view.getTag();
        }

        // A new handler is created on every call, so each rebind of a recycled cell attaches fresh
        // rendering logic for the current dataObject.
        StatusHandlerPattern<StatusAlarmControl, StatusPartViewHolder, BaseIdentifier> statusHandler =
                new StatusHandlerPattern<StatusAlarmControl, StatusPartViewHolder, BaseIdentifier>() {

                    // Nothing needs resetting on recycling, because every status path overwrites
                    // both the icon and the text.
                    @Override
                    protected void handleHolderRecycling(StatusPartViewHolder holder) {}

                    @Override
                    protected void handleStatus(StatusPartViewHolder holder, StatusAlarmControl alarmStatus) {
                        // Example: alarmStatus true shows the alarm-on icon with activate_key, and
                        // false shows the alarm-off icon with deactivate_key.
                        if (alarmStatus.alarmStatus) {
                            smoothLoadImage(imageWorker, R.drawable.stateindication_s_alarmon, holder.status);
                            holder.statusText.setText(R.string.activate_key);
                        } else {
                            smoothLoadImage(imageWorker, R.drawable.stateindication_s_alarmoff, holder.status);
                            holder.statusText.setText(R.string.deactivate_key);
                        }
                    }

                    // Renders exactly like a false alarmStatus.
                    @Override
                    protected void handleDefaultStatus(StatusPartViewHolder holder) {
                        smoothLoadImage(imageWorker, R.drawable.stateindication_s_alarmoff, holder.status);
                        holder.statusText.setText(R.string.deactivate_key);
                    }
                };

        // Binds the whole inflated view, not just the icon, together with the holder and this
        // device's parsed identifier.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), view, statusPartViewHolder);

        return view;
    }

    //-------------------------
    //  Inner classes
    //-------------------------

    private static class StatusPartViewHolder {
        /**
         * Cached lookups let a recycled cell be rebound without calling findViewById again.
         */
        public ImageView status;
        public TextView statusText;
    }
}
