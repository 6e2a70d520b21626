/*
 * Records which house-status ids disable one program. The list never holds duplicates, because
 * disableForHouseStatus adds only an absent id and enableForHouseStatus removes only a present
 * one.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.model;

import java.util.ArrayList;

public class TimeProgramHouseStatusImpact {
    private String programId;
    private ArrayList<String> disablingHouseStatusList = new ArrayList<>();

    public TimeProgramHouseStatusImpact(String programId) {
        this.programId = programId;
    }


    @Override
    public String toString() {
        return "TimeProgramHouseStatusImpact{" +
                "programId=" + programId +
                ", disablingHouseStatusList=" + disablingHouseStatusList +
                '}';
    }

    /**
     * True once any house status disables the program. It goes back to false when every recorded
     * status has been enabled again.
     */
    public boolean isLikelyToBeDisabled() {
        return disablingHouseStatusList.size()>0;
    }


    /**
     * Enabling a status that was never disabled changes nothing.
     */
    public void enableForHouseStatus(String houseStatusId) {
        if(isDisabledForHouseStatus(houseStatusId)) {
            disablingHouseStatusList.remove(houseStatusId);
        }
    }

    public void disableForHouseStatus(String houseStatusId) {
        if(!isDisabledForHouseStatus(houseStatusId)) {
            disablingHouseStatusList.add(houseStatusId);
        }
    }

    private boolean isDisabledForHouseStatus(String houseStatusId) {
        return disablingHouseStatusList.contains(houseStatusId);
    }
}
