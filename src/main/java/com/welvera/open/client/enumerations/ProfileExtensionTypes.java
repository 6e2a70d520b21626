/*
 * Gives each extended profile type an integer code from 0 to 3, readable with getValue and turned
 * back into its constant by findProfileExtensionTypes.
 */
package com.welvera.open.client.enumerations;

/*
Extended profile types
 */
public enum ProfileExtensionTypes {
    None(0),
    ClientPC(1),
    Domotouch8(2),
    All(3);

    private final int value;

    private ProfileExtensionTypes(int value) {
        this.value = value;
    }

    /**
     * Only 0 to 3 resolve, e.g. 2 returns Domotouch8. All has its own code 3 and is returned only
     * for 3, while any other value throws a RuntimeException.
     */
    public static ProfileExtensionTypes findProfileExtensionTypes(int value) {
        switch (value) {
            case 0:
                return None;
            case 1:
                return ClientPC;
            case 2:
                return Domotouch8;
            case 3:
                return All;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
