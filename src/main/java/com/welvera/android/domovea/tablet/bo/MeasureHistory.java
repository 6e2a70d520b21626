/*
 * Holds one day of measure history for one device property: a day-level min and max plus 24 hour
 * slots h0 to h23, each an HourValue holding a fixed value or a min/max pair. getHourValue and
 * setHourValue map an hour index to those slots, and the calculated min/max and unit conversion
 * all walk the 24 slots through getHourValue. Instances cross Android component boundaries as a
 * Parcelable, so the Parcel constructor and writeToParcel must keep the same field order after the
 * Entity fields. changeUnitIfNeeded rewrites the stored values in place and records the new unit,
 * so a repeat call with the same target does nothing.
 */
package com.welvera.android.domovea.tablet.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.ui.common.measure.utils.ConversionUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class MeasureHistory extends Entity {

	/**
	 * Starts true on construction and is not written to the parcel, so an instance rebuilt from a
	 * Parcel reads true again whatever the sender held.
	 */
	public boolean temporary = true;
	/**
	 * Also not written to the parcel; it is null after unparceling.
	 */
	public MeasureHistoryType type;

	/**
	 * Unit the stored values are currently in; null means none recorded, which changeUnitIfNeeded
	 * treats like Celsius or metres per second. It is parceled, so the conversion state survives a
	 * round trip.
	 */
	private UnitEnum unit = null;

	public int fkServerId;
	public String deviceUrn;
	public int devicePropertyId;
	public int year;
	public int month;
	public int day;
	/**
	 * Day-level bounds as nullable Doubles; getAverage reads these, while getCalculatedMin and
	 * getCalculatedMax derive their results from the hour slots instead.
	 */
	public Double min;
	public Double max;
	/**
	 * Hour slots for index 0 to 23; a null slot means no data for that hour and is skipped by the
	 * min, max and conversion loops.
	 */
	public HourValue h0;
	public HourValue h1;
	public HourValue h2;
	public HourValue h3;
	public HourValue h4;
	public HourValue h5;
	public HourValue h6;
	public HourValue h7;
	public HourValue h8;
	public HourValue h9;
	public HourValue h10;
	public HourValue h11;
	public HourValue h12;
	public HourValue h13;
	public HourValue h14;
	public HourValue h15;
	public HourValue h16;
	public HourValue h17;
	public HourValue h18;
	public HourValue h19;
	public HourValue h20;
	public HourValue h21;
	public HourValue h22;
	public HourValue h23;

	public int dayOfYear;
	public int absoluteDay;

	/**
	 * Not written by writeToParcel, so it reads 0 after unparceling.
	 */
	public int fileId;

	public MeasureHistory() {
	}

	/**
	 * Parcel reads are positional: Entity's fields come first through super(in), then each field
	 * in exactly the order writeToParcel wrote them, since one mismatch shifts every later value.
	 */
	protected MeasureHistory(Parcel in) {
		super(in);

		fkServerId = in.readInt();
		deviceUrn = in.readString();
		devicePropertyId = in.readInt();
		year = in.readInt();
		month = in.readInt();
		day = in.readInt();
		// readValue gives back null when writeValue was given null, so a missing bound stays
		// missing.
		min = (Double) in.readValue(Float.class.getClassLoader());
		max = (Double) in.readValue(Float.class.getClassLoader());
		// writeParcelable also records a null slot, so hours without data come back as null.
		h0 = in.readParcelable(HourValue.class.getClassLoader());
		h1 = in.readParcelable(HourValue.class.getClassLoader());
		h2 = in.readParcelable(HourValue.class.getClassLoader());
		h3 = in.readParcelable(HourValue.class.getClassLoader());
		h4 = in.readParcelable(HourValue.class.getClassLoader());
		h5 = in.readParcelable(HourValue.class.getClassLoader());
		h6 = in.readParcelable(HourValue.class.getClassLoader());
		h7 = in.readParcelable(HourValue.class.getClassLoader());
		h8 = in.readParcelable(HourValue.class.getClassLoader());
		h9 = in.readParcelable(HourValue.class.getClassLoader());
		h10 = in.readParcelable(HourValue.class.getClassLoader());
		h11 = in.readParcelable(HourValue.class.getClassLoader());
		h12 = in.readParcelable(HourValue.class.getClassLoader());
		h13 = in.readParcelable(HourValue.class.getClassLoader());
		h14 = in.readParcelable(HourValue.class.getClassLoader());
		h15 = in.readParcelable(HourValue.class.getClassLoader());
		h16 = in.readParcelable(HourValue.class.getClassLoader());
		h17 = in.readParcelable(HourValue.class.getClassLoader());
		h18 = in.readParcelable(HourValue.class.getClassLoader());
		h19 = in.readParcelable(HourValue.class.getClassLoader());
		h20 = in.readParcelable(HourValue.class.getClassLoader());
		h21 = in.readParcelable(HourValue.class.getClassLoader());
		h22 = in.readParcelable(HourValue.class.getClassLoader());
		h23 = in.readParcelable(HourValue.class.getClassLoader());
		dayOfYear = in.readInt();
		absoluteDay = in.readInt();
		// The unit is read last because it is the final writeSerializable call.
		unit = (UnitEnum) in.readSerializable();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);

		out.writeInt(fkServerId);
		out.writeString(deviceUrn);
		out.writeInt(devicePropertyId);
		out.writeInt(year);
		out.writeInt(month);
		out.writeInt(day);
		out.writeValue(min);
		out.writeValue(max);
		out.writeParcelable(h0, flags);
		out.writeParcelable(h1, flags);
		out.writeParcelable(h2, flags);
		out.writeParcelable(h3, flags);
		out.writeParcelable(h4, flags);
		out.writeParcelable(h5, flags);
		out.writeParcelable(h6, flags);
		out.writeParcelable(h7, flags);
		out.writeParcelable(h8, flags);
		out.writeParcelable(h9, flags);
		out.writeParcelable(h10, flags);
		out.writeParcelable(h11, flags);
		out.writeParcelable(h12, flags);
		out.writeParcelable(h13, flags);
		out.writeParcelable(h14, flags);
		out.writeParcelable(h15, flags);
		out.writeParcelable(h16, flags);
		out.writeParcelable(h17, flags);
		out.writeParcelable(h18, flags);
		out.writeParcelable(h19, flags);
		out.writeParcelable(h20, flags);
		out.writeParcelable(h21, flags);
		out.writeParcelable(h22, flags);
		out.writeParcelable(h23, flags);
		out.writeInt(dayOfYear);
		out.writeInt(absoluteDay);
		out.writeSerializable(unit);
	}

	/**
	 * Returns the lowest value across all hours, or null when no hour holds one. Example: h3 fixed
	 * 18.0 and h5 min 16.0 / max 20.0, others null, gives 18.0 then 16.0, so the result is 16.0.
	 */
	public Double getCalculatedMin() {
		Double result = null;

		for (int i = 0; i < 24; i++) {
			HourValue hv = getHourValue(i);
			if (hv != null) {
				// A fixed value stands for both ends of its hour, so it takes the place of the
				// hour's min.
				Double v = (hv.fixed != null) ? hv.fixed : hv.min;
				if (v != null) {
					// The first non-null value seeds the result; later ones replace it only when
					// strictly smaller.
					if ((result == null) || (v < result)) {
						result = v;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Mirror of getCalculatedMin using each hour's fixed or max value; with the same h3 and h5
	 * example it sees 18.0 then 20.0 and returns 20.0.
	 */
	public Double getCalculatedMax() {
		Double result = null;

		for (int i = 0; i < 24; i++) {
			HourValue hv = getHourValue(i);
			if (hv != null) {
				Double v = (hv.fixed != null) ? hv.fixed : hv.max;
				if (v != null) {
					if ((result == null) || (v > result)) {
						result = v;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Midpoint of the stored day bounds, not of the hourly data: min 12.0 and max 18.0 give 15.0;
	 * if either bound is null the result is null.
	 */
	public Double getAverage() {
		Double result = null;

		if ((min != null) && (max != null)) {
			result = (min + max) / 2;
		}

		return result;
	}

	/**
	 * Replaces the slot for the hour with a new single-value HourValue; an index outside 0 to 23
	 * is ignored with no error, unlike getHourValue, which throws.
	 */
	public void setHourValue(int hi, Double v) {
		if (hi == 0) {
			h0 = new HourValue(v);
		} else if (hi == 1) {
			h1 = new HourValue(v);
		} else if (hi == 2) {
			h2 = new HourValue(v);
		} else if (hi == 3) {
			h3 = new HourValue(v);
		} else if (hi == 4) {
			h4 = new HourValue(v);
		} else if (hi == 5) {
			h5 = new HourValue(v);
		} else if (hi == 6) {
			h6 = new HourValue(v);
		} else if (hi == 7) {
			h7 = new HourValue(v);
		} else if (hi == 8) {
			h8 = new HourValue(v);
		} else if (hi == 9) {
			h9 = new HourValue(v);
		} else if (hi == 10) {
			h10 = new HourValue(v);
		} else if (hi == 11) {
			h11 = new HourValue(v);
		} else if (hi == 12) {
			h12 = new HourValue(v);
		} else if (hi == 13) {
			h13 = new HourValue(v);
		} else if (hi == 14) {
			h14 = new HourValue(v);
		} else if (hi == 15) {
			h15 = new HourValue(v);
		} else if (hi == 16) {
			h16 = new HourValue(v);
		} else if (hi == 17) {
			h17 = new HourValue(v);
		} else if (hi == 18) {
			h18 = new HourValue(v);
		} else if (hi == 19) {
			h19 = new HourValue(v);
		} else if (hi == 20) {
			h20 = new HourValue(v);
		} else if (hi == 21) {
			h21 = new HourValue(v);
		} else if (hi == 22) {
			h22 = new HourValue(v);
		} else if (hi == 23) {
			h23 = new HourValue(v);
		}
	}

	/**
	 * Same slot selection as the one-value setter, storing a min/max pair; out-of-range indexes
	 * are likewise ignored.
	 */
	public void setHourValue(int hi, Double vMin, Double vMax) {
		if (hi == 0) {
			h0 = new HourValue(vMin, vMax);
		} else if (hi == 1) {
			h1 = new HourValue(vMin, vMax);
		} else if (hi == 2) {
			h2 = new HourValue(vMin, vMax);
		} else if (hi == 3) {
			h3 = new HourValue(vMin, vMax);
		} else if (hi == 4) {
			h4 = new HourValue(vMin, vMax);
		} else if (hi == 5) {
			h5 = new HourValue(vMin, vMax);
		} else if (hi == 6) {
			h6 = new HourValue(vMin, vMax);
		} else if (hi == 7) {
			h7 = new HourValue(vMin, vMax);
		} else if (hi == 8) {
			h8 = new HourValue(vMin, vMax);
		} else if (hi == 9) {
			h9 = new HourValue(vMin, vMax);
		} else if (hi == 10) {
			h10 = new HourValue(vMin, vMax);
		} else if (hi == 11) {
			h11 = new HourValue(vMin, vMax);
		} else if (hi == 12) {
			h12 = new HourValue(vMin, vMax);
		} else if (hi == 13) {
			h13 = new HourValue(vMin, vMax);
		} else if (hi == 14) {
			h14 = new HourValue(vMin, vMax);
		} else if (hi == 15) {
			h15 = new HourValue(vMin, vMax);
		} else if (hi == 16) {
			h16 = new HourValue(vMin, vMax);
		} else if (hi == 17) {
			h17 = new HourValue(vMin, vMax);
		} else if (hi == 18) {
			h18 = new HourValue(vMin, vMax);
		} else if (hi == 19) {
			h19 = new HourValue(vMin, vMax);
		} else if (hi == 20) {
			h20 = new HourValue(vMin, vMax);
		} else if (hi == 21) {
			h21 = new HourValue(vMin, vMax);
		} else if (hi == 22) {
			h22 = new HourValue(vMin, vMax);
		} else if (hi == 23) {
			h23 = new HourValue(vMin, vMax);
		}
	}

	/**
	 * Maps hour index 0 to 23 onto its slot; the returned HourValue is the stored object itself,
	 * so changes to it change this history.
	 */
	public HourValue getHourValue(int hi) {
		HourValue result;

		if (hi == 0) {
			result = h0;
		} else if (hi == 1) {
			result = h1;
		} else if (hi == 2) {
			result = h2;
		} else if (hi == 3) {
			result = h3;
		} else if (hi == 4) {
			result = h4;
		} else if (hi == 5) {
			result = h5;
		} else if (hi == 6) {
			result = h6;
		} else if (hi == 7) {
			result = h7;
		} else if (hi == 8) {
			result = h8;
		} else if (hi == 9) {
			result = h9;
		} else if (hi == 10) {
			result = h10;
		} else if (hi == 11) {
			result = h11;
		} else if (hi == 12) {
			result = h12;
		} else if (hi == 13) {
			result = h13;
		} else if (hi == 14) {
			result = h14;
		} else if (hi == 15) {
			result = h15;
		} else if (hi == 16) {
			result = h16;
		} else if (hi == 17) {
			result = h17;
		} else if (hi == 18) {
			result = h18;
		} else if (hi == 19) {
			result = h19;
		} else if (hi == 20) {
			result = h20;
		} else if (hi == 21) {
			result = h21;
		} else if (hi == 22) {
			result = h22;
		} else if (hi == 23) {
			result = h23;
		} else {
			// Any index outside 0 to 23, negative ones included, throws here, so loops over hours
			// must stay in that range.
			throw new IllegalStateException("Out of bound index : " + hi);
		}

		return result;
	}

	/**
	 * Converts the day bounds and every non-null hour slot to the target unit when one of the two
	 * branch conditions matches; any other pairing of current and target unit leaves the values
	 * untouched.
	 */
	public void changeUnitIfNeeded(UnitEnum targetUnit) {

		// Values are only converted from the base unit (or an unknown one) to the target unit
		if (((unit == null) || (unit == UnitEnum.CELSIUS)) && (targetUnit == UnitEnum.FAHRENHEIT)) {

			// The day bounds are converted along with the hours so getAverage and the hourly data
			// end up in the same unit.
			min = ConversionUtils.celciusToFahrenheit(min);
			max = ConversionUtils.celciusToFahrenheit(max);

			for (int i = 0; i < 24; i++) {
				HourValue v = getHourValue(i);
				if (v != null) {
					// HourValue objects are changed in place, and each of fixed, min and max goes
					// through the same conversion.
					v.fixed = ConversionUtils.celciusToFahrenheit(v.fixed);
					v.min = ConversionUtils.celciusToFahrenheit(v.min);
					v.max = ConversionUtils.celciusToFahrenheit(v.max);
				}
			}

			// Recording FAHRENHEIT here makes a second call with the same target match neither
			// branch, so values are never converted twice.
			unit = targetUnit;

		} else if (((unit == null) || (unit == UnitEnum.METER_PER_SECOND)) && (targetUnit == UnitEnum.KILOMETER_PER_HOUR)) {

			min = ConversionUtils.meterPerSecondToKilometerPerHour(min);
			max = ConversionUtils.meterPerSecondToKilometerPerHour(max);

			for (int i = 0; i < 24; i++) {
				HourValue v = getHourValue(i);
				if (v != null) {
					v.fixed = ConversionUtils.meterPerSecondToKilometerPerHour(v.fixed);
					v.min = ConversionUtils.meterPerSecondToKilometerPerHour(v.min);
					v.max = ConversionUtils.meterPerSecondToKilometerPerHour(v.max);
				}
			}

			// As in the temperature branch, storing the target stops a repeat conversion to
			// kilometres per hour.
			unit = targetUnit;
		}
	}
	/**
	 * Android reads this static CREATOR field when it rebuilds instances; createFromParcel
	 * delegates to the protected Parcel constructor.
	 */
	public static final Parcelable.Creator<MeasureHistory> CREATOR =
		new Parcelable.Creator<MeasureHistory>() {
		@Override
		public MeasureHistory createFromParcel(Parcel in) {
			return new MeasureHistory(in);
		}
		@Override
		public MeasureHistory[] newArray(int size) {
			return new MeasureHistory[size];
		}
	};

}
