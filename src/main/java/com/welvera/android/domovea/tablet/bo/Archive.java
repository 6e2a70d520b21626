package com.welvera.android.domovea.tablet.bo;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.AResourceInfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * A camera archive (recorded picture). Two archives are equal when they have the same archiveId,
 * so an archive built from a server event matches the cached one. resourceInfo is only set by
 * the local connector and is not parcelled.
 */
public class Archive extends Entity {

	public String archiveId;
	public String cameraURN;
	public String notificationId;
	public Date archiveDate;
	public transient AResourceInfo resourceInfo;

	/**
	 * Most recent archive first.
	 */
	private static Comparator<Archive> dateDescComparator = new Comparator<Archive>() {

		@Override
		public int compare(Archive lhs, Archive rhs) {
			return rhs.archiveDate.compareTo(lhs.archiveDate);
		}
	};

	public Archive() {
		super();
	}

	/**
	 * Read order must match writeToParcel. A null archiveDate is written as -1.
	 */
	protected Archive(Parcel in) {
		super(in);
		archiveId = in.readString();
		cameraURN = in.readString();
		notificationId = in.readString();
		long time = in.readLong();
		archiveDate = time == -1 ? null : new Date(time);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(archiveId);
		out.writeString(cameraURN);
		out.writeString(notificationId);
		out.writeLong(archiveDate == null ? -1 : archiveDate.getTime());
	}

	/**
	 * Sorts the given list in place, most recent first.
	 */
	public static void orderArchiveListByDateDesc(List<Archive> archiveList) {
		Collections.sort(archiveList, dateDescComparator);
	}

	@Override
	public int hashCode() {
		return (archiveId == null) ? 0 : archiveId.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Archive other = (Archive) obj;
		return (archiveId == null) ? other.archiveId == null : archiveId.equals(other.archiveId);
	}

	public static final Parcelable.Creator<Archive> CREATOR = new Parcelable.Creator<Archive>() {

		@Override
		public Archive createFromParcel(Parcel source) {
			return new Archive(source);
		}

		@Override
		public Archive[] newArray(int size) {
			return new Archive[size];
		}
	};

}
