/*
 * Base activity that keeps a live server connection on top of the manager binding. On first
 * manager readiness and on each restart it checks the connection service. If the connection is
 * down, it runs a resume task that completes the deferred ready callbacks afterwards. A listener
 * reacts to connection loss, configuration change, availability change and server shutdown by
 * showing dialogs or returning to the connection screen. Flags shared between the listener, the
 * lifecycle methods and the dialogs carry work that could not be done while hidden over to the
 * next restart.
 */
package com.welvera.android.domovea.tablet.ui.common.support.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.connection.ConnectionLostListener;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.SelfBindedAsyncTask;
import com.welvera.android.domovea.tablet.ui.tablet.connection.ConnectionActivity;

/**
 * Activity binded to the manager and handling the connection.
 */
public abstract class BindedAndConnectedDomoveaActivity extends
		BindedDomoveaActivity {

	private static final String TAG = BindedAndConnectedDomoveaActivity.class
			.getSimpleName();
	/**
	 * Wrapper that builds a fresh ReconnectAsyncTask for each run; onDestroy cleans it up together
	 * with the resume task.
	 */
	protected RetryableReconnectAsyncTask reconnectAsyncTask = new RetryableReconnectAsyncTask();
	protected RetryableResumeConnectionAsyncTask resumeConnectionAsyncTask = new RetryableResumeConnectionAsyncTask();
	private ConnectionLostListener connectionLostListener;
	/**
	 * Set on the first connection-lost or configuration-changed event so that later events of
	 * either kind are ignored. Availability changes only read it. Only the restart-time resume
	 * runnable clears it again.
	 */
	private boolean isListenerDesactivated = false;
	/**
	 * Set when the reload dialog could not be shown; the next restart retries the dialog instead
	 * of checking the connection.
	 */
	private boolean failedToShowReloadConfiguration = false;
	/**
	 * Set when the connection was lost while hidden or the no-connection dialog failed; the next
	 * restart then forces a resume.
	 */
	private boolean reconnectionNeeded = false;
	/**
	 * True from onResume until onStop, so a loss reported while paused but not yet stopped still
	 * shows the dialog.
	 */
	private boolean isVisible = false;

	@Override
	protected boolean beforeOnManagerReady() {
		connectionLostListener = new ConnectionLostListener() {
			@Override
			public void connectionLost() {
				if (!isListenerDesactivated) {
					isListenerDesactivated = true;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (isVisible) {
								noConnection();
							} else {
								reconnectionNeeded = true;
							}
						}
					});
				}
			}

			@Override
			public void configurationChanged() {
				if (!isListenerDesactivated) {
					isListenerDesactivated = true;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							reloadConfiguration();
						}
					});
				}
			}

			@Override
			public void disponibilityChanged() {
				if (!isListenerDesactivated) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							onDisponilibityChanged();
						}
					});
				}
			}

			@Override
			public void serverClosing() {
				goBackToConnectionActivity();
			}
		};
		// When already connected this returns true, so the base class runs performOnManagerReady
		// at once. Otherwise it returns false and the resume task runs that callback after it
		// finishes.
		return checkConnection(true);
	}

	/**
	 * Check if connection is active and start resume if needed.
	 * 
	 * @param beforeOnManagerReady
	 *            true if beforeOnManagerReady or false if
	 *            beforeOnRestartAndManagerReady
	 */
	private boolean checkConnection(boolean beforeOnManagerReady) {
		// The flag only selects which perform method the resume task calls afterwards; the return
		// value tells the caller whether it may run that method itself.
		boolean connected = false;
		ConnectionService connectionService = manager
				.getBusinessService(ConnectionService.class);
		if (!connectionService.isConnected(connectionLostListener)) {
			if (beforeOnManagerReady) {
				resumeConnectionAsyncTask
						.execute(new Runnable[] { new Runnable() {
							@Override
							public void run() {
								performOnManagerReady();
							}
						} });
			} else {
				resumeConnectionAsyncTask
						.execute(new Runnable[] { new Runnable() {
							@Override
							public void run() {
								performOnRestartAndManagerReady();
							}
						} });
			}
		} else {
			connected = true;
		}
		return connected;
	}

	@Override
	protected boolean beforeOnRestartAndManagerReady() {
		boolean connected = false;

		// A pending reload dialog takes priority and returns false, so no restart callbacks run
		// for this start.
		if (failedToShowReloadConfiguration) {
			reloadConfiguration();
		} else if (reconnectionNeeded) {
			// Cleared before the task starts; the runnable re-enables the listener before restart
			// callbacks so new events are handled again.
			reconnectionNeeded = false;
			resumeConnectionAsyncTask.execute(new Runnable[] { new Runnable() {
				@Override
				public void run() {
					isListenerDesactivated = false;
					performOnRestartAndManagerReady();
				}
			} });
		} else {
			connected = checkConnection(false);
		}
		return connected;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isVisible = true;
	}

	@Override
	protected void onStop() {

		// Close the connection when the last visible activity stops
		isVisible = false;
		// The check runs before super.onStop decrements the count. For example, with two visible
		// activities the count is 2 and nothing closes; with only this one it is 1 and the
		// connection is closed.
		if (isManagerReady()) {
			if (application.getVisibleActivityCount() == 1) {
				final ConnectionService connectionService = manager
						.getBusinessService(ConnectionService.class);
				// Closing is done on a new thread so the call does not run on the UI thread inside
				// onStop.
				new Thread(new Runnable() {

					@Override
					public void run() {
						connectionService.closeConnection();
					}
				}).start();
			}
		}
		super.onStop();
	}

	@Override
	public void onDestroy() {
		reconnectAsyncTask.clean();
		resumeConnectionAsyncTask.clean();
		// Unregisters the listener that checkConnection passed to isConnected and clears the field
		// so this happens once.
		if (connectionLostListener != null) {
			ConnectionService connectionService = manager
					.getBusinessService(ConnectionService.class);
			connectionService
					.unregisterConnectionLostListener(connectionLostListener);
			connectionLostListener = null;
		}
		super.onDestroy();
	}

	/**
	 * Shows a non-cancelable dialog whose only button leads back to the connection screen; if
	 * showing throws, the loss is retried on the next restart.
	 */
	private void noConnection() {
		try {
			AlertDialog.Builder dlgAlert;
			dlgAlert = new AlertDialog.Builder(this);
			dlgAlert.setMessage(R.string.connection_failed_key);
			dlgAlert.setPositiveButton(R.string.ok_key,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							goBackToConnectionActivity();
						}

					});
			dlgAlert.setCancelable(false);
			dlgAlert.create().show();
		} catch (Exception e) {
			Log.w(TAG,
					"failed to show no connection : will rechecked on next onStart()",
					e);
			reconnectionNeeded = true;
		}
	}

	/**
	 * The OK button returns to the home activity with the back stack cleared and a flag asking it
	 * to reload the configuration.
	 */
	private void reloadConfiguration() {
		try {
			AlertDialog.Builder dlgAlert;
			dlgAlert = new AlertDialog.Builder(this);
			dlgAlert.setTitle(R.string.config_has_changed_key);
			dlgAlert.setMessage(R.string.config_will_be_reloaded_key);
			dlgAlert.setPositiveButton(R.string.ok_key,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = DomoveaActivity.getGotoHomeIntent(
									BindedAndConnectedDomoveaActivity.this,
									isTablet());
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.putExtra("reloadConfiguration", true);
							startActivity(intent);
						}

					});
			dlgAlert.setCancelable(false);
			dlgAlert.create().show();

			// Reached only when show() did not throw, which clears any earlier delayed reload.
			failedToShowReloadConfiguration = false;
		} catch (Exception e) {
			Log.w(TAG, "failed to show reloadConfiguration : delayed", e);
			failedToShowReloadConfiguration = true;
		}
	}

	/**
	 * Hook for subclasses, called on the UI thread for each availability change while the listener
	 * is active.
	 */
	protected void onDisponilibityChanged() {
	}

	/**
	 * True only when the activity has been restarted, the manager is ready and the connection
	 * service reports a connection.
	 */
	protected boolean isRestartedAndConnected() {
		boolean connected;
		if (isRestartedAndManagerReady()) {
			ConnectionService connectionService = manager
					.getBusinessService(ConnectionService.class);
			connected = connectionService.isConnected();
		} else {
			connected = false;
		}
		return connected;
	}

	private void goBackToConnectionActivity() {
		Intent intent = new Intent();
		// Chooses the tablet or the smartphone connection screen from the isTablet resource,
		// clears the stack above it and asks it not to connect automatically.
		if (getResources().getBoolean(R.bool.isTablet)) {
			intent.setClass(BindedAndConnectedDomoveaActivity.this,
					ConnectionActivity.class);
		} else {
			intent.setClass(BindedAndConnectedDomoveaActivity.this,
					com.welvera.android.domovea.tablet.ui.smartphone.connection.ConnectionActivity.class);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("preventAutoconnect", true);
		startActivity(intent);
	}

	protected class RetryableReconnectAsyncTask extends
			RetryableAsyncTask<Runnable, ReconnectAsyncTask> {

		@Override
		protected ReconnectAsyncTask instanciateTask(Runnable... params) {
			return new ReconnectAsyncTask(BindedAndConnectedDomoveaActivity.this);
		}
	}

	/**
	 * Closes the connection, waits 500 ms, resets the service and resumes the connection. On
	 * success it runs the optional runnable; on error it shows the no-connection dialog.
	 */
	private class ReconnectAsyncTask extends
			SelfBindedAsyncTask<Runnable, Void, Void> {

		private Runnable onSuccessRunnable;

		public ReconnectAsyncTask(Context context) {
			super(context);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			handleLoadingDialog(
					BindedAndConnectedDomoveaActivity.this,
					Integer.valueOf(R.string.label_connexionInProgress_display_key),
					true, false);
		}

		@Override
		protected Void doInBackgroundManaged(Runnable... params)
				throws Throwable {
			if (params.length > 0) {
				// Only the first runnable is kept; extra parameters are ignored, and with none
				// nothing runs on success.
				onSuccessRunnable = params[0];
			}

			ConnectionService connectionService = manager
					.getBusinessService(ConnectionService.class);
			connectionService.closeConnection();
			Thread.sleep(500);
			connectionService.reset();
			connectionService.resumeConnection();
			return null;
		}

		@Override
		protected void doPostExecuteWithResult(Void result) {
			super.doPostExecuteWithResult(result);
			if (onSuccessRunnable != null) {
				onSuccessRunnable.run();
			}
		}

		@Override
		protected void doPostExecuteWithError(Throwable ex) {
			super.doPostExecuteWithError(ex);
			noConnection();
		}
	}

	protected class RetryableResumeConnectionAsyncTask extends
			RetryableAsyncTask<Runnable, ResumeConnectionAsyncTask> {

		@Override
		protected ResumeConnectionAsyncTask instanciateTask(Runnable... params) {
			return new ResumeConnectionAsyncTask(
					BindedAndConnectedDomoveaActivity.this);
		}
	}

	/**
	 * Resumes the connection and keeps the service's Boolean answer; the success runnable runs
	 * first, then a true answer sends the user to the home activity.
	 */
	private class ResumeConnectionAsyncTask extends
			SelfBindedAsyncTask<Runnable, Void, Boolean> {

		private Runnable onSuccessRunnable;

		public ResumeConnectionAsyncTask(Context context) {
			super(context);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			handleLoadingDialog(
					BindedAndConnectedDomoveaActivity.this,
					Integer.valueOf(R.string.label_connexionInProgress_display_key),
					true, false);
		}

		@Override
		protected Boolean doInBackgroundManaged(Runnable... params)
				throws Throwable {
			if (params.length > 0) {
				onSuccessRunnable = params[0];
			}
			ConnectionService connectionService = manager
					.getBusinessService(ConnectionService.class);
			return connectionService.resumeConnection();
		}

		@Override
		protected void doPostExecuteWithResult(Boolean result) {
			super.doPostExecuteWithResult(result);
			if (onSuccessRunnable != null) {
				onSuccessRunnable.run();
			}
			// A false answer leaves the user on the current activity after the callbacks have run.
			if (result) {
				gotoHomeActivity();
			}
		}

		@Override
		protected void doPostExecuteWithError(Throwable ex) {
			super.doPostExecuteWithError(ex);
			noConnection();
		}
	}
}
