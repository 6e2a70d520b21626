package com.welvera.android.domovea.tablet.persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welvera.android.domovea.tablet.persistence.dao.ConfigurationApplicationTable;
import com.welvera.android.domovea.tablet.persistence.dao.DataObjectTable;
import com.welvera.android.domovea.tablet.persistence.dao.GroupChildTable;
import com.welvera.android.domovea.tablet.persistence.dao.MeasureEnergyHistoryTable;
import com.welvera.android.domovea.tablet.persistence.dao.MeasureHistoryTable;
import com.welvera.android.domovea.tablet.persistence.dao.PresetTable;
import com.welvera.android.domovea.tablet.persistence.dao.ProfilePropertiesTable;
import com.welvera.android.domovea.tablet.persistence.dao.ServerTable;
import com.welvera.android.domovea.tablet.persistence.dao.SubscriptionHistoryTable;
import com.welvera.android.domovea.tablet.persistence.dao.TariffTable;
import com.welvera.android.domovea.tablet.persistence.dao.UserTable;

import java.util.List;

/**
 * SQLite Open helper to create/update database
 *
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {

	// Database name
	private static final String NAME = "DomoveaDB";
	// Database version
	private static final int VERSION = 6;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            android context
	 */
	public DatabaseOpenHelper(Context context) {
		// The null factory gives default cursors. VERSION is what SQLiteOpenHelper compares with
		// the stored database version to choose onCreate, onUpgrade or neither. Raising it without
		// adding a step to onUpgrade would stamp old databases with the new number while leaving
		// their schema unchanged.
		super(context, NAME, null, VERSION);
	}

	/**
	 * Called only for a database that has no schema yet. It builds the version-6 schema directly,
	 * so no migrate step runs on a new install. Tables are created first because the index lists
	 * at the end refer to them.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE configuration_application (last_local_server INTEGER, last_distant_server INTEGER, favorite_server INTEGER, id INTEGER PRIMARY KEY, language TEXT, preferred_font_size INTEGER, server_switch_mode INTEGER, sorting_mode INTEGER, theme_name TEXT, search_filter INTEGER)");
		// menu_rank, menu_order, camera_order, device_order, sequence_order, unique_id and
		// group_custom_order are the columns that migrate3to4 and migrate4to5 append to older
		// data_object tables.
		db.execSQL("CREATE TABLE data_object (fk_server_id INTEGER, id INTEGER PRIMARY KEY, cam_still_image_stream TEXT, cam_pulse_button_urn TEXT, cam_mjpeg_stream TEXT, cam_media_type TEXT, cam_light_urn TEXT, cam_jump_delay NUMERIC, cam_is_zoom NUMERIC, cam_is_tilt NUMERIC, cam_is_preset_enabled NUMERIC, cam_is_pan NUMERIC, cam_is_door_open NUMERIC, cam_display_pulse_button NUMERIC, cam_display_light_button NUMERIC, cam_camera_password TEXT, cam_camera_login TEXT, cam_bell_urn TEXT, dev_urn TEXT, dev_metadata NONE, dev_is_excluded_from_group_commands NUMERIC, rights INTEGER, object_name TEXT, object_normalized_name TEXT, icon_path TEXT, is_visible NUMERIC, object_description TEXT, object_id TEXT, object_type INTEGER, data_object_type INTEGER, menu_order INTEGER, menu_rank INTEGER, camera_order INTEGER, sequence_order INTEGER, device_order INTEGER, unique_id TEXT, group_custom_order TEXT)");
		// No primary key column is declared here. Each row links a parent_id to a data_object_id
		// with a child_order.
		db.execSQL("CREATE TABLE group_child (data_object_id INTEGER, parent_id INTEGER, child_order INTEGER)");
		db.execSQL("CREATE TABLE preset (camera_id INTEGER, id INTEGER PRIMARY KEY, preset_id INTEGER, preset_name TEXT, preview_path TEXT, rank INTEGER)");
		// The summer_* columns, profile_id, os, custom_config_version, tariff_version,
		// default_weatherstation and measure_version are appended by later migrations on upgraded
		// databases. Column positions therefore differ between fresh and upgraded server tables.
		db.execSQL("CREATE TABLE server (default_group INTEGER, root_group INTEGER, favorite_root INTEGER, house_status INTEGER, temperature_sensor INTEGER, default_thermostat INTEGER, id INTEGER PRIMARY KEY, camera_url TEXT, currency_symbol TEXT, first_connection_date TIMESTAMP, friendly_name TEXT, host_name TEXT, house_configuration_version TEXT, is_local_server NUMERIC, is_online NUMERIC, last_connection_date TIMESTAMP, last_data_update TIMESTAMP, latitude TEXT, longitude TEXT, netbios_name TEXT, ordering INTEGER, remote_access NUMERIC, server_date TIMESTAMP, server_guid TEXT, server_urn TEXT, server_version INTEGER, web_service_version TEXT, search_filter INTEGER, fk_user INTEGER, summer_year_1 TEXT, summer_start_date_1 TIMESTAMP, summer_end_date_1 TIMESTAMP, summer_delta_1 INTEGER, summer_year_2 TEXT, summer_start_date_2 TIMESTAMP, summer_end_date_2 TIMESTAMP, summer_delta_2 INTEGER, profile_id INTEGER, os TEXT, custom_config_version TEXT, tariff_version TEXT, default_weatherstation INTEGER, measure_version TEXT)");
		db.execSQL("CREATE TABLE user (last_connected_server INTEGER, id INTEGER PRIMARY KEY, auto_connection NUMERIC, is_valid NUMERIC, last_connection_date TIMESTAMP, save_password NUMERIC, user_mail TEXT, user_name TEXT, user_password TEXT)");

		// since version 4
		db.execSQL("CREATE TABLE measure_history (id INTEGER PRIMARY KEY, fk_server_id INTEGER, device_urn TEXT, device_property_id INTEGER, device_property_type INTEGER, year INTEGER, month INTEGER,day INTEGER,min REAL,max REAL,h0 REAL,h1 REAL,h2 REAL,h3 REAL,h4 REAL,h5 REAL,h6 REAL,h7 REAL,h8 REAL,h9 REAL,h10 REAL,h11 REAL,h12 REAL,h13 REAL,h14 REAL,h15 REAL,h16 REAL,h17 REAL,h18 REAL,h19 REAL,h20 REAL,h21 REAL,h22 REAL,h23 REAL,h0_min REAL,h1_min REAL,h2_min REAL,h3_min REAL,h4_min REAL,h5_min REAL,h6_min REAL,h7_min REAL,h8_min REAL,h9_min REAL,h10_min REAL,h11_min REAL,h12_min REAL,h13_min REAL,h14_min REAL,h15_min REAL,h16_min REAL,h17_min REAL,h18_min REAL,h19_min REAL,h20_min REAL,h21_min REAL,h22_min REAL,h23_min REAL,h0_max REAL,h1_max REAL,h2_max REAL,h3_max REAL,h4_max REAL,h5_max REAL,h6_max REAL,h7_max REAL,h8_max REAL,h9_max REAL,h10_max REAL,h11_max REAL,h12_max REAL,h13_max REAL,h14_max REAL,h15_max REAL,h16_max REAL,h17_max REAL,h18_max REAL,h19_max REAL,h20_max REAL,h21_max REAL,h22_max REAL,h23_max REAL,temporary INTEGER,file_id INTEGER,day_year INTEGER,absolute_day INTEGER)");

		// since version 5
		db.execSQL("CREATE TABLE profile_properties (server_id INTEGER, profile_id INTEGER, id INTEGER PRIMARY KEY, key INTEGER, value TEXT)");

        // since version 6
        db.execSQL("CREATE TABLE tariff (id INTEGER PRIMARY KEY, tariff_id INTEGER, label TEXT, cost REAL, fk_server_id INTEGER, version TEXT, device_tariff_id INTEGER)");
        // Same DDL as in migrate5to6. Both copies must stay identical so that fresh and upgraded
        // databases end up with the same tables.
        db.execSQL("CREATE TABLE subscription (id INTEGER PRIMARY KEY, fk_server_id INTEGER, subscription_type INTEGER, type_id INTEGER, tarif_id INTEGER,tariffYearChanged INTEGER,tariffMonthChanged INTEGER,tariffDayChanged INTEGER,tariffSecondSinceMidnightChanged INTEGER,tariffSecondSinceMidnightEnd INTEGER,cost REAL,day_year INTEGER,subscription_id INTEGER)");
        // Also duplicated verbatim in migrate5to6. A column added here must be added there too, or
        // through a new migration step.
        db.execSQL("CREATE TABLE measure_energy_history (id INTEGER PRIMARY KEY, fk_server_id INTEGER, device_urn TEXT, device_property_id INTEGER, device_property_type INTEGER, year INTEGER, month INTEGER,day INTEGER,h0 REAL,h1 REAL,h2 REAL,h3 REAL,h4 REAL,h5 REAL,h6 REAL,h7 REAL,h8 REAL,h9 REAL,h10 REAL,h11 REAL,h12 REAL,h13 REAL,h14 REAL,h15 REAL,h16 REAL,h17 REAL,h18 REAL,h19 REAL,h20 REAL,h21 REAL,h22 REAL,h23 REAL,cost_h0 REAL,cost_h1 REAL,cost_h2 REAL,cost_h3 REAL,cost_h4 REAL,cost_h5 REAL,cost_h6 REAL,cost_h7 REAL,cost_h8 REAL,cost_h9 REAL,cost_h10 REAL,cost_h11 REAL,cost_h12 REAL,cost_h13 REAL,cost_h14 REAL,cost_h15 REAL,cost_h16 REAL,cost_h17 REAL,cost_h18 REAL,cost_h19 REAL,cost_h20 REAL,cost_h21 REAL,cost_h22 REAL,cost_h23 REAL,cost_per_day REAL,consump_per_day REAL,temporary INTEGER,file_id INTEGER,day_year INTEGER,tariff_id INTEGER,raw_consumption_data NONE,raw_cost_data NONE,absolute_day INTEGER)");

        // Runs only after every CREATE TABLE, because each list targets its own table. The
        // migrations reuse these same lists, so an upgraded database gets a new index only if some
        // migration step runs the list again.
        execMultiSQL(ConfigurationApplicationTable.CREATE_INDEXES, db);
		execMultiSQL(DataObjectTable.CREATE_INDEXES, db);
		execMultiSQL(GroupChildTable.CREATE_INDEXES, db);
		execMultiSQL(PresetTable.CREATE_INDEXES, db);
		execMultiSQL(ServerTable.CREATE_INDEXES, db);
		execMultiSQL(UserTable.CREATE_INDEXES, db);
		execMultiSQL(MeasureHistoryTable.CREATE_INDEXES, db);
		execMultiSQL(ProfilePropertiesTable.CREATE_INDEXES, db);
        execMultiSQL(TariffTable.CREATE_INDEXES, db);
        execMultiSQL(SubscriptionHistoryTable.CREATE_INDEXES, db);
        execMultiSQL(MeasureEnergyHistoryTable.CREATE_INDEXES, db);
    }

	/**
	 * The steps are chained, not exclusive. SQLiteOpenHelper runs this method inside a single
	 * transaction, so one failing statement rolls back every step already applied.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each test passes when the stored version is at or below that step's source version.
		// Example: oldVersion 3 and newVersion 6 skip the first two tests and then run
		// migrate3to4, migrate4to5 and migrate5to6 in that order. Each step relies on the schema
		// left by the one before it.
		if (oldVersion <= 1 && newVersion > 1) {
			migrate1to2(db);
		}

		if (oldVersion <= 2 && newVersion > 2) {
			migrate2to3(db);
		}

		if (oldVersion <= 3 && newVersion > 3) {
			migrate3to4(db);
		}

		if (oldVersion <= 4 && newVersion > 4) {
			migrate4to5(db);
		}

		if (oldVersion <= 5 && newVersion > 5) {
			migrate5to6(db);
		}
	}

	/** migrate database version 1 to 2 */
	private void migrate1to2(SQLiteDatabase db) {
		// Nulls house_configuration_version on every server row. Every migrate step repeats this,
		// and running it several times during a multi-step upgrade gives the same result.
		db.execSQL(forceConfigurationReloadRequest());
		// ADD COLUMN leaves existing rows with NULL in the new column. This ALTER, like every
		// other one in these steps, fails if the column already exists, and that failure aborts
		// the whole upgrade.
		db.execSQL("ALTER TABLE server ADD COLUMN server_urn TEXT");
	}

	/** migrate database version 2 to 3 */
	private void migrate2to3(SQLiteDatabase db) {
		db.execSQL(forceConfigurationReloadRequest());
		// Two summer-time sets, _1 and _2, are added. All eight columns start as NULL for servers
		// that already exist.
		db.execSQL("ALTER TABLE server ADD COLUMN summer_year_1 TEXT");
		db.execSQL("ALTER TABLE server ADD COLUMN summer_start_date_1 TIMESTAMP");
		db.execSQL("ALTER TABLE server ADD COLUMN summer_end_date_1 TIMESTAMP");
		db.execSQL("ALTER TABLE server ADD COLUMN summer_delta_1 INTEGER");
		db.execSQL("ALTER TABLE server ADD COLUMN summer_year_2 TEXT");
		db.execSQL("ALTER TABLE server ADD COLUMN summer_start_date_2 TIMESTAMP");
		db.execSQL("ALTER TABLE server ADD COLUMN summer_end_date_2 TIMESTAMP");
		db.execSQL("ALTER TABLE server ADD COLUMN summer_delta_2 INTEGER");
	}

	/** migrate database version 3 to 4 */
	private void migrate3to4(SQLiteDatabase db) {
		db.execSQL(forceConfigurationReloadRequest());
		db.execSQL("ALTER TABLE data_object ADD COLUMN menu_rank INTEGER");
		db.execSQL("ALTER TABLE data_object ADD COLUMN menu_order INTEGER");
		// Identical to the measure_history DDL in onCreate, including absolute_day. The table
		// starts empty and is indexed on the next line.
		db.execSQL("CREATE TABLE measure_history (id INTEGER PRIMARY KEY, fk_server_id INTEGER, device_urn TEXT, device_property_id INTEGER, device_property_type INTEGER, year INTEGER, month INTEGER,day INTEGER,min REAL,max REAL,h0 REAL,h1 REAL,h2 REAL,h3 REAL,h4 REAL,h5 REAL,h6 REAL,h7 REAL,h8 REAL,h9 REAL,h10 REAL,h11 REAL,h12 REAL,h13 REAL,h14 REAL,h15 REAL,h16 REAL,h17 REAL,h18 REAL,h19 REAL,h20 REAL,h21 REAL,h22 REAL,h23 REAL,h0_min REAL,h1_min REAL,h2_min REAL,h3_min REAL,h4_min REAL,h5_min REAL,h6_min REAL,h7_min REAL,h8_min REAL,h9_min REAL,h10_min REAL,h11_min REAL,h12_min REAL,h13_min REAL,h14_min REAL,h15_min REAL,h16_min REAL,h17_min REAL,h18_min REAL,h19_min REAL,h20_min REAL,h21_min REAL,h22_min REAL,h23_min REAL,h0_max REAL,h1_max REAL,h2_max REAL,h3_max REAL,h4_max REAL,h5_max REAL,h6_max REAL,h7_max REAL,h8_max REAL,h9_max REAL,h10_max REAL,h11_max REAL,h12_max REAL,h13_max REAL,h14_max REAL,h15_max REAL,h16_max REAL,h17_max REAL,h18_max REAL,h19_max REAL,h20_max REAL,h21_max REAL,h22_max REAL,h23_max REAL,temporary INTEGER,file_id INTEGER,day_year INTEGER,absolute_day INTEGER)");
		execMultiSQL(MeasureHistoryTable.CREATE_INDEXES, db);
	}

	/** migrate database version 4 to 5 */
	private void migrate4to5(SQLiteDatabase db) {
		db.execSQL(forceConfigurationReloadRequest());
		db.execSQL("ALTER TABLE data_object ADD COLUMN camera_order INTEGER");
		db.execSQL("ALTER TABLE data_object ADD COLUMN device_order INTEGER");
		db.execSQL("ALTER TABLE data_object ADD COLUMN sequence_order INTEGER");
		execMultiSQL(MeasureHistoryTable.DROP_INDEXES, db);
		// The step throws away every stored measure_history row. The listed indexes go first, then
		// the table, and an empty table with the onCreate definition is created and reindexed. IF
		// EXISTS lets this run even if the table is absent.
		db.execSQL("DROP TABLE IF EXISTS measure_history");
		db.execSQL("CREATE TABLE measure_history (id INTEGER PRIMARY KEY, fk_server_id INTEGER, device_urn TEXT, device_property_id INTEGER, device_property_type INTEGER, year INTEGER, month INTEGER,day INTEGER,min REAL,max REAL,h0 REAL,h1 REAL,h2 REAL,h3 REAL,h4 REAL,h5 REAL,h6 REAL,h7 REAL,h8 REAL,h9 REAL,h10 REAL,h11 REAL,h12 REAL,h13 REAL,h14 REAL,h15 REAL,h16 REAL,h17 REAL,h18 REAL,h19 REAL,h20 REAL,h21 REAL,h22 REAL,h23 REAL,h0_min REAL,h1_min REAL,h2_min REAL,h3_min REAL,h4_min REAL,h5_min REAL,h6_min REAL,h7_min REAL,h8_min REAL,h9_min REAL,h10_min REAL,h11_min REAL,h12_min REAL,h13_min REAL,h14_min REAL,h15_min REAL,h16_min REAL,h17_min REAL,h18_min REAL,h19_min REAL,h20_min REAL,h21_min REAL,h22_min REAL,h23_min REAL,h0_max REAL,h1_max REAL,h2_max REAL,h3_max REAL,h4_max REAL,h5_max REAL,h6_max REAL,h7_max REAL,h8_max REAL,h9_max REAL,h10_max REAL,h11_max REAL,h12_max REAL,h13_max REAL,h14_max REAL,h15_max REAL,h16_max REAL,h17_max REAL,h18_max REAL,h19_max REAL,h20_max REAL,h21_max REAL,h22_max REAL,h23_max REAL,temporary INTEGER,file_id INTEGER,day_year INTEGER,absolute_day INTEGER)");
		execMultiSQL(MeasureHistoryTable.CREATE_INDEXES, db);

		// add info about profile
		db.execSQL("ALTER TABLE server ADD COLUMN profile_id INTEGER");

		// add info about group customizing
		db.execSQL("ALTER TABLE data_object ADD COLUMN unique_id INTEGER");
		db.execSQL("ALTER TABLE data_object ADD COLUMN group_custom_order INTEGER");

		// add table about profile properties
		db.execSQL("CREATE TABLE profile_properties (server_id INTEGER, profile_id INTEGER, id INTEGER PRIMARY KEY, key INTEGER, value TEXT)");
		// profile_properties already has profile_id when it is created here. That is why
		// migrate5to6 adds that column only when it is missing.
		execMultiSQL(ProfilePropertiesTable.CREATE_INDEXES, db);
	}

    /** migrate database version 5 to 6 */
    private void migrate5to6(SQLiteDatabase db) {
        db.execSQL(forceConfigurationReloadRequest());

        // With these five columns, the column set of an upgraded server table matches the one
        // built by onCreate. Existing rows get NULL in each new column.
        db.execSQL("ALTER TABLE server ADD COLUMN os TEXT");
        db.execSQL("ALTER TABLE server ADD COLUMN custom_config_version TEXT");
        db.execSQL("ALTER TABLE server ADD COLUMN tariff_version TEXT");
        db.execSQL("ALTER TABLE server ADD COLUMN default_weatherstation TEXT");
        db.execSQL("ALTER TABLE server ADD COLUMN measure_version TEXT");
        db.execSQL("CREATE TABLE tariff (id INTEGER PRIMARY KEY, tariff_id INTEGER, label TEXT, cost REAL, fk_server_id INTEGER, version TEXT, device_tariff_id INTEGER)");
        // Each new table is indexed right after its CREATE, using the same lists that onCreate
        // uses.
        execMultiSQL(TariffTable.CREATE_INDEXES, db);
        db.execSQL("CREATE TABLE subscription (id INTEGER PRIMARY KEY, fk_server_id INTEGER, subscription_type INTEGER, type_id INTEGER, tarif_id INTEGER,tariffYearChanged INTEGER,tariffMonthChanged INTEGER,tariffDayChanged INTEGER,tariffSecondSinceMidnightChanged INTEGER,tariffSecondSinceMidnightEnd INTEGER,cost REAL,day_year INTEGER,subscription_id INTEGER)");
        execMultiSQL(SubscriptionHistoryTable.CREATE_INDEXES, db);
        db.execSQL("CREATE TABLE measure_energy_history (id INTEGER PRIMARY KEY, fk_server_id INTEGER, device_urn TEXT, device_property_id INTEGER, device_property_type INTEGER, year INTEGER, month INTEGER,day INTEGER,h0 REAL,h1 REAL,h2 REAL,h3 REAL,h4 REAL,h5 REAL,h6 REAL,h7 REAL,h8 REAL,h9 REAL,h10 REAL,h11 REAL,h12 REAL,h13 REAL,h14 REAL,h15 REAL,h16 REAL,h17 REAL,h18 REAL,h19 REAL,h20 REAL,h21 REAL,h22 REAL,h23 REAL,cost_h0 REAL,cost_h1 REAL,cost_h2 REAL,cost_h3 REAL,cost_h4 REAL,cost_h5 REAL,cost_h6 REAL,cost_h7 REAL,cost_h8 REAL,cost_h9 REAL,cost_h10 REAL,cost_h11 REAL,cost_h12 REAL,cost_h13 REAL,cost_h14 REAL,cost_h15 REAL,cost_h16 REAL,cost_h17 REAL,cost_h18 REAL,cost_h19 REAL,cost_h20 REAL,cost_h21 REAL,cost_h22 REAL,cost_h23 REAL,cost_per_day REAL,consump_per_day REAL,temporary INTEGER,file_id INTEGER,day_year INTEGER,tariff_id INTEGER,raw_consumption_data NONE,raw_cost_data NONE,absolute_day INTEGER)");
        execMultiSQL(MeasureEnergyHistoryTable.CREATE_INDEXES, db);

        // measure_history already has absolute_day when it was created by migrate3to4 or migrate4to5
        addColumnIfMissing(db, "measure_history", "absolute_day", "ALTER TABLE measure_history ADD COLUMN absolute_day INTEGER");
        // recreate index on measure history table
        execMultiSQL(MeasureHistoryTable.DROP_INDEXES, db);
        // The indexes are dropped and rebuilt only after absolute_day is guaranteed to exist, so
        // the rebuilt indexes can use any column the table now has.
        execMultiSQL(MeasureHistoryTable.CREATE_INDEXES, db);

        // On the usual path, where migrate4to5 created the table with profile_id, the check finds
        // the column and nothing is altered.
        addColumnIfMissing(db, "profile_properties", "profile_id", "ALTER TABLE profile_properties ADD COLUMN profile_id TEXT");
        // A null where clause deletes every row but keeps the table and its indexes.
        db.delete("profile_properties", null, null);

    }

	/**
	 * Create a config reload request to be played at onUpgrade. Set the current configuration version of all
	 * installation to null, to force a configuration reload of all server. This request is executed on migratex
	 * to x+1
	 * 
	 * @return configuration reload sql request
	 */
	private String forceConfigurationReloadRequest() {
		// A fixed statement with no WHERE clause, so it updates every row of server. Each migrate
		// step runs it first.
		return "UPDATE server SET house_configuration_version = null";
	}

	/**
	 * Execute alterRequest only when table has no column named column. A duplicate column would
	 * otherwise fail the statement and roll back the whole upgrade.
	 */
	private void addColumnIfMissing(SQLiteDatabase db, String table, String column, String alterRequest) {
		Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
		boolean found = false;
		while (cursor.moveToNext()) {
			// The match is exact and case-sensitive. The loop keeps scanning after a hit, which
			// only costs extra iterations.
			if (column.equals(cursor.getString(cursor.getColumnIndex("name")))) {
				found = true;
			}
		}
		cursor.close();
		if (!found) {
			db.execSQL(alterRequest);
		}
	}

	/**
	 * Execute a list of SQL request
	 * 
	 * @param requestList
	 *            request list
	 * @param db
	 *            db to execute on
	 */
	private void execMultiSQL(List<String> requestList, SQLiteDatabase db) {
		// Statements run one at a time, in list order. An empty list runs nothing, and a failing
		// statement throws and stops the rest. Each element must hold a single SQL statement,
		// because execSQL runs only one.
		for (String request : requestList) {
			db.execSQL(request);
		}
	}

}
