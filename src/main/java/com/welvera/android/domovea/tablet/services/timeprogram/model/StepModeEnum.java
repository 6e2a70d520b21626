/*
 * Maps the numeric step modes 0 to 5 to constants, and getById returns null for an unknown id.
 * StepDto.getMode gives SUNRISE and SUNSET their own title styles.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.model;

public enum StepModeEnum {

    NONE(0),
    HOUR(1),
    SUNSET(2),
    SUNRISE(3),
    ON_ENTRY(4),
    ON_EXIT(5);

    public int id;

    private StepModeEnum(int id) {
        this.id = id;
    }

    public static StepModeEnum getById(int id) {
        for (StepModeEnum value : StepModeEnum.values()) {
            if (value.id == id) {
                return value;
            }
        }
        return null;
    }
}
