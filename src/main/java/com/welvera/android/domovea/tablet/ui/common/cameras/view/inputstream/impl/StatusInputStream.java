/*
 * Turns camera statuses that carry a snapshot into frames. read offers the current status at once
 * and registers a binder on the UI thread whose handler passes each later status to offer. offer
 * keeps only the newest snapshot status and wakes readers. readFrame waits on the lock until a
 * snapshot is pending and the stream is not paused, and after each full two-second wait with
 * nothing new it asks the service to refresh the status. pause, resume and close change flags
 * under the lock; after closing, readFrame returns null.
 */
package com.welvera.android.domovea.tablet.ui.common.cameras.view.inputstream.impl;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.camera.StatusCamera;
import com.welvera.android.domovea.tablet.ui.common.cameras.view.inputstream.CameraInputStream;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusChangedBinder;

/**
 * Frames made of the snapshots of the camera's status: each status that brings a snapshot gives a
 * frame. While no snapshot comes, a fresh status is asked for every two seconds.
 */
public class StatusInputStream implements CameraInputStream {

	private static final long REFRESH_INTERVAL_MS = 2000;

	private final StatusService statusService;
	private final BaseIdentifier identifier;
	/**
	 * Guards pendingStatus, paused and closed, and is the monitor that readers wait on.
	 */
	private final Object lock = new Object();

	/** The snapshot received but not read yet. */
	private StatusCamera pendingStatus;
	private boolean paused = false;
	private boolean closed = false;
	private volatile boolean frameFound = false;

	private StatusInputStream(StatusService statusService, Camera camera) {
		this.statusService = statusService;
		this.identifier = BaseIdentifier.parse(camera);
	}

	/**
	 * Listens to the camera's statuses through the listener, starting from the current one.
	 */
	public static StatusInputStream read(StatusService statusService, final StatusSubsetListenerImpl statusListener, Camera camera) {
		final StatusInputStream stream = new StatusInputStream(statusService, camera);
		// The current status is offered right away, so a snapshot that is already known gives the
		// first frame without waiting.
		stream.offer(statusService.getSyncDeviceStatus(stream.identifier));
		final StatusChangedBinder<BaseIdentifier, AbstractStatusObject> binder = new StatusChangedBinder<BaseIdentifier, AbstractStatusObject>(stream.identifier) {
			@Override
			protected void statusChangedHandler(AbstractStatusObject status) {
				stream.offer(status);
			}
		};
		// The listener is used on the UI thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				statusListener.addStatusChangedBinder(binder, false);
			}
		});
		return stream;
	}

	private void offer(Object status) {
		// Statuses of another type or without a snapshot are ignored; a newer snapshot replaces
		// one not read yet, so frames never queue up.
		if (status instanceof StatusCamera && ((StatusCamera) status).snapshot != null) {
			synchronized (lock) {
				pendingStatus = (StatusCamera) status;
				lock.notifyAll();
			}
		}
	}

	@Override
	public Bitmap readFrame(int width, int height) throws InterruptedException {
		StatusCamera status;
		while (true) {
			boolean refresh;
			synchronized (lock) {
				if (closed) {
					return null;
				}
				// While paused, a pending snapshot is kept rather than consumed, and it is
				// returned after resume.
				if (!paused && pendingStatus != null) {
					status = pendingStatus;
					pendingStatus = null;
					break;
				}
				long start = System.currentTimeMillis();
				// wait releases the lock; offer, resume or close wake it early, otherwise it times
				// out after two seconds.
				lock.wait(REFRESH_INTERVAL_MS);
				// A refresh is asked only after a full two-second wait with nothing arrived and
				// the stream running; a wake after 300 ms from resume just loops again without
				// asking.
				refresh = !closed && !paused && pendingStatus == null && System.currentTimeMillis() - start >= REFRESH_INTERVAL_MS;
			}
			// Asked outside the lock: the answer comes back through offer.
			if (refresh) {
				statusService.forceRefreshDeviceStatus(identifier);
			}
		}
		// Decoded outside the lock so offer is not blocked meanwhile; a null bitmap is returned as
		// is.
		Bitmap bitmap = status.getBitmap(width, height);
		if (bitmap != null) {
			frameFound = true;
		}
		return bitmap;
	}

	@Override
	public boolean frameFound() {
		return frameFound;
	}

	@Override
	public void pauseStream() {
		synchronized (lock) {
			// No notify here: a waiting reader keeps waiting until resume or close.
			paused = true;
		}
	}

	@Override
	public boolean resumeStream() {
		synchronized (lock) {
			if (closed) {
				return false;
			}
			paused = false;
			lock.notifyAll();
		}
		// Asks for a fresh status at once instead of waiting for the two-second timer.
		statusService.forceRefreshDeviceStatus(identifier);
		return true;
	}

	@Override
	public void closeStream() {
		synchronized (lock) {
			closed = true;
			// Wakes any waiting reader so that it returns null.
			lock.notifyAll();
		}
	}
}
