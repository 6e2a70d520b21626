/*
 * Group is a data object of type 1 that carries a metadata map from integer keys to string values
 * and an optional custom order. Parcelling writes the parent's fields, then the metadata map as a
 * serializable, then the custom order, and the Parcel constructor reads them back in that same
 * order. Each has... query looks up one metadata key and is true only when the value is exactly
 * the string "true". Static helpers join group names for display and sort a list with
 * standardComparator.
 */
package com.welvera.android.domovea.tablet.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Group extends DataObject
{

	public HashMap<Integer, String> metadata = new HashMap<Integer, String>();

	public String customOrder = null;

	public Group()
	{
		super();
		this.dataObjectType = 1;
	}

	protected Group(Parcel in)
	{
		super(in);

		// Unchecked cast of whatever map was serialized; this read must stay in step with
		// writeToParcel's write order.
		this.metadata = (HashMap) in.readSerializable();
		this.customOrder = in.readString();
	}

	public static final Parcelable.Creator<Group> CREATOR = new Parcelable.Creator<Group>()
	{
		public Group createFromParcel(Parcel in)
		{
			return new Group(in);
		}

		public Group[] newArray(int size)
		{
			return new Group[size];
		}
	};

	/**
	 * Joins names with ", ", so groups A, B, C give "A, B, C". The loop stops before the last
	 * group so no separator trails, and a null or empty list gives "".
	 */
	public static final String getGroupListDescription(List<Group> groups)
	{
		String groupList = "";
		if (groups != null && groups.size() != 0)
		{
			for (int i = 0; i < groups.size() - 1; i++)
			{
				groupList += groups.get(i).objectName;
				groupList += ", ";
			}
			groupList += groups.get(groups.size() - 1).objectName;
		}
		return groupList;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);

		out.writeSerializable(this.metadata);
		out.writeString(this.customOrder);
	}

	public boolean hasLight()
	{
		// A missing key, or any value other than exactly "true" (such as "TRUE"), gives false.
		return "true".equals(this.metadata.get((MetadataEnum.GROUP_HAS_LIGHT.id)));
	}

	public boolean hasShutter()
	{
		return "true".equals(this.metadata.get((MetadataEnum.GROUP_HAS_SHUTTER.id)));
	}

	public boolean hasEnergy()
	{
		return "true".equals(this.metadata.get((MetadataEnum.GROUP_HAS_ENERGY.id)));
	}

	public boolean hasElectricDevices()
	{
		return "true".equals(this.metadata.get((MetadataEnum.GROUP_HAS_ELECTRIC_DEVICE.id)));
	}
	public boolean hasWaterDevices()
	{
		return "true".equals(this.metadata.get((MetadataEnum.GROUP_HAS_WATER_DEVICE.id)));
	}
	public boolean hasGasDevices()
	{
		return "true".equals(this.metadata.get((MetadataEnum.GROUP_HAS_GAS_DEVICE.id)));
	}

	public boolean hasElectricDevicesWithMeasure()
	{
		return "true".equals(this.metadata.get((MetadataEnum.GROUP_HAS_ELECTRIC_DEVICE_WITH_ENERGY.id)));
	}


	public boolean hasWaterDevicesWithMeasure()
	{
		return "true".equals(this.metadata.get((MetadataEnum.GROUP_HAS_WATER_DEVICE_WITH_ENERGY.id)));
	}

	public boolean hasGasDevicesWithMeasure()
	{
		return "true".equals(this.metadata.get((MetadataEnum.GROUP_HAS_GAS_DEVICE_WITH_ENERGY.id)));
	}

	public static void orderGroupList(List<Group> groups)
	{
		// Sorts the caller's list in place.
		Collections.sort(groups, standardComparator);
	}
}
