/*
 * Title styles a step can have, chosen by StepDto.getMode.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.dto;

public enum StepTitleMode {
    SHIFTED_EPHEMERIS,
    EPHEMERIS,
    HOUR
}
