/*
 * Holds a discovered server's identity and address as five strings and lets it travel between
 * Android components as a Parcelable. writeToParcel and the private Parcel constructor must handle
 * the fields in the same order, because the parcel is read back by position.
 */
package com.welvera.android.domovea.tablet.services.network;

import android.os.Parcel;
import android.os.Parcelable;

public class ServerInfo implements Parcelable {

	public String udn;
	public String deviceName;
	public String modelNumber;
	public String ipaddress;
	public String displayNameFilter;

	public String getDisplayName() {
		// Removes every occurrence of displayNameFilter and every closing parenthesis from
		// deviceName, so both fields must be non-null here.
		return deviceName.replace(displayNameFilter, "").replace(")", "");
	}

	public ServerInfo(String udn, String deviceName, String modelNumber, String ipaddress, String displayNameFilter) {
		this.udn = udn;
		this.deviceName = deviceName;
		this.modelNumber = modelNumber;
		this.ipaddress = ipaddress;
		this.displayNameFilter = displayNameFilter;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(udn);
		dest.writeString(deviceName);
		dest.writeString(modelNumber);
		dest.writeString(ipaddress);
		dest.writeString(displayNameFilter);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them; reordering either side would
	 * silently swap values.
	 */
	private ServerInfo(Parcel in) {
		udn = in.readString();
		deviceName = in.readString();
		modelNumber = in.readString();
		ipaddress = in.readString();
		displayNameFilter = in.readString();
	}

	public static final Creator<ServerInfo> CREATOR = new Creator<ServerInfo>() {
		@Override
		public ServerInfo createFromParcel(Parcel in) {
			return new ServerInfo(in);
		}

		@Override
		public ServerInfo[] newArray(int size) {
			return new ServerInfo[size];
		}
	};

}
