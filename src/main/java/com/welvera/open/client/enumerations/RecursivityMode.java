/*
 * Gives each recurrence mode an integer code from 0 to 5, and findRecursivityMode maps a code back
 * to its constant.
 */
package com.welvera.open.client.enumerations;

public enum RecursivityMode {
    OneDay(0),
    EveryWeek(1),
    EveryMonth(2),
    EveryYear(3),
    Interval(4),
    Daily(5);

    private final int value;

    private RecursivityMode(int value) {
        this.value = value;
    }

    /**
     * Codes follow declaration order, so Daily is 5, coming after Interval at 4. Any code outside
     * 0 to 5 throws a RuntimeException.
     */
    public static RecursivityMode findRecursivityMode(int value) {
        switch (value) {
            case 0:
                return OneDay;
            case 1:
                return EveryWeek;
            case 2:
                return EveryMonth;
            case 3:
                return EveryYear;
            case 4:
                return Interval;
            case 5:
                return Daily;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
