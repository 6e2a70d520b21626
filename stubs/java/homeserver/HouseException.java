// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): a request the house cannot carry out.
package homeserver;

/**
 * A request that fails; it goes back to the client as the result's error code.
 */
final class HouseException extends Exception {

	private static final long serialVersionUID = 1L;

	static final int UNKNOWN_ERROR = -1;
	static final int INVALID_ARGUMENT = -2;
	static final int UNKNOWN_ACTION = -36;
	static final int ACTION_EXECUTION_ERROR = -37;
	static final int UNKNOWN_RESOURCE_TYPE = -40;
	static final int RESOURCE_NOT_FOUND = -41;
	static final int INVALID_CRITERION = -42;
	static final int DEVICE_NOT_FOUND = -49;
	static final int INVALID_ACTION_PARAMETERS = -50;
	static final int INVALID_SESSION_ID = -101;
	static final int AUTHENTICATION_FAILED = -102;
	static final int MAX_NUMBER_OF_SESSIONS_REACHED = -103;

	final int code;

	HouseException(int code, String message) {
		super(message);
		this.code = code;
	}
}
