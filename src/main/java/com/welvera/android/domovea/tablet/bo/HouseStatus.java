/*
 * House status is a data object of type 3 with no fields of its own; its Parcel constructor and
 * CREATOR only restore the parent's fields.
 */
package com.welvera.android.domovea.tablet.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseStatus extends DataObject
{
	public HouseStatus()
	{
		super();
		this.dataObjectType = 3;
	}

	protected HouseStatus(Parcel in)
	{
		super(in);
	}

	public static final Parcelable.Creator<HouseStatus> CREATOR = new Parcelable.Creator<HouseStatus>()
	{
		public HouseStatus createFromParcel(Parcel in)
		{
			return new HouseStatus(in);
		}

		public HouseStatus[] newArray(int size)
		{
			return new HouseStatus[size];
		}
	};
}
