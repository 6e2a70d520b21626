package com.welvera.android.domovea.tablet.connector.ws;

import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.services.ServicesContext;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Request status from the HBox
 */
public class WebStatusScannerImpl implements WebStatusScanner {

	/**
	 * Single-thread executor. It is replaced after shutdown, because a shut-down executor rejects
	 * new tasks.
	 */
	private ScheduledExecutorService refreshScheduledExecutor;

	/**
	 * Task for load status from the box
	 */
	private Runnable loadStatusRunnable = new Runnable() {
		@Override
		public void run() {
			fire();
		}
	};

	/**
	 * Name of this scanner
	 */
	private String name;

	/**
	 * Initial delay (in seconds) to start the background treatment
	 */
	private int delay;

	/**
	 * Item types to monitor
	 */
	private List<ItemTypeEnum> types;

	/**
	 * Constructor WebStatusScannerImpl
	 * 
	 * @param name
	 *            the name
	 * @param delay
	 *            the delay
	 * @param types
	 *            the types
	 */
	public WebStatusScannerImpl(String name, int delay,
			List<ItemTypeEnum> types) {
		this.name = name;
		this.delay = delay;
		this.types = types;

		// The fields must be assigned before this call, since restart and fire read delay and
		// types. Construction therefore schedules the first scan right away.
		startWithDelay(delay, types);
	}

	@Override
	public void startWithDelay(int initialDelay, List<ItemTypeEnum> types) {
		// Stopping first cancels any pending run, so restart builds a fresh executor and only one
		// scan stays scheduled.
		stop();
		this.delay = initialDelay;
		this.types = types;
		restart();
	}

	/**
	 * Schedules a single run after delay seconds, not a repeating one; each further scan needs
	 * another restart or fire.
	 */
	@Override
	public void restart() {
		// Refresh status task creation
		// Check task existence
		if (refreshScheduledExecutor != null) {
			if (refreshScheduledExecutor.isShutdown()
					|| refreshScheduledExecutor.isTerminated()) {
				refreshScheduledExecutor = Executors.newScheduledThreadPool(1);
			}
		} else {
			refreshScheduledExecutor = Executors.newScheduledThreadPool(1);
		}

		// Thread start
		refreshScheduledExecutor.schedule(loadStatusRunnable, delay,
				TimeUnit.SECONDS);
	}

	@Override
	public void stop() {
		// Stop the refresh status task
		// Check existence
		if (refreshScheduledExecutor != null) {
			if (!refreshScheduledExecutor.isShutdown()
					&& !refreshScheduledExecutor.isTerminated()) {
				// Cancels the pending scheduled run and interrupts a scan already running.
				refreshScheduledExecutor.shutdownNow();
			}
		}
	}

	@Override
	public void fire() {
		// Runs on the caller's thread; from the scheduled task that is the executor thread.
		ServicesContext
				.getInstance()
				.currentConnector.asyncScanStatuses(types, this);
	}

}
