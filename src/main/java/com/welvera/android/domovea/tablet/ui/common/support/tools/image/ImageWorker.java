package com.welvera.android.domovea.tablet.ui.common.support.tools.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

/**
 * Loads images into ImageViews off the UI thread: the subclass makes the bitmap in
 * {@link #processBitmap(Object)}, and the result is kept in the {@link ImageCache} under the key of
 * {@link #getCacheKeyFromData(Object)}. A new load into a view cancels the view's previous one.
 */
public abstract class ImageWorker {

	private static final int FADE_IN_TIME = 200;

	/**
	 * The load currently bound to each view. Read and written on the UI thread only.
	 */
	private static final Map<ImageView, BitmapWorkerTask> viewTasks = new WeakHashMap<ImageView, BitmapWorkerTask>();

	protected Context mContext;
	private final ExecutorService executor;
	/**
	 * When true, bitmaps are also read from and written to the disk part of the image cache.
	 */
	private final boolean useDiskCache;

	private ImageCache mImageCache;
	private Bitmap mLoadingBitmap;
	private boolean mFadeInBitmap = true;
	private volatile boolean mExitTasksEarly = false;

	protected ImageWorker(Context context, ExecutorService executor, boolean useDiskCache) {
		this.mContext = context;
		this.executor = executor;
		this.useDiskCache = useDiskCache;
	}

	/**
	 * Loads the image of data into the view. A bitmap already in memory is set at once; otherwise
	 * the view shows loadingBitmap (or the worker's loading image; with neither it keeps its content)
	 * until the bitmap arrives. afterLoadingRunnable runs on the UI thread once the bitmap is set.
	 */
	public void loadImage(Object data, ImageView imageView, Runnable afterLoadingRunnable, Bitmap loadingBitmap) {
		if (data == null || imageView == null) {
			return;
		}
		Bitmap bitmap = null;
		if (mImageCache != null) {
			bitmap = mImageCache.getBitmapFromMemCache(getCacheKeyFromData(data));
		}
		if (bitmap != null) {
			cancelWork(imageView);
			imageView.setImageBitmap(bitmap);
			if (afterLoadingRunnable != null) {
				afterLoadingRunnable.run();
			}
		} else if (cancelPotentialWork(data, imageView)) {
			final BitmapWorkerTask task = new BitmapWorkerTask(data, imageView, afterLoadingRunnable);
			viewTasks.put(imageView, task);
			Bitmap placeholder = loadingBitmap != null ? loadingBitmap : mLoadingBitmap;
			if (placeholder != null) {
				imageView.setImageBitmap(placeholder);
			}
			try {
				task.executeOnExecutor(executor);
			} catch (RejectedExecutionException e) {
				// The executor was shut down with its fragment: nothing loads any more.
				viewTasks.remove(imageView);
			}
		}
	}

	/**
	 * The image shown while loading when the caller gives none.
	 */
	public void setLoadingImage(Bitmap bitmap) {
		mLoadingBitmap = bitmap;
	}

	public void setImageCache(ImageCache cacheCallback) {
		mImageCache = cacheCallback;
	}

	/**
	 * If true, the images fade in once loaded.
	 */
	public void setImageFadeIn(boolean fadeIn) {
		mFadeInBitmap = fadeIn;
	}

	/**
	 * While true, pending loads stop early and set nothing.
	 */
	public void setExitTasksEarly(boolean exitTasksEarly) {
		mExitTasksEarly = exitTasksEarly;
	}

	/**
	 * Makes the bitmap of the data; runs on a worker thread. Null when it can't be had.
	 */
	protected abstract Bitmap processBitmap(Object data);

	/**
	 * The cache key of the data; by default its string form.
	 */
	protected String getCacheKeyFromData(Object data) {
		return String.valueOf(data);
	}

	/**
	 * Called on the UI thread when processBitmap gave no bitmap; by default leaves the view as it is.
	 */
	protected void handleNoBitmapFromProcessing(ImageView imageView, Object data, Runnable afterLoadingRunnable) {
	}

	private static void cancelWork(ImageView imageView) {
		final BitmapWorkerTask bitmapWorkerTask = viewTasks.remove(imageView);
		if (bitmapWorkerTask != null) {
			bitmapWorkerTask.cancel(true);
		}
	}

	/**
	 * Cancels the view's load unless it loads the same data. Returns false when the same data is
	 * already being loaded.
	 */
	private static boolean cancelPotentialWork(Object data, ImageView imageView) {
		final BitmapWorkerTask bitmapWorkerTask = viewTasks.get(imageView);
		if (bitmapWorkerTask != null) {
			final Object bitmapData = bitmapWorkerTask.data;
			if (bitmapData == null || !bitmapData.equals(data)) {
				bitmapWorkerTask.cancel(true);
				viewTasks.remove(imageView);
			} else {
				return false;
			}
		}
		return true;
	}

	private void setImageBitmap(ImageView imageView, Bitmap bitmap) {
		if (mFadeInBitmap) {
			final TransitionDrawable td = new TransitionDrawable(new Drawable[] {
					new ColorDrawable(Color.TRANSPARENT),
					new BitmapDrawable(mContext.getResources(), bitmap) });
			imageView.setImageDrawable(td);
			td.startTransition(FADE_IN_TIME);
		} else {
			imageView.setImageBitmap(bitmap);
		}
	}

	/**
	 * Loads one image on the executor.
	 */
	private class BitmapWorkerTask extends AsyncTask<Void, Void, Bitmap> {
		private final Object data;
		private final WeakReference<ImageView> imageViewReference;
		private final Runnable afterLoadingRunnable;

		public BitmapWorkerTask(Object data, ImageView imageView, Runnable afterLoadingRunnable) {
			this.data = data;
			imageViewReference = new WeakReference<ImageView>(imageView);
			this.afterLoadingRunnable = afterLoadingRunnable;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			final String dataString = getCacheKeyFromData(data);
			Bitmap bitmap = null;

			if (mImageCache != null && useDiskCache && !isCancelled() && !mExitTasksEarly) {
				bitmap = mImageCache.getBitmapFromDiskCache(dataString);
			}
			if (bitmap == null && !isCancelled() && !mExitTasksEarly) {
				bitmap = processBitmap(data);
			}
			if (bitmap != null && mImageCache != null) {
				mImageCache.addBitmapToCache(dataString, bitmap, useDiskCache);
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (isCancelled()) {
				return;
			}
			final ImageView imageView = imageViewReference.get();
			if (imageView == null || viewTasks.get(imageView) != this) {
				return;
			}
			viewTasks.remove(imageView);
			if (mExitTasksEarly) {
				return;
			}
			if (bitmap != null) {
				setImageBitmap(imageView, bitmap);
				if (afterLoadingRunnable != null) {
					afterLoadingRunnable.run();
				}
			} else {
				handleNoBitmapFromProcessing(imageView, data, afterLoadingRunnable);
			}
		}
	}
}
