/*
 * Holds one day of hourly readings for one device property: 24 hourly values, 24 hourly costs and
 * two day totals, with calendar fields that place the day. Instances pass between Android
 * components as Parcelables, and the parcel constructor reads fields back in exactly the order
 * writeToParcel writes them after the Entity part. The averaging and running-sum methods reach
 * each hour through getHourValue or getCost, which map an index from 0 to 23 onto the matching
 * field. Both skip null slots, so an hour without data does not count as zero.
 */
package com.welvera.android.domovea.tablet.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.Calendar;

public class DailyMeasureEnergyHistory extends Entity implements Cloneable {

	public int fkServerId;
	/**
	 * Not written to the parcel, so an instance rebuilt through CREATOR has type null.
	 */
	public MeasureHistoryType type;
	
	public String deviceUrn;
	public int devicePropertyId;
	public int year;
	public int month;
	public int day;

	public int dayOfYear;

	public int absoluteDay;
	
	/**
	 * Every hourly slot starts at 0, not null, so a freshly built instance counts all 24 hours in
	 * getAverage. Only a slot set to null, directly or through the parcel, is skipped.
	 */
	public Double h0 = 0d;
	public Double h1 = 0d;
	public Double h2 = 0d;
	public Double h3 = 0d;
	public Double h4 = 0d;
	public Double h5 = 0d;
	public Double h6 = 0d;
	public Double h7 = 0d;
	public Double h8 = 0d;
	public Double h9 = 0d;
	public Double h10 = 0d;
	public Double h11 = 0d;
	public Double h12 = 0d;
	public Double h13 = 0d;
	public Double h14 = 0d;
	public Double h15 = 0d;
	public Double h16 = 0d;
	public Double h17 = 0d;
	public Double h18 = 0d;
	public Double h19 = 0d;
	public Double h20 = 0d;
	public Double h21 = 0d;
	public Double h22 = 0d;
	public Double h23 = 0d;
	public Double costH0 = 0d;
	public Double costH1 = 0d;
	public Double costH2 = 0d;
	public Double costH3 = 0d;
	public Double costH4 = 0d;
	public Double costH5 = 0d;
	public Double costH6 = 0d;
	public Double costH7 = 0d;
	public Double costH8 = 0d;
	public Double costH9 = 0d;
	public Double costH10 = 0d;
	public Double costH11 = 0d;
	public Double costH12 = 0d;
	public Double costH13 = 0d;
	public Double costH14 = 0d;
	public Double costH15 = 0d;
	public Double costH16 = 0d;
	public Double costH17 = 0d;
	public Double costH18 = 0d;
	public Double costH19 = 0d;
	public Double costH20 = 0d;
	public Double costH21 = 0d;
	public Double costH22 = 0d;
	public Double costH23 = 0d;
	/**
	 * Stored on its own; nothing in this class computes it from the hourly cost or value slots.
	 */
	public Double costPerDay = 0d;
	public Double consumpPerDay = 0d;
	/**
	 * Not parcelled, so a copy made through CREATOR is always temporary = true, whatever the
	 * source held.
	 */
	public boolean temporary = true;
	/**
	 * Private and not parcelled, so it stays null in a rebuilt copy.
	 */
	private UnitEnum unit = null;

	public DailyMeasureEnergyHistory() {

	}

	/**
	 * Required by the Android Parcelable contract. The framework calls createFromParcel to rebuild
	 * an instance from a parcel produced by writeToParcel.
	 */
	public static final Parcelable.Creator<DailyMeasureEnergyHistory> CREATOR = new Parcelable.Creator<DailyMeasureEnergyHistory>() {

		@Override
		public DailyMeasureEnergyHistory createFromParcel(Parcel source) {
			return new DailyMeasureEnergyHistory(source);
		}

		@Override
		public DailyMeasureEnergyHistory[] newArray(int size) {
			return new DailyMeasureEnergyHistory[size];
		}
	};


	/**
	 * Reads in the same order writeToParcel writes: Entity fields, then ids and date, the 24
	 * hourly values, the 24 costs, the two day totals, then dayOfYear and absoluteDay. A field
	 * added on one side must be added at the same position on the other, or every later read
	 * shifts.
	 */
	protected DailyMeasureEnergyHistory(Parcel source) {
		super(source);
		fkServerId = source.readInt();
		deviceUrn = source.readString();
		devicePropertyId = source.readInt();
		year = source.readInt();
		month = source.readInt();
		day = source.readInt();
		// readValue with the Double class loader pairs with writeValue, which stores a type tag
		// before each value, so a null slot survives the round trip as null.
		h0 = (Double) source.readValue(Double.class.getClassLoader());
		h1 = (Double) source.readValue(Double.class.getClassLoader());
		h2 = (Double) source.readValue(Double.class.getClassLoader());
		h3 = (Double) source.readValue(Double.class.getClassLoader());
		h4 = (Double) source.readValue(Double.class.getClassLoader());
		h5 = (Double) source.readValue(Double.class.getClassLoader());
		h6 = (Double) source.readValue(Double.class.getClassLoader());
		h7 = (Double) source.readValue(Double.class.getClassLoader());
		h8 = (Double) source.readValue(Double.class.getClassLoader());
		h9 = (Double) source.readValue(Double.class.getClassLoader());
		h10 = (Double) source.readValue(Double.class.getClassLoader());
		h11 = (Double) source.readValue(Double.class.getClassLoader());
		h12 = (Double) source.readValue(Double.class.getClassLoader());
		h13 = (Double) source.readValue(Double.class.getClassLoader());
		h14 = (Double) source.readValue(Double.class.getClassLoader());
		h15 = (Double) source.readValue(Double.class.getClassLoader());
		h16 = (Double) source.readValue(Double.class.getClassLoader());
		h17 = (Double) source.readValue(Double.class.getClassLoader());
		h18 = (Double) source.readValue(Double.class.getClassLoader());
		h19 = (Double) source.readValue(Double.class.getClassLoader());
		h20 = (Double) source.readValue(Double.class.getClassLoader());
		h21 = (Double) source.readValue(Double.class.getClassLoader());
		h22 = (Double) source.readValue(Double.class.getClassLoader());
		h23 = (Double) source.readValue(Double.class.getClassLoader());
		costH0 = (Double) source.readValue(Double.class.getClassLoader());
		costH1 = (Double) source.readValue(Double.class.getClassLoader());
		costH2 = (Double) source.readValue(Double.class.getClassLoader());
		costH3 = (Double) source.readValue(Double.class.getClassLoader());
		costH4 = (Double) source.readValue(Double.class.getClassLoader());
		costH5 = (Double) source.readValue(Double.class.getClassLoader());
		costH6 = (Double) source.readValue(Double.class.getClassLoader());
		costH7 = (Double) source.readValue(Double.class.getClassLoader());
		costH8 = (Double) source.readValue(Double.class.getClassLoader());
		costH9 = (Double) source.readValue(Double.class.getClassLoader());
		costH10 = (Double) source.readValue(Double.class.getClassLoader());
		costH11 = (Double) source.readValue(Double.class.getClassLoader());
		costH12 = (Double) source.readValue(Double.class.getClassLoader());
		costH13 = (Double) source.readValue(Double.class.getClassLoader());
		costH14 = (Double) source.readValue(Double.class.getClassLoader());
		costH15 = (Double) source.readValue(Double.class.getClassLoader());
		costH16 = (Double) source.readValue(Double.class.getClassLoader());
		costH17 = (Double) source.readValue(Double.class.getClassLoader());
		costH18 = (Double) source.readValue(Double.class.getClassLoader());
		costH19 = (Double) source.readValue(Double.class.getClassLoader());
		costH20 = (Double) source.readValue(Double.class.getClassLoader());
		costH21 = (Double) source.readValue(Double.class.getClassLoader());
		costH22 = (Double) source.readValue(Double.class.getClassLoader());
		costH23 = (Double) source.readValue(Double.class.getClassLoader());
		costPerDay = (Double) source.readValue(Double.class.getClassLoader());
		consumpPerDay = (Double) source.readValue(Double.class.getClassLoader());
		// dayOfYear and absoluteDay are not derived from year, month and day anywhere in this
		// class, so whoever builds the instance must fill them.
		dayOfYear = source.readInt();
		absoluteDay = source.readInt();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Entity part must come first because the parcel constructor begins with
		// super(source).
		super.writeToParcel(dest, flags);
		dest.writeInt(fkServerId);
		dest.writeString(deviceUrn);
		dest.writeInt(devicePropertyId);
		dest.writeInt(year);
		dest.writeInt(month);
		dest.writeInt(day);
		dest.writeValue(h0);
		dest.writeValue(h1);
		dest.writeValue(h2);
		dest.writeValue(h3);
		dest.writeValue(h4);
		dest.writeValue(h5);
		dest.writeValue(h6);
		dest.writeValue(h7);
		dest.writeValue(h8);
		dest.writeValue(h9);
		dest.writeValue(h10);
		dest.writeValue(h11);
		dest.writeValue(h12);
		dest.writeValue(h13);
		dest.writeValue(h14);
		dest.writeValue(h15);
		dest.writeValue(h16);
		dest.writeValue(h17);
		dest.writeValue(h18);
		dest.writeValue(h19);
		dest.writeValue(h20);
		dest.writeValue(h21);
		dest.writeValue(h22);
		dest.writeValue(h23);
		dest.writeValue(costH0);
		dest.writeValue(costH1);
		dest.writeValue(costH2);
		dest.writeValue(costH3);
		dest.writeValue(costH4);
		dest.writeValue(costH5);
		dest.writeValue(costH6);
		dest.writeValue(costH7);
		dest.writeValue(costH8);
		dest.writeValue(costH9);
		dest.writeValue(costH10);
		dest.writeValue(costH11);
		dest.writeValue(costH12);
		dest.writeValue(costH13);
		dest.writeValue(costH14);
		dest.writeValue(costH15);
		dest.writeValue(costH16);
		dest.writeValue(costH17);
		dest.writeValue(costH18);
		dest.writeValue(costH19);
		dest.writeValue(costH20);
		dest.writeValue(costH21);
		dest.writeValue(costH22);
		dest.writeValue(costH23);
		dest.writeValue(costPerDay);
		dest.writeValue(consumpPerDay);
		dest.writeInt(dayOfYear);
		dest.writeInt(absoluteDay);
	}

	/**
	 * Mean of the non-null hourly values: it sums them and divides by how many there were, so
	 * missing hours do not pull the mean down. For example, h0 = 6, h1 = 2 and every other slot
	 * null gives 8 / 2 = 4. It returns null when all 24 slots are null, which also keeps the
	 * division from running with nbValues at zero.
	 */
	public Double getAverage() {
		Double res = null;
		int nbValues = 0;

		for (int i = 0; i < 24; i++) {
			Double currVal = getHourValue(i);
			if (currVal != null) {
				if (res == null) {
					// res starts as null so that "no data" stays distinct from a real sum of 0.
					res = 0d;
				}
				res = Double.valueOf(res.doubleValue() + currVal.doubleValue());
				nbValues++;
			}
		}

		return res == null ? null : res.doubleValue() / nbValues;
	}

	/**
	 * Same calculation as getAverage, over the 24 cost slots read through getCost. Returns null
	 * when every cost slot is null.
	 */
	public Double getCostAverage() {
		Double res = null;
		int nbValues = 0;

		for (int i = 0; i < 24; i++) {
			Double currVal = getCost(i);
			if (currVal != null) {
				if (res == null) {
					res = 0d;
				}
				res = Double.valueOf(res.doubleValue() + currVal.doubleValue());
				nbValues++;
			}
		}

		return res == null ? null : res.doubleValue() / nbValues;
	}

	/**
	 * Maps an hour index to its field. Any index outside 0 to 23, negatives included, throws
	 * IllegalStateException rather than returning null, so callers must stay in that range. A null
	 * result means that hour holds no value.
	 */
	public Double getHourValue(int hour) {
		Double result;

		if (hour == 0) {
			result = h0;
		} else if (hour == 1) {
			result = h1;
		} else if (hour == 2) {
			result = h2;
		} else if (hour == 3) {
			result = h3;
		} else if (hour == 4) {
			result = h4;
		} else if (hour == 5) {
			result = h5;
		} else if (hour == 6) {
			result = h6;
		} else if (hour == 7) {
			result = h7;
		} else if (hour == 8) {
			result = h8;
		} else if (hour == 9) {
			result = h9;
		} else if (hour == 10) {
			result = h10;
		} else if (hour == 11) {
			result = h11;
		} else if (hour == 12) {
			result = h12;
		} else if (hour == 13) {
			result = h13;
		} else if (hour == 14) {
			result = h14;
		} else if (hour == 15) {
			result = h15;
		} else if (hour == 16) {
			result = h16;
		} else if (hour == 17) {
			result = h17;
		} else if (hour == 18) {
			result = h18;
		} else if (hour == 19) {
			result = h19;
		} else if (hour == 20) {
			result = h20;
		} else if (hour == 21) {
			result = h21;
		} else if (hour == 22) {
			result = h22;
		} else if (hour == 23) {
			result = h23;
		} else {
			throw new IllegalStateException("Out of bound index : " + hour);
		}

		return result;
	}

	/**
	 * Cost counterpart of getHourValue, with the same 0 to 23 range and the same exception outside
	 * it.
	 */
	public Double getCost(int hour) {
		Double result;

		if (hour == 0) {
			result = costH0;
		} else if (hour == 1) {
			result = costH1;
		} else if (hour == 2) {
			result = costH2;
		} else if (hour == 3) {
			result = costH3;
		} else if (hour == 4) {
			result = costH4;
		} else if (hour == 5) {
			result = costH5;
		} else if (hour == 6) {
			result = costH6;
		} else if (hour == 7) {
			result = costH7;
		} else if (hour == 8) {
			result = costH8;
		} else if (hour == 9) {
			result = costH9;
		} else if (hour == 10) {
			result = costH10;
		} else if (hour == 11) {
			result = costH11;
		} else if (hour == 12) {
			result = costH12;
		} else if (hour == 13) {
			result = costH13;
		} else if (hour == 14) {
			result = costH14;
		} else if (hour == 15) {
			result = costH15;
		} else if (hour == 16) {
			result = costH16;
		} else if (hour == 17) {
			result = costH17;
		} else if (hour == 18) {
			result = costH18;
		} else if (hour == 19) {
			result = costH19;
		} else if (hour == 20) {
			result = costH20;
		} else if (hour == 21) {
			result = costH21;
		} else if (hour == 22) {
			result = costH22;
		} else if (hour == 23) {
			result = costH23;
		} else {
			throw new IllegalStateException("Out of bound index : " + hour);
		}

		return result;
	}

	/**
	 * Running total from midnight up to and including the hour of maxDate. Only HOUR_OF_DAY is
	 * read, so the date, minutes and seconds of maxDate play no part. At 14:30 it adds h0 through
	 * h14, fifteen slots, skipping nulls, and returns null only if all of them are null.
	 */
	public Double getSumBeforeDate(Calendar maxDate) {
		Double res = null;

		int maxHour = maxDate.get(Calendar.HOUR_OF_DAY);
		for (int i = 0; i <= maxHour; i++) {
			Double currVal = getHourValue(i);
			if (currVal != null) {
				if (res == null) {
					res = 0d;
				}
				res = Double.valueOf(res.doubleValue() + currVal.doubleValue());
			}
		}

		return res;

	}

	/**
	 * Cost counterpart of getSumBeforeDate: it adds costH0 through the cost slot for the hour of
	 * maxDate, inclusive, skipping nulls.
	 */
	public Double getCostSumBeforeDate(Calendar maxDate) {
		Double res = null;

		int maxHour = maxDate.get(Calendar.HOUR_OF_DAY);
		for (int i = 0; i <= maxHour; i++) {
			Double currVal = getCost(i);
			if (currVal != null) {
				if (res == null) {
					res = 0d;
				}
				res = Double.valueOf(res.doubleValue() + currVal.doubleValue());
			}
		}

		return res;

	}

}
