/*
 * Answers availability for a local server by asking the NetworkService, fetched from the Manager
 * on each call, whether the server is reachable. The answer is returned unchanged.
 */
package com.welvera.android.domovea.tablet.ui.common.connection.tools.state;

import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.network.NetworkService;

public class CheckLocalServerAvailabilityAction implements
		CheckServerAvailabilityAction {

	private Manager manager;

	public CheckLocalServerAvailabilityAction(Manager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public Boolean run(Server server) {
		NetworkService networkService = manager
				.getBusinessService(NetworkService.class);
		return networkService.isLocalServerAvailable(server);
	}

}
