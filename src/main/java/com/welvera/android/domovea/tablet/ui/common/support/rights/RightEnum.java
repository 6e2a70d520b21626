/*
 * Lists user rights as single-bit masks, so several rights combine into one int by OR.
 */
package com.welvera.android.domovea.tablet.ui.common.support.rights;

public enum RightEnum {

    COMMAND(1),
    SCHEDULE(2),
    SNAPSHOT(4),
    ;


    public int mask;

    private RightEnum(int mask) {
        this.mask = mask;
    }

    public int getMask() {
        return mask;
    }
}
