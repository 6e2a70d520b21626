/*
 * Base type for listed objects, carrying identity, display name, type codes and rights, and
 * writing its part of a parcel for subclasses to extend. Equality and hashing use only objectId,
 * objectType and the exact runtime class, so two instances that differ in name or visibility still
 * match. Static helpers sort lists with standardComparator, test whether any element falls into a
 * given ItemTypeEnum category, and remove devices flagged for group aggregation exclusion.
 */
package com.welvera.android.domovea.tablet.bo;

import android.os.Parcel;

import com.welvera.android.domovea.tablet.connector.common.BooleanUtils;
import com.welvera.android.domovea.tablet.connector.common.CategoryEnum;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public abstract class DataObject extends Entity {
	public boolean visible;
	public String objectDescription;
	public String objectId;
	public int fkServerId;
	public String objectName;
	public int objectType;
	public int rights;
	public int dataObjectType;
	public int deviceOrder;
	public String iconPath;
	public String uniqueId;

	/**
	 * Within the same side of the type-1 split, names are ordered by a Collator for the default
	 * locale taken at class load, so accents and case follow locale rules rather than char codes.
	 * For example, a type-1 object named "Zone" precedes a type-4 one named "Alarm".
	 */
	public static Comparator<DataObject> standardComparator = new Comparator<DataObject>() {
		private Collator collator = Collator.getInstance();

		@Override
		public int compare(DataObject lhs, DataObject rhs) {
			int resultSign;
			if ((lhs.dataObjectType == 1)
					^ (rhs.dataObjectType == 1)) {
				// A group (type 1) sorts before any other object
				resultSign = (lhs.dataObjectType == 1) ? -1 : 1;

			} else {
				resultSign = collator.compare(lhs.objectName, rhs.objectName);
			}
			return resultSign;
		}
	};

	/**
	 * transient keeps this list out of Java serialization, and it is not written to the parcel
	 * either.
	 */
	public transient List<String> parentsId;

    /**
     * Combines objectId and objectType, the same two fields equals compares, so equal objects land
     * in the same hash bucket.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((objectId == null) ? 0 : objectId.hashCode());
        result = prime * result + objectType;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        DataObject other = (DataObject) obj;
        if (objectId == null) {
            if (other.objectId != null)
                return false;
        } else if (!objectId.equals(other.objectId))
            return false;
        if (objectType != other.objectType)
            return false;
        return true;
    }

	protected DataObject() {

	}

	/**
	 * Only visible, description, id, name, objectType, rights, dataObjectType and iconPath are
	 * parcelled. fkServerId, deviceOrder, uniqueId and parentsId are left out, so a rebuilt copy
	 * has them at their defaults. The parcel constructor must read in this same order.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeByte((byte) (visible ? 1 : 0));

		out.writeString(objectDescription);
		out.writeString(objectId);
		out.writeString(objectName);
		out.writeInt(objectType);
		out.writeInt(rights);

		out.writeInt(dataObjectType);

		out.writeString(iconPath);
	}

	protected DataObject(Parcel source) {
		super(source);
		visible = source.readByte() == 1;
		objectDescription = source.readString();
		objectId = source.readString();
		objectName = source.readString();
		objectType = source.readInt();
		rights = source.readInt();

		dataObjectType = source.readInt();

		iconPath = source.readString();
	}

	/**
	 * Value key for maps of objects: two keys match when both id and type are equal, with null
	 * equal to null in each field.
	 */
	public static class Key {
		public String dataObjectId;
		public Integer dataObjectType;

		public Key(String dataObjectId, Integer dataObjectType) {
			this.dataObjectId = dataObjectId;
			this.dataObjectType = dataObjectType;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o)
				return true;
			if (o == null || getClass() != o.getClass())
				return false;

			Key key = (Key) o;

			if (dataObjectId != null ? !dataObjectId.equals(key.dataObjectId) : key.dataObjectId != null)
				return false;
			return !(dataObjectType != null ? !dataObjectType.equals(key.dataObjectType)
					: key.dataObjectType != null);

		}

		@Override
		public int hashCode() {
			int result = dataObjectId != null ? dataObjectId.hashCode() : 0;
			result = 31 * result + (dataObjectType != null ? dataObjectType.hashCode() : 0);
			return result;
		}

	}
	
	public static void orderDataObjectList(List<DataObject> dataObjectList) {
		Collections.sort(dataObjectList, standardComparator);
	}

	/**
	 * Stops at the first element whose ItemTypeEnum category is SHUTTER; an empty list gives
	 * false. containsLights and containsEnergyDevices follow the same pattern with their own
	 * categories.
	 */
	public static boolean containsShutter(List<DataObject> dataObjectList) {
		boolean result = false;

		for (DataObject curr : dataObjectList) {
			if (ItemTypeEnum.getById(curr.objectType).category == CategoryEnum.SHUTTER) {
				result = true;
				break;
			}
		}
		return result;
	}

	public static boolean containsLights(List<DataObject> dataObjectList) {
		boolean result = false;

		for (DataObject curr : dataObjectList) {
			if (ItemTypeEnum.getById(curr.objectType).category == CategoryEnum.LIGHTNINGS) {
				result = true;
				break;
			}
		}
		return result;
	}

	public static boolean containsEnergyDevices(List<DataObject> dataObjectList) {
		boolean result = false;

		for (DataObject curr : dataObjectList) {
			if (ItemTypeEnum.getById(curr.objectType).category == CategoryEnum.ENERGY_MANAGEMENT) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Removes in place, through the iterator, every Device whose GROUP_AGGREGATION_EXCLUSION
	 * metadata parses as true with BooleanUtils. Entries that are not Devices are kept. The list
	 * passed in must support Iterator.remove.
	 */
	public static void filterGroupAggregationExclusion(List<DataObject> dataObjectList) {
		for (Iterator<DataObject> iter = dataObjectList.iterator(); iter.hasNext();) {
			DataObject curr = iter.next(); 
			if (!(curr instanceof Device)) {
				continue;
			}

			Device currDevice = (Device) curr;
			if (BooleanUtils.parseBoolean(currDevice.metadata.get(MetadataEnum.GROUP_AGGREGATION_EXCLUSION.id))) {
				iter.remove();
			}
		}
	}

	/**
	 * If empty returns the concatenated list of directParents. Else returns current object description.
	 */
	public String getDescription(List<Group> directParents) {
		String result;
		if ((objectDescription == null) || (objectDescription.length() == 0)) {
			if (directParents == null) {
				// With no parents, the empty or null description is returned unchanged.
				result = objectDescription;
			} else {
				// Sorts the caller's list in place before building the text, so directParents
				// comes back reordered.
				Group.orderGroupList(directParents);
				result = Group.getGroupListDescription(directParents);
			}

		} else {
			result = objectDescription;
		}
		return result;
	}

	public boolean isSecurityDevice() {
		return (objectType == ItemTypeEnum.ALARM_CONTROL.id) || (objectType == ItemTypeEnum.ALARM_SENSOR.id)
				|| (objectType == ItemTypeEnum.ALARM_ZONE.id) || (objectType == ItemTypeEnum.GLOBAL_ALARM_CONTROL.id);
	}

	/**
	 * Matches by exact type id, unlike containsEnergyDevices, which tests the ENERGY_MANAGEMENT
	 * category instead of a list of ids.
	 */
	public boolean isEnergyDevice() {
		return (objectType == ItemTypeEnum.ELECTRIC_METER.id)
				|| (objectType == ItemTypeEnum.ELECTRICAL_ENERGY.id)
				|| (objectType == ItemTypeEnum.ELECTRICAL_POWER.id)
				|| (objectType == ItemTypeEnum.ELECTRICAL_TARIFF.id)
				|| (objectType == ItemTypeEnum.MIXED_ELECTRIC_METER.id)
				|| (objectType == ItemTypeEnum.PRODUCTION_ELECTRIC_METER.id)
				|| (objectType == ItemTypeEnum.PULSE_ELECTRIC_METER.id)
				|| (objectType == ItemTypeEnum.SUB_ELECTRIC_METER.id)
				|| (objectType == ItemTypeEnum.WATER_METER.id)
				|| (objectType == ItemTypeEnum.GAS_METER.id);
	}

	@Override
	public String toString() {
		return objectName;
	}

}
