package com.welvera.open.client.services;

/**
 * Service class that define identifiers related to resources.
 * <p>
 * This service is not implemented in Open Domo.
 */
public final class ResourceService {

    /**
     * Not instantiable: the class only holds criteria keys, and the error also stops reflective
     * construction.
     */
    private ResourceService() {
        throw new AssertionError();
    }

    /**
     * The string value, not the constant name, is the identifier, so a value edit changes which
     * criterion is named.
     */
    public static final String RESOURCE_TYPE_CRITERIA = "ResourceType";

    public static final String RESOURCE_ID_CRITERIA = "ResourceId";

    public static final String PRESET_ID_CRITERIA = "PresetId";

    public static final String RESOURCE_GUID_CRITERIA = "ResourceGuid";

    public static final String CAMERA_NAME_CRITERIA = "CameraName";

    public static final String CAMERA_URN_CRITERIA = "CameraUrn";

    public static final String ARCHIVE_ID_CRITERIA = "ArchiveId";

    public static final String TICKS_CRITERIA = "Ticks";

    public static final String LAST_COUNT_ARCHIVE_CRITERIA = "LastCount";
}
