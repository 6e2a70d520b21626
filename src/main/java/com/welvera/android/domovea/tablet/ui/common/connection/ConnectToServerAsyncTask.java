package com.welvera.android.domovea.tablet.ui.common.connection;

import android.content.Context;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.connection.BadCredentialException;
import com.welvera.android.domovea.tablet.services.connection.BadSSLVersionException;
import com.welvera.android.domovea.tablet.services.connection.ConnectionException;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.connection.NoHouseAvailableException;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.BindedAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableBindedAsyncTask;

/**
 * Opens the connection to a server off the UI thread, with a loading dialog. On success the action
 * given at binding runs; on failure an error dialog tells why.
 */
public class ConnectToServerAsyncTask extends BindedAsyncTask<ConnectToServerAsyncTask.ConnectToServerParams, Void, Void> {

	/**
	 * The server to connect to; password is the remote user's password, or null to keep the stored
	 * one; forceDisconnect closes the current connection first.
	 */
	public static class ConnectToServerParams {
		public Server server;
		public String password;
		public boolean forceDisconnect;
	}

	/**
	 * Starts a new ConnectToServerAsyncTask on each execute; setBinding comes first.
	 */
	public static class Retryable extends RetryableBindedAsyncTask<ConnectToServerParams, ConnectToServerAsyncTask> {
		@Override
		protected ConnectToServerAsyncTask instanciateTask(ConnectToServerParams... params) {
			return new ConnectToServerAsyncTask(ctx, manager, actionIfSucceed);
		}
	}

	public ConnectToServerAsyncTask(Context ctx, Manager manager, Runnable actionIfSucceed) {
		super(ctx, manager, actionIfSucceed);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		handleLoadingDialogWithMessage(ctx, R.string.label_connection, true);
	}

	@Override
	protected Void doInBackgroundManaged(ConnectToServerParams... params) throws Throwable {
		ConnectToServerParams connectToServerParams = params[0];
		ConnectionService connectionService = manager.getBusinessService(ConnectionService.class);
		if (connectToServerParams.forceDisconnect) {
			connectionService.closeConnection();
		}
		connectionService.openConnection(connectToServerParams.server, connectToServerParams.password);
		if (!connectionService.isConnected()) {
			// No user to connect with.
			throw new ConnectionException();
		}
		return null;
	}

	@Override
	protected void doPostExecuteWithResult(Void result) {
		super.doPostExecuteWithResult(result);
		runActionIfSucceed();
	}

	@Override
	protected void doPostExecuteWithError(Throwable ex) {
		super.doPostExecuteWithError(ex);
		showErrorDialog(ctx, getErrorMessage(ex));
	}

	/**
	 * The message that tells why the connection failed.
	 */
	static int getErrorMessage(Throwable ex) {
		if (ex instanceof BadCredentialException) {
			return R.string.authentication_error;
		} else if (ex instanceof BadSSLVersionException) {
			return R.string.badSSLVersion;
		} else if (ex instanceof NoHouseAvailableException) {
			return R.string.message_noHouseDefinedForAccount_key;
		} else if (ex instanceof ConnectionException) {
			return R.string.connection_failed_key;
		}
		return R.string.error_key;
	}
}
