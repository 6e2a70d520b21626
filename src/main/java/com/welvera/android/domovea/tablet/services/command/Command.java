package com.welvera.android.domovea.tablet.services.command;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Command sent to a device, with its parameters.
 *
 */
public class Command {

	/**
	 * List of params.
	 */
	public List<CommandParam> params = new ArrayList<CommandParam>();

	/**
	 * The type of command.
	 */
	public CommandEnum teCommand;

	/**
	 * The target device {@link BaseIdentifier}.
	 */
	public BaseIdentifier baseIdentifier;

	/**
	 * Create a command of a given type
	 * 
	 * @param baseIdentifier
	 *            the target
	 * @param teCommand
	 *            the type of command
	 */
	protected Command(BaseIdentifier baseIdentifier, CommandEnum teCommand) {
		super();
		this.baseIdentifier = baseIdentifier;
		this.teCommand = teCommand;
	}

	/**
	 * Creates a command with no parameters; add them with addParamaterValue.
	 */
	public static final Command commandOfType(CommandEnum teCommand, BaseIdentifier identifier) {
		return new Command(identifier, teCommand);
	}

	/**
	 * Parameters are appended in call order. Adding the same type twice keeps two entries.
	 */
	public void addParamaterValue(CommandParameterType teCommandParameterType, Object commandParameterValue) {
		CommandParam commandParam = new CommandParam();
		commandParam.teCommandParameterType = teCommandParameterType;
		commandParam.commandParameterValue = commandParameterValue;

		params.add(commandParam);
	}
}
