/*
 * Holds the filter criterion names for journal queries: category, severity, source, type, two date
 * bounds and an item identifier.
 */
package com.welvera.open.client.services;

public final class JournalService {
    public static final String FILTER_CATEGORY_CRITERIA = "Category";
    public static final String FILTER_SEVERITY_CRITERIA = "Severity";
    public static final String FILTER_SOURCE_CRITERIA   = "Source";
    public static final String FILTER_TYPE_CRITERIA     = "Type";
    /**
     * The date window is split across two separate keys, "DateNewer" and "DateOlder", one for each
     * bound.
     */
    public static final String FILTER_NEWER_THAN_CRITERIA = "DateNewer";
    public static final String FILTER_OLDER_THAN_CRITERIA = "DateOlder";
    public static final String FILTER_ITEMID_CRITERIA   = "ItemId";

    private JournalService() {
        // this class is not instantiable
        throw new AssertionError();
    }
}
