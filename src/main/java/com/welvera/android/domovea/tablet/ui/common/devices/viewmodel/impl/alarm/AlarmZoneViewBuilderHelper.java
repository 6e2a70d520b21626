/*
 * Produces the alarm zone pieces for the device list: an alarm-off and an alarm-on button
 * configuration, and the state part of a list cell. Both buttons share one flow at click time. If
 * the items service says the device uses a security code, the zone hands off to a keyboard
 * runnable supplied by the caller; otherwise it sends the target state directly. Their enabled
 * state follows the status service and needs a command right and an unblocked zone. The state part
 * inflates once from a ViewStub, caches its views in a tagged holder and binds a status handler
 * that draws an on or off icon and label.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.alarm.CommandAlarmZone;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.alarm.StatusAlarmZone;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.ButtonStateFromStatus;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonWithStateCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

/**
 * Helper for build view elements alarm zone device components
 */
public class AlarmZoneViewBuilderHelper {

    private static final String TAG = AlarmZoneViewBuilderHelper.class.getSimpleName();

    /**
     * Must be a Device at click time, since the command runnables cast it before asking about the
     * security code.
     */
    private final DataObject dataObject;
    private final ItemsService itemsService;
    private final CommandService commandService;
    private final StatusService statusService;
    private final StatusSubsetListenerImpl statusListener;
    private final InAppBitmapWorker imageWorker;
    private final Resources resources;
    /**
     * Run instead of sending a command when the device uses a security code; off and on each have
     * their own runnable.
     */
    private final Runnable goToAlarmOffCodeKeyboardActivity;
    private final Runnable goToAlarmOnCodeKeyboardActivity;

    public AlarmZoneViewBuilderHelper(DataObject dataObject,
                                      ItemsService itemsService,
                                      CommandService commandService,
                                      StatusService statusService,
                                      StatusSubsetListenerImpl statusListener,
                                      InAppBitmapWorker imageWorker,
                                      Resources resources,
                                      Runnable goToAlarmOffCodeKeyboardActivity,
                                      Runnable goToAlarmOnCodeKeyboardActivity
    ) {
        this.dataObject = dataObject;
        this.itemsService = itemsService;
        this.commandService = commandService;
        this.statusService = statusService;
        this.statusListener = statusListener;
        this.imageWorker = imageWorker;
        this.resources = resources;
        this.goToAlarmOffCodeKeyboardActivity = goToAlarmOffCodeKeyboardActivity;
        this.goToAlarmOnCodeKeyboardActivity = goToAlarmOnCodeKeyboardActivity;
    }

    //-------------------------
    //  Command conf.
    //-------------------------

    public UIClickableButtonWithStateCommandConf getAlarmOffCommand() {

        // Created once per configuration and shared by the click handler and getCommandFromStatus,
        // so both paths run the same code.
        final Runnable command = new Runnable() {
            @Override
            public void run() {
                try {
                    // Asked on every click rather than cached, so a change to the setting applies
                    // on the next press.
                    boolean useSecurityCode = itemsService.useSecurityCode((Device) dataObject);
                    if (useSecurityCode) {
                        goToAlarmOffCodeKeyboardActivity.run();

                    } else {
                        // Without a security code, the target is set to false straight away.
                        CommandAlarmZone.setTarget(commandService, BaseIdentifier.parse(dataObject), "", false);
                    }
                } catch (NotConnectedException e) {
                    // When not connected, the click only logs a warning: no command is sent and no
                    // keyboard opens.
                    Log.w(TAG, "NotConnected exception ignored", e);
                }
            }
        };

        // Text and icon stay fixed whatever the status; only the enabled flag depends on it.
        return new UIClickableButtonWithStateCommandConf<>(R.drawable.buttons_b_alarmoff, resources.getString(R.string.label_pushButton_action_off),
                command, new ButtonStateFromStatus<StatusAlarmZone>() {
            @Override
            public String getTextFromStatus(StatusAlarmZone statusAlarmZone) {
                return resources.getString(R.string.label_pushButton_action_off);
            }

            @Override
            public int getImageResourceFromStatus(StatusAlarmZone statusAlarmZone) {
                return R.drawable.buttons_b_alarmoff;
            }

            @Override
            public boolean isEnableFromStatus(StatusAlarmZone statusAlarmZone) {
                // Example: a user with command rights sees the button disabled while isBlocked is
                // true, and enabled once it is false.
                return RightsUtils.hasCommandRight(dataObject) && !statusAlarmZone.isBlocked;
            }

            @Override
            public Runnable getCommandFromStatus(StatusAlarmZone statusAlarmZone) {
                return command;
            }
        }, statusService, statusListener);
    }

    /**
     * Mirror of getAlarmOffCommand, using the on keyboard runnable, true as the target, and the
     * alarm-on label and icon.
     */
    public UIButtonCommandConf getAlarmOnCommand() {

        final Runnable command = new Runnable() {
            @Override
            public void run() {
                try {
                    boolean useSecurityCode = itemsService.useSecurityCode((Device) dataObject);
                    if (useSecurityCode) {
                        goToAlarmOnCodeKeyboardActivity.run();

                    } else {
                        CommandAlarmZone.setTarget(commandService, BaseIdentifier.parse(dataObject), "", true);
                    }
                } catch (NotConnectedException e) {
                    Log.w(TAG, "NotConnected exception ignored", e);
                }
            }
        };
        return new UIClickableButtonWithStateCommandConf<>(R.drawable.buttons_b_alarmon, resources.getString(R.string.label_pushButton_action_on), command, new ButtonStateFromStatus<StatusAlarmZone>() {
            @Override
            public String getTextFromStatus(StatusAlarmZone statusAlarmZone) {
                return resources.getString(R.string.label_pushButton_action_on);
            }

            @Override
            public int getImageResourceFromStatus(StatusAlarmZone statusAlarmZone) {
                return R.drawable.buttons_b_alarmon;
            }

            @Override
            public boolean isEnableFromStatus(StatusAlarmZone statusAlarmZone) {
                // Same enabling rule as the off button, so both buttons are enabled or disabled
                // together for a given status.
                return RightsUtils.hasCommandRight(dataObject) && !statusAlarmZone.isBlocked;
            }

            @Override
            public Runnable getCommandFromStatus(StatusAlarmZone statusAlarmZone) {
                return command;
            }
        }, statusService, statusListener);
    }

    //-------------------------
    //  Viewbuilding methods
    //-------------------------

    public View prepareStatePartForCellView(View view) {
        StatusPartViewHolder statusPartViewHolder;
        // First use inflates the stub and stores a new holder as the tag. A recycled view must
        // carry a holder from an earlier call, or the cast fails.
        if (view instanceof ViewStub) {
            ((ViewStub) view).setLayoutResource(R.layout.common_devices_viewmodel_impl_alarm_zone_statepart);
            // inflate returns the new view, which replaces view, so the tag and the return value
            // refer to it and not to the stub.
            view = ((ViewStub) view).inflate();
            statusPartViewHolder = new StatusPartViewHolder();
            statusPartViewHolder.status = (ImageView) view.findViewById(R.id.status);
            statusPartViewHolder.statusText = (TextView) view.findViewById(R.id.status_text);
            view.setTag(statusPartViewHolder);
        } else {
            statusPartViewHolder = (StatusPartViewHolder) view.getTag();
        }
        // Status binding is redone on every call, so a recycled cell shows this zone's state.
        handleStatus(statusPartViewHolder);
        return view;
    }

    /**
     * Builds a fresh handler per call around this device's parsed identifier.
     */
    private void handleStatus(final StatusPartViewHolder statusPartViewHolder) {
        StatusHandlerPattern<StatusAlarmZone, StatusPartViewHolder, BaseIdentifier> statusHandler =
                new StatusHandlerPattern<StatusAlarmZone, StatusPartViewHolder, BaseIdentifier>() {

                    // Empty, because every status path rewrites both the icon and the text.
                    @Override
                    protected void handleHolderRecycling(StatusPartViewHolder holder) {
                    }

                    @Override
                    protected void handleStatus(StatusPartViewHolder bindingHolder, StatusAlarmZone status) {
                        // alarmState true shows the alarm-on icon and global_alarm_on; false shows
                        // the alarm-off icon and global_alarm_off.
                        if (status.alarmState) {
                            smoothLoadImage(imageWorker, R.drawable.stateindication_s_alarmon, statusPartViewHolder.status);
                            bindingHolder.statusText.setText(R.string.global_alarm_on);
                        } else {
                            smoothLoadImage(imageWorker, R.drawable.stateindication_s_alarmoff, statusPartViewHolder.status);
                            bindingHolder.statusText.setText(R.string.global_alarm_off);
                        }
                    }

                    // Falls back to the alarm-off rendering.
                    @Override
                    protected void handleDefaultStatus(StatusPartViewHolder holder) {
                        smoothLoadImage(imageWorker, R.drawable.stateindication_s_alarmoff, holder.status);
                        statusPartViewHolder.statusText.setText(R.string.global_alarm_off);
                    }
                };

        // The binding targets the status ImageView, passed with the holder and the zone's parsed
        // identifier.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.status, statusPartViewHolder);
    }

    //-------------------------
    //  Inner classes
    //-------------------------

    private static class StatusPartViewHolder {

        /**
         * Cached views let a recycled cell be rebound without calling findViewById.
         */
        public ImageView status;
        public TextView statusText;
    }
}
