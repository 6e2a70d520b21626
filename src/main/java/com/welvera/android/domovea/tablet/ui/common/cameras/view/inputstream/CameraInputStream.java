package com.welvera.android.domovea.tablet.ui.common.cameras.view.inputstream;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * A source of camera frames, read one after the other by the camera surface.
 */
public interface CameraInputStream {

	/**
	 * Blocks until the next frame is there and returns it, decoded for a surface of about
	 * width x height; null when the source has no more frames.
	 */
	Bitmap readFrame(int width, int height) throws IOException, InterruptedException;

	/**
	 * True once a frame has been read.
	 */
	boolean frameFound();

	/**
	 * Stops fetching frames until {@link #resumeStream()}.
	 */
	void pauseStream();

	/**
	 * Fetches frames again; false when that fails.
	 */
	boolean resumeStream();

	/**
	 * Releases the source for good.
	 */
	void closeStream();
}
