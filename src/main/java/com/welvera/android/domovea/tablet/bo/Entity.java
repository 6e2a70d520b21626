package com.welvera.android.domovea.tablet.bo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the business objects stored in the database. id is the row identifier. The parcel
 * starts with id, so subclasses write their own fields after calling super.writeToParcel and
 * read them after calling super(Parcel).
 */
public abstract class Entity implements Parcelable {

	public int id;

	public Entity() {
	}

	protected Entity(Parcel in) {
		id = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
	}

}
