/*
 * Water scale for LITER. It mirrors the gas scale: it takes the raw maximum, picks a step from a
 * threshold table and rounds the top up to a step multiple. Every hook throws
 * IllegalStateException for any other unit.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.scale.impl.energy;

import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class WaterScaleImpl
extends
AbstractEnergyScaleImpl {

    public WaterScaleImpl(Double minSeriesData, Double maxSeriesData, UnitEnum unit) {
        super(minSeriesData, maxSeriesData, unit);
    }

    @Override
    protected int getDefaultMaxScale(UnitEnum unit) {
        switch (unit) {
        case LITER:
            // The default scale runs 0 to 10 with a step of 2, giving six labels.
            return 10;
        default:
            throw new IllegalStateException("Can't fix null value for unit : " + unit.toString());
        }
    }

    @Override
    protected int getDefaultMinScale(UnitEnum unit) {
        switch (unit) {
        case LITER:
            return 0;

        default:
            throw new IllegalStateException("Can't fix null value for unit : " + unit.toString());
        }
    }

    @Override
    protected int computeStep(float maxForScale, UnitEnum unit) {

        switch (unit) {

        case LITER:
            // Reached only for LITER, so the step table applies to litre values.
            return computeStepValue(maxForScale);

        default:
            throw new IllegalStateException("Can't computeStep value for unit : " + unit.toString());
        }
    }

    private int computeStepValue(float maxForScale) {
        // The table is keyed by ceiling, and above 10,000,000 the step is 20,000,000. Every top
        // from 251 to 10,000 uses a step of 2000, so a top of 300 is rounded up to 2000 with one
        // interval.
        int toReturn = 20000000;
        if (maxForScale <= 10) {
            toReturn = 2;
        } else if (maxForScale <= 50) {
            toReturn = 10;
        } else if (maxForScale <= 250) {
            toReturn = 50;
        } else if (maxForScale <= 10000) {
            toReturn = 2000;
        } else if (maxForScale <= 100000) {
            toReturn = 20000;
        } else if (maxForScale <= 1000000) {
            toReturn = 200000;
        } else if (maxForScale <= 10000000) {
            toReturn = 2000000;
        }
        return toReturn;
    }

    @Override
    protected Double computeMaxYAxis(Double currentConsumptionMax, Double referenceConsumptionMax) {

        // Nulls and negatives count as 0, and the maximum is returned unrounded.
        return Math.max(currentConsumptionMax == null ? 0 : currentConsumptionMax.doubleValue(),
                        (referenceConsumptionMax == null ? 0 : referenceConsumptionMax.doubleValue()));
    }

    @Override
    protected int preventMaxScaleInferioirToStep(int maxForScale, int step) {
        // A top of 4200 with a step of 2000 gives factor 2; since 4000 < 4200 it becomes 6000,
        // with labels 0, 2000, 4000 and 6000. A top of 0 becomes one step of 2.
        int factor = maxForScale / step;
        if ((factor * step) < maxForScale) {
            factor++;
        }
        return Math.max((factor * step), step);
    }
}
