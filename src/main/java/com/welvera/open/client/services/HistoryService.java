/*
 * Holds criterion names and data names for history queries as string constants, in a class that
 * cannot be instantiated.
 */
package com.welvera.open.client.services;

public final class HistoryService {
    // Criterion
    public static final String START_DATE_CRITERIA                  = "StartDate";
    /**
     * The criteria cover a date range, whose "StartDate" pairs with END_DATE_CRITERIA at the end
     * of the list, plus a default-subscription flag and subscription, measure-history, tariff,
     * property-name, device and device-property identifiers.
     */
    public static final String DEFAULT_SUBSCRIPTION_CRITERIA        = "IsDefault";
    public static final String SUBSCRIPTION_ID_CRITERIA             = "SubscriptionId";
    public static final String MEASURE_HISTORY_ID_CRITERIA          = "MeasureHistoryId";
    public static final String TARIFF_ID_CRITERIA                   = "TariffId";
    public static final String PROPERTY_NAME_CRITERIA               = "PropertyName";
    public static final String DEVICE_URN_CRITERIA                  = "DeviceUrn";
    public static final String DEVICE_PROPERTY_ID_CRITERIA          = "DevicePropertyId";
    public static final String END_DATE_CRITERIA                    = "EndDate";

    // Data names
    public static final String DATANAME_SCHEDULATION_DEFINITION     = "SchedulationDefinition";
    /**
     * The value is the plural "MeasureReferenceModes", while the constant name ends in the
     * singular MODE, so code must use the value as written.
     */
    public static final String DATANAME_MEASURE_REFERENCES_MODE     = "MeasureReferenceModes";

    private HistoryService() {
        // this class is not instantiable
        throw new AssertionError();
    }
}
