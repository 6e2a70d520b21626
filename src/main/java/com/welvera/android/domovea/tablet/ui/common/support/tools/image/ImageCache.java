package com.welvera.android.domovea.tablet.ui.common.support.tools.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.LruCache;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A memory cache of bitmaps (least recently used go first) with an optional disk cache behind it.
 * One cache per name and activity; it survives configuration changes in a retained fragment.
 */
public class ImageCache {

	private static final String RETAIN_FRAGMENT_TAG = ImageCache.class.getName();

	private static final int DEFAULT_MEM_CACHE_SIZE = 1024 * 1024 * 5; // 5MB
	private static final int DEFAULT_DISK_CACHE_SIZE = 1024 * 1024 * 10; // 10MB
	private static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
	private static final int DEFAULT_COMPRESS_QUALITY = 70;

	/**
	 * Retained fragments added but not yet attached, per fragment manager, so that several callers in
	 * the same pass share one.
	 */
	private static final Map<FragmentManager, RetainFragment> pendingRetainFragments = new WeakHashMap<FragmentManager, RetainFragment>();

	private final ImageCacheParams cacheParams;
	private LruCache<String, Bitmap> mMemoryCache;
	private DiskLruCache mDiskCache;
	private boolean diskCacheOpened = false;

	/**
	 * Settings of a cache; uniqueName names it and its disk directory.
	 */
	public static class ImageCacheParams {
		public String uniqueName;
		public int memCacheSize = DEFAULT_MEM_CACHE_SIZE;
		public int diskCacheSize = DEFAULT_DISK_CACHE_SIZE;
		public Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;
		public int compressQuality = DEFAULT_COMPRESS_QUALITY;
		public boolean memoryCacheEnabled = true;
		public boolean diskCacheEnabled = true;
		public boolean clearDiskCacheOnStart = false;

		public ImageCacheParams(String uniqueName) {
			this.uniqueName = uniqueName;
		}
	}

	private ImageCache(ImageCacheParams cacheParams) {
		this.cacheParams = cacheParams;
		if (cacheParams.memoryCacheEnabled) {
			mMemoryCache = new LruCache<String, Bitmap>(cacheParams.memCacheSize) {
				@Override
				protected int sizeOf(String key, Bitmap bitmap) {
					return bitmap.getRowBytes() * bitmap.getHeight();
				}
			};
		}
	}

	/**
	 * Returns the cache of this name held for the activity, or creates it with the given settings.
	 */
	public static ImageCache findOrCreateCache(FragmentActivity activity, ImageCacheParams cacheParams) {
		FragmentManager fm = activity.getSupportFragmentManager();
		RetainFragment retainFragment = (RetainFragment) fm.findFragmentByTag(RETAIN_FRAGMENT_TAG);
		synchronized (pendingRetainFragments) {
			if (retainFragment == null) {
				retainFragment = pendingRetainFragments.get(fm);
			}
			if (retainFragment == null) {
				retainFragment = new RetainFragment();
				fm.beginTransaction().add(retainFragment, RETAIN_FRAGMENT_TAG).commitAllowingStateLoss();
				pendingRetainFragments.put(fm, retainFragment);
			}
		}
		ImageCache imageCache = retainFragment.caches.get(cacheParams.uniqueName);
		if (imageCache == null) {
			imageCache = new ImageCache(cacheParams);
			if (cacheParams.diskCacheEnabled) {
				imageCache.initDiskCache(activity.getApplicationContext(), DiskLruCache.getDiskCacheDir(activity, cacheParams.uniqueName));
			}
			retainFragment.caches.put(cacheParams.uniqueName, imageCache);
		}
		return imageCache;
	}

	/**
	 * Opens the disk cache off the UI thread, clearing it first when asked.
	 */
	private void initDiskCache(final Context context, final File diskCacheDir) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				DiskLruCache diskCache = DiskLruCache.openCache(context, diskCacheDir, cacheParams.diskCacheSize);
				if (diskCache != null && cacheParams.clearDiskCacheOnStart) {
					diskCache.clearCache();
				}
				synchronized (ImageCache.this) {
					mDiskCache = diskCache;
					diskCacheOpened = true;
					ImageCache.this.notifyAll();
				}
			}
		}).start();
	}

	/**
	 * Stores the bitmap in memory and, when toDisk and the disk cache is on, on disk.
	 */
	void addBitmapToCache(String key, Bitmap bitmap, boolean toDisk) {
		if (key == null || bitmap == null) {
			return;
		}
		if (mMemoryCache != null && mMemoryCache.get(key) == null) {
			mMemoryCache.put(key, bitmap);
		}
		if (toDisk) {
			DiskLruCache diskCache = getDiskCache();
			if (diskCache != null && !diskCache.containsKey(key)) {
				diskCache.put(key, bitmap, cacheParams.compressFormat, cacheParams.compressQuality);
			}
		}
	}

	/**
	 * The bitmap held in memory under the key, or null.
	 */
	Bitmap getBitmapFromMemCache(String key) {
		if (mMemoryCache != null) {
			return mMemoryCache.get(key);
		}
		return null;
	}

	/**
	 * The bitmap stored on disk under the key, or null. Waits for the disk cache to open; not for the
	 * UI thread.
	 */
	Bitmap getBitmapFromDiskCache(String key) {
		DiskLruCache diskCache = getDiskCache();
		if (diskCache != null) {
			Bitmap bitmap = diskCache.get(key);
			if (bitmap != null && mMemoryCache != null && mMemoryCache.get(key) == null) {
				mMemoryCache.put(key, bitmap);
			}
			return bitmap;
		}
		return null;
	}

	private DiskLruCache getDiskCache() {
		if (!cacheParams.diskCacheEnabled) {
			return null;
		}
		synchronized (this) {
			while (!diskCacheOpened) {
				try {
					wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return null;
				}
			}
			return mDiskCache;
		}
	}

	/**
	 * Headless fragment that keeps the caches of an activity across configuration changes.
	 */
	public static class RetainFragment extends Fragment {
		private final Map<String, ImageCache> caches = new HashMap<String, ImageCache>();

		public RetainFragment() {
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setRetainInstance(true);
			synchronized (pendingRetainFragments) {
				pendingRetainFragments.values().remove(this);
			}
		}
	}
}
