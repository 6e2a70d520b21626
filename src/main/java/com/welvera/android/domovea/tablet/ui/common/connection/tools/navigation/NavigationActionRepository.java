/*
 * Builds NavigationAction instances for the connection screens. Each action does one of three
 * things: it opens an add-connection activity through the stored Context, passes the server to a
 * Retryable connect task, or removes the server through the ServerService obtained from the
 * Manager. The add and delete factories attach an add or remove drawable, while the connect and
 * configure factories pass a null icon. Only getConnectToLocal fixes needState to true, and
 * getConnectToRemote lets the caller choose, defaulting to false. Every call returns a new object
 * with a new anonymous ServerAction.
 */
package com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation;

import android.content.Context;
import android.content.Intent;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.server.ServerService;
import com.welvera.android.domovea.tablet.ui.common.connection.ConnectToServerAsyncTask;
import com.welvera.android.domovea.tablet.ui.smartphone.connection.local.AddLocalConnectionActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.connection.remote.AddRemoteConnectionActivity;

public class NavigationActionRepository {

	private Context ctx;
	private final Manager manager;

	public NavigationActionRepository(Context ctx, Manager manager) {
		this.ctx = ctx;
		this.manager = manager;
	}

	/**
	 * The server argument is not used. The action only starts AddLocalConnectionActivity from the
	 * stored context.
	 */
	public NavigationAction getAddLocal() {
		return new NavigationAction(R.drawable.buttons_b_add,
				new ServerAction() {

					@Override
					public void run(Server server) {
						final Intent intent = new Intent();
						intent.setClass(ctx, AddLocalConnectionActivity.class);
						ctx.startActivity(intent);
					}
				}, false);
	}

	public NavigationAction getConnectToLocal(
			final ConnectToServerAsyncTask.Retryable connectToServerAsyncTask) {
		return new NavigationAction(null, new ServerAction() {

			@Override
			public void run(Server server) {
				// New params are built on each run, so every execution carries only the server
				// passed to that run.
				ConnectToServerAsyncTask.ConnectToServerParams params = new ConnectToServerAsyncTask.ConnectToServerParams();
				params.server = server;
				connectToServerAsyncTask.execute(params);
			}
		}, true);
	}

	public NavigationAction getConnectToRemote(
			final ConnectToServerAsyncTask.Retryable connectToServerAsyncTask,
			final boolean needState) {
		return new NavigationAction(null, new ServerAction() {

			@Override
			public void run(Server server) {
				ConnectToServerAsyncTask.ConnectToServerParams params = new ConnectToServerAsyncTask.ConnectToServerParams();
				params.server = server;
				connectToServerAsyncTask.execute(params);
			}
		}, needState);
	}

	/**
	 * Same as the two-argument form with needState set to false.
	 */
	public NavigationAction getConnectToRemote(
			final ConnectToServerAsyncTask.Retryable connectToServerAsyncTask) {
		return getConnectToRemote(connectToServerAsyncTask, false);
	}

	public NavigationAction getAddRemote() {
		return new NavigationAction(R.drawable.buttons_b_add,
				new ServerAction() {

					@Override
					public void run(Server server) {
						final Intent intent = new Intent();
						intent.setClass(ctx, AddRemoteConnectionActivity.class);
						ctx.startActivity(intent);
					}
				}, false);
	}

	/**
	 * Opens the same activity as getAddRemote but carries no icon.
	 */
	public NavigationAction getConfRemote() {
		return new NavigationAction(null, new ServerAction() {

			@Override
			public void run(Server server) {
				final Intent intent = new Intent();
				intent.setClass(ctx, AddRemoteConnectionActivity.class);
				ctx.startActivity(intent);
			}
		}, false);

	}

	public NavigationAction getDeleteLocal() {
		return new NavigationAction(R.drawable.buttons_b_remove,
				new ServerAction() {
					@Override
					public void run(Server server) {
						// The service is looked up from the Manager when the action runs, not when
						// the repository is built.
						ServerService serverService = manager
								.getBusinessService(ServerService.class);
						serverService.removeServer(server);
					}
				}, false);
	}

}
