package com.welvera.android.domovea.tablet.services.command.proxy.automation;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;
import com.welvera.android.domovea.tablet.services.status.automation.HouseStatusEnum;

/**
 * Home status command handler
 *
 *
 */
public class CommandHouseStatus extends AbstractCommand {

	/**
	 * Set a new value on the house status
	 * 
	 * @param houseStatusIdentifier
	 *            the object identifier
	 * @param houseStatusEnum
	 * 	          the new value to set
	 */
	public static void setHouseStatus(CommandService commandService, BaseIdentifier houseStatusIdentifier, HouseStatusEnum houseStatusEnum){
		// No check on houseStatusEnum: whatever is passed, null included, goes unchanged to
		// sendCommand as the payload of HOMESTATUS_SETVALUE.
		sendCommand(commandService,houseStatusIdentifier, CommandEnum.HOMESTATUS_SETVALUE, houseStatusEnum);
	}
}
