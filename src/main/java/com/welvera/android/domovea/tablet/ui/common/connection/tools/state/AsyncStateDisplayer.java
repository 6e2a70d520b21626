/*
 * Shows a green or red availability bitmap for a server in an ImageView. The check runs off the UI
 * thread, and results are cached by the server's friendlyName. displayState uses a cached value
 * when one exists. Otherwise it shows a refreshing animation and queues a
 * CheckAvailabilityWorkerTask on a single-thread executor, so checks run one at a time. Session
 * ids let clear() discard both the cache and the late results of tasks started before it. Tags on
 * the view record the server name, the last result and the current task, so a recycled view only
 * shows the result for the server it now displays.
 */
package com.welvera.android.domovea.tablet.ui.common.connection.tools.state;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.CompatibilityAsyncTask;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncStateDisplayer {
	private final static String TAG = AsyncStateDisplayer.class.getSimpleName();
	/**
	 * Keyed by friendlyName, so two servers sharing a friendlyName share one cached state.
	 */
	private final ConcurrentHashMap<String, Boolean> tagStateCacheMap = new ConcurrentHashMap<String, Boolean>();
	/**
	 * Each task captures this value when it is created and drops its work once clear() has changed
	 * it.
	 */
	private final AtomicInteger currentSessionId = new AtomicInteger(0);
	private final Bitmap greenBitmap;
	private final Bitmap redBitmap;
	private final ExecutorService executorService;
	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so the constructor must
	 * run on a thread that has one, such as the UI thread.
	 */
	private final Handler handler = new Handler();
	private final CheckServerAvailabilityAction checkServerAvailabilityAction;

	public AsyncStateDisplayer(Context ctx,
			CheckServerAvailabilityAction checkServerAvailabilityAction) {
		this.checkServerAvailabilityAction = checkServerAvailabilityAction;
		// With one worker, a second queued task for the same name finds the first task's cached
		// result and skips its own check.
		executorService = Executors.newSingleThreadExecutor();
		greenBitmap = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.stateindication_state_conngreen);
		redBitmap = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.stateindication_state_connred);
	}

	public void displayState(Server server, ImageView imageView) {
		String tag = server.friendlyName;
		// This plain tag is the name that onPostExecute compares against, to detect that the view
		// now shows another server.
		imageView.setTag(tag);
		// Availability reads as false until a result is applied.
		imageView.setTag(R.id.server_availability, new Boolean(false));
		Boolean cachedServerAvailabilityValue = tagStateCacheMap.get(tag);
		if (cachedServerAvailabilityValue != null) {
			setImageView(imageView, cachedServerAvailabilityValue);
		} else {
			// dispatch work
			cancelPotentialWork(imageView);
			imageView
					.setImageResource(R.drawable.stateindication_o_energystate_refreshing);

			// The cast requires the refreshing resource to be an animation drawable. Starting it
			// is posted to run after the current UI message.
			final AnimationDrawable refreshingAnimation = (AnimationDrawable) imageView
					.getDrawable();
			handler.post(new Runnable() {
				@Override
				public void run() {
					refreshingAnimation.start();
				}
			});

			CheckAvailabilityWorkerTask task = new CheckAvailabilityWorkerTask(
					new ServerRef(server, tag), currentSessionId.get(),
					imageView);
			// The view holds the task only weakly, so its tag does not keep a finished task alive.
			imageView
					.setTag(R.id.server_availability_worker, new WeakReference(
							task));
			task.executeOnExecutor(executorService);
		}
	}

	public void clear() {
		// The session is incremented before the map is cleared, so running tasks skip their cache
		// write and view update even if they finish afterwards.
		currentSessionId.incrementAndGet();
		tagStateCacheMap.clear();
	}

	private void cancelPotentialWork(ImageView imageView) {
		Object object = imageView
				.getTag(R.id.server_availability_worker);
		if (object != null && object instanceof WeakReference) {
			WeakReference reference = (WeakReference) object;

			CheckAvailabilityWorkerTask task = (CheckAvailabilityWorkerTask) reference
					.get();
			if (task != null) {
				task.cancel(false);
			}
		}
	}

	private void setImageView(ImageView imageView, boolean isServerAvailable) {

		imageView.clearAnimation();
		// Replacing the drawable with a bitmap is what removes the refreshing animation.
		imageView.setImageBitmap(isServerAvailable ? greenBitmap : redBitmap);

		imageView.setTag(R.id.server_availability,
				new Boolean(isServerAvailable));
	}

	private class CheckAvailabilityWorkerTask extends
			CompatibilityAsyncTask<Object, Void> {

		private final ServerRef serverToCheck;
		private final int sessionId;
		private final WeakReference<ImageView> imageViewReference;

		public CheckAvailabilityWorkerTask(ServerRef serverToCheck,
				int sessionId, ImageView imageView) {
			super();
			this.serverToCheck = serverToCheck;
			this.sessionId = sessionId;
			this.imageViewReference = new WeakReference<ImageView>(imageView);
		}

		@Override
		protected Void doInBackground(Object... params) {
			try {
				// Does nothing if clear() ran after this task was queued.
				if (sessionId == currentSessionId.get()) {
					Boolean isServerAvailable = tagStateCacheMap
							.get(serverToCheck.imageTag);
					// An earlier task for the same name may already have filled the cache, so only
					// a missing entry triggers a real check.
					if (isServerAvailable == null) {
						Log.i(TAG, "Check server availability : "
								+ serverToCheck.imageTag);
						isServerAvailable = checkServerAvailabilityAction
								.run(serverToCheck.server);
						// A null (unknown) result is not cached, so the next displayState retries.
						// A result from a superseded session is dropped.
						if (isServerAvailable != null
								&& sessionId == currentSessionId.get()) {
							tagStateCacheMap.put(serverToCheck.imageTag,
									isServerAvailable);
						}
					}
				}
			} catch (Exception e) {
				// Failures are only logged. Nothing is cached, and the view keeps its refreshing
				// image.
				Log.e(TAG, "Error while checking server availability", e);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The result is read back from the cache rather than returned. For example, if a view
			// reused for "Garage" receives the task for "Kitchen", the tags differ and the view is
			// left alone.
			if (sessionId == currentSessionId.get()) {
				Boolean isServerAvailable = tagStateCacheMap
						.get(serverToCheck.imageTag);
				if (isServerAvailable != null) {
					ImageView imageView = imageViewReference.get();
					String imageViewTag = null;
					
					if(imageView != null) {
						imageViewTag = (String) imageView.getTag();
					}
					
					if (imageViewTag != null
							&& imageViewTag.equals(serverToCheck.imageTag)) {
						setImageView(imageView, isServerAvailable);
					}
				}
			}
		}
	}

	/**
	 * Pairs the server with the name captured at dispatch, which is used later for the cache key
	 * and the view check.
	 */
	private static class ServerRef {

		public final Server server;
		public final String imageTag;

		public ServerRef(Server server, String imageTag) {
			super();
			this.server = server;
			this.imageTag = imageTag;
		}

	}
}
