/*
 * Holds metadata keys, state names and action names for rendering control. The keys are status and
 * target addresses for loudness, mute and volume, a target address for the source, and a step
 * delta. The states are mute, loudness and volume. The actions set these, move to the next or
 * previous source, set the step delta and step up or down. The class cannot be instantiated.
 */
package com.welvera.open.client.services;

public final class RenderingControlService {
    // metadata
    public static final String LOUDNESS_STATUS_ADDRESS_METADATA = "LoudnessStatusAddress";
    public static final String LOUDNESS_TARGET_ADDRESS_METADATA = "LoudnessTargetAddress";
    /**
     * The source has only a target address key, with no status key and no state name.
     */
    public static final String SOURCE_TARGET_ADDRESS_METADATA   = "SourceTargetAddress";
    public static final String MUTE_STATUS_ADDRESS_METADATA     = "MuteStatusAddress";
    public static final String MUTE_TARGET_ADDRESS_METADATA     = "MuteTargetAddress";
    public static final String VOLUME_STATUS_ADDRESS_METADATA   = "VolumeStatusAddress";
    public static final String VOLUME_TARGET_ADDRESS_METADATA   = "VolumeTargetAddress";
    /**
     * The step delta appears both as this metadata key and in the value of SET_STEP_DELTA_ACTION
     * ("SetStepDelta").
     */
    public static final String STEP_DELTA_METADATA              = "StepDelta";

    // states
    public static final String MUTE                             = "Mute";
    public static final String LOUDNESS                         = "Loudness";
    public static final String VOLUME                           = "Volume";

    // actions
    public static final String SET_LOUDNESS_ACTION              = "SetLoudness";
    public static final String NEXT_SOURCE_ACTION               = "NextSource";
    public static final String PREVIOUS_SOURCE_ACTION           = "PreviousSource";
    public static final String SET_MUTE_ACTION                  = "SetMute";
    /**
     * The volume action is "SetVolumeTarget", with "Target" at the end, unlike "SetLoudness" and
     * "SetMute".
     */
    public static final String SET_VOLUME_TARGET_ACTION         = "SetVolumeTarget";
    public static final String SET_STEP_DELTA_ACTION            = "SetStepDelta";
    /**
     * Same values as RelativeDimmingService.STEP_UP_ACTION and STEP_DOWN_ACTION.
     */
    public static final String STEP_UP_ACTION                   = "StepUp";
    public static final String STEP_DOWN_ACTION                 = "StepDown";

    private RenderingControlService() {
        // this class is not instantiable
        throw new AssertionError();
    }
}
