package com.welvera.open.client.enumerations;

/**
 * A enumeration of date time components
 * 
 * 
 */
public enum DateTimeComponent {
	// ! Specifies a full date time
	Full(0),
	// ! Specifies a date
	Date(1),
	// ! Specifies a time
	Time(2),
	// ! Specifies a year
	Year(3),
	// ! Specifies a month
	Month(4),
	// ! Specifies a day of a year
	DayYear(5),
	// ! Specifies a day of a week
	DayWeek(6),
	// ! Specifies an hour
	Hour(7),
	// ! Specifies a minute
	Minute(8),
	// ! Specifies an second
	Second(9),
	// ! Specifies a day of a month
	DayMonth(10);

	/**
	 * Codes are fixed per constant, not taken from declaration order; DayMonth is 10 although
	 * DayYear is 5 and DayWeek is 6.
	 */
	private final int value;

	DateTimeComponent(final int defaultValue) {
		value = defaultValue;
	}

	/**
	 * Accepts 0 to 10 only; any other value throws a RuntimeException.
	 */
	public static DateTimeComponent findDateTimeComponent(final int value) {
		DateTimeComponent result;

		switch (value) {
		case 0:
			result = Full;
			break;
		case 1:
			result = Date;
			break;
		case 2:
			result = Time;
			break;
		case 3:
			result = Year;
			break;
		case 4:
			result = Month;
			break;
		case 5:
			result = DayYear;
			break;
		case 6:
			result = DayWeek;
			break;
		case 7:
			result = Hour;
			break;
		case 8:
			result = Minute;
			break;
		case 9:
			result = Second;
			break;
		case 10:
			result = DayMonth;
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
