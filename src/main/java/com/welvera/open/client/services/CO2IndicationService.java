package com.welvera.open.client.services;

/** Service gathering all commands and states of an CO2IndicationService. */
public final class CO2IndicationService {

    /** CO2IndicationAddressState metadata. */
    public static final String CO2_ADDRESS_METADATA = "CO2IndicationAddress";

    /** CO2ConcentrationState state. */
    public static final String CO2_CONCENTRATION = "CO2Concentration";

    /** Is CO2ConcentrationThresholdState. */
    public static final String CO2_CONCENTRATION_THRESHOLD_STATE = "CO2ConcentrationThresholdState";

    /** CO2 concentration unit PPM. */
    public static final String CO2_CONCENTRATION_PPM = "CO2ConcentrationPPM";

    /**
     * Never returns. The state, threshold and unit names share the "CO2Concentration" prefix. The
     * address metadata uses "CO2IndicationAddress" instead.
     */
    private CO2IndicationService() {
        throw new AssertionError();
    }
}
