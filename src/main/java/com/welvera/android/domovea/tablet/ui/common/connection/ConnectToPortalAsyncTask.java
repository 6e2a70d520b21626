package com.welvera.android.domovea.tablet.ui.common.connection;

import android.content.Context;

import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.BindedAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableBindedAsyncTask;

/**
 * Logs in to the remote portal (which lists the user's houses) off the UI thread. The params carry
 * what to run on success and on failure; a failure also shows an error dialog.
 */
public class ConnectToPortalAsyncTask extends BindedAsyncTask<ConnectToPortalAsyncTask.ConnectToPortalParams, Void, ConnectToPortalAsyncTask.ConnectToPortalParams> {

	/**
	 * What to run once logged in, what to run when the login failed, and the password.
	 */
	public static class ConnectToPortalParams {
		private final Runnable actionIfSucceed;
		private final Runnable actionIfFail;
		private final String password;

		public ConnectToPortalParams(Runnable actionIfSucceed, Runnable actionIfFail, String password) {
			this.actionIfSucceed = actionIfSucceed;
			this.actionIfFail = actionIfFail;
			this.password = password;
		}
	}

	/**
	 * Starts a new ConnectToPortalAsyncTask on each execute; setBinding comes first.
	 */
	public static class Retryable extends RetryableBindedAsyncTask<ConnectToPortalParams, ConnectToPortalAsyncTask> {
		@Override
		protected ConnectToPortalAsyncTask instanciateTask(ConnectToPortalParams... params) {
			return new ConnectToPortalAsyncTask(ctx, manager, actionIfSucceed, params[0]);
		}
	}

	private final ConnectToPortalParams connectToPortalParams;

	public ConnectToPortalAsyncTask(Context ctx, Manager manager, Runnable actionIfSucceed, ConnectToPortalParams connectToPortalParams) {
		super(ctx, manager, actionIfSucceed);
		this.connectToPortalParams = connectToPortalParams;
	}

	@Override
	protected ConnectToPortalParams doInBackgroundManaged(ConnectToPortalParams... params) throws Throwable {
		manager.getBusinessService(ConnectionService.class).connectToPortal(params[0].password);
		return params[0];
	}

	@Override
	protected void doPostExecuteWithResult(ConnectToPortalParams result) {
		super.doPostExecuteWithResult(result);
		if (result.actionIfSucceed != null) {
			result.actionIfSucceed.run();
		}
	}

	@Override
	protected void doPostExecuteWithError(Throwable ex) {
		super.doPostExecuteWithError(ex);
		if (connectToPortalParams.actionIfFail != null) {
			connectToPortalParams.actionIfFail.run();
		}
		showErrorDialog(ctx, ConnectToServerAsyncTask.getErrorMessage(ex));
	}
}
