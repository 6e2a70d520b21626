/*
 * A program step: a signed hour and minute offset, its mode, state and actions.
 * ModelParser.parseStep fills it, but timeProgramId and timeSpan keep their defaults there.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.model;

import com.welvera.open.client.utils.TimeSpan;

import java.util.List;

public class Step extends TimeProgramItem {
    public boolean isNegativeTime;
    public int hour;
    public int minute;
    public StepModeEnum mode;
    public StateEnum state;
    public List<StepAction> stepActionList;
    public int timeProgramId;
    public TimeSpan timeSpan = TimeSpan.ZERO;

    public Step() {
        super(TargetTypeEnum.STEP);
    }

    /**
     * Builds the sign, then the hour and minute, each padded to two digits when they have one
     * digit. With isNegativeTime, hour 2 and minute 5 give "-02:05"; without it they give
     * "+02:05".
     */
    public String formatHour() {
        StringBuilder builder = new StringBuilder();

        builder.append(isNegativeTime ? '-' : '+');
        builder.append(String.valueOf(hour).length() == 1 ? "0" : "");
        builder.append(hour);
        builder.append(':');
        builder.append(String.valueOf(minute).length() == 1 ? "0" : "");
        builder.append(minute);

        return builder.toString();
    }

    @Override
    public String toString() {
        return "Step{" +
                "id=" + id +
                ", isNegativeTime=" + isNegativeTime +
                ", hour=" + hour +
                ", minute=" + minute +
                ", mode=" + mode +
                ", state=" + state +
                ", stepActionList=" + stepActionList +
                '}';
    }
}
