package com.welvera.android.domovea.tablet.services;

/**
 * Business service has not registered in the manager.
 *
 */
public class BusinessServiceNotFoundException extends RuntimeException {
    /**
     * Class serial id.
     */
    private static final long serialVersionUID = 116706710668317353L;

    /**
     * Unchecked, so callers of getBusinessService need no catch; the message holds the requested
     * type's name.
     */
    public BusinessServiceNotFoundException(String typeName) {
        super("BusinessService from type : " + typeName + " not found");
    }
}
