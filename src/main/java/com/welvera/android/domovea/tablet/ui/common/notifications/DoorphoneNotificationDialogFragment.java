/*
 * Shows an incoming doorphone call as a floating dialog or as a frameless full-screen fragment,
 * with the camera's live view and command buttons. newInstance stores the notification and the
 * style flag, onCreate reads them back, and onViewCreated binds the views. When business services
 * become available, onManagerReady looks up the camera by URN and registers one status listener
 * that the camera view and both command builders share. It then builds the open/see/ignore buttons
 * and the optional linked-light on/off buttons, and starts a timer that dismisses the fragment
 * after the camera's jump delay. onPause cancels that timer, and onDestroy releases the camera
 * view and its init task.
 */
package com.welvera.android.domovea.tablet.ui.common.notifications;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.ImageButton;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.command.CommandPulseButton;
import com.welvera.android.domovea.tablet.services.command.proxy.light.CommandBinaryLight;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.notifications.Notification;
import com.welvera.android.domovea.tablet.services.notifications.NotificationService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.cameras.DoorphoneLightCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.cameras.tools.CameraTools;
import com.welvera.android.domovea.tablet.ui.common.cameras.view.CameraView;
import com.welvera.android.domovea.tablet.ui.common.cameras.view.CameraViewInitAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.DialogDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.tablet.cameras.CameraDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class DoorphoneNotificationDialogFragment extends DialogDomoveaFragment {
    private Notification notification;
    private Camera camera;

    private ImageButton closeButton;
    private View commandPart;
    private CameraView cameraView;
    private View linkedCommandPart;
    /**
     * Created once per fragment instance and run from onManagerReady; onDestroy calls clean() on
     * it.
     */
    private CameraViewInitAsyncTask.Retryable cameraViewInitAsyncTask = new CameraViewInitAsyncTask.Retryable();

    /**
     * True gives a windowed dialog with a transparent background and the tablet detail screen.
     * False gives a frameless AppTheme fragment and the smartphone detail screen.
     */
    private boolean dialogStyle;
    /**
     * Created in onCreate on the calling thread and used only by startTimer and stopTimer.
     */
    private Handler handler;

    /**
     * Posted with a delay by startTimer, so an unanswered call closes itself.
     */
    private Runnable closeNotificationTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private NotificationService notificationService;

    /**
     * The "Notification" and "DialogStyle" keys must match the keys onCreate reads. Passing the
     * values as arguments lets the fragment rebuild them after the system recreates it.
     */
    public final static DoorphoneNotificationDialogFragment newInstance(Notification notification, boolean dialogStyle) {
        DoorphoneNotificationDialogFragment f = new DoorphoneNotificationDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable("Notification", notification);
        args.putBoolean("DialogStyle", dialogStyle);
        f.setArguments(args);

        return f;
    }

    public DoorphoneNotificationDialogFragment() {
        // Back presses and outside taps do not close it; only the close button, the see/ignore
        // commands or the timer dismiss it.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler();

        Bundle b = getArguments();
        // Fails fast when the fragment was built without newInstance.
        if (b == null) {
            throw new IllegalStateException("DoorphoneNotificationDialogFragment no arguments found");
        }

        if (!b.containsKey("Notification")) {
            throw new IllegalStateException("DoorphoneNotificationDialogFragment need an Intent with a Notification");
        }

        notification = b.getParcelable("Notification");
        dialogStyle = b.getBoolean("DialogStyle");

        // Only the full-screen mode changes the style here; dialog mode keeps the default style
        // and removes the title in onViewCreated.
        if (!dialogStyle) {
            setStyle(STYLE_NO_FRAME, R.style.AppTheme);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_notification_doorphone_dialog, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (dialogStyle) {
            // getDialog() is used only in dialog mode; without the transparent background the
            // window would draw its default frame colour around the layout.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        closeButton = (ImageButton) view.findViewById(R.id.close_button);
        cameraView = (CameraView) view.findViewById(R.id.camera_view);
        // The stub is inflated now so the part exists later; onManagerReady shows or hides it
        // depending on whether a linked light exists.
        linkedCommandPart = DoorphoneLightCommandViewBuilder.inflate((ViewStub)view.findViewById(R.id.linked_command_part));
    }

    @Override
    protected void onManagerReady() {
        notificationService = manager.getBusinessService(NotificationService.class);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A null or empty URN, for example "", stops setup before any camera lookup or listener
        // registration.
        if (notification.cameraUrn == null || notification.cameraUrn.length() == 0) {
            throw new IllegalStateException("No camera urn defined for the doorphone notification");
        }

        ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        camera = itemsService.getCameraByUrn(notification.cameraUrn);

        //listener status
        StatusService statusService = manager.getBusinessService(StatusService.class);
        // Collects the ids whose status the shared listener follows: the linked light when
        // present, then the camera itself.
        List<BaseIdentifier> listenedIds = new ArrayList<BaseIdentifier>();

        CameraTools cameraTools = new CameraTools(itemsService);

        //specific to doorphone
        Device linkedLightDevice = cameraTools.getLinkedLightDevice(camera);
        if (linkedLightDevice != null) {
            listenedIds.add(BaseIdentifier.parse(linkedLightDevice));
        }

        //status required for the camera
        listenedIds.add(BaseIdentifier.parse(camera));

        final StatusSubsetListenerImpl statusListener = new StatusSubsetListenerImpl(listenedIds, statusService);
        // Dropping the earlier listener first keeps at most one registered when this method runs
        // again.
        unregisterStatusListener(); // the previous view's listener, when manager-ready runs again
        registerStatusListener(statusListener, statusService);

        //init the camera view
        cameraViewInitAsyncTask.execute(new CameraViewInitAsyncTask.CameraInitArgs(camera, cameraView, statusService, statusListener));

        final CommandService commandService = manager.getBusinessService(CommandService.class);

        final Device linkedPulseDevice = cameraTools.getLinkedPulseDevice(camera);
        // With a pulse device the rows are open, see and ignore, so 3; without one only see and
        // ignore remain, so 2.
        int linesCount = linkedPulseDevice != null ? 3 : 2;
        commandPart = ButtonCommandViewBuilder.inflate((ViewStub) getView().findViewById(R.id.command_part), linesCount);
        ResourceService resourceService = manager.getBusinessService(ResourceService.class);
        ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(getResources(), statusService, resourceService, statusListener, camera);

        if (linkedPulseDevice != null) {
            commandViewBuilder.addCommand(R.drawable.buttons_doorphone_b_notif_dp_open, R.string.doorphone_open_key, new Runnable() {
                @Override
                public void run() {
                    // Sends a pulse to the linked pulse device without closing the dialog or
                    // validating the notification.
                    CommandPulseButton.pulse(commandService, BaseIdentifier.parse(linkedPulseDevice));
                }
            });
        }

        // This local Handler shadows the field. The see and ignore actions post their dismissal
        // through it, so dismissal runs as a later message after the rest of the click action.
        final Handler handler = new Handler();

        commandViewBuilder.addCommand(R.drawable.buttons_doorphone_b_notif_dp_seecamera, R.string.doorphone_see_key, new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The isVisible check skips the dismissal when the fragment is no longer
                        // shown, for example after the timer has already closed it.
                        if (isVisible()) {
                            dismiss();
                        }
                    }
                });

                // Both branches pass the camera as the "Camera" extra and differ only in the
                // target activity, chosen by the same flag as the window style.
                if (dialogStyle) {
                    Intent intent = new Intent();
                    intent.setClass(ctx, CameraDetailActivity.class);
                    intent.putExtra("Camera", camera);
                    ctx.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(ctx, com.welvera.android.domovea.tablet.ui.smartphone.cameras.CameraDetailActivity.class);
                    intent.putExtra("Camera", camera);
                    ctx.startActivity(intent);
                }

                // See and ignore mark the notification validated; the close button and the timer
                // only dismiss it.
                notificationService.setValidated(notification);
            }
        });

        commandViewBuilder.addCommand(R.drawable.buttons_doorphone_b_notif_dp_ignore, R.string.doorphone_ignore_key, new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isVisible()) {
                            dismiss();
                        }
                    }
                });

                notificationService.setValidated(notification);
            }
        });

        commandViewBuilder.render(commandPart, true);

        //doorphone linked light
        if (linkedLightDevice != null) {
            DoorphoneLightCommandViewBuilder commandViewBuilder2 = new DoorphoneLightCommandViewBuilder(imageWorker, getResources(), statusService, resourceService, statusListener, linkedLightDevice);

            commandViewBuilder2.addCommand(R.drawable.stateindication_b_off, R.string.turn_off_key, new Runnable() {
                @Override
                public void run() {
                    // Looks up the command service again from the manager on each click instead of
                    // reusing the earlier local.
                    CommandService commandService = manager.getBusinessService(CommandService.class);
                    CommandBinaryLight.switchOff(commandService, BaseIdentifier.parse(linkedLightDevice));
                }
            });

            commandViewBuilder2.addCommand(R.drawable.stateindication_b_on, R.string.turn_on_key, new Runnable() {
                @Override
                public void run() {
                    CommandService commandService = manager.getBusinessService(CommandService.class);
                    CommandBinaryLight.switchOn(commandService, BaseIdentifier.parse(linkedLightDevice));
                }
            });

            commandViewBuilder2.render(linkedCommandPart, true);
            linkedCommandPart.setVisibility(View.VISIBLE);
        } else {
            linkedCommandPart.setVisibility(View.GONE);
        }

        // Started only after the UI is built; onPause removes it and onResume does not post it
        // again.
        startTimer();
    }

    @Override
    public void onResume() {
        // Playback resumes before the superclass resume, the reverse of onPause, which calls super
        // first and pauses last.
        cameraView.resumePlayback();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending auto-close so it cannot fire while the fragment is paused.
        stopTimer();

        cameraView.pausePlayback();
    }

    @Override
    public void onDestroy() {
        // Releases the camera view, then clean() on the init task, before the superclass teardown.
        cameraView.destroy();
        cameraViewInitAsyncTask.clean();

        super.onDestroy();
    }

    private void startTimer() {
        // The camera's jump delay, in milliseconds, decides how long the call stays on screen.
        int delay = camera.getJumpDelayInMS();
        handler.postDelayed(closeNotificationTask, delay);
    }

    private void stopTimer() {
        handler.removeCallbacks(closeNotificationTask);
    }
}
