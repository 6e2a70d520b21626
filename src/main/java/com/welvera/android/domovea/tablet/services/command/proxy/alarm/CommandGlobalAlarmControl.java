/*
 * Adds group targeting and a separate set-target command on top of the alarm zone commands.
 * setAlarmGroupTarget chooses the command shape from the service's server type. A local ICE server
 * gets one command carrying the code and all four group states, while a web server gets one
 * per-group command for the first non-null group only. Every method here narrows an executed
 * response to its result type and returns null otherwise. setTarget, checkCode and changeCode are
 * static, so they hide rather than override the CommandAlarmZone versions, and the class named in
 * the call decides which one runs; only setTarget differs, sending ALARMCONTROLNEW_SETALARMTARGET.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.alarm;

import com.welvera.android.domovea.tablet.connector.common.ServerType;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.Command;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandParameterType;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.response.ChangeCodeResult;
import com.welvera.android.domovea.tablet.services.command.response.CheckCodeResult;
import com.welvera.android.domovea.tablet.services.command.response.CommandResponse;

public class CommandGlobalAlarmControl extends CommandAlarmZone 
{
	/**
	 * The group states are Boolean objects so that null can mark a group to leave out on the web
	 * path.
	 */
	public static CheckCodeResult setAlarmGroupTarget(CommandService commandService, BaseIdentifier identifier, String code, Boolean statusG1, Boolean statusG2, Boolean statusG3, Boolean statusG4)
	{
		ServerType serverType = commandService.getServerType();
		// Stays null when the server type is neither LOCAL_ICE nor WEB, or when a web call gives
		// no group state; in those cases nothing is sent and the method returns null.
		CommandResponse response = null;
		
		if(serverType == ServerType.LOCAL_ICE)
		{
			Command cmd = Command.commandOfType(CommandEnum.ALARMCONTROL_SETALARMGROUPTARGET, identifier);
			cmd.addParamaterValue(CommandParameterType.teCommandParameterType_STRING, code);
			
			// All four states are sent here in order, G1 to G4, including any that are null.
			cmd.addParamaterValue(CommandParameterType.teCommandParameterType_BOOL, statusG1);
			cmd.addParamaterValue(CommandParameterType.teCommandParameterType_BOOL, statusG2);
			cmd.addParamaterValue(CommandParameterType.teCommandParameterType_BOOL, statusG3);
			cmd.addParamaterValue(CommandParameterType.teCommandParameterType_BOOL, statusG4);
			
			response = commandService.sendCommand(cmd);
		}
		else if(serverType == ServerType.WEB)
		{
			// The web server takes one group per command; only the first given group is sent
			if(statusG1 != null)
			{
				Command g1cmd = Command.commandOfType(CommandEnum.ALARMCONTROL_SETALARMGROUPTARGET1, identifier);
				g1cmd.addParamaterValue(CommandParameterType.teCommandParameterType_STRING, code);
				g1cmd.addParamaterValue(CommandParameterType.teCommandParameterType_BOOL, statusG1);
				
				response = commandService.sendCommand(g1cmd);
			}
			else if(statusG2 != null)
			{
				// Example: with statusG1 null, statusG2 true and statusG3 false, only
				// ALARMCONTROL_SETALARMGROUPTARGET2 is sent, with the code and true; statusG3 is
				// dropped.
				Command g2cmd = Command.commandOfType(CommandEnum.ALARMCONTROL_SETALARMGROUPTARGET2, identifier);
				g2cmd.addParamaterValue(CommandParameterType.teCommandParameterType_STRING, code);
				g2cmd.addParamaterValue(CommandParameterType.teCommandParameterType_BOOL, statusG2);
				
				response = commandService.sendCommand(g2cmd);
			}
			else if(statusG3 != null)
			{
				Command g3cmd = Command.commandOfType(CommandEnum.ALARMCONTROL_SETALARMGROUPTARGET3, identifier);
				g3cmd.addParamaterValue(CommandParameterType.teCommandParameterType_STRING, code);
				g3cmd.addParamaterValue(CommandParameterType.teCommandParameterType_BOOL, statusG3);
				
				response = commandService.sendCommand(g3cmd);
			}
			else if(statusG4 != null)
			{
				Command g4cmd = Command.commandOfType(CommandEnum.ALARMCONTROL_SETALARMGROUPTARGET4, identifier);
				g4cmd.addParamaterValue(CommandParameterType.teCommandParameterType_STRING, code);
				g4cmd.addParamaterValue(CommandParameterType.teCommandParameterType_BOOL, statusG4);
				
				response = commandService.sendCommand(g4cmd);
			}
		}
		
		// The null check covers the paths above that send nothing, whereas the other methods read
		// isExecuted directly.
		if(response != null && response.isExecuted)
		{
			response = (CheckCodeResult) response;
		}
		else
		{
			response = null;
		}
		return (CheckCodeResult)response;
	}
	
	public static CheckCodeResult setTarget(CommandService commandService, BaseIdentifier identifier, String code, boolean status)
	{
		CommandResponse response;
		// Takes the same parameters as CommandAlarmZone.setTarget but uses the ALARMCONTROLNEW
		// command type.
		Command cmd = Command.commandOfType(CommandEnum.ALARMCONTROLNEW_SETALARMTARGET, identifier);
		cmd.addParamaterValue(CommandParameterType.teCommandParameterType_STRING, code);
		cmd.addParamaterValue(CommandParameterType.teCommandParameterType_BOOL, status);
		
		response = commandService.sendCommand(cmd);
		if(response.isExecuted)
		{
			response = (CheckCodeResult) response;
		}
		else
		{
			response = null;
		}
		return (CheckCodeResult)response;
	}
	
	public static CheckCodeResult checkCode(CommandService commandService, BaseIdentifier identifier, String code)
	{
		CommandResponse response = sendCommand(commandService, identifier, CommandEnum.ALARMCONTROL_CHECKCODE, code);
		
		if(response.isExecuted)
		{
			response = (CheckCodeResult) response;
		}
		else
		{
			response = null;
		}
		return (CheckCodeResult)response;
	}
	
	public static ChangeCodeResult changeCode(CommandService commandService, BaseIdentifier identifier, String currentCode, String newCode)
	{
		CommandResponse response;
		Command cmd = Command.commandOfType(CommandEnum.ALARMCONTROL_CHANGECODE, identifier);
		cmd.addParamaterValue(CommandParameterType.teCommandParameterType_STRING, currentCode);
		cmd.addParamaterValue(CommandParameterType.teCommandParameterType_STRING, newCode);
		response = commandService.sendCommand(cmd);
		
		if(response.isExecuted)
		{
			response = (ChangeCodeResult) response;
		}
		else
		{
			response = null;
		}
		
		return (ChangeCodeResult)response;
	}
}
