/*
 * Pairs an optional numeric value with an optional unit and makes the pair parcelable, writing the
 * value as a boxed Double and the unit as its enum name.
 */
package com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvera.android.domovea.tablet.utils.UnitEnum;

/**
 * A value with its unit.
 */
public class Measure implements Parcelable {

    public static final Parcelable.Creator<Measure> CREATOR = new Parcelable.Creator<Measure>() {
        @Override
        public Measure createFromParcel(Parcel source) {
            return new Measure(source);
        }

        @Override
        public Measure[] newArray(int size) {
            return new Measure[size];
        }
    };

    /** The value, which may be null or NaN. */
    private final Double value;

    /** The unit of the value. */
    private final UnitEnum unit;

    public Measure(Double value, UnitEnum unit) {
        this.value = value;
        this.unit = unit;
    }

    /**
     * Fields are read in the same order writeToParcel writes them.
     */
    private Measure(Parcel in) {
        // readValue restores null as well as a Double, so a missing value survives the round trip.
        this.value = (Double) in.readValue(Double.class.getClassLoader());
        String unitName = in.readString();
        // A null name stands for no unit; a name that matches no UnitEnum constant makes valueOf
        // throw IllegalArgumentException.
        this.unit = unitName != null ? UnitEnum.valueOf(unitName) : null;
    }

    public Double getValue() {
        return value;
    }

    public UnitEnum getUnit() {
        return unit;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.value);
        dest.writeString(this.unit != null ? this.unit.name() : null);
    }
}
