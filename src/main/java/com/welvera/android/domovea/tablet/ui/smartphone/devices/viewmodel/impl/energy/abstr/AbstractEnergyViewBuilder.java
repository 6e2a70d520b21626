/*
 * Builds the smartphone view of an energy-meter device. The cell holds a threshold status icon.
 * The detail part holds today's consumption and tariff line, a power gauge, total consumption, a
 * trend area and two action buttons. The detail widgets are only built once the history service is
 * initialized; otherwise a retryable background task initializes it and then runs the same
 * preparation on the UI thread. Values are pushed in by the helper through the setters here, and
 * the info button builds a per-tariff consumption breakdown shown in a dialog fragment.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.energy.abstr;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.Subscription;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SubscriptionV2;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.SelfBindedAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.view.energy.EnergyGaugeView;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.EnergySettingsActivity;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.DelayedBuiltViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.energy.DetailedEnergyDialogFragment;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.energy.TotalEnergyDialogFragment;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * energyViewBuilderHelper is never assigned in this class, so it must be set before any cell,
 * detail or action part is prepared, since those steps delegate to it.
 */
public abstract class AbstractEnergyViewBuilder extends DeviceViewBuilder implements EnergyViewBuilder, DelayedBuiltViewBuilder {

    protected static final int NB_MAX_STEPS = 10;

    protected AbstractEnergyViewBuilderHelper energyViewBuilderHelper;

    /**
     * Assigned in prepareStatePartForDetailView; setThresholdStatus uses it without a null check,
     * so the detail cell part must be built before that setter is called.
     */
    protected ImageView thresholdStatus;


    /**
     * These widgets stay null until prepareUI has inflated the detail stubs, which is why the
     * value setters check for null before writing.
     */
    protected LinearLayout totalEnergyLayout;
    protected LinearLayout energyLayout;
    protected LinearLayout energyTarifLayout;

    protected ImageView energyInstantConsoView;
    protected TextView energyInstantCostValueText;
    protected TextView energyInstantConsoValueText;
    protected TextView energyTotalConsoValueText;

    protected ImageView trendImage;
    protected TextView trendText;
    protected LinearLayout trendLayout;

    protected TextView totalEnergyTextView;
    protected EnergyGaugeView gauge;
    /**
     * Created once per builder and bound to asyncTaskCleaner when the detail part is prepared;
     * rebuildUIIfNeeded reuses the same instance.
     */
    private RetryablePrepareViewAsyncTask prepareViewAsyncTask = new RetryablePrepareViewAsyncTask();
    /**
     * Kept so that rebuildUIIfNeeded and the background task's loading dialog can reach the detail
     * part after prepareDetailPartForDetailView has returned.
     */
    private View mainView;
    /**
     * Set only at the end of prepareUI, so a failed background initialization leaves it false and
     * lets rebuildUIIfNeeded try again.
     */
    private boolean uiHasBeenPrepared = false;

    /**
     * Evaluated once during construction, after the superclass constructor has run; a later change
     * of the device's subscription is not reflected here or in getGaugeMode.
     */
    protected boolean isProduction = isProduction();

    public AbstractEnergyViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
        super(dataObject, viewBuilderArgs);
    }

    @Override
    protected boolean hasExpandablePart() {
        return false;
    }

    @Override
    protected boolean showDetailPart() {
        return settingsService.showEnergyDeviceWithGauge();
    }

    @Override
    protected View prepareCellPartForDetailView(ViewStub cellPartStub) {
        cellPartStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_energy_cellfordetailpart_viewmodel);
        View part = cellPartStub.inflate();

        TextView deviceNameTextView = (TextView) part.findViewById(R.id.device_name);
        TextView deviceDescriptionTextView = (TextView) part.findViewById(R.id.device_description);
        final ImageView imageView = (ImageView) part.findViewById(R.id.image);

        // Must run before any threshold update, because this is where thresholdStatus is looked
        // up.
        prepareStatePartForDetailView(part);

        deviceNameTextView.setText(dataObject.objectName);

        deviceDescriptionTextView.setText(getDescription());


        loadDataObjectIcon(imageView);

        return part;
    }

    @Override
    protected int getCellLayoutResourceId() {
        return R.layout.smartphone_devices_viewmodel_impl_energydataobjectviewmodel;
    }

    protected void prepareStatePartForDetailView(View part) {
        thresholdStatus = (ImageView) part.findViewById(R.id.status);

    }


    @Override
    protected View prepareStatePartForCellView(View view) {

        StatusPartViewHolder holder;

        // A ViewStub means the cell is being built for the first time: it is inflated and a holder
        // caching both sub-views is stored in its tag. Any other view is a recycled cell whose
        // holder is read back from the tag.
        if (view instanceof ViewStub) {
            ((ViewStub) view).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_energy_cell_viewmodel);
            view = ((ViewStub) view).inflate();

            holder = new StatusPartViewHolder();

            holder.commandPartCellView = view.findViewById(R.id.commandPartInCellView);
            holder.statePartCellView = view.findViewById(R.id.statePartInCellView);

            view.setTag(holder);
        } else {
            holder = (StatusPartViewHolder) view.getTag();
        }

        // The helper's return values are written back into the holder because the helper may
        // inflate or replace the views it receives.
        holder.commandPartCellView = prepareCommandPartInCellView(holder.commandPartCellView);
        holder.statePartCellView = prepareStatePartInCellView(holder.statePartCellView);

        return view;
    }

    private View prepareStatePartInCellView(View view) {
        return energyViewBuilderHelper.prepareStatePartForCellView(view);
    }

    private View prepareCommandPartInCellView(View view) {
        return energyViewBuilderHelper.prepareCommandPartForCellView(view);
    }

    @Override
    protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub detailPartStub) {
        detailPartStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_energy_detailpart_viewmodel);
        mainView = detailPartStub.inflate();

        // The task is bound before it can be started by the branch below or later by
        // rebuildUIIfNeeded.
        asyncTaskCleaner.bind(prepareViewAsyncTask);

        //Si le service est déjà initialisé
        if (historyService != null && historyService.isInitialized()) {
            // When the history service is already initialized, the UI is built synchronously;
            // otherwise the task calls checkInit off the UI thread and then runs prepareUI on the
            // same view.
            prepareUI(mainView);
        } else {
            //Appel AsyncTask pour la préparation de cette view
            prepareViewAsyncTask.execute(mainView);
        }

        return mainView;

    }

    protected View prepareTrendPartInDetailPart(ViewStub cellViewStub) {
        return energyViewBuilderHelper.inflateTrendPartInDetailPart(cellViewStub, R.layout.mobile_common_device_viewmodel_impl_energy_trendpartindetailpart);
    }

    protected boolean hasSpecificDetailPart() {
        return false;
    }

    public View createActionButtonPart(ViewStub cellViewStub) {
        cellViewStub.setLayoutResource(R.layout.common_devices_viewmodel_impl_energy_detailactionbuttons);
        View view = cellViewStub.inflate();
        final ImageButton energyInfoButton = (ImageButton) view.findViewById(R.id.infoConsumptionbutton);
        energyInfoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                String title = energyViewBuilderHelper.getPopupTitle();
                // Joins the helper's popup message and its formatted total with one space, for
                // example "{0} {1}" becomes "message total".
                String message = MessageFormat.format("{0} {1}", energyViewBuilderHelper.getPopupMessage(), energyViewBuilderHelper.getTotalPopupEnergyStringValue());

                //Teste si le device est de type tarif
                if (BooleanUtils.parseBoolean(dataObject.metadata.get(MetadataEnum.DATAOBJECT_IS_DEVICE_TARIFF.id))) {
                    // Tariff devices get a breakdown with one row per tariff known to the history
                    // service, plus an optional row that sums every status that matched no tariff.
                    try {
                        List<Tariff> tariffList = historyService.getTariffList(dataObject);
                        List<StatusElectricalDeviceTariff> tariffs = energyViewBuilderHelper.getTariffs();
                        // Starts as a copy of every tariff status; matched entries are removed
                        // below, so whatever is left is summed into the other-consumption row.
                        List<StatusElectricalDeviceTariff> tarifsForOtherConso = new ArrayList<>();

                        if (tariffs != null) {
                            tarifsForOtherConso.addAll(tariffs);
                        }

                        List<TariffIndexModel> tariffIndexList = new ArrayList<TariffIndexModel>();

                        for (Tariff tariff : tariffList) {
                            // A row is added for each tariff even when no status matches it, in
                            // which case its conso stays null.
                            TariffIndexModel tf = new TariffIndexModel();
                            tf.tariffId = tariff.tariffId;
                            tf.label = tariff.getDisplayName(context);

                            if (tariffs != null) {
                                // A status matches when it is a Welvera tariff whose
                                // domoveaTariffId equals the tariff id, or when its tariffId
                                // equals the tariff's deviceTariffId. Only the first match is used
                                // because of the break.
                                for (StatusElectricalDeviceTariff t : tariffs) {
                                    //Applique l'index au tarif Welvera ou au tarif en dur
                                    if ((t.isDomoveaTariff && tariff.tariffId == t.domoveaTariffId)
                                            || tariff.deviceTariffId == t.tariffId) {
                                        tf.conso = t.energy;
                                        tarifsForOtherConso.remove(t);
                                        break;
                                    }
                                }
                            }
                            tariffIndexList.add(tf);

                        }

                        //Ajoute la ligne autres tarifs
                        if (tariffs != null) {
                            // The other row is only built when statuses exist. ot.conso stays null
                            // when nothing is left over, so the row is added only if at least one
                            // status was unmatched. For example, statuses of 120, 30 and 50 with
                            // only 120 matched give 80.
                            TariffIndexModel ot = new TariffIndexModel();
                            ot.label = context.getString(R.string.energy_other_consumption);

                            //Somme la consommation de tous les tarifs restants
                            for (StatusElectricalDeviceTariff o : tarifsForOtherConso) {
                                if (ot.conso == null) {
                                    ot.conso = 0d;
                                }
                                ot.conso += o.energy;
                            }
                            //Ajoute la ligne autres tarifs si au moins une consommation est trouvé
                            if (ot.conso != null) {
                                tariffIndexList.add(ot);
                            }
                        }


                        //Construction du message
                        if (tariffIndexList.size() > 1) {
                            // A detailed dialog is shown only when there is more than one row. For
                            // example, one tariff and no leftovers gives a single row and falls
                            // back to the total-only dialog. Each line reads "label : value" in
                            // getPopupUnit, followed by a newline.
                            StringBuilder sb = new StringBuilder();
                            for (TariffIndexModel ind : tariffIndexList) {
                                sb.append(ind.label);
                                sb.append(" : ");
                                sb.append(UnitUtils.formatUnit(ind.conso, getPopupUnit()));
                                sb.append("\n");
                            }

                            String detailTitle = resources.getString(R.string.energy_detail_consumption);

                            DetailedEnergyDialogFragment fragmentDialog = DetailedEnergyDialogFragment.newInstance(title, message, detailTitle, sb.toString());
                            // All three popup variants use the same fragment tag "energypopup".
                            ft.add(fragmentDialog, "energypopup");
                            ft.commit();
                        } else {

                            TotalEnergyDialogFragment fragmentDialog =
                                    TotalEnergyDialogFragment.newInstance(title, message);
                            ft.add(fragmentDialog, "energypopup");
                            ft.commit();


                        }
                    } catch (NotConnectedException e) {
                        //Pas de popup si non connecté
                    }

                } else {

                    // Devices not flagged as tariff devices never query tariffs, so this path
                    // cannot hit NotConnectedException.
                    TotalEnergyDialogFragment fragmentDialog =
                            TotalEnergyDialogFragment.newInstance(title, message);
                    ft.add(fragmentDialog, "energypopup");
                    ft.commit();


                }


            }
        });
        final ImageButton energySettingsButton = (ImageButton) view.findViewById(R.id.settingsButton);

        energySettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.goToActivity(context, EnergySettingsActivity.class, "", new IntentHelper.IntentPutExtra() {


                    @Override
                    public void putExtra(Intent intent) {
                        // The device is handed to EnergySettingsActivity under the "DataObject"
                        // key; the cast requires the device object to be Parcelable.
                        intent.putExtra("DataObject", (Parcelable) dataObject);
                    }
                });
            }
        });

        String settings = dataObject.metadata.get(MetadataEnum.DISABLE_METER_SETTINGS.id);

        // && binds tighter than ||, so the button is hidden when the metadata flag is exactly
        // "true" or when device configuration is not allowed. INVISIBLE keeps its space in the
        // layout.
        if (settings != null && settings.equals("true") || !settingsService.isDeviceConfigAllowed()) {
            energySettingsButton.setVisibility(View.INVISIBLE);
        } else {

            energySettingsButton.setVisibility(View.VISIBLE);
        }

        String energyInfoButtonMeta = dataObject.metadata.get(MetadataEnum.DISABLE_METER_CONSUMPTIONS.id);

        // Only the exact string "true" hides the info button; a missing or any other value shows
        // it.
        if (energyInfoButtonMeta != null && energyInfoButtonMeta.equals("true")) {
            energyInfoButton.setVisibility(View.INVISIBLE);
        } else {

            energyInfoButton.setVisibility(View.VISIBLE);
        }



        return view;
    }

    protected void prepareTotalConsumption(View view) {


        totalEnergyLayout = (LinearLayout) view.findViewById(R.id.total_energy_layout);

        energyTotalConsoValueText = (TextView) view.findViewById(R.id.total_consumption_status_text);
    }

    protected void prepareTodayConsumptionAndTariff(View view) {

        energyLayout = (LinearLayout) view.findViewById(R.id.energy_layout);

        energyTarifLayout = (LinearLayout) view.findViewById(R.id.energy_tarif_layout);

        energyInstantConsoView = (ImageView) view.findViewById(R.id.consumption_icon);
        energyInstantCostValueText = (TextView) view.findViewById(R.id.consumption_cost_status_text);
        energyInstantConsoValueText = (TextView) view.findViewById(R.id.consumption_status_text);
        TextView energyInstantConsoMajTextView = (TextView) view.findViewById(R.id.date_status_text);


        // The date line is a fixed "today" label rather than a computed timestamp.
        energyInstantConsoMajTextView.setText(R.string.today_maj);

        // The tariff part is inflated into the stub inside this same consumption line, so it is
        // only built once prepareUI inflates that line.
        prepareStatePartInDetailPart(view);

    }

    protected View prepareStatePartInDetailPart(View view) {

        ViewStub stub = (ViewStub) view.findViewById(R.id.statePartInDetailPart);

        return energyViewBuilderHelper.inflateTariffPartInDetailPart(stub, R.layout.mobile_common_device_viewmodel_impl_energy_tariffpartindetailpart);

    }


    protected void prepareEnergyGauge(View view) {


        gauge = (EnergyGaugeView) view.findViewById(R.id.energy_gauge);
    }

    public void handleDetailPartForDetailView() {
        energyViewBuilderHelper.handleDetailPartForDetailView(this);
    }

    @Override
    public void setThresholdStatus(Boolean state) {
        // true shows the meter indicator and false shows the off indicator.
        thresholdStatus.setImageResource(state ? R.drawable.stateindication_s_meter : R.drawable.stateindication_s_off);
    }

    @Override
    public void setEnergy(Double energy, UnitEnum unit) {
        if (energyInstantConsoValueText != null) {
            energyInstantConsoValueText.setText(UnitUtils.formatUnit(energy, unit));
        }

    }

    @Override
    public void setCost(Double instantCost) {
        if (this.energyInstantCostValueText != null) {
            // The amount is formatted with the CURRENCY unit and the currency symbol is appended
            // after it.
            this.energyInstantCostValueText.setText(UnitUtils.formatUnit(instantCost, UnitEnum.CURRENCY) + UnitUtils.getCurrencySymbol());
        }

    }

    @Override
    public void setTotalEnergy(Double totalEnergy, UnitEnum unit) {
        if (energyTotalConsoValueText != null) {
            energyTotalConsoValueText.setText(UnitUtils.formatUnit(totalEnergy, unit));
        }
    }

    @Override
    public void setPower(Double power) {
        if (gauge != null) {
            // A null power drives the gauge to zero rather than leaving the previous reading on
            // screen.
            if (power != null) {
                gauge.setCurrentValue(power.floatValue(), true);
            } else {
                gauge.setCurrentValue(0, true);
            }
        }

    }

    protected EnergyGaugeView.ModeEnum getGaugeMode() {
        // Production devices draw the gauge in OUTPUT mode and consuming devices in INPUT mode,
        // based on the flag computed at construction.
        return isProduction ? EnergyGaugeView.ModeEnum.OUTPUT : EnergyGaugeView.ModeEnum.INPUT;
    }

    /**
     * Unit used for each row of the tariff breakdown popup; subclasses may override it.
     */
    protected UnitEnum getPopupUnit() {
        return UnitEnum.WATT_HOUR;
    }

    private boolean isProduction() {
        // A device counts as producing when its subscription type is the electrical-production
        // history type, or else when a V2 subscription carries IsProduction. A null subscription
        // means consumption.
        Subscription subscription = historyService.getSubscriptionForDevice(dataObject);
        if (subscription != null) {
            if (subscription.SubscriptionType == MeasureHistoryType.ELECTRICAL_PRODUCTION.id) {
                return true;
            }

            if (subscription instanceof SubscriptionV2) {
                return ((SubscriptionV2) subscription).IsProduction;
            }

        }

        return false;
    }

    /**
     * One row of the tariff breakdown; a null conso means no consumption value was found for that
     * row.
     */
    private class TariffIndexModel {
        public int tariffId;
        public String label;
        public Double conso;
    }

    /**
     * Builds a new PrepareViewAsyncTask for each run, since an Android AsyncTask instance can only
     * be executed once.
     */
    private class RetryablePrepareViewAsyncTask extends RetryableAsyncTask<Object, PrepareViewAsyncTask> {
        @Override
        protected PrepareViewAsyncTask instanciateTask(Object... params) {
            return new PrepareViewAsyncTask(context);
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
            handleLoadingDialog(mainView.getContext(), false, false);
        }

        @Override
        protected Void doInBackgroundManaged(Object... params) throws Throwable {


            // The view is kept so that doPostExecuteWithResult, which runs on the UI thread, can
            // build it once initialization has finished.
            view = (View) params[0];

            HistoryService historyService = manager.getBusinessService(HistoryService.class);

            // checkInit may block, which is why it runs here in the background rather than in
            // prepareDetailPartForDetailView.
            historyService.checkInit();

            return null;


        }


        @Override
        protected void doPostExecuteWithResult(Void result) {
            super.doPostExecuteWithResult(result);

            // This runs only on success, so the detail part is built only after the history
            // service has finished initializing.
            prepareUI(view);


        }

        @Override
        protected void doPostExecuteWithError(Throwable ex) {
            // On error the detail part stays unbuilt and uiHasBeenPrepared stays false, so a later
            // rebuildUIIfNeeded call can start over.
            super.doPostExecuteWithError(ex);

        }
    }

    /**
     * Inflates each stub of the detail part and looks up its widgets.
     * handleDetailPartForDetailView runs last because the helper fills the fields assigned by the
     * preceding steps.
     */
    private void prepareUI(View view) {
        ViewStub currentConsumptionAndTarifStub = (ViewStub) view.findViewById(R.id.current_consumption_and_tarif_stub);


        ViewStub gaugeViewStub = (ViewStub) view.findViewById(R.id.gauge_view_stub);
        ViewStub totalConsumptoinStub = (ViewStub) view.findViewById(R.id.total_consumption_view_stub);
        ViewStub trendViewStub = (ViewStub) view.findViewById(R.id.trend_view_stub);

        ViewStub actionsButtonsPart = (ViewStub) view.findViewById(R.id.actionsButtonsPartInDetailPart);
        createActionButtonPart(actionsButtonsPart);


        currentConsumptionAndTarifStub.setLayoutResource(R.layout.smarphone_devices_viewmodel_impl_energy_detailpart_consumption_tarif_line);
        View consumptionAndTarifView = currentConsumptionAndTarifStub.inflate();

        prepareTodayConsumptionAndTariff(consumptionAndTarifView);

        gaugeViewStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_energy_detailpart_gaugeview_part);
        View gaugeView = gaugeViewStub.inflate();
        prepareEnergyGauge(gaugeView);

        totalConsumptoinStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_energy_detailpart_totalconsumption_part);
        View totalConsoView = totalConsumptoinStub.inflate();
        prepareTotalConsumption(totalConsoView);

        prepareTrendPartInDetailPart(trendViewStub);

        handleDetailPartForDetailView();

        uiHasBeenPrepared = true;
    }

    @Override
    public void rebuildUIIfNeeded() {
        if (!uiHasBeenPrepared) {
            //Si le service est déjà initialisé
            if (historyService != null && historyService.isInitialized()) {
                prepareUI(mainView);
            } else {
                //Appel AsyncTask pour la préparation de cette view
                prepareViewAsyncTask.execute(mainView);
            }
        }

    }

    /**
     * Stored as the tag of an inflated cell so recycled cells reuse the command and state
     * sub-views without looking them up again.
     */
    protected class StatusPartViewHolder {
        public View commandPartCellView;
        public View statePartCellView;
    }
}
