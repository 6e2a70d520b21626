/*
 * Builds a dashboard widget that shows one camera feed at a time with its name and cycles through
 * the model's cameras on a timer. prepareComponentView inflates the layout, binds the name text
 * and the CameraView, reads the switch delay from settings, starts the first camera and schedules
 * the rotation. Each switch starts the next camera through the shared retryable init task. The
 * Runnable reposts itself on the Handler, so the cycle continues until destroyCamera removes it.
 * The pause, resume and refresh methods act on the camera view currently shown.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.camera;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.cameras.view.CameraView;
import com.welvera.android.domovea.tablet.ui.common.cameras.view.CameraViewInitAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardCameraModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.abstr.StandardDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;

public class CameraDashboardComponentViewBuilder extends
		StandardDashboardComponentViewBuilder {

	protected TextView cameraNameText;
	protected CameraView cameraView;
	/**
	 * One Retryable task instance is reused for every camera start, and destroyCamera cleans it.
	 */
	protected CameraViewInitAsyncTask.Retryable cameraViewInitAsyncTask = new CameraViewInitAsyncTask.Retryable();

	protected final DashboardCameraModel cameraModel;

	/**
	 * Default delay of 20,000 ms; prepareComponentView replaces it with the delay read from
	 * settings.
	 */
	protected static final int REFRESH_CAMERA_TIME_MS = 20 * 1000;
	protected int refreshTimeMs = REFRESH_CAMERA_TIME_MS;
	/**
	 * Index into cameraModel.cameras of the camera shown; shared by the first start, the rotation
	 * and getCurrentCamera.
	 */
	protected int displayedIndex = 0;

	private DataObject currentCamera = null;

	/**
	 * Reposting itself after each switch makes the rotation repeat every refreshTimeMs until
	 * removeCallbacks is called.
	 */
	protected Runnable refreshCameraViewRunnable = new Runnable() {
		@Override
		public void run() {
			updateCameraView();
			handler.postDelayed(refreshCameraViewRunnable, refreshTimeMs);
		}
	};

	/**
	 * A Handler built without a Looper argument posts to the looper of the thread that constructs
	 * this builder.
	 */
	protected Handler handler = new Handler();
    protected SettingsService settingsService;

	public CameraDashboardComponentViewBuilder(DashboardCameraModel model,
			ViewBuilderArgs args) {
		super(model, args);
		this.cameraModel = model;
        settingsService = args.settingsService;
	}

	@Override
	protected View prepareComponentView(LayoutInflater inflater,
			ViewStub stub) {

		stub.setLayoutResource(R.layout.common_dashboard_viewmodel_impl_cameraviewmodel);

		View viewModel = stub.inflate();

		// Must run before initFirstCamera, which passes cameraView to the init task and writes
		// cameraNameText.
		storeCameraFields(viewModel);
        // The setting is in seconds; for example, 15 becomes 15,000 ms.
        refreshTimeMs = settingsService.getDashboardCameraWidgetSwitchDelayInSeconds() * 1000;
        initFirstCamera();
        launchRefreshThread();

		return viewModel;
	}

	/**
	 * Launches the refresh Runnable when there is more than one camera.
	 */
	protected void launchRefreshThread() {
		// With zero or one camera there is nothing to rotate, so no timer is posted.
		if (cameraModel.cameras.size() > 1) {
			handler.postDelayed(refreshCameraViewRunnable, refreshTimeMs);
		}
	}

    protected void initFirstCamera() {
        if (cameraModel.cameras.size() > 0) {
            DataObject firstCam = cameraModel.cameras.get(displayedIndex);
            currentCamera = firstCam;
            // Each entry of cameras is cast to Camera, so the list must hold Camera objects.
            CameraViewInitAsyncTask.CameraInitArgs args = new CameraViewInitAsyncTask.CameraInitArgs((Camera) firstCam,
                    cameraView, statusService, statusListener);
            cameraViewInitAsyncTask.execute(args);
            cameraNameText.setText(firstCam.objectName);
        }
    }

	protected void storeCameraFields(View viewModel) {
		cameraNameText = (TextView) viewModel.findViewById(R.id.camera_name);
		cameraView = (CameraView) viewModel.findViewById(R.id.camera_view);
	}

	/**
	 * Switches the camera view to the next camera of the model.
	 */
	protected void updateCameraView() {
		if (cameraView != null) {
			// Advances with wraparound: with three cameras, index 2 becomes 3 and is reset to 0.
			displayedIndex++;
			if (displayedIndex >= cameraModel.cameras.size()) {
				displayedIndex = 0;
			}

			DataObject camera = cameraModel.cameras.get(displayedIndex);
			currentCamera = camera;
			CameraViewInitAsyncTask.CameraInitArgs args = new CameraViewInitAsyncTask.CameraInitArgs((Camera)camera, cameraView, statusService, statusListener);
			cameraViewInitAsyncTask.execute(args);

			cameraNameText.setText(camera.objectName);
		}
	}

	/**
	 * Stops the refresh and destroys the camera view.
	 */
	public void destroyCamera() {
		if (cameraView != null) {
			// Callbacks are removed before the view is destroyed, so a pending switch cannot start
			// a camera on a destroyed view.
			handler.removeCallbacks(refreshCameraViewRunnable);
			cameraView.destroy();
			cameraViewInitAsyncTask.clean();
		}
	}

	/**
	 * Pauses the camera playback.
	 */
	public void pauseCamera() {
		if (cameraView != null) {
			cameraView.pausePlayback();
		}
	}

	/**
	 * Resumes the camera playback.
	 */
	public void resumeCamera() {
		if (cameraView != null) {
			cameraView.resumePlayback();
		}
	}

	/**
	 * This method restarts the playback to refresh the view if the refreshed
	 * data is the same as this camera
	 * 
	 * @param camera the refreshed data
	 */
	public void refereshViewIfNecessary(DataObject camera) {
        if (camera != null && currentCamera != null) {
            // Matches by the BaseIdentifier parsed from each object rather than by reference, then
            // restarts the camera that is currently shown.
            if (BaseIdentifier.parse(camera).equals(BaseIdentifier.parse(currentCamera))) {
                CameraViewInitAsyncTask.CameraInitArgs args = new CameraViewInitAsyncTask.CameraInitArgs((Camera)currentCamera,
                        cameraView, statusService, statusListener);
                cameraViewInitAsyncTask.execute(args);
            }
        }
	}

    /**
     * Reads from the model list at displayedIndex, not from the currentCamera field.
     */
    public DataObject getCurrentCamera() {
        return cameraModel.cameras.get(displayedIndex);
    }
}
