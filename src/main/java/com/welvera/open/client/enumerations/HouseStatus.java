package com.welvera.open.client.enumerations;

/**
 * An enumeration of house status.
 * 
 * 
 */
public enum HouseStatus {

	// ! Specifies the "at home" mode
	AtHome(0),
	// ! Specifies the "short absence" mode
	ShortAbsence(1),
	// ! Specifies the "long absence" mode
	LongAbsence(2),
	// ! Specifies the "watching" mode
	Watching(3),
	// ! Specifies the "night" mode
	Night(4),
	// ! Specifies the "guest" mode
	Guest(5),
	// ! Specifies the "do not disturb" mode
	DoNotDisturb(6),
	// ! Specifies the "manual" mode
	Manual(7);

	private final int value;

	HouseStatus(final int defaultValue) {
		value = defaultValue;
	}

	/**
	 * Accepts 0 (AtHome) to 7 (Manual). A new status needs both a constant and a case here, or
	 * lookups of its code throw.
	 */
	public static HouseStatus findHouseStatus(final int value) {
		HouseStatus result;

		switch (value) {
		case 0:
			result = AtHome;
			break;
		case 1:
			result = ShortAbsence;
			break;
		case 2:
			result = LongAbsence;
			break;
		case 3:
			result = Watching;
			break;
		case 4:
			result = Night;
			break;
		case 5:
			result = Guest;
			break;
		case 6:
			result = DoNotDisturb;
			break;
		case 7:
			result = Manual;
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
