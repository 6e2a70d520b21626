/*
 * Electricity scale for WATT and WATT_HOUR: it rounds the data maximum up to a value from a fixed
 * set of round mantissas and splits the result into five steps.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.scale.impl.energy;

import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class ElectricityScaleImpl
extends
AbstractEnergyScaleImpl {

    public ElectricityScaleImpl(Double minSeriesData, Double maxSeriesData, UnitEnum unit) {
        super(minSeriesData, maxSeriesData, unit);
    }

    @Override
    protected int getDefaultMinScale(UnitEnum unit) {
        switch (unit) {
        case WATT:
        case WATT_HOUR:
            return 0;

        default:
            throw new IllegalStateException("Can't fix null value for unit : " + unit.toString());
        }
    }

    @Override
    protected int getDefaultMaxScale(UnitEnum unit) {
        switch (unit) {
        case WATT:
        case WATT_HOUR:
            // With no data the scale runs 0 to 1000, which gives a step of 200 and labels 0, 200,
            // up to 1000.
            return 1000;

        default:
            throw new IllegalStateException("Can't fix null value for unit : " + unit.toString());
        }
    }

    @Override
    protected int computeStep(float maxForScale, UnitEnum unit) {
        // Five intervals: a top of 4000 gives a step of 800. A top below 5 gives 0, which is
        // forced to 1 so the constructor loop still advances.
        int toReturn = (int) (maxForScale / 5);
        if (toReturn == 0) {
            toReturn = 1;
        }
        return toReturn;
    }

    @Override
    protected Double computeMaxYAxis(Double currentConsumptionMax, Double referenceConsumptionMax) {

        // This top is used when no value is positive, including when both arguments are null.
        double toReturn = 1000;

        double maxData = Math.max(currentConsumptionMax == null ? 0 : currentConsumptionMax,
                        (referenceConsumptionMax == null ? 0 : referenceConsumptionMax));
        if (maxData > 0) {
            // valeur d'échelle retenue pour la donnée relative
            double relative = 0;
            // valeur relative de la donnée divisée par la puissance de 10 qui convient (entre 1 et 10)
            double multipliedRelative;

            // part is the decimal exponent, which puts multipliedRelative in [1, 10). For example,
            // 3400 gives part 3 and a multipliedRelative of 3.4.
            double part = Math.floor(Math.log(maxData) / Math.log(10));
            multipliedRelative = maxData / Math.pow(10, part);

            final double[] relativeList = new double[] {
                            1.5, 2, 2.5, 3, 4, 5, 6, 8, 10
            };
            // The strict comparison picks the first candidate above the value. So 3.4 becomes 4,
            // giving a top of 4000. An exact 2000 gives 2, which becomes 2.5, giving 2500.
            for (int i = 0; i < relativeList.length; i++) {
                if (multipliedRelative < relativeList[i]) {
                    relative = relativeList[i];
                    break;
                }
            }

            // Covers a multipliedRelative of 10 or more, which rounding in the logarithm ratio can
            // produce.
            if (relative == 0)
                relative = 15;

            toReturn = relative * Math.pow(10, part);
        }

        return toReturn;
    }
}
