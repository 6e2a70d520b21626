package com.welvera.android.domovea.tablet.services.command.proxy.camera;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;

/**
 * PTZ camera command handler
 *
 *
 */
public class CommandPTZCamera extends CommandIPCamera {

	/**
	 * Move the camera left
	 * @param ptzCamIdentifier
	 *            the object identifier
	 */
	public static void moveLeft(CommandService commandService, BaseIdentifier ptzCamIdentifier){
		// All four moves share PTZCAMERA_MOVE and differ only by the CameraMoveParamEnum payload.
		// Each call sends one direction, with no stop or duration given here.
		sendCommand(commandService,ptzCamIdentifier,CommandEnum.PTZCAMERA_MOVE,CameraMoveParamEnum.LEFT);
	}
	
	/**
	 * Move the camera right
	 * @param ptzCamIdentifier
	 *            the object identifier
	 */
	public static void moveRight(CommandService commandService, BaseIdentifier ptzCamIdentifier){
		sendCommand(commandService,ptzCamIdentifier,CommandEnum.PTZCAMERA_MOVE,CameraMoveParamEnum.RIGHT);
	}
	
	/**
	 * Move the camera up
	 * @param ptzCamIdentifier
	 *            the object identifier
	 */
	public static void moveUp(CommandService commandService, BaseIdentifier ptzCamIdentifier){
		sendCommand(commandService,ptzCamIdentifier,CommandEnum.PTZCAMERA_MOVE,CameraMoveParamEnum.UP);
	}
	
	
	
	/**
	 * Move the camera down
	 * @param ptzCamIdentifier
	 *            the object identifier
	 */
	public static void moveDown(CommandService commandService, BaseIdentifier ptzCamIdentifier){
		sendCommand(commandService,ptzCamIdentifier,CommandEnum.PTZCAMERA_MOVE,CameraMoveParamEnum.DOWN);
	}
	
	/**
	 * Zoom in
	 * @param ptzCamIdentifier the object identifier
	 */
	public static void zoomIn(CommandService commandService, BaseIdentifier ptzCamIdentifier){
		// Zoom has its own command, PTZCAMERA_ZOOM, with a CameraZoomParamEnum payload. No method
		// here sends DEFAULT.
		sendCommand(commandService,ptzCamIdentifier, CommandEnum.PTZCAMERA_ZOOM, CameraZoomParamEnum.IN);
	}
	
	/**
	 * Zoom out
	 * @param ptzCamIdentifier
	 *            the object identifier
	 */
	public static void zoomOut(CommandService commandService, BaseIdentifier ptzCamIdentifier){
		sendCommand(commandService,ptzCamIdentifier, CommandEnum.PTZCAMERA_ZOOM,CameraZoomParamEnum.OUT);
	}
	
	/**
	 * Send command with preset id
	 * @param ptzCamIdentifier the object identifier
	 * @param presetId the id of the preset
	 */
	public static void withPresetId(CommandService commandService, BaseIdentifier ptzCamIdentifier, int presetId){
		// The preset goes out under CAMERA_PRESET rather than a PTZCAMERA command. presetId is
		// passed without any range check, so zero or negative ids reach sendCommand as given.
		sendCommand(commandService,ptzCamIdentifier, CommandEnum.CAMERA_PRESET, presetId);
	}
}
