/*
 * Maps rows of the SQLite data_object table to and from the bo objects, and holds the schema
 * strings for that table. One table holds groups, sequences, devices, cameras and house statuses
 * for every server. Most full reads select DATA_OBJECT_COL and pass the cursor to parse, which
 * picks a parser from data_object_type: 1 group, 2 sequence, 4 device, 5 camera, and anything else
 * a plain DataObject. Every parser reads by column position. Group trees live in the group_child
 * table, which getAllChildrenIdList and getAllRankedGroupChildren walk recursively; search and
 * getEligibleFavorites then keep only the descendants found. The insert methods write the new row
 * id back into the object, and the order methods store positions that replicateOrders copies
 * between servers.
 */
package com.welvera.android.domovea.tablet.persistence.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.SparseArray;

import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.bo.HouseStatus;
import com.welvera.android.domovea.tablet.bo.RankedObject;
import com.welvera.android.domovea.tablet.bo.Sequence;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.persistence.DbUtils;
import com.welvera.android.domovea.tablet.services.settings.DataObjectLight;
import com.welvera.android.domovea.tablet.services.settings.SearchFilter;
import com.welvera.android.domovea.tablet.utils.text.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members, so each call gets its database handle as an argument and shares no
 * state with other calls.
 */
public class DataObjectTable {
	/**
	 * Run before CREATE_INDEXES when the schema is rebuilt; IF EXISTS lets this succeed on a
	 * database that never had the index.
	 */
	public static final List<String> DROP_INDEXES = new ArrayList<String>();
	static {
		DROP_INDEXES.add("DROP INDEX IF EXISTS data_object_server_index");
	}

	/**
	 * The composite index on (fk_server_id, object_type) serves the many lookups that filter by
	 * server and object type together.
	 */
	public static final List<String> CREATE_INDEXES = new ArrayList<String>();
	static {
		CREATE_INDEXES.add("CREATE INDEX data_object_server_index ON data_object(fk_server_id ASC, object_type ASC)");
	}

	public static final String TABLE_NAME = "data_object";
	public static final String ID = "id";
	public static final String OBJECT_ID = "object_id";
	public static final String OBJECT_NAME = "object_name";
	public static final String OBJECT_NORMALIZED_NAME = "object_normalized_name";
	public static final String OBJECT_TYPE = "object_type";
	public static final String OBJECT_DESCRIPTION = "object_description";
	public static final String ICON_PATH = "icon_path";
	public static final String IS_VISIBLE = "is_visible";
	public static final String RIGHTS = "rights";
	public static final String DATA_OBJECT_TYPE = "data_object_type";
	public static final String MENU_ORDER = "menu_order";
	public static final String MENU_RANK = "menu_rank";
	public static final String DEV_URN = "dev_urn";
	public static final String DEV_METADATA = "dev_metadata";
	public static final String DEV_IS_EXCLUDED_FROM_GROUP_COMMANDS = "dev_is_excluded_from_group_commands";
	public static final String FK_SERVER_ID = "fk_server_id";
	public static final String CAMERA_ORDER = "camera_order";
	public static final String SEQUENCE_ORDER = "sequence_order";
	public static final String DEVICE_ORDER = "device_order";
	public static final String UNIQUE_ID = "unique_id";
	public static final String GROUP_CUSTOM_ORDER = "group_custom_order";
	public static final String CAM_BELL_URN = "cam_bell_urn";
	public static final String CAM_CAMERA_LOGIN = "cam_camera_login";
	public static final String CAM_CAMERA_PASSWORD = "cam_camera_password";
	public static final String CAM_DISPLAY_LIGHT_BUTTON = "cam_display_light_button";
	public static final String CAM_DISPLAY_PULSE_BUTTON = "cam_display_pulse_button";
	public static final String CAM_IS_DOOR_OPEN = "cam_is_door_open";
	public static final String CAM_IS_PAN = "cam_is_pan";
	public static final String CAM_IS_PRESET_ENABLED = "cam_is_preset_enabled";
	public static final String CAM_IS_TILT = "cam_is_tilt";
	public static final String CAM_IS_ZOOM = "cam_is_zoom";
	public static final String CAM_JUMP_DELAY = "cam_jump_delay";
	public static final String CAM_LIGHT_URN = "cam_light_urn";
	public static final String CAM_MEDIA_TYPE = "cam_media_type";
	public static final String CAM_MJPEG_STREAM = "cam_mjpeg_stream";
	public static final String CAM_PULSE_BUTTON_URN = "cam_pulse_button_urn";
	public static final String CAM_STILL_IMAGE_STREAM = "cam_still_image_stream";

	/**
	 * The column order here differs from DATA_OBJECT_COL. Cursor positions come from the select
	 * list, not from this definition, so reordering columns here does not shift any reader. id is
	 * declared INTEGER PRIMARY KEY, which makes it the SQLite rowid, so db.insert returns it
	 * directly.
	 */
	public static final String CREATE_TABLE = "CREATE TABLE data_object (" + DataObjectTable.FK_SERVER_ID + " INTEGER" + ", " + DataObjectTable.ID
			+ " INTEGER PRIMARY KEY" + ", " + DataObjectTable.CAM_STILL_IMAGE_STREAM + " TEXT" + ", " + CAM_PULSE_BUTTON_URN + " TEXT" + ", "
			+ DataObjectTable.CAM_MJPEG_STREAM + " TEXT" + ", " + DataObjectTable.CAM_MEDIA_TYPE + " TEXT" + ", " + DataObjectTable.CAM_LIGHT_URN + " TEXT"
			+ ", " + DataObjectTable.CAM_JUMP_DELAY + " NUMERIC" + ", " + DataObjectTable.CAM_IS_ZOOM + " NUMERIC" + ", " + DataObjectTable.CAM_IS_TILT + " NUMERIC" + ", "
			+ DataObjectTable.CAM_IS_PRESET_ENABLED + " NUMERIC" + ", " + DataObjectTable.CAM_IS_PAN + " NUMERIC" + ", " + DataObjectTable.CAM_IS_DOOR_OPEN
			+ " NUMERIC" + ", " + DataObjectTable.CAM_DISPLAY_PULSE_BUTTON + " NUMERIC" + ", " + DataObjectTable.CAM_DISPLAY_LIGHT_BUTTON + " NUMERIC" + ", "
			+ DataObjectTable.CAM_CAMERA_PASSWORD + " TEXT" + ", " + DataObjectTable.CAM_CAMERA_LOGIN + " TEXT" + ", " + DataObjectTable.CAM_BELL_URN + " TEXT"
			+ ", " + DataObjectTable.DEV_URN + " TEXT" + ", " + DataObjectTable.DEV_METADATA + " NONE" + ", "
			+ DataObjectTable.DEV_IS_EXCLUDED_FROM_GROUP_COMMANDS + " NUMERIC" + ", " + DataObjectTable.RIGHTS + " INTEGER" + ", " + DataObjectTable.OBJECT_NAME
			+ " TEXT" + ", " + DataObjectTable.OBJECT_NORMALIZED_NAME + " TEXT" + ", " + DataObjectTable.ICON_PATH + " TEXT" + ", "
			+ DataObjectTable.IS_VISIBLE + " NUMERIC" + ", " + DataObjectTable.OBJECT_DESCRIPTION + " TEXT" + ", " + DataObjectTable.OBJECT_ID + " TEXT" + ", "
			+ DataObjectTable.OBJECT_TYPE + " INTEGER" + ", " + DataObjectTable.DATA_OBJECT_TYPE + " INTEGER" + ", " + DataObjectTable.MENU_ORDER + " INTEGER"
			+ ", " + DataObjectTable.MENU_RANK + " INTEGER" + ", " + DataObjectTable.CAMERA_ORDER + " INTEGER" + ", "
			+ DataObjectTable.SEQUENCE_ORDER + " INTEGER" + ", " + DataObjectTable.DEVICE_ORDER + " INTEGER" + ", " + UNIQUE_ID + " TEXT" + ", " + GROUP_CUSTOM_ORDER + " TEXT" + ")";

	public static final String DROP_TABLE = "DROP TABLE IF EXISTS data_object";

	/**
	 * Every parser reads these columns by position: 0 id, 1 object_id, 2 object_name, 3
	 * object_type, 4 description, 5 icon, 6 visible, 7 rights, 8 server, 9 data_object_type, 10
	 * urn, 11 metadata, 12 excluded flag, 13 to 28 the camera fields in the order shown, 29
	 * unique_id, 30 group_custom_order and 31 device_order. Inserting or moving an entry shifts
	 * every later index in parseGroup, parseDevice, parseCamera and the others.
	 */
	private static final String[] DATA_OBJECT_COL = new String[] { TABLE_NAME + "." + ID, TABLE_NAME + "." + OBJECT_ID, TABLE_NAME + "." + OBJECT_NAME,
			TABLE_NAME + "." + OBJECT_TYPE, TABLE_NAME + "." + OBJECT_DESCRIPTION, TABLE_NAME + "." + ICON_PATH, TABLE_NAME + "." + IS_VISIBLE,
			TABLE_NAME + "." + RIGHTS, TABLE_NAME + "." + FK_SERVER_ID, TABLE_NAME + "." + DATA_OBJECT_TYPE, TABLE_NAME + "." + DEV_URN,
			TABLE_NAME + "." + DEV_METADATA, TABLE_NAME + "." + DEV_IS_EXCLUDED_FROM_GROUP_COMMANDS,
			// Camera
			TABLE_NAME + "." + CAM_BELL_URN, TABLE_NAME + "." + CAM_CAMERA_LOGIN, TABLE_NAME + "." + CAM_CAMERA_PASSWORD,
			TABLE_NAME + "." + CAM_DISPLAY_LIGHT_BUTTON, TABLE_NAME + "." + CAM_DISPLAY_PULSE_BUTTON, TABLE_NAME + "." + CAM_IS_DOOR_OPEN,
			TABLE_NAME + "." + CAM_IS_PAN, TABLE_NAME + "." + CAM_IS_PRESET_ENABLED, TABLE_NAME + "." + CAM_IS_TILT, TABLE_NAME + "." + CAM_IS_ZOOM,
			TABLE_NAME + "." + CAM_JUMP_DELAY, TABLE_NAME + "." + CAM_LIGHT_URN, TABLE_NAME + "." + CAM_MEDIA_TYPE,
			TABLE_NAME + "." + CAM_MJPEG_STREAM, TABLE_NAME + "." + CAM_PULSE_BUTTON_URN, TABLE_NAME + "." + CAM_STILL_IMAGE_STREAM
			// End camera
			, TABLE_NAME + "." + UNIQUE_ID
			, TABLE_NAME + "." + GROUP_CUSTOM_ORDER
			, TABLE_NAME + "." + DEVICE_ORDER
		};

	/**
	 * Fills only the fields shared by every kind of object, plus unique_id and device_order.
	 */
	private final static DataObject parseDataObject(Cursor cursor) {

		// An anonymous subclass is created here. parse uses this result for any data_object_type
		// without its own branch, including 3, which saveHouseStatus writes.
		DataObject result = new DataObject() {
		};
		result.id = cursor.getInt(0);
		result.objectId = cursor.getString(1);
		result.objectName = cursor.getString(2);
		result.objectType = cursor.getInt(3);
		result.objectDescription = cursor.getString(4);
		result.iconPath = cursor.getString(5);
		result.visible = DbUtils.getBoolean(cursor, 6);
		result.rights = cursor.getInt(7);
		result.fkServerId = cursor.getInt(8);
		result.dataObjectType = cursor.getInt(9);
		// Index 29 is unique_id and 31 is device_order in DATA_OBJECT_COL; index 30 is skipped
		// because only groups use the custom order.
		result.uniqueId = cursor.getString(29);
		result.deviceOrder = cursor.getInt(31);

		return result;
	}

	private final static Sequence parseSequence(Cursor cursor) {

		Sequence result = new Sequence();
		result.id = cursor.getInt(0);
		result.objectId = cursor.getString(1);
		result.objectName = cursor.getString(2);
		result.objectType = cursor.getInt(3);
		result.objectDescription = cursor.getString(4);
		result.iconPath = cursor.getString(5);
		result.visible = DbUtils.getBoolean(cursor, 6);
		result.rights = cursor.getInt(7);
		result.fkServerId = cursor.getInt(8);
		result.dataObjectType = cursor.getInt(9);
		result.uniqueId = cursor.getString(29);
		result.deviceOrder = cursor.getInt(31);

		return result;
	}

	/**
	 * Unlike the other parsers, this one also reads the serialized metadata at 11 and the custom
	 * child order at 30. getGroup and the server-root lookups call it directly without checking
	 * column 9.
	 */
	private final static Group parseGroup(Cursor cursor) {

		Group result = new Group();
		result.id = cursor.getInt(0);
		result.objectId = cursor.getString(1);
		result.objectName = cursor.getString(2);
		result.objectType = cursor.getInt(3);
		result.objectDescription = cursor.getString(4);
		result.iconPath = cursor.getString(5);
		result.visible = DbUtils.getBoolean(cursor, 6);
		result.rights = cursor.getInt(7);
		result.fkServerId = cursor.getInt(8);
		result.dataObjectType = cursor.getInt(9);
		// The metadata blob comes back from DbUtils.deserialize and is cast to the map type that
		// saveGroup and saveMetadata serialize.
		result.metadata = (HashMap<Integer, String>) DbUtils.deserialize(cursor.getBlob(11));
		result.uniqueId = cursor.getString(29);
		// Holds the ";"-separated child row ids that getAllRankedGroupChildren uses to order this
		// group's subgroups.
		result.customOrder = cursor.getString(30);
		result.deviceOrder = cursor.getInt(31);

		return result;
	}

	/**
	 * Adds the device urn (10), the metadata (11) and the excluded-from-group-commands flag (12)
	 * to the shared fields.
	 */
	private final static Device parseDevice(Cursor cursor) {

		Device result = new Device();
		result.id = cursor.getInt(0);
		result.objectId = cursor.getString(1);
		result.objectName = cursor.getString(2);
		result.objectType = cursor.getInt(3);
		result.objectDescription = cursor.getString(4);
		result.iconPath = cursor.getString(5);
		result.visible = DbUtils.getBoolean(cursor, 6);
		result.rights = cursor.getInt(7);
		result.fkServerId = cursor.getInt(8);
		result.dataObjectType = cursor.getInt(9);
		result.urn = cursor.getString(10);
		result.metadata = (HashMap<Integer, String>) DbUtils.deserialize(cursor.getBlob(11));
		result.excludedFromGroup = DbUtils.getBoolean(cursor, 12);
		result.uniqueId = cursor.getString(29);
		result.deviceOrder = cursor.getInt(31);

		return result;
	}

	/**
	 * Reads the camera block, positions 13 to 28. The boolean flags go through DbUtils.getBoolean,
	 * and jump delay is read as a string even though the column is declared NUMERIC.
	 */
	private final static Camera parseCamera(Cursor cursor) {

		Camera result = new Camera();
		result.id = cursor.getInt(0);
		result.objectId = cursor.getString(1);
		result.objectName = cursor.getString(2);
		result.objectType = cursor.getInt(3);
		result.objectDescription = cursor.getString(4);
		result.iconPath = cursor.getString(5);
		result.visible = DbUtils.getBoolean(cursor, 6);
		result.rights = cursor.getInt(7);
		result.fkServerId = cursor.getInt(8);
		result.dataObjectType = cursor.getInt(9);
		result.bellUrn = cursor.getString(13);
		result.cameraLogin = cursor.getString(14);
		result.cameraPassword = cursor.getString(15);
		result.displayLightButton = DbUtils.getBoolean(cursor, 16);
		result.displayPulseButton = DbUtils.getBoolean(cursor, 17);
		result.doorOpened = DbUtils.getBoolean(cursor, 18);
		result.pan = DbUtils.getBoolean(cursor, 19);
		result.presetEnabled = DbUtils.getBoolean(cursor, 20);
		result.tilt = DbUtils.getBoolean(cursor, 21);
		result.zoom = DbUtils.getBoolean(cursor, 22);
		result.jumpDelay = cursor.getString(23);
		result.lightUrn = cursor.getString(24);
		result.mediaType = cursor.getString(25);
		result.mjpegStream = cursor.getString(26);
		result.pulseButtonUrn = cursor.getString(27);
		result.stillImageStream = cursor.getString(28);
		result.uniqueId = cursor.getString(29);
		result.deviceOrder = cursor.getInt(31);

		return result;
	}

	/**
	 * @param cursor
	 *            A raw cursor that contains data_object fields
	 * @return The correct instance of DataObject
	 */
	private final static DataObject parse(Cursor cursor) {
		// Dispatches on column 9, data_object_type, so the cursor must be positioned on a row
		// selected with DATA_OBJECT_COL. For example, a row with value 5 becomes a Camera, and a
		// row with value 3 falls through to the plain parser.
		DataObject result;
		if (cursor.getInt(9) == 1) {
			result = parseGroup(cursor);
		} else if (cursor.getInt(9) == 4) {
			result = parseDevice(cursor);
		} else if (cursor.getInt(9) == 5) {
			result = parseCamera(cursor);
		} else if (cursor.getInt(9) == 2) {
			result = parseSequence(cursor);
		} else {
			result = parseDataObject(cursor);
		}
		return result;
	}

	/**
	 * Selects one server's rows whose object_type, not data_object_type, equals the enum's id.
	 * Each row is parsed into its concrete subclass, and no order is requested.
	 */
	public static List<DataObject> getListByType(SQLiteDatabase db, ItemTypeEnum dataObjectType, int fkServerId) {

		List<DataObject> resultList = new ArrayList<DataObject>();

		// Both values are bound as arguments, so the query can use data_object_server_index on
		// (fk_server_id, object_type).
		Cursor cursor = db.query(TABLE_NAME, DATA_OBJECT_COL, OBJECT_TYPE + " = ? AND " + FK_SERVER_ID + "=?",
				new String[] { Integer.toString(dataObjectType.id), Integer.toString(fkServerId) }, null, null, null);

		while (cursor.moveToNext()) {
			resultList.add(parse(cursor));
		}

		cursor.close();

		return resultList;
	}
	
	/**
	 * Returns every row of one server, parsed by data_object_type, in unspecified order.
	 */
	public static List<DataObject> getListByServer(SQLiteDatabase db, int fkServerId) {
		List<DataObject> resultList = new ArrayList<DataObject>();

		Cursor cursor = db.query(TABLE_NAME, DATA_OBJECT_COL, FK_SERVER_ID + "=?",
				new String[] { Integer.toString(fkServerId) }, null, null, null);

		while (cursor.moveToNext()) {
			resultList.add(parse(cursor));
		}

		cursor.close();

		return resultList;
	}

	/**
	 * Matches object_type against any of the given enum ids and sorts by the order column that
	 * matches orderType.
	 */
	public static List<DataObject> getListByTypes(SQLiteDatabase db, int fkServerId, DeviceOrderType orderType, ItemTypeEnum... dataObjectTypes) {

		List<DataObject> resultList = new ArrayList<DataObject>();

		String orderBy = null;
		// Only CAMERA, DEVICE and SEQUENCE choose a column. Any other case, such as FAVORITE,
		// leaves orderBy null, so rows arrive unordered.
		switch (orderType) {
		case CAMERA:
			orderBy = CAMERA_ORDER;
			break;
		case DEVICE:
			orderBy = DEVICE_ORDER;
			break;
		case SEQUENCE:
			orderBy = SEQUENCE_ORDER;
			break;
		}

		// Builds an SQL IN list. Length 1 means only "(" has been written yet, so a comma goes
		// before every item except the first. For example, ids 4 and 5 give "(4,5)".
		StringBuilder typeRestr = new StringBuilder();
		typeRestr.append("(");
		for (ItemTypeEnum type : dataObjectTypes) {
			if (typeRestr.length() != 1) {
				typeRestr.append(",");
			}
			typeRestr.append(type.id);
		}
		typeRestr.append(")");

		// The type list is concatenated into the SQL text because its length varies; only the
		// server id is bound.
		Cursor cursor = db.query(TABLE_NAME, DATA_OBJECT_COL, OBJECT_TYPE + " IN " + typeRestr.toString() + " AND " + FK_SERVER_ID + "=?",
				new String[] { Integer.toString(fkServerId) }, null, null, orderBy);

		while (cursor.moveToNext()) {
			resultList.add(parse(cursor));
		}

		cursor.close();

		return resultList;
	}
	
	
	/**
	 * Same filter as getListByTypes, but it returns just the object_id strings, in unspecified
	 * order.
	 */
	public static List<String> getIdListByTypes(SQLiteDatabase db, int fkServerId, ItemTypeEnum... dataObjectTypes) {

		List<String> resultList = new ArrayList<String>();

		StringBuilder typeRestr = new StringBuilder();
		typeRestr.append("(");
		for (ItemTypeEnum type : dataObjectTypes) {
			if (typeRestr.length() != 1) {
				typeRestr.append(",");
			}
			typeRestr.append(type.id);
		}
		typeRestr.append(")");

		Cursor cursor = db.query(TABLE_NAME, new String[] {OBJECT_ID}, OBJECT_TYPE + " IN " + typeRestr.toString() + " AND " + FK_SERVER_ID + "=?",
				new String[] { Integer.toString(fkServerId) }, null, null, null);

		while (cursor.moveToNext()) {
			resultList.add(cursor.getString(0));
		}

		cursor.close();

		return resultList;
	}

	/**
	 * Selects rows whose primary key is in ids and whose object_type is among the given types,
	 * regardless of server.
	 */
	public static List<DataObject> getListByIdAndTypes(SQLiteDatabase db, List<Integer> ids, ItemTypeEnum... dataObjectTypes) {

		List<DataObject> resultList = new ArrayList<DataObject>();

		StringBuilder idRestr = new StringBuilder();
		idRestr.append("(");
		for (Integer id : ids) {
			if (idRestr.length() != 1) {
				idRestr.append(",");
			}
			idRestr.append(id.toString());
		}
		idRestr.append(")");

		StringBuilder typeRestr = new StringBuilder();
		typeRestr.append("(");
		for (ItemTypeEnum type : dataObjectTypes) {
			if (typeRestr.length() != 1) {
				typeRestr.append(",");
			}
			typeRestr.append(type.id);
		}
		typeRestr.append(")");

		// Both IN lists are written into the SQL text from Integer and enum ids, so the query
		// takes no selection arguments.
		Cursor cursor = db.query(TABLE_NAME, DATA_OBJECT_COL, OBJECT_TYPE + " IN " + typeRestr.toString() + " AND " + ID + " IN " + idRestr.toString(), null,
				null, null, null);

		while (cursor.moveToNext()) {
			resultList.add(parse(cursor));
		}

		cursor.close();

		return resultList;
	}

	/**
	 * Searches one server's objects whose normalized name contains the trimmed search string. It
	 * keeps only the objects found anywhere below parentGroupId.
	 */
	public static List<DataObject> search(SQLiteDatabase db, String searchString, int fkServerId, SearchFilter filter, int parentGroupId) {

		List<DataObject> resultList = new ArrayList<DataObject>();
		
		// Loaded first because the descendant check runs on each cursor row. This costs one query
		// per nested group.
		List<Integer> parentGroupChildren = getAllChildrenIdList(db, parentGroupId);

		// These are data_object_type codes. ALL covers cameras, devices, groups and sequences;
		// DEVICES covers cameras, devices and sequences; GROUPS covers only groups. House statuses
		// (3) are never matched.
		String objectTypeStr = null;
		switch (filter) {
		case ALL:
			objectTypeStr = "(5, 4,1,2)";
			break;
		case DEVICES:
			objectTypeStr = "(5, 4,2)";
			break;
		case GROUPS:
			objectTypeStr = "(1)";
			break;
		}

		// The search text is wrapped in % wildcards for a substring LIKE on
		// object_normalized_name; for example, " lamp " becomes "%lamp%".
		Cursor cursor = db.query(TABLE_NAME, DATA_OBJECT_COL, OBJECT_NORMALIZED_NAME + " LIKE ? AND " + FK_SERVER_ID + "=? AND " + DATA_OBJECT_TYPE + " IN " + objectTypeStr,
				new String[] { "%" + searchString.trim() + "%", Integer.toString(fkServerId) }, null, null, null);

		while (cursor.moveToNext()) {
			// Column 0 is the row id. List.contains is a linear scan, so the cost grows with both
			// the number of matches and the size of the subtree.
			if (parentGroupChildren.contains(cursor.getInt(0))) {
				DataObject obj = parse(cursor);
				resultList.add(obj);
			}
		}

		cursor.close();

		return resultList;
	}

	/**
	 * Returns the objects linked under parentId in group_child whose data_object_type is in
	 * objectTypes, sorted according to orderType.
	 */
	public static List<DataObject> getDirectChildren(SQLiteDatabase db, int parentId, List<Integer> objectTypes, DeviceOrderType orderType) {

		List<DataObject> resultList = new ArrayList<DataObject>();

		// A null or empty type list yields null, not an empty list, so callers must handle null.
		if (objectTypes == null || objectTypes.isEmpty()) {
			resultList = null;
		} else {
			StringBuilder typeRestr = new StringBuilder();
			typeRestr.append("(");
			for (Integer type : objectTypes) {
				if (typeRestr.length() != 1) {
					typeRestr.append(",");
				}
				typeRestr.append(type);
			}
			typeRestr.append(")");

			// FAVORITE sorts by child_order, which is not one of the data_object columns declared
			// here, so it is expected from the joined group_child table. The other cases sort by
			// this table's order columns; a null orderType leaves the rows unsorted.
			String sortOrder = null;
			if (orderType == DeviceOrderType.FAVORITE) {
				sortOrder = "child_order";
			} else if(orderType == DeviceOrderType.DEVICE) {
				sortOrder = DEVICE_ORDER;
			} else if (orderType == DeviceOrderType.CAMERA) {
				sortOrder = CAMERA_ORDER;
			} else if (orderType == DeviceOrderType.SEQUENCE) {
				sortOrder = SEQUENCE_ORDER;
			}

			// Create the query
			String orderByQuery = SQLiteQueryBuilder.buildQueryString(true, //
					TABLE_NAME + " INNER JOIN group_child ON " + TABLE_NAME + "." + ID + " = group_child.data_object_id", //
					DATA_OBJECT_COL, //
					"group_child.parent_id= ? AND " + TABLE_NAME + "." + DATA_OBJECT_TYPE + " IN " + typeRestr,
					null, // groupby
					null, // having
					sortOrder, // order by
					null // limit;
					);

			// The query is built with distinct set to true, and only the parent id is bound; the
			// type list is already part of the SQL text.
			Cursor cursor = db.rawQuery(orderByQuery, new String[] { Integer.toString(parentId) });

			while (cursor.moveToNext()) {
				DataObject device = parse(cursor);
				resultList.add(device);
			}

			cursor.close();
		}

		return resultList;
	}

	/**
	 * Lists only the direct subgroups of parentId (data_object_type 1), sorted by normalized name.
	 * It is the building block of getAllRankedGroupChildren.
	 */
	public static List<Group> getDirectGroupChildrenOrderedByName(SQLiteDatabase db, int parentId) {

		List<Group> resultList = new ArrayList<Group>();

		// Create the query
		String orderByQuery = SQLiteQueryBuilder.buildQueryString(true, //
				TABLE_NAME + " INNER JOIN group_child ON " + TABLE_NAME + "." + ID + " = group_child.data_object_id", //
				DATA_OBJECT_COL, //
				"group_child.parent_id= ? AND " + TABLE_NAME + "." + DATA_OBJECT_TYPE + " = ? ", //
				null, // groupby
				null, // having
				OBJECT_NORMALIZED_NAME, // order by
				null // limit;
				);

		// The second argument binds the group type code 1 to the data_object_type placeholder.
		Cursor cursor = db.rawQuery(orderByQuery, new String[] { Integer.toString(parentId), Integer.toString(1) });
		while (cursor.moveToNext()) {
			Group group = parseGroup(cursor);
			resultList.add(group);
		}

		cursor.close();

		return resultList;
	}

	/**
	 * Loads the given group ids in menu_order and pairs each with its stored menu_rank. Both
	 * values are written by precalculateMenuOrder.
	 */
	public static List<RankedObject<Group>> getGroupChildrenOrderedForMenu(SQLiteDatabase db, List<Integer> idList) {

		List<RankedObject<Group>> resultList = new ArrayList<RankedObject<Group>>();

		// A null or empty id list skips the query and returns an empty list.
		if (idList != null && !idList.isEmpty()) {
			StringBuilder typeRestr = new StringBuilder();
			typeRestr.append("(");
			for (Integer type : idList) {
				if (typeRestr.length() != 1) {
					typeRestr.append(",");
				}
				typeRestr.append(type);
			}
			typeRestr.append(")");

			// This select list has its own positions: metadata at 10, menu_rank at 11 and custom
			// order at 12. That is why parseGroup, which expects DATA_OBJECT_COL positions, is not
			// used.
			String[] COL = new String[] { TABLE_NAME + "." + ID, TABLE_NAME + "." + OBJECT_ID, TABLE_NAME + "." + OBJECT_NAME, TABLE_NAME + "." + OBJECT_TYPE,
					TABLE_NAME + "." + OBJECT_DESCRIPTION, TABLE_NAME + "." + ICON_PATH, TABLE_NAME + "." + IS_VISIBLE, TABLE_NAME + "." + RIGHTS,
					TABLE_NAME + "." + FK_SERVER_ID, TABLE_NAME + "." + DATA_OBJECT_TYPE, TABLE_NAME + "." + DEV_METADATA, TABLE_NAME + "." + MENU_RANK, TABLE_NAME + "." + GROUP_CUSTOM_ORDER};

			// Create the query
			String orderByQuery = SQLiteQueryBuilder
					.buildQueryString(
							true, //
							// Dabatase
							// source
							TABLE_NAME, //
							COL, //
							// Where clause
							ID + " IN " + typeRestr + " AND " + TABLE_NAME + "." + DATA_OBJECT_TYPE + " =  ? ", //
							// groupby
							null, //
							// having
							null, //
							// order by
							MENU_ORDER, //
							// limit
							null //
					);

			// Only rows with data_object_type 1 are kept, so ids of non-group rows are silently
			// left out.
			Cursor cursor = db.rawQuery(orderByQuery, new String[] { Integer.toString(1) });

			while (cursor.moveToNext()) {
				Group obj = new Group();
				obj.id = cursor.getInt(0);
				obj.objectId = cursor.getString(1);
				obj.objectName = cursor.getString(2);
				obj.objectType = cursor.getInt(3);
				obj.objectDescription = cursor.getString(4);
				obj.iconPath = cursor.getString(5);
				obj.visible = DbUtils.getBoolean(cursor, 6);
				obj.rights = cursor.getInt(7);
				obj.fkServerId = cursor.getInt(8);
				obj.dataObjectType = cursor.getInt(9);
				obj.metadata = (HashMap<Integer, String>) DbUtils.deserialize(cursor.getBlob(10));
				obj.customOrder = cursor.getString(12);
				// Column 11, menu_rank, becomes the rank of the wrapper, not a field of the group.
				resultList.add(new RankedObject<Group>(obj, cursor.getInt(11)));
			}

			cursor.close();
		}

		return resultList;
	}

	/**
	 * Lists objects of one server that could still be added under the favorites root, sorted by
	 * normalized name and limited to the subtree of parentId.
	 */
	public static List<DataObject> getEligibleFavorites(SQLiteDatabase db, int favoriteRootId, int fkServerId,
			boolean onlyGroups, boolean withGroups, int parentId) {

		List<DataObject> resultList = new ArrayList<DataObject>();
		
		List<Integer> parentGroupChildren = getAllChildrenIdList(db, parentId);
		
		// By default every kind is allowed except house status (3). onlyGroups narrows the list to
		// groups (1).
		String filter = TABLE_NAME + "." + DATA_OBJECT_TYPE + " != 3 AND ";
		if (onlyGroups) {
			filter = TABLE_NAME + "." + DATA_OBJECT_TYPE + " = 1 AND ";
		}

		// Evaluated after onlyGroups, so a false withGroups wins and excludes groups and house
		// statuses even when onlyGroups is true.
		if (!withGroups) {
			filter = TABLE_NAME + "." + DATA_OBJECT_TYPE + " != 1 AND " + TABLE_NAME + "." + DATA_OBJECT_TYPE + " != 3 AND ";
		}

		// Drops objects already linked directly under the favorites root, and the root row itself.
		// Both placeholders receive favoriteRootId, and the last one receives the server id.
		filter += " NOT EXISTS (SELECT 1 FROM group_child WHERE group_child.parent_id= ? AND group_child.data_object_id= " + TABLE_NAME + "." + ID
				+ " ) AND " + ID + " != ? AND " + FK_SERVER_ID + "=?";

		String orderBy = SQLiteQueryBuilder.buildQueryString(false, TABLE_NAME, DATA_OBJECT_COL, filter, null, null, OBJECT_NORMALIZED_NAME, null);

		// Argument order follows the placeholders: root id for the NOT EXISTS, root id for the id
		// check, then the server id.
		Cursor cursor = db.rawQuery(orderBy, new String[] { Integer.toString(favoriteRootId), Integer.toString(favoriteRootId), Integer.toString(fkServerId) });

		while (cursor.moveToNext()) {
			if (parentGroupChildren.contains(cursor.getInt(0))) {
				// parseDataObject is used instead of parse, so every result is a plain DataObject
				// carrying only the shared fields, even for groups or devices.
				DataObject device = parseDataObject(cursor);
				resultList.add(device);
			}
		}

		cursor.close();

		return resultList;
	}

	/**
	 * Returns the row only when it is a group (data_object_type 1); otherwise, or when the id is
	 * missing, it returns null.
	 */
	public static Group getGroup(SQLiteDatabase db, int id) {

		Group result = null;

		Cursor cursor = db.query(TABLE_NAME, DATA_OBJECT_COL, ID + " = ? AND " + DATA_OBJECT_TYPE + " = ?", new String[] { Integer.toString(id),
				Integer.toString(1) }, null, null,
				null);

		if (cursor.moveToFirst()) {
			result = parseGroup(cursor);
		}

		cursor.close();

		return result;
	}

	/**
	 * Joins server.favorite_root to the data_object id, so the result is the group that the server
	 * row points to, or null when the server or its root is missing.
	 */
	public static Group getFavoriteRoot(SQLiteDatabase db, int fkServerId) {
		Group result = null;

		String orderBy = SQLiteQueryBuilder.buildQueryString(
				true,
				// Dabatase
				// source
				TABLE_NAME + " INNER JOIN server ON " + TABLE_NAME + "." + ID + " = server.favorite_root", //
				DATA_OBJECT_COL, //
				// Where clause
				"server.id= ?", //
				// groupby
				null, //
				// having
				null, //
				// order by
				null, //
				// limit
				null //
		);

		Cursor cursor = db.rawQuery(orderBy, new String[] { Integer.toString(fkServerId) });

		if (cursor.moveToFirst()) {
			result = parseGroup(cursor);
		}

		cursor.close();

		return result;
	}

	/**
	 * Same lookup as getFavoriteRoot, but through server.root_group.
	 */
	public static Group getRootGroup(SQLiteDatabase db, int fkServerId) {
		Group result = null;

		String orderBy = SQLiteQueryBuilder.buildQueryString(
				true,
				// Dabatase
				// source
				TABLE_NAME + " INNER JOIN server ON " + TABLE_NAME + "." + ID + " = server.root_group", //
				DATA_OBJECT_COL, //
				// Where clause
				"server.id= ?", //
				// groupby
				null, //
				// having
				null, //
				// order by
				null, //
				// limit
				null //
		);

		Cursor cursor = db.rawQuery(orderBy, new String[] { Integer.toString(fkServerId) });

		if (cursor.moveToFirst()) {
			result = parseGroup(cursor);
		}

		cursor.close();

		return result;
	}

	/**
	 * Same lookup as getFavoriteRoot, but through server.default_group.
	 */
	public static Group getDefaultGroup(SQLiteDatabase db, int fkServerId) {
		Group result = null;

		String orderBy = SQLiteQueryBuilder.buildQueryString(
				true,
				// Dabatase
				// source
				TABLE_NAME + " INNER JOIN server ON " + TABLE_NAME + "." + ID + " = server.default_group", //
				DATA_OBJECT_COL, //
				// Where clause
				"server.id= ?", //
				// groupby
				null, //
				// having
				null, //
				// order by
				null, //
				// limit
				null //
		);

		Cursor cursor = db.rawQuery(orderBy, new String[] { Integer.toString(fkServerId) });

		if (cursor.moveToFirst()) {
			result = parseGroup(cursor);
		}

		cursor.close();

		return result;
	}

	/**
	 * Inserts a new group row with data_object_type 1 and a normalized copy of the name for search
	 * and sorting. Order columns stay null until set by the order methods.
	 */
	public static void saveGroup(SQLiteDatabase db, Group group) {
		ContentValues values = new ContentValues();
		values.put(OBJECT_ID, group.objectId);
		values.put(OBJECT_NAME, group.objectName);
		values.put(OBJECT_NORMALIZED_NAME, TextHelper.normalize(group.objectName));
		values.put(OBJECT_TYPE, group.objectType);
		values.put(OBJECT_DESCRIPTION, group.objectDescription);
		values.put(ICON_PATH, group.iconPath);
		values.put(IS_VISIBLE, DbUtils.parseBoolean(group.visible));
		values.put(RIGHTS, group.rights);
		values.put(FK_SERVER_ID, group.fkServerId);
		values.put(DATA_OBJECT_TYPE, 1);
		values.put(DEV_METADATA, DbUtils.serialize(group.metadata));
		values.put(UNIQUE_ID, group.uniqueId);

		// SQLiteDatabase.insert returns the new rowid, which is the id column, or -1 on failure.
		// The object takes that value as its id in either case.
		long id = db.insert(DataObjectTable.TABLE_NAME, null, values);
		group.id = (int) id;
	}

	/**
	 * object_name and object_normalized_name change together, so search and name ordering see the
	 * new name.
	 */
	public static void updateName(SQLiteDatabase db, DataObject group) {
		// The update matches on the row id alone, so the object must already carry the id from its
		// insert or load.
		ContentValues values = new ContentValues();
		values.put(OBJECT_NAME, group.objectName);
		values.put(OBJECT_NORMALIZED_NAME, TextHelper.normalize(group.objectName));

		long cnt = db.update(TABLE_NAME, values, DataObjectTable.ID + " = ?", new String[] { Integer.toString(group.id) });
	}

	/**
	 * Rewrites only the serialized metadata of the group's row, found by id.
	 */
	public static void saveMetadata(SQLiteDatabase db, Group group) {

		ContentValues values = new ContentValues();
		values.put(DataObjectTable.DEV_METADATA, DbUtils.serialize(group.metadata));

		db.update(TABLE_NAME, values, DataObjectTable.ID + " = ?", new String[] { Integer.toString(group.id) });
	}

	/**
	 * Same as the Group overload, for callers that hold only a row id and the map.
	 */
	public static void saveMetadata(SQLiteDatabase db, int dataObjectId, HashMap<Integer, String> metadatas) {

		ContentValues values = new ContentValues();
		values.put(DataObjectTable.DEV_METADATA, DbUtils.serialize(metadatas));

		db.update(TABLE_NAME, values, DataObjectTable.ID + " = ?", new String[] { Integer.toString(dataObjectId) });
	}

	/**
	 * menuOrder is the position in the flattened menu and menuRank is the nesting depth, as
	 * precalculateMenuOrder computes them.
	 */
	public static void saveGroupMenuOrder(SQLiteDatabase db, Group group, int menuOrder, int menuRank) {

		ContentValues values = new ContentValues();
		values.put(MENU_ORDER, menuOrder);
		values.put(MENU_RANK, menuRank);
		db.update(TABLE_NAME, values, DataObjectTable.ID + " = ?", new String[] { Integer.toString(group.id) });
	}

	/**
	 * Same as the Group overload, keyed by a bare row id.
	 */
	public static void saveGroupMenuOrder(SQLiteDatabase db, int groupId, int menuOrder, int menuRank) {

		ContentValues values = new ContentValues();
		values.put(MENU_ORDER, menuOrder);
		values.put(MENU_RANK, menuRank);
		db.update(TABLE_NAME, values, DataObjectTable.ID + " = ?", new String[] { Integer.toString(groupId) });
	}

	/**
	 * Loads one row by primary key and parses it by data_object_type, or returns null when no row
	 * matches.
	 */
	public static DataObject getDataObjectById(SQLiteDatabase db, int id) {

		DataObject result = null;

		Cursor cursor = db.query(TABLE_NAME, DATA_OBJECT_COL, ID + " = ?", new String[] { Integer.toString(id) },
				null, null, null);

		if (cursor.moveToFirst()) {
			result = parse(cursor);
		}

		cursor.close();

		return result;
	}

	/**
	 * Inserts a device row with data_object_type 4, including its serialized metadata and its
	 * excluded-from-group-commands flag. The new row id is written back into the device.
	 */
	public static void saveDevice(SQLiteDatabase db, Device device) {

		ContentValues values = new ContentValues();
		values.put(OBJECT_ID, device.objectId);
		values.put(OBJECT_NAME, device.objectName);
		values.put(OBJECT_NORMALIZED_NAME, TextHelper.normalize(device.objectName));
		values.put(OBJECT_TYPE, device.objectType);
		values.put(OBJECT_DESCRIPTION, device.objectDescription);
		values.put(ICON_PATH, device.iconPath);
		values.put(IS_VISIBLE, DbUtils.parseBoolean(device.visible));
		values.put(RIGHTS, device.rights);
		values.put(FK_SERVER_ID, device.fkServerId);
		values.put(DATA_OBJECT_TYPE, 4);
		values.put(DEV_METADATA, DbUtils.serialize(device.metadata));
		values.put(DEV_IS_EXCLUDED_FROM_GROUP_COMMANDS, DbUtils.parseBoolean(device.excludedFromGroup));
		values.put(UNIQUE_ID, device.uniqueId);
		long id = db.insert(DataObjectTable.TABLE_NAME, null, values);

		device.id = (int) id;
	}

	/**
	 * Inserts a sequence row with data_object_type 2. No metadata is stored, and parseSequence
	 * does not read any.
	 */
	public static void saveSequence(SQLiteDatabase db, Sequence sequence) {

		ContentValues values = new ContentValues();
		values.put(OBJECT_ID, sequence.objectId);
		values.put(OBJECT_NAME, sequence.objectName);
		values.put(OBJECT_NORMALIZED_NAME, TextHelper.normalize(sequence.objectName));
		values.put(OBJECT_TYPE, sequence.objectType);
		values.put(OBJECT_DESCRIPTION, sequence.objectDescription);
		values.put(ICON_PATH, sequence.iconPath);
		values.put(IS_VISIBLE, DbUtils.parseBoolean(sequence.visible));
		values.put(RIGHTS, sequence.rights);
		values.put(FK_SERVER_ID, sequence.fkServerId);
		values.put(DATA_OBJECT_TYPE, 2);
		values.put(UNIQUE_ID, sequence.uniqueId);
		long id = db.insert(DataObjectTable.TABLE_NAME, null, values);

		sequence.id = (int) id;
	}
	
	/**
	 * Inserts a camera row with data_object_type 5 and all its camera columns, then writes the new
	 * row id back into the camera.
	 */
	public static void saveCamera(SQLiteDatabase db, Camera camera) {

		ContentValues values = new ContentValues();
		values.put(OBJECT_ID, camera.objectId);
		values.put(OBJECT_NAME, camera.objectName);
		values.put(OBJECT_NORMALIZED_NAME, TextHelper.normalize(camera.objectName));
		values.put(OBJECT_TYPE, camera.objectType);
		values.put(OBJECT_DESCRIPTION, camera.objectDescription);
		values.put(ICON_PATH, camera.iconPath);
		values.put(IS_VISIBLE, DbUtils.parseBoolean(camera.visible));
		values.put(RIGHTS, camera.rights);
		values.put(FK_SERVER_ID, camera.fkServerId);
		values.put(DATA_OBJECT_TYPE, 5);
		values.put(CAM_STILL_IMAGE_STREAM, camera.stillImageStream);
		values.put(CAM_PULSE_BUTTON_URN, camera.pulseButtonUrn);
		values.put(CAM_MJPEG_STREAM, camera.mjpegStream);
		values.put(CAM_MEDIA_TYPE, camera.mediaType);
		values.put(CAM_LIGHT_URN, camera.lightUrn);
		values.put(CAM_JUMP_DELAY, camera.jumpDelay);
		values.put(CAM_IS_ZOOM, camera.zoom);
		values.put(CAM_IS_TILT, camera.tilt);
		values.put(CAM_IS_PRESET_ENABLED, camera.presetEnabled);
		values.put(CAM_IS_PAN, camera.pan);
		values.put(CAM_IS_DOOR_OPEN, camera.doorOpened);
		values.put(CAM_DISPLAY_PULSE_BUTTON, DbUtils.parseBoolean(camera.displayPulseButton));
		values.put(CAM_DISPLAY_LIGHT_BUTTON, DbUtils.parseBoolean(camera.displayLightButton));
		values.put(CAM_CAMERA_PASSWORD, camera.cameraPassword);
		values.put(CAM_CAMERA_LOGIN, camera.cameraLogin);
		values.put(CAM_BELL_URN, camera.bellUrn);
		values.put(UNIQUE_ID, camera.uniqueId);
		long id = db.insert(DataObjectTable.TABLE_NAME, null, values);

		camera.id = (int) id;
	}

	/**
	 * Inserts a house status row with data_object_type 3. On read, parse has no branch for 3, so
	 * it comes back as a plain DataObject.
	 */
	public static void saveHouseStatus(SQLiteDatabase db, HouseStatus houseStatus) {

		ContentValues values = new ContentValues();
		values.put(OBJECT_ID, houseStatus.objectId);
		values.put(OBJECT_NAME, houseStatus.objectName);
		values.put(OBJECT_NORMALIZED_NAME, TextHelper.normalize(houseStatus.objectName));
		values.put(OBJECT_TYPE, houseStatus.objectType);
		values.put(OBJECT_DESCRIPTION, houseStatus.objectDescription);
		values.put(ICON_PATH, houseStatus.iconPath);
		values.put(IS_VISIBLE, DbUtils.parseBoolean(houseStatus.visible));
		values.put(RIGHTS, houseStatus.rights);
		values.put(FK_SERVER_ID, houseStatus.fkServerId);
		values.put(DATA_OBJECT_TYPE, 3);
		values.put(UNIQUE_ID, houseStatus.uniqueId);

		long id = db.insert(DataObjectTable.TABLE_NAME, null, values);

		houseStatus.id = (int) id;
	}

	/**
	 * Looks up the row id through the remote identifier. The identifier's objectIdentifier is
	 * matched against object_id, and its item type against object_type, within one server. Returns
	 * null when nothing matches.
	 */
	public static Integer getObjectIdByIdentifier(SQLiteDatabase db, BaseIdentifier identifier, int fkServerId) {

		Integer result = null;

		Cursor cursor = db.query(TABLE_NAME, new String[] { ID }, OBJECT_ID + " = ? AND " + OBJECT_TYPE + " = ? AND " + FK_SERVER_ID + " = ? ", new String[] {
				identifier.objectIdentifier, Integer.toString(identifier.teItemType.id), Integer.toString(fkServerId) }, null, null, null);

		if (cursor.moveToFirst()) {
			result = cursor.getInt(0);
		}

		cursor.close();

		return result;
	}
	
	/**
	 * Same as getObjectIdByIdentifier, but the identifier string is compared with the unique_id
	 * column.
	 */
	public static Integer getObjectIdByUniqueId(SQLiteDatabase db, BaseIdentifier identifier, int fkServerId) {

		Integer result = null;

		Cursor cursor = db.query(TABLE_NAME, new String[] { ID }, UNIQUE_ID + " = ? AND " + OBJECT_TYPE + " = ? AND " + FK_SERVER_ID + " = ? ", new String[] {
				identifier.objectIdentifier, Integer.toString(identifier.teItemType.id), Integer.toString(fkServerId) }, null, null, null);

		if (cursor.moveToFirst()) {
			result = cursor.getInt(0);
		}

		cursor.close();

		return result;
	}

	/**
	 * Same match as getObjectIdByIdentifier, but returns the whole row parsed by data_object_type.
	 */
	public static DataObject getObjectByIdentifier(SQLiteDatabase db, BaseIdentifier identifier, int fkServerId) {
		DataObject result = null;

		Cursor cursor = db.query(TABLE_NAME, DATA_OBJECT_COL, OBJECT_ID + " = ? AND " + OBJECT_TYPE + " = ? AND " + FK_SERVER_ID + " = ? ", new String[] {
				identifier.objectIdentifier, Integer.toString(identifier.teItemType.id), Integer.toString(fkServerId) }, null, null, null);

		if (cursor.moveToFirst()) {
			result = parse(cursor);
		}

		cursor.close();

		return result;
	}

	/**
	 * Returns the number of rows deleted. Links in group_child are not touched here.
	 */
	public static int deleteByServer(SQLiteDatabase db, int fkServerId) {
		return db.delete(TABLE_NAME, FK_SERVER_ID + " = ?", new String[] { Integer.toString(fkServerId) });
	}

	/**
	 * Matches the id argument against object_id, together with data_object_type (not object_type)
	 * and the server, and parses the first match.
	 */
	public static DataObject getByUrn(SQLiteDatabase db, String id, int objectType, int fkServerId) {

		DataObject result = null;

		Cursor cursor = db.query(TABLE_NAME, DATA_OBJECT_COL,
				DATA_OBJECT_TYPE + " = ? AND " + OBJECT_ID + " = ? AND " + FK_SERVER_ID + " = ?",
				new String[] { Integer.toString(objectType), id, Integer.toString(fkServerId) }, null, null,
				null);

		if (cursor.moveToFirst()) {
			result = parse(cursor);
		}

		cursor.close();

		return result;
	}
	
	/**
	 * Same as getByUrn, but the id argument is compared with unique_id.
	 */
	public static DataObject getByUniqueId(SQLiteDatabase db, String id, int objectType, int fkServerId) {

		DataObject result = null;

		Cursor cursor = db.query(TABLE_NAME, DATA_OBJECT_COL,
				DATA_OBJECT_TYPE + " = ? AND " + UNIQUE_ID + " = ? AND " + FK_SERVER_ID + " = ?",
				new String[] { Integer.toString(objectType), id, Integer.toString(fkServerId) }, null, null,
				null);

		if (cursor.moveToFirst()) {
			result = parse(cursor);
		}

		cursor.close();

		return result;
	}
	
	
	/**
	 * Checks existence only: the HOUSE_STATUS item type is matched in object_type, and the given
	 * id in object_id.
	 */
	public static boolean houseStatusExists(SQLiteDatabase db, int fkServerId, String houseStatusId) {
		boolean result = false;
		Cursor cursor = db.query(TABLE_NAME, DATA_OBJECT_COL,
				OBJECT_TYPE + "= ?" + " AND " + FK_SERVER_ID + " = ? AND " + OBJECT_ID + " = ?",
				new String[] { Integer.toString(ItemTypeEnum.HOUSE_STATUS.id), Integer.toString(fkServerId), houseStatusId }, null, null,
				null);

		// moveToFirst returns true exactly when at least one row matched.
		result = cursor.moveToFirst();
		cursor.close();

		return result;
	}

	/**
	 * Flattens the group tree below parentGroup depth-first, each group followed by its own
	 * subgroups. For example, with children A (containing A1) and B at rank 1, the result is A(1),
	 * A1(2), B(1).
	 */
	public static List<RankedObject<Group>> getAllRankedGroupChildren(SQLiteDatabase db, Group parentGroup, int parentRank) {
		List<RankedObject<Group>> resultList = new ArrayList<RankedObject<Group>>();
		
		List<Group> tempList = new ArrayList<Group>();
		List<Group> groupList = getDirectGroupChildrenOrderedByName(db, parentGroup.id);
		// With a custom order, only subgroups named in it are kept, in its sequence. Direct
		// subgroups missing from it are left out, and ids that are not direct subgroups are
		// skipped.
		if (parentGroup.customOrder != null) {
			SparseArray<Group> sparse = new SparseArray<Group>();
			for (Group group : groupList) {
				sparse.put(group.id, group);
			}

			// String.split drops trailing empty strings, so an order written as "40;41;" by
			// convertCustomOrder parses as 40 and 41.
			String[] idsArray = parentGroup.customOrder.split(";");
			for (String id : idsArray) {
				Group group = sparse.get(Integer.parseInt(id));
				if (group != null) {
					tempList.add(group);
				}
			}
		} else {
			tempList.addAll(groupList);
		}
		
		
		// Each child gets the parent's rank, and its subtree is collected with rank plus one, so
		// rank equals depth counted from the starting rank.
		for(Group obj : tempList) {
			resultList.add(new RankedObject<Group>(obj, parentRank));
			resultList.addAll(getAllRankedGroupChildren(db, obj, parentRank+1));
		}
		
		return resultList;
	}
	
	/**
	 * The id must name an existing group row: the cast expects parse to have returned a Group, and
	 * a missing row gives null to the recursive overload.
	 */
	public static List<RankedObject<Group>> getAllRankedGroupChildren(SQLiteDatabase db, int parentGroupId, int parentRank) {
		List<RankedObject<Group>> resultList = new ArrayList<RankedObject<Group>>();
		Group group = (Group) getDataObjectById(db, parentGroupId);
		resultList.addAll(getAllRankedGroupChildren(db, group, parentRank));
		return resultList;
	}

	/**
	 * A method that return every children of a specified group recursively
	 * 
	 * @param db
	 * @param parentGroupId
	 * @return
	 */
	private static List<Integer> getAllChildrenIdList(SQLiteDatabase db, int parentGroupId) {
		// Collects the ids of every object linked below parentGroupId, at any depth, with no
		// particular order. Each nested group costs one more query, and the group_child links must
		// form no cycle for the recursion to end.
		List<Integer> resultList = new ArrayList<Integer>();

		String orderByQuery = SQLiteQueryBuilder.buildQueryString(
				true,
				// Dabatase
				// source
				TABLE_NAME + " INNER JOIN group_child ON " + TABLE_NAME + "." + ID + " = group_child.data_object_id", //
				// Columns
				new String[] { DataObjectTable.ID, DataObjectTable.DATA_OBJECT_TYPE }, //
				// Where clause
				"group_child.parent_id= ? ", //
				null, // groupby
				null, // having
				null, // order by
				null // limit
				);

		Cursor cursor = db.rawQuery(orderByQuery, new String[] { Integer.toString(parentGroupId) });

		while (cursor.moveToNext()) {
			int childId = cursor.getInt(0);
			int childType = cursor.getInt(1);
			resultList.add(childId);
			// Only groups (data_object_type 1) can have children, so only they are descended into.
			// Objects of every type are added to the list.
			if (childType == 1) {
				resultList.addAll(getAllChildrenIdList(db, childId));
			}
		}

		cursor.close();

		return resultList;
	}

	/**
	 * Rebuilds menu_order and menu_rank for every group below the favorites root. The root itself
	 * gets no menu values.
	 */
	public static void precalculateMenuOrder(SQLiteDatabase db, int favoriteRootId) {

		Group favoriteRoot = (Group) getDataObjectById(db, favoriteRootId);

		if (favoriteRoot != null) {
			List<RankedObject<Group>> resultList = getAllRankedGroupChildren(db, favoriteRoot, 1);

			for (RankedObject<Group> obj : resultList) {
				// The index in the flattened list becomes menu_order, and the rank becomes
				// menu_rank. For example, A, A1, B are stored as orders 0, 1, 2 with ranks 1, 2,
				// 1.
				saveGroupMenuOrder(db, obj.object, resultList.indexOf(obj), obj.rank);
			}
		}
	}

	/**
	 * Maps each given object to the groups that contain it directly. Objects with no parent get no
	 * entry, and each map key is the instance that was passed in.
	 */
	public static Map<DataObject, List<Group>> getDirectParents(SQLiteDatabase db, List<DataObject> objectList) {
		Map<Integer, DataObject> localObjectMap = new HashMap<Integer, DataObject>();

		StringBuilder idRestr = new StringBuilder();
		idRestr.append("(");
		for (DataObject obj : objectList) {
			// The map goes from row id back to the caller's instance, so each cursor row can find
			// its key. If two objects share an id, the later one wins.
			localObjectMap.put(obj.id, obj);
			if (idRestr.length() != 1) {
				idRestr.append(",");
			}
			idRestr.append(obj.id);
		}
		idRestr.append(")");

		// This time the join is on group_child.parent_id, so the data_object columns describe the
		// parent. The child's id is added as position 12.
		String query = SQLiteQueryBuilder.buildQueryString(
				true,
				// Dabatase
				// source
				TABLE_NAME + " INNER JOIN group_child ON " + TABLE_NAME + "." + ID + " = group_child.parent_id", //
				new String[] { TABLE_NAME + "." + ID, TABLE_NAME + "." + OBJECT_ID, TABLE_NAME + "." + OBJECT_NAME, TABLE_NAME + "." + OBJECT_TYPE,
						TABLE_NAME + "." + OBJECT_DESCRIPTION, TABLE_NAME + "." + ICON_PATH, TABLE_NAME + "." + IS_VISIBLE, TABLE_NAME + "." + RIGHTS,
						TABLE_NAME + "." + FK_SERVER_ID, TABLE_NAME + "." + DATA_OBJECT_TYPE, TABLE_NAME + "." + DEV_URN, TABLE_NAME + "." + DEV_METADATA,
						"group_child.data_object_id" }, //
				// Where clause
				"group_child.data_object_id IN " + idRestr.toString(), //
				null, // groupby
				null, // having
				null, // order by
				null // limit
				);

		Cursor cursor = db.rawQuery(query, null);

		Map<DataObject, List<Group>> result = new HashMap<DataObject, List<Group>>();

		while (cursor.moveToNext()) {
			Group parent = new Group();
			parent.id = cursor.getInt(0);
			parent.objectId = cursor.getString(1);
			parent.objectName = cursor.getString(2);
			parent.objectType = cursor.getInt(3);
			parent.objectDescription = cursor.getString(4);
			parent.iconPath = cursor.getString(5);
			parent.visible = DbUtils.getBoolean(cursor, 6);
			parent.rights = cursor.getInt(7);
			parent.fkServerId = cursor.getInt(8);
			parent.dataObjectType = cursor.getInt(9);
			parent.metadata = (HashMap<Integer, String>) DbUtils.deserialize(cursor.getBlob(11));

			// Position 12 is group_child.data_object_id, the child whose parents are being
			// collected.
			int childId = cursor.getInt(12);

			DataObject key = localObjectMap.get(childId);
			// Creates the parent list the first time a child is seen, then appends each further
			// parent to it.
			if (result.get(key) == null) {
				result.put(key, new ArrayList<Group>());
			}

			result.get(key).add(parent);
		}

		cursor.close();

		return result;
	}

	/**
	 * Reports whether the server has at least one sequence row (data_object_type 2).
	 */
	public static boolean hasSequences(SQLiteDatabase db, int fkServerId) {

		StringBuilder sql = new StringBuilder();
		sql.append("SELECT CASE WHEN EXISTS (");
		sql.append("  SELECT 1 ");
		sql.append("  FROM ").append(TABLE_NAME);
		sql.append("  WHERE ").append(FK_SERVER_ID).append(" = ? ");
		sql.append("  AND ").append(DATA_OBJECT_TYPE).append(" = ? ");
		sql.append(") THEN 1 ELSE 0 END");

		Cursor cursor = db.rawQuery(sql.toString(),
				new String[] { Integer.toString(fkServerId), Integer.toString(2) });

		// CASE WHEN EXISTS always yields exactly one row holding 0 or 1, so the cursor can be read
		// without checking the move.
		cursor.moveToFirst();
		boolean result;
		if (cursor.getInt(0) == 1) {
			result = true;
		} else {
			result = false;
		}
		cursor.close();

		return result;
	}
	
	/**
	 * The argument named uniqueId is compared with object_id, not unique_id, and object_id is
	 * returned. A non-null result therefore equals that argument and only signals that such a row
	 * exists.
	 */
	public static String getDataObjectId(SQLiteDatabase db, int dataObjectType, String uniqueId, int fkServerId) {
		String result = null;

		Cursor cursor = db.query(TABLE_NAME, new String[] { OBJECT_ID }, DATA_OBJECT_TYPE + " = ? AND " + FK_SERVER_ID + " = ? AND " + OBJECT_ID + " = ? ", new String[] {
				Integer.toString(dataObjectType), Integer.toString(fkServerId), uniqueId }, null, null, null);

		if (cursor.moveToFirst()) {
			result = cursor.getString(0);
		}

		cursor.close();

		return result;
	}
	
	public static List<DataObjectLight> getAllDataObjectLight(SQLiteDatabase db, int fkServerId) {
		List<DataObjectLight> resultList = new ArrayList<DataObjectLight>();

		// Groups sort first, because the CASE maps type 1 to 0 and every other type to 1. Then
		// rows sort by normalized name.
		Cursor cursor = db.query(TABLE_NAME, new String[] { ID, OBJECT_ID, OBJECT_TYPE, OBJECT_NORMALIZED_NAME, DATA_OBJECT_TYPE }, FK_SERVER_ID + " = ? ", new String[] {
				Integer.toString(fkServerId) }, null, null, "CASE WHEN " + DATA_OBJECT_TYPE + " = 1 THEN 0 ELSE 1 END ASC, " + OBJECT_NORMALIZED_NAME);

		while (cursor.moveToNext()) {
			DataObjectLight obj = new DataObjectLight();
			obj.id = cursor.getInt(0);
			obj.objectId = cursor.getString(1);
			obj.objectType = cursor.getInt(2);
			// The light object's name is filled from object_normalized_name, not from object_name.
			obj.objectName = cursor.getString(3);
			obj.dataObjectType = cursor.getInt(4);
			
			resultList.add(obj);
		}

		cursor.close();

		return resultList;
	}
	
	/**
	 * Writes each object's list position into the order column chosen by orderType. For example, a
	 * list of x, y, z stores 0, 1, 2.
	 */
	public static void saveOrder(SQLiteDatabase db, List<DataObjectLight> objectList, int fkServerId, DeviceOrderType orderType) {

		String order = null;
		// FAVORITE, or any type without a column here, throws IllegalStateException before
		// anything is written.
		if (orderType == DeviceOrderType.DEVICE) {
			order = DEVICE_ORDER;
		} else if (orderType == DeviceOrderType.CAMERA) {
			order = CAMERA_ORDER;
		} else if (orderType == DeviceOrderType.SEQUENCE) {
			order = SEQUENCE_ORDER;
		} else {
			throw new IllegalStateException();
		}
		
		int count = 0;
		for(DataObjectLight obj : objectList) {
			ContentValues values = new ContentValues();
			values.put(order, count);
			
			// Each update is also limited to the server, so ids from another server's rows are
			// left unchanged.
			db.update(TABLE_NAME, values, DataObjectTable.ID+" = ? AND "+FK_SERVER_ID+" = ?", new String[] { Integer.toString(obj.id), Integer.toString(fkServerId) });
			
			count++;
		}
	}
	
	/**
	 * Same as saveOrder, taking bare row ids in the desired order.
	 */
	public static void saveOrderFromId(SQLiteDatabase db, List<Integer> objectList, int fkServerId, DeviceOrderType orderType) {

		String order = null;
		if (orderType == DeviceOrderType.DEVICE) {
			order = DEVICE_ORDER;
		} else if (orderType == DeviceOrderType.CAMERA) {
			order = CAMERA_ORDER;
		} else if (orderType == DeviceOrderType.SEQUENCE) {
			order = SEQUENCE_ORDER;
		} else {
			throw new IllegalStateException();
		}
		
		int count = 0;
		for(Integer id : objectList) {
			ContentValues values = new ContentValues();
			values.put(order, count);
			
			db.update(TABLE_NAME, values, DataObjectTable.ID+" = ? AND "+FK_SERVER_ID+" = ?", new String[] { Integer.toString(id), Integer.toString(fkServerId) });
			
			count++;
		}
	}
	
	/**
	 * First clears the custom order of every group of the server. Groups missing from customOrderById,
	 * or all groups when it is null, end with no custom order. Keys are row ids, and values are
	 * ";"-separated child ids in the form getAllRankedGroupChildren reads.
	 */
	public static void saveGroupCustomOrder(SQLiteDatabase db, int fkServerId, Map<Integer, String> customOrderById) {
		
		ContentValues values = new ContentValues();
		values.putNull(GROUP_CUSTOM_ORDER);
		
		// Only groups of this server are cleared, so stale orders of groups missing from the new
		// map cannot survive.
		db.update(TABLE_NAME, values, FK_SERVER_ID+" = ? AND "+DATA_OBJECT_TYPE+" = ? ", new String[] { Integer.toString(fkServerId), Integer.toString(1) });

		if (customOrderById == null) {
			return;
		}
		
		// These updates match by id alone, with no server or type check, so each key is written to
		// whatever row has that id.
		for (Map.Entry<Integer, String> entry : customOrderById.entrySet()) {
			ContentValues args = new ContentValues();
			args.put(GROUP_CUSTOM_ORDER, entry.getValue());
			db.update(TABLE_NAME, args, ID + " = ?", new String[] { Integer.toString(entry.getKey()) });
		}
	}
	
	/**
	 * Copies the menu, rank, camera, sequence, device and custom orders from the rows of one
	 * server to the matching rows of another. A source object_id and object_type are matched with
	 * a destination unique_id and object_type.
	 */
	public static void replicateOrders(SQLiteDatabase db, int sourceFkServerId, int destFkServerId) {
		Map<String, TempDataObject> localObjMap = new HashMap<String, DataObjectTable.TempDataObject>();
		Map<String, Integer> remoteIdByUniqueId = new HashMap<String, Integer>();
		
		// Every value is read with getString, so SQL NULLs stay null and are written back as NULL.
		// The map is keyed by source row id as text, which is the form the custom order lists use.
		Cursor cursor = db.query(DataObjectTable.TABLE_NAME, new String[] { DataObjectTable.ID, DataObjectTable.OBJECT_ID, DataObjectTable.OBJECT_TYPE, DataObjectTable.MENU_ORDER, DataObjectTable.CAMERA_ORDER, DataObjectTable.SEQUENCE_ORDER, DataObjectTable.DEVICE_ORDER, GROUP_CUSTOM_ORDER, DataObjectTable.MENU_RANK }, FK_SERVER_ID + " = ?", new String[] { Integer.toString(sourceFkServerId) }, null, null, null);
		while (cursor.moveToNext()) {
			TempDataObject tempObj = new TempDataObject();
			tempObj.id = cursor.getString(0);
			tempObj.objectId = cursor.getString(1);
			tempObj.objectType = cursor.getString(2);
			tempObj.menuOrder = cursor.getString(3);
			tempObj.cameraOrder = cursor.getString(4);
			tempObj.sequenceOrder = cursor.getString(5);
			tempObj.deviceOrder = cursor.getString(6);
			tempObj.groupCustomOrder = cursor.getString(7);
			tempObj.menuRank = cursor.getString(8);
			
			localObjMap.put(tempObj.id, tempObj);
		}
		cursor.close();
		
		// Indexes the destination rows by object_type + "_" + unique_id. For example, type 4 with
		// unique id "abc" gives the key "4_abc".
		cursor = db.query(DataObjectTable.TABLE_NAME, new String[] { DataObjectTable.ID, DataObjectTable.UNIQUE_ID, DataObjectTable.OBJECT_TYPE }, FK_SERVER_ID + " = ?", new String[] { Integer.toString(destFkServerId) }, null, null, null);
		while (cursor.moveToNext()) {
			remoteIdByUniqueId.put(cursor.getString(2)+"_"+cursor.getString(1), cursor.getInt(0));
		}
		cursor.close();
		
		// Iterates over a HashMap, so rows are updated in no particular order. Each update sets
		// one destination row and does not depend on the others.
		for (TempDataObject tempObj : localObjMap.values()) {
			ContentValues values = new ContentValues();
			values.put(MENU_ORDER, tempObj.menuOrder);
			values.put(MENU_RANK, tempObj.menuRank);
			values.put(CAMERA_ORDER, tempObj.cameraOrder);
			values.put(SEQUENCE_ORDER, tempObj.sequenceOrder);
			values.put(DEVICE_ORDER, tempObj.deviceOrder);
			values.put(GROUP_CUSTOM_ORDER, convertCustomOrder(localObjMap, remoteIdByUniqueId, tempObj.groupCustomOrder));
			
			// Rows lacking an object_id or object_type cannot be matched on the destination
			// server, so they are skipped.
			if (tempObj.objectId == null || tempObj.objectType == null) {
				continue;
			}
			
			// The source object_id is bound to unique_id on the destination side, the same pairing
			// used to build remoteIdByUniqueId.
			db.update(TABLE_NAME, values, UNIQUE_ID + " = ? AND "+OBJECT_TYPE+" = ? AND " + FK_SERVER_ID + " = ?", new String[] { tempObj.objectId, tempObj.objectType, Integer.toString(destFkServerId) });
		}

		cursor.close();
	}
	
	/**
	 * Rewrites a ";"-separated list of source ids as destination ids. Example: with source row 12
	 * mapped to destination row 40 and row 7 to row 41, "12;7" becomes "40;41;", keeping a
	 * trailing ";". Ids that are not among the source rows, or that have no destination row, are
	 * dropped. Returns null when nothing was written, so a null or empty order stays null.
	 */
	private static String convertCustomOrder(Map<String, TempDataObject> objMap, Map<String, Integer> remoteIdByUniqueId, String oldCustomOrder) {
		StringBuilder sb = new StringBuilder();
		if (oldCustomOrder != null) {
			String[] idArray = oldCustomOrder.split(";");
			for(String localIdStr : idArray) {
				TempDataObject localTempObj = objMap.get(localIdStr);
				if (localTempObj != null) {
					// The source row's type and object_id form the same key as remoteIdByUniqueId,
					// which maps the source id to the destination row.
					Integer remoteId = remoteIdByUniqueId.get(localTempObj.objectType+"_"+localTempObj.objectId);
					if (remoteId != null) {
						sb.append(remoteId);
						sb.append(";");
					}
				}
			}
		}
		return sb.length() > 0 ? sb.toString() : null;
	}
	
	/**
	 * Carries one source row's values as raw strings between the read pass and the update pass of
	 * replicateOrders.
	 */
	private static class TempDataObject {
		String id, objectId, objectType, menuOrder, menuRank, cameraOrder, sequenceOrder, deviceOrder, groupCustomOrder;
	}
}
