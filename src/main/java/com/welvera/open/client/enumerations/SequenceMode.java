/*
 * Gives the three sequence modes integer codes 0 to 2; it offers only getValue and has no lookup
 * from a code.
 */
package com.welvera.open.client.enumerations;

public enum SequenceMode {
    Auto(0),
    Manu(1),
    NoTrigger(2);

    private final int value;

    private SequenceMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
