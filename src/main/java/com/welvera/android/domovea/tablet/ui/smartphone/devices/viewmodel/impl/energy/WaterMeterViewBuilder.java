/*
 * Builds the detail view for a water meter on top of the shared energy builder, using a water
 * helper, created in the constructor, to say which readings the device has. Each prepare step
 * calls the base version first and then adjusts visibility. The leakage threshold icon shows only
 * while an alert threshold is in use, total consumption is hidden when the device reports flow,
 * and today's consumption shows only when it reports volume. The gauge is set up in litres per
 * second only when there is flow. reinitGauge merges new metadata into the device and rebuilds the
 * gauge, and popups use litres.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.energy;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.AlertThresholdLeakageEnum;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.WaterMeterViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.energy.abstr.AbstractEnergyViewBuilder;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.Map;

/**
 * Handle view creation for water meter
 * 
 */
public class WaterMeterViewBuilder extends AbstractEnergyViewBuilder {
	public WaterMeterViewBuilder(Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
		energyViewBuilderHelper = new WaterMeterViewBuilderHelper(dataObject, commandService, statusService,
				statusListener, imageWorker, resources, historyService, serverTimeService, historyListener,
				asyncTaskCleaner, context);
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.WATER_METER_VIEWMODEL_TYPE;
	}

	@Override
	protected UnitEnum getPopupUnit() {
		return UnitEnum.LITER;
	}

	@Override
	protected void prepareStatePartForDetailView(View detailView) {
		super.prepareStatePartForDetailView(detailView);

		// This cast, like the others in the class, relies on the constructor having installed a
		// WaterMeterViewBuilderHelper; any other helper type would throw ClassCastException.
		if (((WaterMeterViewBuilderHelper) energyViewBuilderHelper).getAlertThreshold() == AlertThresholdLeakageEnum.ALERT_NOT_USED) {
			thresholdStatus.setVisibility(View.GONE);
		} else {
			thresholdStatus.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void prepareTotalConsumption(View detailView) {
		super.prepareTotalConsumption(detailView);
		// With flow the total row is hidden; without flow it keeps the visibility the base step
		// set.
		if (((WaterMeterViewBuilderHelper) energyViewBuilderHelper).hasFlow()) {
			energyTotalConsoValueText.setVisibility(View.GONE);
			totalEnergyLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void prepareTodayConsumptionAndTariff(View detailView) {
		super.prepareTodayConsumptionAndTariff(detailView);

		if (((WaterMeterViewBuilderHelper) energyViewBuilderHelper).hasVolume()) {
			energyLayout.setVisibility(View.VISIBLE);
			energyInstantConsoView.setVisibility(View.VISIBLE);
			energyInstantCostValueText.setVisibility(View.VISIBLE);
			energyInstantConsoValueText.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the rows' space in the layout, so neighbouring
			// views do not shift.
			energyLayout.setVisibility(View.INVISIBLE);
			detailView.findViewById(R.id.today_consumption_layout).setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void prepareEnergyGauge(View detailView) {
		super.prepareEnergyGauge(detailView);
		initGauge();
	}

	private void initGauge() {
		if (((WaterMeterViewBuilderHelper) energyViewBuilderHelper).hasFlow()) {
			// The gauge gets ten steps from the fixed minimum to the device-specific maximum flow,
			// and its own current value is passed back in, so a rebuild keeps the displayed
			// reading.
			gauge.setStepsNumber(10, true);
			gauge.init(new Float(WaterMeterViewBuilderHelper.getMinBoundaryFlow().doubleValue()), new Float(
					WaterMeterViewBuilderHelper.getMaxBoundaryFlow(dataObject).doubleValue()), gauge.getCurrentValue(),
					false, getGaugeMode());
			gauge.setCurrentUnit(UnitEnum.LITER_PER_SECOND, false);
			gauge.setDrawableReferenceEnergyType(R.drawable.state_energy_water, true);
			gauge.setVisibility(View.VISIBLE);
		} else {
			gauge.setVisibility(View.GONE);
		}
	}

	@Override
	public void reinitGauge(Map<Integer, String> newMetadatas) {
		// putAll overwrites entries with the same key and keeps the others, so initGauge, which
		// passes dataObject to getMaxBoundaryFlow, then works from the updated metadata.
		dataObject.metadata.putAll(newMetadatas);
		initGauge();
	}

	@Override
	public void setThresholdStatus(Boolean thresholdStatus) {
		// Does nothing while the icon view is null; otherwise it applies the same alert-threshold
		// rule as the prepare step before setting the icon.
		if (this.thresholdStatus != null) {
			if (((WaterMeterViewBuilderHelper) energyViewBuilderHelper).getAlertThreshold() == AlertThresholdLeakageEnum.ALERT_NOT_USED) {
				this.thresholdStatus.setVisibility(View.GONE);
			} else {
				this.thresholdStatus.setVisibility(View.VISIBLE);
			}
			this.thresholdStatus.setImageResource(thresholdStatus ? R.drawable.stateindication_s_meter
					: R.drawable.stateindication_s_off);
		}
	}

	@Override
	public void handleDetailPartForDetailView() {
		// Passes this builder so the helper can fill in the detail views itself.
		energyViewBuilderHelper.handleDetailPartForDetailView(this);
	}

	@Override
	public View createActionButtonPart(ViewStub actionsButtonsPartInDetailPart) {
		View actionButtonsPartInDetailView = super.createActionButtonPart(actionsButtonsPartInDetailPart);
		final ImageButton infoConsumptionButton = (ImageButton) actionButtonsPartInDetailView
				.findViewById(R.id.infoConsumptionbutton);

		// Without volume the info consumption button is hidden, as the today's consumption rows
		// are.
		if (!((WaterMeterViewBuilderHelper) energyViewBuilderHelper).hasVolume()) {
			infoConsumptionButton.setVisibility(View.INVISIBLE);
		}

		return actionButtonsPartInDetailView;
	}

	@Override
	public boolean canDisplayPeriodPart() {
		return true;
	}

}
