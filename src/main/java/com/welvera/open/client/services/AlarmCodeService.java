package com.welvera.open.client.services;

/** Service gathering all commands and states of an AlarmCodeService. */
public final class AlarmCodeService {

    /** Check code command name. */
    public static final String CHECK_CODE_ACTION = "CheckCode";

    /** Change code command name. */
    public static final String CHANGE_CODE_ACTION = "ChangeCode";

    /**
     * Never returns, even on a reflective call, so the class only supplies the two command names.
     */
    private AlarmCodeService() {
        throw new AssertionError();
    }
}
