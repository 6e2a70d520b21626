/*
 * Builds the controls and status displays for a generic thermostat from a device's metadata and
 * its live status. The constructor reads the metadata once to decide which parts are shown:
 * heating/cooling, mode, state, setpoint and the animated status. The button configurations take
 * their enabled state, text and image from the latest thermostat status. Each action sends a
 * CommandGenericThermostat call with an identifier parsed from the device. Status-driven views use
 * anonymous StatusHandlerPattern subclasses bound to statusService and statusListener for that
 * identifier: handleStatus runs for a received status and handleDefaultStatus for the fallback.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac;

import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.CommandGenericThermostat;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.HVACModeParamEnum;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.HeatingCoolingModeParamEnum;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.hvac.AbstractStatusThermostat;
import com.welvera.android.domovea.tablet.services.status.hvac.EncodingHVACModeEnum;
import com.welvera.android.domovea.tablet.services.status.hvac.HeatingCoolingStatusEnum;
import com.welvera.android.domovea.tablet.services.status.hvac.SetPointModeEnum;
import com.welvera.android.domovea.tablet.services.status.hvac.StateIndicationEnum;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusGenericThermostat;
import com.welvera.android.domovea.tablet.services.status.hvac.ThermostatTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.MeasureUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr.GenericThermostatSetEndpointButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.ButtonStateFromStatus;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonWithStateCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

public class GenericThermostatViewBuilderHelper extends AbstractThermostatViewBuilderHelper {

	/**
	 * The constructor reassigns all five display flags after the superclass constructor returns.
	 * Nothing else in this class writes them, so they are fixed for the life of the object and
	 * only read through the getters at the end.
	 */
	private boolean displayHeatingColling = true;
	private boolean displayMode = true;
	private boolean displayState = true;
	private boolean displaySetPoint = true;
	private boolean displayAnimatedStatus = true;

	public GenericThermostatViewBuilderHelper(Device dataObject, CommandService commandService,
			StatusService statusService, ResourceService resourceService, StatusSubsetListenerImpl statusListener,
			InAppBitmapWorker imageWorker, Resources resources) {
		super(dataObject, commandService, statusService, resourceService, statusListener, imageWorker, resources);

		// A thermostat type that the enum classes as heating hides the heating/cooling part. Any
		// other type leaves it visible and lets the animated status show cooling as well.
		this.displayHeatingColling = !ThermostatTypeEnum.isHeating(getThermostatTypeEnumFromMetadata());
		// Each of these flags is false only when the matching metadata enum reports its "none"
		// value, so the part is shown for every other encoding or mode.
		this.displayMode = !EncodingHVACModeEnum.isNone(getEncodingHVACModeEnumFromMetadata());
		this.displayState = !StateIndicationEnum.isNone(getStateIndicationEnumFromMetadata());
		this.displaySetPoint = !SetPointModeEnum.isNone(getSetPointModeEnumFromMetadata());
		// The animated status part depends only on the INDICATION metadata entry, not on any enum
		// lookup.
		this.displayAnimatedStatus = isIndication();

	}

	@SuppressWarnings("unused")
	private double getSetPointTemperatureFromMetadata() {
		return dataObject.metadata.containsKey(MetadataEnum.SETPOINT_TEMPERATURE.id) ? Double
				.parseDouble(dataObject.metadata.get(MetadataEnum.SETPOINT_TEMPERATURE.id)) : new Double(0);
	}

	private boolean isIndication() {
		// The key must be present and its text must parse as true. Boolean.parseBoolean ignores
		// case, so "TRUE" enables the indication, while "1" or "yes" gives false.
		return dataObject.metadata.containsKey(MetadataEnum.INDICATION.id)
				&& Boolean.parseBoolean(getMetadataByEnumId(MetadataEnum.INDICATION.id));
	}

	private SetPointModeEnum getSetPointModeEnumFromMetadata() {
		return SetPointModeEnum.getByName(getMetadataByEnumId(MetadataEnum.SETPOINT_MODE.id));
	}

	private StateIndicationEnum getStateIndicationEnumFromMetadata() {
		return StateIndicationEnum.getByName(getMetadataByEnumId(MetadataEnum.STATE_INDICATION.id));
	}

	private EncodingHVACModeEnum getEncodingHVACModeEnumFromMetadata() {
		return EncodingHVACModeEnum.getByName(getMetadataByEnumId(MetadataEnum.ENCODING_HVACMODE.id));
	}

	private ThermostatTypeEnum getThermostatTypeEnumFromMetadata() {
		return ThermostatTypeEnum.getByName(getMetadataByEnumId(MetadataEnum.THERMOSTAT_TYPE.id));
	}

	/**
	 * Metadata is keyed by the numeric id of a MetadataEnum constant. The four enum lookups above
	 * pass on whatever this returns, including for keys the device does not carry.
	 */
	private String getMetadataByEnumId(int enumId) {
		return dataObject.metadata.get(enumId);
	}

	@Override
	public UIButtonCommandConf getLessCommand() {
		// This same Runnable is the button's default command and is also returned by
		// getCommandFromStatus, so every press runs lessAction whatever the status says.
		final Runnable command = new Runnable() {
			@Override
			public void run() {
				lessAction();
			}
		};
		// The label is null, so the button carries only its image. The image resource is the same
		// with or without a status.
		return new UIClickableButtonWithStateCommandConf<AbstractStatusThermostat>(R.drawable.stateindication_thermostat_b_less,
				null, command, new ButtonStateFromStatus<AbstractStatusThermostat>() {

					@Override
					public String getTextFromStatus(AbstractStatusThermostat status) {
						return null;
					}

					@Override
					public int getImageResourceFromStatus(AbstractStatusThermostat status) {
						return R.drawable.stateindication_thermostat_b_less;
					}

					@Override
					public boolean isEnableFromStatus(AbstractStatusThermostat status) {
						// The step buttons are disabled while the reported HVAC mode is building
						// protection, and enabled for every other mode.
						return !HVACModeParamEnum.isBuildingProtection(status.hvacMode);
					}

					@Override
					public Runnable getCommandFromStatus(AbstractStatusThermostat status) {
						return command;
					}
				}, statusService, statusListener);
	}

	@Override
	public UIButtonCommandConf getMoreCommand() {
		// Mirrors getLessCommand: one shared Runnable that calls moreAction, with the same
		// building-protection rule for enabling the button.
		final Runnable command = new Runnable() {
			@Override
			public void run() {
				moreAction();
			}
		};
		return new UIClickableButtonWithStateCommandConf<AbstractStatusThermostat>(R.drawable.stateindication_thermostat_b_more,
				null, command, new ButtonStateFromStatus<AbstractStatusThermostat>() {

					@Override
					public String getTextFromStatus(AbstractStatusThermostat status) {
						return null;
					}

					@Override
					public int getImageResourceFromStatus(AbstractStatusThermostat status) {
						return R.drawable.stateindication_thermostat_b_more;
					}

					@Override
					public boolean isEnableFromStatus(AbstractStatusThermostat status) {
						// The same rule as the less button, so both step buttons are enabled and
						// disabled together.
						return !HVACModeParamEnum.isBuildingProtection(status.hvacMode);
					}

					@Override
					public Runnable getCommandFromStatus(AbstractStatusThermostat status) {
						return command;
					}
				}, statusService, statusListener);
	}

	@Override
	public UIButtonCommandConf getBuildingProtectionCommand(final int imageId, final int label) {

		// The label and image passed in by the caller are only the starting values and the
		// fallback. Once a StatusGenericThermostat arrives, the text and image follow its
		// heating/cooling mode instead.
		return new UIClickableButtonWithStateCommandConf<AbstractStatusThermostat>(imageId,
				resources.getString(label), new Runnable() {
					@Override
					public void run() {
						buildingProtectionAction();
					}
				}, new ButtonStateFromStatus<AbstractStatusThermostat>() {

					@Override
					public String getTextFromStatus(AbstractStatusThermostat status) {
						String string = null;

						if (isStatusGenericThermostat(status)) {
							StatusGenericThermostat statusGenericThermostat = (StatusGenericThermostat) status;
							HeatingCoolingModeParamEnum mode = getCurrentHeatingCoolingMode(statusGenericThermostat);
							// Only HEATING selects the heating text. Any other mode, cooling
							// included, selects the cooling text.
							string = resources
									.getString(mode.equals(HeatingCoolingModeParamEnum.HEATING) ? R.string.building_protection_heating_key
											: R.string.building_protection_cooling_key);
						} else {
							// A null status, or a status of another thermostat subtype, falls back
							// to the label the caller supplied.
							string = resources.getString(label);
						}

						return string;
					}

					@Override
					public int getImageResourceFromStatus(AbstractStatusThermostat status) {
						int heatingCoolingImageRessourceByMode = 0;

						if (isStatusGenericThermostat(status)) {
							StatusGenericThermostat statusGenericThermostat = (StatusGenericThermostat) status;
							HeatingCoolingModeParamEnum mode = getCurrentHeatingCoolingMode(statusGenericThermostat);
							heatingCoolingImageRessourceByMode = getHeatingCoolingImageRessourceByMode(mode);

						} else {
							// Without a generic thermostat status, the caller's imageId is kept,
							// mirroring the text fallback above.
							heatingCoolingImageRessourceByMode = imageId;
						}

						return heatingCoolingImageRessourceByMode;
					}

					private int getHeatingCoolingImageRessourceByMode(HeatingCoolingModeParamEnum mode) {
						// The heating/cooling decision here goes through the enum's isHeating
						// helper, and anything not heating gets the cooling image.
						return HeatingCoolingModeParamEnum.isHeating(mode) ? R.drawable.stateindication_thermostat_b_buildingprotectionheatingw
								: R.drawable.stateindication_thermostat_b_buildingprotectioncooling;
					}

					@Override
					public boolean isEnableFromStatus(AbstractStatusThermostat status) {
						// Unlike the step buttons, building protection stays clickable in every
						// status.
						return true;
					}

					@Override
					public Runnable getCommandFromStatus(AbstractStatusThermostat status) {
						// A new Runnable is created on each call, but it performs the same
						// buildingProtectionAction as the default command.
						return new Runnable() {
							@Override
							public void run() {
								buildingProtectionAction();
							}
						};
					}

					private HeatingCoolingModeParamEnum getCurrentHeatingCoolingMode(StatusGenericThermostat status) {
						return status.heatingCoolingMode;
					}
				}, statusService, statusListener);
	}

	private boolean isStatusGenericThermostat(AbstractStatusThermostat statusThermostat) {
		// This is false for null and for any other AbstractStatusThermostat subtype. In those
		// cases callers fall back to the caller-supplied values or the heating images.
		return statusThermostat != null && statusThermostat instanceof StatusGenericThermostat;
	}

	@Override
	public void lessAction() {
		// Sends a relative step rather than an absolute value, so no setpoint is read or computed
		// here. moreAction does the same with a step up.
		CommandGenericThermostat.setPointStepDown(commandService, BaseIdentifier.parse(dataObject));
	}

	@Override
	public void moreAction() {
		CommandGenericThermostat.setPointStepUp(commandService, BaseIdentifier.parse(dataObject));
	}

	@Override
	protected void comfortAction() {
		// The comfort, economy, standby and building-protection actions each send a single mode
		// command for this device and keep no local state.
		CommandGenericThermostat.setComfortMode(commandService, BaseIdentifier.parse(dataObject));
	}

	@Override
	protected void economyAction() {
		CommandGenericThermostat.setEconomyMode(commandService, BaseIdentifier.parse(dataObject));
	}

	@Override
	protected void standbyAction() {
		CommandGenericThermostat.setStandbyMode(commandService, BaseIdentifier.parse(dataObject));
	}

	@Override
	protected void buildingProtectionAction() {
		CommandGenericThermostat.setBuildingProtectionMode(commandService, BaseIdentifier.parse(dataObject));
	}

	public UIButtonCommandConf getHeatingModeCommand() {
		// The heating and cooling mode buttons have no status binding: their image, label and
		// command never change.
		return new UIClickableButtonCommandConf(R.drawable.stateindication_thermostat_b_heating,
				resources.getString(R.string.label_heatingCooling_action_modeChaud), new Runnable() {
					@Override
					public void run() {
						CommandGenericThermostat.setHeatingMode(commandService, BaseIdentifier.parse(dataObject));
					}
				});
	}

	public UIButtonCommandConf getCoolingModeCommand() {
		return new UIClickableButtonCommandConf(R.drawable.stateindication_thermostat_b_cooling,
				resources.getString(R.string.label_heatingCooling_action_modeFroid), new Runnable() {
					@Override
					public void run() {
						CommandGenericThermostat.setCoolingMode(commandService, BaseIdentifier.parse(dataObject));
					}
				});
	}

	/**
	 * Setpoint (GenericThermostat specific !!)
	 * 
	 * @see com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilderHelper#prepareSetpointPart(android.view.View)
	 */
	@Override
	public void prepareSetpointPart(View view) {
		// Les commandes avec leur view dédiées
		GenericThermostatSetEndpointButtonCommandViewBuilder commandViewBuilder = new GenericThermostatSetEndpointButtonCommandViewBuilder(this, resources,
				statusService, resourceService, statusListener, dataObject);
		// Less is added before more, so the builder receives the commands in that order before it
		// renders them.
		commandViewBuilder.addCommand(getLessCommand());
		commandViewBuilder.addCommand(getMoreCommand());
		// Le rendu des boutons + commandes
		commandViewBuilder.render(view, RightsUtils.hasCommandRight(dataObject));

	}

	@Override
	protected int findImageIdForBuildingProtection(AbstractStatusThermostat status) {
		// Only a generic status whose mode is HEATING, or a status that is not generic at all
		// (null included), gets the heating protection image. Any other generic mode gets the
		// cooling image.
		int imageId;
		if (isStatusGenericThermostat(status)) {
			StatusGenericThermostat statusGenericThermostat = (StatusGenericThermostat) status;
			HeatingCoolingModeParamEnum mode = statusGenericThermostat.heatingCoolingMode;
			if (mode.equals(HeatingCoolingModeParamEnum.HEATING)) {
				imageId = R.drawable.stateindication_thermostat_state_buildingprotectionheating;
			} else {
				imageId = R.drawable.stateindication_thermostat_state_buildingprotectioncooling;
			}
		} else {
			imageId = R.drawable.stateindication_thermostat_state_buildingprotectionheating;
		}
		return imageId;
	}

	@Override
	public void handleStatusAnimatedImage(final AnimatedStatusImagePartViewHolder animatedStatusImagePartViewHolder) {
		StatusHandlerPattern<StatusGenericThermostat, AnimatedStatusImagePartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusGenericThermostat, AnimatedStatusImagePartViewHolder, BaseIdentifier>() {

			// Holder recycling needs no cleanup here because each new status fully resets the
			// image's visibility and animation.
			@Override
			protected void handleHolderRecycling(AnimatedStatusImagePartViewHolder holder) {
				// Do Nothing
			}

			@Override
			protected void handleStatus(AnimatedStatusImagePartViewHolder holder, StatusGenericThermostat status) {
				// Trace of the branches: a heating-only thermostat (displayHeatingColling false)
				// that reports cooling stops the animation, and the same thermostat reporting
				// heating animates. A "none" status, or a disabled indication, always stops it.
				if (displayAnimatedStatus) {
					HeatingCoolingStatusEnum heatingCoolingStatusEnum = status.heatingCoolingStatus;
					if (!HeatingCoolingStatusEnum.isNone(heatingCoolingStatusEnum)) {
						if (displayHeatingColling || HeatingCoolingStatusEnum.isHeating(heatingCoolingStatusEnum)) {
							changeHeatingCoolingStatusAnimation(heatingCoolingStatusEnum, holder);
						} else {
							stopHeatingCoolingStatusAnimation(holder);
						}
					} else {
						stopHeatingCoolingStatusAnimation(holder);
					}
				} else {
					stopHeatingCoolingStatusAnimation(holder);
				}
			}

			private void stopHeatingCoolingStatusAnimation(final AnimatedStatusImagePartViewHolder holder) {
				// The animation is cleared at once. Hiding the view is queued with post, so it
				// runs later from the view's message queue instead of inside this call.
				holder.animatedStatusImage.clearAnimation();
				holder.animatedStatusImage.post(new Runnable() {
					@Override
					public void run() {
						holder.animatedStatusImage.setVisibility(View.INVISIBLE);
					}
				});
			}

			private void changeHeatingCoolingStatusAnimation(HeatingCoolingStatusEnum heatingCoolingStatus,
					AnimatedStatusImagePartViewHolder holder) {
				// The view is made visible and given the image before the alpha animation starts.
				// The animation is loaded again and restarted on every status update.
				holder.animatedStatusImage.setVisibility(View.VISIBLE);
				holder.animatedStatusImage.setImageResource(getHeatingCoolingImageRessourceByStatus(heatingCoolingStatus));
				Animation alphaAnim = AnimationUtils.loadAnimation(holder.animatedStatusImage.getContext(), R.anim.alpha_anim);
				holder.animatedStatusImage.startAnimation(alphaAnim);
			}

			private int getHeatingCoolingImageRessourceByStatus(HeatingCoolingStatusEnum heatingCoolingStatus) {
				int result = -1;
				// Cooling is checked first. A status that is neither cooling nor heating gets no
				// real drawable from this method.
				if (HeatingCoolingStatusEnum.isCooling(heatingCoolingStatus)) {
					result = R.drawable.stateindication_thermostat_b_cooling;
				} else if (HeatingCoolingStatusEnum.isHeating(heatingCoolingStatus)) {
					result = R.drawable.stateindication_thermostat_b_heating;
				}
				return result;
			}

			@Override
			protected void handleDefaultStatus(AnimatedStatusImagePartViewHolder holder) {
				// With no usable status, the image is hidden and not animated.
				stopHeatingCoolingStatusAnimation(holder);
			}
		};

		// The handler is bound to the device identifier together with the holder's image view, so
		// status updates for this device reach this holder.
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject),
				animatedStatusImagePartViewHolder.animatedStatusImage, animatedStatusImagePartViewHolder);
	}

	@Override
	public void handleHeatingCoolingMode(final HeatingCoolingPartViewHolder heatingCoolingPartViewHolder) {

		StatusHandlerPattern<StatusGenericThermostat, HeatingCoolingPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusGenericThermostat, HeatingCoolingPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(HeatingCoolingPartViewHolder holder) {
				// Nothing
			}

			@Override
			protected void handleStatus(HeatingCoolingPartViewHolder holder, StatusGenericThermostat status) {
				// Only COOLING shows the cooling image. Every other mode, and the default case
				// below, shows the heating image.
				if (status.heatingCoolingMode.equals(HeatingCoolingModeParamEnum.COOLING)) {
					smoothLoadImage(imageWorker, R.drawable.stateindication_thermostat_state_cooling, holder.statusImage);
				} else {
					smoothLoadImage(imageWorker, R.drawable.stateindication_thermostat_state_heating, holder.statusImage);
				}
			}

			@Override
			protected void handleDefaultStatus(HeatingCoolingPartViewHolder holder) {
				smoothLoadImage(imageWorker, R.drawable.stateindication_thermostat_state_heating, holder.statusImage);
			}
		};

		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), heatingCoolingPartViewHolder.statusImage,
				heatingCoolingPartViewHolder);

	}

	/**
	 * Fills the setpoint text of the holder created by the setpoint view builder from the shared
	 * AbstractStatusThermostat status, so it works for any thermostat status subtype.
	 */
	public void handleSetPoint(final GenericThermostatSetEndpointButtonCommandViewBuilder.SetpointPartViewHolder setPointPartViewHolder) {

		StatusHandlerPattern<AbstractStatusThermostat, GenericThermostatSetEndpointButtonCommandViewBuilder.SetpointPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<AbstractStatusThermostat, GenericThermostatSetEndpointButtonCommandViewBuilder.SetpointPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(GenericThermostatSetEndpointButtonCommandViewBuilder.SetpointPartViewHolder holder) {
				// Nothing
			}

			@Override
			protected void handleStatus(GenericThermostatSetEndpointButtonCommandViewBuilder.SetpointPartViewHolder holder, AbstractStatusThermostat status) {
				// A missing setpoint shows the undefined-measure text for the current unit rather
				// than a number.
				if (status.statusSetpoint == null) {
					holder.statusText.setText(MeasureUtils.getUndefinedMeasure(getUnit()));
				} else {
					// One decimal is kept and the unit is appended directly. A setpoint of 21.0
					// prints as "21.0" followed by whatever getUnit returns. String.format uses
					// the default locale, so the decimal separator can be a comma.
					holder.statusText.setText(String.format("%.1f%s", status.statusSetpoint, getUnit()));
				}
			}

			@Override
			protected void handleDefaultStatus(GenericThermostatSetEndpointButtonCommandViewBuilder.SetpointPartViewHolder holder) {
				// Before any status arrives, the text shows the same undefined value as a null
				// setpoint.
				holder.statusText.setText(MeasureUtils.getUndefinedMeasure(getUnit()));
			}
		};

		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), setPointPartViewHolder.statusText,
				setPointPartViewHolder);

	}

	/**
	 * These getters only return the flags the constructor computed from metadata. They read no
	 * status and never change after construction.
	 */
	@Override
	public boolean isDisplayHeatingColling() {
		return this.displayHeatingColling;
	}

	@Override
	public boolean isDisplayMode() {
		return this.displayMode;
	}

	@Override
	public boolean isDisplayState() {
		return this.displayState;
	}

	@Override
	public boolean isDisplaySetPoint() {
		return this.displaySetPoint;
	}

	@Override
	public boolean isDisplayAnimatedStatus() {
		return this.displayAnimatedStatus;
	}
}
