package com.welvera.android.domovea.tablet.services.command.proxy.weathercomfort;

import android.util.SparseArray;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

/**
 * class for weather comfort commands to send
 * 
 */
public class CommandWeatherComfort extends AbstractCommand {

    /**
     * set WeatherComfort module enabled / disabled
     * 
     * @param commandService
     * @param id
     * @param isEnable
     */
    static public void setWeatherComfortEnabled(final CommandService commandService, final BaseIdentifier id, final boolean isEnable) {
        sendCommand(commandService, id, CommandEnum.WEATHER_COMFORT_SETENABLED, isEnable);
    }

    /**
     * set Sun Tracking enabled / disabled
     * 
     * @param commandService
     * @param id
     * @param isEnable
     */
    static public void setSunTrackingEnabled(final CommandService commandService, final BaseIdentifier id, final boolean isEnable) {
        sendCommand(commandService, id, CommandEnum.WEATHER_COMFORT_ST_SETENABLED, isEnable);
    }

    /**
     * set sun tracking enabled / disabled for all facades
     * 
     * @param commandService
     * @param id
     * @param frontArray
     */
    static public void setSunTrackingAllFronts(final CommandService commandService, final BaseIdentifier id, final SparseArray<Boolean> frontArray) {
        // Builds one character per front index 0 to 3: T for true, F for false, X where no entry
        // exists; for example {0: true, 2: false} gives "TXFX". Entries outside 0 to 3 are
        // ignored, and frontArray must not be null.
        String newState = ""; //$NON-NLS-1$
        Boolean front;
        for (int i = 0; i < 4; i++) {
            front = frontArray.get(i);
            if (front == null) {
                newState += "X"; //$NON-NLS-1$
            } else {
                newState += front.booleanValue() ? "T" : "F"; //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        sendCommand(commandService, id, CommandEnum.WEATHER_COMFORT_ST_SETALLFRONTS, newState);
    }

    /**
     * set sun tracking enabled / disabled for all facades
     * 
     * @param commandService
     * @param id
     * @param newState
     */
    static public void setSunTrackingAllFronts(final CommandService commandService, final BaseIdentifier id, final String newState) {
        // The string is sent unchanged, with no check of its length or characters.
        sendCommand(commandService, id, CommandEnum.WEATHER_COMFORT_ST_SETALLFRONTS, newState);
    }

    /**
     * set sun tracking enabled / disabled for a specific facade
     * 
     * @param commandService
     * @param id
     * @param frontNumber
     * @param enabled
     */
    static public void setSunTrackingOnSpecificFront(final CommandService commandService, final BaseIdentifier id, final int frontNumber, final boolean enabled) {
        // frontNumber is passed through without any range check.
        sendCommand(commandService, id, CommandEnum.WEATHER_COMFORT_ST_SETFRONTENABLED, frontNumber, enabled);
    }

    /**
     * set presence
     * 
     * @param commandService
     * @param id
     */
    static public void setPresence(final CommandService commandService, final BaseIdentifier id) {
        sendCommand(commandService, id, CommandEnum.WEATHER_COMFORT531_SETPRESENCE, true);
    }

    /**
     * set absence
     * 
     * @param commandService
     * @param id
     */
    static public void setAbsence(final CommandService commandService, final BaseIdentifier id) {
        // Absence uses its own command; the false argument does not make it a variant of presence.
        sendCommand(commandService, id, CommandEnum.WEATHER_COMFORT531_SETABSENCE, false);
    }
    
}
