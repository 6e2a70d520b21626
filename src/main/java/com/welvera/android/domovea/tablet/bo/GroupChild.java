/*
 * Links a business object to a parent by id, together with an order value, and parcels those three
 * ints after the parent Entity's fields.
 */
package com.welvera.android.domovea.tablet.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupChild extends Entity
{

	public int order;
	public int businessObjectId;
	public int parentId;

	public GroupChild()
	{
		super();
	}

	/**
	 * order is left at its default of 0.
	 */
	public GroupChild(int parentId, int businessObjectId)
	{
		super();
		this.businessObjectId = businessObjectId;
		this.parentId = parentId;
	}

	/**
	 * Reads order, businessObjectId and parentId in exactly the order writeToParcel writes them;
	 * changing one side alone would shift every field.
	 */
	protected GroupChild(Parcel in)
	{
		super(in);
		order = in.readInt();
		businessObjectId = in.readInt();
		parentId = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeInt(order);
		dest.writeInt(businessObjectId);
		dest.writeInt(parentId);
	}

	public static final Parcelable.Creator<GroupChild> CREATOR = new Parcelable.Creator<GroupChild>()
	{
		public GroupChild createFromParcel(Parcel in)
		{
			return new GroupChild(in);
		}

		public GroupChild[] newArray(int size)
		{
			return new GroupChild[size];
		}
	};
}
