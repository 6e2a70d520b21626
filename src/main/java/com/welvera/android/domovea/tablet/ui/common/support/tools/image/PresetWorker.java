/*
 * Contract for loading a preset image request into an ImageView, with cache and early-exit
 * settings.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools.image;

import android.widget.ImageView;

public interface PresetWorker {
	void setImageCache(ImageCache cacheCallback);
	void setExitTasksEarly(boolean exitTasksEarly);
	void loadPreset(PresetWorkerImpl.PresetAndTarget data, ImageView imageView);
}
