/*
 * Maps subscription history rows of the SQLite table "subscription" to SubscriptionHistory objects
 * and back, through static methods that each take the caller's open SQLiteDatabase. The writers
 * build ContentValues from the object's public fields. They also add a day_year column computed by
 * CalendarUtils.dayOfYear, which the date-range, latest-before and update queries filter on, while
 * the single-day lookups filter on the separate year, month and day columns. Every read selects
 * DATA_OBJECT_COL and passes each row to parse, so that array and parse's column indexes must stay
 * in the same order. Every query is limited to one server id, and all except deleteByServer also
 * to one subscription id.
 */
package com.welvera.android.domovea.tablet.persistence.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvera.android.domovea.tablet.bo.SubscriptionHistory;
import com.welvera.android.domovea.tablet.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Handle SubscriptionHistory SQL request
 *
 * CREATE INDEX subscription_idx1 ON subscription(fk_server_id ASC)
 * CREATE INDEX subscription_idx2 ON subscription(fk_server_id ASC, subscription_id ASC, tariffYearChanged ASC, tariffMonthChanged ASC, tariffDayChanged ASC)
 */
public class SubscriptionHistoryTable {

    public static final String TABLE_NAME = "subscription";

    /**
     * Index statements are held apart from CREATE_TABLE. The drops use IF EXISTS, so they can run
     * when the indexes are absent. The creates have no IF NOT EXISTS and fail in SQLite if an
     * index of that name already exists, so when rebuilding, the drops must run first.
     */
    public static final List<String> DROP_INDEXES = new ArrayList<String>();
    public static final List<String> CREATE_INDEXES = new ArrayList<String>();
    static {
        CREATE_INDEXES.add("CREATE INDEX subscription_idx1 ON subscription(fk_server_id ASC)");
        // The second index's leading columns are the server, subscription, year, month and day
        // filters used by the single-day lookups.
        CREATE_INDEXES.add("CREATE INDEX subscription_idx2 ON subscription(fk_server_id ASC, subscription_id ASC, tariffYearChanged ASC, tariffMonthChanged ASC, tariffDayChanged ASC)");
        
        DROP_INDEXES.add("DROP INDEX IF EXISTS subscription_idx1");
        DROP_INDEXES.add("DROP INDEX IF EXISTS subscription_idx2");
    }

    public static final String ID = "id";
    public static final String SUBSCRIPTION_TYPE = "subscription_type";
    public static final String TYPE_ID = "type_id";
    public static final String FK_SERVER_ID = "fk_server_id";
    public static final String TARIF_ID = "tarif_id";
    public static final String SUBSCRIPTION_ID = "subscription_id";
    public static final String COST = "cost";
    public static final String TARIF_YEAR_CHANGED = "tariffYearChanged";
    public static final String TARIF_MONTH_CHANGED = "tariffMonthChanged";
    public static final String TARIF_DAY_CHANGED = "tariffDayChanged";
    public static final String TARIF_SECOND_SINCE_MIDNIGHT_CHANGED = "tariffSecondSinceMidnightChanged";
    public static final String TARIF_SECOND_SINCE_MIDNIGHT_END = "tariffSecondSinceMidnightEnd";
    public static final String DAY_OF_YEAR = "day_year";
    
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    /**
     * id is INTEGER PRIMARY KEY, so SQLite fills it on insert; save therefore never writes it and
     * takes it from insert's return value instead.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" 
                                            + ID + " INTEGER PRIMARY KEY, "
                                            + FK_SERVER_ID + " INTEGER, "
                                            + SUBSCRIPTION_TYPE + " INTEGER, "
                                            + TYPE_ID + " INTEGER, "
                                            + TARIF_ID + " INTEGER,"
                                            + TARIF_YEAR_CHANGED + " INTEGER,"
                                            + TARIF_MONTH_CHANGED + " INTEGER,"
                                            + TARIF_DAY_CHANGED + " INTEGER,"
                                            + TARIF_SECOND_SINCE_MIDNIGHT_CHANGED + " INTEGER,"
                                            + TARIF_SECOND_SINCE_MIDNIGHT_END + " INTEGER,"
                                            + COST + " REAL,"
                                            + DAY_OF_YEAR + " INTEGER,"
                                            + SUBSCRIPTION_ID + " INTEGER" 
                                            + ")";

    /**
     * Column list for every read. Its order, not CREATE_TABLE's, sets the indexes parse uses, so
     * tariffSecondSinceMidnightEnd is index 11 even though it comes before cost in the table.
     * fk_server_id is not listed, so parsed objects never get fkServerId from the row.
     */
    private static final String[] DATA_OBJECT_COL = new String[] {
                                                ID,
                                                SUBSCRIPTION_TYPE,
                                                TYPE_ID,
                                                TARIF_ID,
                                                TARIF_YEAR_CHANGED,
                                                TARIF_MONTH_CHANGED,
                                                TARIF_DAY_CHANGED,
                                                TARIF_SECOND_SINCE_MIDNIGHT_CHANGED,
                                                COST,
                                                DAY_OF_YEAR,
                                                SUBSCRIPTION_ID,
                                                TARIF_SECOND_SINCE_MIDNIGHT_END
                                                };

	/**
	 * Reads the cursor's current row by position, so it only works on cursors built from
	 * DATA_OBJECT_COL and already moved onto a row.
	 */
	private static final SubscriptionHistory parse(Cursor cursor) {
		SubscriptionHistory hSub = new SubscriptionHistory();

        hSub.id = cursor.getInt(0);
        hSub.subscriptionType = cursor.getInt(1);
        hSub.typeId = cursor.getInt(2);
        hSub.tarifId = cursor.getInt(3);
        hSub.year = cursor.getInt(4);
        hSub.month = cursor.getInt(5);
        hSub.day = cursor.getInt(6);
        hSub.secondSinceMidnight = cursor.getInt(7);
        hSub.cost = cursor.getDouble(8);
        hSub.dayOfYear = cursor.getInt(9);
        hSub.subscriptionId = cursor.getInt(10);
        hSub.secondSinceMidnightEnd = cursor.getInt(11);
		
		return hSub;
	}


    /**
     * save a new subscriptionHistory
     * @param db database instance
     * @param subscriptionHistory subscriptionHistory object
     */
    public static void save(SQLiteDatabase db, SubscriptionHistory subscriptionHistory) {
        ContentValues values = new ContentValues();
        values.put(SUBSCRIPTION_TYPE, subscriptionHistory.subscriptionType);
        values.put(TYPE_ID, subscriptionHistory.typeId);
        values.put(FK_SERVER_ID, subscriptionHistory.fkServerId);
        values.put(TARIF_ID, subscriptionHistory.tarifId);
        values.put(SUBSCRIPTION_ID, subscriptionHistory.subscriptionId);
        values.put(TARIF_SECOND_SINCE_MIDNIGHT_END, subscriptionHistory.secondSinceMidnightEnd);
        
        
        values.put(TARIF_YEAR_CHANGED, subscriptionHistory.year);
        values.put(TARIF_MONTH_CHANGED, subscriptionHistory.month);
        values.put(TARIF_DAY_CHANGED, subscriptionHistory.day);
        values.put(TARIF_SECOND_SINCE_MIDNIGHT_CHANGED, subscriptionHistory.secondSinceMidnight);
        
        values.put(COST, subscriptionHistory.cost);      
        // day_year is derived here rather than taken from the object, so the stored value always
        // follows the stored day, month and year; the range and latest-before queries compare
        // against it.
        values.put(DAY_OF_YEAR, CalendarUtils.dayOfYear(subscriptionHistory.day,subscriptionHistory.month, subscriptionHistory.year));      
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, and that value is
        // written back into the object, narrowed to int.
        subscriptionHistory.id = (int) db.insert(TABLE_NAME, null, values);
    }

    /**
     * update a subscriptionHistory
     * @param db database instance
     * @param subscriptionHistory subscriptionHistory object
     */
    public static void update(SQLiteDatabase db, SubscriptionHistory subscriptionHistory) {
        ContentValues values = new ContentValues();
        values.put(SUBSCRIPTION_TYPE, subscriptionHistory.subscriptionType);
        values.put(TYPE_ID, subscriptionHistory.typeId);
        values.put(FK_SERVER_ID, subscriptionHistory.fkServerId);
        values.put(TARIF_ID, subscriptionHistory.tarifId);
        values.put(SUBSCRIPTION_ID, subscriptionHistory.subscriptionId);
        values.put(TARIF_SECOND_SINCE_MIDNIGHT_END, subscriptionHistory.secondSinceMidnightEnd);
        
        values.put(TARIF_YEAR_CHANGED, subscriptionHistory.year);
        values.put(TARIF_MONTH_CHANGED, subscriptionHistory.month);
        values.put(TARIF_DAY_CHANGED, subscriptionHistory.day);
        values.put(TARIF_SECOND_SINCE_MIDNIGHT_CHANGED, subscriptionHistory.secondSinceMidnight);
        
        values.put(COST, subscriptionHistory.cost);
        
        // Recomputed from the object's current date, then used both as the new column value and in
        // the row filter below.
        int dayOfYear = CalendarUtils.dayOfYear(subscriptionHistory.day,subscriptionHistory.month,subscriptionHistory.year); 
        
        values.put(DAY_OF_YEAR, dayOfYear); 
        // Rows are found by server, subscription, day_year and start second, not by id. The update
        // therefore only reaches a row whose date and secondSinceMidnight are unchanged; if either
        // changes, no row matches and nothing is written, with no error. Every matching row is
        // updated, and the row count returned by update is discarded.
        db.update(TABLE_NAME, 
                                            values,
                                            FK_SERVER_ID + " = ? AND "+SUBSCRIPTION_ID+" = ? AND "+DAY_OF_YEAR+" = ? AND "+TARIF_SECOND_SINCE_MIDNIGHT_CHANGED+" = ?",
                                                                             new String[]{Integer.toString(subscriptionHistory.fkServerId),
                                                                                          Integer.toString(subscriptionHistory.subscriptionId),
                                                                                          Integer.toString(dayOfYear),
                                                                                          Integer.toString(subscriptionHistory.secondSinceMidnight)});
    }

    /**
     * delete subscriptionHistory(all of them) by server id
     * @param db database instance
     * @param serverId server id
     */
    public static int deleteByServer(SQLiteDatabase db, int serverId) {
    	// Returns the number of rows deleted, which is 0 when the server has none.
    	return db.delete(TABLE_NAME, FK_SERVER_ID + " = ?",
                new String[]{Integer.toString(serverId)});
    }
    
    /**
     * delete subscriptionHistory(all of them) by subscription id
     * @param db database instance
     * @param serverId server id
     * @param subscriptionId subscription id
     */
    public static int deleteBySubscription(SQLiteDatabase db, int serverId, int subscriptionId) {
    	// Removes every history row of the subscription on that server only; rows with the same
    	// subscription id under another server are kept.
    	return db.delete(TABLE_NAME, FK_SERVER_ID + " = ? AND "+SUBSCRIPTION_ID+" = ?",
                new String[]{Integer.toString(serverId), Integer.toString(subscriptionId)});
    }

    /**
     * find a subscription history for a specific day and subscription
     * @param db database instance
     * @param serverId id of the server
     * @return subscription histories of that day
     */
	public static final List<SubscriptionHistory> get(SQLiteDatabase db, int serverId, int subscriptionId, Calendar dayCal) {
		List<SubscriptionHistory> result = new ArrayList<SubscriptionHistory>();
		
		Cursor c = null;
		try {
			String year = Integer.toString(dayCal.get(Calendar.YEAR)); 
			// Calendar.MONTH is zero-based (January is 0), so this matches a row only if
			// tariffMonthChanged was stored with the same numbering.
			String month = Integer.toString(dayCal.get(Calendar.MONTH));
			String day = Integer.toString(dayCal.get(Calendar.DAY_OF_MONTH));
			
			// Filter values are passed as bind arguments in placeholder order. No order by is
			// given, so the day's rows come back in whatever order SQLite returns them.
			c = db.query(TABLE_NAME,
                    DATA_OBJECT_COL,
                    FK_SERVER_ID + " = ? AND "
                    +SUBSCRIPTION_ID+" = ? AND "
                    +TARIF_YEAR_CHANGED+" = ? AND "
                    +TARIF_MONTH_CHANGED+" = ? AND "
                    +TARIF_DAY_CHANGED+" = ? ",
                    new String[]{Integer.toString(serverId),
                                 Integer.toString(subscriptionId),
                                 year,
                                 month,
                                 day
                                 },
                    null,
                    null,
                    null);

			// An empty cursor leaves the list empty rather than null.
			while (c.moveToNext()) {
                result.add(parse(c));
            }

		} finally {
			// The finally block closes the cursor even when parse throws; c stays null if query
			// itself throws.
			if (null != c) {
                c.close();
            }
		}
		
		return result;
	}
	
    /**
     * find a subscription history by its id 
     * @param db database instance
     * @param serverId id of the server
     * @return subscription history, empty if not found
     */
	public static final SubscriptionHistory getById(SQLiteDatabase db, int serverId, int subscriptionId, int technicalId) {
		// Starts as an empty object, so a missing row is returned as a fresh SubscriptionHistory
		// rather than null, and callers must check its fields to detect that nothing was found.
		SubscriptionHistory result = new SubscriptionHistory();
		
		Cursor c = null;
		try {	
			c = db.query(TABLE_NAME,
                    DATA_OBJECT_COL,
                    FK_SERVER_ID + " = ? AND "
                    +SUBSCRIPTION_ID+" = ? AND "
                    +ID+" = ? ",
                    new String[]{Integer.toString(serverId),
                                 Integer.toString(subscriptionId),
                                 Integer.toString(technicalId) 
                                 },
                    null,
                    null,
                    null);

			// id is the primary key, so at most one row can match; the server and subscription
			// checks make a row of another subscription count as not found.
			if (c.moveToFirst()) {
				result = parse(c);
            }

		} finally {
			if (null != c) {
                c.close();
            }
		}
		
		return result;
	}
	
    /**
     * find the latest subscription history before the given year and day of year
     * @param db database instance
     * @param serverId id of the server
     * @return subscription history, or null if none
     */
	public static SubscriptionHistory getLastBySubscription(SQLiteDatabase db, int serverId, int subscriptionId, int maxYear, int maxDayOfYear) {
		// Null is the not-found result here, unlike in getById.
		SubscriptionHistory result = null;
		
		Cursor c = null;
		try {
			// Selects rows strictly before the given day. With maxYear Y and maxDayOfYear 10, rows
			// of any year before Y qualify, but rows of year Y only if day_year is below 10, so a
			// row on day 10 itself is excluded. maxYear is bound twice because it fills two
			// placeholders.
			c = db.query(TABLE_NAME,
                    DATA_OBJECT_COL,
                    FK_SERVER_ID + " = ? AND "
                    +SUBSCRIPTION_ID+" = ? AND "
                    +"("+TARIF_YEAR_CHANGED+" < ? OR "
                    +" ( "+TARIF_YEAR_CHANGED+" = ? AND "+DAY_OF_YEAR+" < ? ))",
                    new String[]{Integer.toString(serverId),
                                 Integer.toString(subscriptionId),
                                 Integer.toString(maxYear),
                                 Integer.toString(maxYear),
                                 Integer.toString(maxDayOfYear)
                                 },
                    null,
                    null,
                    TARIF_YEAR_CHANGED+" DESC , "+DAY_OF_YEAR+" DESC, "+TARIF_SECOND_SINCE_MIDNIGHT_CHANGED+" DESC",  //order by
                    " 1");  //limit 1

			// Sorting by year, day_year and then start second, all descending, with limit 1 makes
			// this row the newest change before that day; when several share that day, it is the
			// latest one in the day.
			if (c.moveToFirst()) {
				result = parse(c);
            }

		} finally {
			if (null != c) {
                c.close();
            }
		}
		
		return result;
	}
	
	/**
	 * Save a list of SubscriptionHistory
	 * @param db
	 * @param subscriptionHistories
	 */
	public static void save(SQLiteDatabase db, List<SubscriptionHistory> subscriptionHistories){
		// Each element is inserted on its own through save, which also sets its id. No transaction
		// is opened here, so a failure partway leaves the earlier rows stored unless the caller
		// wraps the call in one. An empty list writes nothing.
		for(SubscriptionHistory subscriptionHistory : subscriptionHistories){
			save(db, subscriptionHistory);
		}
	}

    /**
     * Returns one subscription's history between two days, both ends included. Days are compared
     * by year and day_year, ignoring the Calendars' time of day, and rows are sorted oldest first
     * by year, day_year and start second.
     */
    public static List<SubscriptionHistory> get(SQLiteDatabase db, int serverId, int subscriptionId, Calendar fromDay, Calendar toDay) {
    	List<SubscriptionHistory> result = new ArrayList<SubscriptionHistory>();
        
        Cursor c = null;
        try {
            String fromYear = Integer.toString(fromDay.get(Calendar.YEAR));
            String toYear = Integer.toString(toDay.get(Calendar.YEAR));
            // Calendar.DAY_OF_YEAR counts from 1, so these bounds line up with stored rows only if
            // CalendarUtils.dayOfYear numbers days the same way.
            String fromDayOfYear = Integer.toString(fromDay.get(Calendar.DAY_OF_YEAR));
            String toDayOfYear = Integer.toString(toDay.get(Calendar.DAY_OF_YEAR));

            // Each bound compares year first, then day_year. From day 360 of year Y to day 5 of
            // year Y+1: the first clause keeps years after Y, or Y with day_year 360 or more. The
            // second keeps years before Y+1, or Y+1 with day_year 5 or less. Together they keep
            // days 360 onward of Y and up to day 5 of Y+1. If fromDay is after toDay, no row meets
            // both clauses and the list is empty.
            c = db.query(TABLE_NAME,
                    DATA_OBJECT_COL,
                    FK_SERVER_ID + " = ? AND "
                            +SUBSCRIPTION_ID+" = ? AND "
                            +"("+TARIF_YEAR_CHANGED+" > ? OR ("+TARIF_YEAR_CHANGED+" = ? AND "+DAY_OF_YEAR+" >= ?)) AND "
                            +"("+TARIF_YEAR_CHANGED+" < ? OR ("+TARIF_YEAR_CHANGED+" = ? AND "+DAY_OF_YEAR+" <= ?)) ", // date est comprise ou egale
                    new String[]{Integer.toString(serverId),
                    			 Integer.toString(subscriptionId),
                                 fromYear,
                                 fromYear,
                                 fromDayOfYear,
                                 toYear,
                                 toYear,
                                 toDayOfYear
                                 },
                    null,
                    null,
                    TARIF_YEAR_CHANGED+" ASC, "+DAY_OF_YEAR+" ASC, "+TARIF_SECOND_SINCE_MIDNIGHT_CHANGED+" ASC");

            while (c.moveToNext()) {
                result.add(parse(c));
            }

        } finally {
            if (null != c) {
                c.close();
            }
        }

        return result;
    }

    /**
     * find an subscription history for a specific year, month and day
     * @param db database instance
     * @param serverId id of the server
     */
	public static final List<SubscriptionHistory> get(SQLiteDatabase db, int serverId, int subscriptionId, int year, int month, int day) {
		// The year, month and day are compared to the stored columns exactly as passed, so month
		// must use the same numbering as the stored tariffMonthChanged; unlike the Calendar
		// overloads, nothing converts it.
		List<SubscriptionHistory> result = new ArrayList<SubscriptionHistory>();
		
		Cursor c = null;
		try {
			c = db.query(TABLE_NAME,
                    DATA_OBJECT_COL,
                    FK_SERVER_ID + " = ? AND "+SUBSCRIPTION_ID+" = ? AND "
                    				 +TARIF_YEAR_CHANGED+" = ? AND "
                    				 +TARIF_MONTH_CHANGED+" = ? AND "
                    				 +TARIF_DAY_CHANGED+" = ?",
                    new String[]{Integer.toString(serverId), Integer.toString(subscriptionId),
                                 Integer.toString(year),
                                 Integer.toString(month),
                                 Integer.toString(day)},
                    null,
                    null,
                    null);

			while (c.moveToNext()) {
                result.add(parse(c));
            }

		} finally {
			if (null != c) {
                c.close();
            }
		}
		
		return result;
	}

    /**
     * find all subscription histories of a subscription
     * @param db database instance
     * @param serverId id of the server
     */
    public static final List<SubscriptionHistory> get(SQLiteDatabase db, int serverId, int subscriptionId) {
        List<SubscriptionHistory> result = new ArrayList<SubscriptionHistory>();

        Cursor c = null;
        try {
            // Returns every row of the subscription in no set order; an unknown server or
            // subscription gives an empty list.
            c = db.query(TABLE_NAME,
                    DATA_OBJECT_COL,
                    FK_SERVER_ID + " = ?  AND "+SUBSCRIPTION_ID+" = ? ",
                    new String[]{Integer.toString(serverId), Integer.toString(subscriptionId)},
                    null,
                    null,
                    null);

            while (c.moveToNext()) {
                result.add(parse(c));
            }

        } finally {
            if (null != c) {
                c.close();
            }
        }

        return result;
    }

    /**
     * Look for a specific day if a subscriptionHistory exist
     * @param db database
     * @param daytime day we want be the day
     */
	public static List<SubscriptionHistory> getByDay(SQLiteDatabase db, int serverId, int subscriptionId, Calendar daytime) {

		List<SubscriptionHistory> result = new ArrayList<SubscriptionHistory>();

		Cursor c = null;
		try {
			String year = Integer.toString(daytime.get(Calendar.YEAR)); 
			String month = Integer.toString(daytime.get(Calendar.MONTH));
			String day = Integer.toString(daytime.get(Calendar.DAY_OF_MONTH));
	
			// Same filter as get with a Calendar, but the placeholders run in day, month, year,
			// subscription order, so the argument array below must keep that order; swapping day
			// and month would silently match other dates.
			c = db.query(TABLE_NAME,
	                DATA_OBJECT_COL,
	                FK_SERVER_ID + " = ? AND "
	                +TARIF_DAY_CHANGED+" = ? " +
	                " AND "+TARIF_MONTH_CHANGED+" = ? " +
	                " AND "+TARIF_YEAR_CHANGED+" = ?"+
	                " AND "+SUBSCRIPTION_ID+" = ?",
	                
	                new String[]{Integer.toString(serverId),
	                             day, 
	                             month,
	                             year, 
	                             Integer.toString(subscriptionId)
	                             }, //selectionArgs
	                null,  //groupBy
	                null,  //having
	                null); //orderBy
	
			while (c.moveToNext()) {
	            result.add(parse(c));
	        }

		} finally {
			if (null != c) {
                c.close();
            }
		}
        return result;
	}

}
