/*
 * Loads camera still images into views through the ImageWorker hooks. A CameraAndTarget becomes a
 * bitmap either from a ResourceService snapshot or by HTTP download from the camera's still-image
 * stream, whose relative path is completed with the IP and port from StatusService. When
 * processing yields no bitmap, a placeholder drawable is shown instead, centred on a grey canvas
 * of the target size when it fits. Cache keys and request equality depend only on the camera, not
 * on the target size.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.camera.StatusCamera;
import com.welvera.android.domovea.tablet.ui.common.support.tools.HttpHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;

public class CameraWorkerImpl extends ImageWorker implements CameraWorker {

	private static final String TAG = CameraWorkerImpl.class.getSimpleName();
	
	private ResourceService resourceService;
	private Resources resources;
	private StatusService statusService;
	
	public CameraWorkerImpl(
			Context context,
			ExecutorService executor,
			ResourceService resourceService,
			Resources resources,
			StatusService statusService) {
        super(context, executor, false);
        
        init(context, resourceService, resources, statusService);
	}

	private void init(
			Context context,
			ResourceService resourceService,
			Resources resources,
			StatusService statusService) {
		checkConnection(context);
		this.resourceService = resourceService;
		this.resources = resources;
		this.statusService = statusService;
	}
	

	/**
	 * Only logs when no network is active or connecting; construction continues and loads are
	 * still attempted.
	 */
	private void checkConnection(Context context) {
		final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo =  cm.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            Log.e(TAG, "checkConnection - no connection found");
        }
	}
	
	/**
	 * Equality and hashing use only camera, so requests for one camera at different sizes are
	 * equal.
	 */
	public static class CameraAndTarget {
		public Camera camera;
		public int targetWidth;
		public int targetHeight;

		public CameraAndTarget(Camera camera, int width, int height) {
			this.camera = camera;
			this.targetWidth = width;
			this.targetHeight = height;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((camera == null) ? 0 : camera.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			if (getClass() != obj.getClass()) {
				return false;
			}
			CameraAndTarget other = (CameraAndTarget) obj;
			if (camera == null) {
				if (other.camera != null) {
					return false;
				}
			} else if (!camera.equals(other.camera)) {
				return false;
			}
			return true;
		}

		
	}
	
	private Bitmap processBitmap(Camera camera, Integer targetWidth, Integer targetHeight) throws Exception {
		Bitmap bitmap = null;
		// Without a stream URL the snapshot comes from ResourceService; the decoded bitmap is then
		// scaled to exactly targetWidth by targetHeight without filtering, so its aspect ratio may
		// change.
		if(camera.stillImageStream==null) {
			byte[] imageByte = resourceService.getCameraSnapshot(BaseIdentifier.parse(camera));
			if (imageByte != null) {
				Bitmap bmp = ImageResizerToolkit.decodeSampledBitmapFromByteArray(imageByte, targetWidth, targetHeight);
				bitmap = Bitmap.createScaledBitmap(bmp, targetWidth, targetHeight, false);
			} 
		} else {
			String stillImageStream = camera.stillImageStream;
			StatusCamera statusCamera = (StatusCamera) statusService.getSyncDeviceStatus(BaseIdentifier.parse(camera));
			if(statusCamera!=null) {
				if(!stillImageStream.contains("http")) {
					stillImageStream = "http://" + statusCamera.ip + ":"+ statusCamera.port + stillImageStream;
				}
			}
			// The camera's own credentials go to the download; a null login sends no Authorization
			// header.
			bitmap = getBitmapFromUrl(mContext, stillImageStream, camera.cameraLogin, camera.cameraPassword, targetWidth, targetHeight);
		}
		return bitmap;		
	}

	@Override
	protected Bitmap processBitmap(Object data) {
		Bitmap result = null;
		try {
			CameraAndTarget cameraAndTarget = (CameraAndTarget) data;			
			result = processBitmap(cameraAndTarget.camera, cameraAndTarget.targetWidth, cameraAndTarget.targetHeight);
		} catch (Exception e) {
			Log.e(TAG, "can't process bitmap", e);
		}
		return result;
	}	
	
	protected static Bitmap getBitmapFromUrl(Context context, String url, String login, String password, Integer targetWidth, Integer targetHeight) throws Exception {
		// The whole image is buffered in memory before decoding; download errors are logged inside
		// downloadBitmap, so decoding may receive an empty or partial array.
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			downloadBitmap(url, login, password, out);
			return ImageResizerToolkit.decodeSampledBitmapFromByteArray(out.toByteArray(),targetWidth,targetHeight);
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}
	
	@Override
	protected void handleNoBitmapFromProcessing(ImageView imageView, Object data, Runnable afterLoadingRunnable) {
		imageView.setImageBitmap(getCenterErrorBitmap(data));
		if(afterLoadingRunnable!=null) {
			afterLoadingRunnable.run();
		}
	}

	private Bitmap getCenterErrorBitmap(Object data) {
		Bitmap result = BitmapFactory.decodeResource(resources, R.drawable.stateindication_state_novideolistview);
		try {
			CameraAndTarget cameraAndTarget = (CameraAndTarget) data;			
			// Centring happens only when the drawable is strictly smaller than the target in both
			// dimensions: a 100x80 drawable in a 320x240 target is drawn at cx 110, cy 80.
			// Otherwise the drawable is returned unscaled.
			if(result.getWidth()<cameraAndTarget.targetWidth && result.getHeight()<cameraAndTarget.targetHeight) {
				Bitmap centerErrorBitmap = Bitmap.createBitmap(cameraAndTarget.targetWidth, cameraAndTarget.targetHeight, result.getConfig());
				Canvas centerErrorBitmapCanvas = new Canvas(centerErrorBitmap);
				centerErrorBitmapCanvas.drawColor(resources.getColor(R.color.darkerGreyBackground));
				int cx = (cameraAndTarget.targetWidth - result.getWidth())/2;
				int cy = (cameraAndTarget.targetHeight - result.getHeight())/2;
				centerErrorBitmapCanvas.drawBitmap(result, cx, cy, null);
				result = centerErrorBitmap;
			}
		} catch (Exception e) {} 
		return result;
	}
	
    private static void downloadBitmap(String urlString, String login, String password, OutputStream outputStream) {
        Utils.disableConnectionReuseIfNecessary();
        HttpURLConnection urlConnection = null;
        BufferedOutputStream out = null;
        InputStream in = null; 
        try {
            final URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            // The header value is built by HttpHelper from login and password.
            if(login!=null)
            	urlConnection.setRequestProperty("Authorization",HttpHelper.buildAuthorizationProp(login, password));
            in = new BufferedInputStream(urlConnection.getInputStream(), 8 * 1024);
            out = new BufferedOutputStream(outputStream, 8 * 1024);

            int b;
            // Copies one byte at a time, with both ends wrapped in 8 KB buffers.
            while ((b = in.read()) != -1) {
                out.write(b);
            }
        } catch (final IOException e) {
        	Log.e(TAG, "Error in downloadBitmap", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (final IOException e) {
                	Log.e(TAG, "Error in closing inputstream", e);
                }
            }
            if (out != null) {
                try {
                    // Closing the buffered wrapper flushes its remaining bytes into outputStream
                    // and closes it too; without it the last buffered bytes would never reach the
                    // caller.
                    out.close();
                } catch (final IOException e) {
                	Log.e(TAG, "Error in closing outputstream", e);
                }
            }
            if(urlConnection!=null) {
            	urlConnection.disconnect();
            }
        }
    }

	@Override
	public void loadScreenshot(CameraAndTarget data, ImageView imageView) {
		loadImage(data, imageView, null, null);
	}

	@Override
	public void loadScreenshot(CameraAndTarget data, ImageView imageView, Runnable afterLoadingRunnable) {
		loadImage(data, imageView, afterLoadingRunnable, null);
	}

	@Override
	protected String getCacheKeyFromData(Object data) {
		Camera camera = ((CameraAndTarget) data).camera;
		// Uses the raw stillImageStream, taken before any IP and port are added, or else the
		// parsed object identifier.
		return camera.stillImageStream!=null?camera.stillImageStream:BaseIdentifier.parse(camera).objectIdentifier;
	}

}
