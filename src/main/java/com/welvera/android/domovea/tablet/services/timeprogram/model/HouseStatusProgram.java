/*
 * Links one house status id to a list of program ids as strings.
 * ModelParser.parseHouseStatusProgram builds it, and both fields are set once in the constructor.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.model;

import java.util.List;

public class HouseStatusProgram extends TimeProgramItem {

    public final String houseStatusId;
    public final List<String> programsIdList;

    HouseStatusProgram(TargetTypeEnum type, List<String> programs, String houseStatusId){
        super(type);
        this.programsIdList = programs;
        this.houseStatusId = houseStatusId;
    }
}
