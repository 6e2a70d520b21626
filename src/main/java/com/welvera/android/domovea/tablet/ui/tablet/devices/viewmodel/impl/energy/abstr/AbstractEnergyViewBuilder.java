/*
 * Base builder for energy meter device views. It builds a detail page (tariff state, action
 * buttons, trend), a measure chart page and a settings page, and the action buttons switch between
 * them through showPage. The detail UI is built by prepareUI. This happens right away when the
 * history service is already initialized; otherwise it runs after a retryable background task
 * calls checkInit. uiHasBeenPrepared lets rebuildUIIfNeeded try again later.
 * energyViewBuilderHelper is dereferenced without null checks, so it must be set before any cell
 * or detail part is prepared.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.energy.abstr;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.Subscription;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SubscriptionV2;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Tariff;
import com.welvera.android.domovea.tablet.connector.common.BooleanUtils;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.services.status.energy.StatusElectricalDeviceTariff;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.EnergyViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.abstr.AbstractEnergyViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.measure.data.MeasureDataEngine;
import com.welvera.android.domovea.tablet.ui.common.measure.data.impl.EnergyDataEngine;
import com.welvera.android.domovea.tablet.ui.common.measure.view.MeasureView;
import com.welvera.android.domovea.tablet.ui.common.multienergy.view.SettingsView;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.SelfBindedAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.view.energy.EnergyGaugeView;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractDeviceWithMeasureViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.DelayedBuiltViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.energy.DetailedEnergyDialogFragment;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.energy.TotalEnergyDialogFragment;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractEnergyViewBuilder extends
		AbstractDeviceWithMeasureViewBuilder implements EnergyViewBuilder,
		DelayedBuiltViewBuilder {

	public static final int MAX_GAUGE_STEPS_NUMBER = 10;

    protected AbstractEnergyViewBuilderHelper energyViewBuilderHelper;

	/**
	 * Computed once in the constructor. isProduction() dereferences historyService, so that field
	 * must already be set when the superclass constructor returns.
	 */
	protected boolean isProduction = false;

    /**
     * A single task instance per builder. It is bound to asyncTaskCleaner before it can be
     * executed.
     */
    private RetryablePrepareViewAsyncTask prepareViewAsyncTask = new RetryablePrepareViewAsyncTask();

	public AbstractEnergyViewBuilder(Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
		this.isProduction = isProduction();
	}

    @Override
    protected View prepareCommandPartForCellView(View commandPart) {
        return this.energyViewBuilderHelper.prepareCommandPartForCellView(commandPart);
    }

    @Override
    protected View prepareStatePartForCellView(View statePartOfCellView) {
        return this.energyViewBuilderHelper.prepareStatePartForCellView(statePartOfCellView);
    }

    @Override
	protected View prepareDetailPartForDetailView(LayoutInflater inflater,
			ViewStub stub) {
        // The inflated layout is kept as mainView so that rebuildUIIfNeeded can prepare the same
        // view later, if the first attempt did not finish.
        super.prepareDetailPartForDetailView(inflater, stub);
        stub.setLayoutResource(R.layout.mobile_tablet_devices_viewmodel_impl_detailwithmeasurepartfordetailview);
        this.mainView = stub.inflate();
        this.asyncTaskCleaner.bind(prepareViewAsyncTask);
        if (this.historyService != null && this.historyService.isInitialized())
            this.prepareUI(this.mainView);
        else
            this.prepareViewAsyncTask.execute(this.mainView);
        return this.mainView;
	}

    @Override
    protected View prepareChartMeasurePart(ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.mobile_tablet_devices_viewmodel_impl_detailwithmeasureview_measurepage_chartpart);
        View measurePart = viewStub.inflate();

        this.measureView = (MeasureView) measurePart.findViewById(R.id.measureView);
        // The data engine must be set before initChartInfos and refresh, because both run against
        // it.
        this.measureView.setDataEngine(this.getMeasureDataEngine());
        this.measureView.initChartInfos(dataObject, this.getMeasureType(), this.asyncTaskCleaner, this.serverTimeService);
        this.measureView.refresh();

        this.prepareActionsPartInMeasurePart((ViewStub) measurePart.findViewById(R.id.actionsMeasurePart));

        return measurePart;
    }

    @Override
    protected void refreshMeasureView() {
        // The chart page may not have been built yet, so a refresh before prepareChartMeasurePart
        // does nothing.
        if (this.measureView != null) {
            this.measureView.refresh();
        }
    }

    @Override
    protected void timeMeasureUpdaterDidLaunch() {
        this.refreshMeasureView();
    }

	/**
	 * No period part is inflated for energy devices.
	 */
	protected View preparePeriodPartInDetailPart(ViewStub viewStub) {
		return null;
	}

	protected View prepareStatePartInDetailPart(ViewStub viewStub) {
        // View.findViewById matches the view's own id. With the stub that prepareUI passes in
        // (already looked up by this same id), this therefore returns that same stub.
        ViewStub tariffPartViewStub = (ViewStub) viewStub.findViewById(R.id.statePartInDetailPart);
        return this.energyViewBuilderHelper.inflateTariffPartInDetailPart(
                tariffPartViewStub,
                R.layout.mobile_common_device_viewmodel_impl_energy_tariffpartindetailpart);
    }


	/**
	 * No graphic part is inflated for energy devices.
	 */
	protected View prepareGraphicPartInDetailPart(ViewStub viewStub) {
		return null;
	}

	/**
	 * Inflates the detail page action bar, which holds the info, settings and gauge buttons, each
	 * with its visibility rules.
	 */
	protected View prepareActionsPartInDetailPart(ViewStub viewStub) {
		viewStub.setLayoutResource(R.layout.mobile_tablet_devices_viewmodel_impl_detailwithmeasurepartfordetailview_actionbuttons);
		View actionsPart = viewStub.inflate();

		ImageButton infoButton = (ImageButton) actionsPart
				.findViewById(R.id.infoConsumptionbutton);

		infoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FragmentTransaction ft = fragmentManager.beginTransaction();

				String popupTitle = energyViewBuilderHelper
						.getPopupTitle();
				// The header line joins the popup message and the total energy string with a
				// single space.
				String energyDetailedMesage = MessageFormat.format("{0} {1}",
						energyViewBuilderHelper.getPopupMessage(),
						energyViewBuilderHelper.getTotalPopupEnergyStringValue());

				// The per-tariff breakdown is attempted only when the device-tariff metadata flag
				// parses as true. Otherwise a plain total popup is shown.
				if (BooleanUtils.parseBoolean(dataObject.metadata
						.get(MetadataEnum.DATAOBJECT_IS_DEVICE_TARIFF.id))) {

					try {
						List<Tariff> tariffs = historyService
								.getTariffList(dataObject);
						List<StatusElectricalDeviceTariff> currentDatasTariffs = energyViewBuilderHelper
								.getTariffs();

						// A working copy of the status tariffs. Each entry matched to a history
						// tariff is removed, and whatever remains is summed into the "other
						// consumption" row.
						List<StatusElectricalDeviceTariff> tariffDataNotDisplayed = new ArrayList<StatusElectricalDeviceTariff>();
						if (currentDatasTariffs != null) {
							tariffDataNotDisplayed.addAll(currentDatasTariffs);
						}

						List<TariffIndexModel> tariffIndexs = new ArrayList<TariffIndexModel>();
						TariffIndexModel tariffIndex;
						for (Tariff currentHistoryTarif : tariffs) {
							tariffIndex = new TariffIndexModel();
							tariffIndex.tariffId = currentHistoryTarif.tariffId;
							tariffIndex.label = currentHistoryTarif
									.getDisplayName(context);

							if (currentDatasTariffs != null) {
								// A status tariff matches by Domovea tariff id or by device tariff id
								for (StatusElectricalDeviceTariff currentData : currentDatasTariffs) {
									// Because && binds before ||, a deviceTariffId match counts
									// even when isDomoveaTariff is false. Only the first matching
									// status entry is used for each history tariff; if none
									// matches, conso stays null.
									if (currentData.isDomoveaTariff
											&& currentHistoryTarif.tariffId == currentData.domoveaTariffId
											|| currentHistoryTarif.deviceTariffId == currentData.tariffId) {
										tariffIndex.conso = currentData.energy;
										tariffDataNotDisplayed
												.remove(currentData);
										break;
									}
								}
							}

							tariffIndexs.add(tariffIndex);

						}

						// Leftover energies are summed into one extra row. For example, with three
						// status entries of which two matched and the third has 1.5, the row
						// becomes "other : 1.5". If every entry matched, conso stays null and the
						// row is left out.
						if (currentDatasTariffs != null) {
							tariffIndex = new TariffIndexModel();
							tariffIndex.label = context
									.getString(R.string.energy_other_consumption);
							for (StatusElectricalDeviceTariff currentData : tariffDataNotDisplayed) {
								if (tariffIndex.conso == null) {
									tariffIndex.conso = Double.valueOf(0);
								}
								tariffIndex.conso += currentData.energy;
							}

							if (tariffIndex.conso != null)
								tariffIndexs.add(tariffIndex);
						}

						// Two or more rows give the detailed popup, with one "label : value" line
						// per row in the chosen unit. A single history tariff with no leftovers
						// gives one row, so the total popup is shown instead.
						if (tariffIndexs.size() > 1) {
							StringBuilder message = new StringBuilder();
							for (TariffIndexModel currentModel : tariffIndexs) {

								message.append(currentModel.label)
										.append(" : ")
										.append(UnitUtils
												.formatUnit(
														currentModel
																.conso,
														AbstractEnergyViewBuilder.this
																.getPopupUnit()))
										.append("\n");
							}

							String detailMessageTitle = resources
									.getString(R.string.energy_detail_consumption);
							DetailedEnergyDialogFragment fragment = DetailedEnergyDialogFragment
									.newInstance(popupTitle,
											energyDetailedMesage,
											detailMessageTitle,
											message.toString());
							// All three branches add their dialog under the same "energypopup"
							// tag.
							ft.add(fragment, "energypopup");
							ft.commit();
						} else {
							TotalEnergyDialogFragment fragment = TotalEnergyDialogFragment
									.newInstance(popupTitle,
											energyDetailedMesage);
							ft.add(fragment, "energypopup");
							ft.commit();
						}

					} catch (NotConnectedException e) {
					}
				} else {

					TotalEnergyDialogFragment fragment = TotalEnergyDialogFragment
							.newInstance(popupTitle, energyDetailedMesage);
					ft.add(fragment, "energypopup");
					ft.commit();

				}

			}

		});

		ImageButton settings = (ImageButton) actionsPart
				.findViewById(R.id.settingsButton);
		settings.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AbstractEnergyViewBuilder.this.showPage(R.id.pager_detail_view_3);
			}
		});
		// The settings button is removed (GONE) when the meter-settings metadata is exactly "true"
		// or when device configuration is not allowed.
		String disableParam = this.dataObject.metadata
				.get(MetadataEnum.DISABLE_METER_SETTINGS
						.id);
		if ((disableParam != null && disableParam.equals("true"))
				|| !settingsService.isDeviceConfigAllowed()) {
			settings.setVisibility(View.GONE);
		} else {
			settings.setVisibility(View.VISIBLE);
		}
		ImageButton gaugeButton = (ImageButton) actionsPart
				.findViewById(R.id.measureButton);
        // A click listener is attached only when a measure history exists. Further down, the
        // button is made INVISIBLE in the other case.
        if (this.hasMeasure()) {
            gaugeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AbstractEnergyViewBuilder.this.showPage(R.id.pager_detail_view_2);
                }
            });
        }
		disableParam = this.dataObject.metadata
				.get(MetadataEnum.DISABLE_METER_CONSUMPTIONS
						.id);
		// The info button becomes INVISIBLE rather than GONE, so it still takes up its space in
		// the layout.
		if (disableParam != null && disableParam.equals("true")) {
			infoButton.setVisibility(View.INVISIBLE);
		} else {
			infoButton.setVisibility(View.VISIBLE);
		}

		if (this.hasMeasure()) {
			gaugeButton.setVisibility(View.VISIBLE);
		} else {
			gaugeButton.setVisibility(View.INVISIBLE);
		}

		return actionsPart;
	}

	protected View prepareTrendPartInDetailPart(ViewStub viewStub) {
		// The same self-lookup as in prepareStatePartInDetailPart, here with
		// trendPartInDetailPart.
		ViewStub statePartViewStub = (ViewStub) viewStub
				.findViewById(R.id.trendPartInDetailPart);
		return this.energyViewBuilderHelper.inflateTrendPartInDetailPart(
				statePartViewStub,
				R.layout.mobile_common_device_viewmodel_impl_energy_trendpartindetailpart);
	}

    /**
     * Each call builds a new engine for the current measure type.
     */
    protected MeasureDataEngine getMeasureDataEngine() {
        return new EnergyDataEngine(this.getMeasureType(), this.historyService);
    }

    /**
     * The measure page's action bar. The gauge button always goes back to page 1, and the settings
     * button follows the same hide rule as on the detail page.
     */
    protected View prepareActionsPartInMeasurePart(ViewStub stub) {
        stub.setLayoutResource(R.layout.mobile_tablet_devices_viewmodel_impl_detailwithmeasurepartformeasureview_actionbuttons);
        View actionsPart = stub.inflate();

        ImageButton gaugeButton = (ImageButton) actionsPart.findViewById(R.id.gaugeButton);
        gaugeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AbstractEnergyViewBuilder.this.showPage(R.id.pager_detail_view_1);
            }
        });
        gaugeButton.setVisibility(View.VISIBLE);

        ImageButton settings = (ImageButton) actionsPart.findViewById(R.id.settingsButton);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbstractEnergyViewBuilder.this.showPage(R.id.pager_detail_view_3);
            }
        });
        String disableParam = this.dataObject.metadata.get(MetadataEnum.DISABLE_METER_SETTINGS.id);
        if ((disableParam != null && disableParam.equals("true")) || !settingsService.isDeviceConfigAllowed()) {
            settings.setVisibility(View.GONE);
        } else {
            settings.setVisibility(View.VISIBLE);
        }

        return actionsPart;
    }

	private MeasureView	measureView;
	private View	mainView;
	private SettingsView settingsView;
    /**
     * Set to true only at the very end of prepareUI. If a part throws while being built, it stays
     * false.
     */
    private boolean uiHasBeenPrepared = false;

    @Override
	protected View prepareSettingsView(ViewStub viewStub) {
		viewStub.setLayoutResource(R.layout.mobile_tablet_devices_viewmodel_impl_detailwithmeasureview_settingspage);
		View settingsPart = viewStub.inflate();

		TextView nameTV = (TextView) settingsPart.findViewById(R.id.deviceDetailName);
		TextView descTV = (TextView) settingsPart.findViewById(R.id.deviceDetailDescription);

		nameTV.setText(this.dataObject.objectName);
		descTV.setText(getDescription());

		ImageView iconIV = (ImageView) settingsPart.findViewById(R.id.deviceDetailIcon);
		this.loadDataObjectIcon(iconIV);

        this.settingsView = (SettingsView) settingsPart.findViewById(R.id.settingsView);
        this.settingsView.setCloseRunnable(new Runnable() {
            public void run() {
                AbstractEnergyViewBuilder.this.showPreviousPage();
            }
        });
        // The tariff list is fetched on the calling thread. If the service is not connected, the
        // error is logged and the settings view is left without a model.
        try {
            List<Tariff> tarifs = historyService.getTariffList(dataObject);
            this.settingsView.setModel(this.dataObject, this.getMeasureType(), tarifs, this.asyncTaskCleaner);
        } catch (NotConnectedException e) {
            Log.e(TAG, "Not connected exception occured", e);
        }

		return settingsPart;
	}

    @Override
    protected void refreshSettingsView() {
        if (this.settingsView != null)
            this.settingsView.refreshView();
    }

    protected EnergyGaugeView.ModeEnum getGaugeMode() {
		// Production devices show the gauge in OUTPUT mode, and all others in INPUT mode.
		return this.isProduction ? EnergyGaugeView.ModeEnum.OUTPUT : EnergyGaugeView.ModeEnum.INPUT;
	}

	@Override
	protected MeasureHistoryType getMeasureType() {
		// The first key found wins, in this order: consumption, production, gas, water. For
		// example, metadata holding both the consumption and production ids yields
		// ELECTRICAL_CONSUMPTION. With none of these keys the result is null.
		if (this.dataObject.metadata
				.containsKey(MetadataEnum.MEASURE_ELECTRICAL_CONSUMPTION_ID
						.id)) {
			return MeasureHistoryType.ELECTRICAL_CONSUMPTION;
		} else if (this.dataObject.metadata
				.containsKey(MetadataEnum.MEASURE_ELECTRICAL_PRODUCTION_ID
						.id)) {
			return MeasureHistoryType.ELECTRICAL_PRODUCTION;
		} else if (this.dataObject.metadata
				.containsKey(MetadataEnum.MEASURE_GAS_ID
						.id)) {
			return MeasureHistoryType.GAS;
        } else if (this.dataObject.metadata
                .containsKey(MetadataEnum.MEASURE_WATER_ID
                        .id)) {
            return MeasureHistoryType.WATER;
		} else {
			return null;
		}
	}

	/**
	 * The unit used to format each row of the detailed popup. Subclasses may return another unit.
	 */
	protected UnitEnum getPopupUnit() {
		return UnitEnum.WATT_HOUR;
	}

	/**
	 * One row of the tariff popup. A null conso means no status data matched. tariffId stays 0 for
	 * the "other consumption" row.
	 */
	private class TariffIndexModel {

		public String	label;
		public Double	conso;
        public int tariffId;
	}

    public boolean hasMeasure() {
        // A null measure type short-circuits to false before the device is asked about its
        // history.
        return this.getMeasureType() != null && this.dataObject.hasMeasureHistory(this.getMeasureType());
  	}

  	@Override
	public boolean canDisplayPeriodPart() {
		return true;
	}

    private boolean isProduction() {
        // A device counts as production when its subscription type equals the
        // ELECTRICAL_PRODUCTION id. Otherwise a SubscriptionV2 supplies its IsProduction flag. A
        // missing subscription gives false.
        Subscription subscription = this.historyService.getSubscriptionForDevice(this.dataObject);
        if (subscription != null) {
            if (subscription.SubscriptionType == MeasureHistoryType.ELECTRICAL_PRODUCTION.id) {
                return true;
            } else if (subscription instanceof SubscriptionV2) {
                return ((SubscriptionV2) subscription).IsProduction;
            }
        }
        return false;
    }

    @Override
    protected boolean hasDetailPart() {
        // Whether the detail part exists at all depends on the gauge display setting.
        return this.settingsService.showEnergyDeviceWithGauge();
    }

    private class RetryablePrepareViewAsyncTask extends RetryableAsyncTask<Object, PrepareViewAsyncTask> {

        @Override
        protected PrepareViewAsyncTask instanciateTask(Object... params) {
            return new PrepareViewAsyncTask(AbstractEnergyViewBuilder.this.context);
        }
    }

    private class PrepareViewAsyncTask extends SelfBindedAsyncTask<Object, Void, Void> {

        private View view;

        private PrepareViewAsyncTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // mainView is dereferenced here, so the task may only run after
            // prepareDetailPartForDetailView has set it.
            handleLoadingDialog(mainView.getContext(), false, false);
        }

        @Override
        protected Void doInBackgroundManaged(Object... args) throws Throwable {
            // The target view is kept for the post-execute step. checkInit runs off the UI thread
            // on the HistoryService obtained from the manager.
            this.view = (View) args[0];
            HistoryService historyService = this.manager.getBusinessService(HistoryService.class);
            historyService.checkInit();

            return null;
        }

        @Override
        protected void doPostExecuteWithResult(Void result) {
            super.doPostExecuteWithResult(result);
            // The UI is built on the stored view only after initialization succeeded.
            prepareUI(this.view);
        }

        @Override
        protected void doPostExecuteWithError(Throwable ex) {
            // On error prepareUI is not called, so uiHasBeenPrepared stays false and a later
            // rebuildUIIfNeeded will try again.
            super.doPostExecuteWithError(ex);
        }
    }

    /**
     * Builds the parts in a fixed order (period, state, graphic, actions, trend) and then runs the
     * subclass hook. The flag is set last, so it is true only after every step has succeeded.
     */
    private void prepareUI(View mainView) {
        this.preparePeriodPartInDetailPart((ViewStub) mainView.findViewById(R.id.periodPartInDetailPart));
        this.prepareStatePartInDetailPart((ViewStub) mainView.findViewById(R.id.statePartInDetailPart));
        this.prepareGraphicPartInDetailPart((ViewStub) mainView.findViewById(R.id.graphicPartInDetailPart));
        this.prepareActionsPartInDetailPart((ViewStub) mainView.findViewById(R.id.actionsPartInDetailPart));
        this.prepareTrendPartInDetailPart((ViewStub) mainView.findViewById(R.id.trendPartInDetailPart));
        this.handleDetailPartForDetailView();
        this.uiHasBeenPrepared = true;
    }

    @Override
    public void rebuildUIIfNeeded() {
        // Takes the same branch as prepareDetailPartForDetailView. Once the UI has been prepared,
        // this does nothing.
        if (!this.uiHasBeenPrepared) {
            if (this.historyService != null && this.historyService.isInitialized())
                this.prepareUI(this.mainView);
            else
                this.prepareViewAsyncTask.execute(this.mainView);
        }
    }

    /**
     * Called at the end of prepareUI, after every detail part has been inflated.
     */
    protected abstract void handleDetailPartForDetailView();
}
