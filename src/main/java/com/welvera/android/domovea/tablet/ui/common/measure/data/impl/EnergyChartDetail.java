/*
 * Energy detail carrying a cost beside the value; both start at 0.0, so a new detail is not empty
 * until value is set to null.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.data.impl;

import com.welvera.android.domovea.tablet.ui.common.measure.data.ChartDetail;

public class EnergyChartDetail extends ChartDetail {

    public Double cost;

    public EnergyChartDetail() {
        this.value = 0.0d;
        this.cost = 0.0d;
    }

}
