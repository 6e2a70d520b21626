/*
 * Shows a thermostat's ATC settings, with step-up and step-down buttons for each setting and text
 * views for their current status. newInstance puts the device into the fragment arguments, and
 * onCreateView inflates the layout. onManagerReady runs when the manager is available and uses the
 * view already created. It reloads the device from ItemsService and registers a status listener
 * for that device. It then builds a ThermostatViewBuilderHelper, binds eight buttons to CommandATC
 * calls, and passes a view holder to the helper to show the status.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.CommandATC;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.ThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.StatusListenerDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorkerImpl;

import java.util.concurrent.Executors;

/**
 * Displays the ATC settings.
 */
public class ATCSettingsFragment extends StatusListenerDomoveaFragment {

	/**
	 * onManagerReady replaces this with the copy held by ItemsService, and every button runnable
	 * reads the field when it runs.
	 */
	private Device dataObject;

	private AbstractThermostatViewBuilderHelper viewBuilderHelper;

	/**
	 * The device goes into the arguments Bundle under "Device" so onManagerReady can read it back,
	 * also after the fragment is recreated.
	 */
	public static ATCSettingsFragment newInstance(final Device device) {
		final ATCSettingsFragment fragment = new ATCSettingsFragment();

		final Bundle args = new Bundle();
		args.putParcelable("Device", device);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so the container does not apply the root's
		// layout parameters.
		return inflater.inflate(R.layout.smartphone_atc_settings_view, null);
	}

	@Override
	protected void onManagerReady() {
		dataObject = getArguments().getParcelable("Device");

		// Retrieve updated object
		dataObject = (Device) manager.getBusinessService(ItemsService.class).getDataObjectById(dataObject.id);

		final StatusService statusService = manager.getBusinessService(StatusService.class);
		// The listener is limited to this device's identifier and registered through the base
		// fragment's registerStatusListener.
		final StatusSubsetListenerImpl statusListener = new StatusSubsetListenerImpl(BaseIdentifier.parse(dataObject), statusService);
		registerStatusListener(statusListener, statusService);

		final Resources resources = getResources();
		// Every call to onManagerReady creates a new single-thread executor for this image worker.
		final InAppBitmapWorker imageWorker = new InAppBitmapWorkerImpl(ctx, Executors.newSingleThreadExecutor());

		final CommandService commandService = manager.getBusinessService(CommandService.class);
		final ResourceService resourceService = manager.getBusinessService(ResourceService.class);
		// The helper is typed as the abstract helper; handleATCStatus at the end of this method is
		// called on it.
		viewBuilderHelper = new ThermostatViewBuilderHelper(dataObject, commandService, statusService, resourceService, statusListener, imageWorker, resources);

		final View view = getView();
		// Each button sends one CommandATC step command from a Runnable wrapped in
		// BackgroundOnClickListener. The identifier is parsed from dataObject when the runnable
		// runs.
		view.findViewById(R.id.bt_less_comfort).setOnClickListener(new BackgroundOnClickListener(new Runnable() {
			@Override
			public void run() {
				CommandATC.defaultComfortStepDown(commandService, BaseIdentifier.parse(dataObject));
			}
		}));

		view.findViewById(R.id.bt_more_comfort).setOnClickListener(new BackgroundOnClickListener(new Runnable() {
			@Override
			public void run() {
				CommandATC.defaultComfortStepUp(commandService, BaseIdentifier.parse(dataObject));
			}
		}));

		// The bt_less_economy and bt_more_economy buttons send the standby step commands.
		view.findViewById(R.id.bt_less_economy).setOnClickListener(new BackgroundOnClickListener(new Runnable() {
			@Override
			public void run() {
				CommandATC.defaultStandbyStepDown(commandService, BaseIdentifier.parse(dataObject));
			}
		}));

		view.findViewById(R.id.bt_more_economy).setOnClickListener(new BackgroundOnClickListener(new Runnable() {
			@Override
			public void run() {
				CommandATC.defaultStandbyStepUp(commandService, BaseIdentifier.parse(dataObject));
			}
		}));

		// The bt_less_standby and bt_more_standby buttons send the eco step commands.
		view.findViewById(R.id.bt_less_standby).setOnClickListener(new BackgroundOnClickListener(new Runnable() {
			@Override
			public void run() {
				CommandATC.defaultEcoStepDown(commandService, BaseIdentifier.parse(dataObject));
			}
		}));

		view.findViewById(R.id.bt_more_standby).setOnClickListener(new BackgroundOnClickListener(new Runnable() {
			@Override
			public void run() {
				CommandATC.defaultEcoStepUp(commandService, BaseIdentifier.parse(dataObject));
			}
		}));

		view.findViewById(R.id.bt_less_protection).setOnClickListener(new BackgroundOnClickListener(new Runnable() {
			@Override
			public void run() {
				CommandATC.defaultBuildingProtectionStepDown(commandService, BaseIdentifier.parse(dataObject));
			}
		}));

		view.findViewById(R.id.bt_more_protection).setOnClickListener(new BackgroundOnClickListener(new Runnable() {
			@Override
			public void run() {
				CommandATC.defaultBuildingProtectionStepUp(commandService, BaseIdentifier.parse(dataObject));
			}
		}));

		// Prepare the "root" view holder
		final AbstractThermostatViewBuilderHelper.ATCSettingsPartViewHolder viewHolder = new AbstractThermostatViewBuilderHelper.ATCSettingsPartViewHolder();

		// Each holder field is filled from its matching status view id.
		viewHolder.statusEco = (TextView) view.findViewById(R.id.status_economy);
		viewHolder.statusStandby = (TextView) view.findViewById(R.id.status_standby);
		viewHolder.statusComfort = (TextView) view.findViewById(R.id.status_comfort);

		viewHolder.statusBuildingProtection = (TextView) view.findViewById(R.id.status_protection);
		// The protection label also goes into the holder, so the helper can update it along with
		// the protection status.
		viewHolder.protectionLabel = (TextView) view.findViewById(R.id.protection_label);

		// Called only after every holder field is set, so the helper writes the ATC status into
		// the filled text views.
		viewBuilderHelper.handleATCStatus(viewHolder);
	}
}
