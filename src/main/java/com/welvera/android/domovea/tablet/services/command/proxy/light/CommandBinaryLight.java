package com.welvera.android.domovea.tablet.services.command.proxy.light;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;
import com.welvera.android.domovea.tablet.services.status.lights.TimerStateEnum;
import com.welvera.open.client.enumerations.TimerMode;

/**
 * Manage the Commands with target device of type Binary Light
 */
public class CommandBinaryLight extends AbstractCommand {

    /**
     * Set the target to switch on
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static void switchOn(CommandService commandService, BaseIdentifier device) {
        // On and off share LIGHT_SETTARGET; only the boolean tells them apart, true meaning on.
        sendCommand(commandService, device, CommandEnum.LIGHT_SETTARGET, true);
    }

    /**
     * Set the target to switch off
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static void switchOff(CommandService commandService, BaseIdentifier device) {
        // The same command as switchOn, with false as the target value.
        sendCommand(commandService, device, CommandEnum.LIGHT_SETTARGET, false);
    }

    /**
     * Activate timer, timer mode and value need to be configured previously, with configureTimer
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static void activateTimer(CommandService commandService, BaseIdentifier device) {
        // Sends the numeric id of RUNNING, not the enum itself. The timer value and mode must
        // already have been sent with configureTimer.
        sendCommand(commandService, device, CommandEnum.LIGHT_SETTIMERSTATE, TimerStateEnum.RUNNING.id);
    }

    /**
     * Set the value and the mode of the timer (according to the values in {@link com.welvera.open.client.enumerations.TimerMode})
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     * @param value the timer value
     * @param timerMode the timer mode
     */
    public static void configureTimer(CommandService commandService, BaseIdentifier device, String value, TimerMode timerMode) {
        // Both parameters go as strings, value first and then the mode's number in decimal. If
        // getValue() returns 2, the array is { value, "2" }. A null timerMode throws
        // NullPointerException before anything is sent.
        sendCommand(commandService, device, CommandEnum.LIGHT_SETTIMERCONFIGURATION, new String[] { value, Integer.toString(timerMode.getValue()) });
    }
}
