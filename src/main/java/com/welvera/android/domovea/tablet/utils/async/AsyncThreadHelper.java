package com.welvera.android.domovea.tablet.utils.async;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the calling thread, no matter what's the execution time of the runnable.
 */
public final class AsyncThreadHelper {

	private static final String TAG = AsyncThreadHelper.class.getSimpleName();

	/**
	 * Threads are created on demand and reused, so a long runnable never delays the next one.
	 */
	private static final ExecutorService executor = Executors.newCachedThreadPool();

	private AsyncThreadHelper() {}

	/**
	 * Fire and forget: the runnable runs on a background thread. What it throws is logged, so it
	 * never ends the process.
	 */
	public static void launch(final Runnable runnable) {
		executor.execute(new Runnable() {

			@Override
			public void run() {
				try {
					runnable.run();
				} catch (Throwable t) {
					Log.e(TAG, "Error in background runnable", t);
				}
			}
		});
	}
}
