/*
 * Contract for loading camera screenshots described by a CameraAndTarget into an ImageView,
 * optionally running a callback after loading, with cache and early-exit settings.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools.image;

import android.widget.ImageView;

public interface CameraWorker {
	void setImageCache(ImageCache cacheCallback);
	void setExitTasksEarly(boolean exitTasksEarly);
	void loadScreenshot(CameraWorkerImpl.CameraAndTarget data, ImageView imageView);
	void loadScreenshot(CameraWorkerImpl.CameraAndTarget data, ImageView imageView, Runnable afterLoadingRunnable);
}
