/*
 * Abstract base for mixed-energy meter view builders. It reports the mixed-energy view model type
 * and gives every data callback (threshold, energy, cost, total energy, power) an empty body, so
 * any value pushed to it is dropped. Unlike the gas and water builders, its constructor assigns no
 * energy view builder helper.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.energy;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.energy.abstr.AbstractEnergyViewBuilder;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

/**
 * The Class MixedElectricMeterViewBuilder.
 */
public abstract class MixedElectricMeterViewBuilder extends AbstractEnergyViewBuilder {

    /**
     * Instantiates a new mixed electric meter view builder.
     * 
     * @param dataObject
     *            the data object
     * @param args
     *            the args
     */
    public MixedElectricMeterViewBuilder(Device dataObject, ViewBuilderArgs args) {
        super(dataObject, args);
    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.MIXED_ENERGY_VIEWMODEL_TYPE;
    }

    @Override
    public void setThresholdStatus(Boolean status) {
        // nothing
    }

    /**
     * Energy, cost, total energy and power updates are ignored here, so a subclass must override
     * them to show any value.
     */
    @Override
    public void setEnergy(Double energy, UnitEnum unit) {
        // nothing
    }

    @Override
    public void setCost(Double instantCost) {
        // nothing
    }

    @Override
    public void setTotalEnergy(Double totalEnergy, UnitEnum unit) {
        // nothing
    }

    @Override
    public void setPower(Double activePower) {
        // nothing
    }

}
