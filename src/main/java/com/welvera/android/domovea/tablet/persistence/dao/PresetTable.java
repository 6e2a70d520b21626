/*
 * Stores Preset objects in a SQLite table keyed by camera id. It inserts single presets, lists the
 * presets of one camera, and deletes them by camera or, through a subquery on data_object, by
 * server. DDL and index statements are public constants for a database helper to run.
 */
package com.welvera.android.domovea.tablet.persistence.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvera.android.domovea.tablet.bo.Preset;

import java.util.ArrayList;
import java.util.List;

public class PresetTable {

	public static final String TABLE_NAME = "preset";

	public static final String ID = "id";
	public static final String PRESET_ID = "preset_id";
	public static final String PRESET_NAME = "preset_name";
	public static final String PREVIEW_PATH = "preview_path";
	public static final String RANK = "rank";
	public static final String FK_CAMERA_ID = "camera_id";

	/**
	 * id is INTEGER PRIMARY KEY, so it is the rowid that db.insert returns.
	 */
	public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
			+ FK_CAMERA_ID + " INTEGER, "
			+ ID + " INTEGER PRIMARY KEY, "
			+ PRESET_ID + " INTEGER, "
			+ PRESET_NAME + " TEXT, "
			+ PREVIEW_PATH + " TEXT, "
			+ RANK + " INTEGER"
			+ ")";

	public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

	public static final List<String> DROP_INDEXES = new ArrayList<>();
	public static final List<String> CREATE_INDEXES = new ArrayList<>();

	static {
		// The camera_id index serves the filters in getByCameraId and deleteByCamera.
		DROP_INDEXES.add("DROP INDEX IF EXISTS preset_camera_index");
		CREATE_INDEXES.add("CREATE INDEX preset_camera_index ON preset(camera_id ASC)");
	}


    /**
     * Returns the new rowid, or -1 if SQLite reports an error. preset.id is not set here.
     */
    public static long insert(SQLiteDatabase db, Preset preset) {
        ContentValues values = new ContentValues();
        values.put(PRESET_ID, preset.presetId);
        values.put(PRESET_NAME, preset.presetName);
        values.put(PREVIEW_PATH, preset.previewPath);
        values.put(RANK, preset.rank);
        values.put(FK_CAMERA_ID, preset.fkCameraId);

        return db.insert(TABLE_NAME, null, values);
    }

	/**
	 * Returns the number of presets removed for the camera.
	 */
	public static int deleteByCamera(SQLiteDatabase db, int cameraId) {
		return db.delete(TABLE_NAME, FK_CAMERA_ID + " = ?", new String[]{Integer.toString(cameraId)});
	}

	/**
	 * Deletes the presets of all cameras belonging to the given server
	 */
	public static int deleteByServer(SQLiteDatabase db, int fkServerId) {
		// The subquery needs a data_object table with id and fk_server_id columns in the same
		// database. It selects that server's object ids and deletes the presets whose camera_id is
		// among them.
		return db.delete(TABLE_NAME, FK_CAMERA_ID + " IN (SELECT id FROM data_object WHERE fk_server_id = ?)", new String[]{Integer.toString(fkServerId)});
	}

	public static List<Preset> getByCameraId(final SQLiteDatabase db, final int cameraId) {
		
		// Execute query
		Cursor cursor = db.query(TABLE_NAME, 
				new String[] { ID, PRESET_ID, PRESET_NAME, PREVIEW_PATH, RANK, FK_CAMERA_ID }, 
				FK_CAMERA_ID + " = ?", 
				new String[] { Integer.toString(cameraId) }, 
				null, 
				null, 
				null);
		
		// create list
		List<Preset> list = new ArrayList<Preset>();
		
		// The try block starts after the query, so the finally block always closes a real cursor,
		// even if reading a row throws.
		try {
			// Parse resultset
			while (cursor.moveToNext()) {
				// The getter positions 0 to 5 follow the projection order above. No ORDER BY is
				// used, so the list is not sorted by rank.
				Preset obj = new Preset();
				obj.id = cursor.getInt(0);
				obj.presetId = cursor.getInt(1);
				obj.presetName = cursor.getString(2);
				obj.previewPath = cursor.getString(3);
				obj.rank = cursor.getInt(4);
				obj.fkCameraId = cursor.getInt(5);
				list.add(obj);
			}
		} finally {
			cursor.close();
		}
		
		return list;
	}
}
