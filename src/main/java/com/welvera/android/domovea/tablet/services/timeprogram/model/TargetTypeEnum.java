/*
 * Lists the kinds of time-program item by integer id. getById searches values() in order and
 * returns null for an id no constant has, such as 9.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.model;

@SuppressWarnings("unused")
public enum TargetTypeEnum
{

    NONE(0),

    TIME_PROGRAM(1),

    STEP(2),

    STEP_ACTION(3),

    WEEK_MODEL(4),

    WEEK_HISTORY(5),

    HOUSE_STATUS(6),

    PROGRAM_EXCEPTION(7),

	PROGRAM_CALENDAR(8);

    public int id;

    private TargetTypeEnum(int pId){
        id=pId;
    }

    public static TargetTypeEnum getById(int pId)
    {
        for(TargetTypeEnum tte:values())
        {
            if(tte.id==pId)
            {
                return tte;
            }
        }
        return null;
    }

}
