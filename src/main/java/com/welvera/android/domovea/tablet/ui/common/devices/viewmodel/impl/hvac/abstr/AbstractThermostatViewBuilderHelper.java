/*
 * Builds the thermostat parts of a device view. The constructor reads the device metadata once to
 * fix the temperature unit string and a set of display flags. Each handle* method creates an
 * anonymous StatusHandlerPattern that fills a small view holder from a thermostat status, or with
 * placeholders through handleDefaultStatus. It binds that handler with the status service, the
 * status listener, the device's parsed BaseIdentifier and the holder. The command getters build
 * button configurations whose Runnables either send CommandATC step commands directly or call
 * abstract action methods that subclasses implement.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.CommandATC;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.HVACModeParamEnum;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.HeatingCoolingModeParamEnum;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.hvac.AbstractStatusThermostat;
import com.welvera.android.domovea.tablet.services.status.hvac.EncodingHVACModeEnum;
import com.welvera.android.domovea.tablet.services.status.hvac.SetPointModeEnum;
import com.welvera.android.domovea.tablet.services.status.hvac.StateIndicationEnum;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusATC;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusHeatingCoolingThermostat;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusMixedCommandThermostat;
import com.welvera.android.domovea.tablet.services.status.hvac.ThermostatTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.MeasureUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.HeatingCoolingThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.SensorHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.ButtonStateFromStatus;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonWithStateCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

/**
 * Shared view building logic for thermostat devices.
 */
public abstract class AbstractThermostatViewBuilderHelper {
	/**
	 * Log tag, used for the warning written when a status arrives without an HVAC mode.
	 */
	private static final String TAG = AbstractThermostatViewBuilderHelper.class.getSimpleName();

	/**
	 * Collaborators passed to the constructor and reused by every handler and command built here;
	 * being protected, subclasses can reach them from their action methods.
	 */
	protected final CommandService commandService;
	protected final StatusService statusService;
	protected final ResourceService resourceService;
	protected final StatusSubsetListenerImpl statusListener;
	protected final InAppBitmapWorker imageWorker;
	protected final Resources resources;
	
	/**
	 * The device whose metadata decides the unit and the display flags, and which is parsed into a
	 * BaseIdentifier for every bind and every step command.
	 */
	protected final Device dataObject;

	/**
	 * Unit string appended to every temperature text and placeholder shown by this helper; taken
	 * from TEMPERATURE_UNIT metadata, else Celsius.
	 */
	private final String unit;

	/**
	 * The initial true values are all overwritten in the constructor, the only place this class
	 * assigns them; the status handlers and the public getters read them afterwards.
	 */
	private boolean displayHeatingColling = true;
	private boolean displayMode = true;
	private boolean displayState = true;
	private boolean displaySetPoint = true;
	private boolean displayAnimatedStatus = true;

	public AbstractThermostatViewBuilderHelper(Device device,
			CommandService commandService, StatusService statusService,
			ResourceService resourceService,
			StatusSubsetListenerImpl statusListener,
			InAppBitmapWorker imageWorker, Resources resources) {
		// The services and device are stored before the metadata is read below, because the
		// private metadata helpers read dataObject.
		this.dataObject   = device;
		this.commandService = commandService;
		this.statusService  = statusService;
		this.resourceService= resourceService;
		this.statusListener = statusListener;
		this.imageWorker    = imageWorker;
		this.resources      = resources;

		// Celsius is used when the metadata is empty, when the TEMPERATURE_UNIT value maps to no
		// UnitEnum, or when that enum has a null unit; e.g. an empty metadata map stops at size()
		// > 0 before any lookup. getByKey runs up to three times for the same key.
		if (dataObject.metadata.size() > 0
				&& UnitEnum.getByKey(dataObject.metadata
						.get(MetadataEnum.TEMPERATURE_UNIT.id)) != null
				&& UnitEnum
						.getByKey(
								dataObject.metadata
										.get(MetadataEnum.TEMPERATURE_UNIT.id)).unit != null) {
			unit = UnitEnum.getByKey(
					dataObject.metadata.get(MetadataEnum.TEMPERATURE_UNIT.id)).unit;
		} else {
			unit = UnitEnum.CELSIUS.unit;
		}
		
		ThermostatTypeEnum kind = getThermostatTypeEnumFromMetadata();
		// The instanceof test sees the runtime subclass even though this superclass constructor
		// runs before the subclass's own, so the missing-type case is recognised here; a known
		// type, or a missing type on any other helper, goes through isHeatingCooling.
		if(kind==null && this instanceof HeatingCoolingThermostatViewBuilderHelper){
			// thermostat type missing from metadata: a heating/cooling helper still displays it
			displayHeatingColling = true;
			
		}else{
			this.displayHeatingColling = ThermostatTypeEnum.isHeatingCooling(kind);
		}		

		// Mode, state and set-point parts are hidden only when their metadata maps to the value
		// each enum's isNone reports as none.
		this.displayMode   = EncodingHVACModeEnum.isNone(getEncodingHVACModeEnumFromMetadata())==false;
		this.displayState  = StateIndicationEnum.isNone(getStateIndicationEnumFromMetadata())==false;
		this.displaySetPoint        = !SetPointModeEnum.isNone(getSetPointModeEnumFromMetadata());
		
		// The animated heating/cooling image depends on the INDICATION metadata flag; see
		// isIndication.
		this.displayAnimatedStatus = isIndication();
	}

	public String getUnit(){
		return unit;
	}

	public static class AnimatedStatusImagePartViewHolder {
		public ImageView animatedStatusImage;
	}

	public static class FixedStatusPartViewHolder {
		public ImageView status;
		public TextView statusText;
	}

	public static class HeatingCoolingPartViewHolder {
		public ImageView statusImage;
	}

	public static class ATCSettingsPartViewHolder {
		public TextView statusComfort;
		public TextView statusEco;
		public TextView statusStandby;
		public TextView statusBuildingProtection;
		public TextView protectionLabel;
	}

	/**
	 * Binds a handler that draws the fixed status icon and the temperature text of the holder.
	 */
	public void handleStatus(
			final FixedStatusPartViewHolder fixedStatusPartViewHolder) {
		StatusHandlerPattern<AbstractStatusThermostat, FixedStatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<AbstractStatusThermostat, FixedStatusPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleStatus(FixedStatusPartViewHolder holder,
					AbstractStatusThermostat status) {
				// if displayState is false, the icon shows the temperature;
				// otherwise it shows the current HVAC mode
				if (!isDisplayState()) {
					// The status's own unit is preferred; when it is null the unit is looked up
					// again from the device metadata, not taken from the unit field.
					smoothLoadImage(
							imageWorker,
							SensorHelper.imageTemperature(
									status.temperature,
									status.temperatureUnit != null ? status.temperatureUnit
											: UnitEnum.getByKey(dataObject.metadata
													.get(MetadataEnum.TEMPERATURE_UNIT.id)), false),
							holder.status);
				} else {

					if (status.hvacMode != null) {
						// Any HVAC mode other than these four throws IllegalStateException, so a
						// new mode value must get a case here; building protection asks the
						// subclass for its drawable.
						switch (status.hvacMode) {
						case COMFORT:
							smoothLoadImage(
									imageWorker,
									R.drawable.stateindication_thermostat_state_comfort,
									holder.status);
							break;
						case ECONOMY:
							smoothLoadImage(
									imageWorker,
									R.drawable.stateindication_thermostat_state_eco,
									holder.status);
							break;
						case STANDBY:
							smoothLoadImage(
									imageWorker,
									R.drawable.stateindication_thermostat_state_reduce,
									holder.status);
							break;
						case BUILDING_PROTECTION:
							int imageId = findImageIdForBuildingProtection(status);
							smoothLoadImage(
									imageWorker, imageId, holder.status);
							break;
						default:
							throw new IllegalStateException(
									"unhandled HVAC mode : " + status.hvacMode);
						}
					} else {
						// A status without an HVAC mode falls back to the reduce icon and logs a
						// warning instead of throwing.
						smoothLoadImage(
								imageWorker, R.drawable.stateindication_thermostat_state_reduce,
								holder.status );
						Log.w(TAG, "no hvac defined");
					}

				}
				// The temperature text is written whether the icon shows the temperature or the
				// mode.
				if (status.temperature == null) {
					holder.statusText.setText(MeasureUtils
							.getUndefinedMeasure(unit));
				} else {
					// %.1f rounds to one decimal using the default locale, e.g. 21.46 becomes
					// 21.5, or 21,5 in a locale with a decimal comma, followed by the unit string.
					holder.statusText.setText(String.format("%.1f%s",
							status.temperature, unit));
				}

			}

			// Without a status the icon shows comfort and the text shows the undefined-measure
			// form for the unit.
			@Override
			protected void handleDefaultStatus(
					final FixedStatusPartViewHolder holder) {
				smoothLoadImage(
						imageWorker,
						R.drawable.stateindication_thermostat_state_comfort,
						holder.status);
				holder.statusText.setText(MeasureUtils.getUndefinedMeasure(unit));
			}

			@Override
			protected void handleHolderRecycling(
					FixedStatusPartViewHolder holder) {
				// Nothing is reset on the holder here; the same empty recycling appears in every
				// handler of this class.
				return;

			}
		};
		statusHandler
				.bind(statusService, statusListener, BaseIdentifier.parse(dataObject),
						fixedStatusPartViewHolder.status,
						fixedStatusPartViewHolder);
	}

	/**
	 * Binds a handler that shows a pulsing heating or cooling image for the holder.
	 */
	public void handleStatusAnimatedImage(
			final AnimatedStatusImagePartViewHolder animatedStatusImagePartViewHolder) {
		StatusHandlerPattern<AbstractStatusThermostat, AnimatedStatusImagePartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<AbstractStatusThermostat, AnimatedStatusImagePartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleStatus(
					AnimatedStatusImagePartViewHolder holder,
					AbstractStatusThermostat status) {
				// Only a StatusMixedCommandThermostat carries the heating/cooling activity read
				// here; any other status type just hides the image.
				if( status instanceof StatusMixedCommandThermostat){
					StatusMixedCommandThermostat statusHeatingCooling = (StatusMixedCommandThermostat)status; 			
				
					// HEATING and COOLING make the image visible, set the matching icon and start
					// a freshly loaded alpha_anim on each status; any other value clears the
					// animation before hiding the view.
					switch (statusHeatingCooling.heatingCoolingStatus) {
					case HEATING:
						holder.animatedStatusImage.setVisibility(View.VISIBLE);
						holder.animatedStatusImage.setImageResource(R.drawable.stateindication_thermostat_b_heating);
						Animation anim = AnimationUtils.loadAnimation(holder.animatedStatusImage.getContext(),
								R.anim.alpha_anim);
						holder.animatedStatusImage.startAnimation(anim);
						break;
					case COOLING:
						holder.animatedStatusImage.setVisibility(View.VISIBLE);
						holder.animatedStatusImage.setImageResource(R.drawable.stateindication_thermostat_b_cooling);
						Animation anim2 = AnimationUtils.loadAnimation(holder.animatedStatusImage.getContext(),
								R.anim.alpha_anim);
						holder.animatedStatusImage.startAnimation(anim2);
							
						break;
					default:
						holder.animatedStatusImage.clearAnimation();
						holder.animatedStatusImage.setVisibility(View.INVISIBLE);
						break;
					}
				}else{
					holder.animatedStatusImage.setVisibility(View.INVISIBLE);					
				}
			}

			@Override
			protected void handleDefaultStatus(AnimatedStatusImagePartViewHolder holder) {
				// The heating icon is loaded but the view stays invisible until a status reports
				// heating or cooling.
				smoothLoadImage(
						imageWorker,
						R.drawable.stateindication_thermostat_b_heating,
						holder.animatedStatusImage);
				holder.animatedStatusImage.setVisibility(View.INVISIBLE);
			}

			@Override
			protected void handleHolderRecycling(AnimatedStatusImagePartViewHolder holder) {
				return;

			}
		};
		statusHandler
				.bind(statusService,
						statusListener,
						BaseIdentifier.parse(dataObject),
						animatedStatusImagePartViewHolder.animatedStatusImage,
						animatedStatusImagePartViewHolder);
	}

	/**
	 * View handling heating/cooling mode state icon.
	 * 
	 * @param heatingCoolingPartViewHolder
	 *            holder of the state image
	 */
	public void handleHeatingCoolingMode(
			final HeatingCoolingPartViewHolder heatingCoolingPartViewHolder) {
		// Binds a handler for the heating/cooling mode icon, shown only when the state part is
		// displayed.
		StatusHandlerPattern<StatusHeatingCoolingThermostat, HeatingCoolingPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusHeatingCoolingThermostat, HeatingCoolingPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleStatus(
					HeatingCoolingPartViewHolder holder,
					StatusHeatingCoolingThermostat status) {

				// With displayState off the icon is hidden, not drawn; otherwise COOLING picks the
				// cooling icon and every other mode the heating icon.
				if (AbstractThermostatViewBuilderHelper.this.isDisplayState()) {
					holder.statusImage.setVisibility(View.VISIBLE);
					if (status.heatingCoolingMode
							.equals(HeatingCoolingModeParamEnum.COOLING)) {
						smoothLoadImage(
								imageWorker,
								R.drawable.stateindication_thermostat_state_cooling,
								holder.statusImage);
					} else {
						smoothLoadImage(
								imageWorker,
								R.drawable.stateindication_thermostat_state_heating,
								holder.statusImage);
					}
				} else {
					holder.statusImage.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			protected void handleDefaultStatus(final HeatingCoolingPartViewHolder holder) {
				// check if we have to display state
				if (AbstractThermostatViewBuilderHelper.this.isDisplayState()) {
					holder.statusImage.setVisibility(View.VISIBLE);
					// Without a status, heating is shown as the default mode icon.
					smoothLoadImage(
							imageWorker,
							R.drawable.stateindication_thermostat_state_heating,
							holder.statusImage);
				} else {
					holder.statusImage.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			protected void handleHolderRecycling(HeatingCoolingPartViewHolder holder) {
				return;

			}
		};
		statusHandler
				.bind(statusService, statusListener, BaseIdentifier.parse(dataObject),
						heatingCoolingPartViewHolder.statusImage,
						heatingCoolingPartViewHolder);
	}

	public void handleATCStatus(
			final ATCSettingsPartViewHolder viewHolder) {
		// Binds a handler that writes the four default ATC setpoints and the building-protection
		// label.
		StatusHandlerPattern<StatusATC, ATCSettingsPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusATC, ATCSettingsPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleStatus(ATCSettingsPartViewHolder holder,
					StatusATC status) {
				// Each default-setpoint getter of StatusATC receives this helper's unit string,
				// not the status's own unit.
				holder.statusComfort.setText(status
						.getDefaultComfortSetpoint(unit));
				holder.statusEco.setText(status
						.getDefaultEcoSetPoint(unit));
				holder.statusStandby.setText(status
						.getDefaultStandbySetpoint(unit));
				holder.statusBuildingProtection.setText(status
						.getDefaultBuildingProtectionSetpoint(unit));

				// Only an explicit COOLING mode gives the cooling label; a null or any other mode
				// falls back to the heating label, which is also the placeholder label.
				if (status.heatingCoolingMode != null
						&& status.heatingCoolingMode.equals(HeatingCoolingModeParamEnum.COOLING)) {
					holder.protectionLabel
							.setText(R.string.building_protection_cooling_key);
				} else {
					holder.protectionLabel
							.setText(R.string.building_protection_heating_key);

				}
			}

			@Override
			protected void handleDefaultStatus(
					ATCSettingsPartViewHolder holder) {
				// Placeholders read "--- " followed by the unit, e.g. "--- " plus the Celsius unit
				// string when the metadata gives no unit.
				holder.statusComfort.setText("--- " + unit);
				holder.statusEco.setText("--- " + unit);
				holder.statusStandby.setText("--- " + unit);
				holder.statusBuildingProtection.setText("--- " + unit);
				holder.protectionLabel
						.setText(R.string.building_protection_heating_key);
			}

			@Override
			protected void handleHolderRecycling(ATCSettingsPartViewHolder holder) {
				return;

			}
		};
		// statusEco is the view handed to bind for this holder, although the handler writes all
		// five of its views.
		statusHandler.bind(statusService, statusListener,
				BaseIdentifier.parse(dataObject), viewHolder.statusEco,
				viewHolder);
	}

	/**
	 * Precondition: thermostatCommandView must hold a ViewStub with id setpoint_part, since any
	 * other view there fails the cast. The inflated view is rendered by a set-point builder that
	 * receives this helper, the services and the device.
	 */
	public void prepareSetpointPart(View thermostatCommandView) {
		View view = ThermostatSetEndpointButtonCommandViewBuilder.inflate((ViewStub) thermostatCommandView
				.findViewById(R.id.setpoint_part));
		
		ThermostatSetEndpointButtonCommandViewBuilder builder = new ThermostatSetEndpointButtonCommandViewBuilder(this,
				resources, statusService, resourceService,
				statusListener, dataObject);
		// The less command is added before the more command.
		builder.addCommand(getLessCommand());
		builder.addCommand(getMoreCommand());

		// render receives whether RightsUtils grants the command right for this device.
		builder.render(view, RightsUtils.hasCommandRight(dataObject));

	}

	/**
	 * Command comfort with default style.
	 * 
	 * @return UIButtonCommandConf comfort command
	 */
	public UIButtonCommandConf getComfortCommand() {
		// The click is delegated to comfortAction, which the subclass implements.
		return new UIClickableButtonCommandConf(
				R.drawable.stateindication_thermostat_b_comfortw,
				resources.getString(R.string.label_thermostat_action_comfort),
				new Runnable() {
					@Override
					public void run() {
						comfortAction();
					}
				});
	}

	/**
	 * Command comfort MORE with default style.
	 * 
	 * @return UIButtonCommandConf comfort command MORE
	 */
	public UIButtonCommandConf getComfortUpCommand() {
		// The identifier is parsed from dataObject when the button is clicked, not when the
		// configuration is built; every step command below follows the same pattern, with a null
		// label.
		return new UIClickableButtonCommandConf(R.drawable.buttons_b_more,
				null, new Runnable() {
					@Override
					public void run() {
						CommandATC.defaultComfortStepUp(commandService,
								BaseIdentifier.parse(dataObject));
					}
				});
	}

	/**
	 * Command comfort LESS with default style.
	 * 
	 * @return UIButtonCommandConf comfort command LESS
	 */
	public UIButtonCommandConf getComfortDownCommand() {
		return new UIClickableButtonCommandConf(R.drawable.buttons_b_less,
				null, new Runnable() {
					@Override
					public void run() {
						CommandATC.defaultComfortStepDown(commandService,
								BaseIdentifier.parse(dataObject));
					}
				});
	}

	/**
	 * Command economy with default style.
	 * 
	 * @return UIButtonCommandConf economy command
	 */
	public UIButtonCommandConf getEconomyCommand() {
		// The click is delegated to economyAction, which the subclass implements.
		return new UIClickableButtonCommandConf(
				R.drawable.stateindication_thermostat_b_reducew,
				resources.getString(R.string.label_thermostat_action_standby),
				new Runnable() {
					@Override
					public void run() {
						economyAction();
					}
				});
	}

	/**
	 * Command economy MORE with default style.
	 * 
	 * @return UIButtonCommandConf economy command MORE
	 */
	public UIButtonCommandConf getEconomyUpCommand() {
		return new UIClickableButtonCommandConf(R.drawable.buttons_b_more,
				null, new Runnable() {
					@Override
					public void run() {
						CommandATC.defaultEcoStepUp(commandService,
								BaseIdentifier.parse(dataObject));
					}
				});
	}

	/**
	 * Command economy LESS with default style.
	 * 
	 * @return UIButtonCommandConf economy command LESS
	 */
	public UIButtonCommandConf getEconomyDownCommand() {
		return new UIClickableButtonCommandConf(R.drawable.buttons_b_less,
				null, new Runnable() {
					@Override
					public void run() {
						CommandATC.defaultEcoStepDown(commandService,
								BaseIdentifier.parse(dataObject));
					}
				});
	}

	/**
	 * Command standby with default style.
	 * 
	 * @return UIButtonCommandConf standby command
	 */
	public UIButtonCommandConf getStandbyCommand() {
		// The click is delegated to standbyAction, which the subclass implements.
		return new UIClickableButtonCommandConf(
				R.drawable.stateindication_thermostat_b_ecow,
				resources.getString(R.string.label_thermostat_action_economy),
				new Runnable() {
					@Override
					public void run() {
						standbyAction();
					}
				});
	}

	/**
	 * Command standby MORE with default style.
	 * 
	 * @return UIButtonCommandConf standby command MORE
	 */
	public UIButtonCommandConf getStandbyUpCommand() {
		return new UIClickableButtonCommandConf(R.drawable.buttons_b_more,
				null, new Runnable() {
					@Override
					public void run() {
						CommandATC.defaultStandbyStepUp(commandService,
								BaseIdentifier.parse(dataObject));
					}
				});
	}

	/**
	 * Command standby LESS with default style.
	 * 
	 * @return UIButtonCommandConf standby command LESS
	 */
	public UIButtonCommandConf getStandbyDownCommand() {
		return new UIClickableButtonCommandConf(R.drawable.buttons_b_less,
				null, new Runnable() {
					@Override
					public void run() {
						CommandATC.defaultStandbyStepDown(commandService,
								BaseIdentifier.parse(dataObject));
					}
				});
	}

	/**
	 * Command buildingProtection with default style.
	 * 
	 * @return UIButtonCommandConf building protection command
	 */
	public UIButtonCommandConf getBuildingProtectionCommand(int defaultImageId,
			int defaultLabelId) {
		// Builds a stateful button whose click always calls buildingProtectionAction and whose
		// icon and label follow the heating/cooling mode of the latest status.
		return new UIClickableButtonWithStateCommandConf<AbstractStatusThermostat>(
				defaultImageId, resources.getString(defaultLabelId),
				new Runnable() {
					@Override
					public void run() {
						buildingProtectionAction();
					}
				},
				new ButtonStateFromStatus<AbstractStatusThermostat>() {

					@Override
					public Runnable getCommandFromStatus(AbstractStatusThermostat status) {
						// A new Runnable is created for each status, yet each calls the same
						// buildingProtectionAction as the initial command.
						return new Runnable() {
							@Override
							public void run() {
								buildingProtectionAction();
							}
						};

					}

					@Override
					public boolean isEnableFromStatus(AbstractStatusThermostat status) {
						// The button stays enabled whatever the status, unlike the less and more
						// buttons.
						return true;
					}

					@Override
					public int getImageResourceFromStatus(AbstractStatusThermostat status) {
						// Starts from the caller's default; only a StatusHeatingCoolingThermostat
						// changes it, HEATING to the heating-protection icon and any other mode to
						// the cooling one, e.g. a null status or a plain AbstractStatusThermostat
						// keeps defaultImageId.
						int imageResourceId = defaultImageId;
						if (status != null && status instanceof StatusHeatingCoolingThermostat) {
							StatusHeatingCoolingThermostat statusHeatingCooling = (StatusHeatingCoolingThermostat) status;
							HeatingCoolingModeParamEnum mode = statusHeatingCooling.heatingCoolingMode;
							imageResourceId = mode
									.equals(HeatingCoolingModeParamEnum.HEATING) ? R.drawable.stateindication_thermostat_b_buildingprotectionheatingw
									: R.drawable.stateindication_thermostat_b_buildingprotectioncooling;
						}
						return imageResourceId;
					}

					@Override
					public String getTextFromStatus(AbstractStatusThermostat status) {
						String label;
						// Same rule as the icon: HEATING gives the heating label, any other mode
						// the cooling label, and a null or non-heating/cooling status the caller's
						// default label.
						if (status != null && status instanceof StatusHeatingCoolingThermostat) {
							StatusHeatingCoolingThermostat statusHeatingCooling = (StatusHeatingCoolingThermostat) status;
							HeatingCoolingModeParamEnum mode = statusHeatingCooling.heatingCoolingMode;
							label = resources
									.getString(mode
											.equals(HeatingCoolingModeParamEnum.HEATING) ? R.string.building_protection_heating_key
											: R.string.building_protection_cooling_key);
						} else {
							label = resources.getString(defaultLabelId);
						}
						return label;
					}
				 },
				 statusService, statusListener );
 	}
		
	/**
	 * Command BuildingProtection LESS with default style.
	 * 
	 * @return UIButtonCommandConf BuildingProtection command LESS
	 */
	public UIButtonCommandConf getBuildingProtectionDownCommand() {
		return new UIClickableButtonCommandConf(R.drawable.buttons_b_less,
				null, new Runnable() {
					@Override
					public void run() {
						CommandATC.defaultBuildingProtectionStepDown(
								commandService, BaseIdentifier.parse(dataObject));
					}
				});
	}

	/**
	 * Command buildingProtection MORE with default style.
	 * 
	 * @return UIButtonCommandConf buildingProtection command MORE
	 */
	public UIButtonCommandConf getBuildingProtectionUpCommand() {
		return new UIClickableButtonCommandConf(R.drawable.buttons_b_more,
				null, new Runnable() {
					@Override
					public void run() {
						CommandATC.defaultBuildingProtectionStepUp(
								commandService, BaseIdentifier.parse(dataObject));
					}
				});
	}

	/**
	 * Command less with default style.
	 * 
	 * @return UIButtonCommandConf less command
	 */
	public UIButtonCommandConf getLessCommand() {

		// One Runnable instance serves both as the initial command and as the command returned for
		// every status, so each click calls lessAction.
		final Runnable command = new Runnable() {
			@Override
			public void run() {
				lessAction();
			}
		};

		return new UIClickableButtonWithStateCommandConf<AbstractStatusThermostat>(
				R.drawable.stateindication_thermostat_b_less, null, command,
				new ButtonStateFromStatus<AbstractStatusThermostat>() {

					@Override
					public Runnable getCommandFromStatus(AbstractStatusThermostat status) {
						return command;
					}

					@Override
					public boolean isEnableFromStatus(AbstractStatusThermostat status) {
						// Disabled only while hvacMode is BUILDING_PROTECTION; equals is called on
						// the enum constant, so a null hvacMode compares false and leaves the
						// button enabled.
						return !HVACModeParamEnum.BUILDING_PROTECTION
								.equals(status.hvacMode);
					}

					@Override
					public int getImageResourceFromStatus(AbstractStatusThermostat status) {
						return R.drawable.stateindication_thermostat_b_less;
					}

					@Override
					public String getTextFromStatus(AbstractStatusThermostat status) {
						// No text, matching the null label passed when the configuration is built.
						return null;
					}
				}, statusService, statusListener);

	}

	/**
	 * Command more with default style.
	 * 
	 * @return UIButtonCommandConf more command
	 */
	public UIButtonCommandConf getMoreCommand() {
		
		// One Runnable instance serves both as the initial command and as the command returned for
		// every status, so each click calls moreAction.
		final Runnable command = new Runnable() {
			@Override
			public void run() {
				moreAction();
			}
		};
		
		return new UIClickableButtonWithStateCommandConf<AbstractStatusThermostat>(
				R.drawable.stateindication_thermostat_b_more, null, command,
				new ButtonStateFromStatus<AbstractStatusThermostat>() {

					@Override
					public Runnable getCommandFromStatus(AbstractStatusThermostat status) {
						return command;
					}

					@Override
					public boolean isEnableFromStatus(AbstractStatusThermostat status) {
						// Same enabling rule as the less button: disabled only in
						// BUILDING_PROTECTION mode, enabled for a null mode.
						return !HVACModeParamEnum.BUILDING_PROTECTION
								.equals(status.hvacMode);
					}

					@Override
					public int getImageResourceFromStatus(AbstractStatusThermostat status) {
						return R.drawable.stateindication_thermostat_b_more;
					}

					@Override
					public String getTextFromStatus(AbstractStatusThermostat status) {
						return null;
					}

				}, statusService, statusListener);

	}

	/**
	 * Click hooks called by the command Runnables above; each subclass decides which commands they
	 * send.
	 */
	protected abstract void buildingProtectionAction();

	public abstract void lessAction();

	public abstract void moreAction();

	/**
	 * action used when standby is clicked.
	 * 
	 * @see #getStandbyCommand()
	 */
	protected abstract void standbyAction();

	protected abstract void economyAction();

	protected abstract void comfortAction();

	/**
	 * Called by the fixed status handler when hvacMode is BUILDING_PROTECTION to pick the drawable
	 * id of the icon.
	 */
	protected abstract int findImageIdForBuildingProtection(AbstractStatusThermostat status) ;
	
	/**
	 * Substring match: any set-point type value containing "ATC" counts; a missing value gives
	 * false, so the boxed result is never null.
	 */
	public Boolean isATC() {
		String metaDataValue = dataObject.metadata
				.get(MetadataEnum.THERMOSTAT_SET_POINT_TEMPERATURE_TYPE.id);
		return metaDataValue != null ? metaDataValue.contains("ATC") : false;
	}

	/**
	 * Exact, case-sensitive match on "DoNotAdjust"; a missing value gives false.
	 */
	public Boolean setPointHidden() {
		String metaDataValue = dataObject.metadata
				.get(MetadataEnum.THERMOSTAT_SET_POINT_TEMPERATURE_TYPE.id);
		return metaDataValue != null ? metaDataValue.equals("DoNotAdjust") : false;
	}

	/**
	 * Boolean.parseBoolean accepts only "true", ignoring case, e.g. "TRUE" gives true while "yes"
	 * or "1" give false.
	 */
	private boolean isIndication() {
		return dataObject.metadata.containsKey(MetadataEnum.INDICATION.id)
				&& Boolean.parseBoolean(getMetadataByEnumId(MetadataEnum.INDICATION.id));
	}

	/**
	 * These four helpers turn metadata strings into enums through getByName; the constructor uses
	 * the results to set the display flags.
	 */
	private SetPointModeEnum getSetPointModeEnumFromMetadata() {
		return SetPointModeEnum.getByName(getMetadataByEnumId(MetadataEnum.THERMOSTAT_SET_POINT_TEMPERATURE_TYPE.id));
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

	private String getMetadataByEnumId(int metadataEnumId) {
		return dataObject.metadata.get(metadataEnumId);
	}

	/**
	 * Getters for the flags fixed in the constructor; isDisplayState is also read by the fixed
	 * status and heating/cooling handlers to choose what they draw.
	 */
	public boolean isDisplayHeatingColling() {
		return displayHeatingColling;
	}

	public boolean isDisplayMode() {
		return displayMode;
	}

	public boolean isDisplayState() {
		return displayState;
	}

	public boolean isDisplaySetPoint() {
		return displaySetPoint;
	}

	public boolean isDisplayAnimatedStatus() {
		return displayAnimatedStatus;
	}

}
