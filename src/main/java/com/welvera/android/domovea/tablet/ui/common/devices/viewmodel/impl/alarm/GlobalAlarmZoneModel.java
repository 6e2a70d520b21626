/*
 * Plain data holder for one alarm zone: name, description, alarm and blocked flags, and position.
 * It also has two public Runnable commands that the constructor leaves null.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm;

public class GlobalAlarmZoneModel {

    public String objectName;
    public String objectDescription;
    public boolean alarmState;
    public boolean isBlocked;
    public int position;
    public Runnable enableCommand;
    public Runnable disableCommand;

    public GlobalAlarmZoneModel(String objectName, String objectDescription, boolean alarmState, boolean isBlocked, int position) {
        this.objectName = objectName;
        this.objectDescription = objectDescription;
        this.alarmState = alarmState;
        this.isBlocked = isBlocked;
        this.position = position;
    }

}
