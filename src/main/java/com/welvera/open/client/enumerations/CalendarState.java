package com.welvera.open.client.enumerations;

/**
 * A calendar state
 * 
 * 
 */
public enum CalendarState {

	// ! Specifies that there is no calendar
	None(0),
	// ! Specifies that the calendar is enabled
	Enabled(1),
	// ! Specifies that the calendar is disabled
	Disabled(2);

	private final int value;

	CalendarState(final int defaultValue) {
		value = defaultValue;
	}

	/**
	 * The order differs from AlarmState: here 1 is Enabled and 2 is Disabled, with 0 meaning None.
	 * Values outside 0 to 2 throw.
	 */
	public static CalendarState findCalendarState(final int value) {
		CalendarState result;

		switch (value) {
		case 0:
			result = None;
			break;
		case 1:
			result = Enabled;
			break;
		case 2:
			result = Disabled;
			break;
		default:
			throw new RuntimeException("Unknown value :" + value);
		}

		return result;
	}

	public int getValue() {
		return value;
	}

}
