/*
 * Sends a Command and returns the resulting CommandResponse, and tells which ServerType is in use.
 */
package com.welvera.android.domovea.tablet.services.command;

import com.welvera.android.domovea.tablet.connector.common.ServerType;
import com.welvera.android.domovea.tablet.services.command.response.CommandResponse;

public interface CommandService {

	CommandResponse sendCommand(Command command);
	ServerType getServerType();

}
