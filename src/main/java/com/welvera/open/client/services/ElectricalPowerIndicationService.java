package com.welvera.open.client.services;

/** Service gathering all commands and states of an ElectricalPowerIndicationService. */
public final class ElectricalPowerIndicationService {

    /** Cost formular state name. */
    public static final String INSTANT_COST = "InstantCost";

    /** Electric power state name. */
    public static final String POWER = "Power";

    /** Threshold status state name. */
    public static final String THRESHOLD_STATUS = "ThresholdStatus";

    /** Dynamic boost action command. */
    public static final String DYNAMIC_BOOST_ACTION = "DynamicBoost";

    /** Metadata key reserved for client side. */
    public static final String DYNAMIC_BOOST_ADDRESS_METADATA = "DynamicBoostAddress";

    /** Metadata key reserved for client side. */
    public static final String ELECTRICAL_POWER_ADDRESS_METADATA = "ElectricalPowerAddress";

    /** Maximum power value in [W] metadata key reserved for client side. */
    public static final String MAXIMUM_POWER_VALUE_METADATA = "MaximumPowerValue";

    /** Maximum daily power value in [cts] metadata key reserved for client side. */
    public static final String MAXIMUM_DEVISE_PER_DAY_VALUE_METADATA = "MaximumDevisePerDayValue";

    /**
     * Never returns. Per their comments, the maximum power metadata is in watts and the daily
     * maximum in [cts]. The dynamic boost command and its address key share values with
     * ElectricalEnergyIndicationService.
     */
    private ElectricalPowerIndicationService() {
        throw new AssertionError();
    }
}
