package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.energy;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.GasMeterViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.view.energy.EnergyGaugeView;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.energy.abstr.AbstractEnergyViewBuilder;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.Map;

/**
 * The Class GasMeterViewBuilder.
 */
public class GasMeterViewBuilder extends AbstractEnergyViewBuilder {

    /** The gauge. */
    private EnergyGaugeView gauge;

    /** The period text view. */
    private TextView periodTextView;

    /** The energy text view. */
    private TextView energyTextView;

    /** The cost text view. */
    private TextView costTextView;

    /** The energy total text view. */
    private TextView energyTotalTextView;

    /**
     * Instantiates a new gas meter view builder.
     * 
     * @param dataObject
     *            the data object
     * @param args
     *            the args
     */
    public GasMeterViewBuilder(Device dataObject, ViewBuilderArgs args) {
        super(dataObject, args);
        // The helper gets the inherited services and context. Every cast to
        // GasMeterViewBuilderHelper in this class relies on this assignment.
        this.energyViewBuilderHelper = new GasMeterViewBuilderHelper(dataObject, commandService, statusService,
                statusListener, imageWorker, resources, historyService, serverTimeService, historyListener,
                asyncTaskCleaner, context);
    }

    /**
     * A gas meter has no state or command part. Returning null leaves that area empty.
     */
    @Override
    protected View prepareCommandAndStatePartForDetailView(ViewStub viewStub) {
        // Pas de partie Etat + commande
        return null;
    }

    @Override
    protected View preparePeriodPartInDetailPart(ViewStub viewStub) {
        // partie période
        viewStub.setLayoutResource(R.layout.tablet_common_devices_energy_electric_period);
        View rootPeriodPart = viewStub.inflate();
        // The text views are only looked up when the period can be shown and the meter reports a
        // volume. Otherwise they stay null, and setEnergy and setCost do nothing. INVISIBLE keeps
        // the layout space, unlike GONE.
        if (canDisplayPeriodPart() && ((GasMeterViewBuilderHelper) energyViewBuilderHelper).hasVolume()) {
            periodTextView = (TextView) rootPeriodPart.findViewById(R.id.energy_period_date);
            costTextView = (TextView) rootPeriodPart.findViewById(R.id.energy_period_price);
            energyTextView = (TextView) rootPeriodPart.findViewById(R.id.energy_period_energy);
            periodTextView.setText(R.string.today_maj);
        } else {
            rootPeriodPart.setVisibility(View.INVISIBLE);
        }
        return rootPeriodPart;
    }

    @Override
    protected View prepareGraphicPartInDetailPart(ViewStub viewStub) {
        // partie graphique qui differe si le compteur a un debitmetre ou pas
        View viewInflated;
        // Only one of the two views is ever created. Without a flow meter, gauge stays null and
        // setPower does nothing. With one, energyTotalTextView stays null and setTotalEnergy does
        // nothing.
        if (!((GasMeterViewBuilderHelper) energyViewBuilderHelper).hasFlow()) {
            // pas de debitmetre
            viewStub.setLayoutResource(R.layout.mobile_tablet_devices_viewmodel_impl_energy_elecenergy_graphicpart);
            viewInflated = viewStub.inflate();
            energyTotalTextView = (TextView) viewInflated.findViewById(R.id.energy_total);
        } else {
            viewStub.setLayoutResource(R.layout.tablet_common_devices_energy_electric_graphics);
            viewInflated = viewStub.inflate();
            // le cas uniquement traite pour le moment avec la modelisation de
            // la puissance consommee sous forme d'une gauge
            gauge = (EnergyGaugeView) viewInflated.findViewById(R.id.energy_gauge);
            initGauge();
        }
        return viewInflated;
    }

    /**
     * The gauge needs gauge to be set, which only happens in the flow-meter branch. The current
     * value is passed back in, so re-initialising keeps the needle where it was. The minimum is
     * fixed, while the maximum depends on this device.
     */
    private void initGauge() {
        gauge.setStepsNumber(10, false);
        Float minPowerR = new Float(GasMeterViewBuilderHelper.getMinBoundaryFlow().doubleValue());
        Float maxPowerR = new Float(GasMeterViewBuilderHelper.getMaxBoundaryFlow(dataObject).doubleValue());
        gauge.init(minPowerR, maxPowerR, gauge.getCurrentValue(), false, getGaugeMode());
        gauge.setCurrentUnit(UnitEnum.GAS_CUBIC_METER_PER_HOUR, true);
        gauge.setDrawableReferenceEnergyType(R.drawable.state_energy_gas, true);
    }

    /**
     * New metadata is merged into the device before initGauge. This way the maximum, which is read
     * from dataObject, is recomputed from the updated entries. Existing keys are overwritten.
     */
    @Override
    public void reinitGauge(Map<Integer, String> newMetadatas) {
        dataObject.metadata.putAll(newMetadatas);
        initGauge();
    }

    @Override
    protected View prepareActionsPartInDetailPart(ViewStub viewStub) {
        // partie actions (stockée dans l'interface mère dans la mesure ou
        // c'est la même
        View rootActionPart = super.prepareActionsPartInDetailPart(viewStub);
        // Dans le cas du compteur gaz si on ne dispose pas d'impulsionneur
        // (compteurs IGC) le bouton vers la popup
        // donnant les informations de consommation n'apparait pas.
        ImageButton infoBtn = (ImageButton) rootActionPart.findViewById(R.id.infoConsumptionbutton);
        // Without a volume the info button is hidden, matching the hidden period part. INVISIBLE
        // keeps the button's slot in the action bar.
        if (!((GasMeterViewBuilderHelper) energyViewBuilderHelper).hasVolume()) {
            // donc pas d'impulsionneur, la popup ne sera pas accessible
            // depuis l'appli mobile/tablette
            infoBtn.setVisibility(View.INVISIBLE);
        }
        return rootActionPart;
    }

    @Override
    protected void handleDetailPartForDetailView() {
        energyViewBuilderHelper.handleDetailPartForDetailView(this);
    }

    // ---------------- methodes de mise a jour des donnees

    @Override
    public void setEnergy(Double energy, UnitEnum unit) {
        if (energyTextView != null) {
            energyTextView.setText(UnitUtils.formatUnit(energy, unit));
        }
    }

    @Override
    public void setCost(Double cost) {
        if (costTextView != null) {
            costTextView.setText(UnitUtils.formatUnit(cost, UnitEnum.CURRENCY)
                    + UnitUtils.getCurrencySymbol());
        }
    }

    @Override
    public void setTotalEnergy(Double totalEnergy, UnitEnum unit) {
        if (energyTotalTextView != null) {
            energyTotalTextView.setText(UnitUtils.formatUnit(totalEnergy, unit));
        }
    }

    @Override
    public void setPower(Double activePower) {
        if (gauge != null) {
            // A null flow is drawn as 0 rather than leaving the previous value.
            gauge.setCurrentValue(activePower != null ? activePower.floatValue() : 0, true);
        }
    }

    @Override
    public int getViewModelType() {
        // Each builder returns its own type: 28 for mixed electric, 29 for water, 30 for gas.
        return DataObjectViewBuilderTypeEnum.GAS_METER_DEVICE_VIEW_MODEL_TYPE;
    }

    @Override
    protected UnitEnum getPopupUnit() {
        // The consumption popup for gas is expressed in cubic meters.
        return UnitEnum.GAS_CUBIC_METER;
    }

    /**
     * Gas meters show no threshold icon, so status updates are ignored.
     */
    @Override
    public void setThresholdStatus(Boolean status) {
        // nothing
    }

}
