/*
 * Tags which kind of value a CommandParam holds: none, bool, int, double, enum, string or sequence
 * occurrence.
 */
package com.welvera.android.domovea.tablet.services.command;

public  enum CommandParameterType {
	
	teCommandParameterType_NONE,
	teCommandParameterType_BOOL,
	teCommandParameterType_INT,
	teCommandParameterType_DOUBLE,
	teCommandParameterType_ENUM,
	teCommandParameterType_STRING,
	teCommandParameterType_SEQUENCE_OCCURENCE
}
