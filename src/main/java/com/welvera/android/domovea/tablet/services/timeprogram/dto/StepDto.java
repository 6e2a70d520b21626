/*
 * Holds a step as shown in the UI: its mode, hour text, time span, flags and actions, plus the
 * list of step ids it stands for. equals and hashCode use only mode, hourStr and timeSpan, so two
 * steps that differ only in ids, flags or actions count as equal and share a hash.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.dto;

import com.welvera.android.domovea.tablet.services.timeprogram.model.StepModeEnum;
import com.welvera.open.client.utils.TimeSpan;

import java.util.ArrayList;
import java.util.List;

public class StepDto {
    public List<Integer> idList = new ArrayList<>();
    public StepModeEnum mode;
    public String hourStr;
    public boolean actionEnable;
    public boolean active;
    public TimeSpan timeSpan = TimeSpan.ZERO;
    public List<StepActionDto> stepActionDtoList = new ArrayList<>();

    @Override public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        StepDto stepDto = (StepDto) o;

        if (hourStr != null ? !hourStr.equals(stepDto.hourStr) : stepDto.hourStr != null) {
            return false;
        }
        if (mode != stepDto.mode) { return false; }
        return timeSpan != null ? timeSpan.equals(stepDto.timeSpan) : stepDto.timeSpan == null;

    }

    @Override public int hashCode() {
        int result = mode != null ? mode.hashCode() : 0;
        result = 31 * result + (hourStr != null ? hourStr.hashCode() : 0);
        result = 31 * result + (timeSpan != null ? timeSpan.hashCode() : 0);
        return result;
    }

    /**
     * Picks the title style from the mode. Any mode other than SUNRISE or SUNSET gives HOUR. For
     * SUNRISE or SUNSET, an empty hourStr gives EPHEMERIS, and a non-empty one gives
     * SHIFTED_EPHEMERIS: SUNSET with a non-empty hourStr is shifted. hourStr must not be null for
     * those two modes, since isEmpty is called on it.
     */
    public StepTitleMode getMode() {
        StepTitleMode stepTitleMode = StepTitleMode.HOUR;
        if (mode == StepModeEnum.SUNRISE || mode == StepModeEnum.SUNSET) {
            if (hourStr.isEmpty()) {
                stepTitleMode = StepTitleMode.EPHEMERIS;
            }
            else {
                stepTitleMode = StepTitleMode.SHIFTED_EPHEMERIS;
            }
        }
        return stepTitleMode;
    }
}
