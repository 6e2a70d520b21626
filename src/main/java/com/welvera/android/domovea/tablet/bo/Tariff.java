package com.welvera.android.domovea.tablet.bo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.welvera.android.domovea.tablet.R;

/**
 * Client copy of a server tariff. tariffId is the server's id; history, read from the server,
 * is not stored nor parcelled.
 */
public class Tariff extends Entity {

	public int tariffId;
	public int fkServerId;
	public int deviceTariffId;
	public int subscriptionId;
	public String name;
	public String version;
	public double cost;
	public TariffHistory history;

	public Tariff() {
		super();
	}

	/**
	 * Read order must match writeToParcel.
	 */
	protected Tariff(Parcel in) {
		super(in);
		tariffId = in.readInt();
		fkServerId = in.readInt();
		deviceTariffId = in.readInt();
		subscriptionId = in.readInt();
		name = in.readString();
		version = in.readString();
		cost = in.readDouble();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeInt(tariffId);
		out.writeInt(fkServerId);
		out.writeInt(deviceTariffId);
		out.writeInt(subscriptionId);
		out.writeString(name);
		out.writeString(version);
		out.writeDouble(cost);
	}

	/**
	 * The server's default tariffs (TARIFFCONSO, TARIFFPROD, TARIFFWATER, TARIFFGAS,
	 * TARIFFWATERPROD) and a tariff without name are shown with the translated default name.
	 */
	public String getDisplayName(Context context) {
		String displayName = name;
		if (name == null || "TARIFFCONSO".equals(name) || "TARIFFPROD".equals(name) || "TARIFFWATER".equals(name)
				|| "TARIFFGAS".equals(name) || "TARIFFWATERPROD".equals(name)) {
			displayName = context.getString(R.string.tariff_default_name_key);
		}
		return displayName;
	}

	public static final Parcelable.Creator<Tariff> CREATOR = new Parcelable.Creator<Tariff>() {

		@Override
		public Tariff createFromParcel(Parcel source) {
			return new Tariff(source);
		}

		@Override
		public Tariff[] newArray(int size) {
			return new Tariff[size];
		}
	};

}
