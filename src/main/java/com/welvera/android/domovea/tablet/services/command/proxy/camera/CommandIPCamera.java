package com.welvera.android.domovea.tablet.services.command.proxy.camera;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

/**
 * IP camera command handler
 *
 *
 */
public class CommandIPCamera extends AbstractCommand {
	
	/**
	 * Take a snapshot of the camera
	 * 
	 * @param ipCameraIdentifier
	 *            the object identifier
	 */
	public static void takeSnapshot(CommandService commandService, BaseIdentifier ipCameraIdentifier){
		// Snapshot carries no payload. CommandPTZCamera extends this class, so the same static
		// call also serves PTZ cameras.
		sendCommand(commandService,ipCameraIdentifier, CommandEnum.CAMERA_TAKESNAPSHOT);
	}

}
