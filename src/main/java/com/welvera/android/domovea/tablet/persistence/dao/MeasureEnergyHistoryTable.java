/*
 * Maps one SQLite table of per-day energy measurements to and from business objects. Each row
 * holds a device URN, a property id and type, a calendar date, 24 hourly consumption values, 24
 * hourly cost values, daily totals, a tariff id, serialized raw data maps and a precomputed
 * absolute day number. save writes rows, and the delete methods remove them by server or by server
 * and file. The day readers run GROUP BY queries that sum hourly columns per device and day and
 * build DailyMeasureEnergyHistory objects through parseDaily. The aggregate readers sum only the
 * daily totals, or add up partial-day sums of full rows in Java. Date filters compare the
 * absolute_day column, so writing and reading must both derive it with DbUtils.getAbsoluteDay.
 */
package com.welvera.android.domovea.tablet.persistence.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvera.android.domovea.tablet.bo.AggregateMeasureEnergy;
import com.welvera.android.domovea.tablet.bo.DailyMeasureEnergyHistory;
import com.welvera.android.domovea.tablet.bo.MeasureEnergyHistory;
import com.welvera.android.domovea.tablet.persistence.DbUtils;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static members; callers pass an open SQLiteDatabase to each method, and the class
 * keeps no state between calls.
 */
public class MeasureEnergyHistoryTable {

	/*
	 * TABLE details
	 */  

	public static final String TABLE_NAME = "measure_energy_history";
    /**
     * Integer primary key. save never puts it, so SQLite assigns it on insert and save copies the
     * returned row id back into the object.
     */
    public static final String ID = "id";
    /**
     * Server scope of a row; both deletes and every read filter on it.
     */
    public static final String FK_SERVER_ID = "fk_server_id";
    public static final String DEVICE_URN = "device_urn";
    public static final String DEVICE_PROPERTY_ID = "device_property_id";
    public static final String DEVICE_PROPERTY_TYPE = "device_property_type";
    public static final String YEAR = "year";
    public static final String MONTH = "month";
    public static final String DAY = "day";
    /**
     * Hourly consumption columns h0 to h23 (REAL). save leaves a column NULL when the matching
     * object field is null.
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
     * Hourly cost columns cost_h0 to cost_h23, filled by save with the same null rule as the
     * consumption hours.
     */
    public static final String COST_H0 = "cost_h0";
    public static final String COST_H1 = "cost_h1";
    public static final String COST_H2 = "cost_h2";
    public static final String COST_H3 = "cost_h3";
    public static final String COST_H4 = "cost_h4";
    public static final String COST_H5 = "cost_h5";
    public static final String COST_H6 = "cost_h6";
    public static final String COST_H7 = "cost_h7";
    public static final String COST_H8 = "cost_h8";
    public static final String COST_H9 = "cost_h9";
    public static final String COST_H10 = "cost_h10";
    public static final String COST_H11 = "cost_h11";
    public static final String COST_H12 = "cost_h12";
    public static final String COST_H13 = "cost_h13";
    public static final String COST_H14 = "cost_h14";
    public static final String COST_H15 = "cost_h15";
    public static final String COST_H16 = "cost_h16";
    public static final String COST_H17 = "cost_h17";
    public static final String COST_H18 = "cost_h18";
    public static final String COST_H19 = "cost_h19";
    public static final String COST_H20 = "cost_h20";
    public static final String COST_H21 = "cost_h21";
    public static final String COST_H22 = "cost_h22";
    public static final String COST_H23 = "cost_h23";
    public static final String COST_PER_DAY = "cost_per_day";
    public static final String CONSUMP_PER_DAY = "consump_per_day";
    /**
     * Stored as an integer produced by DbUtils.parseBoolean; getFileIdList keeps only rows where
     * it equals 0.
     */
    public static final String TEMPORARY = "temporary";
    /**
     * File a row was loaded from; deleteByFile and both file id lists use it together with the
     * server id.
     */
    public static final String FILE_ID = "file_id";
    /**
     * Not taken from the object on save but computed from day, month and year with
     * CalendarUtils.dayOfYear.
     */
    public static final String DAY_OF_YEAR = "day_year";
    public static final String TARIFF_ID = "tariff_id";
    /**
     * Raw cost and consumption maps are stored as blobs produced by DbUtils.serialize and read
     * back as HashMap by parse.
     */
    public static final String RAW_COST_DATA = "raw_cost_data";
    public static final String RAW_CONSUMPTION_DATA = "raw_consumption_data";
    /**
     * One integer per calendar day, written by save from the row's date through
     * DbUtils.getAbsoluteDay. Every date filter compares this column, so a range is a single
     * BETWEEN on two numbers instead of year, month and day tests.
     */
    public static final String ABSOLUTE_DAY = "absolute_day";


    /**
     * Column order in the table does not have to match the projections below, because every query
     * names its columns explicitly and the parsers read by projection position.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
            ID + " INTEGER PRIMARY KEY, " +
            FK_SERVER_ID + " INTEGER, " +
            DEVICE_URN + " TEXT, " +
            DEVICE_PROPERTY_ID + " INTEGER, " +
            DEVICE_PROPERTY_TYPE + " INTEGER, " +
            YEAR + " INTEGER, " +
            MONTH + " INTEGER," +
            DAY + " INTEGER," +
            H0 + " REAL," +
            H1 + " REAL," +
            H2 + " REAL," +
            H3 + " REAL," +
            H4 + " REAL," +
            H5 + " REAL," +
            H6 + " REAL," +
            H7 + " REAL," +
            H8 + " REAL," +
            H9 + " REAL," +
            H10 + " REAL," +
            H11 + " REAL," +
            H12 + " REAL," +
            H13 + " REAL," +
            H14 + " REAL," +
            H15 + " REAL," +
            H16 + " REAL," +
            H17 + " REAL," +
            H18 + " REAL," +
            H19 + " REAL," +
            H20 + " REAL," +
            H21 + " REAL," +
            H22 + " REAL," +
            H23 + " REAL," +
            COST_H0 + " REAL," +
            COST_H1 + " REAL," +
            COST_H2 + " REAL," +
            COST_H3 + " REAL," +
            COST_H4 + " REAL," +
            COST_H5 + " REAL," +
            COST_H6 + " REAL," +
            COST_H7 + " REAL," +
            COST_H8 + " REAL," +
            COST_H9 + " REAL," +
            COST_H10 + " REAL," +
            COST_H11 + " REAL," +
            COST_H12 + " REAL," +
            COST_H13 + " REAL," +
            COST_H14 + " REAL," +
            COST_H15 + " REAL," +
            COST_H16 + " REAL," +
            COST_H17 + " REAL," +
            COST_H18 + " REAL," +
            COST_H19 + " REAL," +
            COST_H20 + " REAL," +
            COST_H21 + " REAL," +
            COST_H22 + " REAL," +
            COST_H23 + " REAL," +
            COST_PER_DAY + " REAL," +
            CONSUMP_PER_DAY + " REAL," +
            TEMPORARY + " INTEGER," +
            FILE_ID + " INTEGER," +
            DAY_OF_YEAR + " INTEGER," +
            TARIFF_ID + " INTEGER," +
            RAW_CONSUMPTION_DATA + " NONE," +
            RAW_COST_DATA + " NONE," +
            ABSOLUTE_DAY + " INTEGER" +
            ")";
    
	/**
	 * Drops only the table; the index statements are kept in their own lists.
	 */
	public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * The index statements are exposed as lists for the caller to run. The CREATE statements have
     * no IF NOT EXISTS, so they must run only where the indexes do not exist yet, for example
     * after DROP_INDEXES or on a new table.
     */
    public static final List<String> DROP_INDEXES = new ArrayList<String>();
    public static final List<String> CREATE_INDEXES = new ArrayList<String>();

    static {
        // idx1 serves the server-only filters of the deletes and file id lists. idx2 on
        // (device_urn, absolute_day) matches the device plus day or day-range filters of the get
        // methods.
        CREATE_INDEXES.add("CREATE INDEX measure_energy_history_idx1 ON measure_energy_history(fk_server_id ASC)");
        CREATE_INDEXES.add("CREATE INDEX measure_energy_history_idx2 ON measure_energy_history(device_urn ASC, absolute_day ASC)");

        // Names must stay in step with the CREATE statements above, or a rebuild would leave an
        // old index behind or fail on a duplicate.
        DROP_INDEXES.add("DROP INDEX IF EXISTS measure_energy_history_idx1");
        DROP_INDEXES.add("DROP INDEX IF EXISTS measure_energy_history_idx2");

    }
    
    // /!\ The order must match the indexes read in parse /!\
	private static final String[] DATA_OBJECT_COL = {
		ID,						// 0
		DEVICE_URN, 			// 1
		DEVICE_PROPERTY_ID, 	// 2
		YEAR,					// 3
		MONTH,					// 4
		DAY,					// 5
		H0, 					// 6
		H1, 					// 7
		H2,            	// 8
		H3,     				// 9
		H4,     				// 10
		H5,     				// 11
		H6,     				// 12
        H7,             // 13
        H8,             // 14
        H9,             // 15
        H10,            // 16
        H11,            // 17
        H12,            // 18
        H13,            // 19
        H14,            // 20
        H15,            // 21
        H16,            // 22
        H17,            // 23
        H18,            // 24
        H19,            // 25
        H20,            // 26
        H21,            // 27
        H22,            // 28
        H23,            // 29
        COST_H0,        // 30
        COST_H1,        // 31
        COST_H2,        // 32
        COST_H3,        // 33
        COST_H4,        // 34
        COST_H5,        // 35
        COST_H6,        // 36
        COST_H7,        // 37
        COST_H8,        // 38
        COST_H9,        // 39
        COST_H10,       // 40
        COST_H11,       // 41
        COST_H12,       // 42
        COST_H13,       // 43
        COST_H14,       // 44
        COST_H15,       // 45
        COST_H16,       // 46
        COST_H17,       // 47
        COST_H18,       // 48
        COST_H19,       // 49
        COST_H20,       // 50
        COST_H21,       // 51
        COST_H22,       // 52
        COST_H23,       // 53
        COST_PER_DAY,   // 54
        CONSUMP_PER_DAY,  // 55
		TEMPORARY,				// 56
		FILE_ID,				// 57
        DAY_OF_YEAR,            // 58
        DEVICE_PROPERTY_TYPE,    // 59
        TARIFF_ID,     // 60
        RAW_CONSUMPTION_DATA,    // 61
        RAW_COST_DATA, // 62
        ABSOLUTE_DAY // 63
	};
	
	
	
	/**
	 * Projection for the per-day GROUP BY queries, read by position in parseDaily: 0 to 4 are the
	 * URN, property id and date; 5 to 28 are summed hours; 29 to 52 are summed hourly costs; 53
	 * and 54 are summed daily cost and consumption; 55 to 57 are day of year, type and absolute
	 * day. Columns that can differ between summed rows, such as id, file, tariff, temporary flag
	 * and raw data, are left out. Every plain column here must also appear in GROUP_BY_DAY_COL.
	 */
	private static final String[] DATA_OBJECT_COL_GROUP_BY_DAY = {
		DEVICE_URN, 			
		DEVICE_PROPERTY_ID, 	
		YEAR,					
		MONTH,
		DAY,
		"SUM(" + H0 + ")",
		"SUM(" + H1 + ")",
		"SUM(" + H2 + ")",
		"SUM(" + H3 + ")",
        "SUM(" + H4 + ")",
        "SUM(" + H5 + ")",
        "SUM(" + H6 + ")",
        "SUM(" + H7 + ")",
        "SUM(" + H8 + ")",
        "SUM(" + H9 + ")",
        "SUM(" + H10 + ")",
        "SUM(" + H11 + ")",
        "SUM(" + H12 + ")",
        "SUM(" + H13 + ")",
        "SUM(" + H14 + ")",
        "SUM(" + H15 + ")",
        "SUM(" + H16 + ")",
        "SUM(" + H17 + ")",
        "SUM(" + H18 + ")",
        "SUM(" + H19 + ")",
        "SUM(" + H20 + ")",
        "SUM(" + H21 + ")",
        "SUM(" + H22 + ")",
        "SUM(" + H23 + ")",
        "SUM(" + COST_H0 + ")",
        "SUM(" + COST_H1 + ")",
        "SUM(" + COST_H2 + ")",
        "SUM(" + COST_H3 + ")",
        "SUM(" + COST_H4 + ")",
        "SUM(" + COST_H5 + ")",
        "SUM(" + COST_H6 + ")",
        "SUM(" + COST_H7 + ")",
        "SUM(" + COST_H8 + ")",
        "SUM(" + COST_H9 + ")",
        "SUM(" + COST_H10 + ")",
        "SUM(" + COST_H11 + ")",
        "SUM(" + COST_H12 + ")",
        "SUM(" + COST_H13 + ")",
        "SUM(" + COST_H14 + ")",
        "SUM(" + COST_H15 + ")",
        "SUM(" + COST_H16 + ")",
        "SUM(" + COST_H17 + ")",
        "SUM(" + COST_H18 + ")",
        "SUM(" + COST_H19 + ")",
        "SUM(" + COST_H20 + ")",
        "SUM(" + COST_H21 + ")",
        "SUM(" + COST_H22 + ")",
        "SUM(" + COST_H23 + ")",
        "SUM(" + COST_PER_DAY + ")",
        "SUM(" + CONSUMP_PER_DAY + ")",
        DAY_OF_YEAR,
        DEVICE_PROPERTY_TYPE,
        ABSOLUTE_DAY
    };
    
    /**
     * Two sums with no grouping, so each query using it returns exactly one row. Cost sits at
     * index 0 and consumption at index 1, as parseAggregateMeasureEnergy expects.
     */
    private static final String[] DATA_OBJECT_COL_GROUPED = {
                "SUM(" + COST_PER_DAY + ")",
                "SUM(" + CONSUMP_PER_DAY + ")",
    };

    /**
     * Groups rows sharing device, property and date. For example, two rows for the same device and
     * day with different tariffs and h5 values 1.2 and 0.8 become one group with h5 = 2.0. SQL SUM
     * skips NULLs and gives NULL only when every value in the group is NULL.
     */
    private static final String GROUP_BY_DAY_COL = DEVICE_URN + ", " + DEVICE_PROPERTY_ID + ", " + YEAR + ", "
            + MONTH + ", " + DAY + ", " + DAY_OF_YEAR + ", " + DEVICE_PROPERTY_TYPE + ", " + ABSOLUTE_DAY;
    
    /**
     * Builds a full row object from a cursor positioned on a row projected with DATA_OBJECT_COL.
     * Each index below is tied to that array's order, so adding or moving a column there means
     * renumbering here.
     */
    private static final MeasureEnergyHistory parse(final Cursor cursor) {
        final MeasureEnergyHistory obj = new MeasureEnergyHistory();
		obj.id = cursor.getInt(0);
        obj.deviceUrn = cursor.getString(1);
        obj.devicePropertyId = cursor.getInt(2);
        obj.year = cursor.getInt(3);
        obj.month = cursor.getInt(4);
        obj.day = cursor.getInt(5);
        // Hour and cost values go through DbUtils.getDouble rather than cursor.getDouble, which
        // alone can tell a NULL column from zero, while ids and date parts use getInt directly.
        obj.h0 = DbUtils.getDouble(cursor, 6);
        obj.h1 = DbUtils.getDouble(cursor, 7);
        obj.h2 = DbUtils.getDouble(cursor, 8);
        obj.h3 = DbUtils.getDouble(cursor, 9);
        obj.h4 = DbUtils.getDouble(cursor, 10);
        obj.h5 = DbUtils.getDouble(cursor, 11);
        obj.h6 = DbUtils.getDouble(cursor, 12);
        obj.h7 = DbUtils.getDouble(cursor, 13);
        obj.h8 = DbUtils.getDouble(cursor, 14);
        obj.h9 = DbUtils.getDouble(cursor, 15);
        obj.h10 = DbUtils.getDouble(cursor, 16);
        obj.h11 = DbUtils.getDouble(cursor, 17);
        obj.h12 = DbUtils.getDouble(cursor, 18);
        obj.h13 = DbUtils.getDouble(cursor, 19);
        obj.h14 = DbUtils.getDouble(cursor, 20);
        obj.h15 = DbUtils.getDouble(cursor, 21);
        obj.h16 = DbUtils.getDouble(cursor, 22);
        obj.h17 = DbUtils.getDouble(cursor, 23);
        obj.h18 = DbUtils.getDouble(cursor, 24);
        obj.h19 = DbUtils.getDouble(cursor, 25);
        obj.h20 = DbUtils.getDouble(cursor, 26);
        obj.h21 = DbUtils.getDouble(cursor, 27);
        obj.h22 = DbUtils.getDouble(cursor, 28);
        obj.h23 = DbUtils.getDouble(cursor, 29);
        obj.costH0 = DbUtils.getDouble(cursor, 30);
        obj.costH1 = DbUtils.getDouble(cursor, 31);
        obj.costH2 = DbUtils.getDouble(cursor, 32);
        obj.costH3 = DbUtils.getDouble(cursor, 33);
        obj.costH4 = DbUtils.getDouble(cursor, 34);
        obj.costH5 = DbUtils.getDouble(cursor, 35);
        obj.costH6 = DbUtils.getDouble(cursor, 36);
        obj.costH7 = DbUtils.getDouble(cursor, 37);
        obj.costH8 = DbUtils.getDouble(cursor, 38);
        obj.costH9 = DbUtils.getDouble(cursor, 39);
        obj.costH10 = DbUtils.getDouble(cursor, 40);
        obj.costH11 = DbUtils.getDouble(cursor, 41);
        obj.costH12 = DbUtils.getDouble(cursor, 42);
        obj.costH13 = DbUtils.getDouble(cursor, 43);
        obj.costH14 = DbUtils.getDouble(cursor, 44);
        obj.costH15 = DbUtils.getDouble(cursor, 45);
        obj.costH16 = DbUtils.getDouble(cursor, 46);
        obj.costH17 = DbUtils.getDouble(cursor, 47);
        obj.costH18 = DbUtils.getDouble(cursor, 48);
        obj.costH19 = DbUtils.getDouble(cursor, 49);
        obj.costH20 = DbUtils.getDouble(cursor, 50);
        obj.costH21 = DbUtils.getDouble(cursor, 51);
        obj.costH22 = DbUtils.getDouble(cursor, 52);
        obj.costH23 = DbUtils.getDouble(cursor, 53);
        obj.costPerDay = DbUtils.getDouble(cursor, 54);
        obj.consumpPerDay = DbUtils.getDouble(cursor, 55);
        // The integer flag written by DbUtils.parseBoolean in save is turned back into the object
        // field here.
        obj.temporary = DbUtils.getBoolean(cursor, 56);
        obj.fileId = cursor.getInt(57);
        obj.dayOfYear = cursor.getInt(58);
        // The stored type id is mapped back to a MeasureHistoryType through getById. This is the
        // same id that save writes from obj.type.id and that every query binds from
        // propertyType.id.
        obj.type = MeasureHistoryType.getById(cursor.getInt(59));
        obj.tariffId = cursor.getInt(60);
        // Blobs are passed to DbUtils.deserialize and cast to raw HashMap. The cast only holds if
        // the blob was written from a HashMap by save.
        obj.rawConsumptionData = (HashMap) DbUtils.deserialize(cursor.getBlob(61));
        obj.rawCostData = (HashMap) DbUtils.deserialize(cursor.getBlob(62));
        obj.absoluteDay = cursor.getInt(63);
		return obj;
	}
	
	
	/**
	 * Reads a grouped row from DATA_OBJECT_COL_GROUP_BY_DAY; indexes are shifted down by one from
	 * parse because that projection has no id column.
	 */
	private static final DailyMeasureEnergyHistory parseDaily(final Cursor cursor) {
        final DailyMeasureEnergyHistory obj = new DailyMeasureEnergyHistory();
		// A grouped row can come from several stored rows, so it has no single id and the id is
		// set to 0.
		obj.id = 0;
        obj.deviceUrn = cursor.getString(0);
        obj.devicePropertyId = cursor.getInt(1);
        obj.year = cursor.getInt(2);
        obj.month = cursor.getInt(3);
        obj.day = cursor.getInt(4);
        obj.h0 = DbUtils.getDouble(cursor, 5);
        obj.h1 = DbUtils.getDouble(cursor, 6);
        obj.h2 = DbUtils.getDouble(cursor, 7);
        obj.h3 = DbUtils.getDouble(cursor, 8);
        obj.h4 = DbUtils.getDouble(cursor, 9);
        obj.h5 = DbUtils.getDouble(cursor, 10);
        obj.h6 = DbUtils.getDouble(cursor, 11);
        obj.h7 = DbUtils.getDouble(cursor, 12);
        obj.h8 = DbUtils.getDouble(cursor, 13);
        obj.h9 = DbUtils.getDouble(cursor, 14);
        obj.h10 = DbUtils.getDouble(cursor, 15);
        obj.h11 = DbUtils.getDouble(cursor, 16);
        obj.h12 = DbUtils.getDouble(cursor, 17);
        obj.h13 = DbUtils.getDouble(cursor, 18);
        obj.h14 = DbUtils.getDouble(cursor, 19);
        obj.h15 = DbUtils.getDouble(cursor, 20);
        obj.h16 = DbUtils.getDouble(cursor, 21);
        obj.h17 = DbUtils.getDouble(cursor, 22);
        obj.h18 = DbUtils.getDouble(cursor, 23);
        obj.h19 = DbUtils.getDouble(cursor, 24);
        obj.h20 = DbUtils.getDouble(cursor, 25);
        obj.h21 = DbUtils.getDouble(cursor, 26);
        obj.h22 = DbUtils.getDouble(cursor, 27);
        obj.h23 = DbUtils.getDouble(cursor, 28);
        obj.costH0 = DbUtils.getDouble(cursor, 29);
        obj.costH1 = DbUtils.getDouble(cursor, 30);
        obj.costH2 = DbUtils.getDouble(cursor, 31);
        obj.costH3 = DbUtils.getDouble(cursor, 32);
        obj.costH4 = DbUtils.getDouble(cursor, 33);
        obj.costH5 = DbUtils.getDouble(cursor, 34);
        obj.costH6 = DbUtils.getDouble(cursor, 35);
        obj.costH7 = DbUtils.getDouble(cursor, 36);
        obj.costH8 = DbUtils.getDouble(cursor, 37);
        obj.costH9 = DbUtils.getDouble(cursor, 38);
        obj.costH10 = DbUtils.getDouble(cursor, 39);
        obj.costH11 = DbUtils.getDouble(cursor, 40);
        obj.costH12 = DbUtils.getDouble(cursor, 41);
        obj.costH13 = DbUtils.getDouble(cursor, 42);
        obj.costH14 = DbUtils.getDouble(cursor, 43);
        obj.costH15 = DbUtils.getDouble(cursor, 44);
        obj.costH16 = DbUtils.getDouble(cursor, 45);
        obj.costH17 = DbUtils.getDouble(cursor, 46);
        obj.costH18 = DbUtils.getDouble(cursor, 47);
        obj.costH19 = DbUtils.getDouble(cursor, 48);
        obj.costH20 = DbUtils.getDouble(cursor, 49);
        obj.costH21 = DbUtils.getDouble(cursor, 50);
        obj.costH22 = DbUtils.getDouble(cursor, 51);
        obj.costH23 = DbUtils.getDouble(cursor, 52);
        obj.costPerDay = DbUtils.getDouble(cursor, 53);
        obj.consumpPerDay = DbUtils.getDouble(cursor, 54);
        obj.dayOfYear = cursor.getInt(55);
        obj.type = MeasureHistoryType.getById(cursor.getInt(56));
        obj.absoluteDay = cursor.getInt(57);
		return obj;
	}
	
	
	/**
	 * The type is not in the aggregate projection, so the caller supplies it and it is copied onto
	 * the result unchanged.
	 */
	private static final AggregateMeasureEnergy parseAggregateMeasureEnergy(final Cursor cursor,
			final MeasureHistoryType measureHistoryType) {
		final AggregateMeasureEnergy obj = new AggregateMeasureEnergy();
		obj.measureHistoryType = measureHistoryType;
		obj.cost = DbUtils.getDouble(cursor, 0);
		obj.consumption = DbUtils.getDouble(cursor, 1);
		return obj;
	}
	
	
	/**
	 * Insert-only: every call adds a new row and never updates an existing one. Several rows for
	 * the same device and date therefore add up in the grouped readers. obj.type must be non-null
	 * because its id is read without a check.
	 */
	public static void save(SQLiteDatabase db, final MeasureEnergyHistory obj) {
		final ContentValues values = new ContentValues();
        values.put(DEVICE_URN, obj.deviceUrn);
        values.put(DEVICE_PROPERTY_ID, obj.devicePropertyId);
		values.put(YEAR, obj.year);
		values.put(MONTH, obj.month);
		values.put(DAY, obj.day);
		values.put(FILE_ID, obj.fileId);
		values.put(FK_SERVER_ID, obj.fkServerId);
		// Null hour and cost fields are left out of the ContentValues, so those columns stay NULL
		// and count as missing rather than zero in getDouble and in SQL sums.
		if (obj.h0 != null) values.put(H0, obj.h0);
        if (obj.h1 != null) values.put(H1, obj.h1);
        if (obj.h2 != null) values.put(H2, obj.h2);
        if (obj.h3 != null) values.put(H3, obj.h3);
        if (obj.h4 != null) values.put(H4, obj.h4);
        if (obj.h5 != null) values.put(H5, obj.h5);
        if (obj.h6 != null) values.put(H6, obj.h6);
        if (obj.h7 != null) values.put(H7, obj.h7);
        if (obj.h8 != null) values.put(H8, obj.h8);
        if (obj.h9 != null) values.put(H9, obj.h9);
        if (obj.h10 != null) values.put(H10, obj.h10);
        if (obj.h11 != null) values.put(H11, obj.h11);
        if (obj.h12 != null) values.put(H12, obj.h12);
        if (obj.h13 != null) values.put(H13, obj.h13);
        if (obj.h14 != null) values.put(H14, obj.h14);
        if (obj.h15 != null) values.put(H15, obj.h15);
        if (obj.h16 != null) values.put(H16, obj.h16);
        if (obj.h17 != null) values.put(H17, obj.h17);
        if (obj.h18 != null) values.put(H18, obj.h18);
        if (obj.h19 != null) values.put(H19, obj.h19);
        if (obj.h20 != null) values.put(H20, obj.h20);
        if (obj.h21 != null) values.put(H21, obj.h21);
        if (obj.h22 != null) values.put(H22, obj.h22);
        if (obj.h23 != null) values.put(H23, obj.h23);
        if (obj.costH0 != null) values.put(COST_H0, obj.costH0);
        if (obj.costH1 != null) values.put(COST_H1, obj.costH1);
        if (obj.costH2 != null) values.put(COST_H2, obj.costH2);
        if (obj.costH3 != null) values.put(COST_H3, obj.costH3);
        if (obj.costH4 != null) values.put(COST_H4, obj.costH4);
        if (obj.costH5 != null) values.put(COST_H5, obj.costH5);
        if (obj.costH6 != null) values.put(COST_H6, obj.costH6);
        if (obj.costH7 != null) values.put(COST_H7, obj.costH7);
        if (obj.costH8 != null) values.put(COST_H8, obj.costH8);
        if (obj.costH9 != null) values.put(COST_H9, obj.costH9);
        if (obj.costH10 != null) values.put(COST_H10, obj.costH10);
        if (obj.costH11 != null) values.put(COST_H11, obj.costH11);
        if (obj.costH12 != null) values.put(COST_H12, obj.costH12);
        if (obj.costH13 != null) values.put(COST_H13, obj.costH13);
        if (obj.costH14 != null) values.put(COST_H14, obj.costH14);
        if (obj.costH15 != null) values.put(COST_H15, obj.costH15);
        if (obj.costH16 != null) values.put(COST_H16, obj.costH16);
        if (obj.costH17 != null) values.put(COST_H17, obj.costH17);
        if (obj.costH18 != null) values.put(COST_H18, obj.costH18);
        if (obj.costH19 != null) values.put(COST_H19, obj.costH19);
        if (obj.costH20 != null) values.put(COST_H20, obj.costH20);
        if (obj.costH21 != null) values.put(COST_H21, obj.costH21);
        if (obj.costH22 != null) values.put(COST_H22, obj.costH22);
        if (obj.costH23 != null) values.put(COST_H23, obj.costH23);
        if (obj.costPerDay != null) values.put(COST_PER_DAY, obj.costPerDay);
        if (obj.consumpPerDay != null) values.put(CONSUMP_PER_DAY, obj.consumpPerDay);
        values.put(TEMPORARY, DbUtils.parseBoolean(obj.temporary));
        // Derived from the date fields, so DAY_OF_YEAR and ABSOLUTE_DAY always agree with the
        // stored year, month and day.
        values.put(DAY_OF_YEAR, CalendarUtils.dayOfYear(obj.day, obj.month, obj.year));
        values.put(DEVICE_PROPERTY_TYPE, obj.type.id);
        values.put(TARIFF_ID, obj.tariffId);
        // The Calendar built from day, month and year goes through the same DbUtils.getAbsoluteDay
        // conversion the readers apply to their Calendar arguments. That shared conversion is what
        // makes stored and queried days comparable.
        values.put(ABSOLUTE_DAY, DbUtils.getAbsoluteDay(CalendarUtils.getCalendar(obj.day, obj.month, obj.year)));
        // Raw maps are written only when present; a null map leaves the blob column NULL.
        if (obj.rawConsumptionData != null) values.put(RAW_CONSUMPTION_DATA, DbUtils.serialize(obj.rawConsumptionData));
        if (obj.rawCostData != null) values.put(RAW_COST_DATA, DbUtils.serialize(obj.rawCostData));
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and that
        // value is narrowed to int and stored on the object.
        obj.id = (int) db.insert(TABLE_NAME, null, values);
	}
	
	
	/**
	 * Returns the number of rows removed, including temporary ones, for all files of the server.
	 */
	public static int deleteByServer(SQLiteDatabase db, final int serverId) {
		return db.delete(TABLE_NAME, FK_SERVER_ID + " = ?", new String[] {
				Integer.toString(serverId)});
	}
	
	
	/**
	 * Both conditions must match, so a file id shared by two servers is only removed for the given
	 * server.
	 */
	public static int deleteByFile(SQLiteDatabase db, final int serverId, final int fileId) {
		return db.delete(TABLE_NAME, FK_SERVER_ID + " = ? AND " + FILE_ID + " = ?", new String[] {
				Integer.toString(serverId), Integer.toString(fileId)});
	}
	
	
	/**
	 * Returns one summed DailyMeasureEnergyHistory per device, property and day for one URN and
	 * type. from and to are both included, since BETWEEN is inclusive, so equal Calendars give at
	 * most one day. No ORDER BY is given, so the list order is whatever SQLite returns.
	 */
	public static final List<DailyMeasureEnergyHistory> get(SQLiteDatabase db, final int serverId,
			final String deviceUrn, final MeasureHistoryType propertyType,
			final Calendar from, final Calendar to) {
		final List<DailyMeasureEnergyHistory> result = new ArrayList<DailyMeasureEnergyHistory>();

		Cursor cursor = null;
		try {
			String fromAbsoluteDay = Integer.toString(DbUtils.getAbsoluteDay(from));
			String toAbsoluteDay = Integer.toString(DbUtils.getAbsoluteDay(to));
			// Bind values follow the order of the ? marks: server, URN, first day, last day, type
			// id.
			cursor = db.query(TABLE_NAME, DATA_OBJECT_COL_GROUP_BY_DAY, FK_SERVER_ID + " = ? AND " + DEVICE_URN + " = ? AND " + ABSOLUTE_DAY + " BETWEEN ? AND ?"
							+ " AND " + DEVICE_PROPERTY_TYPE + " = ?",
					new String[] { Integer.toString(serverId), deviceUrn, fromAbsoluteDay, toAbsoluteDay,
							Integer.toString(propertyType.id) },
					GROUP_BY_DAY_COL, null, null);
			while (cursor.moveToNext()) {
				result.add(parseDaily(cursor));
			}
		} finally {
			if (cursor != null) cursor.close();
		}
		return result;
	}


	/**
	 * Same day grouping as the single-URN version, but over a list of URNs. The URNs are written
	 * into an IN (...) clause instead of being bound, and each device yields its own group per
	 * day.
	 */
	public static final List<DailyMeasureEnergyHistory> get(SQLiteDatabase db, final int serverId,
														   final List<String> deviceUrnList, final MeasureHistoryType propertyType,
														   final Calendar from, final Calendar to) {
		final List<DailyMeasureEnergyHistory> result = new ArrayList<DailyMeasureEnergyHistory>();

		Cursor cursor = null;
		StringBuilder devicesUrnConstraint = new StringBuilder();
		devicesUrnConstraint.append("(");
		for (String deviceUrn : deviceUrnList) {
			// The builder holds just "(" until the first URN is added, so a length of 1 means
			// nothing has been written yet. This puts a comma before every URN but the first:
			// ["a","b"] becomes ("a","b").
			if (devicesUrnConstraint.length() != 1) {
				devicesUrnConstraint.append(",");
			}
			// Double the quotes so a URN cannot end the quoted value
			devicesUrnConstraint.append("\"" + String.valueOf(deviceUrn).replace("\"", "\"\"") + "\"");
		}
		devicesUrnConstraint.append(")");
		try {
			String fromAbsoluteDay = Integer.toString(DbUtils.getAbsoluteDay(from));
			String toAbsoluteDay = Integer.toString(DbUtils.getAbsoluteDay(to));
			// The URN list is already inside the SQL text, so only four values are bound: server,
			// first day, last day, type id.
			cursor = db.query(TABLE_NAME, DATA_OBJECT_COL_GROUP_BY_DAY, FK_SERVER_ID + " = ? AND " + DEVICE_URN + " IN "
							+ devicesUrnConstraint + " AND " + ABSOLUTE_DAY + " BETWEEN ? AND ?"
							+ " AND " + DEVICE_PROPERTY_TYPE + " = ?",
					new String[] { Integer.toString(serverId), fromAbsoluteDay, toAbsoluteDay,
							Integer.toString(propertyType.id) },
					GROUP_BY_DAY_COL, null, null);
			while (cursor.moveToNext()) {
				result.add(parseDaily(cursor));
			}
		} finally {
			if (cursor != null) cursor.close();
		}
		return result;
	}


	/**
	 * Sums the daily cost and consumption totals of all rows matching the server, URNs, inclusive
	 * day range and type into a single AggregateMeasureEnergy. The tariff list narrows the rows
	 * only when it has at least one id.
	 */
	public static final AggregateMeasureEnergy getAggregateMeasureHistory(SQLiteDatabase db, final int serverId,
			List<String> deviceUrnList, final MeasureHistoryType propertyType,
			final Calendar from, final Calendar to, List<Integer> tariffIdList) {
		AggregateMeasureEnergy result = null;

		Cursor cursor = null;
		StringBuilder devicesUrnConstraint = new StringBuilder();
		devicesUrnConstraint.append("(");
		for (String deviceUrn : deviceUrnList) {
			if (devicesUrnConstraint.length() != 1) {
				devicesUrnConstraint.append(",");
			}
			// Double the quotes so a URN cannot end the quoted value
			devicesUrnConstraint.append("\"" + String.valueOf(deviceUrn).replace("\"", "\"\"") + "\"");
		}
		devicesUrnConstraint.append(")");

		// Specfic conditions for the tariff list
		StringBuilder tariffConstraint = null;
		// A null or empty tariff list adds no tariff filter, so rows of every tariff are summed.
		if (tariffIdList != null && tariffIdList.size() > 0) {
			tariffConstraint = new StringBuilder();
			tariffConstraint.append("(");
			for (Integer tariffId : tariffIdList) {
				if (tariffConstraint.length() != 1) {
					tariffConstraint.append(",");
				}
				// Each tariff id is written inside double quotes, so [1, 3] becomes ("1","3").
				tariffConstraint.append("\"" + tariffId + "\"");
			}
			tariffConstraint.append(")");
		}

		try {
			String fromAbsoluteDay = Integer.toString(DbUtils.getAbsoluteDay(from));
			String toAbsoluteDay = Integer.toString(DbUtils.getAbsoluteDay(to));

			// The two queries differ only by the TARIFF_ID IN clause, and the bound values are the
			// same four in both.
			if (tariffConstraint != null) {
				cursor = db.query(TABLE_NAME, DATA_OBJECT_COL_GROUPED, FK_SERVER_ID + " = ? AND " + DEVICE_URN + " IN " + devicesUrnConstraint.toString()
								+ " AND " + TARIFF_ID + " IN " + tariffConstraint.toString()
								+ " AND " + ABSOLUTE_DAY + " BETWEEN ? AND ?"
								+ " AND " + DEVICE_PROPERTY_TYPE + " = ?",
						new String[] { Integer.toString(serverId), fromAbsoluteDay, toAbsoluteDay,
								Integer.toString(propertyType.id) },
						null, null, null);
			} else {
				// This query filters on server, URNs, day range and property type. propertyType is
				// compared with device_property_type and also copied onto the result.
				cursor = db.query(TABLE_NAME, DATA_OBJECT_COL_GROUPED, FK_SERVER_ID + " = ? AND " + DEVICE_URN + " IN " + devicesUrnConstraint.toString()
								+ " AND " + ABSOLUTE_DAY + " BETWEEN ? AND ?"
								+ " AND " + DEVICE_PROPERTY_TYPE + " = ?",
						new String[] { Integer.toString(serverId), fromAbsoluteDay, toAbsoluteDay,
								Integer.toString(propertyType.id) },
						null, null, null);
			}

			// The ungrouped SUM query yields one row, so the loop runs once. With no matching rows
			// both sums are NULL, and the fields then hold whatever DbUtils.getDouble gives for
			// NULL.
			while (cursor.moveToNext()) {
				result = parseAggregateMeasureEnergy(cursor, propertyType);
			}
		} finally {
			if (cursor != null) cursor.close();
		}
		return result;
	}

	
	/**
	 * Single-day form: matches one absolute day for the URN and type. Because the grouping also
	 * splits on property id, several groups can match, and only the first one the cursor returns
	 * is kept. null is returned when no row matches.
	 */
	public static final DailyMeasureEnergyHistory get(SQLiteDatabase db, final int serverId,
			final String deviceUrn, final MeasureHistoryType propertyType, final Calendar dayCal) {
		DailyMeasureEnergyHistory result = null;

		Cursor cursor = null;
		try {
			String absoluteDay = Integer.toString(DbUtils.getAbsoluteDay(dayCal));
			cursor = db.query(TABLE_NAME, DATA_OBJECT_COL_GROUP_BY_DAY, FK_SERVER_ID + " = ? AND " + DEVICE_URN + " = ? AND " + ABSOLUTE_DAY + " = ?"
							+ " AND " + DEVICE_PROPERTY_TYPE + " = ?",
					new String[] { Integer.toString(serverId), deviceUrn, absoluteDay, Integer.toString(propertyType.id) },
					GROUP_BY_DAY_COL, null, null);
			if (cursor.moveToFirst()) {
				result = parseDaily(cursor);
			}
		} finally {
			if (cursor != null) cursor.close();
		}
		return result;
	}
	
	
	/**
	 * Passing true as the first query argument makes it SELECT DISTINCT, so each file id appears
	 * once. Rows flagged temporary are left out.
	 */
	public static final List<Integer> getFileIdList(final SQLiteDatabase db, final int serverId) {
		final List<Integer> result = new ArrayList<Integer>();
		Cursor cursor = null;
		try {
			cursor = db.query(true, TABLE_NAME, new String[] {FILE_ID}, "TEMPORARY = 0 AND " + FK_SERVER_ID + " = ? ", 
					new String[] { Integer.toString(serverId) }, null, null, null, null);
			while (cursor.moveToNext()) {
				result.add(cursor.getInt(0));
			}
		} finally {
			if (cursor != null) cursor.close();
		}
		return result;
	}


	/**
	 * Same distinct file id list as getFileIdList but without the temporary filter, so files that
	 * only have temporary rows are included.
	 */
	public static final List<Integer> getAllFileIdList(final SQLiteDatabase db, final int serverId) {
		final List<Integer> result = new ArrayList<Integer>();
		Cursor cursor = null;
		try {
			cursor = db.query(true, TABLE_NAME, new String[] {FILE_ID}, FK_SERVER_ID + " = ? ",
					new String[] { Integer.toString(serverId) }, null, null, null, null);
			while (cursor.moveToNext()) {
				result.add(cursor.getInt(0));
			}
		} finally {
			if (cursor != null) cursor.close();
		}
		return result;
	}
	
	
	/**
	 * Single-day reader limited to the given tariffs. The ids are appended unquoted into an IN
	 * list, so tariffIds 2 and 5 give (2,5). As in the other single-day form, only the first
	 * matching group is returned, or null if there is none.
	 */
	public static DailyMeasureEnergyHistory get(SQLiteDatabase db, final int serverId,
			final String deviceUrn, final MeasureHistoryType propertyType, final Calendar toDay,
			final int... tariffIds) {
		DailyMeasureEnergyHistory result = null;

		Cursor cursor = null;
		StringBuilder tariffRestr = new StringBuilder();
		tariffRestr.append("(");
		for (int tariffId : tariffIds) {
			if (tariffRestr.length() != 1) {
				tariffRestr.append(",");
			}
			tariffRestr.append(tariffId);
		}
		tariffRestr.append(")");

		try {
			String absoluteDay = Integer.toString(DbUtils.getAbsoluteDay(toDay));
			cursor = db.query(TABLE_NAME, DATA_OBJECT_COL_GROUP_BY_DAY, FK_SERVER_ID + " = ? AND " + DEVICE_URN + " = ? AND " + ABSOLUTE_DAY + " = ?"
							+ " AND " + DEVICE_PROPERTY_TYPE + " = ?" + " AND " + TARIFF_ID + " IN " + tariffRestr.toString(),
					new String[] { Integer.toString(serverId), deviceUrn, absoluteDay, Integer.toString(propertyType.id) },
					GROUP_BY_DAY_COL, null, null);
			if (cursor.moveToFirst()) {
				result = parseDaily(cursor);
			}
		} finally {
			if (cursor != null) cursor.close();
		}
		return result;
	}


	/**
	 * Totals one day up to a point in time: it loads every full row of partialDayCal's day for the
	 * URNs, type and tariffs, then adds each row's exact sums before that Calendar. The returned
	 * object is never null, but its consumption and cost stay null when no row gives a value.
	 */
	public static AggregateMeasureEnergy getPartialAggregateHistory(SQLiteDatabase db, final int serverId,
																List<String> deviceUrnList, final MeasureHistoryType propertyType,
																final Calendar partialDayCal, List<Integer> tariffIdList) {
		List<MeasureEnergyHistory> measureEnergyHistoryList =
				getRawMeasureEnergyHistory(db, serverId, deviceUrnList, propertyType, partialDayCal, tariffIdList);

		AggregateMeasureEnergy aggregateMeasureEnergy = new AggregateMeasureEnergy();
		aggregateMeasureEnergy.measureHistoryType = propertyType;

		// Populate the consumption and cost info
		Double tmpValue;

		// Aggregate the consumption and price information
		for (MeasureEnergyHistory measureEnergyHistory : measureEnergyHistoryList) {

			// null from a row is skipped rather than counted as zero. For example, rows giving
			// 3.0, null and 1.5 leave consumption at 4.5, and a first non-null value replaces the
			// initial null instead of being added to it.
			tmpValue = measureEnergyHistory.getExactSumBeforeDate(partialDayCal);
			if (tmpValue != null) {
				if (aggregateMeasureEnergy.consumption != null) {
					aggregateMeasureEnergy.consumption += tmpValue;
				} else {
					aggregateMeasureEnergy.consumption = tmpValue;
				}
			}

			// Cost is added up on its own, so a row can add consumption but no cost, or the
			// reverse.
			tmpValue = measureEnergyHistory.getExactCostSumBeforeDate(partialDayCal);
			if (tmpValue != null) {
				if (aggregateMeasureEnergy.cost != null) {
					aggregateMeasureEnergy.cost += tmpValue;
				} else {
					aggregateMeasureEnergy.cost = tmpValue;
				}
			}
		}

		return aggregateMeasureEnergy;
	}


	/**
	 * Returns full rows, not sums, for one absolute day, so the caller can look at single hours.
	 * The URN list and optional tariff list are built exactly as in getAggregateMeasureHistory,
	 * and rows are read with DATA_OBJECT_COL and parse.
	 */
	private static List<MeasureEnergyHistory> getRawMeasureEnergyHistory(SQLiteDatabase db, final int serverId,
					final List<String> deviceUrnList, final MeasureHistoryType propertyType,
					final Calendar dayCal,
					final List<Integer> tariffIdList) {
		final List<MeasureEnergyHistory> result = new ArrayList<MeasureEnergyHistory>();

		Cursor cursor = null;
		StringBuilder devicesUrnConstraint = new StringBuilder();
		devicesUrnConstraint.append("(");
		for (String deviceUrn : deviceUrnList) {
			if (devicesUrnConstraint.length() != 1) {
				devicesUrnConstraint.append(",");
			}
			// Double the quotes so a URN cannot end the quoted value
			devicesUrnConstraint.append("\"" + String.valueOf(deviceUrn).replace("\"", "\"\"") + "\"");
		}
		devicesUrnConstraint.append(")");

		// Specfic conditions for the tariff list
		StringBuilder tariffConstraint = null;
		if (tariffIdList != null && tariffIdList.size() > 0) {
			tariffConstraint = new StringBuilder();
			tariffConstraint.append("(");
			for (Integer tariffId : tariffIdList) {
				if (tariffConstraint.length() != 1) {
					tariffConstraint.append(",");
				}
				tariffConstraint.append("\"" + tariffId + "\"");
			}
			tariffConstraint.append(")");
		}

		try {
			String absoluteDay = Integer.toString(DbUtils.getAbsoluteDay(dayCal));

			// Only server, absolute day and type id are bound in both branches; the URN and tariff
			// lists are inlined in the SQL text.
			if (tariffConstraint != null) {
				cursor = db.query(TABLE_NAME, DATA_OBJECT_COL, FK_SERVER_ID + " = ? AND " + DEVICE_URN + " IN " + devicesUrnConstraint.toString()
								+ " AND " + TARIFF_ID + " IN " + tariffConstraint.toString()
								+ " AND " + ABSOLUTE_DAY + " = ? AND " + DEVICE_PROPERTY_TYPE + " = ? ",
						new String[] { Integer.toString(serverId), absoluteDay, Integer.toString(propertyType.id) },
						null, null, null);
			} else {
				cursor = db.query(TABLE_NAME, DATA_OBJECT_COL, FK_SERVER_ID + " = ? AND " + DEVICE_URN + " IN " + devicesUrnConstraint.toString()
								+ " AND " + ABSOLUTE_DAY + " = ? AND " + DEVICE_PROPERTY_TYPE + " = ? ",
						new String[] { Integer.toString(serverId), absoluteDay, Integer.toString(propertyType.id) },
						null, null, null);
			}

			// Each stored row becomes its own MeasureEnergyHistory, including id, file, tariff,
			// temporary flag and raw maps.
			while (cursor.moveToNext()) {
				result.add(parse(cursor));
			}
		} finally {
			if (cursor != null) cursor.close();
		}

		return result;
	}


		/**
		 * Range reader for one URN limited to the given tariffs: it combines the inclusive BETWEEN
		 * on absolute days with the unquoted tariff IN list. It returns one summed
		 * DailyMeasureEnergyHistory per day and property group, in no set order.
		 */
		public static List<DailyMeasureEnergyHistory> get(SQLiteDatabase db, final int serverId,
					final String deviceUrn, final MeasureHistoryType propertyType,
					final Calendar fromDay, final Calendar toDay, final int... tariffIds) {
        final List<DailyMeasureEnergyHistory> result = new ArrayList<DailyMeasureEnergyHistory>();

        Cursor cursor = null;
		StringBuilder tariffRestr = new StringBuilder();
		tariffRestr.append("(");
		for (int tariffId : tariffIds) {
			if (tariffRestr.length() != 1) {
				tariffRestr.append(",");
			}
			tariffRestr.append(tariffId);
		}
		tariffRestr.append(")");

        try {
            String fromAbsolutDay = Integer.toString(DbUtils.getAbsoluteDay(fromDay));
			String toAbsoluteDay = Integer.toString(DbUtils.getAbsoluteDay(toDay));

            // Bind order is server, URN, first day, last day, type id; the tariff list is already
            // part of the SQL text.
            cursor = db.query(TABLE_NAME, DATA_OBJECT_COL_GROUP_BY_DAY,
					FK_SERVER_ID + " = ? AND " + DEVICE_URN + " = ? AND " + ABSOLUTE_DAY + " BETWEEN ? AND ?"
							+ " AND " + DEVICE_PROPERTY_TYPE + " = ?"
							+ " AND " + TARIFF_ID + " IN " + tariffRestr.toString(),
					new String[] { Integer.toString(serverId), deviceUrn, fromAbsolutDay, toAbsoluteDay, Integer.toString(propertyType.id) },
					GROUP_BY_DAY_COL, null, null);
            while (cursor.moveToNext()) {
                result.add(parseDaily(cursor));
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }
	
}
