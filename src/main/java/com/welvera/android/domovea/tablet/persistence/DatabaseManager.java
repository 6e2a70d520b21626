package com.welvera.android.domovea.tablet.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Shares one database connection between the services. Each openDatabase must be matched by a
 * closeDatabase; the connection is opened by the first open and closed by the last close.
 * initializeInstance must run once (Manager.onCreate) before getInstance is used.
 */
public class DatabaseManager {

	private static DatabaseManager instance;

	private final DatabaseOpenHelper databaseOpenHelper;

	/** Number of openDatabase calls not yet closed */
	private int openCounter = 0;

	private SQLiteDatabase database;

	private DatabaseManager(DatabaseOpenHelper databaseOpenHelper) {
		this.databaseOpenHelper = databaseOpenHelper;
	}

	/**
	 * Creates the shared instance on the first call; later calls keep it.
	 * 
	 * @param context
	 *            android context
	 */
	public static synchronized void initializeInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseManager(new DatabaseOpenHelper(context.getApplicationContext()));
		}
	}

	/**
	 * @return the shared instance
	 * @throws IllegalStateException
	 *             if initializeInstance was not called
	 */
	public static synchronized DatabaseManager getInstance() {
		if (instance == null) {
			throw new IllegalStateException(DatabaseManager.class.getSimpleName()
					+ " is not initialized, call initializeInstance(..) first.");
		}
		return instance;
	}

	/**
	 * @return the writable database, opened on the first call
	 */
	public synchronized SQLiteDatabase openDatabase() {
		openCounter++;
		if (openCounter == 1) {
			database = databaseOpenHelper.getWritableDatabase();
		}
		return database;
	}

	/**
	 * Closes the database when the last user releases it.
	 */
	public synchronized void closeDatabase() {
		openCounter--;
		if (openCounter == 0) {
			database.close();
		}
	}
}
