/*
 * Holds one energy's description, cost, and current and previous consumption as an immutable
 * Parcelable value, and derives a percentage trend from the two consumptions. The parcel writer
 * and the private Parcel constructor must stay in step: both handle description, cost, consumption
 * and previousConsumption in that order.
 */
package com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvera.android.domovea.tablet.utils.NumericUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

/**
 * DTO displaying an energy synthesis
 */
public class EnergySynthesis implements Parcelable {

    public static final Parcelable.Creator<EnergySynthesis> CREATOR = new Parcelable.Creator<EnergySynthesis>() {
        @Override
        public EnergySynthesis createFromParcel(Parcel source) {
            return new EnergySynthesis(source);
        }

        @Override
        public EnergySynthesis[] newArray(int size) {
            return new EnergySynthesis[size];
        }
    };

    /** Description of the energy. */
    private final String description;

    /** Cost of the energy. */
    private final Double cost;

    /** The consumption. */
    private final Measure consumption;

    /** The consumption for the previous period. */
    private final Measure previousConsumption;

    public EnergySynthesis(String description, Double cost, Measure consumption, Measure previousConsumption) {
        this.description = description;
        this.cost = cost;
        this.consumption = consumption;
        this.previousConsumption = previousConsumption;
    }

    public Double getCost() {
        return cost;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Computes the change from previous to current consumption as a percentage of the previous
     * value. For example, 120 now against 100 before gives (120 - 100) * 100 / 100 = 20. If either
     * value fails NumericUtils.isValueValid, the trend is a NaN Measure in PERCENTAGE rather than
     * null.
     */
    public Measure getTrend() {
        Measure trend;
        if (NumericUtils.isValueValid(consumption.getValue()) && NumericUtils.isValueValid(previousConsumption.getValue())) {
            double calcTrend = (consumption.getValue() - previousConsumption.getValue()) * 100 / previousConsumption.getValue();
            trend = new Measure(calcTrend, UnitEnum.PERCENTAGE);
        } else {
            trend = new Measure(Double.NaN, UnitEnum.PERCENTAGE);
        }
        return trend;
    }

    public Measure getConsumption() {
        return consumption;
    }

    public Measure getPreviousConsumption() {
        return previousConsumption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        // writeValue is used so that a null cost survives the round trip; the Parcel constructor
        // reads it back with readValue and casts it to Double.
        dest.writeValue(this.cost);
        dest.writeParcelable(this.consumption, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        dest.writeParcelable(this.previousConsumption, 2);
    }

    private EnergySynthesis(Parcel in) {
        this.description = in.readString();
        this.cost = (Double) in.readValue(Double.class.getClassLoader());
        this.consumption = in.readParcelable(Measure.class.getClassLoader());
        this.previousConsumption = in.readParcelable(Measure.class.getClassLoader());
    }

    /**
     * True only when both the consumption value and the cost fail NumericUtils.isValueValid, so a
     * synthesis with a valid cost but no consumption is not treated as NaN.
     */
    public boolean isNaN() {
        return !NumericUtils.isValueValid(consumption.getValue()) && !NumericUtils.isValueValid(cost);
    }

}
