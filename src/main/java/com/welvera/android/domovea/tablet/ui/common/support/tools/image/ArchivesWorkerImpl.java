/*
 * Loads recorded archive images for one server through the ImageWorker hooks getCacheKeyFromData
 * and processBitmap, with each request pairing an archive with a target size. processBitmap and
 * getArchiveFile share one disk cache folder and one disk key made of serverUrn and archiveId. Raw
 * bytes fetched from ResourceService by either method are therefore written once at that key's
 * path and reused for every size. Bitmaps are decoded at the requested size from that stored file,
 * or straight from the downloaded bytes when no disk cache can be opened.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;

public class ArchivesWorkerImpl extends ImageWorker implements ArchivesWorker {

	private static final String TAG = ArchivesWorkerImpl.class.getSimpleName();
	
	/**
	 * Source of the raw archive bytes; its checked NotConnectedException is caught by both loading
	 * methods and turned into a null result.
	 */
	private final ResourceService resourceService;
	/**
	 * Prefix of every key built here, so archives with the same id on different servers never
	 * share a bitmap key or a stored file.
	 */
	private final String serverUrn;
	
	public ArchivesWorkerImpl(Context context, ExecutorService executor, ResourceService resourceService, String serverUrn) {
		super(context, executor, false);
		this.resourceService = resourceService;
		this.serverUrn = serverUrn;

		setImageFadeIn(false);
		setLoadingImage(null);
	}
	
	private static final String ARCHIVES_CACHE_DIR = "archives";
	/**
	 * 10485760 bytes, passed to every openCache call in this class.
	 */
	private static final int ARCHIVES_CACHE_SIZE = 1024*1024*10; // 10MB

	/**
	 * Request value handed to loadImage; the target size takes part in the bitmap key and in
	 * equals and hashCode, while the stored disk file is shared across sizes.
	 */
	public static class ArchiveAndTarget {
		public Archive archive;
		public int targetWidth;
		public int targetHeight;

		public ArchiveAndTarget(Archive archive, int targetWidth, int targetHeight) {
			this.archive = archive;
			this.targetWidth = targetWidth;
			this.targetHeight = targetHeight;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result
					+ ((archive == null) ? 0 : archive.hashCode());
			result = prime * result + targetWidth;
			result = prime * result + targetHeight;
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
			ArchiveAndTarget other = (ArchiveAndTarget) obj;
			if (archive == null) {
				if (other.archive != null) {
					return false;
				}
			} else if (!archive.equals(other.archive)) {
				return false;
			} else if (targetWidth != other.targetWidth) {
				return false;
			} else if (targetHeight != other.targetHeight) {
				return false;
			}
			return true;
		}

	}

	@Override
	protected String getCacheKeyFromData(Object data) {
		// Example: server s, archive a, camera c, date millis 1000 and size 320x240 give
		// s_a_c1000_320_240, so each decoded size of one archive gets its own bitmap key.
		return serverUrn + "_" + ((ArchiveAndTarget) data).archive.archiveId + "_" + ((ArchiveAndTarget) data).archive.cameraURN + ((ArchiveAndTarget) data).archive.archiveDate.getTime()
				+ "_" + ((ArchiveAndTarget) data).targetWidth  + "_" + ((ArchiveAndTarget) data).targetHeight;
	}

	@Override
	protected Bitmap processBitmap(Object data) {
		try {
			ArchiveAndTarget archiveAndTarget = (ArchiveAndTarget) data;
			// The disk cache is keyed by server and archive id, not by size, so one stored file serves
			// every target size.
			final String cacheKey = serverUrn + "_" + archiveAndTarget.archive.archiveId;
			File cacheDir = DiskLruCache.getDiskCacheDir(mContext, ARCHIVES_CACHE_DIR);
			// The cache is opened afresh on every call; a null result means this request runs
			// without any disk storage.
			DiskLruCache archivesCache = DiskLruCache.openCache(mContext, cacheDir, ARCHIVES_CACHE_SIZE);
			
			if(archivesCache==null) {
				Log.w(TAG, "ArchivesWorkerImpl - Not enough space left -> no disk cache");
				// Without a disk cache the bytes are fetched and decoded in memory on every call
				// and nothing is written.
				return getArchiveBitmapFromByteArray(getArchiveData(archiveAndTarget.archive.archiveId), archiveAndTarget);
			} 
			
			// A stored file for this server and archive is decoded directly, with no call to the
			// service.
			if (archivesCache.containsKey(cacheKey))
				return getArchiveBitmapFromFile(new File(archivesCache.createFilePath(cacheKey)), archiveAndTarget);
	
			File newFile = null;
			try {
				byte[] archiveData = getArchiveData(archiveAndTarget.archive.archiveId);
				// No data from the service means no bitmap, and no file is created.
				if(archiveData==null) {
					return null;
				}
				newFile = new File(archivesCache.createFilePath(cacheKey));
				BufferedOutputStream buffOut = null;
				try {
					// Bytes are written to the path the cache assigns to the key; the finally
					// block closes the stream, flushing its 8 KB buffer, before the file is
					// decoded below.
					buffOut = new BufferedOutputStream(new FileOutputStream(newFile), 8 * 1024);
					buffOut.write(archiveData);
				} finally {
					if (null != buffOut) {
						buffOut.close();
					}
				}
				return getArchiveBitmapFromFile(newFile, archiveAndTarget);
			} catch (Exception e) {
				Log.e(TAG, "ArchivesWorkerImpl - Error", e);
				// Any failure while fetching, writing or decoding deletes the file, so no partial
				// download stays at the key's path.
				if(newFile!=null) {
					newFile.delete();
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while processing bitmap", e);
		}

		return null;
	}
	
	/**
	 * Only call to the service in this class; NotConnectedException propagates to the callers'
	 * catch blocks.
	 */
	private byte[] getArchiveData(String archiveId) throws NotConnectedException {
		return this.resourceService.getArchiveBitmap(archiveId);
	}

	/**
	 * Both decode helpers pass the target width and height to ImageResizerToolkit, so one full
	 * stored image can serve any requested size.
	 */
	private Bitmap getArchiveBitmapFromFile(File file, ArchiveAndTarget data) {
		return ImageResizerToolkit.decodeSampledBitmapFromFile(file.toString(), data.targetWidth, data.targetHeight);
	}

	
	private Bitmap getArchiveBitmapFromByteArray(byte[] picture, ArchiveAndTarget data) {
		return ImageResizerToolkit.decodeSampledBitmapFromByteArray(picture, data.targetWidth, data.targetHeight);
	}

	@Override
	public void loadArchive(ArchiveAndTarget data, ImageView imageView) {
		// Neither overload passes a loading bitmap; this one also passes no callback.
		loadImage(data, imageView, null, null);
	}

	@Override
	public void loadArchive(ArchiveAndTarget data, ImageView imageView, Runnable afterLoadingRunnable) {
		loadImage(data, imageView, afterLoadingRunnable, null);
	}


	@Override
	public File getArchiveFile(String archiveId) {
		try {
			File cacheDir = DiskLruCache.getDiskCacheDir(mContext,ARCHIVES_CACHE_DIR);
			DiskLruCache archivesCache = DiskLruCache.openCache(mContext, cacheDir, ARCHIVES_CACHE_SIZE);
			if(archivesCache==null)
				return null;
			final String cacheKey = serverUrn + "_" + archiveId;
			if (archivesCache.containsKey(cacheKey))
				return new File(archivesCache.createFilePath(cacheKey));

			File newFile = null;
			try {
				byte[] archiveData = getArchiveData(archiveId);
				if(archiveData==null) {
					return null;
				}
				newFile = new File(archivesCache.createFilePath(cacheKey));
				BufferedOutputStream buffOut = null;
				try {
					buffOut = new BufferedOutputStream(new FileOutputStream(newFile), 8 * 1024);
					buffOut.write(archiveData);
				} finally {
					if (null != buffOut) {
						buffOut.close();
					}
				}
				return newFile;
			} catch (Exception e) {
				Log.e(TAG, "ArchivesWorkerImpl - Error", e);
				if(newFile!=null) {
					newFile.delete();
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while processing bitmap", e);
		}		
		return null;
	}

}
