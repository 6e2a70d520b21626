package com.welvera.android.domovea.tablet.ui.common.measure.data;

/**
 * In-memory representation of a value data
 */
public abstract class ChartDetail {

    public Double value;

    /**
     * Tells whether this object is empty, i.e. does not contain any data.
     */
    public boolean isEmpty() {
        // Only null counts as empty, so a value of 0.0 is still data.
        return this.value == null;
    }

}
