package com.welvera.open.client.services;

/** Service gathering all commands and states of an ElectricalEnergyIndicationService. */
public final class ElectricalEnergyIndicationService {

    /** Electrical energy since midnight state name. */
    public static final String ELECTRICAL_CONSUMPTION_SINCE_MIDNIGHT = "ElectricalConsumptionSinceMidnight";

    /** Water consumption since midnight state name. */
    public static final String WATER_CONSUMPTION_SINCE_MIDNIGHT = "WaterConsumptionSinceMidnight";

    /** Electrical energy state name. */
    public static final String ENERGY = "Energy";

    /** Gaz consumption since midnight state name. */
    public static final String GAZ_CONSUMPTION_SINCE_MIDNIGHT = "GazConsumptionSinceMidnight";

    // *************** ENERGY COST ******************************************

    /** Electrical cost since midnight state name. */
    public static final String ELECTRICAL_COST_SINCE_MIDNIGHT = "ElectricalCostSinceMidnight";

    /** Water cost since midnight state name. */
    public static final String WATER_COST_SINCE_MIDNIGHT = "WaterCostSinceMidnight";

    /** Gaz cost since midnight state name. */
    public static final String GAZ_COST_SINCE_MIDNIGHT = "GazCostSinceMidnight";

    /** Dynamic boost action command. */
    public static final String DYNAMIC_BOOST_ACTION = "DynamicBoost";

    /** Metadata key reserved for client side. */
    public static final String DYNAMIC_BOOST_ADDRESS_METADATA = "DynamicBoostAddress";

    /** Metadata key reserved for client side. */
    public static final String ELECTRICAL_TARIFF_ADDRESS_METADATA = "ElectricalTariffAddress";

    /** Metadata key reserved for client side. */
    public static final String ELECTRICAL_ENERGY_ADDRESS_METADATA = "ElectricalEnergyAddress";

    /**
     * Never returns, so only the names are used. "DynamicBoost" and "DynamicBoostAddress" equal
     * those in ElectricalPowerIndicationService. "ElectricalTariffAddress" equals the one in
     * ElectricalTariffIndicationService. A value changed here alone no longer matches its twin.
     */
    private ElectricalEnergyIndicationService() {
        throw new AssertionError();
    }
}
