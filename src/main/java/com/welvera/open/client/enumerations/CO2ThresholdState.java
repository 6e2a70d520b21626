package com.welvera.open.client.enumerations;

/**
 * A CO2 threshold state
 * 
 * 
 */
public enum CO2ThresholdState {

	// ! Specifies a green1 CO2 threshold
	Green1(0),
	// ! Specifies a green2 CO2 threshold
	Green2(1),
	// ! Specifies a orange CO2 threshold
	Orange(2),
	// ! Specifies a red1 CO2 threshold
	Red1(3),
	// ! Specifies a red2 CO2 threshold
	Red2(4);

	private final int value;

	CO2ThresholdState(final int defaultValue) {
		value = defaultValue;
	}

	/**
	 * Reverses getValue for 0 to 4, ordered from Green1 to Red2; any other value throws a
	 * RuntimeException instead of returning null.
	 */
	public static CO2ThresholdState findCO2ThresholdState(final int value) {
		CO2ThresholdState result;

		switch (value) {
		case 0:
			result = Green1;
			break;
		case 1:
			result = Green2;
			break;
		case 2:
			result = Orange;
			break;
		case 3:
			result = Red1;
			break;
		case 4:
			result = Red2;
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
