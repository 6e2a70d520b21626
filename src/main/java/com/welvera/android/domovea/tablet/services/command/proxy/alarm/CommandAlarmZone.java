/*
 * Sends alarm code commands through a CommandService to set a target, check a code or change a
 * code. Each method narrows the response to a typed result and returns null whenever the response
 * reports that it was not executed. setTarget and changeCode build their commands directly because
 * they need a STRING followed by a BOOL, or two STRINGs. checkCode uses the single-String helper
 * from AbstractCommand.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.alarm;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.Command;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandParameterType;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;
import com.welvera.android.domovea.tablet.services.command.response.ChangeCodeResult;
import com.welvera.android.domovea.tablet.services.command.response.CheckCodeResult;
import com.welvera.android.domovea.tablet.services.command.response.CommandResponse;

public class CommandAlarmZone extends AbstractCommand 
{
	/**
	 * The code is added before the status, giving a STRING parameter followed by a BOOL parameter.
	 */
	public static CheckCodeResult setTarget(CommandService commandService, BaseIdentifier identifier, String code, boolean status)
	{
		CommandResponse response;
		Command cmd = Command.commandOfType(CommandEnum.ALARMZONE_SETALARMTARGET, identifier);
		cmd.addParamaterValue(CommandParameterType.teCommandParameterType_STRING, code);
		cmd.addParamaterValue(CommandParameterType.teCommandParameterType_BOOL, status);
		response = commandService.sendCommand(cmd);
		
		// If an executed response is not a CheckCodeResult, the cast throws ClassCastException. A
		// response whose isExecuted is false becomes null, so callers must check for null.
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
		// The current code goes first and the new code second; swapping these two lines swaps the
		// two STRING parameters.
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
