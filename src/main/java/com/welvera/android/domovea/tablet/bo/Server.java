/*
 * Server entity holding connection details, version strings, time zone information and optional
 * links to default groups and devices. It can be passed on as a Parcelable, through the Parcel
 * constructor and writeToParcel, which must stay in step field for field after the Entity fields,
 * and it also implements Serializable. orderServerList sorts servers by friendlyName with
 * locale-aware collation.
 */
package com.welvera.android.domovea.tablet.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvera.android.domovea.tablet.services.settings.SearchFilter;

import java.io.Serializable;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class Server extends Entity implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized forms readable across compatible changes; changing
	 * it makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -763964912072403346L;

	public Date lastConnectionDate;

	public String cameraUrl;
	public String serverUrn;
	public String hostName;

	public String serverGUID;
	public int fkUser;
	public int fkHouseStatus;
	public String houseConfigurationVersion;
	public String customConfigurationnVersion;
	public String measureVersion;
	public String serverVersion;
	public String os;
	public int ordering;
	public String friendlyName;
	public String currencySymbol;
	/**
	 * Nullable Integer links where null means no link; writeValue and readValue carry that null
	 * through the parcel, whereas an int field would come back as 0.
	 */
	public Integer fkDefaultThermostat;
	public Integer fkDefaultWeatherStation;
	public Integer fkFavoriteRoot;
	public Integer fkRootGroup;
	public Integer fkDefaultGroup;
	public Integer profileId;
	public String netbiosName;
	public int utcOffset;
	public String timeZoneInformationYear1;
	public int timeZoneInformationDeltaYear1;
	public Date timeZoneInformationStartSummerYear1;
	public Date timeZoneInformationEndSummerYear1;
	public String timeZoneInformationYear2;
	public int timeZoneInformationDeltaYear2;
	public Date timeZoneInformationStartSummerYear2;
	public Date timeZoneInformationEndSummerYear2;
	public String latitude;
	public String longitude;
	public Date firstConnectionDate;
	public Date serverDate;
	public String tariffVersion;
	public String webServiceVersion;

	/**
	 * Nullable, so it can hold no value as well as true or false; the parcel keeps a null as null.
	 */
	public Boolean online;

	public Date lastDataUpdate;

	public boolean localServer;

	public boolean remoteAccess;

	public SearchFilter searchFilter;

	public Server() {
	}

	/**
	 * Sorts in place by friendlyName, creating a Collator for each call that follows the default
	 * locale.
	 */
	public static void orderServerList(List<Server> serverList) {
		Collections.sort(serverList, new Comparator<Server>() {

			private Collator collator = Collator.getInstance();

			@Override
			public int compare(Server lhs, Server rhs) {
				return collator.compare(lhs.friendlyName, rhs.friendlyName);
			}
		});
	}

	/**
	 * Read order must match writeToParcel.
	 */
	protected Server(Parcel in) {
		super(in);
		// Dates go through readSerializable, which gives back null when null was written.
		lastConnectionDate = (Date) in.readSerializable();
		cameraUrl = in.readString();
		serverUrn = in.readString();
		hostName = in.readString();
		serverGUID = in.readString();
		fkUser = in.readInt();
		fkHouseStatus = in.readInt();
		houseConfigurationVersion = in.readString();
		customConfigurationnVersion = in.readString();
		measureVersion = in.readString();
		serverVersion = in.readString();
		os = in.readString();
		ordering = in.readInt();
		friendlyName = in.readString();
		currencySymbol = in.readString();
		// Each nullable Integer is read with readValue so a written null comes back as null.
		fkDefaultThermostat = (Integer) in.readValue(Integer.class.getClassLoader());
		fkDefaultWeatherStation = (Integer) in.readValue(Integer.class.getClassLoader());
		fkFavoriteRoot = (Integer) in.readValue(Integer.class.getClassLoader());
		fkRootGroup = (Integer) in.readValue(Integer.class.getClassLoader());
		fkDefaultGroup = (Integer) in.readValue(Integer.class.getClassLoader());
		profileId = (Integer) in.readValue(Integer.class.getClassLoader());
		netbiosName = in.readString();
		utcOffset = in.readInt();
		timeZoneInformationYear1 = in.readString();
		timeZoneInformationDeltaYear1 = in.readInt();
		timeZoneInformationStartSummerYear1 = (Date) in.readSerializable();
		timeZoneInformationEndSummerYear1 = (Date) in.readSerializable();
		timeZoneInformationYear2 = in.readString();
		timeZoneInformationDeltaYear2 = in.readInt();
		timeZoneInformationStartSummerYear2 = (Date) in.readSerializable();
		timeZoneInformationEndSummerYear2 = (Date) in.readSerializable();
		latitude = in.readString();
		longitude = in.readString();
		firstConnectionDate = (Date) in.readSerializable();
		serverDate = (Date) in.readSerializable();
		tariffVersion = in.readString();
		webServiceVersion = in.readString();
		online = (Boolean) in.readValue(Boolean.class.getClassLoader());
		lastDataUpdate = (Date) in.readSerializable();
		// Booleans are stored as one byte each; only 1 reads as true.
		localServer = in.readByte() == 1;
		remoteAccess = in.readByte() == 1;
		// Read last, matching the final writeSerializable in writeToParcel.
		searchFilter = (SearchFilter) in.readSerializable();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeSerializable(lastConnectionDate);
		out.writeString(cameraUrl);
		out.writeString(serverUrn);
		out.writeString(hostName);
		out.writeString(serverGUID);
		out.writeInt(fkUser);
		out.writeInt(fkHouseStatus);
		out.writeString(houseConfigurationVersion);
		out.writeString(customConfigurationnVersion);
		out.writeString(measureVersion);
		out.writeString(serverVersion);
		out.writeString(os);
		out.writeInt(ordering);
		out.writeString(friendlyName);
		out.writeString(currencySymbol);
		out.writeValue(fkDefaultThermostat);
		out.writeValue(fkDefaultWeatherStation);
		out.writeValue(fkFavoriteRoot);
		out.writeValue(fkRootGroup);
		out.writeValue(fkDefaultGroup);
		out.writeValue(profileId);
		out.writeString(netbiosName);
		out.writeInt(utcOffset);
		out.writeString(timeZoneInformationYear1);
		out.writeInt(timeZoneInformationDeltaYear1);
		out.writeSerializable(timeZoneInformationStartSummerYear1);
		out.writeSerializable(timeZoneInformationEndSummerYear1);
		out.writeString(timeZoneInformationYear2);
		out.writeInt(timeZoneInformationDeltaYear2);
		out.writeSerializable(timeZoneInformationStartSummerYear2);
		out.writeSerializable(timeZoneInformationEndSummerYear2);
		out.writeString(latitude);
		out.writeString(longitude);
		out.writeSerializable(firstConnectionDate);
		out.writeSerializable(serverDate);
		out.writeString(tariffVersion);
		out.writeString(webServiceVersion);
		out.writeValue(online);
		out.writeSerializable(lastDataUpdate);
		// Encodes true as 1 and false as 0, the values the constructor compares against.
		out.writeByte((byte) (localServer ? 1 : 0));
		out.writeByte((byte) (remoteAccess ? 1 : 0));
		out.writeSerializable(searchFilter);
	}

	/**
	 * Android reads this static CREATOR field to rebuild Server instances through the protected
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<Server> CREATOR =
		new Parcelable.Creator<Server>() {
		@Override
		public Server createFromParcel(Parcel in) {
			return new Server(in);
		}
		@Override
		public Server[] newArray(int size) {
			return new Server[size];
		}
	};

}
