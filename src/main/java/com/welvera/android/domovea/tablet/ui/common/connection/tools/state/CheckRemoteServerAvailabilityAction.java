/*
 * Answers availability for a remote server from one list fetched with syncHouses, matching by
 * serverGUID and returning that entry's online value. The list is loaded on the first call and
 * reused until resetCache, so many checks cost one fetch. The lock makes load, lookup and reset
 * atomic across threads. Null means unknown: either the fetch failed or the server was not in the
 * list.
 */
package com.welvera.android.domovea.tablet.ui.common.connection.tools.state;

import android.util.Log;

import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.server.ServerService;

import java.util.List;

public class CheckRemoteServerAvailabilityAction implements
		CheckServerAvailabilityAction {
	private final static String TAG = CheckRemoteServerAvailabilityAction.class
			.getSimpleName();

	private final Manager manager;
	private List<Server> serverStateList;
	private final Object lock = new Object();
	private final ServerService serverService;

	public CheckRemoteServerAvailabilityAction(Manager manager) {
		this.manager = manager;
		this.serverService = manager.getBusinessService(ServerService.class);
	}

	@Override
	public Boolean run(Server server) {
		synchronized (lock) {
			if (serverStateList == null) {
				try {
					serverStateList = serverService.syncHouses();
				} catch (Exception e) {
					Log.e(TAG, "Error while sync houses", e);
					// The list stays null after a failure, so the next call tries the fetch again.
					return null;
				}
			}
			for (Server serverState : serverStateList) {
				if (serverState.serverGUID.equals(server.serverGUID)) {
					return serverState.online;
				}
			}

			// The cached list is kept even when a server is missing from it, so a newly added
			// server stays unknown until resetCache.
			Log.w(TAG, "can't find server in house list : "
					+ server.serverGUID);
		}
		return null;
	}

	public void resetCache() {
		synchronized (lock) {
			serverStateList = null;
		}
	}

}
