package com.welvera.android.domovea.tablet.ui.common.support.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.Fragment;

import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.OnManagerReadyFragmentDispatcher;

import java.lang.ref.WeakReference;

/**
 * Activity binded to the manager
 */
public abstract class BindedDomoveaActivity extends DomoveaActivity {

	/**
	 * Shared across all activities so a new one can reuse an already ready Manager without waiting
	 * for onServiceConnected (fast track). Being weak, it does not keep the Manager reachable.
	 */
	private static WeakReference<Manager> sharedManagerWeakReference = null;
	private static final Object sharedManagerLock = new Object();

	private boolean needUnbind = false;
	protected Manager manager;
	private PowerManager.WakeLock wakeLock;
	private boolean onManagerReadyDone = false;
	private boolean onManagerReadyCalled = false;
	private boolean onRestartAndManagerReadyCalled = false;
	private boolean isFastTrack = false;
	private boolean resumed = false;
	private OnManagerReadyFragmentDispatcher onManagerReadyFragmentDispatcher = new OnManagerReadyFragmentDispatcher();

	private ServiceConnection connection = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder service) {
			manager = ((Manager.LocalBinder) service).getService();

			synchronized (sharedManagerLock) {
				// The reference is replaced when it is unset, cleared, or points at another
				// Manager.
				if (sharedManagerWeakReference == null
						|| sharedManagerWeakReference.get() == null
						|| sharedManagerWeakReference.get() != manager) {
					sharedManagerWeakReference = new WeakReference<Manager>(manager);
				}
			}
			// In fast track, onResume already runs beforeOnManagerReady and performOnManagerReady,
			// so they are skipped here to avoid running them twice.
			if (!isFastTrack) {
				if (beforeOnManagerReady()) {
					performOnManagerReady();
				}
			}
		}

		public void onServiceDisconnected(ComponentName className) {
			manager = null;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doBindManager();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (isRestartedAndManagerReady()) {
			if (beforeOnRestartAndManagerReady()) {
				performOnRestartAndManagerReady();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only on the first resume, since onPause clears firstResume.
		if (isFirstResume() && isFastTrack) {
			if (manager == null) {
				throw new IllegalStateException(
						"FastTrack and no manager available");
			}
			if (beforeOnManagerReady()) {
				performOnManagerReady();
			}
		}

		// The lock is acquired on every resume and released on every pause. It exists only if
		// manageScreenLock created it.
		if (wakeLock != null) {
			wakeLock.acquire();
		}
		resumed = true;
	}

	@Override
	protected void onDestroy() {
		doUnbindManager();
		super.onDestroy();
	}

	private void doBindManager() {
		synchronized (sharedManagerLock) {
			if (sharedManagerWeakReference != null) {
				Manager sharedManager = sharedManagerWeakReference.get();
				if (sharedManager != null && sharedManager.isReady()) {
					this.manager = sharedManager;
					isFastTrack = true;
				}
			}
		}

		Intent intent = new Intent(this, Manager.class);
		// Binding happens in fast track too, so the service stays bound. needUnbind makes
		// onDestroy unbind exactly once.
		bindService(intent, connection, Context.BIND_AUTO_CREATE);
		needUnbind = true;

	}

	private void doUnbindManager() {
		if (needUnbind) {
			unbindService(connection);
			needUnbind = false;
		}
	}

	/**
	 * Must be called by listener of ManagerReady when instance will be
	 * considered as ready.
	 */
	protected final void performOnManagerReady() {
		// Order matters. The subclass hook runs first, then the ready flag is set before fragments
		// are notified, then the super-call check and afterOnManagerReady run, and the wake lock
		// is created last.
		onManagerReady();
		onManagerReadyDone = true;
		onManagerReadyFragmentDispatcher.setOnManagerReadyDone();
		onManagerReadyFragmentDispatcher.notifyRemainingFragmentsIfNeeded();
		checkOnManagerReadySubclassSuperCalled();
		afterOnManagerReady();
		manageScreenLock();
	}

	private void manageScreenLock() {
		if (manager.getBusinessService(SettingsService.class)
				.preventScreenLock()) {
			// The lock is only created here. If that happens after this resume's wake-lock check
			// in onResume, it is acquired here for the current visible session.
			wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE))
					.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Domovea Lock");
			if (resumed) {
				wakeLock.acquire();
			}
		}
	}

	/**
	 * Must be called by listener of ManagerReady before Fragments servicing.
	 * This is the place where activity must be enhanced as service layer is now
	 * available. Call to super must be at beginning of your own implementation.
	 * If this method return false,
	 * performOnManagerReady() - and other callbacks - will not be performed
	 */
	protected boolean beforeOnManagerReady() {
		return true;
	}

	/**
	 * Called by performOnManagerReady() before Fragments servicing.
	 * Subclasses must call through to super.
	 */
	protected void onManagerReady() {
		onManagerReadyCalled = true;
	}

	/**
	 * Called by performOnManagerReady() after Fragments servicing.
	 */
	protected void afterOnManagerReady() {
	}

	/**
	 * Must be called by listener of RestartedAndManagerReady when instance will
	 * be considered as ready.
	 */
	protected final void performOnRestartAndManagerReady() {
		onRestartAndManagerReady();
		onManagerReadyFragmentDispatcher.notifyFragmentsForRestart();
		checkOnRestartAndManagerReadySubclassSuperCalled();
	}

	/**
	 * Must be called by listener of RestartedAndmManagerReady before Fragments
	 * servicing. This is the place where activity must be enhanced as service
	 * layer is now available. Call to super must be at beginning of your own
	 * implementation. If this method return false,
	 * performOnRestartAndManagerReady() - and other callbacks - will not be
	 * performed
	 */
	protected boolean beforeOnRestartAndManagerReady() {
		return true;
	}

	/**
	 * Called by performOnRestartAndManagerReady() before Fragments servicing.
	 * Subclasses must call through to super.
	 */
	protected void onRestartAndManagerReady() {
		onRestartAndManagerReadyCalled = true;
	}

	private void checkOnManagerReadySubclassSuperCalled() {
		if (!onManagerReadyCalled) {
			throw new IllegalStateException(getClass().getSimpleName()
					+ " did not call through to super.onManagerReady()");
		}
	}

	private void checkOnRestartAndManagerReadySubclassSuperCalled() {
		if (!onRestartAndManagerReadyCalled) {
			throw new IllegalStateException(getClass().getSimpleName()
					+ " did not call through to super.onRestartAndManagerReady()");
		}
	}

	protected boolean isManagerReady() {
		return onManagerReadyDone;
	}

	protected boolean isRestartedAndManagerReady() {
		// True from the second onStart on, and only once performOnManagerReady has completed.
		return isRestarted() && onManagerReadyDone;
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		onManagerReadyFragmentDispatcher.onAttachFragment(fragment);
	}

	/**
	 * Asks the fragment dispatcher to notify the fragments that still need it.
	 */
	public void notifyRemainingFragmentsIfNeeded() {
		onManagerReadyFragmentDispatcher.notifyRemainingFragmentsIfNeeded();
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		// On a cold bind the lock is created after this resume and acquired by manageScreenLock.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}
}
