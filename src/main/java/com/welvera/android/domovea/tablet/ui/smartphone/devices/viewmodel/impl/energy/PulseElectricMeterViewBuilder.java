/*
 * Builds the detail view for a pulse electric meter by reusing the shared energy view builder and
 * trimming its output. The constructor installs an electric helper that supplies the data. Each
 * prepare step first runs the base version, then hides the threshold icon, the tariff and energy
 * rows and the gauge, while forcing the total consumption row visible. The period part is never
 * offered, and gauge reinitialisation does nothing.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.energy;

import android.view.View;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.ElectricEnergyViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.energy.abstr.AbstractEnergyViewBuilder;

import java.util.Map;

/**
 * Handle view creation for pulse electric meter
 * 
 */
public class PulseElectricMeterViewBuilder extends AbstractEnergyViewBuilder {

	/**
	 * The helper reads inherited fields such as commandService and context, so it can only be
	 * created after the base constructor has run.
	 */
	public PulseElectricMeterViewBuilder(Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
		energyViewBuilderHelper = new ElectricEnergyViewBuilderHelper(dataObject, commandService, statusService,
				statusListener, imageWorker, resources, historyService, serverTimeService, historyListener,
				asyncTaskCleaner, context);
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.ONE_TEXT_ENERGY_VIEWMODEL_TYPE;
	}

	/** {@inheritDoc} */
	@Override
	protected boolean hasSpecificDetailPart() {
		return true;
	}

	@Override
	protected void prepareStatePartForDetailView(View detailView) {
		super.prepareStatePartForDetailView(detailView);
		// Runs after the base step so that GONE overrides whatever visibility the base step gave
		// the icon.
		thresholdStatus.setVisibility(View.GONE);
	}

	@Override
	protected void prepareTotalConsumption(View detailView) {
		super.prepareTotalConsumption(detailView);
		energyTotalConsoValueText.setVisibility(View.VISIBLE);
		totalEnergyLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void prepareTodayConsumptionAndTariff(View detailView) {
		super.prepareTodayConsumptionAndTariff(detailView);
		energyTarifLayout.setVisibility(View.GONE);
		energyLayout.setVisibility(View.GONE);
	}

	@Override
	protected void prepareEnergyGauge(View detailView) {
		super.prepareEnergyGauge(detailView);
		gauge.setVisibility(View.GONE);
	}

	/**
	 * Left empty because the gauge stays hidden for this meter, so new metadata has nothing to
	 * redraw.
	 */
	@Override
	public void reinitGauge(Map<Integer, String> newMetadatas) {

	}

	@Override
	public boolean canDisplayPeriodPart() {
		return false;
	}
}
