/*
 * Gives each day rank, None, First through Fourth, and Last, an integer code from 0 to 5 in that
 * order, and getValue returns the code.
 */
package com.welvera.open.client.enumerations;

public enum RankDay {
    None(0),
    First(1),
    Second(2),
    Third(3),
    Fourth(4),
    Last(5);

    private final int value;

    private RankDay(int value) {
        this.value = value;
    }

    /**
     * Returns a RankDay for the code, e.g. 5 returns Last and 0 returns None; anything outside 0
     * to 5 throws a RuntimeException.
     */
    public static RankDay findSequenceAction(int value) {
        switch (value) {
            case 0:
                return None;
            case 1:
                return First;
            case 2:
                return Second;
            case 3:
                return Third;
            case 4:
                return Fourth;
            case 5:
                return Last;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
