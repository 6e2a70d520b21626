package com.welvera.open.client.services;

/** Service gathering all commands and states of an DoorphoneSIPService. */
public class DoorphoneSIPService {

    /** Missed calls state name. */
    public static final String MISSED_CALL = "MissedCall";

    /** Indicate if a call is in progress or not. */
    public static final String CALL_IN_PROGRESS = "CallInProgress";

    /**
     * Never returns. Because it is private, it also keeps this non-final class from being
     * subclassed elsewhere.
     */
    private DoorphoneSIPService() {
        throw new AssertionError();
    }
}
