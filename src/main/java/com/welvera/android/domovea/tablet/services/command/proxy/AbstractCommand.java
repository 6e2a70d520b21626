/*
 * Builds and sends typed commands for the proxy classes. Each static helper asks
 * Command.commandOfType for a command of the given type aimed at the given identifier, then
 * appends parameter values, each tagged with a CommandParameterType. It hands the command to the
 * supplied CommandService and returns the service's response as it is. Subclasses call these
 * helpers instead of building commands themselves, and one helper wraps a metadata value in a
 * MetadataCommand instead. No state is kept, so every call depends only on its arguments.
 */
package com.welvera.android.domovea.tablet.services.command.proxy;

import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.common.StatusEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.Command;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandParameterType;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.MetadataCommand;
import com.welvera.android.domovea.tablet.services.command.response.CommandResponse;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurence;

public abstract class AbstractCommand 
{
	/**
	 * Sends a command with no parameters; calling the String varargs overload with no strings
	 * builds the same parameter-free command.
	 */
	protected static CommandResponse sendCommand(CommandService commandService, BaseIdentifier identifier, CommandEnum commandType)
	{
		Command cmd = Command.commandOfType(commandType, identifier);
		return commandService.sendCommand(cmd);
	}
	
	/**
	 * Tags the value as BOOL; a Boolean argument also reaches this overload through unboxing.
	 */
	protected static CommandResponse sendCommand(CommandService commandService, BaseIdentifier identifier, CommandEnum command, boolean param)
	{
		Command cmd = Command.commandOfType(command, identifier);
		cmd.addParamaterValue(CommandParameterType.teCommandParameterType_BOOL, param);
		return commandService.sendCommand(cmd);
	}
	
	/**
	 * An int argument selects this INT overload, while long and float arguments widen to the
	 * double overload instead.
	 */
	protected static CommandResponse sendCommand(CommandService commandService, BaseIdentifier identifier, CommandEnum command, int param)
	{
		Command cmd = Command.commandOfType(command, identifier);
		cmd.addParamaterValue(CommandParameterType.teCommandParameterType_INT, param);
		return commandService.sendCommand(cmd);
	}

	/**
	 * A single String argument selects the one-String overload, because Java tries fixed-arity
	 * methods before varargs. This overload therefore runs for zero strings or for two or more,
	 * adding each as a STRING parameter in argument order, so ("a", "b") gives two STRING
	 * parameters, "a" then "b".
	 */
	protected static CommandResponse sendCommand(CommandService commandService, BaseIdentifier identifier, CommandEnum command, String...params)
	{
		Command cmd = Command.commandOfType(command, identifier);
		for(String param : params)
		{
			cmd.addParamaterValue(CommandParameterType.teCommandParameterType_STRING, param);
		}
		return commandService.sendCommand(cmd);
	}

	protected static CommandResponse sendCommand(CommandService commandService, BaseIdentifier identifier, CommandEnum command, double param)
	{
		Command cmd = Command.commandOfType(command, identifier);
		cmd.addParamaterValue(CommandParameterType.teCommandParameterType_DOUBLE, param);
		return commandService.sendCommand(cmd);
	}
	
	protected static CommandResponse sendCommand(CommandService commandService, BaseIdentifier identifier, CommandEnum command, String param)
	{
		Command cmd = Command.commandOfType(command, identifier);
		cmd.addParamaterValue(CommandParameterType.teCommandParameterType_STRING, param);
		return commandService.sendCommand(cmd);
	}
	
	protected static CommandResponse sendCommand(CommandService commandService, BaseIdentifier identifier, CommandEnum command, StatusEnum param)
	{
		Command cmd = Command.commandOfType(command, identifier);
		cmd.addParamaterValue(CommandParameterType.teCommandParameterType_ENUM, param);
		return commandService.sendCommand(cmd);
	}
	
	protected static CommandResponse sendCommand(CommandService commandService, BaseIdentifier identifier, CommandEnum command, SequenceOccurence param)
	{
		Command cmd = Command.commandOfType(command, identifier);
		cmd.addParamaterValue(CommandParameterType.teCommandParameterType_SEQUENCE_OCCURENCE, param);
		return commandService.sendCommand(cmd);
	}
	
	/**
	 * The INT value is added before the BOOL value, so the command's parameter list keeps that
	 * order.
	 */
	protected static CommandResponse sendCommand(CommandService commandService, BaseIdentifier identifier, CommandEnum command, int intParam, boolean boolParam)
	{
		Command cmd = Command.commandOfType(command, identifier);
		cmd.addParamaterValue(CommandParameterType.teCommandParameterType_INT, intParam);
		cmd.addParamaterValue(CommandParameterType.teCommandParameterType_BOOL, boolParam);
		return commandService.sendCommand(cmd);
	}
	
	/**
	 * Skips Command.commandOfType; the metadata key and value travel together in a
	 * MetadataCommand.
	 */
	protected static CommandResponse sendMetadatas(CommandService commandService, BaseIdentifier identifier, MetadataEnum metadata, String metadataValue) {
		MetadataCommand command = new MetadataCommand(identifier, metadata, metadataValue);
		return commandService.sendCommand(command);
	} 
}
