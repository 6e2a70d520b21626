/*
 * Holds sequence states with codes 0 to 4, using the same names and codes as SequenceAction, with
 * getValue but no reverse lookup.
 */
package com.welvera.open.client.enumerations;

public enum SequenceState {
    Play(0),
    Pause(1),
    Stop(2),
    Record(3),
    Skipnext(4);

    private final int value;

    private SequenceState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
