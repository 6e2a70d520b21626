package com.welvera.android.domovea.tablet.ui.common.connection;

import android.content.Context;
import android.content.Intent;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.connection.AutoconnectResult;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation.NavigationActionRepository;
import com.welvera.android.domovea.tablet.ui.common.support.activity.DomoveaActivity;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.BindedAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableBindedAsyncTask;

/**
 * Base of the screens that connect to a server. It holds the task that connects to a picked server,
 * the task that connects automatically, and the action to run once connected. The subclass binds
 * the tasks in onManagerReady.
 */
public abstract class AbstractConnectionFragment extends BindedDomoveaFragment {

	protected NavigationActionRepository navigationActionRepository;
	protected ConnectToServerAsyncTask.Retryable connectToServerAsyncTask = new ConnectToServerAsyncTask.Retryable();
	/**
	 * Executed with a null server, connects to the last server automatically; with a server, to that
	 * one.
	 */
	protected AutoconnectToServerAsyncTask.Retryable autoconnectToServerAsyncTask = new AutoconnectToServerAsyncTask.Retryable();
	protected Runnable actionIfConnectionSucceed;

	/**
	 * The action to run once connected; set it before the manager is ready.
	 */
	public void setConnectionAction(Runnable actionIfConnectionSucceed) {
		this.actionIfConnectionSucceed = actionIfConnectionSucceed;
	}

	/**
	 * Reloads the screen's content; nothing by default.
	 */
	protected void showFreshContent() {
	}

	@Override
	public void onDestroy() {
		autoconnectToServerAsyncTask.clean();
		super.onDestroy();
	}

	/**
	 * Connects automatically off the UI thread. Once connected it runs the action given at binding,
	 * or else opens the home screen. Without network it tells so; when there is nothing to connect
	 * to automatically, it leaves the user to pick a server.
	 */
	public static class AutoconnectToServerAsyncTask extends BindedAsyncTask<Server, Void, AutoconnectResult> {

		/**
		 * Starts a new AutoconnectToServerAsyncTask on each execute; setBinding comes first.
		 */
		public static class Retryable extends RetryableBindedAsyncTask<Server, AutoconnectToServerAsyncTask> {
			@Override
			protected AutoconnectToServerAsyncTask instanciateTask(Server... params) {
				return new AutoconnectToServerAsyncTask(ctx, manager, actionIfSucceed);
			}
		}

		private final Runnable actionIfSucceed;

		public AutoconnectToServerAsyncTask(Context ctx, Manager manager, Runnable actionIfSucceed) {
			super(ctx, manager, actionIfSucceed);
			this.actionIfSucceed = actionIfSucceed;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			handleLoadingDialogWithMessage(ctx, R.string.autoconnection_title_key, true);
		}

		@Override
		protected AutoconnectResult doInBackgroundManaged(Server... params) throws Throwable {
			ConnectionService connectionService = manager.getBusinessService(ConnectionService.class);
			Server server = params.length > 0 ? params[0] : null;
			if (server == null) {
				return connectionService.autoconnect();
			}
			connectionService.openConnection(server, null);
			return connectionService.isConnected() ? AutoconnectResult.CONNECTED : AutoconnectResult.NOT_CONNECTED;
		}

		@Override
		protected void doPostExecuteWithResult(AutoconnectResult result) {
			super.doPostExecuteWithResult(result);
			if (result == AutoconnectResult.CONNECTED) {
				if (actionIfSucceed != null) {
					runActionIfSucceed();
				} else {
					Intent intent = DomoveaActivity.getGotoHomeIntent(ctx, ctx.getResources().getBoolean(R.bool.isTablet));
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					ctx.startActivity(intent);
				}
			} else if (result == AutoconnectResult.NO_DATA) {
				showErrorDialog(ctx, R.string.connection_failed_key);
			}
		}

		@Override
		protected void doPostExecuteWithError(Throwable ex) {
			super.doPostExecuteWithError(ex);
			showErrorDialog(ctx, ConnectToServerAsyncTask.getErrorMessage(ex));
		}
	}
}
