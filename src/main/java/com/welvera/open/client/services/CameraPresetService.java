package com.welvera.open.client.services;

/** Service gathering all commands and states of an CameraPresetService. */
public final class CameraPresetService {

    /** Goto preset command name . */
    public static final String GOTO_PRESET_ACTION = "GotoPreset";

    /**
     * Never returns. The class exists only for the GotoPreset name.
     */
    private CameraPresetService() {
        throw new AssertionError();
    }
}
