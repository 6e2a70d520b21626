/*
 * Stores profile properties in a profile_properties table, one row per integer key and text value,
 * tagged with the server and profile the row belongs to. The static block builds the DDL strings
 * and the single server_id index for the caller to execute. saveProfileProperties writes a
 * profile's SparseArray out row by row. The load methods rebuild SparseArrays or Profile objects
 * from those rows, either by server or by server and profile. The delete methods remove rows by
 * the same keys.
 */
package com.welvera.android.domovea.tablet.persistence.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.welvera.android.domovea.tablet.bo.Profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class ProfilePropertiesTable {
	public static final String TABLE_NAME = "profile_properties";

	public static final List<String> DROP_INDEXES;
	public static final List<String> CREATE_INDEXES;

	public static final String CREATE_TABLE;
	public static final String DROP_TABLE;

	public static final String FK_SERVER_ID = "server_id";
	public static final String FK_PROFILE_ID = "profile_id";
	public static final String ID = "id";
	public static final String KEY = "key";
	public static final String VALUE = "value";

	static {
		// id is the only primary key, and server_id and profile_id carry no foreign key
		// constraint, so property rows stay in place after their server or profile is gone until
		// one of the delete methods runs.
		CREATE_TABLE = "CREATE TABLE " + ProfilePropertiesTable.TABLE_NAME
				+ " (" + FK_SERVER_ID + " INTEGER, "

				+ FK_PROFILE_ID + " INTEGER, "

				+ ID + " INTEGER PRIMARY KEY, "

				+ KEY + " INTEGER, "

				+ VALUE + " TEXT" + ")";

		DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

		DROP_INDEXES = new ArrayList<String>();
		CREATE_INDEXES = new ArrayList<String>();

		// Each index created here has a matching DROP INDEX IF EXISTS, so dropping before
		// recreating does not fail when the index is absent.
		DROP_INDEXES.add("DROP INDEX IF EXISTS server_id_index");
		CREATE_INDEXES
				.add("CREATE INDEX server_id_index ON profile_properties(server_id ASC)");
	}

	/**
	 * Appends one row per entry of profile.properties, in the array's own key order. Earlier rows
	 * for the same server and profile are not replaced, so to rewrite a profile,
	 * deleteByServerAndId has to run first or the old rows remain alongside the new ones. An empty
	 * properties array inserts nothing.
	 */
	public static void saveProfileProperties(SQLiteDatabase db, int fkServer,
			Profile profile) {
		for (int i = 0; i < profile.properties.size(); i++) {
			ContentValues contentValues = new ContentValues();
			contentValues.put(ProfilePropertiesTable.FK_SERVER_ID, fkServer);
			contentValues.put(ProfilePropertiesTable.FK_PROFILE_ID, profile.id);
			contentValues.put(ProfilePropertiesTable.KEY,
					profile.properties.keyAt(i));
			contentValues.put(ProfilePropertiesTable.VALUE,
					profile.properties.valueAt(i));
			db.insert(ProfilePropertiesTable.TABLE_NAME, null,
					contentValues);
		}

	}

	/**
	 * Removes every property row of the given server across all of its profiles and returns the
	 * number of rows deleted.
	 */
	public static int deleteByServer(SQLiteDatabase db, int id) {
		return db.delete(ProfilePropertiesTable.TABLE_NAME, ProfilePropertiesTable.FK_SERVER_ID
				+ " = ?", new String[] { Integer.toString(id) });
	}

	public static int deleteByServerAndId(SQLiteDatabase db, int serverid,
			int fkProfileId) {
		return db.delete(
				ProfilePropertiesTable.TABLE_NAME,
				ProfilePropertiesTable.FK_SERVER_ID + " = ? AND "
						+ ProfilePropertiesTable.FK_PROFILE_ID + " = ?",
				new String[] { Integer.toString(serverid),
						Integer.toString(fkProfileId) });
	}

	/**
	 * Returns an empty SparseArray, never null, when nothing matches. If two rows share a key, the
	 * row read later overwrites the earlier one in the array.
	 */
	public static SparseArray<String> loadProfileProperties(SQLiteDatabase db,
			int serverId, int profileId) {
		Cursor cursor = db
				.query(ProfilePropertiesTable.TABLE_NAME, new String[] {
						ProfilePropertiesTable.KEY,
						ProfilePropertiesTable.VALUE },
						ProfilePropertiesTable.FK_SERVER_ID + " = ? AND "
								+ ProfilePropertiesTable.FK_PROFILE_ID
								+ " = ?",
						new String[] { Integer.toString(serverId),
								Integer.toString(profileId) }, null, null, null);
		SparseArray<String> ret = new SparseArray<String>();
		while (cursor.moveToNext()) {
			ret.put(cursor.getInt(0), cursor.getString(1));
		}
		cursor.close();
		return ret;
	}

	/**
	 * Groups all property rows of one server into Profile objects in two passes over the same
	 * cursor: the first creates one Profile per distinct profile_id, and the second fills in each
	 * profile's properties. For rows (profile 3, key 1), (profile 5, key 2) and (profile 3, key
	 * 4), the result holds profile 3 with keys 1 and 4 and profile 5 with key 2. The returned
	 * values view follows HashMap order, not id order, and is empty when the server has no rows.
	 */
	public static Collection<Profile> loadProfiles(SQLiteDatabase db,
			int serverId) {
		Cursor cursor = db.query(ProfilePropertiesTable.TABLE_NAME,
				new String[] { ProfilePropertiesTable.KEY,
						ProfilePropertiesTable.VALUE,
						ProfilePropertiesTable.FK_PROFILE_ID },
				ProfilePropertiesTable.FK_SERVER_ID + " = ?", new String[] {
						Integer.toString(serverId)}, null, null, null);
		HashMap<String, Profile> profiles = new HashMap<String, Profile>();
		while (cursor.moveToNext()) {
			if (!profiles.containsKey(cursor.getString(2))) {
				Profile profile = new Profile();
				profile.id = Integer.parseInt(cursor.getString(2));
				profile.properties = new SparseArray<String>();
				profiles.put(cursor.getString(2), profile);
			}
		}
		// rewind before the first row so the next loop visits every row
		cursor.moveToPosition(-1);
		// The lookup always finds a Profile because the first pass added one for each profile_id
		// string this same cursor yields.
		while (cursor.moveToNext()) {
			Profile p = profiles.get(cursor.getString(2));
			p.properties.put(cursor.getInt(0), cursor.getString(1));
		}
		cursor.close();
		return profiles.values();
	}

	/**
	 * Unlike loadProfileProperties, returns null rather than an empty object when no row matches.
	 * The Profile is created on the first row, and its id comes from the argument because the
	 * projection does not include profile_id.
	 */
	public static Profile loadProfile(SQLiteDatabase db, int serverId,
			int profileId) {
		Profile ret = null;
		Cursor cursor = db
				.query(ProfilePropertiesTable.TABLE_NAME, new String[] {
						ProfilePropertiesTable.KEY,
						ProfilePropertiesTable.VALUE },
						ProfilePropertiesTable.FK_SERVER_ID + " = ? AND "
								+ ProfilePropertiesTable.FK_PROFILE_ID
								+ " = ?",
						new String[] { Integer.toString(serverId),
								Integer.toString(profileId) }, null, null, null);
		while (cursor.moveToNext()) {
			if (ret == null) {
				ret = new Profile();
				ret.properties = new SparseArray<String>();
				ret.id = profileId;
			}
			ret.properties.put(cursor.getInt(0), cursor.getString(1));
		}
		cursor.close();
		return ret;
	}

}
