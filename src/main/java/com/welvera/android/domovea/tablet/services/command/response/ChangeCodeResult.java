/*
 * Response to a code change command, carrying a numeric outcome beside the executed flag.
 */
package com.welvera.android.domovea.tablet.services.command.response;

public class ChangeCodeResult extends CommandResponse {

    public static final int OLD_CODE_INVALID = 1;
    public static final int NEW_CODE_INVALID = 2;
    public static final int SUCCESS = 0;

    /**
     * Defaults to 0, which equals SUCCESS.
     */
    public int result;

    public ChangeCodeResult(final boolean isExecuted) {
        super(isExecuted);
    }

}
