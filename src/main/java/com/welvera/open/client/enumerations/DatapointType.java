package com.welvera.open.client.enumerations;

/**
 *  An enum to define the type of a datapoint 
 *
 */
public enum DatapointType {
	//! Datapoint type 1.xxx: boolean
	DatapointType1(0),
	//! Datapoint type 2.xxx: control
	DatapointType2(1),
	//! Datapoint type 3.xxx: stepcontrol
	DatapointType3(2),
	//! Datapoint type 4.xxx: character
	DatapointType4(3),
	//! Datapoint type 5.xxx: unsigned value
	DatapointType5(4),
	//! Datapoint type 6.xxx: signed value
	DatapointType6(5),
	//! Datapoint type 7.xxx: unsigned value
	DatapointType7(6),
	//! Datapoint type 8.xxx: signed value
	DatapointType8(7),
	//! Datapoint type 9.xxx: float value
	DatapointType9(8),
	//! Datapoint type 10.xxx: time
	DatapointType10(9),
	//! Datapoint type 11.xxx: date
	DatapointType11(10),
	//! Datapoint type 12.xxx: unsigned value
	DatapointType12(11),
	//! Datapoint type 13.xxx: signed value
	DatapointType13(12),
	//! Datapoint type 14.xxx: float value
	DatapointType14(13),
	//! Datapoint type 16.xxx: string value
	DatapointType16(14),
	//! Datapoint type 19.xxx: date-time
	DatapointType19(15),
	//! Datapoint type 5.xxx: angle
	DatapointType5_Angle(16),
	//! Datapoint type 5.xxx: decimal factor (%)
	DatapointType5_Percent(17);

	/**
	 * This code is a running index, not the type number in the name: DatapointType16 carries 14
	 * and DatapointType19 carries 15.
	 */
	private final int value;

	private DatapointType(final int defaultValue) {
		value = defaultValue;
	}

	public static DatapointType findDatapointType(final int value) {
		DatapointType result;

		switch (value) {
		case 0:
			result = DatapointType1;
			break;
		case 1:
			result = DatapointType2;
			break;
		case 2:
			result = DatapointType3;
			break;
		case 3:
			result = DatapointType4;
			break;
		case 4:
			result = DatapointType5;
			break;
		case 5:
			result = DatapointType6;
			break;
		case 6:
			result = DatapointType7;
			break;
		case 7:
			result = DatapointType8;
			break;
		case 8:
			result = DatapointType9;
			break;
		case 9:
			result = DatapointType10;
			break;
		case 10:
			result = DatapointType11;
			break;
		case 11:
			result = DatapointType12;
			break;
		case 12:
			result = DatapointType13;
			break;
		case 13:
			result = DatapointType14;
			break;
		case 14:
			result = DatapointType16;
			break;
		case 15:
			result = DatapointType19;
			break;
		// The two 5.xxx variants take 16 and 17 at the end, not a code next to DatapointType5 (4).
		// Every new constant needs a case here, or its lookup throws.
		case 16:
			result = DatapointType5_Angle;
			break;
		case 17:
			result = DatapointType5_Percent;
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
