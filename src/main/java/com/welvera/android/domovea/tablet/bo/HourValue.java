/*
 * An hour value is either one fixed Double or a min and max range, and each constructor sets the
 * other fields to null. All three fields travel through a Parcel as nullable values in the order
 * fixed, min, max.
 */
package com.welvera.android.domovea.tablet.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class HourValue implements Parcelable, Cloneable
{
	public Double fixed;
	public Double min;
	public Double max;

	public HourValue(Double fixed)
	{
		this.fixed = fixed;
		this.min = null;
		this.max = null;
	}

	public HourValue(Double min, Double max)
	{
		this.fixed = null;
		this.min = min;
		this.max = max;
	}


	/**
	 * readValue brings back the nulls written by writeValue, so a fixed value keeps null min and
	 * max after the round trip.
	 */
	public HourValue(Parcel in)
	{
		this.fixed = (Double) in.readValue(Double.class.getClassLoader());
		this.min = (Double) in.readValue(Double.class.getClassLoader());
		this.max = (Double) in.readValue(Double.class.getClassLoader());
	}

	public static final Parcelable.Creator<HourValue> CREATOR = new Parcelable.Creator<HourValue>()
	{
		public HourValue createFromParcel(Parcel in)
		{
			return new HourValue(in);
		}

		public HourValue[] newArray(int size)
		{
			return new HourValue[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeValue(this.fixed);
		dest.writeValue(this.min);
		dest.writeValue(this.max);
	}
}
