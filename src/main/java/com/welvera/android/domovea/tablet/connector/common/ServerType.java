package com.welvera.android.domovea.tablet.connector.common;

/**
 * Server types (web or local over ICE)
 */
public enum ServerType {
    /**
     * Web server
     */
    WEB(1),

    /**
     * Local server
     */
    LOCAL_ICE(2);

    /**
     * ID of the enum
     */
    private int id;

    /**
     * Create type with its ID
     */
    private ServerType(int id) {
        // Ids start at 1 and do not equal ordinal().
        this.id = id;
    }

    /**
     * Get type ID
     */
    public int getId() {
        return id;
    }
}
