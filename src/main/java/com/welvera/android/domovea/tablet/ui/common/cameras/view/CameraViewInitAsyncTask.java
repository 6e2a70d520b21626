/*
 * Builds the CameraInputStream for a camera off the UI thread and hands it to a CameraView. The
 * view is reset first. In the background, the camera's MJPEG template, after filling in a 640x480
 * resolution, is split into query parameters, possibly overlaid with address, path and credentials
 * from the device status, and assembled into an http URL read as motion or still JPEG. Without a
 * template it uses the still image URL, or else a status-based stream. Back on the UI thread a
 * stream is set as source and resumed; a null result or an error shows the no-video image.
 */
package com.welvera.android.domovea.tablet.ui.common.cameras.view;

import android.net.Uri;
import android.util.Log;

import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.camera.StatusCamera;
import com.welvera.android.domovea.tablet.ui.common.cameras.view.inputstream.CameraInputStream;
import com.welvera.android.domovea.tablet.ui.common.cameras.view.inputstream.impl.MjpegInputStream;
import com.welvera.android.domovea.tablet.ui.common.cameras.view.inputstream.impl.StatusInputStream;
import com.welvera.android.domovea.tablet.ui.common.cameras.view.inputstream.impl.StillImageInputStream;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.BasicAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Asynchronous task for initializing {@link CameraView}.
 */
public class CameraViewInitAsyncTask
        extends BasicAsyncTask<CameraViewInitAsyncTask.CameraInitArgs, Void, CameraInputStream> {

    /** Log tag. */
    private static final String TAG = CameraViewInitAsyncTask.class
            .getSimpleName();

    /**
     * Set at the start of the background step and read later on the UI thread by the result and
     * error handlers.
     */
    private CameraInitArgs initArgs;

    /**
     * Constructor for <code>CameraViewInitAsyncTask</code>.
     * @param params the asynchronous task parameters
     */
    public CameraViewInitAsyncTask(CameraInitArgs... params) {
        super(params);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.welvera.android.domovea.tablet.ui.common.support.tools.task.BasicAsyncTask
     * #onPreExecute()
     */
    @Override
    protected void onPreExecute() {
        // Only the first argument set is used, here and in the background step.
        super.onPreExecute();
        // reset video area
        getParamsOnPreExecute()[0].cameraView.reset();
    }

    @Override
    protected CameraInputStream doInBackgroundManaged(CameraInitArgs... params)
            throws Throwable {
        CameraInputStream result = null;
        try {
            this.initArgs = params[0];
            if (this.initArgs.camera.mjpegStream != null) {
                Map<String, String> streamParams = new HashMap<String, String>();
                // Placeholders get a fixed 640x480 size; for example width={RESOLUTION_WIDTH}
                // becomes width=640.
                String mjpeg = this.initArgs.camera.mjpegStream
                        .replace("{RESOLUTION_WIDTH}", "640").replace(
                                "{RESOLUTION_HEIGHT}", "480");
                Uri mjpegStream = Uri.parse(mjpeg);
                // Each query parameter becomes a map entry, keeping one value per name.
                for (String param : mjpegStream.getQueryParameterNames()) {
                    streamParams.put(param,
                            mjpegStream.getQueryParameter(param));
                }
                // Unless the template carries the filter token, connection details come from the
                // device status and overwrite query values with the same names.
                if (!this.initArgs.camera.mjpegStream.contains("DomoveaSourceFilter")) {

                    // The cast assumes the status for this identifier is a StatusCamera.
                    StatusCamera cam = (StatusCamera) this.initArgs.statusService
                            .getSyncDeviceStatus(BaseIdentifier
                                    .parse(this.initArgs.camera));
                    streamParams.put("ip", cam.ip);
                    streamParams.put("port", Integer.toString(cam.port));
                    streamParams.put("URL", cam.mjpegStream);
                    streamParams.put("MediaType", "motionjpeg");
                    streamParams.put("login", cam.cameraLogin);
                    streamParams.put("password", cam.cameraPassword);
                }

                StringBuilder urlBuilder = new StringBuilder();
                // The URL is the http scheme, then ip, an optional colon and port, then the URL
                // path.
                urlBuilder.append("http://").append(streamParams.get("ip")); //$NON-NLS-1$ //$NON-NLS-2$
                if (streamParams.containsKey("port")) { //$NON-NLS-1$
                    urlBuilder.append(":").append(streamParams.get("port")); //$NON-NLS-1$ //$NON-NLS-2$
                }
                // An auth value other than "true", ignoring case, drops the credentials; an absent
                // auth keeps them.
                if (streamParams.containsKey("auth") //$NON-NLS-1$ 
                        && !Boolean.valueOf(streamParams.get("auth"))) //$NON-NLS-1$ 
                {
                    streamParams.remove("login");
                    streamParams.remove("password");
                }
                urlBuilder.append(streamParams.get("URL")); //$NON-NLS-1$ 
                String mediaType = streamParams.get("MediaType"); //$NON-NLS-1$
                // The media type picks the reader; any other value, including none, throws
                // IllegalStateException, which the IOException catch below does not handle.
                if ("motionjpeg".equals(mediaType)) { //$NON-NLS-1$
                    result = MjpegInputStream.read(
                            urlBuilder.toString(), streamParams.get("login"), //$NON-NLS-1$
                            streamParams.get("password")); //$NON-NLS-1$
                } else if ("stilljpeg".equals(mediaType)) { //$NON-NLS-1$
                    result = StillImageInputStream.read(urlBuilder.toString(),
                            streamParams.get("login"), streamParams //$NON-NLS-1$
                                    .get("password")); //$NON-NLS-1$
                } else {
                    throw new IllegalStateException("Unknown media type : " //$NON-NLS-1$
                            + mediaType);
                }
            } else {
                if (this.initArgs.camera.stillImageStream != null) {
                    // The still image reader uses the camera's own credentials rather than any
                    // from the status.
                    result = StillImageInputStream.read(
                            this.initArgs.camera.stillImageStream,
                            this.initArgs.camera.cameraLogin,
                            this.initArgs.camera.cameraPassword);

                } else {
                    // With no stream URL at all, frames come from the status service through the
                    // given listener.
                    result = StatusInputStream.read(this.initArgs.statusService, this.initArgs.statusListener,
                            this.initArgs.camera);
                }
            }
        } catch (IOException e) {
            // I/O failures are only logged and give a null result, which doPostExecuteWithResult
            // turns into the no-video image.
            Log.w(TAG, "Unexpected error occurred while executing task["
                            + getClass().getSimpleName() + "]. Cause: " + e, e);
        }
        return result;
    }

    @Override
    protected void doPostExecuteWithResult(CameraInputStream result) {
        super.doPostExecuteWithResult(result);
        if (result != null) {
            // setSource leaves the render thread idle, and resumePlayback then starts frames
            // flowing.
            this.initArgs.cameraView.setSource(result);
            this.initArgs.cameraView.resumePlayback();
        } else {
            this.initArgs.cameraView.showNoVideo();
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.welvera.android.domovea.tablet.ui.common.support.tools.task.BasicAsyncTask
     * #doPostExecuteWithError(java.lang.Throwable)
     */
    @Override
    protected void doPostExecuteWithError(Throwable error) {
        super.doPostExecuteWithError(error);
        // Any error from the background step also shows the no-video image.
        this.initArgs.cameraView.showNoVideo();
    }

    /**
     * Retryable subclass of {@link CameraViewInitAsyncTask}.
     */
    public static class Retryable extends
            RetryableAsyncTask<CameraInitArgs, CameraViewInitAsyncTask> {

        @Override
        protected CameraViewInitAsyncTask instanciateTask(
                CameraInitArgs... params) {
            // Gives the retry wrapper a new task built from the same arguments.
            return new CameraViewInitAsyncTask(
                    params);
        }
    }

    /**
     * Wrapper for {@link CameraViewInitAsyncTask task} parameters.
     */
    public static class CameraInitArgs {
        /** The camera for which initialization has been requested. */
        public Camera camera = null;

        /** The camera view to initialize. */
        public CameraView cameraView = null;

        /** Status service. */
        public StatusService statusService = null;

        /**
         * Used only when the camera has neither an MJPEG template nor a still image URL.
         */
        public StatusSubsetListenerImpl statusListener = null;

        public CameraInitArgs(Camera camera, CameraView cameraView,
                StatusService statusService, StatusSubsetListenerImpl statusListener) {
            this.camera = camera;
            this.cameraView = cameraView;
            this.statusService = statusService;
            this.statusListener = statusListener;
        }

    }
}
