/*
 * Holds the string keys for still images, camera archive and snapshot actions, and doorphone, SIP,
 * light and pulse-button settings, all compile-time constants. The compiler copies each into every
 * class that reads it, so changing a value needs those classes recompiled.
 */
package com.welvera.open.client.services;

/**
 * Service class that defines identifiers for a
 * {@link com.welvera.open.client.devices.profiles.IStillImageProfile IStillImageProfile}.
 */
public final class StillImageService {

    /**
     * Throwing AssertionError keeps even reflective or in-class calls from making an instance.
     */
    private StillImageService() {
        throw new AssertionError();
    }

    public static final String BELL_URN = "BellUrn";

    public static final String CLEAR_CAMERA_ARCHIVE_ACTION = "ClearCameraArchive";

    public static final String DISPLAY_LIGHT_BUTTONS = "DisplayLightButtons";

    public static final String DISPLAY_PULSE_BUTTON = "DisplayPulseButton";

    public static final String DTMF_DOOR = "DtmfDoor";

    public static final String DTMF_LIGHT = "DtmfLight";

    public static final String DTMF_MODE = "DtmfMode";

    public static final String IP_ADDRESS = "IpAddress";

    /**
     * Keys are case-sensitive: this value spells DoorPhone with a capital P while IS_SIP_DOORPHONE
     * spells Doorphone, so each must be matched exactly as written.
     */
    public static final String IS_DOORPHONE = "IsDoorPhone";

    public static final String IS_SIP_DOORPHONE = "IsSipDoorphone";

    public static final String JUMP_DELAY = "JumpDelay";

    public static final String LIGHT_URN = "LightUrn";

    public static final String LOGIN = "Login";

    public static final String MOTION_IMAGE_URL = "MotionImageUrl";

    public static final String PASSWORD = "Password";

    public static final String PORT = "Port";

    public static final String PULSE_BUTTON_URN = "PulseButtonUrn";

    public static final String SIP_CALL_LIST = "SipCallList";

    public static final String SIP_CONFIGURATION_VERSION = "SipConfigurationVersion";

    public static final String SIP_DOORPHONE_NUMBER = "SipDoorphoneNumber";

    public static final String STILL_IMAGE_URL = "StillImageUrl";

    public static final String TAKE_CAMERA_SNAPSHOT_ACTION = "TakeCameraSnapshot";
}
