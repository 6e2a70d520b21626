/*
 * Turns one Command into a CommandsData payload holding a single CommandData. That CommandData
 * carries the command's web name, its target identifier, and its parameters flattened into one
 * semicolon-separated string. The payload is filed under a key derived from the target's item
 * type. A null command yields null instead of a payload.
 */
package com.welvera.android.domovea.tablet.connector.ws;

import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.StatusEnum;
import com.welvera.android.domovea.tablet.connector.data.CommandData;
import com.welvera.android.domovea.tablet.connector.data.CommandsData;
import com.welvera.android.domovea.tablet.services.command.Command;
import com.welvera.android.domovea.tablet.services.command.CommandParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Web Command activator methods
 */
public class WebCommands
{
	/**
	 * Webservice command builder
	 * 
	 * @param command the Command
	 * @return the CommandsData, or null if command is null
	 */
	public static CommandsData createCommandsData(Command command)
	{
	    if(command == null)
	    {
	        return null;
	    }
	    
		CommandsData commandsData;
		CommandData commandData;
		StringBuilder paramValue;
		List<CommandData> dataList;
		String typeKey;
		
		commandsData = new CommandsData();
		
		commandData = new CommandData();
		commandData.commandName = command.teCommand.webCommandName;
		commandData.ids.add(command.baseIdentifier);
		
		paramValue = new StringBuilder();
		// Each value is cast to the class its declared type names, so a mismatched value throws
		// ClassCastException; parameters with a null or unhandled type add nothing. Example: BOOL
		// true then INT 5 give "true;5;".
		for (CommandParam param : command.params) {

		    if(param.teCommandParameterType != null)
		    {
    			switch (param.teCommandParameterType) {
    			case teCommandParameterType_BOOL:					
    			    paramValue.append(((Boolean)param.commandParameterValue).toString());
		            paramValue.append(";");
    				break;
    			case teCommandParameterType_INT:					
                    paramValue.append(((Integer)param.commandParameterValue).toString());
                    paramValue.append(";");
    				break;
    			case teCommandParameterType_DOUBLE:					
                    paramValue.append(((Double)param.commandParameterValue).toString());
                    paramValue.append(";");
    				break;
    			case teCommandParameterType_STRING:				
    			    paramValue.append((String)param.commandParameterValue);
    			    paramValue.append(";");
    			    break;
    			case teCommandParameterType_ENUM:
    			    StatusEnum status = (StatusEnum) param.commandParameterValue;
    			    // ENUM parameters must hold a StatusEnum and contribute its remote name.
    			    paramValue.append(status.getRemoteName());
    			    paramValue.append(";");
    			    break;
    			default:
    				break;				
    			}
		    }
		}
		// drop the trailing separator
		String paramStr = paramValue.toString();
		// Every appended value ends with ";", so removing the last character drops only that
		// separator: "true;5;" becomes "true;5". With no parameters the value is empty.
		if (paramStr.length() > 0) {
		    commandData.parameterValue = paramValue.toString().substring(0, paramValue.length() - 1);
		} else {
            commandData.parameterValue = "";
		}
		
		dataList = new ArrayList<CommandData>();
		dataList.add(commandData);
		
		typeKey = command.baseIdentifier.teItemType.name;
		
		//exception, group commands have a different key 
		if(command.baseIdentifier.teItemType == ItemTypeEnum.GROUP)
		{
		    typeKey = "GroupedCommands";
		}
		
		// The map always holds exactly one entry, keyed by the type name or the group key.
		commandsData.typeCommands.put(typeKey, dataList);
		
		return commandsData;
	}
}
