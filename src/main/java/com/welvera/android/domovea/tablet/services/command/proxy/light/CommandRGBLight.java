package com.welvera.android.domovea.tablet.services.command.proxy.light;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.Command;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandParameterType;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

/**
 * Manage the Commands with target device of type RGB Light
 */
public class CommandRGBLight extends AbstractCommand {
    /**
     * Set the target to switch on
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static void switchOn(CommandService commandService, BaseIdentifier device) {
        // On and off share RGBLIGHT_SETTARGET; only the boolean tells them apart.
        sendCommand(commandService, device, CommandEnum.RGBLIGHT_SETTARGET, true);
    }

    /**
     * Set the target to switch off
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static void switchOff(CommandService commandService, BaseIdentifier device) {
        // The same command as switchOn, with false as the target value.
        sendCommand(commandService, device, CommandEnum.RGBLIGHT_SETTARGET, false);
    }

    /**
     * Set the target's level
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     * @param level the target level
     * */
    public static void setLevel(CommandService commandService, BaseIdentifier device, int level) {
        // The level is forwarded as given, with no bounds check in this method.
        sendCommand(commandService, device, CommandEnum.RGBLIGHT_SETLOADLEVELTARGET, level);
    }

    /**
     * Set a named preset.
     * @param commandService current CommandService Instance
     * @param device Device where write
     * @param presetIndex preset index
     * @param presetName preset name
     * @deprecated use {@link #setPreset(CommandService, BaseIdentifier, int, int, int, int)} instead
     */
    @Deprecated
    public static void setPreset(CommandService commandService, BaseIdentifier device, int presetIndex, String presetName) {
        // Built by hand rather than through sendCommand because it mixes an INT and a STRING
        // parameter.
        Command setPresetCommand = Command.commandOfType(CommandEnum.RGBLIGHT_SET_PRESET, device);
        // The index goes first and the name second; keep this order.
        setPresetCommand.addParamaterValue(CommandParameterType.teCommandParameterType_INT, presetIndex);
        setPresetCommand.addParamaterValue(CommandParameterType.teCommandParameterType_STRING, presetName);

        // Nothing is sent until this call, so a failure above leaves the device untouched.
        commandService.sendCommand(setPresetCommand);
    }

    /**
     * Set a preset from three color components.
     * @param commandService current CommandService Instance
     * @param device Device where write
     * @param presetIndex preset index
     * @param H first color component
     * @param S second color component
     * @param V third color component
     */
    public static void setPreset(CommandService commandService, BaseIdentifier device, int presetIndex, int H, int S, int V) {
        // Uses the same RGBLIGHT_SET_PRESET type as the deprecated overload. Only the parameter
        // list differs: three INTs follow the index instead of one STRING.
        Command setPresetCommand = Command.commandOfType(CommandEnum.RGBLIGHT_SET_PRESET, device);
        // The order is index, H, S, V. Swapping these lines changes which value lands in which
        // slot.
        setPresetCommand.addParamaterValue(CommandParameterType.teCommandParameterType_INT, presetIndex);
        setPresetCommand.addParamaterValue(CommandParameterType.teCommandParameterType_INT, H);
        setPresetCommand.addParamaterValue(CommandParameterType.teCommandParameterType_INT, S);
        setPresetCommand.addParamaterValue(CommandParameterType.teCommandParameterType_INT, V);

        // All four values travel in a single command, so the preset is never half written by this
        // method.
        commandService.sendCommand(setPresetCommand);
    }

    /**
     * PLay a Preset
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     * @param presetIndex preset index
     * */
    public static void playPreset(CommandService commandService, BaseIdentifier device, int presetIndex) {
        // Recalls a stored preset by index alone; the index is not checked here.
        sendCommand(commandService, device, CommandEnum.RGBLIGHT_PLAY_PRESET, presetIndex);
    }

    /**
     * Set target for red channel
     *
     * @param commandService current CommandService Instance
     * @param device Device where write
     * @deprecated only use HSV representation instead
     */
    @Deprecated
    public static void setRedValueTarget(CommandService commandService, BaseIdentifier device, int red) {
        // Each channel setter sends its own command. Setting a full colour this way takes three
        // sends, where setRGBTarget needs one.
        sendCommand(commandService, device, CommandEnum.RGBLIGHT_SET_RED_VALUE_TARGET, red);
    }

    /**
     * Set target for green channel
     *
     * @param commandService current CommandService Instance
     * @param device Device where write
     * @deprecated only use HSV representation instead
     */
    @Deprecated
    public static void setGreenValueTarget(CommandService commandService, BaseIdentifier device, int green) {
        // Changes green only; red and blue are not part of this command.
        sendCommand(commandService, device, CommandEnum.RGBLIGHT_SET_GREEN_VALUE_TARGET, green);
    }

    /**
     * Set target for blue channel
     *
     * @param commandService current CommandService Instance
     * @param device Device where write
     * @deprecated only use HSV representation instead
     */
    @Deprecated
    public static void setBlueValueTarget(CommandService commandService, BaseIdentifier device, int blue) {
        // Changes blue only; red and green are not part of this command.
        sendCommand(commandService, device, CommandEnum.RGBLIGHT_SET_BLUE_VALUE_TARGET, blue);
    }

    /**
     * Set target for hue
     *
     * @param commandService current CommandService Instance
     * @param device Device where write
     * @deprecated only use HSV representation instead
     */
    @Deprecated
    public static void setHueValueTarget(CommandService commandService, BaseIdentifier device, int Hue) {
        // Sends hue alone. setHSVTarget sets hue, saturation and brightness in one command.
        sendCommand(commandService, device, CommandEnum.RGBLIGHT_SET_HUE_VALUE_TARGET, Hue);
    }

    /**
     * Set target for values on hue, saturation and brightness
     *
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static void setHSVTarget(CommandService commandService, BaseIdentifier device, int H, int S, int V) {
        // One command carries all three HSV components, unlike the single-channel setters above.
        Command setPresetCommand = Command.commandOfType(CommandEnum.RGBLIGHT_SET_HSV_VALUE, device);

        // The components are added in H, S, V order; keep it.
        setPresetCommand.addParamaterValue(CommandParameterType.teCommandParameterType_INT, H);
        setPresetCommand.addParamaterValue(CommandParameterType.teCommandParameterType_INT, S);
        setPresetCommand.addParamaterValue(CommandParameterType.teCommandParameterType_INT, V);

        // The values are not range checked in this method before sending.
        commandService.sendCommand(setPresetCommand);
    }

    /**
     * Set target for values on red, green and blue
     *
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static void setRGBTarget(CommandService commandService, BaseIdentifier device, int R, int G, int B) {
        // One command carries all three RGB components, unlike the deprecated per-channel setters.
        Command setPresetCommand = Command.commandOfType(CommandEnum.RGBLIGHT_SET_RGB_VALUE, device);

        // The components are added in R, G, B order; keep it.
        setPresetCommand.addParamaterValue(CommandParameterType.teCommandParameterType_INT, R);
        setPresetCommand.addParamaterValue(CommandParameterType.teCommandParameterType_INT, G);
        setPresetCommand.addParamaterValue(CommandParameterType.teCommandParameterType_INT, B);

        commandService.sendCommand(setPresetCommand);
    }

    /** 
     * StepUp
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static void stepUp(CommandService commandService, BaseIdentifier device) {
        // No amount is sent; the step size is not set by this method.
        sendCommand(commandService, device, CommandEnum.RGBLIGHT_STEPUP);
    }

    /** 
     * StepDown
     * 
     * @param commandService current CommandService Instance
     * @param device Device where write
     */
    public static void stepDown(CommandService commandService, BaseIdentifier device) {
        // No amount is sent, as with stepUp.
        sendCommand(commandService, device, CommandEnum.RGBLIGHT_STEPDOWN);
    }
}
