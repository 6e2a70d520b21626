/*
 * Contract for loading app drawable resources by id into an ImageView, optionally running a
 * callback afterwards, with cache settings.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools.image;

import android.widget.ImageView;

public interface InAppBitmapWorker {
	void setImageCache(ImageCache cacheCallback);
	void setExitTasksEarly(boolean exitTasksEarly);
	void loadImage(int resId, ImageView imageView);
	void loadImage(int resId, ImageView imageView, Runnable afterLoadingRunnable);
}
