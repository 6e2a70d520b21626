/*
 * Holds the action names for setting, adding, removing, clearing and playing colour presets, in a
 * class that cannot be instantiated.
 */
package com.welvera.open.client.services;

public final class RGBPresetService {
    // actions
    public static final String SET_PRESET_ACTION            = "SetPreset";
    public static final String ADD_PRESET_ACTION            = "AddPreset";
    public static final String REMOVE_PRESET_ACTION         = "RemovePreset";
    /**
     * Only the clear action uses the plural "Presets" in its value.
     */
    public static final String CLEAR_PRESETS_ACTION         = "ClearPresets";
    public static final String PLAY_PRESET_ACTION           = "PlayPreset";

    private RGBPresetService() {
        // this class is not instantiable
        throw new AssertionError();
    }
}
