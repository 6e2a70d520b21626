/*
 * Holds general metadata keys: status and target addresses, group-aggregation exclusion, reading
 * mode, device reading indication and a delay after sending. It also holds the names of the single
 * and bulk set-metadata actions.
 */
package com.welvera.open.client.services;

public final class MetadataService {
    public static final String STATUS_ADDRESS             = "StatusAddress";
    public static final String GROUP_AGGREGATION_EXCLUSION= "GroupAggregationExclusion";
    public static final String READING_MODE               = "ReadingMode";
    public static final String DEVICE_READING_INDICATION  = "DeviceReadingIndication";
    public static final String TARGET_ADDRESS             = "TargetAddress";
    public static final String DELAY_AFTER_SEND           = "DelayAfterSend";

    // Actions
    public static final String SET_METADATA_ACTION  = "SetMetadata";
    /**
     * Differs from SET_METADATA_ACTION only by the trailing "s", so a one-letter slip selects the
     * other action name.
     */
    public static final String SET_METADATAS_ACTION = "SetMetadatas";

    private MetadataService() {
        // this class is not instantiable
        throw new AssertionError();
    }
}
