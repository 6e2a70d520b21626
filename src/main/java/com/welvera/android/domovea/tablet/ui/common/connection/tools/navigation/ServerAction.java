/*
 * Callback invoked with the Server a navigation entry targets.
 */
package com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation;

import com.welvera.android.domovea.tablet.bo.Server;

public interface ServerAction {
	public void run(Server server);
}
