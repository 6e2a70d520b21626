/*
 * Plain public-field holder for one step action: its target object, method, parameter and flags.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.dto;

public class StepActionDto {
    public int id;
    public boolean actionEnable;
    public boolean active;
    public String param;
    public String dataObjectId;
    public int dataObjectType;
    public String method;
}
