/*
 * Builds the settings rows for one energy-measuring device, chosen by its energy type and display
 * mode, and keeps them in step with live status updates. onManagerReady first calls refresh, which
 * loads the device, fills modelList and attaches a new EnergySettingsAdapter to the list view. It
 * then binds a status handler that merges changed metadata into the device and redraws the list.
 * modelList, adapter and device are shared by refresh, the status handler and the nested task, so
 * refresh has to run before either of the others touches them.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.energy.settings;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.MeasureConfiguration;
import com.welvera.android.domovea.tablet.bo.Tariff;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.multienergy.utils.ElectricDisplayTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.multienergy.utils.EnergyTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.multienergy.utils.EnergyUtils;
import com.welvera.android.domovea.tablet.ui.common.multienergy.utils.VolumeDisplayTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.StatusListenerDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.SelfBindedAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.view.RoundedRectListView;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.EnergySettingsCellModel;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.impl.AlertLeakageModel;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.impl.ElectricThresholdModel;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.impl.MaxFlowGasModel;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.impl.MaxFlowWaterModel;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.impl.MaxPowerModel;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.impl.ReferenceConfigurationModel;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.impl.TariffListModel;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.ArrayList;
import java.util.List;

public class EnergySettingsFragment extends StatusListenerDomoveaFragment {

	/**
	 * Assigned by refresh, first from the arguments and then replaced by the items service copy;
	 * the status handler changes its metadata in place.
	 */
	private Device device;

	private RetryableAddMeasureConfigurationAsyncTask addMeasureConfigurationAsyncTask = new RetryableAddMeasureConfigurationAsyncTask();

	/**
	 * Rebuilt by every refresh. The adapter is given this list, and later code appends to it and
	 * then calls notifyDataSetChanged.
	 */
	private List<EnergySettingsCellModel> modelList;
	private EnergySettingsAdapter adapter;

	/**
	 * Create a new instance of an EnergySettingsFragment
	 */
	public static EnergySettingsFragment newInstance(Device device) {
		EnergySettingsFragment energySettingsFragment = new EnergySettingsFragment();

		Bundle args = new Bundle();
		// The "Device" key is read by refresh and rewritten by the status handler, so both depend
		// on this exact key.
		args.putParcelable("Device", device);
		energySettingsFragment.setArguments(args);

		return energySettingsFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.common_status_housestatuslistfragment, null);
	}

	@Override
	protected void onManagerReady() {
		// refresh must come first: it assigns device, which BaseIdentifier.parse needs below, and
		// creates adapter, which handleStatus calls.
		refresh();

		StatusService statusService = manager.getBusinessService(StatusService.class);
		StatusSubsetListenerImpl statusListener = new StatusSubsetListenerImpl(BaseIdentifier.parse(device), statusService);
		StatusHandlerPattern<AbstractStatusObject, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<AbstractStatusObject, Void, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(Void holder) {

			}

			@Override
			protected void handleStatus(Void holder, AbstractStatusObject statusObject) {
				// Status updates that do not change metadata are ignored. putAll overwrites keys
				// present in newMetadata and keeps every other existing key.
				if (statusObject.metadatasChanged) {
					device.metadata.putAll(statusObject.newMetadata);

					// Keep the updated device in the arguments
					getArguments().putParcelable("Device", device);
					// The row models were given this same device object, so redrawing lets them
					// show the merged metadata.
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			protected void handleDefaultStatus(Void holder) {

			}

		};

		// There is no per-row holder (Void, passed as null); the handler is tied to this device's
		// identifier and to the fragment's root view.
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(device), getView(), null);

		registerStatusListener(statusListener, statusService);

	}

	private void refresh() {
		// The argument copy is only used for its id; the items service copy replaces it.
		device = (Device) getArguments().getParcelable("Device");

		// Reload the device from the items service
		device = (Device) manager.getBusinessService(ItemsService.class).getDataObjectById(device.id);

		RoundedRectListView energySettingsListView = (RoundedRectListView) getView().findViewById(R.id.statusListView);
		modelList = new ArrayList<EnergySettingsCellModel>();

		UnitEnum energyUnitTariff = null;
		// Multiplier passed to the tariff model
		int coeff = 1;

		EnergyTypeEnum type = EnergyTypeEnum.getEnergyType(device);
		// Only the POWER and ONLY_FLOW display modes clear this flag. A type matching no branch
		// adds no rows, keeps energyUnitTariff null and still gets a tariff row.
		boolean showTariff = true;
		if (type == EnergyTypeEnum.ELECTRIC) {
			ElectricDisplayTypeEnum displayType = ElectricDisplayTypeEnum.getDisplayType(device);

			// Highest threshold
			if ((displayType == ElectricDisplayTypeEnum.POWER) || (displayType == ElectricDisplayTypeEnum.POWER_AND_ENERGY)) {
				modelList.add(new ElectricThresholdModel(ctx, device));
				modelList.add(new MaxPowerModel(ctx, device));

			}

			// If the device is POWER only, then there is no Tariff
			if (displayType == ElectricDisplayTypeEnum.POWER) {
				showTariff = false;
			}

			energyUnitTariff = UnitEnum.KILO_WATT_HOUR;
		} else if (type == EnergyTypeEnum.WATER) {
			VolumeDisplayTypeEnum displayWaterEnum = VolumeDisplayTypeEnum.getByName(device.metadata.get(MetadataEnum.VOLUME_METER_DISPLAY.id));
			// A missing display setting counts as showing flow. Example: a water meter with no
			// setting gets max flow, leakage and tariff rows, while COUNT-only mode gets the
			// tariff row alone.
			if ((displayWaterEnum == null) || (displayWaterEnum == VolumeDisplayTypeEnum.ONLY_FLOW) || (displayWaterEnum == VolumeDisplayTypeEnum.COUNT_AND_FLOW)) {
				modelList.add(new MaxFlowWaterModel(ctx, device));
				modelList.add(new AlertLeakageModel(ctx, device));
			}

			// No tariff when only the flow is displayed
			if (displayWaterEnum == VolumeDisplayTypeEnum.ONLY_FLOW) {
				showTariff = false;
			}

			energyUnitTariff = UnitEnum.CUBIC_METER;

			// Water is in liter whereas the tariff uses cubic meter
			coeff = 1000;
		} else if (type == EnergyTypeEnum.GAS) {
			VolumeDisplayTypeEnum displayGazEnum = VolumeDisplayTypeEnum.getByName(device.metadata.get(MetadataEnum.VOLUME_METER_DISPLAY.id));
			// Gas adds only the max flow row and leaves coeff at 1, unlike water.
			if ((displayGazEnum == null) || (displayGazEnum == VolumeDisplayTypeEnum.ONLY_FLOW) || (displayGazEnum == VolumeDisplayTypeEnum.COUNT_AND_FLOW)) {
				modelList.add(new MaxFlowGasModel(ctx, device));
			}

			// No tariff when only the flow is displayed
			if (displayGazEnum == VolumeDisplayTypeEnum.ONLY_FLOW) {
				showTariff = false;
			}

			energyUnitTariff = UnitEnum.CUBIC_METER;
		}

		if (showTariff) {
			try {
				// Get tariff list
				List<Tariff> tariffList = manager.getBusinessService(HistoryService.class).getTariffList(device);

				// The tariff row always comes after the power or flow rows. If getTariffList
				// throws NotConnectedException, no tariff row is added and the remaining rows are
				// still shown.
				modelList.add(new TariffListModel(ctx, device, tariffList, energyUnitTariff, coeff));
			} catch (NotConnectedException e) {
			}
		}

		// A new adapter is created on each refresh and also acts as the item click listener.
		adapter = new EnergySettingsAdapter(ctx, modelList);
		energySettingsListView.setAdapter(adapter);
		energySettingsListView.setOnItemClickListener(adapter);
	}

	/**
	 * onPreExecute shows a loading dialog, the background step fetches the measure configuration,
	 * and the result is appended as a reference row after the rows built by refresh.
	 */
	private class AddMeasureConfigurationAsyncTask extends SelfBindedAsyncTask<Void, Void, MeasureConfiguration> {

		private AddMeasureConfigurationAsyncTask(Context ctx) {
			super(ctx);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			this.handleLoadingDialog(context, false, false);
		}

		@Override
		protected MeasureConfiguration doInBackgroundManaged(Void... params) throws Throwable {
			HistoryService historyService = manager.getBusinessService(HistoryService.class);
			MeasureConfiguration measureConfiguration = null;

			try {
				// The history type comes from EnergyUtils.getMeasureHistoryTypeWithSubscription
				// for this device. A NotConnectedException is only logged, so the method returns
				// null.
				measureConfiguration = historyService.getMeasureConfiguration(EnergyUtils.getMeasureHistoryTypeWithSubscription(device), device);
			} catch (NotConnectedException exception) {
				Log.w("SettingsView", "NotConnected exception ignored", exception);
			}

			return measureConfiguration;
		}

		@Override
		protected void doPostExecuteWithResult(MeasureConfiguration measureConfiguration) {
			super.doPostExecuteWithResult(measureConfiguration);

			// Runs even when the result is null after a NotConnectedException, so the reference
			// model can receive null. Depends on refresh having created modelList and adapter.
			modelList.add(new ReferenceConfigurationModel(ctx, measureConfiguration));
			adapter.notifyDataSetChanged();
		}

		@Override
		protected void doPostExecuteWithError(Throwable throwable) {
			super.doPostExecuteWithError(throwable);
			// Exceptions other than NotConnectedException leave doInBackgroundManaged and end up
			// here.
			showErrorDialog(context);
		}
	}

	private class RetryableAddMeasureConfigurationAsyncTask extends RetryableAsyncTask<Void, AddMeasureConfigurationAsyncTask> {
		@Override
		protected AddMeasureConfigurationAsyncTask instanciateTask(Void... params) {
			// Each call builds a new task bound to the fragment's ctx; params are ignored.
			return new AddMeasureConfigurationAsyncTask(ctx);
		}
	}
}
