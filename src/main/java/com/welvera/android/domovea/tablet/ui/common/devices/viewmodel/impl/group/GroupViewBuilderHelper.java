/*
 * Builds the status area of a group's list cell and the buttons that send commands to that group.
 * prepareStatePartForCellView inflates or reuses the status layout. It then binds an anonymous
 * StatusHandlerPattern that turns group status into one or two state icons. Which icons show
 * depends on whether the group has lights, shutters or both. Each command getter returns a
 * clickable button configuration whose Runnable sends a group command through the shared
 * CommandService, addressed by an identifier parsed from the same Group. All collaborators are
 * final fields set once by the constructor.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.group;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.group.CommandGroup;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.other.StatusGroup;
import com.welvera.android.domovea.tablet.services.status.shutter.ShutterStateEnum;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

public class GroupViewBuilderHelper {

    private static final String TAG = GroupViewBuilderHelper.class.getSimpleName();

    /**
     * Group whose hasLight and hasShutter flags choose the icon layout, and from which every
     * status binding and every command identifier is parsed.
     */
    private final Group dataObject;
    private final CommandService commandService;
    private final StatusService statusService;
    private final StatusSubsetListenerImpl statusListener;
    private final InAppBitmapWorker imageWorker;
    private final Resources resources;

    public GroupViewBuilderHelper(Group dataObject, CommandService commandService, StatusService statusService, StatusSubsetListenerImpl statusListener, InAppBitmapWorker imageWorker, Resources resources) {
        this.dataObject = dataObject;
        this.commandService = commandService;
        this.statusService = statusService;
        this.statusListener = statusListener;
        this.imageWorker = imageWorker;
        this.resources = resources;
    }

    /**
     * Accepts either the ViewStub placeholder of a cell or the view this method returned earlier
     * for a recycled cell. It returns the inflated or reused view, so callers should keep the
     * result in place of the stub.
     */
    public View prepareStatePartForCellView(View view) {
        final StatusPartViewHolder statusPartViewHolder;

        // First pass only: the stub is replaced by the inflated group state layout, and the two
        // icons are looked up once.
        if (view instanceof ViewStub) {
            ((ViewStub)view).setLayoutResource(R.layout.common_devices_viewmodel_impl_group_statepart);
            view = ((ViewStub)view).inflate();

            statusPartViewHolder = new StatusPartViewHolder();
            statusPartViewHolder.statusRight = (ImageView)view.findViewById(R.id.status_right);
            statusPartViewHolder.statusLeft = (ImageView)view.findViewById(R.id.status_left);
            // The holder is stored as the tag so a recycled view can be rebound without new
            // findViewById calls.
            view.setTag(statusPartViewHolder);
        } else {
            // A non-stub view must carry the StatusPartViewHolder tag set above. Otherwise the
            // cast fails, or a null tag leads to a NullPointerException at the bind call below.
            statusPartViewHolder = (StatusPartViewHolder)view.getTag();
        }

        // A new handler is built on every call, and it reads this helper's dataObject and
        // imageWorker when its callbacks run.
        StatusHandlerPattern<StatusGroup, StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusGroup, StatusPartViewHolder, BaseIdentifier>() {
            @Override
            protected void handleHolderRecycling(StatusPartViewHolder holder) {
                // Both features show both icons, and no feature hides both. With exactly one
                // feature, only the right icon shows, and handleStatus and handleDefaultStatus
                // draw that single feature on the right.
                if (dataObject.hasLight() && dataObject.hasShutter()) {
                    holder.statusLeft.setVisibility(View.VISIBLE);
                    holder.statusRight.setVisibility(View.VISIBLE);
                } else if (!dataObject.hasLight() && !dataObject.hasShutter()) {
                    holder.statusLeft.setVisibility(View.INVISIBLE);
                    holder.statusRight.setVisibility(View.INVISIBLE);
                } else {
                    holder.statusLeft.setVisibility(View.INVISIBLE);
                    holder.statusRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void handleStatus(StatusPartViewHolder holder, StatusGroup status) {
                if (dataObject.hasLight() && dataObject.hasShutter()) {
                    // Lights always go on the left and shutters on the right when the group has
                    // both.
                    handleLight(holder.statusLeft, status.powerState);
                    handleShutter(holder.statusRight, status.currentState);
                } else if (dataObject.hasLight()) {
                    handleLight(holder.statusRight, status.powerState);
                } else if (dataObject.hasShutter()) {
                    handleShutter(holder.statusRight, status.currentState);
                } else {
                    // A group with neither lights nor shutters has both icons hidden, so its
                    // status is only logged.
                    Log.w(TAG, "Status silently ignored");
                }
            }

            @Override
            protected void handleDefaultStatus(StatusPartViewHolder holder) {
                // Before any real status arrives, lights are drawn as off and shutters as UNKNOWN.
                // For example, a shutter-only group shows the closed-shutter icon on the right.
                if (dataObject.hasLight() && dataObject.hasShutter()) {
                    handleLight(holder.statusLeft, false);
                    handleShutter(holder.statusRight, ShutterStateEnum.UNKNOWN);
                } else if (dataObject.hasLight()) {
                    handleLight(holder.statusRight, false);
                } else if (dataObject.hasShutter()) {
                    handleShutter(holder.statusRight, ShutterStateEnum.UNKNOWN);
                }
            }

            private void handleLight(ImageView imageView, Boolean powerState) {
                // A null power state leaves the previous icon untouched and only logs. The
                // unboxing below is reached only for a non-null value.
                if (powerState != null) {
                    if (powerState) { // Utilisation.
                        smoothLoadImage(imageWorker, R.drawable.stateindication_s_on, imageView);
                    } else { // Repos.
                        smoothLoadImage(imageWorker, R.drawable.stateindication_s_off, imageView);
                    }
                } else { // ignor√©.
                    Log.w(TAG, "Light status silently ignored");
                }
            }

            private void handleShutter(ImageView imageView, ShutterStateEnum currentState) {
                if (currentState != null) {
                    switch (currentState) {
                    case OPENED: // Ouvert.
                        smoothLoadImage(imageWorker, R.drawable.stateindication_s_shutteropen, imageView);
                        break;
                    case CLOSED: // Fermee
                    // UNKNOWN shares the closed icon, which is also what the default status shows
                    // for shutters.
                    case UNKNOWN: // Inconnu.
                        smoothLoadImage(imageWorker, R.drawable.stateindication_s_shutterclosed, imageView);
                        break;
                    case INTERMEDIATE: // Position intermediaire.
                        smoothLoadImage(imageWorker, R.drawable.stateindication_s_shuttermiddle, imageView);
                        break;
                    default: {
                        // Any shutter state other than the four listed ones throws instead of
                        // leaving a stale icon.
                        throw new IllegalStateException("unhandled currentState : " + currentState);
                    }
                    }
                } else { // ignore.
                    Log.w(TAG, "Shutter status silently ignored");
                }
            }
        };
        // The identifier is parsed from the group on every bind. The right icon is passed as the
        // view argument, along with the holder the callbacks draw into.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.statusRight, statusPartViewHolder);
        return view;
    }

    /**
     * Conf button turning off lights.
     *
     * @return a Button DataBox.
     */
    public UIButtonCommandConf getTurnOffLightsCommand() {
        // The identifier is parsed again each time the button is clicked, inside the Runnable, not
        // when the configuration is built.
        return new UIClickableButtonCommandConf(R.drawable.stateindication_b_off, resources.getString(R.string.label_binaryLight_action_turnOff), new Runnable() {
            @Override
            public void run() {
                CommandGroup.turnOffLights(commandService, BaseIdentifier.parse(dataObject));
            }
        });
    }

    /**
     * Conf button turning on lights.
     *
     * @return a Button DataBox.
     */
    public UIButtonCommandConf getTurnOnLightsCommand() {
        return new UIClickableButtonCommandConf(R.drawable.stateindication_b_on, resources.getString(R.string.label_binaryLight_action_turnOn), new Runnable() {
            @Override
            public void run() {
                CommandGroup.turnOnLights(commandService, BaseIdentifier.parse(dataObject));
            }
        });
    }

    public UIButtonCommandConf getCloseShuttersCommand() {
        return new UIClickableButtonCommandConf(R.drawable.buttons_b_down, resources.getString(R.string.label_shutter_action_close), new Runnable() {
            @Override
            public void run() {
                CommandGroup.closeShutters(commandService, BaseIdentifier.parse(dataObject));
            }
        });
    }

    public UIButtonCommandConf getOpenShuttersCommand() {
        return new UIClickableButtonCommandConf(R.drawable.buttons_b_up, resources.getString(R.string.label_shutter_action_open), new Runnable() {
            @Override
            public void run() {
                CommandGroup.openShutter(commandService, BaseIdentifier.parse(dataObject));
            }
        });
    }

    public UIButtonCommandConf getStopShuttersCommand() {
        return new UIClickableButtonCommandConf(R.drawable.buttons_b_stop, resources.getString(R.string.label_shutter_action_stop), new Runnable() {
            @Override
            public void run() {
                CommandGroup.stopShutter(commandService, BaseIdentifier.parse(dataObject));
            }
        });
    }

    /**
     * Holds the two state icons of one cell. It is kept as the inflated view's tag between binds.
     */
    public static class StatusPartViewHolder {
        ImageView statusLeft;
        ImageView statusRight;
    }
}
