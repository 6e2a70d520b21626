/*
 * Response to a code check command, adding whether the checked code is valid.
 */
package com.welvera.android.domovea.tablet.services.command.response;

public class CheckCodeResult extends CommandResponse {

    public boolean isValid;

    public CheckCodeResult(final boolean isExecuted) {
        super(isExecuted);
    }

}
