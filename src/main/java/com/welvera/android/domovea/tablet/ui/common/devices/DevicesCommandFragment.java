/*
 * Shows a command popup for one group: onActivityCreated reads the group and hide flags from the
 * arguments, reveals the light, shutter and energy sections that apply, and looks up their views.
 * onManagerReady then registers a status listener for the group and binds a status handler that
 * redraws the light and shutter icons and the three energy columns through one shared view holder.
 * Light and shutter buttons send group commands through CommandService, and energy buttons open
 * the energy screen for one energy type. The code needs onActivityCreated to run before
 * onManagerReady, because onManagerReady uses the group, flags and views it sets.
 */
package com.welvera.android.domovea.tablet.ui.common.devices;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.group.CommandGroup;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.other.StatusGroup;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.shutter.ShutterStateModeEnum;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.Measure;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.StatusListenerDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.view.GreyedImageButton;
import com.welvera.android.domovea.tablet.ui.smartphone.dashboard.viewbuilder.EnergySynthesisHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.List;

public class DevicesCommandFragment extends StatusListenerDomoveaFragment {

	private ImageButton lightsOn;
	private ImageButton lightsOff;
	
	private ImageButton shutterUp;
	private ImageButton shutterDown;
	private ImageButton shutterStop;
	
	private StatusPartViewHolder statusPartViewHolder;
	
	private EnergyColumn electricColumn;
	private EnergyColumn waterColumn;
	private EnergyColumn gasColumn;
	
	/**
	 * Holds one energy type's button, cost text and consumption text. initColumnView must run
	 * before setupButton or setDisplay, since both use the views it looks up.
	 */
	private class EnergyColumn {
		
		public GreyedImageButton energyButton;
		
		public TextView energyPrice;
		public TextView energyPower;
		
		
		public EnergyColumn() {
		}
		
		/**
		 * The button starts disabled, so it cannot be tapped until setDisplay enables it for a
		 * group that has devices of this type.
		 */
		public void initColumnView(final View _view, final int refGreyedButtonView, final int refPriceView, final int refPowerView) {
			energyButton = (GreyedImageButton) _view.findViewById(refGreyedButtonView);
			
			energyButton.setEnabled(false);
			
			energyPrice = (TextView) _view.findViewById(refPriceView);
			energyPower = (TextView) _view.findViewById(refPowerView);
		}
		
		/**
		 * Sets the icon and forwards each click to the given runnable. Without this call the
		 * button has no click listener.
		 */
		public void setupButton(final int refDrawable, final Runnable runnable) {
			
			energyButton.setImageResource(refDrawable);
			
			energyButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					runnable.run();
				}
			});
		}
		
		/**
		 * Cost is written as the formatted value followed by the currency symbol, and consumption
		 * as the value with its unit. Both texts are always set but are shown only when
		 * isActionEnabled is true, and the same flag enables the button, so a type without devices
		 * shows only a disabled icon. handleDefaultStatus passes NaN values with false, so
		 * whatever NaN formats to stays hidden.
		 */
		public void setDisplay(final Measure consumption, final Measure cost, final boolean isActionEnabled) {
			energyPrice.setText(UnitUtils.formatValue(cost.getValue(), cost.getUnit()) + " " + UnitUtils.getCurrencySymbol());
			energyPower.setText(UnitUtils.formatUnit(consumption.getValue(), consumption.getUnit()));
			
			energyPrice.setVisibility(isActionEnabled ? View.VISIBLE : View.GONE);
			energyPower.setVisibility(isActionEnabled ? View.VISIBLE : View.GONE);
			
			energyButton.setEnabled(isActionEnabled);
		}
	}

	private Group group;
	/**
	 * These three flags are computed once in onActivityCreated and are read by the status handler
	 * to decide which parts of a status to draw.
	 */
	private boolean hasLight;
	private boolean hasShutter;
	private boolean hasEnergy;
	
	/**
	 * Reloaded on every status that carries a shutter state, then scanned by hasShutterStateMode.
	 */
	private List<DataObject> shutters;
	
	/**
	 * Created in onManagerReady. The energy buttons call it, so they are only wired after it
	 * exists.
	 */
	private EnergySynthesisHelper helper;

	@SuppressWarnings("unused")
	private static final String TAG = DevicesCommandFragment.class.getSimpleName();

	
	/**
	 * Passed to the status handler as its holder. Its energy columns are the same objects as the
	 * fragment's fields, so status updates and bindEnergyCommand act on the same views.
	 */
	static class StatusPartViewHolder {
		public ImageView statusLight;
		public ImageView statusShutter;
		public ImageView statusShutterWithoutState;
		
		public EnergyColumn electricColumn;
		public EnergyColumn waterColumn;
		public EnergyColumn gasColumn;
	}
	
	/**
	 * Passes no hide flags, so every section the group supports is shown.
	 */
	public static DevicesCommandFragment newInstance(Group group) {
		return newInstance(group, false, false, false);
	}
	
	/**
	 * The fourth argument is stored under the energy hide key and read back as
	 * forceHideEnergyCommand, so passing true hides the energy section.
	 */
	public static DevicesCommandFragment newInstance(Group group, boolean forceHideLightCommand, boolean forceHideShutterCommand, boolean isEnergySynthesisCompatible) {
		DevicesCommandFragment fragment = new DevicesCommandFragment();
		Bundle args = new Bundle();
		args.putParcelable("Group", group);
		args.putBoolean("ForceHideLightCommand", forceHideLightCommand);
		args.putBoolean("ForceHideShutterCommand", forceHideShutterCommand);
		args.putBoolean("ForceHideEnergyCommand", isEnergySynthesisCompatible);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.common_devices_command_fragment, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		/**
		 * Définition du comportement en cas de clic
		 */
		View.OnClickListener closePopup = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The cast in this listener throws ClassCastException if the host activity is not
				// a DomoveaSmartphoneActionBarActivity.
				FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
				
				fragmentTransaction.remove(DevicesCommandFragment.this);
				fragmentTransaction.commit();
				
				
				((DomoveaSmartphoneActionBarActivity)getActivity()).enableActionBar();
			}
		};
		
		// Either view may be absent from the layout; whichever exists closes the popup through the
		// same listener.
		View remainingPart = getView().findViewById(R.id.remaining_part);
		if (remainingPart != null) {
			remainingPart.setOnClickListener(closePopup);
		}
		
		Button cancelButton = (Button) getView().findViewById(R.id.cancel_button);
		if (cancelButton != null) {
			cancelButton.setOnClickListener(closePopup);
		}
		
		// on récupère le groupe
		group = getArguments().getParcelable("Group");

		
		// A missing key reads as false, so the section is not force-hidden.
		boolean forceHideLightCommand = getArguments().getBoolean("ForceHideLightCommand");
		boolean forceHideShutterCommand = getArguments().getBoolean("ForceHideShutterCommand");
		boolean forceHideEnergyCommand = getArguments().getBoolean("ForceHideEnergyCommand");
		// A section is shown only for a non-null group that supports the feature and was not
		// hidden by the caller. For example, a group with lights and shutters and
		// forceHideShutterCommand true shows only the light part. A section that is not made
		// visible keeps its layout's default visibility.
		hasLight = group != null && group.hasLight() && !forceHideLightCommand;
		hasShutter = group != null && group.hasShutter() && !forceHideShutterCommand;
		hasEnergy = group != null && group.hasEnergy() && !forceHideEnergyCommand;
		
		if (hasLight) {
			getView().findViewById(R.id.light_part).setVisibility(View.VISIBLE);
		}
		if (hasShutter) {
			getView().findViewById(R.id.shutter_part).setVisibility(View.VISIBLE);
		}
		if (hasEnergy) {
			getView().findViewById(R.id.energyLayout).setVisibility(View.VISIBLE);
		}
		
		View centralSpacer = getView().findViewById(R.id.central_spacer);
		if (centralSpacer != null) {
			// The spacer between the light and shutter parts is needed only when both are shown.
			centralSpacer.setVisibility((hasLight && hasShutter) ? View.VISIBLE : View.GONE);
		}
		
		View energyRightSpacer1 = getView().findViewById(R.id.energy_right_spacer1);
		View energyRightSpacer2 = getView().findViewById(R.id.energy_right_spacer2);
		
		// When energy is the only section, both right spacers are removed. These two views are
		// used without a null check, so in this case the layout must contain them.
		if (! hasLight && ! hasShutter && hasEnergy) {
			energyRightSpacer1.setVisibility(View.GONE);
			energyRightSpacer2.setVisibility(View.GONE);
		}

		statusPartViewHolder = new StatusPartViewHolder();
		statusPartViewHolder.statusLight = (ImageView) getView().findViewById(R.id.light_status);
		statusPartViewHolder.statusShutter = (ImageView) getView().findViewById(R.id.shutter_status);
		statusPartViewHolder.statusShutterWithoutState = (ImageView) getView().findViewById(R.id.shutter_status_without_state);
		
		electricColumn = new EnergyColumn();
		electricColumn.initColumnView(getView(), R.id.energy_button_1, R.id.price_1, R.id.power_1);
		statusPartViewHolder.electricColumn = electricColumn;
		
		waterColumn = new EnergyColumn();
		waterColumn.initColumnView(getView(), R.id.energy_button_2, R.id.price_2, R.id.power_2);
		statusPartViewHolder.waterColumn = waterColumn;

		gasColumn = new EnergyColumn();
		gasColumn.initColumnView(getView(), R.id.energy_button_3, R.id.price_3, R.id.power_3);
		statusPartViewHolder.gasColumn = gasColumn;
		
		// button_1 and button_2 turn the lights off and on; button_4, button_5 and button_6 close,
		// stop and open the shutters.
		lightsOff = (ImageButton) getView().findViewById(R.id.button_1);
		lightsOn = (ImageButton) getView().findViewById(R.id.button_2);
		
		shutterDown = (ImageButton) getView().findViewById(R.id.button_4);
		shutterStop = (ImageButton) getView().findViewById(R.id.button_5);
		shutterUp = (ImageButton) getView().findViewById(R.id.button_6);
	}
	
	/**
	 * Creates the energy helper, registers the status listener, binds the status handler, then
	 * wires the command buttons.
	 */
	@Override
	protected void onManagerReady() {
		final StatusService statusService = manager.getBusinessService(StatusService.class);
		
		helper = new EnergySynthesisHelper(ctx);
		
		// The listener is scoped to the group's identifier, so it only follows that group's
		// status.
		StatusSubsetListenerImpl statusListener = new StatusSubsetListenerImpl(BaseIdentifier.parse(group), statusService);
		
		unregisterStatusListener(); // the previous view's listener, when manager-ready runs again
		registerStatusListener(statusListener, statusService);
		
		StatusHandlerPattern<StatusGroup, StatusPartViewHolder, BaseIdentifier> statusHandler =
				new StatusHandlerPattern<StatusGroup, StatusPartViewHolder, BaseIdentifier>() {
			
			@Override
			protected void handleHolderRecycling(final StatusPartViewHolder holder) {
			}

			@Override
			protected void handleStatus(final StatusPartViewHolder holder, final StatusGroup status) {
				// The light icon is redrawn only when the light section is shown and powerState is
				// known. A null powerState leaves the previous icon in place.
				if (hasLight && status.powerState != null) {	
					boolean powerState = status.powerState;
	
					if (powerState) {
						holder.statusLight.setImageResource(R.drawable.stateindication_s_on);
					} else {
						holder.statusLight.setImageResource(R.drawable.stateindication_s_off);
					}
				}
				
				if (hasShutter && status.currentState != null) {
					// Collects the group's children of any of the seven shutter types, refreshed
					// on each status.
					shutters = manager.getBusinessService(ItemsService.class).getAllChildrenByType(
							group,
							ItemTypeEnum.SHUTTER,
							ItemTypeEnum.EXTENDED_SHUTTER,
							ItemTypeEnum.EXTENDED_SHUTTER_BLIND,
							ItemTypeEnum.SHUTTER_BLIND,
							ItemTypeEnum.MIXED_SHUTTER,
							ItemTypeEnum.MIXED_SHUTTER_BLIND,
							ItemTypeEnum.OTHER_SHUTTER);
					
	                if (hasShutterStateMode()) {
	                	holder.statusShutter.setVisibility(View.VISIBLE);
	                	holder.statusShutterWithoutState.setVisibility(View.GONE);
	                	
	                	
		                // CLOSED and UNKNOWN share the closed icon. Any other value throws instead
		                // of leaving a stale icon.
		                switch (status.currentState) {
		                case CLOSED:
		                case UNKNOWN:
							holder.statusShutter.setImageResource(R.drawable.stateindication_s_shutterclosed);
							break;
		                case INTERMEDIATE:
							holder.statusShutter.setImageResource(R.drawable.stateindication_s_shuttermiddle);
							break;
		                case OPENED:
							holder.statusShutter.setImageResource(R.drawable.stateindication_s_shutteropen);
							break;
		                default: 
		                	throw new IllegalStateException("unhandled currentState : " + status.currentState);
		                }
					} else {
	                	// When no shutter reports a state mode, the generic icon replaces the
	                	// state icon.
	                	holder.statusShutter.setVisibility(View.GONE);
	                	holder.statusShutterWithoutState.setVisibility(View.VISIBLE);
	                }
				}

				// Each column shows consumption and cost since midnight. It is enabled only when
				// the group has devices of that type, otherwise it is reduced to a disabled icon.
				if (hasEnergy) {

					holder.electricColumn.setDisplay(
							new Measure(status.electricalConsumptionSinceMidnight, UnitEnum.WATT_HOUR),
							new Measure(status.electricalCostSinceMidnight, UnitEnum.CURRENCY),
							group.hasElectricDevices());
					
					holder.waterColumn.setDisplay(
							new Measure(status.waterConsumptionSinceMidnight, UnitEnum.LITER),
							new Measure(status.waterCostSinceMidnight, UnitEnum.CURRENCY),
							group.hasWaterDevices());
					
					holder.gasColumn.setDisplay(
							new Measure(status.gasConsumptionSinceMidnight, UnitEnum.GAS_CUBIC_METER),
							new Measure(status.gasCostSinceMidnight, UnitEnum.CURRENCY),
							group.hasGasDevices());

				}
			}

			@Override
			protected void handleDefaultStatus(final StatusPartViewHolder holder) {
				// Used when no status is available: light off, shutter closed with the state icon
				// shown, and every energy column hidden and disabled, whatever the section flags.
				holder.statusLight.setImageResource(R.drawable.stateindication_s_off);
				holder.statusShutter.setImageResource(R.drawable.stateindication_s_shutterclosed);
				holder.statusShutter.setVisibility(View.VISIBLE);
				holder.statusShutterWithoutState.setVisibility(View.GONE);
				
				holder.electricColumn.setDisplay(new Measure(Double.NaN, UnitEnum.WATT_HOUR), new Measure(Double.NaN, UnitEnum.CURRENCY), false);
				holder.waterColumn.setDisplay(new Measure(Double.NaN, UnitEnum.LITER), new Measure(Double.NaN, UnitEnum.CURRENCY), false);
				holder.gasColumn.setDisplay(new Measure(Double.NaN, UnitEnum.GAS_CUBIC_METER), new Measure(Double.NaN, UnitEnum.CURRENCY), false);
			}

			// Returns true as soon as one shutter has an unreadable mode (getByName gives null) or
			// a mode that is not none. It returns false when every mode is none or the list is
			// empty. For example, with modes none then null, it returns true on the second
			// shutter. Each child is cast to Device.
			private boolean hasShutterStateMode() {
				for (DataObject shutterChecked : shutters) {
					ShutterStateModeEnum shutterStateMode = ShutterStateModeEnum.getByName(((Device) shutterChecked).metadata.get(MetadataEnum.SHUTTER_STATE_MODE.id));

					if (shutterStateMode == null || !shutterStateMode.isNone()) {
						return true;
					}
				}
				
				return false;
			}};
		
		// Connects the handler to the listener for the group's identifier, with
		// statusPartViewHolder as the holder its callbacks receive.
		statusHandler.bind(
				statusService,
				statusListener,
				BaseIdentifier.parse(group),
				statusPartViewHolder.statusLight,
				statusPartViewHolder
				);
		
		final CommandService commandService = manager.getBusinessService(CommandService.class);
		
		// Computed once and captured by all five command runnables.
		final BaseIdentifier identifier = BaseIdentifier.parse(group);

		// Listeners are set on all five buttons whatever sections are shown; buttons in hidden
		// sections simply cannot be reached.
		lightsOn.setOnClickListener(
				new BackgroundOnClickListener(
						new Runnable() {
							
							@Override
							public void run() {
								CommandGroup.turnOnLights(commandService, identifier);
							}
						}));

		lightsOff.setOnClickListener(
				new BackgroundOnClickListener(
						new Runnable() {
							
							@Override
							public void run() {
								CommandGroup.turnOffLights(commandService, identifier);
							}
						}));

		shutterDown.setOnClickListener(
				new BackgroundOnClickListener(
						new Runnable() {
							
							@Override
							public void run() {
				        		CommandGroup.closeShutters(commandService, identifier);
							}
						}));

		shutterStop.setOnClickListener(
				new BackgroundOnClickListener(
						new Runnable() {
							
							@Override
							public void run() {
								CommandGroup.stopShutter(commandService, identifier);
							}
						}));
		
		shutterUp.setOnClickListener(
				new BackgroundOnClickListener(
						new Runnable() {
							
							@Override
							public void run() {
								CommandGroup.openShutter(commandService, identifier);
							}
						}));
		
		// Without this, the energy buttons have no listener and stay disabled.
		if (hasEnergy) {
			bindEnergyCommand();
		}
	}
	
/**
 * Each button opens the energy screen for its type and this group. helper is already set, because
 * this runs only from onManagerReady after the helper is created.
 */
private void bindEnergyCommand() {
		
		electricColumn.setupButton(R.drawable.b_electricity_small, new Runnable() {
			
			@Override
			public void run() {
				helper.gotToEnergyActivityWithEnergyType(MultiEnergySynthesis.EnergyTypeEnum.ELECTRIC, DevicesCommandFragment.this.group);
			}
		});

		waterColumn.setupButton(R.drawable.b_water_small, new Runnable() {
			
			@Override
			public void run() {
				helper.gotToEnergyActivityWithEnergyType(MultiEnergySynthesis.EnergyTypeEnum.WATER, DevicesCommandFragment.this.group);
			}
		});
		
		gasColumn.setupButton(R.drawable.b_gas_small, new Runnable() {
			
			@Override
			public void run() {
				helper.gotToEnergyActivityWithEnergyType(MultiEnergySynthesis.EnergyTypeEnum.GAS, DevicesCommandFragment.this.group);
			}
		});
		
	}
}
