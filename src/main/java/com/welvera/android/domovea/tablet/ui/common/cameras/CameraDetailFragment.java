/*
 * Shows one camera full screen with a live picture, a caption holding the camera name, date and
 * time, and slide-in bars for PTZ moves, presets, snapshots, archives and a door-phone panel for a
 * linked light and pulse device. The Camera comes in through the argument bundle that newInstance
 * writes and onCreate reads. onActivityCreated binds the views and wires buttons whose visibility
 * follows the camera's flags and the user's rights; onManagerReady then fetches services, linked
 * devices, presets and status, and starts the camera view. One Handler drives two timers:
 * hideBarTask hides every bar 5 s after the last interaction, and timeUpdater refreshes the
 * caption every 30 s. onDestroy cancels both timers and releases the camera view and its init
 * task.
 */
package com.welvera.android.domovea.tablet.ui.common.cameras;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Preset;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.camera.CommandIPCamera;
import com.welvera.android.domovea.tablet.services.command.proxy.camera.CommandPTZCamera;
import com.welvera.android.domovea.tablet.services.command.proxy.command.CommandPulseButton;
import com.welvera.android.domovea.tablet.services.command.proxy.light.CommandBinaryLight;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.resource.UIArchiveListener;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.camera.StatusCamera;
import com.welvera.android.domovea.tablet.services.status.lights.StatusLight;
import com.welvera.android.domovea.tablet.ui.common.cameras.tools.CameraTools;
import com.welvera.android.domovea.tablet.ui.common.cameras.tools.GotoArchivesAction;
import com.welvera.android.domovea.tablet.ui.common.cameras.tools.ManageArchiveButtonTask;
import com.welvera.android.domovea.tablet.ui.common.cameras.view.CameraView;
import com.welvera.android.domovea.tablet.ui.common.cameras.view.CameraViewInitAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusChangedBinder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.ArchiveListenerDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.PresetWorkerImpl;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Fragment whose archive button is refreshed whenever the resource service reports an archive
 * added or deleted for this camera, through the listener registered in onManagerReady.
 */
public class CameraDetailFragment extends ArchiveListenerDomoveaFragment {

    private static final String TAG = CameraDetailFragment.class.getSimpleName();

    /**
     * Idle time in milliseconds before hideBarTask closes all bars; each restartBarTimer call
     * moves the deadline to 5 s after the latest interaction.
     */
    private static final int HIDE_BAR_DELAY_MS = 5000;
    /**
     * Caption refresh period of 30 000 ms, so the displayed time can lag the clock by up to about
     * 30 s.
     */
    private static final long REFRESH_TIME_DELAY_MS = 30000;

    /**
     * Stores the camera under the "Camera" key; onCreate reads that same key and throws if it is
     * absent, so the fragment must be built here or with an equivalent bundle.
     */
    public static CameraDetailFragment newInstance(Camera camera) {
        CameraDetailFragment fragment = new CameraDetailFragment();

        Bundle args = new Bundle();
        args.putParcelable("Camera", camera);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Set once in onCreate from the arguments; every button, status and archive callback builds
     * its BaseIdentifier from it.
     */
    private Camera camera;

    private TextView textLine;

    private View topActionZone;
    private View bottomActionZone;
    private View presetActionZone;
    private Button gotoArchiveButton;
    private View middleActionZone;
    private Button openButton;
    private Button turnOnButton;
    private Button turnOffButton;
    private ImageView lightStatus;
    private Button camRefreshButton;
    private Button doorPhoneButton;
    /**
     * Built at the end of onManagerReady and null before that, which is why onResume re-runs the
     * archive button task only when the manager is ready.
     */
    private ManageArchiveButtonTask.InitArgs manageButtonArgs;

    private CameraView cameraView;
    private GotoArchivesAction gotoArchivesAction;
    /**
     * Optional exit callback; both the exit button and the pinch-in gesture reach it through
     * exitButton.
     */
    private Runnable gotoCameraAction;
    private Button exitButton;
    private ScaleGestureDetector gestureDetector;

    /**
     * The archive button's click handler gives the camera to this action and runs it, so the
     * action must be set before that button can be pressed.
     */
    public void setGotoArchiveAction(GotoArchivesAction gotoArchivesAction) {
        this.gotoArchivesAction = gotoArchivesAction;
    }

    /**
     * Works before or after onActivityCreated: if the exit button already exists it is shown and
     * wired here; otherwise onActivityCreated wires it from the stored field. Passing null leaves
     * the button as it is.
     */
    public void setGotoCameraAction(final Runnable gotoCameraAction) {
        this.gotoCameraAction = gotoCameraAction;
        if (exitButton != null && gotoCameraAction != null) {
            exitButton.setVisibility(View.VISIBLE);
            exitButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    gotoCameraAction.run();

                }
            });
        }
    }

    /**
     * Both services are assigned in onManagerReady; click handlers created earlier in
     * onActivityCreated read these fields when they run, not when they are created.
     */
    private CommandService commandService;
    private StatusService statusService;

    /**
     * Created on the first caption update from the platform date and time settings, then reused on
     * each later update.
     */
    private DateFormat dateFormat;
    private DateFormat timeFormat;

    /**
     * Watches the camera and, when one exists, its linked light; replaced on each onManagerReady
     * after the previous one is unregistered.
     */
    private StatusSubsetListenerImpl statusListener;

    /**
     * Created with the fragment; the camera view task runs again on each matching camera status,
     * and the archive task runs again on resume and on each archive event.
     */
    private CameraViewInitAsyncTask.Retryable cameraViewInitAsyncTask = new CameraViewInitAsyncTask.Retryable();
    private ManageArchiveButtonTask.Retryable manageArchiveButton = new ManageArchiveButtonTask.Retryable();

    /**
     * Inflates without a parent view; the children are looked up later in onActivityCreated
     * through getView().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_camera_cameradetailfragment, null);
    }

    /**
     * A missing bundle or missing key throws IllegalStateException before any view is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        if (b == null) {
            throw new IllegalStateException("CameraDetailFragment no arguments found");
        }

        if (!b.containsKey("Camera")) {
            throw new IllegalStateException("Camera is missing");
        }

        camera = (Camera) b.getParcelable("Camera");
    }

    /**
     * Binds every view and every click handler that needs only the camera; work that needs
     * services or linked devices waits for onManagerReady.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.textLine = (TextView) getView().findViewById(R.id.text_line);

        this.topActionZone = getView().findViewById(R.id.top_actionzone);
        this.bottomActionZone = getView().findViewById(R.id.bottom_actionzone);
        this.presetActionZone = getView().findViewById(R.id.preset_actionzone);
        this.gotoArchiveButton = (Button) getView().findViewById(R.id.gotoarchives_button);

        cameraView = (CameraView) getView().findViewById(R.id.camera_view);
        // A tap on the picture shows or hides the bottom bar; see toggleActionZonesVisibility.
        cameraView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleActionZonesVisibility();
            }
        });

        Button ptzButton = (Button) getView().findViewById(R.id.gotoptz_button);
        ptzButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleTopActionZone();
            }
        });
        // The PTZ button shows only for a PTZ camera that has at least one of pan, zoom or tilt
        // and whose user has command rights. For example, a PTZ camera with zoom only and command
        // rights shows it; any camera of another type never does.
        boolean isCameraPtz = ItemTypeEnum.PTZ_CAMERA.equals(ItemTypeEnum.getById(camera.objectType));
        if (isCameraPtz && (camera.pan || camera.zoom || camera.tilt)) {
            ptzButton.setVisibility(View.VISIBLE);
            if (!RightsUtils.hasCommandRight(camera)) {
                ptzButton.setVisibility(View.GONE);
            }
        } else {
            ptzButton.setVisibility(View.GONE);
        }

        Button presetsButton = (Button) getView().findViewById(R.id.gotopresets_button);
        presetsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                togglePresetZone();
            }
        });
        if (camera.presetEnabled) {
            presetsButton.setVisibility(View.VISIBLE);
        } else {
            presetsButton.setVisibility(View.GONE);
        }

        Button snapshotButton = (Button) getView().findViewById(R.id.snapshot_button);
        // The runnable reads commandService when it runs; restartBarTimer only posts to the
        // handler, so it works from whatever thread runs this.
        snapshotButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {

            @Override
            public void run() {

                CommandIPCamera.takeSnapshot(commandService, BaseIdentifier.parse(camera));
                restartBarTimer();
            }
        }));
        // Snapshot rights control both the snapshot button and the archive button.
        if (!RightsUtils.hasSnapshotRight(camera)) {
            snapshotButton.setVisibility(View.GONE);
            gotoArchiveButton.setVisibility(View.GONE);
        }

        this.exitButton = (Button) getView().findViewById(R.id.exit_button);
        // Exit stays hidden until a callback exists; setGotoCameraAction shows and wires it if the
        // callback arrives after this point.
        if (gotoCameraAction == null) {
            exitButton.setVisibility(View.GONE);
        } else {
            exitButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    gotoCameraAction.run();

                }
            });
        }
        // TOP BUTTONS (PTZ)
        Button zoominButton = (Button) getView().findViewById(R.id.zoomin_button);
        // Each PTZ button sends one step command and restarts the hide timer. Its enabled state
        // follows the matching capability: zoom for the two zoom buttons, tilt for up and down,
        // pan for left and right.
        zoominButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {

            @Override
            public void run() {

                CommandPTZCamera.zoomIn(commandService, BaseIdentifier.parse(camera));
                restartBarTimer();
            }
        }));
        zoominButton.setEnabled(camera.zoom);

        Button zoomoutButton = (Button) getView().findViewById(R.id.zoomout_button);
        zoomoutButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {

            @Override
            public void run() {

                CommandPTZCamera.zoomOut(commandService, BaseIdentifier.parse(camera));
                restartBarTimer();
            }
        }));
        zoomoutButton.setEnabled(camera.zoom);

        Button moveUpButton = (Button) getView().findViewById(R.id.camup_button);
        moveUpButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {

            @Override
            public void run() {

                CommandPTZCamera.moveUp(commandService, BaseIdentifier.parse(camera));
                restartBarTimer();
            }
        }));
        moveUpButton.setEnabled(camera.tilt);

        Button moveDownButton = (Button) getView().findViewById(R.id.camdown_button);
        moveDownButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {

            @Override
            public void run() {

                CommandPTZCamera.moveDown(commandService, BaseIdentifier.parse(camera));
                restartBarTimer();
            }
        }));
        moveDownButton.setEnabled(camera.tilt);

        Button moveLeftButton = (Button) getView().findViewById(R.id.camleft_button);
        moveLeftButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {

            @Override
            public void run() {

                CommandPTZCamera.moveLeft(commandService, BaseIdentifier.parse(camera));
                restartBarTimer();
            }
        }));
        moveLeftButton.setEnabled(camera.pan);

        Button moveRightButton = (Button) getView().findViewById(R.id.camright_button);
        moveRightButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {

            @Override
            public void run() {

                CommandPTZCamera.moveRight(commandService, BaseIdentifier.parse(camera));
                restartBarTimer();
            }
        }));
        moveRightButton.setEnabled(camera.pan);

        // Its click handler is set in onManagerReady, once statusService exists.
        camRefreshButton = (Button) getView().findViewById(R.id.camrefresh_button);

        doorPhoneButton = (Button) getView().findViewById(R.id.doorphone_button);
        doorPhoneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                toggleMiddleZone();

            }
        });

        // Manual refresh is offered only when the camera has neither an MJPEG nor a still-image
        // stream. onManagerReady hides it again when a linked light or pulse device exists and
        // shows the door-phone button instead.
        if (camera.mjpegStream == null && camera.stillImageStream == null) {
            camRefreshButton.setVisibility(View.VISIBLE);
        } else {
            camRefreshButton.setVisibility(View.GONE);
        }

        // MIDDLESCREEN BUTTONS (DOOR PHONE)
        middleActionZone = getView().findViewById(R.id.middle_actionzone);

        // Door-phone controls; prepareMiddleZone wires or hides each one depending on which linked
        // devices exist.
        openButton = (Button) getView().findViewById(R.id.open_button);
        turnOffButton = (Button) getView().findViewById(R.id.turn_off_button);
        turnOnButton = (Button) getView().findViewById(R.id.turn_on_button);
        lightStatus = (ImageView) getView().findViewById(R.id.status);

        // A pinch-in acts as the exit button. The first onScale with a factor below 1.0 clicks
        // exit. exitClicked, reset in onScaleBegin, allows only one click per gesture: factors
        // 0.97 then 0.95 in one pinch click exit once.
        gestureDetector = new ScaleGestureDetector(getActivity(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {

            private boolean exitClicked;

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                exitClicked = false;
                return super.onScaleBegin(detector);
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!exitClicked && detector.getScaleFactor() < 1.0) {
                    exitClicked = true;
                    exitButton.performClick();
                }
                return super.onScale(detector);
            }

        });

        // Each touch goes to the scale detector first, then to the view's own handling, so single
        // taps still reach its click listener.
        cameraView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return cameraView.onTouchEvent(event);
            }
        });
    }

    /**
     * Starts the hide countdown as soon as the view exists; the delayed task reads the zone fields
     * that onActivityCreated assigns.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        startBarTimer();
    }

    /**
     * Called when the fragment is visible to the user and actively running. This is generally tied to {@link Activity#onResume() Activity.onResume} of the containing Activity's lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The first archive button run comes from onManagerReady itself; this re-run refreshes the
        // button on later resumes.
        if (isManagerReady()) {
            manageArchiveButton.execute(manageButtonArgs);
        }
    }

    /**
     * Bound to the Looper of the thread that constructs the fragment; both timers and the hide
     * task run there.
     */
    private Handler handler = new Handler();

    /*
     * Handles PTZ Buttons
     */
    protected void toggleTopActionZone() {
        // If the action zone is currently gone
        if (topActionZone.getVisibility() == View.GONE) {
            // Hide the other zones that are currently visible
            if (presetActionZone.getVisibility() == View.VISIBLE)
                hidePresetActionZone();
            // The top, preset and middle zones are mutually exclusive: opening one first hides
            // whichever of the others is visible.
            if (middleActionZone.getVisibility() == View.VISIBLE)
                hideMiddleActionZone();
            showTopActionZone();
        }
        // If the action zone is currently visible
        else if (topActionZone.getVisibility() == View.VISIBLE)
            hideTopActionZone();
        // Every time this is called it reset the display timer
        restartBarTimer();
    }

    /*
     * Toggle the display of the top and bottom bars
     */
    protected void toggleActionZonesVisibility() {

        // If the bottom bar is gone, it is shown and the 5 s countdown starts. If it is visible,
        // the countdown is cancelled and hideBarTask is posted at once, closing every zone. A zone
        // that is INVISIBLE matches neither branch.
        if (bottomActionZone.getVisibility() == View.GONE) {
            showBottomActionZone();
            startBarTimer();
        } else if (bottomActionZone.getVisibility() == View.VISIBLE) {
            stopBarTimer();
            handler.post(hideBarTask);
        }

        // The PTZ bar closes on every tap, even when the bottom bar was just shown.
        if (topActionZone.getVisibility() == View.VISIBLE)
            hideTopActionZone();
    }

    /*
     * Handles presets button
     */
    protected void togglePresetZone() {
        // Opening the preset zone closes the PTZ and door-phone zones first; the 5 s timer
        // restarts whether the zone opened or closed.
        if (presetActionZone.getVisibility() == View.GONE) {
            if (topActionZone.getVisibility() == View.VISIBLE)
                hideTopActionZone();
            if (middleActionZone.getVisibility() == View.VISIBLE)
                hideMiddleActionZone();
            showPresetActionZone();
        } else if (presetActionZone.getVisibility() == View.VISIBLE)
            hidePresetActionZone();

        restartBarTimer();
    }

    /*
     * Handles door phone button
     */
    protected void toggleMiddleZone() {
        // Opening the door-phone zone closes the PTZ and preset zones first, keeping at most one
        // of the three open.
        if (middleActionZone.getVisibility() == View.GONE) {
            if (topActionZone.getVisibility() == View.VISIBLE)
                hideTopActionZone();
            if (presetActionZone.getVisibility() == View.VISIBLE)
                hidePresetActionZone();

            showMiddleActionZone();
        } else if (middleActionZone.getVisibility() == View.VISIBLE)
            hideMiddleActionZone();

        restartBarTimer();
    }

    /**
     * Same effect as startBarTimer; click handlers use this name after each user action.
     */
    private void restartBarTimer() {
        this.startBarTimer();
    }

    /**
     * Removing the pending task before posting leaves at most one hideBarTask queued, so the bars
     * hide 5 s after the latest call rather than after the first.
     */
    private void startBarTimer() {
        this.stopBarTimer();
        this.handler.postDelayed(hideBarTask, HIDE_BAR_DELAY_MS);
    }

    private void stopBarTimer() {
        if (handler != null) {
            this.handler.removeCallbacks(hideBarTask);
        }
    }

    /**
     * Hides only the zones that are visible, so a zone that is already gone does not replay its
     * hide animation.
     */
    private Runnable hideBarTask = new Runnable() {

        @Override
        public void run() {
            if (bottomActionZone.getVisibility() == View.VISIBLE) {
                hideBottomActionZone();
            }

            if (topActionZone.getVisibility() == View.VISIBLE) {
                hideTopActionZone();
            }

            if (presetActionZone.getVisibility() == View.VISIBLE) {
                hidePresetActionZone();
            }

            if (middleActionZone.getVisibility() == View.VISIBLE) {
                hideMiddleActionZone();
            }
        }
    };

    /**
     * Each show and hide method does nothing once getActivity() returns null. Hide methods start
     * the animation and then set GONE; show methods set VISIBLE and then start the animation.
     */
    protected void hideBottomActionZone() {
        if (getActivity() != null) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.camera_hide_main_bar);
            bottomActionZone.startAnimation(animation);
            bottomActionZone.setVisibility(View.GONE);
        }
    }

    protected void showBottomActionZone() {
        if (getActivity() != null) {
            bottomActionZone.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.camera_show_main_bar);
            bottomActionZone.startAnimation(animation);
        }
    }

    protected void hideTopActionZone() {
        if (getActivity() != null) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.camera_hide_ptz_bar);
            topActionZone.startAnimation(animation);
            topActionZone.setVisibility(View.GONE);
        }
    }

    protected void showTopActionZone() {
        if (getActivity() != null) {
            topActionZone.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.camera_show_ptz_bar);
            topActionZone.startAnimation(animation);
        }
    }

    /*
     * Handles hiding preset bar
     */
    protected void hidePresetActionZone() {
        // Called from hideBarTask, from the other toggles, and from the handler of each preset
        // image.
        if (getActivity() != null) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.camera_hide_presets);
            presetActionZone.startAnimation(animation);
            presetActionZone.setVisibility(View.GONE);
        }
    }

    /*
     * Handles hiding door phone bar
     */
    protected void hideMiddleActionZone() {
        if (getActivity() != null) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.camera_hide_doorphone_bar);
            middleActionZone.startAnimation(animation);
            middleActionZone.setVisibility(View.GONE);
        }
    }

    /*
     * Handles preset bar
     */
    protected void showPresetActionZone() {
        // Unlike the top and bottom show methods, this one also returns early when the zone is
        // already visible, so repeated calls do not replay the slide-in.
        if (getActivity() != null && presetActionZone.getVisibility() != View.VISIBLE) {
            presetActionZone.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.camera_show_presets);
            presetActionZone.startAnimation(animation);
        }
    }

    /*
     * Handles door phone bar
     */
    protected void showMiddleActionZone() {
        // Same guard as showPresetActionZone: returns early when the door-phone zone is already
        // visible.
        if (getActivity() != null && middleActionZone.getVisibility() != View.VISIBLE) {
            middleActionZone.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.camera_show_doorphone_bar);
            middleActionZone.startAnimation(animation);
        }
    }

    /**
     * Reschedules itself: each run updates the caption and posts itself again 30 s later, so one
     * start keeps it running until stopTimeUpdater removes the pending post.
     */
    Runnable timeUpdater = new Runnable() {

        @Override
        public void run() {
            updateTimeDiplay();

            handler.postDelayed(timeUpdater, REFRESH_TIME_DELAY_MS);

        }

    };

    private void startTimeUpdater() {
        // The first update runs at once on the calling thread; later updates run on the handler's
        // thread.
        timeUpdater.run();
    }

    private void stopTimeUpdater() {
        if (handler != null) {
            handler.removeCallbacks(timeUpdater);
        }
    }

    /**
     * Initiate view. Call registry to get datas.
     */

    @Override
    protected void onManagerReady() {
        // The identity hash in the log tells separate fragment instances for the same camera
        // apart.
        Log.d(TAG, "Camera fragment : onManagerReady : " + camera.id + " object " + System.identityHashCode(this));
        // services

        ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        ResourceService resourceService = manager.getBusinessService(ResourceService.class);

        // CameraTools looks up the light and pulse devices linked to the camera; either one, or
        // both, may be null.
        CameraTools cameraTools = new CameraTools(itemsService);
        // linked devices data
        final Device linkedLightDevice = cameraTools.getLinkedLightDevice(camera);
        final Device linkedPulseDevice = cameraTools.getLinkedPulseDevice(camera);
        boolean hasLinked = (linkedLightDevice != null || linkedPulseDevice != null);
        // Any linked device replaces the manual refresh button with the door-phone button. For
        // example, a camera with only a linked pulse device still gets the door-phone button, and
        // prepareMiddleZone hides its light controls.
        if (hasLinked) {
            camRefreshButton.setVisibility(View.GONE);
            doorPhoneButton.setVisibility(View.VISIBLE);
        }

        // The click passes the current camera to gotoArchivesAction and then runs it.
        gotoArchiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                restartBarTimer();

                gotoArchivesAction.setCamera(camera);
                gotoArchivesAction.run();
            }
        });

        // service registration after preparation
        registerArchiveListener(resourceService, new ArchiveListenerImpl());

        // start time updater
        this.startTimeUpdater();

        // Build camera view
        commandService = manager.getBusinessService(CommandService.class);
        // After these assignments the command buttons wired in onActivityCreated have a service to
        // send through.
        statusService = manager.getBusinessService(StatusService.class);

        // The listener covers the camera and the linked light only; no status is tracked for the
        // pulse device.
        List<BaseIdentifier> identifierList = new ArrayList<BaseIdentifier>();
        identifierList.add(BaseIdentifier.parse(camera));
        if (linkedLightDevice != null) {
            identifierList.add(BaseIdentifier.parse(linkedLightDevice));
        }
        statusListener = new StatusSubsetListenerImpl(identifierList, statusService);
        unregisterStatusListener(); // the previous view's listener, when manager-ready runs again
        registerStatusListener(statusListener, statusService);

        // Each status whose identifier matches this camera re-runs the camera view init task with
        // the current services and listener, and statuses for other identifiers are ignored. The
        // default-status and holder-recycling hooks need no action here.
        StatusHandlerPattern<StatusCamera, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusCamera, Void, BaseIdentifier>() {

            @Override
            protected void handleStatus(Void t, StatusCamera status) {
                if (camera != null && cameraViewInitAsyncTask != null && status.identifier.equals(BaseIdentifier.parse(camera))) {
                    cameraViewInitAsyncTask.execute(new CameraViewInitAsyncTask.CameraInitArgs(camera, cameraView, statusService, statusListener));
                }
            }

            @Override
            protected void handleDefaultStatus(Void t) {

            }

            @Override
            protected void handleHolderRecycling(Void t) {
            }
        };

        // Binds the handler to camera status coming through statusListener.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(camera));

        // init camera with status if already any
        cameraViewInitAsyncTask.execute(new CameraViewInitAsyncTask.CameraInitArgs(camera, cameraView, statusService, statusListener));

        // Configure Preset zone
        if (camera.presetEnabled) {
            // Runs under the same presetEnabled flag that sets the preset button's visibility.
            preparePresetZone();
        }

        // Configure door phone zone
        if (hasLinked) {
            // Both linked devices are passed, even when one is null; prepareMiddleZone hides the
            // controls of the missing one.
            prepareMiddleZone(linkedLightDevice, linkedPulseDevice);
        }

        // forceRefreshDeviceStatus runs on a new thread, not the UI thread; restartBarTimer works
        // from there because it only posts to the handler.
        camRefreshButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        statusService.forceRefreshDeviceStatus(BaseIdentifier.parse(camera));
                        restartBarTimer();
                    }
                }).start();
            }
        });

        // The args hold the archive button, the camera and the manager; onResume and the archive
        // listener reuse this same object.
        manageButtonArgs = new ManageArchiveButtonTask.InitArgs();
        manageButtonArgs.archiveButton = gotoArchiveButton;
        manageButtonArgs.camera = camera;
        manageButtonArgs.manager = manager;

        manageArchiveButton.execute(manageButtonArgs);

    }

    /**
     * Fills at most five fixed preset slots, found by resource name preset_N, preset_text_N and
     * preset_image_N with N counting from 1. With seven presets, slots 1 to 5 show the first five
     * and the rest are dropped. With two presets, slots 3 to 5 keep the visibility set in the
     * layout.
     */
    private void preparePresetZone() {
        final ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        final List<Preset> presets = itemsService.getCameraPresets(camera.id);
        int i = 1;
        for (final Preset preset : presets) {
            if (i > 5) {
                break;
            }

            // getIdentifier returns 0 when no resource matches, so each of the five slots needs
            // all three ids in the layout.
            int id = getResources().getIdentifier("preset_" + i, "id", getActivity().getPackageName());
            getView().findViewById(id).setVisibility(View.VISIBLE);

            int textid = getResources().getIdentifier("preset_text_" + i, "id", getActivity().getPackageName());
            final TextView presetTextView = (TextView) getView().findViewById(textid);
            presetTextView.setText(preset.presetName);

            int imageid = getResources().getIdentifier("preset_image_" + i, "id", getActivity().getPackageName());
            final ImageView presetImageView = (ImageView) getView().findViewById(imageid);
            // The thumbnail is loaded at the size given by the camera_preset_width and
            // camera_preset_height dimensions.
            presetWorker.loadPreset(new PresetWorkerImpl.PresetAndTarget(preset, getResources().getDimensionPixelSize(R.dimen.camera_preset_width), getResources().getDimensionPixelSize(R.dimen.camera_preset_height)), presetImageView);

            presetImageView.setOnClickListener(new BackgroundOnClickListener(new Runnable() {

                @Override
                public void run() {
                    // preset is a new final variable in each iteration, so each image sends its
                    // own presetId. The hide goes through presetActionZone.post so it runs on the
                    // UI thread.
                    CommandPTZCamera.withPresetId(commandService, BaseIdentifier.parse(camera), preset.presetId);
                    presetActionZone.post(new Runnable() {

                        @Override
                        public void run() {
                            hidePresetActionZone();
                        }
                    });
                }
            }));
            i++;
        }
    }

    /**
     * Shows or hides the light and open controls independently. For example, with a light but no
     * pulse device, the on, off and status controls stay and only the open button is hidden.
     */
    private void prepareMiddleZone(final Device linkedLightDevice, final Device linkedPulseDevice) {
        final CommandService commandService = manager.getBusinessService(CommandService.class);
        final ItemsService businessService = manager.getBusinessService(ItemsService.class);

        if (linkedLightDevice == null) {
            turnOffButton.setVisibility(View.GONE);
            turnOnButton.setVisibility(View.GONE);
            lightStatus.setVisibility(View.GONE);
        } else {

            final BaseIdentifier lightId = BaseIdentifier.parse(linkedLightDevice);
            turnOffButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {

                @Override
                public void run() {

                    restartBarTimer();

                    CommandBinaryLight.switchOff(commandService, lightId);
                }
            }));

            turnOnButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {

                @Override
                public void run() {

                    restartBarTimer();
                    CommandBinaryLight.switchOn(commandService, lightId);
                }
            }));

            // Swaps the status icon for the light's power state; it receives updates because the
            // shared statusListener's identifier list includes this light.
            StatusChangedBinder<BaseIdentifier, StatusLight> statusChangedBinder = new StatusChangedBinder<BaseIdentifier, StatusLight>(lightStatus, lightId) {

                @Override
                protected void statusChangedHandler(StatusLight t) {

                    if (t.powerState) {
                        lightStatus.setImageResource(R.drawable.buttons_doorphone_state_dp_lighton);
                    } else {
                        lightStatus.setImageResource(R.drawable.buttons_doorphone_state_dp_lightoff);
                    }
                }

            };
            statusListener.addStatusChangedBinder(statusChangedBinder, true);
        }

        if (linkedPulseDevice == null) {
            openButton.setVisibility(View.GONE);
        } else {

            // The identifier is parsed once here and captured by the open button's handler.
            final BaseIdentifier pulseId = BaseIdentifier.parse(linkedPulseDevice);
            openButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {

                @Override
                public void run() {
                    restartBarTimer();
                    CommandPulseButton.pulse(commandService, pulseId);
                }
            }));
        }
    }

    /**
     * The caption reads as the camera name, date and time joined by " - ", formatted by the
     * platform settings for ctx.
     */
    private void updateTimeDiplay() {
        if (dateFormat == null) {
            dateFormat = android.text.format.DateFormat.getDateFormat(ctx);
        }
        if (timeFormat == null) {
            timeFormat = android.text.format.DateFormat.getTimeFormat(ctx);
        }
        Date date = new Date();

        textLine.setText(camera.objectName + " - " + dateFormat.format(date) + " - " + timeFormat.format(date));

    }

    /**
     * Resume and pause are ignored until the manager is ready, since the camera view is set up
     * from onManagerReady.
     */
    public void resumeCamera() {
        if (isManagerReady()) {
            cameraView.resumePlayback();
        }

    }

    public void pauseCamera() {
        if (isManagerReady()) {
            cameraView.pausePlayback();
        }
    }

    /**
     * Stops both handler timers before releasing the camera view, so no queued hide or caption
     * task runs after that; then cleans the init task.
     */
    @Override
    public void onDestroy() {

        stopBarTimer();
        stopTimeUpdater();
        cameraView.destroy();
        cameraViewInitAsyncTask.clean();
        super.onDestroy();
    }

    /**
     * Registered in onManagerReady; asks only for this camera's archive events and refreshes the
     * archive button when an archive is added or deleted.
     */
    private class ArchiveListenerImpl implements UIArchiveListener {

        @Override
        public List<String> getCameraURNList() {
            // Returns the camera's objectId as the only URN, or an empty list when no camera is
            // set.
            return camera != null ? Collections.singletonList(camera.objectId) : Collections.<String> emptyList();
        }

        /**
         * Handle the event when a Archive is added for the corresponding Camera
         * 
         * @param archive
         *            the given archive
         */
        @Override
        public void fireArchiveAdded(Archive archive) {
            // Reuses the args built in onManagerReady; the archive passed in is not read.
            if (manageArchiveButton != null) {
                manageArchiveButton.execute(manageButtonArgs);
            }
        }

        /**
         * Handle the event when a Archive is deleted for the corresponding Camera
         * 
         * @param archive
         *            the deleted archive
         */
        @Override
        public void fireArchiveDeleted(Archive archive) {
            // Same refresh as fireArchiveAdded; a deletion may change the archive button's state
            // as well.
            if (manageArchiveButton != null) {
                manageArchiveButton.execute(manageButtonArgs);
            }
        }
    }

}
