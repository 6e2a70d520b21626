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

/**
 * Holds a server's connection and configuration data. The fixed serialVersionUID keeps serialized
 * instances readable as long as field changes stay compatible.
 */
public class Server extends Entity implements Serializable {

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

	public Boolean online;

	public Date lastDataUpdate;

	public boolean localServer;

	public boolean remoteAccess;

	public SearchFilter searchFilter;

	public Server() {
	}

	/**
	 * Sorts the list in place by friendlyName, using the default-locale collator. A new collator
	 * is created on each call.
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
	 * Only the Entity part is restored from the parcel. None of this class's own fields are read
	 * here.
	 */
	protected Server(Parcel in) {
		super(in);
	}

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
