package com.welvera.open.client.services;

public final class RGBPresetService {
    // actions
    public final String SET_PRESET_ACTION            = "SetPreset";
    public final String ADD_PRESET_ACTION            = "AddPreset";
    public final String REMOVE_PRESET_ACTION         = "RemovePreset";
    public final String CLEAR_PRESETS_ACTION         = "ClearPresets";
    public final String PLAY_PRESET_ACTION           = "PlayPreset";

    /**
     * Throwing also stops creation through reflection.
     */
    private RGBPresetService() {
        // this class is not instantiable
        throw new AssertionError();
    }
}
