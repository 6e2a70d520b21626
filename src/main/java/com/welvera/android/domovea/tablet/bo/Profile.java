/*
 * Profile entity whose settings are stored as strings keyed by ProfilePropertyEnum ordinal, plus a
 * comparator and a sort helper that order profiles by their NAME setting using locale-aware
 * collation.
 */
package com.welvera.android.domovea.tablet.bo;

import android.util.SparseArray;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Profile extends Entity {

	/**
	 * Keys are ProfilePropertyEnum ordinals, so reordering that enum's constants changes which key
	 * each property maps to.
	 */
	public SparseArray<String> properties = new SparseArray<String>();

	public static Comparator<Profile> standardComparator = new Comparator<Profile>() {

		private Collator collator = Collator.getInstance();

		@Override
		public int compare(Profile lhs, Profile rhs) {
			// Compares NAME values with the default locale's collation rules rather than raw
			// character order.
			return collator.compare(lhs.properties.get(ProfilePropertyEnum.NAME.ordinal()), rhs.properties.get(ProfilePropertyEnum.NAME.ordinal()));
		}
	};

	/**
	 * Sorts the given list in place with standardComparator.
	 */
	public static void orderDataObjectList(List<Profile> profileList) {
		Collections.sort(profileList, standardComparator);
	}

}
