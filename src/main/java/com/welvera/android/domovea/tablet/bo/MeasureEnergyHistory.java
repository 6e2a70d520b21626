/*
 * Holds one day of a device's energy readings: 24 hourly consumption slots, 24 hourly cost slots,
 * day totals, and raw maps keyed by an integer offset within the day. Callers build a record by
 * adding readings into hour slots through addHourValue and addHourCost, or by overwriting costs
 * with setCost. getHourValue and getCost map an hour index 0–23 to its field, and both averages
 * read the slots through them. getExactSumBeforeDate and getExactCostSumBeforeDate total the raw
 * maps up to a time of day. The record travels as a Parcelable, so the parcel constructor and
 * writeToParcel must handle fields in exactly the same order, after the Entity part.
 */
package com.welvera.android.domovea.tablet.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.utils.CalendarUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.Calendar;
import java.util.HashMap;

public class MeasureEnergyHistory extends Entity  implements Cloneable{

	public int fkServerId;
	public String deviceUrn;
	public int devicePropertyId;
	
	

	public int year;
	public int month;
	public int day;
	
	/**
	 * Hourly consumption slots, indexed 0–23 by getHourValue. They start at 0 rather than null, so
	 * getAverage counts all 24 hours unless a slot is set to null explicitly.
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

	
	/**
	 * Hourly cost slots, indexed 0–23 by getCost and setCost. Like the consumption slots they
	 * start at 0, so getCostAverage divides by 24 unless some slots are nulled.
	 */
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
	 * Day totals are only stored and parcelled here; nothing in this class derives them from the
	 * hourly slots.
	 */
	public Double costPerDay = 0d;
	public Double consumpPerDay = 0d;
	
	/**
	 * fileId is not written to the parcel, so a copy rebuilt from a Parcel has fileId 0.
	 */
	public int fileId;
	
	public int dayOfYear;
	public int   tariffId;
	
	/**
	 * Keys are compared against CalendarUtils.secondsSinceMidnight by getExactSumBeforeDate. Null
	 * values are skipped when summing.
	 */
	public HashMap<Integer, Double> rawConsumptionData;
	/**
	 * Same key scheme as rawConsumptionData, summed by getExactCostSumBeforeDate.
	 */
	public HashMap<Integer, Double> rawCostData;
	
	/**
	 * Not parcelled, so a rebuilt copy always comes back with the default true.
	 */
	public boolean temporary = true; 
	
	/**
	 * absoluteDay is the last value in the parcel layout, after both raw maps.
	 */
	public int absoluteDay;

	/**
	 * type is not parcelled, so it is null on a copy created by CREATOR.
	 */
	public MeasureHistoryType type;

	private UnitEnum unit = null;
	

	/**
	 * Leaves every hourly slot, cost slot and day total at 0 and both raw maps null.
	 */
	public MeasureEnergyHistory() {

	}

	/**
	 * Rebuilds an instance from a Parcel written by writeToParcel. Reads must follow the write
	 * order exactly; a single reordered or missing read shifts every later value into the wrong
	 * field.
	 */
	protected MeasureEnergyHistory(Parcel in) {
		// The Entity part comes first because writeToParcel writes it before any field of this
		// class.
		super(in);
		this.fkServerId 	= in.readInt();
		this.deviceUrn		= in.readString();
		this.devicePropertyId = in.readInt();
		this.year 			= in.readInt();
		this.month 			= in.readInt();
		this.day 			= in.readInt();
		// Slots are read with readValue rather than readDouble because writeValue records a type
		// tag, which lets a null slot survive the round trip as null.
		this.h0 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h1 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h2 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h3 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h4 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h5 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h6 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h7 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h8 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h9 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h10 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h11 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h12 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h13 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h14 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h15 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h16 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h17 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h18 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h19 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h20 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h21 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h22 			= (Double) in.readValue(Double.class.getClassLoader());
		this.h23 			= (Double) in.readValue(Double.class.getClassLoader());
		this.costH0			= (Double) in.readValue(Double.class.getClassLoader());
		this.costH1 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH2 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH3 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH4 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH5 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH6 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH7 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH8 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH9 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH10 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH11 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH12 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH13 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH14 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH15 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH16 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH17 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH18 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH19 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH20 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH21 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH22 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costH23 		= (Double) in.readValue(Double.class.getClassLoader());
		this.costPerDay 	= (Double) in.readValue(Double.class.getClassLoader());
		this.consumpPerDay 	= (Double) in.readValue(Double.class.getClassLoader());
		this.dayOfYear 		= in.readInt();
		this.tariffId		= in.readInt();
		// The maps come back through Java serialization as raw HashMap, so their key and value
		// types are not checked at this point.
		this.rawConsumptionData = (HashMap) in.readSerializable();
		this.rawCostData = (HashMap) in.readSerializable();
		
		this.absoluteDay = in.readInt();
	}

	/**
	 * Writes the Entity part and then this class's fields in the order the Parcel constructor
	 * reads them. Any field added here needs a matching read at the same position there.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeInt(this.fkServerId);
		out.writeString(this.deviceUrn);
		out.writeInt(this.devicePropertyId);
		out.writeInt(this.year);
		out.writeInt(this.month);
		out.writeInt(this.day);
		// writeValue is used for the boxed Double slots so that a null slot is encoded as null
		// instead of failing on unboxing.
		out.writeValue(this.h0);
		out.writeValue(this.h1);
		out.writeValue(this.h2);
		out.writeValue(this.h3);
		out.writeValue(this.h4);
		out.writeValue(this.h5);
		out.writeValue(this.h6);
		out.writeValue(this.h7);
		out.writeValue(this.h8);
		out.writeValue(this.h9);
		out.writeValue(this.h10);
		out.writeValue(this.h11);
		out.writeValue(this.h12);
		out.writeValue(this.h13);
		out.writeValue(this.h14);
		out.writeValue(this.h15);
		out.writeValue(this.h16);
		out.writeValue(this.h17);
		out.writeValue(this.h18);
		out.writeValue(this.h19);
		out.writeValue(this.h20);
		out.writeValue(this.h21);
		out.writeValue(this.h22);
		out.writeValue(this.h23);

		out.writeValue(this.costH0);
		out.writeValue(this.costH1);
		out.writeValue(this.costH2);
		out.writeValue(this.costH3);
		out.writeValue(this.costH4);
		out.writeValue(this.costH5);
		out.writeValue(this.costH6);
		out.writeValue(this.costH7);
		out.writeValue(this.costH8);
		out.writeValue(this.costH9);
		out.writeValue(this.costH10);
		out.writeValue(this.costH11);
		out.writeValue(this.costH12);
		out.writeValue(this.costH13);
		out.writeValue(this.costH14);
		out.writeValue(this.costH15);
		out.writeValue(this.costH16);
		out.writeValue(this.costH17);
		out.writeValue(this.costH18);
		out.writeValue(this.costH19);
		out.writeValue(this.costH20);
		out.writeValue(this.costH21);
		out.writeValue(this.costH22);
		out.writeValue(this.costH23);
		
		out.writeValue(this.costPerDay);
		out.writeValue(this.consumpPerDay);

		out.writeInt(this.dayOfYear);
		out.writeInt(this.tariffId);
		// Serializes both maps whole, including null when a map was never set.
		out.writeSerializable(this.rawConsumptionData);
		out.writeSerializable(this.rawCostData);
		out.writeInt(this.absoluteDay);
	}

	
	/**
	 * Averages only the non-null consumption slots. For example, if h0–h11 are null and h12–h23
	 * are each 1.0, the sum is 12 over a count of 12, giving 1.0. If only h5 is 12 and the other
	 * slots keep their default 0, the result is 12/24 = 0.5.
	 */
	public Double getAverage(){
		Double result = null;
		int count = 0;
		for (int i = 0; i < 24 ; i++){
			Double current =getHourValue(i);
			if(current != null){
				if (result == null){
					result = 0D;
				}
				result += current;
				
				count++;
			}
			
		}
		
		// A null result means every slot was null. This also keeps count from being 0 in the
		// division.
		return (result == null) ? null : (result / count);
	}
	
	/**
	 * Same averaging as getAverage, over costH0–costH23 read through getCost. Null slots are
	 * excluded from both the sum and the count.
	 */
	public Double getCostAverage(){
		Double result = null;
		int count = 0;
		for (int i = 0; i < 24 ; i++){
			Double current = getCost(i);
			if(current != null){
				if (result == null){
					result = 0D;
				}
				result += current;
				
				count++;
			}
			
		}
		
		return (result == null) ? null : (result / count);
	}
	/**
	 * Adds the value to the hourly slot matching the timestamp, given in seconds since midnight.
	 */
	public void addHourValue(long timestamp, double value){
		// Each branch covers one 3600-second hour, so the slot is timestamp / 3600; for example,
		// 5400 falls into h1 and 82800 into h23. A negative timestamp passes the first test and
		// lands in h0. A null slot is reset to 0 before the addition, so repeated calls
		// accumulate.
		if (timestamp < 3600L){
			if (h0 == null){
				h0 = 0d;
			}
			h0 += value;
		}
		else if (timestamp < 7200L){
			if (h1 == null){
				h1 = 0d;
			}
			h1 += value;
		}
		else if (timestamp < 10800L){
			if (h2 == null){
				h2 = 0d;
			}
			h2 += value;
		}
		else if (timestamp < 14400L){
			if (h3 == null){
				h3 = 0d;
			}
			h3 += value;
		}
		else if (timestamp < 18000L){
			if (h4 == null){
				h4 = 0d;
			}
			h4 += value;
		}
		else if (timestamp < 21600L){
			if (h5 == null){
				h5 = 0d;
			}
			h5 += value;
		}
		else if (timestamp < 25200L){
			if (h6 == null){
				h6 = 0d;
			}
			h6 += value;
		}
		else if (timestamp < 28800L){
			if (h7 == null){
				h7 = 0d;
			}
			h7 += value;
		}
		else if (timestamp < 32400L){
			if (h8 == null){
				h8 = 0d;
			}
			h8 += value;
		}
		else if (timestamp < 36000L){
			if (h9 == null){
				h9 = 0d;
			}
			h9 += value;
		}
		else if (timestamp < 39600L){
			if (h10 == null){
				h10 = 0d;
			}
			h10 += value;
		}
		else if (timestamp < 43200L){
			if (h11 == null){
				h11 = 0d;
			}
			h11 += value;
		}
		else if (timestamp < 46800L){
			if (h12 == null){
				h12 = 0d;
			}
			h12 += value;
		}
		else if (timestamp < 50400L){
			if (h13 == null){
				h13 = 0d;
			}
			h13 += value;
		}
		else if (timestamp < 54000L){
			if (h14 == null){
				h14 = 0d;
			}
			h14 += value;
		}
		else if (timestamp < 57600L){
			if (h15 == null){
				h15 = 0d;
			}
			h15 += value;
		}
		else if (timestamp < 61200L){
			if (h16 == null){
				h16 = 0d;
			}
			h16 += value;
		}
		else if (timestamp < 64800L){
			if (h17 == null){
				h17 = 0d;
			}
			h17 += value;
		}
		else if (timestamp < 68400L){
			if (h18 == null){
				h18 = 0d;
			}
			h18 += value;
		}
		else if (timestamp < 72000L){
			if (h19 == null){
				h19 = 0d;
			}
			h19 += value;
		}
		else if (timestamp < 75600L){
			if (h20 == null){
				h20 = 0d;
			}
			h20 += value;
		}
		else if (timestamp < 79200L){
			if (h21 == null){
				h21 = 0d;
			}
			h21 += value;
		}
		else if (timestamp < 82800L){
			if (h22 == null){
				h22 = 0d;
			}
			h22 += value;
		}
		else if (timestamp < 86400L){
			if (h23 == null){
				h23 = 0d;
			}
			h23 += value;
		}
	}
	
	/**
	 * Adds the cost to the hourly slot matching the timestamp, given in seconds since midnight.
	 */
	public void addHourCost(long timestamp, double value){
		// Uses the same hour boundaries as addHourValue but writes the cost slots. For example,
		// 7199 goes to costH1 and 7200 to costH2, negative values go to costH0, and 86400 or more
		// is ignored.
		if (timestamp < 3600L){
			if (costH0 == null){
				costH0 = 0d;
			}
			costH0 += value;
		}
		else if (timestamp < 7200L){
			if (costH1 == null){
				costH1 = 0d;
			}
			costH1 += value;
		}
		else if (timestamp < 10800L){
			if (costH2 == null){
				costH2 = 0d;
			}
			costH2 += value;
		}
		else if (timestamp < 14400L){
			if (costH3 == null){
				costH3 = 0d;
			}
			costH3 += value;
		}
		else if (timestamp < 18000L){
			if (costH4 == null){
				costH4 = 0d;
			}
			costH4 += value;
		}
		else if (timestamp < 21600L){
			if (costH5 == null){
				costH5 = 0d;
			}
			costH5 += value;
		}
		else if (timestamp < 25200L){
			if (costH6 == null){
				costH6 = 0d;
			}
			costH6 += value;
		}
		else if (timestamp < 28800L){
			if (costH7 == null){
				costH7 = 0d;
			}
			costH7 += value;
		}
		else if (timestamp < 32400L){
			if (costH8 == null){
				costH8 = 0d;
			}
			costH8 += value;
		}
		else if (timestamp < 36000L){
			if (costH9 == null){
				costH9 = 0d;
			}
			costH9 += value;
		}
		else if (timestamp < 39600L){
			if (costH10 == null){
				costH10 = 0d;
			}
			costH10 += value;
		}
		else if (timestamp < 43200L){
			if (costH11 == null){
				costH11 = 0d;
			}
			costH11 += value;
		}
		else if (timestamp < 46800L){
			if (costH12 == null){
				costH12 = 0d;
			}
			costH12 += value;
		}
		else if (timestamp < 50400L){
			if (costH13 == null){
				costH13 = 0d;
			}
			costH13 += value;
		}
		else if (timestamp < 54000L){
			if (costH14 == null){
				costH14 = 0d;
			}
			costH14 += value;
		}
		else if (timestamp < 57600L){
			if (costH15 == null){
				costH15 = 0d;
			}
			costH15 += value;
		}
		else if (timestamp < 61200L){
			if (costH16 == null){
				costH16 = 0d;
			}
			costH16 += value;
		}
		else if (timestamp < 64800L){
			if (costH17 == null){
				costH17 = 0d;
			}
			costH17 += value;
		}
		else if (timestamp < 68400L){
			if (costH18 == null){
				costH18 = 0d;
			}
			costH18 += value;
		}
		else if (timestamp < 72000L){
			if (costH19 == null){
				costH19 = 0d;
			}
			costH19 += value;
		}
		else if (timestamp < 75600L){
			if (costH20 == null){
				costH20 = 0d;
			}
			costH20 += value;
		}
		else if (timestamp < 79200L){
			if (costH21 == null){
				costH21 = 0d;
			}
			costH21 += value;
		}
		else if (timestamp < 82800L){
			if (costH22 == null){
				costH22 = 0d;
			}
			costH22 += value;
		}
		else if (timestamp < 86400L){
			if (costH23 == null){
				costH23 = 0d;
			}
			costH23 += value;
		}
	}
	
	
	// Computes the sum without storing it anywhere.
	private void addValue(Double field, double valueToAdd){
		Double result = (field == null) ? new Double(0) : field;
		result += valueToAdd;
	}
	
	/**
	 * Replaces the cost for one hour instead of adding to it. Passing null clears the slot, which
	 * then drops out of getCostAverage.
	 */
	public void setCost(int hour, Double value){
		if (hour == 0){
			costH0 = value;
		}
		else if (hour == 1){
			costH1 = value;
		}
		else if (hour == 2){
			costH2 = value;
		}
		else if (hour == 3){
			costH3 = value;
		}
		else if (hour == 4){
			costH4 = value;
		}
		else if (hour == 5){
			costH5 = value;
		}
		else if (hour == 6){
			costH6 = value;
		}
		else if (hour == 7){
			costH7 = value;
		}
		else if (hour == 8){
			costH8 = value;
		}
		else if (hour == 9){
			costH9 = value;
		}
		else if (hour == 10){
			costH10 = value;
		}
		else if (hour == 11){
			costH11 = value;
		}
		else if (hour == 12){
			costH12 = value;
		}
		else if (hour == 13){
			costH13 = value;
		}
		else if (hour == 14){
			costH14 = value;
		}
		else if (hour == 15){
			costH15 = value;
		}
		else if (hour == 16){
			costH16 = value;
		}
		else if (hour == 17){
			costH17 = value;
		}
		else if (hour == 18){
			costH18 = value;
		}
		else if (hour == 19){
			costH19 = value;
		}
		else if (hour == 20){
			costH20 = value;
		}
		else if (hour == 21){
			costH21 = value;
		}
		else if (hour == 22){
			costH22 = value;
		}
		else if (hour == 23){
			costH23 = value;
		}
		else{
			// Unlike the add methods, which ignore times past the end of the day, an hour outside
			// 0–23 throws here.
			throw new IllegalStateException("Out of bound index : " + hour);
		}
	}
	/**
	 * Maps hour 0–23 to the matching consumption field and returns it, which may be null. Any
	 * other index throws IllegalStateException, so callers such as getAverage must stay within
	 * 0–23.
	 */
	public Double getHourValue(int hour){
		Double result = null;
		
		if (hour == 0){
			result = h0;
		}
		else if (hour == 1){
			result = h1;
		}
		else if (hour == 2){
			result = h2;
		}
		else if (hour == 3){
			result = h3;
		}
		else if (hour == 4){
			result = h4;
		}
		else if (hour == 5){
			result = h5;
		}
		else if (hour == 6){
			result = h6;
		}
		else if (hour == 7){
			result = h7;
		}
		else if (hour == 8){
			result = h8;
		}
		else if (hour == 9){
			result = h9;
		}
		else if (hour == 10){
			result = h10;
		}
		else if (hour == 11){
			result = h11;
		}
		else if (hour == 12){
			result = h12;
		}
		else if (hour == 13){
			result = h13;
		}
		else if (hour == 14){
			result = h14;
		}
		else if (hour == 15){
			result = h15;
		}
		else if (hour == 16){
			result = h16;
		}
		else if (hour == 17){
			result = h17;
		}
		else if (hour == 18){
			result = h18;
		}
		else if (hour == 19){
			result = h19;
		}
		else if (hour == 20){
			result = h20;
		}
		else if (hour == 21){
			result = h21;
		}
		else if (hour == 22){
			result = h22;
		}
		else if (hour == 23){
			result = h23;
		}
		else{
			throw new IllegalStateException("Out of bound index : " + hour);
		}
		
		return result;
	}
	
	/**
	 * Cost counterpart of getHourValue: returns costH0–costH23 for hours 0–23 and throws
	 * IllegalStateException for any other index.
	 */
	public Double getCost(int hour){
		Double result = null;
		
		if (hour == 0){
			result = costH0;
		}
		else if (hour == 1){
			result = costH1;
		}
		else if (hour == 2){
			result = costH2;
		}
		else if (hour == 3){
			result = costH3;
		}
		else if (hour == 4){
			result = costH4;
		}
		else if (hour == 5){
			result = costH5;
		}
		else if (hour == 6){
			result = costH6;
		}
		else if (hour == 7){
			result = costH7;
		}
		else if (hour == 8){
			result = costH8;
		}
		else if (hour == 9){
			result = costH9;
		}
		else if (hour == 10){
			result = costH10;
		}
		else if (hour == 11){
			result = costH11;
		}
		else if (hour == 12){
			result = costH12;
		}
		else if (hour == 13){
			result = costH13;
		}
		else if (hour == 14){
			result = costH14;
		}
		else if (hour == 15){
			result = costH15;
		}
		else if (hour == 16){
			result = costH16;
		}
		else if (hour == 17){
			result = costH17;
		}
		else if (hour == 18){
			result = costH18;
		}
		else if (hour == 19){
			result = costH19;
		}
		else if (hour == 20){
			result = costH20;
		}
		else if (hour == 21){
			result = costH21;
		}
		else if (hour == 22){
			result = costH22;
		}
		else if (hour == 23){
			result = costH23;
		}
		else{
			throw new IllegalStateException("Out of bound index : " + hour);
		}
		
		return result;
	}

	
	/**
	 * Sums the raw consumption entries whose key is at or before maxDate's time of day. For
	 * example, with entries {3600: 1.5, 7200: 2.0, 9000: null} and maxDate at 02:00, the cutoff is
	 * 7200, so the result is 1.5 + 2.0 = 3.5.
	 */
	public Double getExactSumBeforeDate(Calendar maxDate){
		// Only the time of day of maxDate feeds the comparison here; its year, month and day play
		// no part.
		int secondSinceMidnight = CalendarUtils.secondsSinceMidnight(maxDate);
		
		Double result = null;
		// rawConsumptionData must be set before this call, since keySet is invoked on it directly.
		for (Integer key : rawConsumptionData.keySet()){
			// The bound is inclusive, so an entry keyed exactly at the cutoff second is counted.
			if (key.intValue() <= secondSinceMidnight){
				Double current = rawConsumptionData.get(key);
				if (current != null){
					if (result == null){
						result = 0D;
					}
					result += current;
				}
			}
		}
		
		// Returns null rather than 0 when no entry is at or before the cutoff, or when every
		// qualifying value is null.
		return result;
	} 
	
	/**
	 * Same inclusive cutoff and null handling as getExactSumBeforeDate, applied to rawCostData,
	 * which must be non-null.
	 */
	public Double getExactCostSumBeforeDate(Calendar maxDate){
		int secondSinceMidnight = CalendarUtils.secondsSinceMidnight(maxDate);
		
		Double result = null;
		for (Integer key : rawCostData.keySet()){
			if (key.intValue() <= secondSinceMidnight){
				Double current = rawCostData.get(key);
				if (current != null){
					if (result == null){
						result = 0D;
					}
					result += current;
				}
			}
		}
		
		return result;
	}
	
	
	
	/**
	 * Parcelable requires this static field. createFromParcel hands the parcel to the protected
	 * constructor, which restores fields in write order.
	 */
	public static final Parcelable.Creator<MeasureEnergyHistory> CREATOR = new Parcelable.Creator<MeasureEnergyHistory>() {
		public MeasureEnergyHistory createFromParcel(Parcel in) {
			return new MeasureEnergyHistory(in);
		}

		// Called when unparcelling arrays. It returns an array of nulls of the requested size.
		@Override
		public MeasureEnergyHistory[] newArray(int size) {
			return new MeasureEnergyHistory[size];
		}
	};
	
	
	
}
