/*
 * Stores and reads MeasureHistory objects in a SQLite table with one row per server, device,
 * property type, property id and calendar day. Each row holds a day-level min and max, plus a
 * value, min and max for each of the 24 hours. The DDL and index statements are public constants
 * that a database helper runs; the remaining methods take an open SQLiteDatabase from the caller.
 * saveOrUpdate finds an existing row by its natural key, then updates it or inserts a new one. The
 * two get methods select rows by a precomputed absolute day number, and parse rebuilds objects by
 * fixed column position, so DATA_OBJECT_COL and parse must always change together.
 */
package com.welvera.android.domovea.tablet.persistence.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvera.android.domovea.tablet.bo.MeasureHistory;
import com.welvera.android.domovea.tablet.persistence.DbUtils;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MeasureHistoryTable {

    public static final String TABLE_NAME = "measure_history";

    public static final String ID = "id";
    /**
     * Part of the lookup key in every query here, and the sole filter for deleteByServer and
     * getFileIdList. It is not in DATA_OBJECT_COL, so parse never sets obj.fkServerId.
     */
    public static final String FK_SERVER_ID = "fk_server_id";
    public static final String DEVICE_URN = "device_urn";
    public static final String DEVICE_PROPERTY_ID = "device_property_id";
    /**
     * Holds MeasureHistoryType.id. It is written from obj.type.id on save and mapped back with
     * MeasureHistoryType.getById on read.
     */
    public static final String DEVICE_PROPERTY_TYPE = "device_property_type";
    public static final String YEAR = "year";
    public static final String MONTH = "month";
    public static final String DAY = "day";
    public static final String MIN = "min";
    public static final String MAX = "max";

    /**
     * Per-hour value columns, written from each hour's fixed field. Together with the matching
     * _MIN and _MAX columns they form one triple per hour, which parse reads back with
     * DbUtils.getHourValue.
     */
    public static final String H0 = "h0";
    public static final String H1 = "h1";
    public static final String H2 = "h2";
    public static final String H3 = "h3";
    public static final String H4 = "h4";
    public static final String H5 = "h5";
    public static final String H6 = "h6";
    public static final String H7 = "h7";
    public static final String H8 = "h8";
    public static final String H9 = "h9";
    public static final String H10 = "h10";
    public static final String H11 = "h11";
    public static final String H12 = "h12";
    public static final String H13 = "h13";
    public static final String H14 = "h14";
    public static final String H15 = "h15";
    public static final String H16 = "h16";
    public static final String H17 = "h17";
    public static final String H18 = "h18";
    public static final String H19 = "h19";
    public static final String H20 = "h20";
    public static final String H21 = "h21";
    public static final String H22 = "h22";
    public static final String H23 = "h23";

    /**
     * Per-hour minimum columns, written from each hour's min field.
     */
    public static final String H0_MIN = "h0_min";
    public static final String H1_MIN = "h1_min";
    public static final String H2_MIN = "h2_min";
    public static final String H3_MIN = "h3_min";
    public static final String H4_MIN = "h4_min";
    public static final String H5_MIN = "h5_min";
    public static final String H6_MIN = "h6_min";
    public static final String H7_MIN = "h7_min";
    public static final String H8_MIN = "h8_min";
    public static final String H9_MIN = "h9_min";
    public static final String H10_MIN = "h10_min";
    public static final String H11_MIN = "h11_min";
    public static final String H12_MIN = "h12_min";
    public static final String H13_MIN = "h13_min";
    public static final String H14_MIN = "h14_min";
    public static final String H15_MIN = "h15_min";
    public static final String H16_MIN = "h16_min";
    public static final String H17_MIN = "h17_min";
    public static final String H18_MIN = "h18_min";
    public static final String H19_MIN = "h19_min";
    public static final String H20_MIN = "h20_min";
    public static final String H21_MIN = "h21_min";
    public static final String H22_MIN = "h22_min";
    public static final String H23_MIN = "h23_min";

    /**
     * Per-hour maximum columns, written from each hour's max field.
     */
    public static final String H0_MAX = "h0_max";
    public static final String H1_MAX = "h1_max";
    public static final String H2_MAX = "h2_max";
    public static final String H3_MAX = "h3_max";
    public static final String H4_MAX = "h4_max";
    public static final String H5_MAX = "h5_max";
    public static final String H6_MAX = "h6_max";
    public static final String H7_MAX = "h7_max";
    public static final String H8_MAX = "h8_max";
    public static final String H9_MAX = "h9_max";
    public static final String H10_MAX = "h10_max";
    public static final String H11_MAX = "h11_max";
    public static final String H12_MAX = "h12_max";
    public static final String H13_MAX = "h13_max";
    public static final String H14_MAX = "h14_max";
    public static final String H15_MAX = "h15_max";
    public static final String H16_MAX = "h16_max";
    public static final String H17_MAX = "h17_max";
    public static final String H18_MAX = "h18_max";
    public static final String H19_MAX = "h19_max";
    public static final String H20_MAX = "h20_max";
    public static final String H21_MAX = "h21_max";
    public static final String H22_MAX = "h22_max";
    public static final String H23_MAX = "h23_max";

    /**
     * Stored as an integer through DbUtils.parseBoolean and read back through DbUtils.getBoolean.
     * getFileIdList only keeps rows where it equals 0.
     */
    public static final String TEMPORARY = "temporary";
    public static final String FILE_ID = "file_id";
    /**
     * Derived on every save from day, month and year through CalendarUtils.dayOfYear. No query in
     * this class filters on it.
     */
    public static final String DAY_OF_YEAR = "day_year";
    /**
     * A single integer per calendar day from DbUtils.getAbsoluteDay. It lets the get methods
     * select a date span with one BETWEEN instead of comparing year, month and day separately. It
     * is recomputed on each save, so it stays in step with the stored date.
     */
    public static final String ABSOLUTE_DAY = "absolute_day";

    /**
     * The column order here differs from DATA_OBJECT_COL; for example, device_property_type is
     * fifth here but position 83 there. parse depends only on the query projection, not on this
     * order. Because id is INTEGER PRIMARY KEY, it is SQLite's rowid, which is what db.insert
     * returns.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
            + ID + " INTEGER PRIMARY KEY, "
            + FK_SERVER_ID + " INTEGER, "
            + DEVICE_URN + " TEXT, "
            + DEVICE_PROPERTY_ID + " INTEGER, "
            + DEVICE_PROPERTY_TYPE + " INTEGER, "
            + YEAR + " INTEGER, "
            + MONTH + " INTEGER,"
            + DAY + " INTEGER,"
            + MIN + " REAL,"
            + MAX + " REAL,"

            + H0 + " REAL,"
            + H1 + " REAL,"
            + H2 + " REAL,"
            + H3 + " REAL,"
            + H4 + " REAL,"
            + H5 + " REAL,"
            + H6 + " REAL,"
            + H7 + " REAL,"
            + H8 + " REAL,"
            + H9 + " REAL,"
            + H10 + " REAL,"
            + H11 + " REAL,"
            + H12 + " REAL,"
            + H13 + " REAL,"
            + H14 + " REAL,"
            + H15 + " REAL,"
            + H16 + " REAL,"
            + H17 + " REAL,"
            + H18 + " REAL,"
            + H19 + " REAL,"
            + H20 + " REAL,"
            + H21 + " REAL,"
            + H22 + " REAL,"
            + H23 + " REAL,"

            + H0_MIN + " REAL,"
            + H1_MIN + " REAL,"
            + H2_MIN + " REAL,"
            + H3_MIN + " REAL,"
            + H4_MIN + " REAL,"
            + H5_MIN + " REAL,"
            + H6_MIN + " REAL,"
            + H7_MIN + " REAL,"
            + H8_MIN + " REAL,"
            + H9_MIN + " REAL,"
            + H10_MIN + " REAL,"
            + H11_MIN + " REAL,"
            + H12_MIN + " REAL,"
            + H13_MIN + " REAL,"
            + H14_MIN + " REAL,"
            + H15_MIN + " REAL,"
            + H16_MIN + " REAL,"
            + H17_MIN + " REAL,"
            + H18_MIN + " REAL,"
            + H19_MIN + " REAL,"
            + H20_MIN + " REAL,"
            + H21_MIN + " REAL,"
            + H22_MIN + " REAL,"
            + H23_MIN + " REAL,"

            + H0_MAX + " REAL,"
            + H1_MAX + " REAL,"
            + H2_MAX + " REAL,"
            + H3_MAX + " REAL,"
            + H4_MAX + " REAL,"
            + H5_MAX + " REAL,"
            + H6_MAX + " REAL,"
            + H7_MAX + " REAL,"
            + H8_MAX + " REAL,"
            + H9_MAX + " REAL,"
            + H10_MAX + " REAL,"
            + H11_MAX + " REAL,"
            + H12_MAX + " REAL,"
            + H13_MAX + " REAL,"
            + H14_MAX + " REAL,"
            + H15_MAX + " REAL,"
            + H16_MAX + " REAL,"
            + H17_MAX + " REAL,"
            + H18_MAX + " REAL,"
            + H19_MAX + " REAL,"
            + H20_MAX + " REAL,"
            + H21_MAX + " REAL,"
            + H22_MAX + " REAL,"
            + H23_MAX + " REAL,"

            + TEMPORARY + " INTEGER,"
            + FILE_ID + " INTEGER,"
            + DAY_OF_YEAR + " INTEGER,"
            + ABSOLUTE_DAY + " INTEGER"
            + ")";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Filled in the static block below. Every drop statement uses IF EXISTS, so running
     * DROP_INDEXES does not fail for an index that was never created, including the _idx4 entry
     * that has no matching create.
     */
    public static final List<String> DROP_INDEXES = new ArrayList<>();
    public static final List<String> CREATE_INDEXES = new ArrayList<>();

    static {
        // Covers lookups by device alone.
        CREATE_INDEXES.add("CREATE INDEX " + TABLE_NAME+ "_idx1 ON " + TABLE_NAME +"(" + DEVICE_URN + " ASC)");
        CREATE_INDEXES.add("CREATE INDEX " + TABLE_NAME+ "_idx2 ON " + TABLE_NAME +"(" + FK_SERVER_ID + " ASC)");
        // The composite order (device_urn, absolute_day) matches both get methods, which filter on
        // equality of device_urn plus a value or range of absolute_day.
        CREATE_INDEXES.add("CREATE INDEX " + TABLE_NAME+ "_idx3 ON " + TABLE_NAME +"(" + DEVICE_URN + " ASC, " + ABSOLUTE_DAY + " ASC)");

        DROP_INDEXES.add("DROP INDEX IF EXISTS " + TABLE_NAME+ "_idx1");
        DROP_INDEXES.add("DROP INDEX IF EXISTS " + TABLE_NAME+ "_idx2");
        DROP_INDEXES.add("DROP INDEX IF EXISTS " + TABLE_NAME+ "_idx3");
        DROP_INDEXES.add("DROP INDEX IF EXISTS " + TABLE_NAME+ "_idx4");
    }


    /**
     * Columns read by {@link #parse(Cursor)}, in the order of its indexes
     */
    private static final String[] DATA_OBJECT_COL = new String[] {
            ID,
            DEVICE_URN,
            DEVICE_PROPERTY_ID,
            YEAR,
            MONTH,
            DAY,

            // Values
            MIN,
            MAX,
            H0,
            H0_MIN,
            H0_MAX,
            H1,
            H1_MIN,
            H1_MAX,
            H2,
            H2_MIN,
            H2_MAX,
            H3,
            H3_MIN,
            H3_MAX,
            H4,
            H4_MIN,
            H4_MAX,
            H5,
            H5_MIN,
            H5_MAX,
            H6,
            H6_MIN,
            H6_MAX,
            H7,
            H7_MIN,
            H7_MAX,
            H8,
            H8_MIN,
            H8_MAX,
            H9,
            H9_MIN,
            H9_MAX,
            H10,
            H10_MIN,
            H10_MAX,
            H11,
            H11_MIN,
            H11_MAX,
            H12,
            H12_MIN,
            H12_MAX,
            H13,
            H13_MIN,
            H13_MAX,
            H14,
            H14_MIN,
            H14_MAX,
            H15,
            H15_MIN,
            H15_MAX,
            H16,
            H16_MIN,
            H16_MAX,
            H17,
            H17_MIN,
            H17_MAX,
            H18,
            H18_MIN,
            H18_MAX,
            H19,
            H19_MIN,
            H19_MAX,
            H20,
            H20_MIN,
            H20_MAX,
            H21,
            H21_MIN,
            H21_MAX,
            H22,
            H22_MIN,
            H22_MAX,
            H23,
            H23_MIN,
            H23_MAX,

            // Other
            TEMPORARY,
            FILE_ID,
            DAY_OF_YEAR,
            DEVICE_PROPERTY_TYPE,
            ABSOLUTE_DAY
    };

    /**
     * Parse a Cursor and return a measure history
     * @param cursor cursor
     * @return the data object
     */
    private static final MeasureHistory parse(Cursor cursor) {
        // Extract values
        MeasureHistory obj = new MeasureHistory();
        // Positions 0 to 5 follow the first six entries of DATA_OBJECT_COL: id, device_urn,
        // property id, year, month, day.
        obj.id = cursor.getInt(0);
        obj.deviceUrn = cursor.getString(1);
        obj.devicePropertyId = cursor.getInt(2);
        obj.year = cursor.getInt(3);
        obj.month = cursor.getInt(4);
        obj.day = cursor.getInt(5);

        // Positions 6 and 7 are the day-level min and max.
        obj.min = DbUtils.getDouble(cursor, 6);
        obj.max = DbUtils.getDouble(cursor, 7);

        // Each hour reads three consecutive positions (value, min, max) starting at 8 + 3 × hour.
        // For example, hour 23 starts at 8 + 69 = 77 and reads 77, 78 and 79, which ends the hour
        // block exactly before position 80.
        obj.h0 = DbUtils.getHourValue(cursor, 8, 9, 10);
        obj.h1 = DbUtils.getHourValue(cursor, 11, 12, 13);
        obj.h2 = DbUtils.getHourValue(cursor, 14, 15, 16);
        obj.h3 = DbUtils.getHourValue(cursor, 17, 18, 19);
        obj.h4 = DbUtils.getHourValue(cursor, 20, 21, 22);
        obj.h5 = DbUtils.getHourValue(cursor, 23, 24, 25);
        obj.h6 = DbUtils.getHourValue(cursor, 26, 27, 28);
        obj.h7 = DbUtils.getHourValue(cursor, 29, 30, 31);
        obj.h8 = DbUtils.getHourValue(cursor, 32, 33, 34);
        obj.h9 = DbUtils.getHourValue(cursor, 35, 36, 37);
        obj.h10 = DbUtils.getHourValue(cursor, 38, 39, 40);
        obj.h11 = DbUtils.getHourValue(cursor, 41, 42, 43);
        obj.h12 = DbUtils.getHourValue(cursor, 44, 45, 46);
        obj.h13 = DbUtils.getHourValue(cursor, 47, 48, 49);
        obj.h14 = DbUtils.getHourValue(cursor, 50, 51, 52);
        obj.h15 = DbUtils.getHourValue(cursor, 53, 54, 55);
        obj.h16 = DbUtils.getHourValue(cursor, 56, 57, 58);
        obj.h17 = DbUtils.getHourValue(cursor, 59, 60, 61);
        obj.h18 = DbUtils.getHourValue(cursor, 62, 63, 64);
        obj.h19 = DbUtils.getHourValue(cursor, 65, 66, 67);
        obj.h20 = DbUtils.getHourValue(cursor, 68, 69, 70);
        obj.h21 = DbUtils.getHourValue(cursor, 71, 72, 73);
        obj.h22 = DbUtils.getHourValue(cursor, 74, 75, 76);
        obj.h23 = DbUtils.getHourValue(cursor, 77, 78, 79);


        // Positions 80 to 84 are the trailing columns in DATA_OBJECT_COL order: temporary,
        // file_id, day_year, device_property_type, absolute_day.
        obj.temporary = DbUtils.getBoolean(cursor, 80);
        obj.fileId = cursor.getInt(81);
        obj.dayOfYear = cursor.getInt(82);
        // Property type is at 83 because the projection lists it near the end, even though the
        // table declares it fifth.
        obj.type = MeasureHistoryType.getById(cursor.getInt(83));
        obj.absoluteDay = cursor.getInt(84);
        return obj;
    }


    /**
     * Writes one day's row, matched on fk_server_id, device_urn, property id, property type, year,
     * month and day. obj.type and obj.deviceUrn must not be null, because both are read
     * unconditionally.
     */
    public static void saveOrUpdate(SQLiteDatabase db, final MeasureHistory obj) {

        // Get the id of the object
        Cursor c = db.query(
                TABLE_NAME,
                new String[]{ID},
                FK_SERVER_ID + " = ? AND " + DEVICE_URN + " = ? AND " + DEVICE_PROPERTY_TYPE + " = ? AND " + DEVICE_PROPERTY_ID + " = ? AND " + YEAR + " = ? AND " + MONTH + " = ? AND " + DAY + " = ? ",
                new String[] {Integer.toString(obj.fkServerId), obj.deviceUrn, Integer.toString(obj.type.id), Integer.toString(obj.devicePropertyId), Integer.toString(obj.year), Integer.toString(obj.month), Integer.toString(obj.day)}, null, null, null);

        // The query has already run, so the finally block always has a cursor to close, whether
        // the write succeeds or throws.
        try {
            // New or update?
            final ContentValues values = new ContentValues();
            // The key columns are written on update as well. Because the row was matched on these
            // same values, they do not actually change.
            values.put(DEVICE_URN, obj.deviceUrn);
            values.put(DEVICE_PROPERTY_ID, obj.devicePropertyId);
            values.put(YEAR, obj.year);
            values.put(MONTH, obj.month);
            values.put(DAY, obj.day);

            // Day-level min and max are written every time. Unlike the hourly columns, they are
            // not guarded by a null check.
            values.put(MIN, obj.min);
            values.put(MAX, obj.max);

            // FILE_ID is what getFileIdList later returns for non-temporary rows.
            values.put(FILE_ID, obj.fileId);
            values.put(FK_SERVER_ID, obj.fkServerId);

            // A null hour is simply left out of values. On update, that hour's three stored
            // columns keep their previous contents; on insert, they stay NULL. Saving a partly
            // filled day therefore merges into the existing row instead of clearing it.
            if(obj.h0 != null){ values.put(H0, obj.h0.fixed); values.put(H0_MIN, obj.h0.min); values.put(H0_MAX, obj.h0.max); }
            if(obj.h1 != null){ values.put(H1, obj.h1.fixed); values.put(H1_MIN, obj.h1.min); values.put(H1_MAX, obj.h1.max); }
            if(obj.h2 != null){ values.put(H2, obj.h2.fixed); values.put(H2_MIN, obj.h2.min); values.put(H2_MAX, obj.h2.max); }
            if(obj.h3 != null){ values.put(H3, obj.h3.fixed); values.put(H3_MIN, obj.h3.min); values.put(H3_MAX, obj.h3.max); }
            if(obj.h4 != null){ values.put(H4, obj.h4.fixed); values.put(H4_MIN, obj.h4.min); values.put(H4_MAX, obj.h4.max); }
            if(obj.h5 != null){ values.put(H5, obj.h5.fixed); values.put(H5_MIN, obj.h5.min); values.put(H5_MAX, obj.h5.max); }
            if(obj.h6 != null){ values.put(H6, obj.h6.fixed); values.put(H6_MIN, obj.h6.min); values.put(H6_MAX, obj.h6.max); }
            if(obj.h7 != null){ values.put(H7, obj.h7.fixed); values.put(H7_MIN, obj.h7.min); values.put(H7_MAX, obj.h7.max); }
            if(obj.h8 != null){ values.put(H8, obj.h8.fixed); values.put(H8_MIN, obj.h8.min); values.put(H8_MAX, obj.h8.max); }
            if(obj.h9 != null){ values.put(H9, obj.h9.fixed); values.put(H9_MIN, obj.h9.min); values.put(H9_MAX, obj.h9.max); }
            if(obj.h10 != null){ values.put(H10, obj.h10.fixed); values.put(H10_MIN, obj.h10.min); values.put(H10_MAX, obj.h10.max); }
            if(obj.h11 != null){ values.put(H11, obj.h11.fixed); values.put(H11_MIN, obj.h11.min); values.put(H11_MAX, obj.h11.max); }
            if(obj.h12 != null){ values.put(H12, obj.h12.fixed); values.put(H12_MIN, obj.h12.min); values.put(H12_MAX, obj.h12.max); }
            if(obj.h13 != null){ values.put(H13, obj.h13.fixed); values.put(H13_MIN, obj.h13.min); values.put(H13_MAX ,obj.h13.max); }
            if(obj.h14 != null){ values.put(H14, obj.h14.fixed); values.put(H14_MIN, obj.h14.min); values.put(H14_MAX, obj.h14.max); }
            if(obj.h15 != null){ values.put(H15, obj.h15.fixed); values.put(H15_MIN, obj.h15.min); values.put(H15_MAX, obj.h15.max); }
            if(obj.h16 != null){ values.put(H16, obj.h16.fixed); values.put(H16_MIN, obj.h16.min); values.put(H16_MAX, obj.h16.max); }
            if(obj.h17 != null){ values.put(H17, obj.h17.fixed); values.put(H17_MIN, obj.h17.min); values.put(H17_MAX, obj.h17.max); }
            if(obj.h18 != null){ values.put(H18, obj.h18.fixed); values.put(H18_MIN, obj.h18.min); values.put(H18_MAX, obj.h18.max); }
            if(obj.h19 != null){ values.put(H19, obj.h19.fixed); values.put(H19_MIN, obj.h19.min); values.put(H19_MAX, obj.h19.max); }
            if(obj.h20 != null){ values.put(H20, obj.h20.fixed); values.put(H20_MIN, obj.h20.min); values.put(H20_MAX, obj.h20.max); }
            if(obj.h21 != null){ values.put(H21, obj.h21.fixed); values.put(H21_MIN, obj.h21.min); values.put(H21_MAX, obj.h21.max); }
            if(obj.h22 != null){ values.put(H22, obj.h22.fixed); values.put(H22_MIN, obj.h22.min); values.put(H22_MAX, obj.h22.max); }
            if(obj.h23 != null){ values.put(H23, obj.h23.fixed); values.put(H23_MIN, obj.h23.min); values.put(H23_MAX, obj.h23.max); }

            values.put(TEMPORARY, DbUtils.parseBoolean(obj.temporary));
            // Both derived columns are rebuilt from obj.day, obj.month and obj.year on each save.
            // They depend on CalendarUtils reading the month the same way the caller set it.
            values.put(DAY_OF_YEAR, CalendarUtils.dayOfYear(obj.day, obj.month, obj.year));
            values.put(DEVICE_PROPERTY_TYPE, obj.type.id);
            // This must match how the get methods call DbUtils.getAbsoluteDay on the caller's
            // Calendar. Otherwise, saved rows would fall outside the queried range.
            values.put(ABSOLUTE_DAY, DbUtils.getAbsoluteDay(CalendarUtils.getCalendar(obj.day, obj.month, obj.year)));

            // update
            if (c.moveToFirst()) {
                // Only the first matching row is updated. If several rows share the same key, the
                // others stay as they are.
                int id = c.getInt(0);
                // On this update path, obj.id is not assigned from the found id.
                db.update(TABLE_NAME, values, ID + " = ?", new String[] {Integer.toString(id)});
            }

            // insert
            else {
                // SQLiteDatabase.insert returns the new rowid as a long, or -1 on error. The value
                // is narrowed to int here.
                obj.id = (int) db.insert(TABLE_NAME, null, values);
            }
        }
        finally {
            // Closed in all cases, including when insert or update throws.
            c.close();
        }
    }

    /**
     * Removes every row for the server and returns the number of rows deleted.
     */
    public static int deleteByServer(SQLiteDatabase db, int serverId) {
        // delete
        return db.delete(TABLE_NAME, FK_SERVER_ID + " = ?", new String[]{Integer.toString(serverId)});
    }

    /**
     * Returns all rows for the server, device and type whose absolute day falls between start and
     * end. BETWEEN includes both ends, so start and end on the same day return that day's rows.
     * Property id is not filtered, so rows for several property ids of one type can appear
     * together. There is no ORDER BY, so the list comes back in whatever order SQLite yields, and
     * it is empty when nothing matches.
     */
    public static final List<MeasureHistory> get(SQLiteDatabase db, int fkServerId, String deviceUrn, MeasureHistoryType type, Calendar start, Calendar end) {

        // init
        List<MeasureHistory> list = new ArrayList<>();
        // Starts as null so the finally block also covers a failure inside getAbsoluteDay or
        // query, before any cursor exists.
        Cursor cursor = null;
        try{

            // Get absolute time
            int min = DbUtils.getAbsoluteDay(start);
            // Both bounds are converted the same way as ABSOLUTE_DAY on save, which is what makes
            // the range comparison line up.
            int max = DbUtils.getAbsoluteDay(end);

            // Execute query
            cursor = db.query(
                    TABLE_NAME,
                    DATA_OBJECT_COL,
                    FK_SERVER_ID + " = ? AND "+ DEVICE_URN + " = ? AND " + ABSOLUTE_DAY + " BETWEEN ? AND ? AND " + DEVICE_PROPERTY_TYPE + " = ?",
                    new String[]{Integer.toString(fkServerId), deviceUrn, Integer.toString(min), Integer.toString(max), Integer.toString(type.id)}, null, null, null);

            // Parse resultset
            while (cursor.moveToNext()) {
                // Parse and add to list
                MeasureHistory obj = parse(cursor);
                // Each row is parsed in full, including all 24 hourly triples.
                list.add(obj);
            }
        }
        finally {
            // The cursor may still be null if the code failed before the query returned.
            if(cursor != null){
                cursor.close();
            }
        }

        // result
        return list;
    }

    /**
     * Returns the row for one day, or null when no row matches. Property id is not part of the
     * filter. If several rows match, only the first one SQLite returns is parsed.
     */
    public static final MeasureHistory get(SQLiteDatabase db, int serverId, String deviceUrn, MeasureHistoryType type, Calendar day) {

        // init
        MeasureHistory measureHistory = null;
        Cursor cursor = null;

        try{

            // Get absolute time
            int absDay = DbUtils.getAbsoluteDay(day);

            // Execute query
            cursor = db.query(
                    TABLE_NAME,
                    DATA_OBJECT_COL,
                    FK_SERVER_ID + " = ? AND "+ DEVICE_URN + " = ? AND " + ABSOLUTE_DAY + " = ? AND " + DEVICE_PROPERTY_TYPE + " = ?",
                    new String[]{Integer.toString(serverId), deviceUrn, Integer.toString(absDay), Integer.toString(type.id)}, null, null, null);

            // Only the first row is read, even when the query returns more.
            if (cursor.moveToFirst()) {
                measureHistory = parse(cursor);
            }
        }
        finally {
            if(cursor != null){
                cursor.close();
            }
        }

        // return
        return measureHistory;
    }

    /**
     * Lists the file ids of the server's non-temporary rows. It returns an empty list when there
     * are none.
     */
    public static final List<Integer> getFileIdList(SQLiteDatabase db, int serverId) {

        List<Integer> list = new ArrayList<>();

        // Execute query
        Cursor cursor = null;
        try {
            // The leading true makes this a SELECT DISTINCT, so each file id appears once even
            // when it is shared by many day rows.
            cursor = db.query(
                    true,
                    TABLE_NAME,
                    new String[] { FILE_ID },
                    "TEMPORARY = 0 AND " + FK_SERVER_ID + " = ? ",
                    new String[] { Integer.toString(serverId)},
                    null,
                    null,
                    null,
                    null
            );

            // Parse resultset
            while (cursor.moveToNext()) {
                // Reads file_id with getInt, so a NULL file_id is read as whatever getInt gives
                // for NULL.
                list.add(cursor.getInt(0));
            }
        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

}
