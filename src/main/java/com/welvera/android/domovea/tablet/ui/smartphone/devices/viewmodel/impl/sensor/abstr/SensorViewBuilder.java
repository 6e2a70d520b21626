package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.abstr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;

/**
 * Générateur de vue pour les sensor
 * 
 */
public abstract class SensorViewBuilder extends DeviceViewBuilder {

    public SensorViewBuilder(Device dataObject, ViewBuilderArgs viewBuildersHelper) {
        super(dataObject, viewBuildersHelper);
    }

    @Override
    protected View prepareStatePartForCellView(View statePart) {
        // In the list cell the primary state part is prepared with forDetail false.
        return preparePrimaryStatePart(statePart, false);
    }

    @Override
    protected View prepareCellPartForDetailView(ViewStub cellPart) {
        // The detail view reuses the cell layout. Its state part is then prepared again with
        // forDetail true.
        View viewCellPart = super.prepareCellPartForCellView(cellPart, false);
        View statePart = viewCellPart.findViewById(R.id.state_part);
        // The return value is not kept. If the state part was a stub, inflating it already put the
        // new view into viewCellPart.
        preparePrimaryStatePart(statePart, true);
        return viewCellPart;
    }

    @Override
    protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub expandablePart) {
        // The detail body is the secondary state part. TextSensorViewBuilder returns null for it.
        return prepareSecondaryStatePart(expandablePart);
    }

    protected abstract View preparePrimaryStatePart(View statePart, boolean forDetail);

    /**
     * Item complémentaire visualisé dans le corps de la vue
     * 
     * @param statePart partie à préparer ou rafraichir
     * @return statePart (en cas de preparation) soit la vue créee
     */
    protected abstract View prepareSecondaryStatePart(View statePart);

}
