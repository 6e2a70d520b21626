package com.welvera.open.client.enumerations;

/**
 * An enumeration of the zone state codes.
 */
public enum ZoneState {

	/**
    Automatic state, the time programme items are taken into account to apply a command to the zone.
	*/
	Automatic(0),

	/**
    Skipped state, the time programme items are not taken into account to apply a command to the zone.
	*/
	Skipped(1),

	/**
    Skipped state, the time programme items are not taken into account to apply a command to the zone.
	For electric zone, the skipped state is visible on the Open server web interface.
	*/
	ScheduledSkipped(2),

	/**
    PIRAbsence state is used for climate zones only, to reduce the setpoint.
	*/
	PIRAbsence(3),

	/**
    TariffDown state is used for climate zones only, to reduce the setpoint.
	*/
	TariffDown(4),

	/**
    Priority state is used for climate zones only, to set the setpoint to the priority setpoint. You need a thermostat in priority.
	*/
	Priority(5),

	/**
    OpenedWindow state is used for climate zones only, to reduce the setpoint because a window is opened.
        * You need a contact to detect an opened window.
	*/
	OpenedWindow(6);

	/**
	 * The numeric code exchanged with the Open server. getValue returns it unchanged, and
	 * findZoneState maps it back to a constant.
	 */
	private final int value;
	
	ZoneState(int value) {
		this.value = value;
	}
	
	/**
	 * Find a ZoneState from a value.
	 * 
	 * @param value the zone state value
	 * @return the matching ZoneState
	 * @throws RuntimeException if value does not correspond to a ZoneState
	 */
	public static ZoneState findZoneState(int value) {
		// This is the inverse of getValue. Each case must match the code given in the constructor
		// call above, so a new constant needs both a code and a case here. Codes outside 0 to 6
		// throw an unchecked RuntimeException, so the compiler does not make callers catch it.
		ZoneState zoneState;
		switch(value) {
		case 0:
			zoneState = ZoneState.Automatic;
			break;
		case 1:
			zoneState = ZoneState.Skipped;
			break;
		case 2:
			zoneState = ZoneState.ScheduledSkipped;
			break;
		case 3:
			zoneState = ZoneState.PIRAbsence;
			break;
		case 4:
			zoneState = ZoneState.TariffDown;
			break;
		case 5:
			zoneState = ZoneState.Priority;
			break;
		case 6:
			zoneState = ZoneState.OpenedWindow;
			break;
		default:
			throw new RuntimeException("Unknown value :" + value);
		}

		return zoneState;
	}

	public int getValue() {
		return value;
	}
}
