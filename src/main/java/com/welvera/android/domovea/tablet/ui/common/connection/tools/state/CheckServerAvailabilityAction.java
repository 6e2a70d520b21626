package com.welvera.android.domovea.tablet.ui.common.connection.tools.state;

import com.welvera.android.domovea.tablet.bo.Server;

/**
 * Contract for a single availability check, where null means the state is unknown.
 */
public interface CheckServerAvailabilityAction {
	Boolean run(Server server);
}
