package com.welvera.open.client.enumerations;

/**
 * A history item type
 * 
 * 
 */
public enum HistoryItemType {
	// ! Specifies a tariff
	Tariff(0),
	// ! Specifies an history item type (subscription)
	Subscription(1),
	// ! Specifies an history item type (device property)
	DeviceProperty(2),
	// ! Specifies an history item type (measure history)
	MeasureHistory(3),
	// ! Specifies an history item type (usage)
	Usage(4),
	// ! Specifies an history item type (energy gathering)
	EnergyGathering(5);

	private final int value;

	HistoryItemType(final int defaultValue) {
		value = defaultValue;
	}

	/**
	 * Maps a type code from 0 (Tariff) to 5 (EnergyGathering) to its constant; any other code
	 * throws a RuntimeException whose message reads "Unknown state".
	 */
	public static HistoryItemType findState(final int value) {
		final HistoryItemType type;

		switch (value) {
		case 0:
			type = Tariff;
			break;
		case 1:
			type = Subscription;
			break;
		case 2:
			type = DeviceProperty;
			break;
		case 3:
			type = MeasureHistory;
			break;
		case 4:
			type = Usage;
			break;
		case 5:
			type = EnergyGathering;
			break;
		default:
			throw new RuntimeException("Unknown state : " + value);
		}

		return type;
	}

	public int getValue() {
		return value;
	}
}
