package com.welvera.open.client.enumerations;

/**
 * An enum for FieldBus connection status
 * 
 */
public enum FieldBusConnectionState {
	// ! Specifies that the FieldBus is not connected (started)
	NotConnected(0),
	// ! Specifies that the FieldBus is connected
	Connected(1),
	// ! Specifies that the FieldBus is disconnected
	Disconnected(2),
	// ! Specifies a FieldBus error
	BusError(3),
	// ! Specifies another status
	Unknown(4);

	private final int value;

	FieldBusConnectionState(final int defaultValue) {
		value = defaultValue;
	}

	/**
	 * Unknown is the listed code 4, not a catch-all: a value outside 0 to 4 throws rather than
	 * mapping to Unknown. NotConnected (0) is distinct from Disconnected (2).
	 */
	public static FieldBusConnectionState findState(final int value) {
		final FieldBusConnectionState state;

		switch (value) {
		case 0:
			state = NotConnected;
			break;
		case 1:
			state = Connected;
			break;
		case 2:
			state = Disconnected;
			break;
		case 3:
			state = BusError;
			break;
		case 4:
			state = Unknown;
			break;
		default:
			throw new RuntimeException("Unknown state : " + value);
		}

		return state;
	}

	public int getValue() {
		return value;
	}
}
