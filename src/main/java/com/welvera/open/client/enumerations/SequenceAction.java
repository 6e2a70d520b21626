/*
 * Codes the sequence actions Play, Pause, Stop, Record and Skipnext as 0 to 4, with
 * findSequenceAction as the inverse of getValue.
 */
package com.welvera.open.client.enumerations;

public enum SequenceAction {
    Play(0),
    Pause(1),
    Stop(2),
    Record(3),
    Skipnext(4);

    private final int value;

    private SequenceAction(int value) {
        this.value = value;
    }

    /**
     * For example 3 returns Record. Values outside 0 to 4 throw a RuntimeException, and
     * SequenceState uses the same codes for the same names.
     */
    public static SequenceAction findSequenceAction(int value) {
        switch (value) {
            case 0:
                return Play;
            case 1:
                return Pause;
            case 2:
                return Stop;
            case 3:
                return Record;
            case 4:
                return Skipnext;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
