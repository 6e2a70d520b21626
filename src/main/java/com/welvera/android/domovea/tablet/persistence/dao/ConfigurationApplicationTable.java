/*
 * Maps the application configuration table to and from ConfigurationApplication objects in SQLite.
 * get reads only the first row and update rewrites every row, so the table is used as one
 * configuration record. parse(Cursor) reads by column position, so it depends on the order of
 * COL_NAME_ARRAY, which get passes as the projection. parse(ConfigurationApplication) builds the
 * ContentValues that both insert and update write.
 */
package com.welvera.android.domovea.tablet.persistence.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvera.android.domovea.tablet.bo.ConfigurationApplication;
import com.welvera.android.domovea.tablet.services.settings.SearchFilter;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationApplicationTable {
	

		public final static String TABLE_NAME           = "configuration_application";
		public final static String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
		public final static String ID = "id";
		public final static String LANGUAGE = "language";
		public final static String PREFERRED_FONT_SIZE = "preferred_font_size";
		public final static String SERVER_SWITCH_MODE = "server_switch_mode";
		public final static String SORTING_MODE = "sorting_mode";
		public final static String THEME_NAME = "theme_name";
		public final static String SEARCH_FILTER = "search_filter";
		public final static String FK_FAVORITE_SERVER = "favorite_server";
		public final static String FK_LAST_LOCAL_SERVER = "last_local_server";
		public final static String FK_LAST_DISTANT_SERVER = "last_distant_server";
		/**
		 * No entries are added to either index list in this class, so both stay empty.
		 */
		public static final List<String> DROP_INDEXES = new ArrayList<String>();
		public static final List<String> CREATE_INDEXES = new ArrayList<String>();
		/**
		 * The column order here differs from COL_NAME_ARRAY. That does not matter to get, because
		 * parse reads in projection order, not in table order.
		 */
		public final static String CREATE_TABLE = "CREATE TABLE "+TABLE_NAME+" ("+
				FK_LAST_LOCAL_SERVER+" INTEGER, "+
				FK_LAST_DISTANT_SERVER+" INTEGER, "+
				FK_FAVORITE_SERVER+" INTEGER, "+
				ID+" INTEGER PRIMARY KEY, "+
				LANGUAGE+" TEXT, "+
				PREFERRED_FONT_SIZE+" INTEGER, "+
				SERVER_SWITCH_MODE+" INTEGER, "+
				SORTING_MODE+" INTEGER, "+
				THEME_NAME+" TEXT, "+
				SEARCH_FILTER+" INTEGER"+
				")";
		/**
		 * The position of each name must match the index that parse(Cursor) reads: 0 is id, 6 is
		 * the search filter, and 7 to 9 are the three server keys. Reordering this array without
		 * changing parse would load values into the wrong fields.
		 */
		public final static String[] COL_NAME_ARRAY = {
			ID,
			LANGUAGE,
			PREFERRED_FONT_SIZE,
			SERVER_SWITCH_MODE,
			SORTING_MODE,
			THEME_NAME,
			SEARCH_FILTER,
			FK_FAVORITE_SERVER,
			FK_LAST_LOCAL_SERVER,
			FK_LAST_DISTANT_SERVER,};

		/**
		 * Reads the row the cursor is currently on. The caller must have moved the cursor onto a
		 * row first, as get does with moveToFirst.
		 */
		public final static ConfigurationApplication parse(Cursor c) {
			ConfigurationApplication configurationApplication = new ConfigurationApplication();
			configurationApplication.id				= c.getInt(0);
			configurationApplication.language = c.getString(1);
			configurationApplication.preferredFontSize		= c.getInt(2);
			configurationApplication.serverSwitchMode = c.getInt(3);
			configurationApplication.sortingMode					= c.getInt(4);
			configurationApplication.themeName 				= c.getString(5);
			// The stored integer id is turned back into a SearchFilter through its lookup method.
			configurationApplication.searchFilter 				= SearchFilter.getById(c.getInt(6));
			configurationApplication.fkFavoriteServer = c.getInt(7);
			configurationApplication.fkLastLocalServer		= c.getInt(8);
			configurationApplication.fkLastDistantServer			= c.getInt(9);

			return configurationApplication;
		}

		public final static ContentValues parse(ConfigurationApplication configurationApplication) {
			ContentValues val = new ContentValues();
			// The id is written explicitly, so it is part of both the inserted row and the values
			// that update sets.
			val.put(ID,				configurationApplication.id);
			val.put(LANGUAGE,configurationApplication.language);
			val.put(PREFERRED_FONT_SIZE,configurationApplication.preferredFontSize);
			val.put(SERVER_SWITCH_MODE,configurationApplication.serverSwitchMode);
			val.put(SORTING_MODE,		configurationApplication.sortingMode);
			val.put(THEME_NAME, 	configurationApplication.themeName);
			// A missing search filter is stored as SQL NULL rather than as an id.
			val.put(SEARCH_FILTER, (configurationApplication.searchFilter!= null ? configurationApplication.searchFilter.id : null));
			val.put(FK_FAVORITE_SERVER,configurationApplication.fkFavoriteServer);
			val.put(FK_LAST_LOCAL_SERVER,configurationApplication.fkLastLocalServer);
			val.put(FK_LAST_DISTANT_SERVER,		configurationApplication.fkLastDistantServer);
			return val;
		}

		/**
		 * Returns null when the table has no rows. If several rows exist, only the first one the
		 * query returns is used.
		 */
		public static ConfigurationApplication get(SQLiteDatabase db) {
			ConfigurationApplication configurationApplication    = null;
			Cursor               c = db.query(TABLE_NAME, COL_NAME_ARRAY,null,null,null,null,null);
			if (c.moveToFirst()) {
				configurationApplication = parse(c);
			}
			c.close();
			return configurationApplication;
		}

		public static void insert(SQLiteDatabase db, ConfigurationApplication configurationApplication) {
			ContentValues val = parse(configurationApplication);
			db.insert(TABLE_NAME, null, val);
		}


		public static void update(SQLiteDatabase db, ConfigurationApplication configurationApplication) {
			ContentValues val = parse(configurationApplication);
			// With no where clause, every row in the table receives these values.
			db.update(TABLE_NAME, val, null, null);
		}


}
