/*
 * Gives the read, write, read-write and variable modes integer codes 0 to 3, and findTimerMode
 * converts a code back to its constant.
 */
package com.welvera.open.client.enumerations;

public enum ReadWriteMode {
    Read(0),
    Write(1),
    ReadWrite(2),
    Variable(3);

    private final int value;

    private ReadWriteMode(int value) {
        this.value = value;
    }

    /**
     * Returns a ReadWriteMode, e.g. 2 gives ReadWrite; any code outside 0 to 3 throws a
     * RuntimeException.
     */
    public static ReadWriteMode findTimerMode(int value) {
        switch (value) {
            case 0:
                return Read;
            case 1:
                return Write;
            case 2:
                return ReadWrite;
            case 3:
                return Variable;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
