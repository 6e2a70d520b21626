package com.welvera.android.domovea.tablet.services.command.proxy.other;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

/**
 * Manage the Commands with target device of type Audio Zone
 */
public class CommandAudioZone extends AbstractCommand {

    /**
     * Switch on
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static final void switchOn(final CommandService commandService, BaseIdentifier device) {
        // On and off share AUDIOZONE_SETTARGET; the boolean picks the state, true meaning on.
        sendCommand(commandService, device, CommandEnum.AUDIOZONE_SETTARGET, true);
    }

    /**
     * Switch off
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static final void switchOff(final CommandService commandService, BaseIdentifier device) {
        // The same command as switchOn, with false as the target value.
        sendCommand(commandService, device, CommandEnum.AUDIOZONE_SETTARGET, false);
    }

    /**
     * Set next source
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static final void sourceUp(final CommandService commandService, BaseIdentifier device) {
        // Moves one source forward; no source index is sent, so the caller can't choose a source
        // here.
        sendCommand(commandService, device, CommandEnum.AUDIOZONE_NEXTSOURCE);
    }

    /**
     * Set the previous source
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static final void sourceDown(final CommandService commandService, BaseIdentifier device) {
        // Moves one source back; no source index is sent.
        sendCommand(commandService, device, CommandEnum.AUDIOZONE_PREVIOUSSOURCE);
    }

    /**
     * Mute zone
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static final void mute(final CommandService commandService, BaseIdentifier device) {
        // Mute and unmute share AUDIOZONE_SETMUTE; true mutes the zone.
        sendCommand(commandService, device, CommandEnum.AUDIOZONE_SETMUTE, true);
    }

    /**
     * Unmute zone
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static final void unmute(final CommandService commandService, BaseIdentifier device) {
        // The same command as mute, with false, which unmutes.
        sendCommand(commandService, device, CommandEnum.AUDIOZONE_SETMUTE, false);
    }

    /**
     * increase the volume
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static final void volumeUp(final CommandService commandService, BaseIdentifier device) {
        // Volume uses the step command and carries no amount or level.
        sendCommand(commandService, device, CommandEnum.AUDIOZONE_STEPUP);
    }

    /**
     * decrease the volume
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static final void volumeDown(final CommandService commandService, BaseIdentifier device) {
        // Lowers the volume by one step, with no amount sent, as in volumeUp.
        sendCommand(commandService, device, CommandEnum.AUDIOZONE_STEPDOWN);
    }
}
