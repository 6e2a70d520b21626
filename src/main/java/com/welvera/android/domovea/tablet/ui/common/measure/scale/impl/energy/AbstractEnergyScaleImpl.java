/*
 * Builds a chart's y-axis scale for one energy series. The constructor picks a range, asks the
 * subclass for a tick step and lets it adjust the top. It then fills the inherited label map with
 * one formatted label per step. Subclasses supply the default bounds for each unit, the step rule
 * and the data maximum. Their hooks throw for a unit they do not handle, so the unit passed in
 * must be one the subclass supports.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.scale.impl.energy;

import com.welvera.android.domovea.tablet.ui.common.measure.scale.impl.AbstractScaleImpl;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.Measure;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public abstract class AbstractEnergyScaleImpl
extends
AbstractScaleImpl {

    /**
     * Assigned once by the constructor and holds the top of the scale expressed in the display
     * unit.
     */
    protected Measure convertedMeasure = null;

    public AbstractEnergyScaleImpl(Double minSeriesData, Double maxSeriesData, UnitEnum unit) {

        int minForScale, maxForScale, step;
        // The value of minSeriesData is only tested for null. If either bound is missing, the unit
        // defaults are used; otherwise the floor is always 0.
        if (minSeriesData == null || maxSeriesData == null) {
            minForScale = getDefaultMinScale(unit);
            maxForScale = getDefaultMaxScale(unit);
            // The step must be known before the top is adjusted, because the adjustment rounds the
            // top to a multiple of the step.
            step = computeStep(maxForScale, unit);
            maxForScale = preventMaxScaleInferioirToStep(maxForScale, step);
        } else {
            minForScale = 0;
            maxForScale = computeMaxYAxis(maxSeriesData, 0d).intValue();
            step = computeStep(maxForScale, unit);
            maxForScale = preventMaxScaleInferioirToStep(maxForScale, step);
        }

        convertedMeasure = UnitUtils.convertToDisplayableUnit(unit, Double.valueOf(maxForScale));
        // This is the ratio of the raw top to its display value, so dividing a tick position by it
        // expresses that tick in the display unit.
        double factorConvert = (maxForScale / convertedMeasure.getValue());

        // Keys are raw tick positions from min to max in steps. If max is not a multiple of the
        // step, max itself gets no label.
        for (int i = minForScale; i <= maxForScale; i += step) {
            yLabelMap.put(i, UnitUtils.formatValue((i / factorConvert), convertedMeasure.getUnit()));
        }

        this.minMeasure = minForScale;
        this.maxMeasure = maxForScale;
        this.refMeasure = null;
        this.unit = unit;
    }

    /**
     * Empeche le maxscale d'etre inferieur au step
     */
    protected int preventMaxScaleInferioirToStep(int maxForScale, int step) {
        // The base rule keeps the top unchanged. Subclasses that override it round the top up to a
        // whole number of steps.
        return maxForScale;
    };

    @Override
    public UnitEnum getDisplayUnit() {
        // The null check covers any call made before the constructor assigns convertedMeasure.
        return convertedMeasure == null ? null : convertedMeasure.getUnit();
    }

    protected abstract int getDefaultMinScale(UnitEnum unit);

    protected abstract int getDefaultMaxScale(UnitEnum unit);

    protected abstract int computeStep(float maxForScale, UnitEnum unit);

    protected abstract Double computeMaxYAxis(Double currentConsumptionMax, Double referenceConsumptionMax);
}
