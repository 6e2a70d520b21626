/*
 * A DataObject for a single device, adding a urn, a group-exclusion flag and a metadata map from
 * integer keys to string values. Measure availability is read from that map: hasMeasureHistory
 * looks up the key tied to a MeasureHistoryType, and clearMeasures deletes the same nine measure
 * keys that hasMeasureHistory checks.
 */
package com.welvera.android.domovea.tablet.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;

import java.util.HashMap;

public class Device extends DataObject {

	public HashMap<Integer, String> metadata = new HashMap<Integer, String>();
	public String urn;

	public boolean excludedFromGroup;

	/**
	 * Sets dataObjectType to 4. The parcel constructor does not set it and relies on the value
	 * DataObject reads back.
	 */
	public Device() {
		dataObjectType = 4;
	}

	/**
	 * Appended after the DataObject part, in the order the parcel constructor reads it: the flag
	 * byte, the metadata as a Serializable, then the urn.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeByte((byte) (excludedFromGroup ? 1 : 0));
		out.writeSerializable(metadata);
		out.writeString(urn);
	}

	protected Device(Parcel source) {
		super(source);
		excludedFromGroup = source.readByte() == 1;
		metadata = (HashMap<Integer, String>) source.readSerializable();
		urn = source.readString();
	}

	/**
	 * Only the presence of the key counts, not its value. A MeasureHistoryType outside the nine
	 * cases throws IllegalStateException.
	 */
	public boolean hasMeasureHistory(MeasureHistoryType measureHistoryType) {
		MetadataEnum meta;

		switch (measureHistoryType) {
		case ELECTRICAL_CONSUMPTION:
			meta = MetadataEnum.MEASURE_ELECTRICAL_CONSUMPTION_ID;
			break;

		case ELECTRICAL_PRODUCTION:
			meta = MetadataEnum.MEASURE_ELECTRICAL_PRODUCTION_ID;
			break;

		case WIND_SPEED:
			meta = MetadataEnum.MEASURE_WIND_SPEED_ID;
			break;

		case LUMINOSITY:
			meta = MetadataEnum.MEASURE_LUMINOSITY_ID;
			break;

		case TEMPERATURE:
			meta = MetadataEnum.MEASURE_TEMPERATURE_ID;
			break;

		case HUMIDITY:
			meta = MetadataEnum.MEASURE_HUMIDITY_ID;
			break;

		case CO2:
			meta = MetadataEnum.MEASURE_CO2_ID;
			break;
		
		case WATER:
			meta = MetadataEnum.MEASURE_WATER_ID;
			break;
		case GAS:
			meta = MetadataEnum.MEASURE_GAS_ID;
			break;

		default:
			throw new IllegalStateException("Unhandled measureHistoryType : " + measureHistoryType);
		}

		return meta == null ? false : metadata.containsKey(meta.id);
	}
	
	/**
	 * After this call, hasMeasureHistory returns false for every type it handles, since each of
	 * its keys is removed here.
	 */
	public void clearMeasures() {
		metadata.remove(MetadataEnum.MEASURE_CO2_ID.id);
		metadata.remove(MetadataEnum.MEASURE_ELECTRICAL_CONSUMPTION_ID.id);
		metadata.remove(MetadataEnum.MEASURE_ELECTRICAL_PRODUCTION_ID.id);
		metadata.remove(MetadataEnum.MEASURE_HUMIDITY_ID.id);
		metadata.remove(MetadataEnum.MEASURE_LUMINOSITY_ID.id);
		metadata.remove(MetadataEnum.MEASURE_TEMPERATURE_ID.id);
		metadata.remove(MetadataEnum.MEASURE_WIND_SPEED_ID.id);
		metadata.remove(MetadataEnum.MEASURE_GAS_ID.id);
		metadata.remove(MetadataEnum.MEASURE_WATER_ID.id);
	}

	public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {

		@Override
		public Device createFromParcel(Parcel source) {
			return new Device(source);
		}

		@Override
		public Device[] newArray(int size) {
			return new Device[size];
		}
	};

}
