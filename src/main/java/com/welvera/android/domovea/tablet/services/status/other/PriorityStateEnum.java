/*
 * Enumerates priority states, each with a numeric code and a text name, and indexes them both ways
 * in two static tables filled once when the class loads. Lookups by code, numeric string or name
 * return null when nothing matches. As a StatusEnum it exposes the code as the local name and the
 * text as the remote name.
 */
package com.welvera.android.domovea.tablet.services.status.other;

import android.util.SparseArray;

import com.welvera.android.domovea.tablet.connector.common.StatusEnum;

import java.util.HashMap;
import java.util.Map;

public enum PriorityStateEnum implements StatusEnum {
    END_PRIORITY(0, "EndPriority"),
    BEGIN_PRIORITY_ON_OR_DOWN(1, "BeginPriorityOnOrDown"),
    BEGIN_PRIORITY_OFF_OR_UP(2, "BeginPriorityOffOrUp");

    private static SparseArray<PriorityStateEnum> byId = new SparseArray<PriorityStateEnum>();
    private static Map<String, PriorityStateEnum> byName = new HashMap<String, PriorityStateEnum>();

    static {
        for (PriorityStateEnum pse : values()) {
            byId.put(pse.id, pse);
            byName.put(pse.name, pse);
        }
    }

    public int id;

    public String name;

    private PriorityStateEnum(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static PriorityStateEnum getById(int id) {
        return byId.get(id);
    }

    public static PriorityStateEnum getById(String id) {
        // "2" parses to BEGIN_PRIORITY_OFF_OR_UP; non-numeric text throws NumberFormatException
        // before any lookup.
        return getById(Integer.parseInt(id));
    }

    public static PriorityStateEnum getByName(String name) {
        // HashMap matching is exact and case-sensitive, so "endpriority" returns null.
        return byName.get(name);
    }

    @Override
    public String getLocalName() {
        // Gives the decimal code, e.g. "1" for BEGIN_PRIORITY_ON_OR_DOWN.
        return Integer.toString(this.id);
    }

    @Override
    public String getRemoteName() {
        return this.name;
    }
}
