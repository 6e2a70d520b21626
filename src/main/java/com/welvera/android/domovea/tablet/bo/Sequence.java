/*
 * Sequence data object with no fields of its own, so its parcel form is exactly DataObject's.
 */
package com.welvera.android.domovea.tablet.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class Sequence extends DataObject
{
	public Sequence()
	{
		super();
		// Type code 2 identifies a sequence.
		this.dataObjectType = 2;
	}

	/**
	 * Adds no state beyond DataObject.
	 */
	protected Sequence(Parcel in)
	{
		super(in);
	}

	/**
	 * Android reads this static CREATOR to rebuild a Sequence from a parcel, and newArray gives
	 * typed arrays for parcelled lists.
	 */
	public static final Parcelable.Creator<Sequence> CREATOR = new Parcelable.Creator<Sequence>()
	{
		public Sequence createFromParcel(Parcel in)
		{
			return new Sequence(in);
		}

		public Sequence[] newArray(int size)
		{
			return new Sequence[size];
		}
	};
}
