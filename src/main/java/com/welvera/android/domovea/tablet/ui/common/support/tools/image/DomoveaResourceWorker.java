/*
 * Contract for loading an icon by id into an ImageView with a given loading bitmap, plus cache and
 * early-exit settings.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface DomoveaResourceWorker {
	void setImageCache(ImageCache cacheCallback);
	void setExitTasksEarly(boolean exitTasksEarly);
	void loadResource(String iconId, ImageView imageView, Bitmap loadingBitmap);
}
