/*
 * Polls a camera URL for single JPEG pictures and decodes each one as a frame. read downloads a
 * first picture and keeps it pending, so the first readFrame decodes it without a request. Later
 * calls sleep until a second has passed since the last request started, then download again on the
 * calling thread. Each download opens and closes its own connection, so pausing has nothing to
 * release, and closing only makes readFrame return null.
 */
package com.welvera.android.domovea.tablet.ui.common.cameras.view.inputstream.impl;

import android.graphics.Bitmap;

import com.welvera.android.domovea.tablet.ui.common.cameras.view.inputstream.CameraInputStream;
import com.welvera.android.domovea.tablet.ui.common.support.tools.HttpHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.ImageResizerToolkit;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Frames made by fetching a JPEG picture from the camera again and again (HTTP basic
 * authentication when a login is given), one each second at most.
 */
public class StillImageInputStream implements CameraInputStream {

	private static final int REFRESH_INTERVAL_MS = 1000;
	private static final int CONNECT_TIMEOUT_MS = 10000;
	private static final int READ_TIMEOUT_MS = 10000;

	private final String url;
	private final String login;
	private final String password;

	/** The picture fetched but not read yet. */
	private byte[] pendingPicture;
	/**
	 * Taken when a request starts, so the one-second gap is measured from start to start: a
	 * download started at t=0 that takes 300 ms makes the next read sleep about 700 ms.
	 */
	private long lastFetchTime;
	private volatile boolean closed = false;
	private volatile boolean frameFound = false;

	private StillImageInputStream(String url, String login, String password) {
		this.url = url;
		this.login = login;
		this.password = password;
	}

	/**
	 * Fetches a first picture from the URL.
	 *
	 * @throws IOException when the camera can't be reached or refuses the request
	 */
	public static StillImageInputStream read(String url, String login, String password) throws IOException {
		StillImageInputStream stream = new StillImageInputStream(url, login, password);
		stream.pendingPicture = stream.download();
		return stream;
	}

	private byte[] download() throws IOException {
		Utils.disableConnectionReuseIfNecessary();
		lastFetchTime = System.currentTimeMillis();
		HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
		try {
			urlConnection.setConnectTimeout(CONNECT_TIMEOUT_MS);
			urlConnection.setReadTimeout(READ_TIMEOUT_MS);
			if (login != null) {
				urlConnection.setRequestProperty("Authorization", HttpHelper.buildAuthorizationProp(login, password));
			}
			int responseCode = urlConnection.getResponseCode();
			if (responseCode != HttpURLConnection.HTTP_OK) {
				// The finally blocks below still run on this path and disconnect.
				throw new IOException("Still image answered HTTP " + responseCode);
			}
			InputStream input = urlConnection.getInputStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8 * 1024];
				int count;
				// The whole body is read into memory until the server ends it.
				while ((count = input.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
				return out.toByteArray();
			} finally {
				input.close();
			}
		} finally {
			// Each picture uses its own connection, released here on success and on failure alike.
			urlConnection.disconnect();
		}
	}

	@Override
	public Bitmap readFrame(int width, int height) throws IOException, InterruptedException {
		if (closed) {
			return null;
		}
		// The pending picture is handed out once, then cleared.
		byte[] picture = pendingPicture;
		pendingPicture = null;
		if (picture == null) {
			// Negative when the last request is more than a second old, in which case there is no
			// sleep.
			long wait = lastFetchTime + REFRESH_INTERVAL_MS - System.currentTimeMillis();
			if (wait > 0) {
				// Thread.sleep throws InterruptedException when the reading thread is interrupted,
				// which ends the wait.
				Thread.sleep(wait);
			}
			picture = download();
		}
		// A null bitmap is returned as is and leaves frameFound unchanged.
		Bitmap bitmap = ImageResizerToolkit.decodeSampledBitmapFromByteArray(picture, width, height);
		if (bitmap != null) {
			frameFound = true;
		}
		return bitmap;
	}

	@Override
	public boolean frameFound() {
		return frameFound;
	}

	@Override
	public void pauseStream() {
		// Nothing is held between two pictures.
	}

	@Override
	public boolean resumeStream() {
		// Reports only whether the stream is still usable; the next readFrame fetches a new
		// picture anyway.
		return !closed;
	}

	@Override
	public void closeStream() {
		closed = true;
	}
}
