/*
 * Lists the program ids for one day number of a week model. ModelParser.parseProgramIdsByDay fills
 * it.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.model;

import java.util.List;

public class ProgramIdsByDay {

    public int day;
    public List<Integer> programIdList;

    @Override
    public String toString() {
        return "ProgramIdsByDay{" +
                "day=" + day +
                ", programIdList=" + programIdList +
                '}';
    }
}
