/*
 * Persists Server objects in a SQLite server table and reads them back. Column names are
 * constants, and COL_NAME_ARRAY fixes their order for every SELECT. parse(Cursor) reads a row by
 * that position, while parse(Server) builds ContentValues by name for insert and update. The other
 * methods are narrow queries by id, GUID, URN, friendly name, user or local flag, plus
 * single-column updates; fillOrderPosition, freeOrderPosition and updatePosition together maintain
 * each user's ordering column. Every method takes an open SQLiteDatabase from the caller, and each
 * query method closes its cursor before returning.
 */
package com.welvera.android.domovea.tablet.persistence.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.bo.User;
import com.welvera.android.domovea.tablet.persistence.DbUtils;
import com.welvera.android.domovea.tablet.services.settings.SearchFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * All the mechanics and plumbing that requires to handle servers in domovea.
 */
public class ServerTable {
	public static final String TABLE_NAME = "server";

	/**
	 * No index is defined for this table, so both lists stay empty once the static block runs.
	 */
	public static final List<String> DROP_INDEXES;
	public static final List<String> CREATE_INDEXES;

	public static final String CREATE_TABLE;
	public static final String DROP_TABLE;

	public static final String ID = "id";
	public static final String CAMERA_URL = "camera_url";
	public static final String CURRENCY_SYMBOL = "currency_symbol";
	public static final String FIRST_CONNECTION_DATE = "first_connection_date";
	public static final String FRIENDLY_NAME = "friendly_name";
	public static final String HOST_NAME = "host_name";
	public static final String HOUSE_CONFIGURATION_VERSION = "house_configuration_version";
	public static final String IS_LOCAL_SERVER = "is_local_server";
	public static final String IS_ONLINE = "is_online";
	public static final String LAST_CONNECTION_DATE = "last_connection_date";
	public static final String LAST_DATA_UPDATE = "last_data_update";
	public static final String LATITUDE = "latitude";
	public static final String LONGITUDE = "longitude";
	public static final String NETBIOS_NAME = "netbios_name";
	public static final String ORDERING = "ordering";
	public static final String REMOTE_ACCESS = "remote_access";
	public static final String SERVER_DATE = "server_date";
	public static final String SERVER_GUID = "server_guid";
	public static final String SERVER_URN = "server_urn";
	public static final String SERVER_VERSION = "server_version";
	public static final String WEB_SERVICE_VERSION = "web_service_version";
	public static final String SEARCH_FILTER = "search_filter";
	public static final String FK_HOUSE_STATUS = "house_status";
	public static final String FK_TEMPERATURE_SENSOR = "temperature_sensor";
	public static final String FK_DEFAULT_THERMOSTAT = "default_thermostat";
	public static final String FK_FAVORITE_ROOT = "favorite_root";
	public static final String FK_ROOT_GROUP = "root_group";
	public static final String FK_DEFAULT_GROUP = "default_group";
	public static final String FK_USER = "fk_user";
	public static final String SUMMER_YEAR_1 = "summer_year_1";
	public static final String SUMMER_START_DATE_1 = "summer_start_date_1";
	public static final String SUMMER_END_DATE_1 = "summer_end_date_1";
	public static final String SUMMER_DELTA_1 = "summer_delta_1";
	public static final String SUMMER_YEAR_2 = "summer_year_2";
	public static final String SUMMER_START_DATE_2 = "summer_start_date_2";
	public static final String SUMMER_END_DATE_2 = "summer_end_date_2";
	public static final String SUMMER_DELTA_2 = "summer_delta_2";
	public static final String PROFILE_ID = "profile_id";
	public static final String OS = "os";
	public static final String CUSTOM_CONFIG_VERSION = "custom_config_version";
	public static final String TARIFF_VERSION = "tariff_version";
	public static final String FK_DEFAULT_WEATHERSTATION = "default_weatherstation";
	public static final String MEASURE_VERSION = "measure_version";

	/**
	 * Lists every column, qualified with the table name, in the exact order parse(Cursor) reads
	 * them: index 0 is id, 21 the search filter, 37 profile_id and 42 measure_version. Inserting
	 * or moving an entry shifts every later index and makes parse read the wrong column into later
	 * fields, so this array and parse must change together.
	 */
	public static final String[] COL_NAME_ARRAY = new String[] {
			TABLE_NAME + "." + ID, TABLE_NAME + "." + CAMERA_URL,
			TABLE_NAME + "." + CURRENCY_SYMBOL,
			TABLE_NAME + "." + FIRST_CONNECTION_DATE,
			TABLE_NAME + "." + FRIENDLY_NAME,
			TABLE_NAME + "." + HOST_NAME,
			TABLE_NAME + "." + HOUSE_CONFIGURATION_VERSION,
			TABLE_NAME + "." + IS_LOCAL_SERVER,
			TABLE_NAME + "." + IS_ONLINE,
			TABLE_NAME + "." + LAST_CONNECTION_DATE,
			TABLE_NAME + "." + LAST_DATA_UPDATE,
			TABLE_NAME + "." + LATITUDE,
			TABLE_NAME + "." + LONGITUDE,
			TABLE_NAME + "." + NETBIOS_NAME,
			TABLE_NAME + "." + ORDERING,
			TABLE_NAME + "." + REMOTE_ACCESS,
			TABLE_NAME + "." + SERVER_DATE,
			TABLE_NAME + "." + SERVER_GUID,
			TABLE_NAME + "." + SERVER_URN,
			TABLE_NAME + "." + SERVER_VERSION,
			TABLE_NAME + "." + WEB_SERVICE_VERSION,
			TABLE_NAME + "." + SEARCH_FILTER,
			TABLE_NAME + "." + FK_HOUSE_STATUS,
			TABLE_NAME + "." + FK_TEMPERATURE_SENSOR,
			TABLE_NAME + "." + FK_DEFAULT_THERMOSTAT,
			TABLE_NAME + "." + FK_FAVORITE_ROOT,
			TABLE_NAME + "." + FK_ROOT_GROUP,
			TABLE_NAME + "." + FK_DEFAULT_GROUP, TABLE_NAME + "." + FK_USER,
			TABLE_NAME + "." + SUMMER_YEAR_1,
			TABLE_NAME + "." + SUMMER_START_DATE_1,
			TABLE_NAME + "." + SUMMER_END_DATE_1,
			TABLE_NAME + "." + SUMMER_DELTA_1,
			TABLE_NAME + "." + SUMMER_YEAR_2,
			TABLE_NAME + "." + SUMMER_START_DATE_2,
			TABLE_NAME + "." + SUMMER_END_DATE_2,
			TABLE_NAME + "." + SUMMER_DELTA_2,
			TABLE_NAME + "." + PROFILE_ID,
			TABLE_NAME + "." + OS,
			TABLE_NAME + "." + CUSTOM_CONFIG_VERSION,
			TABLE_NAME + "." + TARIFF_VERSION,
			TABLE_NAME + "." + FK_DEFAULT_WEATHERSTATION,
			TABLE_NAME + "." + MEASURE_VERSION };

	static {
		// The DDL column order differs from COL_NAME_ARRAY, which does not matter because every
		// SELECT names its columns. The declared types only set SQLite affinities, so TIMESTAMP
		// columns hold whatever DbUtils.parseDate produced. id is INTEGER PRIMARY KEY, so an
		// insert without it gets a new rowid.
		CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" + FK_DEFAULT_GROUP + " INTEGER, "

				+ FK_ROOT_GROUP + " INTEGER, "

				+ FK_FAVORITE_ROOT + " INTEGER, "

				+ FK_HOUSE_STATUS + " INTEGER, "

				+ FK_TEMPERATURE_SENSOR + " INTEGER, "

				+ FK_DEFAULT_THERMOSTAT + " INTEGER, "

				+ ID + " INTEGER PRIMARY KEY, "

				+ CAMERA_URL + " TEXT, "

				+ CURRENCY_SYMBOL + " TEXT, "

				+ FIRST_CONNECTION_DATE + " TIMESTAMP, "

				+ FRIENDLY_NAME + " TEXT, "

				+ HOST_NAME + " TEXT, "

				+ HOUSE_CONFIGURATION_VERSION + " TEXT, "

				+ IS_LOCAL_SERVER + " NUMERIC, "

				+ IS_ONLINE + " NUMERIC, "

				+ LAST_CONNECTION_DATE + " TIMESTAMP, "

				+ LAST_DATA_UPDATE + " TIMESTAMP, "

				+ LATITUDE + " TEXT, "

				+ LONGITUDE + " TEXT, "

				+ NETBIOS_NAME + " TEXT, "

				+ ORDERING + " INTEGER, "

				+ REMOTE_ACCESS + " NUMERIC, "

				+ SERVER_DATE + " TIMESTAMP, "

				+ SERVER_GUID + " TEXT, "

				+ SERVER_URN + " TEXT, "

				+ SERVER_VERSION + " INTEGER, "

				+ WEB_SERVICE_VERSION + " TEXT, "

				+ SEARCH_FILTER + " INTEGER, "

				+ FK_USER + " INTEGER, "

				+ SUMMER_YEAR_1 + " TEXT, "

				+ SUMMER_START_DATE_1 + " TIMESTAMP, "

				+ SUMMER_END_DATE_1 + " TIMESTAMP, "

				+ SUMMER_DELTA_1 + " INTEGER, "

				+ SUMMER_YEAR_2 + " TEXT, "

				+ SUMMER_START_DATE_2 + " TIMESTAMP, "

				+ SUMMER_END_DATE_2 + " TIMESTAMP, "

				+ SUMMER_DELTA_2 + " INTEGER, "

				+ PROFILE_ID + " INTEGER, "

				+ OS + " TEXT, "

				+ CUSTOM_CONFIG_VERSION + " TEXT, "

				+ TARIFF_VERSION + " TEXT, "

				+ FK_DEFAULT_WEATHERSTATION + " INTEGER, "

				+ MEASURE_VERSION + " TEXT" + ")";

		DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

		DROP_INDEXES = new ArrayList<String>();
		CREATE_INDEXES = new ArrayList<String>();
	}

	/**
	 * Builds a Server from the cursor's current row by position. The cursor must therefore come
	 * from a query that projected COL_NAME_ARRAY and must already be positioned on a row. Dates,
	 * flags and the profile id go through DbUtils helpers, while plain integer references use
	 * getInt, which reads a NULL column as 0 in Android's SQLite cursor.
	 */
	public static final Server parse(Cursor cursor) {
		Server server = new Server();
		server.id = cursor.getInt(0);
		server.cameraUrl = cursor.getString(1);
		server.currencySymbol = cursor.getString(2);
		server.firstConnectionDate = DbUtils.getDate(cursor, 3);
		server.friendlyName = cursor.getString(4);
		server.hostName = cursor.getString(5);
		server.houseConfigurationVersion = cursor.getString(6);
		server.localServer = DbUtils.getBoolean(cursor, 7);
		server.online = DbUtils.getBoolean(cursor, 8);
		server.lastConnectionDate = DbUtils.getDate(cursor, 9);
		server.lastDataUpdate = DbUtils.getDate(cursor, 10);
		server.latitude = cursor.getString(11);
		server.longitude = cursor.getString(12);
		server.netbiosName = cursor.getString(13);
		server.ordering = cursor.getInt(14);
		server.remoteAccess = DbUtils.getBoolean(cursor, 15);
		server.serverDate = DbUtils.getDate(cursor, 16);
		server.serverGUID = cursor.getString(17);
		server.serverUrn = cursor.getString(18);
		server.serverVersion = cursor.getString(19);
		server.webServiceVersion = cursor.getString(20);
		// The stored integer is turned back into a SearchFilter by its id. parse(Server) and
		// updateSearchFilter both write searchFilter.id, so the value round-trips.
		server.searchFilter = SearchFilter.getById(cursor.getInt(21));
		server.fkHouseStatus = cursor.getInt(22);
		server.fkDefaultThermostat = cursor.getInt(24);
		server.fkFavoriteRoot = cursor.getInt(25);
		server.fkRootGroup = cursor.getInt(26);
		server.fkDefaultGroup = cursor.getInt(27);
		server.fkUser = cursor.getInt(28);
		server.timeZoneInformationYear1 = cursor.getString(29);
		server.timeZoneInformationStartSummerYear1 = DbUtils.getDate(cursor, 30);
		server.timeZoneInformationEndSummerYear1 = DbUtils.getDate(cursor, 31);
		server.timeZoneInformationDeltaYear1 = cursor.getInt(32);
		server.timeZoneInformationYear2 = cursor.getString(33);
		server.timeZoneInformationStartSummerYear2 = DbUtils.getDate(cursor, 34);
		server.timeZoneInformationEndSummerYear2 = DbUtils.getDate(cursor, 35);
		server.timeZoneInformationDeltaYear2 = cursor.getInt(36);
		// profile_id is read through DbUtils.getInteger rather than getInt. parse(Server) never
		// writes this column; within this class it changes only through updateProfileId.
		server.profileId = DbUtils.getInteger(cursor, 37);
		server.os = cursor.getString(38);
		server.customConfigurationnVersion = cursor.getString(39);
		server.tariffVersion = cursor.getString(40);
		server.fkDefaultWeatherStation = cursor.getInt(41);
		server.measureVersion = cursor.getString(42);
		return server;
	}

	/**
	 * Converts a Server to ContentValues for insert and update. id is left out, so insert lets
	 * SQLite assign the key and update does not rewrite it. is_online, profile_id and
	 * temperature_sensor are also absent, so a full update leaves those columns as they are and an
	 * insert leaves them NULL.
	 */
	public static final ContentValues parse(Server server) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(ServerTable.CAMERA_URL, server.cameraUrl);
		contentValues.put(ServerTable.CURRENCY_SYMBOL, server.currencySymbol);
		contentValues.put(ServerTable.FIRST_CONNECTION_DATE,
				DbUtils.parseDate(server.firstConnectionDate));
		contentValues.put(ServerTable.FRIENDLY_NAME, server.friendlyName);
		contentValues.put(ServerTable.HOST_NAME, server.hostName);
		contentValues.put(ServerTable.HOUSE_CONFIGURATION_VERSION,
				server.houseConfigurationVersion);
		// Booleans are put as Boolean objects, which Android binds as 1 or 0. The queries compare
		// this column with string arguments such as "0" and "1", and these match because SQLite
		// applies the column's NUMERIC affinity to the bound text before comparing.
		contentValues.put(ServerTable.IS_LOCAL_SERVER,
				Boolean.valueOf(server.localServer));
		contentValues.put(ServerTable.LAST_CONNECTION_DATE,
				DbUtils.parseDate(server.lastConnectionDate));
		contentValues.put(ServerTable.LAST_DATA_UPDATE,
				DbUtils.parseDate(server.lastDataUpdate));
		contentValues.put(ServerTable.LATITUDE, server.latitude);
		contentValues.put(ServerTable.LONGITUDE, server.longitude);
		contentValues.put(ServerTable.NETBIOS_NAME, server.netbiosName);
		contentValues.put(ServerTable.ORDERING, server.ordering);
		contentValues.put(ServerTable.REMOTE_ACCESS,
				Boolean.valueOf(server.remoteAccess));
		contentValues.put(ServerTable.SERVER_DATE,
				DbUtils.parseDate(server.serverDate));
		contentValues.put(ServerTable.SERVER_GUID, server.serverGUID);
		contentValues.put(ServerTable.SERVER_URN, server.serverUrn);
		contentValues.put(ServerTable.SERVER_VERSION, server.serverVersion);
		contentValues.put(ServerTable.WEB_SERVICE_VERSION,
				server.webServiceVersion);
		// searchFilter must not be null here, or reading its id throws a NullPointerException.
		contentValues.put(ServerTable.SEARCH_FILTER, server.searchFilter.id);
		contentValues.put(ServerTable.FK_HOUSE_STATUS, server.fkHouseStatus);
		contentValues.put(ServerTable.FK_DEFAULT_THERMOSTAT, server.fkDefaultThermostat);
		contentValues.put(ServerTable.FK_FAVORITE_ROOT, server.fkFavoriteRoot);
		contentValues.put(ServerTable.FK_ROOT_GROUP, server.fkRootGroup);
		contentValues.put(ServerTable.FK_DEFAULT_GROUP, server.fkDefaultGroup);
		contentValues.put(ServerTable.FK_USER, server.fkUser);
		contentValues.put(ServerTable.SUMMER_YEAR_1, server.timeZoneInformationYear1);
		contentValues.put(ServerTable.SUMMER_START_DATE_1,
				DbUtils.parseDate(server.timeZoneInformationStartSummerYear1));
		contentValues.put(ServerTable.SUMMER_END_DATE_1,
				DbUtils.parseDate(server.timeZoneInformationEndSummerYear1));
		contentValues.put(ServerTable.SUMMER_DELTA_1, server.timeZoneInformationDeltaYear1);
		contentValues.put(ServerTable.SUMMER_YEAR_2, server.timeZoneInformationYear2);
		contentValues.put(ServerTable.SUMMER_START_DATE_2,
				DbUtils.parseDate(server.timeZoneInformationStartSummerYear2));
		contentValues.put(ServerTable.SUMMER_END_DATE_2,
				DbUtils.parseDate(server.timeZoneInformationEndSummerYear2));
		contentValues.put(ServerTable.SUMMER_DELTA_2, server.timeZoneInformationDeltaYear2);
		contentValues.put(ServerTable.OS, server.os);
		contentValues.put(ServerTable.CUSTOM_CONFIG_VERSION,
				server.customConfigurationnVersion);
		contentValues.put(ServerTable.TARIFF_VERSION,
				server.tariffVersion);
		contentValues.put(ServerTable.FK_DEFAULT_WEATHERSTATION,
				server.fkDefaultWeatherStation);
		contentValues.put(ServerTable.MEASURE_VERSION,
				server.measureVersion);
		return contentValues;
	}

	/**
	 * Returns the first row whose GUID matches, or null. A non-null user adds an fk_user
	 * condition; with a null user the lookup spans every user's servers. No order is given, so
	 * when several rows share the GUID, which one comes first is not fixed.
	 */
	public static Server getByGUID(SQLiteDatabase db, String serverGUID,
			User user) {
		Server server = null;
		String selection = SERVER_GUID + " = ? ";
		String[] args = null;
		if (user != null) {
			selection = selection + " AND " + FK_USER + " = ?";
			args = new String[] { serverGUID, Integer.toString(user.id) };
		} else {
			args = new String[] { serverGUID };
		}
		Cursor cursor = db.query(TABLE_NAME, COL_NAME_ARRAY,
				selection, args, null, null, null);
		if (cursor.moveToFirst()) {
			server = parse(cursor);
		}
		cursor.close();
		return server;
	}

	/**
	 * Retrieves a server by name.
	 */
	public static Server getByFriendlyName(SQLiteDatabase db,
			String serverFriendlyName, boolean isLocalServer, User user) {
		Server server = null;
		// The local flag is sent as the string form of DbUtils.parseBoolean, the same encoding
		// getList and getMostRecent use for this column. As in getByGUID, a null user drops the
		// user condition and the first matching row is returned.
		String selection = FRIENDLY_NAME + "=? AND " + IS_LOCAL_SERVER + "=?";
		String[] args = null;
		if (user != null) {
			selection = selection + " AND " + FK_USER + " = ?";
			args = new String[] { serverFriendlyName, String.valueOf(DbUtils.parseBoolean(isLocalServer)),
					Integer.toString(user.id) };
		} else {
			args = new String[] { serverFriendlyName, String.valueOf(DbUtils.parseBoolean(isLocalServer)) };
		}
		Cursor cursor = db.query(ServerTable.TABLE_NAME,
				ServerTable.COL_NAME_ARRAY, selection, args, null, null,
				null);
		if (cursor.moveToFirst()) {
			server = parse(cursor);
		}
		cursor.close();
		return server;
	}

	/**
	 * Sets the default group, root group and favorite root references of one server to NULL and
	 * leaves the rest of the row unchanged. The (Integer) casts are needed to pick a
	 * ContentValues.put overload for a null value.
	 */
	public static void cleanGroups(SQLiteDatabase db, int id) {
		ContentValues content = new ContentValues();
		content.put(ServerTable.FK_DEFAULT_GROUP, (Integer) null);
		content.put(ServerTable.FK_ROOT_GROUP, (Integer) null);
		content.put(ServerTable.FK_FAVORITE_ROOT, (Integer) null);
		db.update(ServerTable.TABLE_NAME, content, "id=?", new String[] { Integer.toString(id) });
	}

	/**
	 * Removes only the server row. Its property rows are handled separately by
	 * ProfilePropertiesTable.deleteByServer.
	 */
	public static void delete(SQLiteDatabase db, int serverId) {
		db.delete(ServerTable.TABLE_NAME, ServerTable.ID + " = ? ",
				new String[] { Integer.toString(serverId) });
	}

	/**
	 * Returns the highest ordering across all servers of every user, not just one user. On an
	 * empty table MAX still yields one row holding NULL, which getInt reads as 0, so an empty
	 * table and a table whose largest ordering is 0 both return 0.
	 */
	public static int maxOrdering(SQLiteDatabase db) {
		int order = 0;
		Cursor cursor = db.query(ServerTable.TABLE_NAME,
				new String[] { "MAX(" + ServerTable.ORDERING + ")" }, null,
				null, null, null, null);
		if (cursor.moveToFirst()) {
			order = cursor.getInt(0);
		}
		cursor.close();
		return order;
	}

	/**
	 * Writes the server and stores the new rowid back into server.id. db.insert returns -1 on
	 * failure, in which case server.id becomes -1. The long rowid is narrowed to int by the cast.
	 */
	public static void insert(SQLiteDatabase db, Server server) {
		long id = db.insert(TABLE_NAME, null, parse(server));
		server.id = (int) id;
	}

	/**
	 * Rewrites every column parse(Server) provides on the row whose id equals server.id; the
	 * columns parse leaves out keep their stored values. If server.id matches no row, nothing
	 * changes.
	 */
	public static void update(SQLiteDatabase db, Server server) {
		ContentValues content = parse(server);
		db.update(ServerTable.TABLE_NAME, content, ID + " = ?",
				new String[] { Integer.toString(server.id) });
	}

	/**
	 * Writes the same version to the row and to the passed Server, so the object stays in step
	 * with the database.
	 */
	public static void updateCustomVersion(SQLiteDatabase db, Server server, String version) {
		ContentValues content = new ContentValues();
		content.put(CUSTOM_CONFIG_VERSION, version);
		db.update(ServerTable.TABLE_NAME, content, ID + " = ?",
				new String[] { Integer.toString(server.id) });
		server.customConfigurationnVersion = version;
	}

	/**
	 * A null fk clears the reference. Only the row changes; server.fkDefaultGroup keeps its old
	 * value.
	 */
	public static void updateDefaultGroup(SQLiteDatabase db, Server server, Integer fk) {
		ContentValues content = new ContentValues();
		content.put(FK_DEFAULT_GROUP, fk);
		db.update(ServerTable.TABLE_NAME, content, ID + " = ?", new String[] { Integer.toString(server.id) });
	}

	/**
	 * Writes the online flag as the int from DbUtils.parseBoolean and leaves server.online
	 * unchanged. This is the only method in the class that writes is_online.
	 */
	public static void updateServerDisponibility(SQLiteDatabase db, Server server, boolean isOnline) {
		ContentValues content = new ContentValues();
		content.put(IS_ONLINE, DbUtils.parseBoolean(isOnline));
		db.update(ServerTable.TABLE_NAME, content, ID + " = ?", new String[] { Integer.toString(server.id) });
	}

	/**
	 * Works like updateDefaultGroup: only the row's default thermostat changes, a null fk clears
	 * it, and the Server object is not modified.
	 */
	public static void updateDefaultThermostat(SQLiteDatabase db, Server server, Integer fk) {
		ContentValues content = new ContentValues();
		content.put(FK_DEFAULT_THERMOSTAT, fk);
		db.update(ServerTable.TABLE_NAME, content, ID + " = ?", new String[] { Integer.toString(server.id) });
	}

	/**
	 * Returns the servers of every user sorted by ordering ascending, or an empty list when the
	 * table is empty.
	 */
	public static List<Server> getList(SQLiteDatabase db) {
		Cursor cursor = db
				.query(ServerTable.TABLE_NAME, ServerTable.COL_NAME_ARRAY,
						null, null, null, null, ServerTable.ORDERING);

		List<Server> servers = new ArrayList<Server>();
		while (cursor.moveToNext()) {
			servers.add(ServerTable.parse(cursor));
		}
		cursor.close();
		return servers;
	}

	/**
	 * locals selects local servers when true and remote ones when false. The result is still
	 * sorted by ordering.
	 */
	public static List<Server> getList(SQLiteDatabase db, boolean locals) {
		Cursor cursor = db
				.query(ServerTable.TABLE_NAME, ServerTable.COL_NAME_ARRAY,
						ServerTable.IS_LOCAL_SERVER + "=?",
						new String[] { Integer.toString(DbUtils.parseBoolean(locals)) }, null, null, ServerTable.ORDERING);

		List<Server> servers = new ArrayList<Server>();
		while (cursor.moveToNext()) {
			servers.add(ServerTable.parse(cursor));
		}
		cursor.close();
		return servers;
	}

	/**
	 * Returns one user's servers in ordering order; this is the set of rows that fillOrderPosition
	 * and freeOrderPosition renumber.
	 */
	public static List<Server> getListByUser(SQLiteDatabase db, int userId) {
		Cursor cursor = db
				.query(ServerTable.TABLE_NAME,
						ServerTable.COL_NAME_ARRAY,
						FK_USER + "=?",
						new String[] { Integer.toString(userId) },
						null, null, ServerTable.ORDERING);

		List<Server> servers = new ArrayList<Server>();
		while (cursor.moveToNext()) {
			servers.add(ServerTable.parse(cursor));
		}
		cursor.close();
		return servers;
	}

	/**
	 * Retrieves the remote server of a house for the given user.
	 */
	public static Server getByHouse(SQLiteDatabase db, String houseName, String houseId, User user) {
		// houseName is bound twice, once for friendly_name and once for host_name, and the fk_user
		// condition appears twice with the same value. is_local_server = "0" limits the match to
		// remote servers. user must not be null, because user.id is read while building the
		// arguments.
		Server server = null;
		Cursor cursor = db.query(ServerTable.TABLE_NAME,
				ServerTable.COL_NAME_ARRAY,
				ServerTable.FRIENDLY_NAME + " = ?" + " AND "
						+ ServerTable.HOST_NAME + " = ?" + " AND "
						+ ServerTable.FK_USER + " = ?" + " AND "
						+ ServerTable.SERVER_GUID + " = ?" + " AND "
						+ ServerTable.IS_LOCAL_SERVER + " = ?" + " AND "
						+ ServerTable.FK_USER + " = ? ",
				new String[] { houseName, houseName, Integer.toString(user.id), houseId, "0", Integer.toString(user.id) },
				null, null, null);
		if (cursor.moveToFirst()) {
			server = parse(cursor);
		}
		cursor.close();
		return server;
	}

	/**
	 * Unlike getListByUser, no sort order is given, so the list comes back in whatever order
	 * SQLite returns. is_local_server = "0" keeps only remote servers, and user must not be null.
	 */
	public static List<Server> getRemoteListByUser(SQLiteDatabase db, User user) {
		List<Server> servers = new ArrayList<Server>();
		Cursor cursor = db.query(ServerTable.TABLE_NAME, COL_NAME_ARRAY,
				FK_USER + " = ? AND " + IS_LOCAL_SERVER + " = ? ",
				new String[] { Integer.toString(user.id), "0" }, null, null, null);
		while (cursor.moveToNext()) {
			servers.add(parse(cursor));
		}
		cursor.close();
		return servers;
	}

	/**
	 * id is the primary key, so at most one row matches; returns null when none does.
	 */
	public static Server getById(SQLiteDatabase db, int serverId) {
		Server server = null;
		Cursor cursor = db
				.query(ServerTable.TABLE_NAME,
						ServerTable.COL_NAME_ARRAY,
						ServerTable.ID + "=?",
						new String[] { Integer.toString(serverId) }, null,
						null, null);
		if (cursor.moveToFirst()) {
			server = parse(cursor);
		}
		cursor.close();
		return server;
	}

	/**
	 * Picks the server of the requested kind with the largest last_connection_date across all
	 * users. SQLite treats NULL as smaller than any value, so servers with no stored date sort
	 * last under DESC and are returned only when no other server of that kind exists.
	 */
	public static Server getMostRecent(SQLiteDatabase db, boolean local) {
		Server server = null;
		Cursor cursor = db.query(ServerTable.TABLE_NAME, COL_NAME_ARRAY,
				ServerTable.IS_LOCAL_SERVER + "=?", new String[] { Integer
						.toString(DbUtils.parseBoolean(local)) }, null, null,
						LAST_CONNECTION_DATE + " DESC");
		if (cursor.moveToFirst()) {
			server = parse(cursor);
		}
		cursor.close();
		return server;
	}

	/**
	 * Closes the gap at position in one user's ordering: every server of that user ordered after
	 * position moves up by one. With orderings 0,1,2,3 and position 1, the rows at 2 and 3 become
	 * 1 and 2, and a row still at 1 is left untouched. Both values are ints, so they are appended
	 * to the SQL as digits rather than bound as arguments.
	 */
	public static void fillOrderPosition(SQLiteDatabase db, int userId, int position) {
		StringBuilder sb = new StringBuilder();
		sb.append("UPDATE ").append(TABLE_NAME);
		sb.append(" SET ").append(ORDERING).append(" = ").append(ORDERING).append(" -1");
		sb.append(" WHERE ").append(ORDERING).append(" > ").append(Integer.toString(position));
		sb.append(" AND ").append(FK_USER).append(" = ").append(Integer.toString(userId));
		db.execSQL(sb.toString());
	}

	/**
	 * Opens a slot at position in one user's ordering: that position and every later one move down
	 * by one. With orderings 0,1,2 and position 1, the rows become 0,2,3, leaving 1 free. The
	 * placed server must receive its position through updatePosition after this call, because a
	 * row already holding position would otherwise be shifted too.
	 */
	public static void freeOrderPosition(SQLiteDatabase db, int userId, int position) {
		StringBuilder sb = new StringBuilder();
		sb.append("UPDATE ").append(TABLE_NAME);
		sb.append(" SET ").append(ORDERING).append(" = ").append(ORDERING).append(" +1");
		sb.append(" WHERE ").append(ORDERING).append(" >= ").append(Integer.toString(position));
		sb.append(" AND ").append(FK_USER).append(" = ").append(Integer.toString(userId));
		db.execSQL(sb.toString());
	}

	/**
	 * Sets one server's ordering without renumbering any other row. Used after freeOrderPosition,
	 * this keeps two servers of the same user from sharing a position.
	 */
	public static void updatePosition(SQLiteDatabase db, int id, int position) {
		ContentValues cv = new ContentValues();
		cv.put(ORDERING, position);
		db.update(TABLE_NAME, cv, ID + " = ? ", new String[] { Integer.toString(id) });
	}

	/**
	 * Stores filter.id, the same encoding parse(Cursor) reads back through SearchFilter.getById.
	 * filter must not be null.
	 */
	public static void updateSearchFilter(SQLiteDatabase db, int id, SearchFilter filter) {
		ContentValues cv = new ContentValues();
		cv.put(SEARCH_FILTER, filter.id);
		db.update(TABLE_NAME, cv, ID + " = ? ", new String[] { Integer.toString(id) });
	}

	/**
	 * Within this class, this is the only writer of profile_id; parse(Server) does not include
	 * that column.
	 */
	public static void updateProfileId(SQLiteDatabase database, int serverId,
			int profileId) {
		ContentValues cv = new ContentValues();
		cv.put(PROFILE_ID, profileId);
		database.update(TABLE_NAME, cv, ID + " = ? ", new String[] { Integer.toString(serverId) });
	}

	/**
	 * Encodes the local flag with the literals "1" and "0" rather than DbUtils.parseBoolean.
	 * Returns the first row matching both URN and kind, or null; when several rows match, which
	 * one comes first is not fixed because no order is given.
	 */
	public static Server getByUrn(SQLiteDatabase db, String serverUrn, boolean localServer) {
		Server server = null;
		Cursor cursor = db.query(ServerTable.TABLE_NAME,
				ServerTable.COL_NAME_ARRAY,
				ServerTable.SERVER_URN + " = ? AND " + ServerTable.IS_LOCAL_SERVER + " = ? ",
				new String[] { serverUrn, localServer ? "1" : "0" },
				null, null, null);
		if (cursor.moveToFirst()) {
			server = parse(cursor);
		}
		cursor.close();
		return server;
	}
}
