package com.welvera.android.domovea.tablet.connector.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Business object holding the identifiers whose status is requested, grouped by type
 */
public class RequestStatusesData {
    /**
     * Map from type key to the identifiers whose status is requested for that type.
     */
    public Map<String, List<BaseIdentifier>> identifiersByType = new HashMap<String, List<BaseIdentifier>>();
    public long timestamp;
}
