/*
 * Forwards commands to the current ServerConnector held by the ServicesContext singleton, reading
 * it afresh on each call so a connector change takes effect at once. With no connector,
 * sendCommand logs a warning and returns a CommandResponse built with false, and getServerType
 * returns null.
 */
package com.welvera.android.domovea.tablet.services.command;

import android.util.Log;

import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.common.ServerType;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.command.response.CommandResponse;

public class CommandServiceImpl implements CommandService {

	private static final String TAG = CommandServiceImpl.class.getName();

	@Override
	public CommandResponse sendCommand(Command command) {
		CommandResponse commandResponse;

		// Read into a local once so the null check and the call below use the same connector even
		// if the shared field changes in between.
		ServerConnector currentConnector = ServicesContext.getInstance().currentConnector;
		if (currentConnector == null) {
			Log.w(TAG, "Not connected. Could not send the command");
			commandResponse = new CommandResponse(false);
		} else {
			commandResponse = currentConnector.sendCommand(command);
		}

		return commandResponse;
	}

	@Override
	public ServerType getServerType() {
		ServerConnector currentConnector = ServicesContext.getInstance().currentConnector;

		return (currentConnector == null) ? null: currentConnector.getServerType();
	}

}
