package com.welvera.android.domovea.tablet.ui.common.connection;

import android.content.Context;
import android.os.AsyncTask;

import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;

/**
 * Closes the connection to the current server off the UI thread. It may outlive the activity that
 * started it, so callers give the application context.
 */
public class DisconnectFromServerAsyncTask extends AsyncTask<Void, Void, Void> {

	private final Manager manager;

	public DisconnectFromServerAsyncTask(Context ctx, Manager manager) {
		this.manager = manager;
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (manager != null) {
			manager.getBusinessService(ConnectionService.class).closeConnection();
		}
		return null;
	}
}
