/*
 * Pairs item kinds with codes 0 to 4, None being 0; getValue gives the code and findItemType maps
 * a code back to its entry.
 */
package com.welvera.open.client.enumerations;

/**
 * An item type enumeration.
 * 
 * 
 */
public enum ItemType {

	// ! None item
	None(0),
	// ! Device
	Device(1),
	// ! Sequence
	Sequence(2),
	// ! Camera
	Camera(3),
	// ! Group
	Group(4);

	private final int value;

	ItemType(final int defaultValue) {
		value = defaultValue;
	}

	public static ItemType findItemType(final int value) {
		ItemType result;

		switch (value) {
		case 0:
			result = None;
			break;
		case 1:
			result = Device;
			break;
		case 2:
			result = Sequence;
			break;
		case 3:
			result = Camera;
			break;
		case 4:
			result = Group;
			break;
		default:
			// Codes outside 0 to 4, such as negatives, throw a RuntimeException instead of
			// returning None.
			throw new RuntimeException("Unknown value :" + value);
		}

		return result;
	}

	public int getValue() {
		return value;
	}

}
