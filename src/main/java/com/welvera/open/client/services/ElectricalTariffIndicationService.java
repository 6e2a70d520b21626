package com.welvera.open.client.services;

/** Service gathering all commands and states of an ElectricalTariffIndicationService. */
public final class ElectricalTariffIndicationService {

    /** Set electrical tariff. */
    public static final String SET_ELECTRICAL_TARIFF_ACTION = "SetElectricalTariff";

    /** Metadata key reserved for client side. */
    public static final String ELECTRICAL_TARIFF_ADDRESS_METADATA = "ElectricalTariffAddress";

    /** Metadata key reserved for client side. */
    public static final String TARGET_ELECTRICAL_TARIFF_ADDRESS_METADATA = "TargetElectricalTariffAddress";

    /** Electrical tariff state name. */
    public static final String TARIFF = "Tariff";

    /**
     * Never returns. The tariff has separate address keys for the state and for the target. The
     * state key equals ElectricalEnergyIndicationService.ELECTRICAL_TARIFF_ADDRESS_METADATA.
     */
    private ElectricalTariffIndicationService() {
        throw new AssertionError();
    }
}
