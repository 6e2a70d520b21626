package com.welvera.android.domovea.tablet.services.command.response;

/**
 * response to commands sent by the tablet
 * 
 */
public class CommandResponse {

    /** command executed */
    public boolean isExecuted;

    /**
     * constructor
     * 
     * @param isExecuted
     */
    public CommandResponse(final boolean isExecuted) {
        // The field is public and mutable, so it may change after construction.
        this.isExecuted = isExecuted;
    }
}
