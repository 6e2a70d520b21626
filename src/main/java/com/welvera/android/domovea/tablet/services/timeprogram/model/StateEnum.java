/*
 * Maps the numeric state ids 0, 1 and 2 to constants. getById checks every value and returns null
 * for any other id.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.model;

public enum StateEnum {

    NONE(0),
    ENABLED(1),
    DISABLED(2);

    public int id;

    private StateEnum(int id) {
        this.id = id;
    }

    public static StateEnum getById(int id) {
        for (StateEnum value : StateEnum.values()) {
            if (value.id == id) {
                return value;
            }
        }
        return null;
    }
}
