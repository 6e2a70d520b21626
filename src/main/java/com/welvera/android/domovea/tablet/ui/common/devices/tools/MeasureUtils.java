/*
 * Formats the text for a missing measure: unit "kWh" gives "--- kWh", and null gives "---".
 */
package com.welvera.android.domovea.tablet.ui.common.devices.tools;

public class MeasureUtils {
    protected static final String UNDEFINED_MEASURE = "---";

    public static String getUndefinedMeasure(String unit) {
        return UNDEFINED_MEASURE + (unit == null ? "" : (" " + unit));
    }
}
