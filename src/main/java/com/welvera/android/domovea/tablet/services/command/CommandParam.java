/*
 * Holds one command parameter value, as an Object, with its CommandParameterType tag.
 */
package com.welvera.android.domovea.tablet.services.command;

public class CommandParam {

	public CommandParameterType teCommandParameterType;
	
	public Object commandParameterValue;
		
}
