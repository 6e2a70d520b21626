/*
 * Builds the tablet cell and detail views for a generic thermostat, driven by the display flags of
 * a GenericThermostatViewBuilderHelper. The cell view has an inline mode-command row and a status
 * part. The detail view adds optional mode, setpoint and heating/cooling sections, plus an action
 * bar that switches between three pager pages: the main detail page, a temperature chart and a
 * settings page. The status part keeps a view holder in the view's tag, so recycled views skip the
 * lookups. The measure and settings views are kept in fields so later refresh calls can reach them
 * once they exist.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.GenericThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr.GenericThermostatSetEndpointButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.measure.MeasureViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.measure.view.SensorMeasureView;
import com.welvera.android.domovea.tablet.ui.common.measure.view.SensorSettingsView;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractDeviceWithMeasureViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac.abstr.GenericThermostatButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.measures.data.DataEngine;

/**
 * Extends the measure-capable device builder, and fixes the measure type to temperature for the
 * chart, settings and hasMeasure checks.
 */
public class GenericThermostatViewBuilder extends AbstractDeviceWithMeasureViewBuilder {

	/**
	 * Caches the state-part child views and the status text's original padding so a recycled cell
	 * can be rebound without findViewById calls.
	 */
	public static class StatusPartViewHolder {
		AbstractThermostatViewBuilderHelper.AnimatedStatusImagePartViewHolder animatedStatusImagePartViewHolder;
		AbstractThermostatViewBuilderHelper.FixedStatusPartViewHolder fixedStatusPartViewHolder;
		/**
		 * Holds left, top, right and bottom padding in that order, as read when the view is first
		 * inflated; it is the only way to restore that padding after the non-display-state branch
		 * has replaced it.
		 */
		int[] statusTextPadding;

		public StatusPartViewHolder() {
			super();
			animatedStatusImagePartViewHolder = new AbstractThermostatViewBuilderHelper.AnimatedStatusImagePartViewHolder();
			fixedStatusPartViewHolder = new AbstractThermostatViewBuilderHelper.FixedStatusPartViewHolder();
		}
	}

	protected MeasureViewBuilderHelper measureViewBuilderHelper;

	private SensorMeasureView measureView;

	protected GenericThermostatViewBuilderHelper genericThermostatViewBuilderHelper;
	private SensorSettingsView settingsView;

	/**
	 * Both helpers are built from fields the superclass constructor has already set, so they must
	 * be created after super.
	 */
	public GenericThermostatViewBuilder(Device device, ViewBuilderArgs viewBuilderArgs) {
		super(device, viewBuilderArgs);
		genericThermostatViewBuilderHelper = new GenericThermostatViewBuilderHelper(device, commandService, statusService, resourceService,
				statusListener, imageWorker, resources);
		measureViewBuilderHelper = new MeasureViewBuilderHelper(device, fragmentManager);
	}

	/**
	 * Accepts either a ViewStub (first bind, inflated here) or a view inflated on an earlier bind,
	 * so the same cell can be reused.
	 */
	@Override
	protected View prepareCommandPartForCellView(View inflatedSubView) {
		if (inflatedSubView instanceof ViewStub) {
			inflatedSubView = GenericThermostatInlineCommandViewBuilder.inflate((ViewStub) inflatedSubView);
		}
		GenericThermostatInlineCommandViewBuilder inlineCommandViewBuilder = new GenericThermostatInlineCommandViewBuilder(
				genericThermostatViewBuilderHelper, resources, statusService, statusListener, dataObject, imageWorker);
		// Slots 1 to 4 hold comfort, economy, standby and building protection, in that order. When
		// the mode is not displayed, no commands are bound and the whole mode row is hidden with
		// GONE, so it takes no space.
		if (genericThermostatViewBuilderHelper.isDisplayMode()) {
			inlineCommandViewBuilder.addButtonCommand(1, genericThermostatViewBuilderHelper.getComfortCommand());
			inlineCommandViewBuilder.addButtonCommand(2, genericThermostatViewBuilderHelper.getEconomyCommand());
			inlineCommandViewBuilder.addButtonCommand(3, genericThermostatViewBuilderHelper.getStandbyCommand());
			inlineCommandViewBuilder.addButtonCommand(4, genericThermostatViewBuilderHelper.getBuildingProtectionCommand(
					R.drawable.stateindication_thermostat_b_buildingprotectionheatingw, R.string.building_protection_heating_key));
			inlineCommandViewBuilder.render(inflatedSubView, RightsUtils.hasCommandRight(dataObject));
		} else {
			View viewWithCommands = inflatedSubView.findViewById(R.id.modepart);
			viewWithCommands.setVisibility(View.GONE);
		}
		return inflatedSubView;
	}

	@Override
	protected View prepareStatePartForCellView(View inflatedSubView) {
		return internalPrepareStatePartForCellView(inflatedSubView);
	}

	/**
	 * A detail section exists when at least one of the mode, setpoint or heating/cooling sections
	 * is shown. When all three flags are false this returns false.
	 */
	@Override
	protected boolean hasSpecificDetailPart() {
		return genericThermostatViewBuilderHelper.isDisplayMode() || genericThermostatViewBuilderHelper.isDisplaySetPoint()
				|| genericThermostatViewBuilderHelper.isDisplayHeatingColling();
	}

	/**
	 * Reuses the cell's state-part routine. Because a ViewStub is passed, the layout is always
	 * inflated fresh here rather than taken from a tag.
	 */
	@Override
	protected View prepareCommandAndStatePartForDetailView(ViewStub viewStub) {
		return internalPrepareStatePartForCellView(viewStub);
	}

	/**
	 * Each optional section's stub is inflated only when its flag is set; otherwise it stays an
	 * uninflated stub. The actions bar is always inflated.
	 */
	@Override
	protected View prepareDetailPartForDetailView(LayoutInflater layoutInflater, ViewStub inflatedSubView) {
		inflatedSubView.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_abstractthermostat_detailpart_viewmodel);
		View inflatedValue = inflatedSubView.inflate();

		if (genericThermostatViewBuilderHelper.isDisplayMode()) {
			prepareModeDetailPart(inflatedValue);
		}

		if (genericThermostatViewBuilderHelper.isDisplaySetPoint()) {
			ViewStub thermostat_setpointpart_viewstub = (ViewStub) inflatedValue.findViewById(R.id.setpoint_part);
			View setpointPartView = GenericThermostatSetEndpointButtonCommandViewBuilder.inflate(thermostat_setpointpart_viewstub);
			genericThermostatViewBuilderHelper.prepareSetpointPart(setpointPartView);
		}
		if (genericThermostatViewBuilderHelper.isDisplayHeatingColling()) {
			ViewStub thermostat_heatingcoolingpart_viewstub = (ViewStub) inflatedValue.findViewById(R.id.heatingcooling_part);
			View heatingCoolingPartView = GenericThermostatButtonCommandViewBuilder.inflate(thermostat_heatingcoolingpart_viewstub);
			prepareHeatingCoolingPart(heatingCoolingPartView);
		}

		View actionsPartViewStub = inflatedValue.findViewById(R.id.actionsPartInDetailPart);
		prepareActionsPartInDetailPart((ViewStub) actionsPartViewStub);
		return inflatedValue;
	}

	/**
	 * Wires the detail-page action bar: settings goes to page 3 and measure goes to page 2. The
	 * consumption button is always hidden.
	 */
	protected View prepareActionsPartInDetailPart(ViewStub viewStub) {
		viewStub.setLayoutResource(R.layout.mobile_tablet_devices_viewmodel_impl_detailwithmeasurepartfordetailview_actionbuttons);
		final View actionbar = viewStub.inflate();

		ImageButton infoConsumption_button = (ImageButton) actionbar.findViewById(R.id.infoConsumptionbutton);
		infoConsumption_button.setVisibility(View.GONE);

		ImageButton settings_button = (ImageButton) actionbar.findViewById(R.id.settingsButton);
		settings_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPage(R.id.pager_detail_view_3);
			}
		});

		ImageButton measure_button = (ImageButton) actionbar.findViewById(R.id.measureButton);
		// The measure click listener is attached only when a temperature history exists; without
		// one the button has no listener and is made invisible below.
		if (hasMeasure()) {
			measure_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showPage(R.id.pager_detail_view_2);
				}
			});
		}

		// The settings button is shown only when both hasMeasure and device configuration are
		// allowed. For example, hasMeasure true with config not allowed gives settings INVISIBLE
		// and measure VISIBLE. INVISIBLE rather than GONE keeps the bar's layout stable.
		if (hasMeasure()) {
			settings_button.setVisibility(View.VISIBLE);
		} else {
			settings_button.setVisibility(View.INVISIBLE);
		}

		if (settings_button.getVisibility() == View.VISIBLE) {
			settings_button.setVisibility(settingsService.isDeviceConfigAllowed() ? View.VISIBLE : View.INVISIBLE);
		}
		measure_button.setVisibility(hasMeasure() ? View.VISIBLE : View.INVISIBLE);
		return actionbar;
	}

	/**
	 * On first bind the stub is inflated, its views are cached in a StatusPartViewHolder set as
	 * the tag, and the original text padding is recorded. On later binds the holder comes from the
	 * tag, which assumes the view was produced by this method.
	 */
	private View internalPrepareStatePartForCellView(View statusPartViewStub) {
		final StatusPartViewHolder statusPartViewHolder;

		if (statusPartViewStub instanceof ViewStub) {
			((ViewStub) statusPartViewStub).setLayoutResource(R.layout.tablet_devices_viewmodel_impl_thermostat_statepart);
			statusPartViewStub = ((ViewStub) statusPartViewStub).inflate();
			statusPartViewHolder = new StatusPartViewHolder();

			statusPartViewHolder.fixedStatusPartViewHolder.status = (ImageView) statusPartViewStub.findViewById(R.id.status);
			statusPartViewHolder.fixedStatusPartViewHolder.statusText = (TextView) statusPartViewStub.findViewById(R.id.status_text);
			TextView statusText = statusPartViewHolder.fixedStatusPartViewHolder.statusText;
			statusPartViewHolder.statusTextPadding = new int[] { statusText.getPaddingLeft(), statusText.getPaddingTop(),
					statusText.getPaddingRight(), statusText.getPaddingBottom() };
			statusPartViewHolder.animatedStatusImagePartViewHolder.animatedStatusImage = (ImageView) statusPartViewStub
					.findViewById(R.id.animated_status_image);
			statusPartViewStub.setTag(statusPartViewHolder);
		} else {
			statusPartViewHolder = (StatusPartViewHolder) statusPartViewStub.getTag();
		}

		// The helper fills the cached views first, then visibility and padding are applied from
		// the display flags.
		genericThermostatViewBuilderHelper.handleStatusAnimatedImage(statusPartViewHolder.animatedStatusImagePartViewHolder);

		genericThermostatViewBuilderHelper.handleStatus(statusPartViewHolder.fixedStatusPartViewHolder);

		// When state is shown, the icon is visible and the recorded padding is restored. Otherwise
		// the icon is GONE and the text gets padding of zero left and bottom with the two
		// dimension values for top and right. The cached padding lets a recycled view switch back
		// cleanly.
		if (genericThermostatViewBuilderHelper.isDisplayState()) {
			statusPartViewHolder.fixedStatusPartViewHolder.status.setVisibility(View.VISIBLE);
			statusPartViewHolder.fixedStatusPartViewHolder.statusText.setVisibility(View.VISIBLE);
			int[] padding = statusPartViewHolder.statusTextPadding;
			statusPartViewHolder.fixedStatusPartViewHolder.statusText.setPadding(padding[0], padding[1], padding[2], padding[3]);

		} else {
			statusPartViewHolder.fixedStatusPartViewHolder.status.setVisibility(View.GONE);
			statusPartViewHolder.fixedStatusPartViewHolder.statusText.setVisibility(View.VISIBLE);
			int paddingTop = statusPartViewHolder.fixedStatusPartViewHolder.statusText.getResources().getDimensionPixelSize(
					R.dimen.thermo_gen_status_padding_top);
			int paddingRight = statusPartViewHolder.fixedStatusPartViewHolder.statusText.getResources().getDimensionPixelSize(
					R.dimen.thermo_gen_status_padding_right);
			statusPartViewHolder.fixedStatusPartViewHolder.statusText.setPadding(0, paddingTop, paddingRight, 0);
		}

		// INVISIBLE rather than GONE keeps the animated image's space, so the status layout does
		// not shift when animation toggles.
		if (genericThermostatViewBuilderHelper.isDisplayAnimatedStatus()) {
			statusPartViewHolder.animatedStatusImagePartViewHolder.animatedStatusImage.setVisibility(View.VISIBLE);
		} else {
			statusPartViewHolder.animatedStatusImagePartViewHolder.animatedStatusImage.setVisibility(View.INVISIBLE);
		}

		return statusPartViewStub;
	}

	/**
	 * The count of 4 passed to inflate matches the four mode commands added below. They share the
	 * order used in the inline cell row.
	 */
	private void prepareModeDetailPart(View viewInDetailPart) {
		ViewStub modeButtonCommandViewBuilderViewStub = (ViewStub) viewInDetailPart.findViewById(R.id.mode_button_part);
		View modeButtonCommandView = ButtonCommandViewBuilder.inflate(modeButtonCommandViewBuilderViewStub, 4);
		ButtonCommandViewBuilder modeButtonCommandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService,
				statusListener, dataObject);

		modeButtonCommandViewBuilder.addCommand(genericThermostatViewBuilderHelper.getComfortCommand());
		modeButtonCommandViewBuilder.addCommand(genericThermostatViewBuilderHelper.getEconomyCommand());
		modeButtonCommandViewBuilder.addCommand(genericThermostatViewBuilderHelper.getStandbyCommand());
		modeButtonCommandViewBuilder.addCommand(genericThermostatViewBuilderHelper.getBuildingProtectionCommand(
				R.drawable.stateindication_thermostat_b_buildingprotectionheatingw, R.string.building_protection_heating_key));
		modeButtonCommandViewBuilder.render(modeButtonCommandView, RightsUtils.hasCommandRight(dataObject));
	}

	/**
	 * Binds cooling first, then heating, into an already inflated view. Protected so subclasses
	 * can change this section.
	 */
	protected void prepareHeatingCoolingPart(View viewSubInViewStub) {
		GenericThermostatButtonCommandViewBuilder heatingCoolingModeCommandViewBuilder = new GenericThermostatButtonCommandViewBuilder(
				resources, statusService, resourceService, statusListener, dataObject, imageWorker);
		heatingCoolingModeCommandViewBuilder.addCommand(genericThermostatViewBuilderHelper.getCoolingModeCommand());
		heatingCoolingModeCommandViewBuilder.addCommand(genericThermostatViewBuilderHelper.getHeatingModeCommand());
		heatingCoolingModeCommandViewBuilder.render(viewSubInViewStub, RightsUtils.hasCommandRight(dataObject));
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.GENERIC_THERMOSTAT_VIEWMODEL_TYPE;
	}

	@Override
	protected MeasureHistoryType getMeasureType() {
		return MeasureHistoryType.TEMPERATURE;
	}

	/**
	 * Inflates the chart page, keeps the SensorMeasureView in a field for later refreshes, and
	 * gives it a new DataEngine for the temperature history before its first refresh.
	 */
	@Override
	protected View prepareChartMeasurePart(ViewStub viewStub) {
		viewStub.setLayoutResource(R.layout.mobile_tablet_devices_viewmodel_impl_sensor_measurepage_chartpart);
		final View inflatedValue = viewStub.inflate();

		measureView = (SensorMeasureView) inflatedValue.findViewById(R.id.measureView);
		measureView.setDataEngine(getDataEngine());
		measureView.initChartInfos(dataObject, getMeasureType(), asyncTaskCleaner, serverTimeService);
		measureView.refresh();

		View actionsPartViewStub = inflatedValue.findViewById(R.id.actionsMeasurePart);
		prepareActionsPartInMeasurePart((ViewStub) actionsPartViewStub);
		return inflatedValue;
	}

	/**
	 * measureView is set only once the chart page has been prepared, so refreshes before that do
	 * nothing.
	 */
	@Override
	protected void refreshMeasureView() {
		if (measureView != null) {
			measureView.refresh();
		}
	}

	@Override
	protected void timeMeasureUpdaterDidLaunch() {
		refreshMeasureView();
	}

	/**
	 * Unlike the detail-page bar, both buttons here are always visible. The gauge button returns
	 * to page 1 and settings goes to page 3.
	 */
	protected View prepareActionsPartInMeasurePart(ViewStub viewStub) {
		viewStub.setLayoutResource(R.layout.mobile_tablet_devices_viewmodel_impl_sensor_measurepage_actionbuttons);
		final View actionbar = viewStub.inflate();

		ImageButton measure_button = (ImageButton) actionbar.findViewById(R.id.gaugeButton);
		measure_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPage(R.id.pager_detail_view_1);
			}
		});
		measure_button.setVisibility(View.VISIBLE);

		ImageButton settings_button = (ImageButton) actionbar.findViewById(R.id.settingsButton);
		settings_button.setVisibility(View.VISIBLE);
		settings_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPage(R.id.pager_detail_view_3);
			}
		});

		return actionbar;
	}

	/**
	 * Fills the settings page header with the device name, description and icon, then binds the
	 * settings view. Closing it returns to the previous pager page.
	 */
	@Override
	protected View prepareSettingsView(ViewStub subView) {
		subView.setLayoutResource(R.layout.mobile_tablet_devices_viewmodel_impl_sensor_settingspage);

		View deviceView = subView.inflate();

		TextView deviceName = (TextView) deviceView.findViewById(R.id.deviceDetailName);
		TextView deviceDescription = (TextView) deviceView.findViewById(R.id.deviceDetailDescription);

		deviceName.setText(dataObject.objectName);
		deviceDescription.setText(getDescription());

		ImageView deviceIcon = (ImageView) deviceView.findViewById(R.id.deviceDetailIcon);
		loadDataObjectIcon(deviceIcon);

		settingsView = (SensorSettingsView) deviceView.findViewById(R.id.settingsView);
		settingsView.setCloseRunnable(new Runnable() {
			@Override
			public void run() {
				showPreviousPage();
			}

		});
		settingsView.setModel(dataObject, getMeasureType(), asyncTaskCleaner, itemsService);
		return deviceView;
	}

	/**
	 * settingsView is null until prepareSettingsView has run, so the refresh is skipped before
	 * then.
	 */
	@Override
	protected void refreshSettingsView() {
		if (settingsView != null) {
			settingsView.refresh();
		}

	}

	/**
	 * True only when a measure type is defined and the device reports history for it. Here the
	 * type is always temperature unless a subclass overrides getMeasureType.
	 */
	public boolean hasMeasure() {
		return getMeasureType() != null && dataObject.hasMeasureHistory(getMeasureType());
	}

	private DataEngine getDataEngine() {
		return new DataEngine(getMeasureType(), historyService);
	}

}
