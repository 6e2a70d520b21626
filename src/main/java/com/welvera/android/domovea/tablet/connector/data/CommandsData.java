package com.welvera.android.domovea.tablet.connector.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Business object holding the commands to send, grouped by type
 */
public class CommandsData {
    /**
     * Key is the item type name, or "GroupedCommands" for group commands, as built by WebCommands.
     */
    public Map<String, List<CommandData>> typeCommands = new HashMap<String, List<CommandData>>();
}
