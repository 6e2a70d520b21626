/*
 * Holds the state names that report whether zoom, tilt, pan and presets are enabled, and the
 * action names for zooming, moving and going to a preset. The class cannot be instantiated.
 */
package com.welvera.open.client.services;

public final class PTZImageService {
    // states
    public static final String ZOOM_ENABLED = "ZoomEnabled";
    public static final String TILT_ENABLED = "TiltEnabled";
    public static final String PAN_ENABLED = "PanEnabled";
    public static final String PRESETS_ENABLED = "PresetsEnabled";

    // actions
    public static final String ZOOM_ACTION = "Zoom";
    /**
     * There is no separate pan or tilt action; "Move" is the only movement action besides "Zoom".
     */
    public static final String MOVE_ACTION = "Move";
    public static final String GOTO_PRESET_ACTION = "GotoPreset";

    private PTZImageService() {
        // this class is not instantiable
        throw new AssertionError();
    }
}
