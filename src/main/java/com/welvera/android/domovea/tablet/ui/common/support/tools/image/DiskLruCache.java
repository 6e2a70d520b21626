package com.welvera.android.domovea.tablet.ui.common.support.tools.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A cache of files in one directory, one file per key, that deletes the least recently used files
 * once the directory holds more than its maximum size. Files may be written by the caller at
 * {@link #createFilePath(String)}; they count from then on.
 */
public class DiskLruCache {

	private static final String TAG = DiskLruCache.class.getSimpleName();
	private static final String CACHE_FILENAME_PREFIX = "cache_";
	private static final int IO_BUFFER_SIZE = 8 * 1024;

	private final File mCacheDir;
	private final long maxCacheByteSize;

	private DiskLruCache(File cacheDir, long maxByteSize) {
		mCacheDir = cacheDir;
		maxCacheByteSize = maxByteSize;
	}

	/**
	 * Opens a cache in the directory, creating the directory if needed. Returns null when the
	 * directory can't be written or the storage has less than maxByteSize left.
	 */
	public static DiskLruCache openCache(Context context, File cacheDir, long maxByteSize) {
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		if (cacheDir.isDirectory() && cacheDir.canWrite() && cacheDir.getUsableSpace() > maxByteSize) {
			DiskLruCache cache = new DiskLruCache(cacheDir, maxByteSize);
			cache.trimToSize();
			return cache;
		}
		return null;
	}

	/**
	 * The external cache directory when the storage is mounted, else the internal one, followed by
	 * uniqueName.
	 */
	public static File getDiskCacheDir(Context context, String uniqueName) {
		File base = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			base = context.getExternalCacheDir();
		}
		if (base == null) {
			base = context.getCacheDir();
		}
		return new File(base, uniqueName);
	}

	/**
	 * True when a file is stored under the key; the file then counts as recently used.
	 */
	public boolean containsKey(String key) {
		File file = new File(createFilePath(key));
		if (file.exists()) {
			file.setLastModified(System.currentTimeMillis());
			return true;
		}
		return false;
	}

	/**
	 * The path of the file that holds (or will hold) the key.
	 */
	public String createFilePath(String key) {
		try {
			return new File(mCacheDir, CACHE_FILENAME_PREFIX + URLEncoder.encode(key.replace("*", ""), "UTF-8")).getAbsolutePath();
		} catch (final UnsupportedEncodingException e) {
			Log.e(TAG, "createFilePath - " + e);
		}
		return null;
	}

	/**
	 * Stores the bitmap under the key, compressed in the given format.
	 */
	void put(String key, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
		File file = new File(createFilePath(key));
		OutputStream out = null;
		try {
			out = new BufferedOutputStream(new FileOutputStream(file), IO_BUFFER_SIZE);
			if (!bitmap.compress(format, quality, out)) {
				file.delete();
			}
		} catch (IOException e) {
			Log.e(TAG, "put - " + e);
			file.delete();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Log.e(TAG, "put - " + e);
				}
			}
		}
		trimToSize();
	}

	/**
	 * The bitmap stored under the key, or null.
	 */
	Bitmap get(String key) {
		if (containsKey(key)) {
			return BitmapFactory.decodeFile(createFilePath(key));
		}
		return null;
	}

	/**
	 * Deletes every file of the cache.
	 */
	void clearCache() {
		File[] files = mCacheDir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.getName().startsWith(CACHE_FILENAME_PREFIX)) {
					file.delete();
				}
			}
		}
	}

	/**
	 * Deletes the least recently used files until the cache holds no more than its maximum size.
	 */
	private void trimToSize() {
		File[] files = mCacheDir.listFiles();
		if (files == null) {
			return;
		}
		long size = 0;
		for (File file : files) {
			size += file.length();
		}
		if (size <= maxCacheByteSize) {
			return;
		}
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File lhs, File rhs) {
				return Long.valueOf(lhs.lastModified()).compareTo(rhs.lastModified());
			}
		});
		for (File file : files) {
			if (size <= maxCacheByteSize) {
				break;
			}
			if (file.getName().startsWith(CACHE_FILENAME_PREFIX)) {
				long length = file.length();
				if (file.delete()) {
					size -= length;
				}
			}
		}
	}
}
