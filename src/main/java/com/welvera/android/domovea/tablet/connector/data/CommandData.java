package com.welvera.android.domovea.tablet.connector.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Business object holding a command to send
 */
public class CommandData {
    /** Command name as requested by webservice */
    public String commandName;

    /** Command parameter as requested by webservice */
    public String parameterValue;

    /** List of ids */
    public List<BaseIdentifier> ids = new ArrayList<BaseIdentifier>();
}
