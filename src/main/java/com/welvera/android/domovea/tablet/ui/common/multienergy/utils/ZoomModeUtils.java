package com.welvera.android.domovea.tablet.ui.common.multienergy.utils;

import android.content.Context;
import android.util.Log;

import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureZoomMode;
import com.welvera.android.domovea.tablet.ui.tablet.energy.EnergyTabPrefHolder;

/**
 * Utilities to store and get zoom mode on each group.
 */
public class ZoomModeUtils {

    private static final String PREFS = "ENERGY_ZOOM_MODE";
    /**
     * Used when the group id is null, no house is selected, or nothing is stored for the group.
     */
    private static final MeasureZoomMode DEFAULT = MeasureZoomMode.MEASURE_ZOOM_MODE_7DAYS;

    /**
     * Get measure zoom mode for a group (according to the selected house).
     *
     * @param context   The context calling the method.
     * @param groupId   The group id to search.
     * @return The saved zoom mode, or the default one if not defined.
     */
    public static MeasureZoomMode getMeasureZoomMode(Context context, Integer groupId) {
        // A null group id falls back to the default instead of throwing.
        if (groupId == null) {
            return DEFAULT;
        } else {
            return getMeasureZoomMode(context, groupId.intValue());
        }
    }

    /**
     * Get measure zoom mode for a group (according to the selected house).
     *
     * @param context   The context calling the method.
     * @param groupId   The group id to search.
     * @return The saved zoom mode, or the default one if not defined.
     */
    public static MeasureZoomMode getMeasureZoomMode(Context context, int groupId) {
        MeasureZoomMode result;
        Server currentHouse = ServicesContext.getInstance().currentHouse;
        if(currentHouse != null) {
            // Stored per group and per house, keyed by the group id as a string. The default id is
            // the fallback when nothing is stored.
            int zoomIdMode = EnergyTabPrefHolder.getZoomMode(Integer.toString(groupId), currentHouse.id, DEFAULT.id);
            result = MeasureZoomMode.getById(zoomIdMode);
        } else {
            result = DEFAULT;
        }
        return result;
    }

    /**
     * Set measure zoom mode for a group (according to the selected house).
     *
     * @param context   The context calling the method.
     * @param groupId   The group id to save.
     * @param zoomMode  The zoom mode to save.
     */
    public static void setMeasureZoomMode(Context context, Integer groupId, MeasureZoomMode zoomMode) {
        // A null group id is only logged; nothing is stored.
        if (groupId == null) {
            Log.e(ZoomModeUtils.class.getSimpleName(), "Null group id");
        } else {
            setMeasureZoomMode(context, groupId.intValue(), zoomMode);
        }
    }

    /**
     * Set measure zoom mode for a group (according to the selected house).
     *
     * @param context   The context calling the method.
     * @param groupId   The group id to save.
     * @param zoomMode  The zoom mode to save.
     */
    public static void setMeasureZoomMode(Context context, int groupId, MeasureZoomMode zoomMode) {
        Server currentHouse = ServicesContext.getInstance().currentHouse;
        // Without a current house nothing is stored, so a later read returns the default.
        if(currentHouse != null) {
            EnergyTabPrefHolder.setZoomMode(Integer.toString(groupId), currentHouse.id, zoomMode.id);
        }
    }

}
