package com.welvera.open.client.enumerations;

/**
 *  An enumeration of HVAC modes.
 *
 */
public enum HVACMode {

    //! Specifies the comfort mode
    Comfort(1),
    //! Specifies the standby mode
    Standby(2),
    //! Specifies the economy mode
    Economy(3),
    //! Specifies the building protection mode
    BuildingProtection(4);

    private final int value;

    HVACMode(final int defaultValue) {
        value = defaultValue;
    }

    /**
     * Modes start at 1, so 0 is rejected; Comfort 1 through BuildingProtection 4, with anything
     * outside that range throwing a RuntimeException.
     */
    public static HVACMode findHVACMode(final int value) {
        HVACMode result;

        switch (value) {
            case 1: result = Comfort; break;
            case 2: result = Standby; break;
            case 3: result = Economy; break;
            case 4: result = BuildingProtection; break;
            default: throw new RuntimeException("Unknown value :" + value);
        }

        return result;
    }

    public int getValue() {
        return value;
    }
}
