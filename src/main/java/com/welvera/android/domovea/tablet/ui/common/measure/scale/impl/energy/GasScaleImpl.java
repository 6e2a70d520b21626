/*
 * Gas scale for GAS_CUBIC_METER: it takes the raw data maximum, picks a step from a fixed table
 * and rounds the top up to a whole number of steps.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.scale.impl.energy;

import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class GasScaleImpl
extends
AbstractEnergyScaleImpl {

    public GasScaleImpl(Double minSeriesData, Double maxSeriesData, UnitEnum unit) {
        super(minSeriesData, maxSeriesData, unit);
    }

    @Override
    protected Double computeMaxYAxis(Double currentConsumptionMax, Double referenceConsumptionMax) {

        // No rounding happens here, and nulls and negatives count as 0, so the top is never below
        // 0.
        return Math.max(currentConsumptionMax == null ? 0 : currentConsumptionMax.doubleValue(),
                        (referenceConsumptionMax == null ? 0 : referenceConsumptionMax.doubleValue()));
    }

    @Override
    protected int getDefaultMinScale(UnitEnum unit) {
        switch (unit) {
        case GAS_CUBIC_METER:
            return 0;

        default:
            throw new IllegalStateException("Can't fix null value for unit : " + unit.toString());
        }
    }

    @Override
    protected int getDefaultMaxScale(UnitEnum unit) {
        switch (unit) {
        case GAS_CUBIC_METER:
            // The default scale runs 0 to 10 with a step of 2, giving labels 0, 2, 4, 6, 8 and 10.
            return 10;

        default:
            throw new IllegalStateException("Can't fix null value for unit : " + unit.toString());
        }
    }

    @Override
    protected int computeStep(float maxForScale, UnitEnum unit) {
        // Tops above 2000 fall through to a step of 20000. A top between 1501 and 2000 gets a step
        // of 2000, so that scale has a single interval.
        int toReturn = 20000;
        if (maxForScale <= 10) {
            toReturn = 2;
        } else if (maxForScale <= 50) {
            toReturn = 10;
        } else if (maxForScale <= 250) {
            toReturn = 50;
        } else if (maxForScale <= 1500) {
            toReturn = 250;
        } else if (maxForScale <= 2000) {
            toReturn = 2000;
        }
        return toReturn;
    }

    @Override
    protected int preventMaxScaleInferioirToStep(int maxForScale, int step) {
        // Rounds up to the next step multiple: 37 with a step of 10 gives factor 3, and since 30 <
        // 37 the top becomes 40. Math.max turns a top of 0 into one full step, here 2.
        int factor = maxForScale / step;
        if ((factor * step) < maxForScale) {
            factor++;
        }
        return Math.max((factor * step), step);
    }

}
