/*
 * Contract for loading archive images described by an ArchiveAndTarget into an ImageView, with an
 * optional callback after loading, plus access to an archive's stored file by id.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools.image;

import android.widget.ImageView;

import java.io.File;

public interface ArchivesWorker {
	void setImageCache(ImageCache cacheCallback);
	void setExitTasksEarly(boolean exitTasksEarly);
	void loadArchive(ArchivesWorkerImpl.ArchiveAndTarget data, ImageView imageView);
	void loadArchive(ArchivesWorkerImpl.ArchiveAndTarget data, ImageView imageView, Runnable afterLoadingRunnable);
	File getArchiveFile(String archiveId);
}
