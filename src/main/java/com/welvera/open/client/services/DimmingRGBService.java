package com.welvera.open.client.services;

/** Service gathering all commands and states of an DimmingRGBService. */
public final class DimmingRGBService {
    /** Red color value.*/
    public static final String RED_VALUE = "RedValue";

    /** Green color value.*/
    public static final String GREEN_VALUE = "GreenValue";

    /** Blue color value.*/
    public static final String BLUE_VALUE = "BlueValue";

    /** HUE value metadata.*/
    public static final String HUE_VALUE = "HueValue";

    /** Saturation value metadata.*/
    public static final String SATURATION_VALUE = "SaturationValue";

    /**Set Red color command metadata. */
    public static final String SET_RED_VALUE_ACTION = "SetRedValueTarget";

    /**Set green color command metadata. */
    public static final String SET_GREEN_VALUE_ACTION = "SetGreenValueTarget";

    /**Set blue color command metadata. */
    public static final String SET_BLUE_VALUE_ACTION = "SetBlueValueTarget";

    /**Set Hue color value command metadata. */
    public static final String SET_HUE_VALUE_ACTION = "SetHueValueTarget";

    /**Set red step up color value command metadata. */
    public static final String STEP_UP_RED_VALUE_ACTION = "StepUpRedValue";

    /**Set green step up color value command metadata. */
    public static final String STEP_UP_GREEN_VALUE_ACTION = "StepUpGreenValue";

    /**Set blue step up color value command metadata. */
    public static final String STEP_UP_BLUE_VALUE_ACTION = "StepUpBlueValue";

    /**Set red step down color value command metadata. */
    public static final String STEP_DOWN_RED_VALUE_ACTION = "StepDownRedValue";

    /**Set green step down color value command metadata. */
    public static final String STEP_DOWN_GREEN_VALUE_ACTION = "StepDownGreenValue";

    /**Set blue step down color value command metadata. */
    public static final String STEP_DOWN_BLUE_VALUE_ACTION = "StepDownBlueValue";

    /**Set the red color step delta command metadata. */
    public static final String SET_STEP_DELTA_RED_ACTION = "SetStepDeltaRed";

    /**Set the green color step delta command metadata. */
    public static final String SET_STEP_DELTA_GREEN_ACTION = "SetStepDeltaGreen";

    /**Set the blue color step delta command metadata. */
    public static final String SET_STEP_DELTA_BLUE_ACTION = "SetStepDeltaBlue";

    /**Set saturation value command metadata. */
    public static final String SET_SATURATION_VALUE_ACTION = "SetSaturationValueTarget";

    /**Set HSV value command metadata. */
    public static final String SET_HSV_ACTION = "SetHSVTarget";

    /**Set RGB value command metadata. */
    public static final String SET_RGB_ACTION = "SetRGBTarget";

    /**
     * Never returns, so no instance of this class can be created. Absolute set commands end in
     * "Target" in their values ("SetRedValueTarget"), but step and delta commands do not
     * ("StepUpRedValue", "SetStepDeltaRed"). None of the constant names carry the suffix. Red,
     * green and blue each come in matching set, step up, step down and step delta forms.
     */
    private DimmingRGBService() {
        throw new AssertionError();
    }

}
