package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.shutter;

import java.util.HashMap;
import java.util.Map;

/**
 * The enum PositionInclinaisonMode.
 * <p/>
 * It defines different modes to manage percentage and inclinaison command
 * <p/>
 * NONE No specific mode
 * POSITION_INCLINATION_PERCENT Use percentage for both position and inclinaison
 * <p/>
 * POSITION_PERCENT_INCLINATION_DEGREE Use position in percentage and inclination in degree
 *
 */
public enum PositionInclinaisonMode {


    /**
     * Each constant carries the lookup string used by getByName. It is distinct from the constant
     * name.
     */
    NONE("None"),

    POSITION_INCLINATION_PERCENT("PositionInclinationPerCent"),

    POSITION_PERCENT_INCLINATION_DEGREE("PositionPerCentInclinationDegree"),

    ;


    /**
     * name
     */
    public String name;


    /**
     * Build the enum
     *
     * @param name name
     */
    private PositionInclinaisonMode(String name) {
        this.name = name;
    }


    /*
     * libraryMap to index PositionInclinaisonMode by name
     */
    private static Map<String, PositionInclinaisonMode> byName = new HashMap<String, PositionInclinaisonMode>();


    /*
     * static block to build libraryMaps
     */
    static {

        for (PositionInclinaisonMode item : PositionInclinaisonMode.values()) {
            // Keys are the strings such as "None", not constant names, so getByName("NONE") finds
            // nothing. A duplicate string would replace the earlier entry.
            byName.put(item.name, item);
        }

    }


    /**
     * Gets by name.
     *
     * @param name name
     * @return the by name
     */
    public static PositionInclinaisonMode getByName(String name) {
        // Returns null for an unknown or null name. Callers must handle that case.
        return byName.get(name);
    }


}
