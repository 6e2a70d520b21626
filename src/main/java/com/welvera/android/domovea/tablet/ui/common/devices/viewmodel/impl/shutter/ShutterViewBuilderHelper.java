/*
 * Builds the user-interface pieces for one shutter-type device. These are the open, stop and close
 * buttons, the position and inclination sliders, a state panel and a weather-comfort panel. The
 * constructor reads three metadata entries from the device once (state mode, position enabled,
 * position/inclination mode) and keeps them in fields that later decide which controls apply and
 * how state text is rendered. Each button or slider closure parses the device identifier when it
 * runs and hands it with the command service to a static command proxy chosen by the device's item
 * type. The panels attach status handlers that redraw them from StatusService updates. Sliders use
 * an inverted scale: the slider value is 100 minus the device value, both when sending a target
 * and when turning a status into slider progress.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.shutter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.BooleanUtils;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.shutter.CommandExtendedShutter;
import com.welvera.android.domovea.tablet.services.command.proxy.shutter.CommandExtendedShutterBlind;
import com.welvera.android.domovea.tablet.services.command.proxy.shutter.CommandMixedShutter;
import com.welvera.android.domovea.tablet.services.command.proxy.shutter.CommandMixedShutterBlind;
import com.welvera.android.domovea.tablet.services.command.proxy.shutter.CommandShutter;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.shutter.StatusShutter;
import com.welvera.android.domovea.tablet.services.status.shutter.StatusShutterBlind;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.lights.LightViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.ProgressFromStatus;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UISliderCommand;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UISliderCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.ui.common.support.view.GreyedImageButton;
import com.welvera.android.domovea.tablet.ui.common.support.view.weathercomfort.ShadeTracking;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class ShutterViewBuilderHelper {
    private final Device dataObject;
    private final CommandService commandService;
    private final InAppBitmapWorker imageWorker;
    private final StatusService statusService;
    private final StatusSubsetListenerImpl statusListener;
    private final Resources resources;
    /**
     * Falls back to ONE_BYTE in the constructor when the metadata entry is missing or getByName
     * returns null. When the mode reports isNone(), the state panel hides both its icon and its
     * text.
     */
    private ShutterStateModeEnum stateMode;
    /**
     * Boxed, but the constructor always assigns it, so it is never null. It is false when the
     * metadata entry is absent, and Boolean.parseBoolean gives true only for the string "true" in
     * any letter case. Only MIXED_SHUTTER devices consult it when rendering.
     */
    private Boolean positionEnabled;
    /**
     * Stays null when the metadata entry is absent. It affects MIXED_SHUTTER_BLIND text rendering
     * and isCommandInclinaisonEnable.
     */
    private PositionInclinaisonMode positionInclinaisonMode;

    public ShutterViewBuilderHelper(final Device dataObject, CommandService commandService, final StatusService statusService, final StatusSubsetListenerImpl statusListener, final InAppBitmapWorker imageWorker, final Resources resources) {
        this.dataObject = dataObject;
        this.commandService = commandService;
        this.imageWorker = imageWorker;
        this.statusService = statusService;
        this.statusListener = statusListener;
        this.resources = resources;
        // A null result from getByName, for an absent or unmatched value, is replaced by ONE_BYTE
        // just below.
        stateMode = ShutterStateModeEnum.getByName(getDataObjectMetadaByEnum(MetadataEnum.SHUTTER_STATE_MODE));
        if (stateMode == null) {
            stateMode = ShutterStateModeEnum.ONE_BYTE;
        }
        String positionEnabledString = getDataObjectMetadaByEnum(MetadataEnum.POSITION_ENABLED);
        if (positionEnabledString != null) {
            positionEnabled = Boolean.parseBoolean(positionEnabledString);
        } else {
            positionEnabled = false;
        }

        String positionInclinaisonModeString = getDataObjectMetadaByEnum(MetadataEnum.POSITION_INCLINATION_MODE);
        if (positionInclinaisonModeString != null) {
            // No else branch, so a device without this metadata keeps a null mode, which later
            // comparisons against NONE must tolerate.
            positionInclinaisonMode = PositionInclinaisonMode.getByName(positionInclinaisonModeString);
        } // else null

    }

    /**
     * Returns the raw metadata string stored under the enum's id; the constructor treats a null
     * result as "not configured".
     */
    private String getDataObjectMetadaByEnum(MetadataEnum metadataEnum) {
        return dataObject.metadata.get(metadataEnum.id);
    }

    public UIButtonCommandConf getCloseCommand() {
        // The identifier is parsed inside run(), at click time, not when the button configuration
        // is built.
        return new UIClickableButtonCommandConf(R.drawable.buttons_b_down, resources.getString(R.string.label_shutter_action_close), new Runnable() {
            @Override
            public void run() {
                CommandShutter.close(commandService, BaseIdentifier.parse(dataObject));
            }
        });
    }

    public UIButtonCommandConf getStopCommand() {
        // Same pattern as the close button: a drawable, a localized label and a Runnable that
        // sends the generic shutter stop command.
        return new UIClickableButtonCommandConf(R.drawable.buttons_b_stop, resources.getString(R.string.label_shutter_action_stop), new Runnable() {
            @Override
            public void run() {
                CommandShutter.stop(commandService, BaseIdentifier.parse(dataObject));
            }
        });
    }

    public UIButtonCommandConf getOpenCommand(){
        // Uses the generic CommandShutter proxy like close and stop, so this button does not
        // depend on the device's item type.
        return new UIClickableButtonCommandConf(R.drawable.buttons_b_up, resources.getString(R.string.label_shutter_action_open), new Runnable() {
            @Override
            public void run() {
                CommandShutter.open(commandService, BaseIdentifier.parse(dataObject));
            }
        });
    }

    /**
     * Only MIXED_SHUTTER_BLIND and EXTENDED_SHUTTER_BLIND devices are handled; any other item type
     * makes this method throw IllegalStateException while building, so callers must check the type
     * first. Each case builds the slider command and the two step buttons from the matching
     * command proxy.
     */
    public UISliderCommandConf getSetInclinationCommand() {
        UISliderCommand command;
        Runnable leftCommand;
        Runnable rightCommand;
        switch (ItemTypeEnum.getById(dataObject.objectType)) {
            case MIXED_SHUTTER_BLIND:
                command = new UISliderCommand() {
                    @Override
                    public void run(int sliderPosition) {
                        // Inverts the slider value before sending. For example, slider position 30
                        // sends an inclination target of 70.
                        CommandMixedShutterBlind.setInclinaisonTarget(commandService, BaseIdentifier.parse(dataObject), 100 - sliderPosition);
                    }
                };
                leftCommand = new Runnable() {
                    @Override
                    public void run() {
                        // The left step button sends a step down and the right one a step up,
                        // through the same proxy as the slider.
                        CommandMixedShutterBlind.stepDown(commandService, BaseIdentifier.parse(dataObject));
                    }
                };
                rightCommand = new Runnable() {
                    @Override
                    public void run() {
                        CommandMixedShutterBlind.stepUp(commandService, BaseIdentifier.parse(dataObject));
                    }
                };
                break;
            case EXTENDED_SHUTTER_BLIND:
                command = new UISliderCommand() {
                    @Override
                    public void run(int sliderPosition) {
                        // Same inversion as the mixed blind: slider 100 sends target 0.
                        CommandExtendedShutterBlind.setInclinaisonTarget(commandService, BaseIdentifier.parse(dataObject), 100 - sliderPosition);
                    }
                };
                leftCommand = new Runnable() {
                    @Override
                    public void run() {
                        CommandExtendedShutterBlind.stepDown(commandService, BaseIdentifier.parse(dataObject));
                    }
                };
                rightCommand = new Runnable() {
                    @Override
                    public void run() {
                        CommandExtendedShutterBlind.stepUp(commandService, BaseIdentifier.parse(dataObject));
                    }
                };
                break;
            default:
                // Unsupported types fail here, before any closure is built.
                throw new IllegalStateException("Unhandled slider command for shutter type : " + ItemTypeEnum.getById(dataObject.objectType));
        }

        ProgressFromStatus<StatusShutterBlind> progressFromStatus = new ProgressFromStatus<StatusShutterBlind>() {
            @Override
            public Integer getProgressFromStatus(StatusShutterBlind status) {
                // Mirrors the inversion used when sending. For example, a current inclination of
                // 25 gives slider progress 75. A null or negative inclination yields null instead
                // of a number.
                return status.currentInclinaison != null && status.currentInclinaison >= 0 ? 100 - status.currentInclinaison : null;
            }
        };
        // The configuration bundles the two button images, the label, the slider command, the
        // progress mapper, the step commands and the status service and listener it is given.
        return new UISliderCommandConf<StatusShutterBlind>(R.drawable.buttons_b_increaseinclination,
                R.drawable.buttons_b_decreaseinclination,
                resources.getString(R.string.label_extendedShutterBlind_inclinaison),
                command, progressFromStatus, leftCommand, rightCommand, statusService, statusListener);
    }

    /**
     * Shared builder for the position slider. It handles two blind types and two plain shutter
     * types, each routed to its own command proxy, and throws IllegalStateException for any other
     * item type. The images are passed through unchanged, and withStepCommand decides whether the
     * step buttons and label are kept.
     */
    private UISliderCommandConf getSetLevelUISliderCommand(int leftImgRessource, int rightImgRessource, boolean withStepCommand) {

        UISliderCommand command;
        Runnable leftCommand;
        Runnable rightCommand;
        switch (ItemTypeEnum.getById(dataObject.objectType)) {
            case MIXED_SHUTTER_BLIND:
                command = new UISliderCommand() {
                    @Override
                    public void run(int sliderPosition) {
                        // Position targets use the same inversion as inclination: slider 20 sends
                        // position target 80.
                        CommandMixedShutterBlind.setPositionTarget(commandService, BaseIdentifier.parse(dataObject), 100 - sliderPosition);
                    }
                };
                leftCommand = new Runnable() {
                    @Override
                    public void run() {
                        CommandMixedShutterBlind.positionStepDown(commandService, BaseIdentifier.parse(dataObject));
                    }
                };
                rightCommand = new Runnable() {
                    @Override
                    public void run() {
                        CommandMixedShutterBlind.positionStepUp(commandService, BaseIdentifier.parse(dataObject));
                    }
                };
                break;
            case EXTENDED_SHUTTER_BLIND:
                command = new UISliderCommand() {
                    @Override
                    public void run(int sliderPosition) {
                        CommandExtendedShutterBlind.setPositionTarget(commandService, BaseIdentifier.parse(dataObject), 100 - sliderPosition);
                    }
                };
                leftCommand = new Runnable() {
                    @Override
                    public void run() {
                        CommandExtendedShutterBlind.positionStepDown(commandService, BaseIdentifier.parse(dataObject));
                    }
                };
                rightCommand = new Runnable() {
                    @Override
                    public void run() {
                        CommandExtendedShutterBlind.positionStepUp(commandService, BaseIdentifier.parse(dataObject));
                    }
                };
                break;
            case EXTENDED_SHUTTER:
                command = new UISliderCommand() {
                    @Override
                    public void run(int sliderPosition) {
                        // EXTENDED_SHUTTER uses its own proxy. The slider and step semantics match
                        // the blind cases.
                        CommandExtendedShutter.setPositionTarget(commandService, BaseIdentifier.parse(dataObject), 100 - sliderPosition);
                    }
                };
                leftCommand = new Runnable() {
                    @Override
                    public void run() {
                        CommandExtendedShutter.positionStepDown(commandService, BaseIdentifier.parse(dataObject));
                    }
                };
                rightCommand = new Runnable() {
                    @Override
                    public void run() {
                        CommandExtendedShutter.positionStepUp(commandService, BaseIdentifier.parse(dataObject));
                    }
                };
                break;
            case MIXED_SHUTTER:
                command = new UISliderCommand() {
                    @Override
                    public void run(int sliderPosition) {
                        // MIXED_SHUTTER follows the same scheme through CommandMixedShutter.
                        CommandMixedShutter.setPositionTarget(commandService, BaseIdentifier.parse(dataObject), 100 - sliderPosition);
                    }
                };
                leftCommand = new Runnable() {
                    @Override
                    public void run() {
                        CommandMixedShutter.positionStepDown(commandService, BaseIdentifier.parse(dataObject));
                    }
                };
                rightCommand = new Runnable() {
                    @Override
                    public void run() {
                        CommandMixedShutter.positionStepUp(commandService, BaseIdentifier.parse(dataObject));
                    }
                };
                break;
            default:
                throw new IllegalStateException("Unhandled slider command for shutter type : " + ItemTypeEnum.getById(dataObject.objectType));
        }

        // Progress comes from currentPosition, not from inclination, so it works for all four
        // accepted types.
        ProgressFromStatus<StatusShutter> progressFromStatus = getSetLevelProgressFromStatus();
        String textResource = null;
        // The switch always builds both step runnables. Without step commands they are discarded
        // here and the label stays null, leaving a bare slider.
        if (!withStepCommand) {
            leftCommand = null;
            rightCommand = null;
        } else {
            textResource = resources.getString(R.string.label_extendedShutter_open);
        }
        return new UISliderCommandConf<StatusShutter>(leftImgRessource,
                rightImgRessource,
                textResource,
                command, progressFromStatus, leftCommand, rightCommand, statusService, statusListener);
    }

    /**
     * Maps a status position to slider progress by inverting it. For example, currentPosition 40
     * gives 60, while a null or negative position gives null.
     */
    private ProgressFromStatus<StatusShutter> getSetLevelProgressFromStatus() {
        return new ProgressFromStatus<StatusShutter>() {
                @Override
                public Integer getProgressFromStatus(StatusShutter status) {
                    return status.currentPosition != null && status.currentPosition >= 0 ?
                            100 - status.currentPosition : null;
                }
            };
    }

    /**
     * Position slider with step-down and step-up buttons and the open label.
     */
    public UISliderCommandConf getSetLevelCommand() {
        return getSetLevelUISliderCommand(R.drawable.buttons_b_onestepdown, R.drawable.buttons_b_onestepup, true);
    }

    /**
     * Same slider with grey down and up images, no step commands and no label.
     */
    public UISliderCommandConf getSetLevelCommandTextLess() {
        return getSetLevelUISliderCommand(R.drawable.buttons_b_down_grey, R.drawable.buttons_b_up_grey, false);
    }

    /**
     * Fills the state panel of a cell or detail view. On the first call the view is a ViewStub,
     * which is inflated with the detail or cell layout. A fresh holder is filled and stored in the
     * view's tag. On later calls the view must be one this method returned before, because its tag
     * is cast back to the holder. The cell layout looks up only the state icon and text, so the
     * frost, wind and shade-tracking fields stay null there. The status handler checks those
     * fields before using them.
     */
    public View prepareStatePartForCellOrDetailView(View view, final boolean isDetailView) {
        final StatusPartViewHolder statusPartViewHolder;
        if (view instanceof ViewStub) {
            ((ViewStub) view).setLayoutResource(isDetailView ?
                    R.layout.common_devices_viewmodel_impl_shutter_statepart : R.layout.common_devices_viewmodel_impl_shutter_cell_statepart);
            view = ((ViewStub) view).inflate();
            statusPartViewHolder = new StatusPartViewHolder();
            statusPartViewHolder.status = (ImageView) view.findViewById(R.id.status);
            statusPartViewHolder.statusText = (TextView) view.findViewById(R.id.status_text);
            if (isDetailView) {
                statusPartViewHolder.frostImageView = (ImageView) view.findViewById(R.id.status_frost);
                statusPartViewHolder.windImageView = (ImageView) view.findViewById(R.id.status_wind);
                statusPartViewHolder.shadeTracking = (ShadeTracking) view.findViewById(R.id.shade_tracking);
            }
            // Storing the holder in the tag lets a recycled view skip inflation and the
            // findViewById lookups.
            view.setTag(statusPartViewHolder);
        } else {
            statusPartViewHolder = (StatusPartViewHolder) view.getTag();
        }
        // Second final name for the same holder. Some callbacks use it, and others use the holder
        // parameter supplied by the handler.
        final StatusPartViewHolder capturedHolder = statusPartViewHolder;
        StatusHandlerPattern<StatusShutter, StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusShutter, StatusPartViewHolder, BaseIdentifier>() {
            @Override
            protected void handleHolderRecycling(StatusPartViewHolder holder) {
                // Restores visibility that handleStatus may have set to GONE when the state mode
                // is none, so a reused view starts visible again.
                capturedHolder.status.setVisibility(View.VISIBLE);
                capturedHolder.statusText.setVisibility(View.VISIBLE);
            }

            @Override
            protected void handleStatus(StatusPartViewHolder holder, StatusShutter status) {
                // With a state mode of none, the icon and text are hidden instead of drawn, and
                // the alarm and shade-tracking parts below still run.
                if (!stateMode.isNone()) {
                    // CLOSED and UNKNOWN share the closed icon. Any state outside the four listed
                    // makes the handler throw.
                    switch (status.currentState) {
                        case OPENED:
                            smoothLoadImage(imageWorker, R.drawable.stateindication_s_shutteropen, holder.status);
                            break;
                        case INTERMEDIATE:
                            smoothLoadImage(imageWorker, R.drawable.stateindication_s_shuttermiddle, holder.status);
                            break;
                        case CLOSED:
                        case UNKNOWN:
                            smoothLoadImage(imageWorker, R.drawable.stateindication_s_shutterclosed, holder.status);
                            break;
                        default:
                            throw new IllegalStateException("unhandled currentState : " + status.currentState);
                    }
                    // Chooses between state text and a numeric percentage. MIXED_SHUTTER_BLIND
                    // shows text only when its mode is NONE. MIXED_SHUTTER shows text only when
                    // position is disabled. Every other type tries the numeric form.
                    switch (ItemTypeEnum.getById(dataObject.objectType)) {
                        case MIXED_SHUTTER_BLIND:
                            if (positionInclinaisonMode == PositionInclinaisonMode.NONE) {
                                renderTextPosition(holder, status);
                                break;
                            }
                            tryRenderNumericPosition(holder, status);
                            break;
                        case MIXED_SHUTTER:
                            // When position is enabled there is no break, so control falls through
                            // into default and tries the numeric position.
                            if (!positionEnabled) {
                                renderTextPosition(holder, status);
                                break;
                            }
                        default:
                            tryRenderNumericPosition(holder, status);
                    }
                } else {
                    capturedHolder.status.setVisibility(View.GONE);
                    capturedHolder.statusText.setVisibility(View.GONE);
                }
                // Shade tracking exists only in the detail layout. It is enabled unless the
                // metadata value is absent or exactly "None". It is shown only when the status
                // also reports weather comfort as DISPLAY_ENABLED.
                if (holder.shadeTracking != null) {
                    String shadeTrackingString =
                            dataObject.metadata.get(MetadataEnum.USE_SUN_TRACKING.id);
                    boolean shadeTrackingEnabled = (shadeTrackingString != null)
                            && !(shadeTrackingString.equals("None"));
                    if (shadeTrackingEnabled && status.weatherComfortDisplay()
                                == StatusShutter.WeatherComfortDisplay.DISPLAY_ENABLED) {
                        holder.shadeTracking.setVisibility(View.VISIBLE);
                        holder.shadeTracking.setTrackingState(status.sunTrackingState);
                    } else {
                        holder.shadeTracking.setVisibility(View.GONE);
                    }
                }
                // Both alarm views exist only in the detail layout. Each active alarm shows its
                // icon and starts a fresh alpha animation on every status update. An inactive
                // alarm clears the animation before hiding the view.
                if ((holder.frostImageView != null) && (holder.windImageView != null)) {
                    if (status.isFrostAlarm) {
                        holder.frostImageView.setVisibility(View.VISIBLE);
                        Animation alphaAnim = AnimationUtils.loadAnimation(holder.frostImageView.getContext(), R.anim.alpha_anim);
                        holder.frostImageView.startAnimation(alphaAnim);
                    } else {
                        holder.frostImageView.clearAnimation();
                        holder.frostImageView.setVisibility(View.GONE);
                    }
                    if (status.isWindAlarm) {
                        holder.windImageView.setVisibility(View.VISIBLE);
                        Animation alphaAnim = AnimationUtils.loadAnimation(holder.windImageView.getContext(), R.anim.alpha_anim);
                        holder.windImageView.startAnimation(alphaAnim);
                    } else {
                        holder.windImageView.clearAnimation();
                        holder.windImageView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            protected void handleDefaultStatus(StatusPartViewHolder holder) {
                smoothLoadImage(imageWorker, R.drawable.stateindication_s_shutterclosed, holder.status);
                capturedHolder.statusText.setText(R.string.shutter_closed_key);
                if (holder.shadeTracking != null) {
                    capturedHolder.shadeTracking.setVisibility(View.GONE);
                }
            }
        };
        // Binds the handler for this device's identifier, passing the state image view and the
        // holder. The handler callbacks above run against that holder.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.status, statusPartViewHolder);
        return view;
    }

    /**
     * Builds the weather-comfort panel only when the USE_WEATHER_COMFORT metadata parses as true
     * through BooleanUtils. Otherwise the stub is left uninflated and null is returned, so callers
     * must expect null. The panel has activate and deactivate buttons and a status icon and text
     * driven by shutter status updates.
     */
    public View prepareWeatherComfortPart(final ViewStub stub) {
        boolean weatherComfortAllowed = BooleanUtils.parseBoolean(dataObject.metadata.get(MetadataEnum.USE_WEATHER_COMFORT.id));
        View view = null;
        if (weatherComfortAllowed) {
            stub.setLayoutResource(R.layout.common_devices_viewmodel_impl_weathercomfort_command_status);
            view = stub.inflate();

            // In this layout button_2 and text_2 are the activate pair, and button_1 and text_1
            // are the deactivate pair.
            GreyedImageButton activateButton = (GreyedImageButton) view.findViewById(R.id.button_2);
            activateButton.setImageDrawable(resources.getDrawable(R.drawable.b_sequence_auto));
            ((TextView) view.findViewById(R.id.text_2)).setText(R.string.weather_comfort_activate);

            GreyedImageButton deactivateButton = (GreyedImageButton) view.findViewById(R.id.button_1);
            deactivateButton.setImageDrawable(resources.getDrawable(R.drawable.b_skip_next_sequence));
            ((TextView) view.findViewById(R.id.text_1)).setText(R.string.weather_comfort_deactivate);

            final ImageView weatherComfortStatusImageView = (ImageView) view.findViewById(R.id.status_image);
            final TextView weatherComfortStatusTextView = (TextView) view.findViewById(R.id.status_text);


            // Both buttons send the same automation-activation command, with true for activate and
            // false for deactivate. The runnables are wrapped in BackgroundOnClickListener.
            activateButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
                @Override
                public void run() {
                    CommandShutter.setShutterAutomationActivation(commandService, BaseIdentifier.parse(dataObject), true);
                }
            }));
            deactivateButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
                @Override
                public void run() {
                    CommandShutter.setShutterAutomationActivation(commandService, BaseIdentifier.parse(dataObject), false);
                }
            }));

            // Reuses the light helper's holder type, because this panel needs only a status image
            // and a status text.
            LightViewBuilderHelper.StatusPartViewHolder holder = new LightViewBuilderHelper.StatusPartViewHolder();
            holder.status = weatherComfortStatusImageView;
            holder.statusText = weatherComfortStatusTextView;

            StatusHandlerPattern<StatusShutter, LightViewBuilderHelper.StatusPartViewHolder, BaseIdentifier> statusHandler =
                    new StatusHandlerPattern<StatusShutter, LightViewBuilderHelper.StatusPartViewHolder, BaseIdentifier>() {

                        @Override
                        protected void handleHolderRecycling(LightViewBuilderHelper.StatusPartViewHolder holder) {
                            // nothing to do
                        }

                        @Override
                        protected void handleStatus(LightViewBuilderHelper.StatusPartViewHolder holder, StatusShutter status) {
                            Drawable drawable;
                            // The text is hidden in each handled case. DISPLAY_ENABLED also hides
                            // the icon, while DISPLAY_DISABLED and DISPLAY_MISSING both show the
                            // disabled-automation icon. The switch has no default, so any other
                            // value leaves the views unchanged.
                            switch (status.weatherComfortDisplay()) {
                                case DISPLAY_ENABLED:
                                    holder.statusText.setVisibility(View.GONE);
                                    holder.status.setVisibility(View.GONE);
                                    break;
                                case DISPLAY_DISABLED:
                                    drawable = resources.getDrawable(R.drawable.s_automation_disabled);
                                    holder.statusText.setVisibility(View.GONE);
                                    holder.status.setVisibility(View.VISIBLE);
                                    holder.status.setImageDrawable(drawable);
                                    break;
                                case DISPLAY_MISSING:
                                    drawable = resources.getDrawable(R.drawable.s_automation_disabled);
                                    holder.statusText.setVisibility(View.GONE);
                                    holder.status.setVisibility(View.VISIBLE);
                                    holder.status.setImageDrawable(drawable);
                                    break;
                            }
                        }

                        @Override
                        protected void handleDefaultStatus(LightViewBuilderHelper.StatusPartViewHolder holder) {
                            // Before any status arrives the panel shows "---" and the default
                            // weather-comfort icon. Visibility is not touched here.
                            holder.statusText.setText("---");
                            holder.status.setImageDrawable(resources.getDrawable(R.drawable.s_weathercomfort_default));
                        }
                    };

            statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), holder.status, holder);
        }
        return view;
    }

    /**
     * Shows a percentage only when the position is strictly between 0 and 100; null, 0, 100 and
     * negative values fall back to state text. For example, a position of 45 is formatted as 45.0
     * with the PERCENTAGE unit. This is the raw device value, not the inverted value the sliders
     * use.
     */
    private void tryRenderNumericPosition(StatusPartViewHolder holder, StatusShutter status) {
        if ((status.currentPosition == null) || (status.currentPosition <= 0) || (status.currentPosition >= 100)) {
            renderTextPosition(holder, status);
        } else {
            if ((status.currentPosition != null) && (status.currentPosition > 0) && (status.currentPosition < 100)) {
                holder.statusText.setText(UnitUtils.formatUnit(Double.valueOf(status.currentPosition.doubleValue()), UnitEnum.PERCENTAGE));
            } else {
                holder.statusText.setText(UnitUtils.formatUnit((Double) null, UnitEnum.PERCENTAGE));
            }
        }
    }

    /**
     * OPENED and INTERMEDIATE both read as opened, and UNKNOWN shows "---". CLOSED and any other
     * state read as closed.
     */
    private void renderTextPosition(StatusPartViewHolder holder, StatusShutter status) {
        switch (status.currentState) {
            case OPENED:
            case INTERMEDIATE:
                holder.statusText.setText(R.string.shutter_opened_key);
                break;
            case UNKNOWN:
                holder.statusText.setText("---");
                break;
            case CLOSED:
            default:
                holder.statusText.setText(R.string.shutter_closed_key);
        }
    }

    /**
     * True for SHUTTER_BLIND devices, or when the inclination mode is NONE. Calling equals on the
     * constant keeps a null mode from throwing and makes it count as false.
     */
    public boolean isCommandInclinaisonEnable() {

        return ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.SHUTTER_BLIND
                || PositionInclinaisonMode.NONE.equals(positionInclinaisonMode);

    }

    public ShutterStateModeEnum getStateMode() {
        return stateMode;
    }

    /**
     * Never null after construction, although the type is boxed.
     */
    public Boolean getPositionEnabled() {
        return positionEnabled;
    }

    /**
     * May return null when the device has no position/inclination mode metadata.
     */
    public PositionInclinaisonMode getPositionInclinaisonMode() {
        return positionInclinaisonMode;
    }

    /**
     * Holds the state-panel views found at inflation. The frost, wind and shade-tracking fields
     * are filled only for the detail layout and stay null in cells.
     */
    public static class StatusPartViewHolder {
        public ImageView status;
        public TextView statusText;
        public ImageView frostImageView;
        public ImageView windImageView;
        public ShadeTracking shadeTracking;
    }


}
