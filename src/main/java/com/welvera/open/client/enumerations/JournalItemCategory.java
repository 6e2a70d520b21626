package com.welvera.open.client.enumerations;

/**
 * A journal item category
 * 
 * 
 */
public enum JournalItemCategory {
	// ! Specifies no specific item type
	None(0),
	// ! Specifies an automation item
	Automation(1),
	// ! Specifies a security item
	Security(2),
	// ! Specifies a sensor item
	Sensor(3),
	// ! Specifies an energy management item
	EnergyManagement(4),
	// ! Specifies an HVAC item
	HVAC(5),
	// ! Specifies a camera item
	Camera(6),
	// ! Specifies an HBOX item
	Hbox(7),
	// ! Specifies a HouseStatus change item
	HouseStatus(8);

	/**
	 * HouseStatus here is category 8 and shares no codes with the HouseStatus enum.
	 */
	private final int value;

	JournalItemCategory(final int defaultValue) {
		value = defaultValue;
	}

	/**
	 * Find the enum value matching the specified integer value.
	 */
	public static JournalItemCategory findJournalItemCategory(final int value) {
		JournalItemCategory result;

		// 0 resolves to None rather than failing; only values outside 0 to 8 throw a
		// RuntimeException.
		switch (value) {
		case 0:
			result = None;
			break;
		case 1:
			result = Automation;
			break;
		case 2:
			result = Security;
			break;
		case 3:
			result = Sensor;
			break;
		case 4:
			result = EnergyManagement;
			break;
		case 5:
			result = HVAC;
			break;
		case 6:
			result = Camera;
			break;
		case 7:
			result = Hbox;
			break;
		case 8:
			result = HouseStatus;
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
