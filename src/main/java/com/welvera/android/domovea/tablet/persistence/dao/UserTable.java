package com.welvera.android.domovea.tablet.persistence.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvera.android.domovea.tablet.bo.User;
import com.welvera.android.domovea.tablet.persistence.DbUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Handle User SQL request
 * 
 */
public class UserTable {

    public static final String TABLE_NAME = "user";

    public static final String ID = "id";
    public static final String AUTO_CONNECTION = "auto_connection";
    public static final String IS_VALID = "is_valid";
    public static final String LAST_CONNECTION_DATE = "last_connection_date";
    public static final String SAVE_PASSWORD = "save_password";
    public static final String USER_MAIL = "user_mail";
    public static final String USER_NAME = "user_name";
    public static final String USER_PASSWORD = "user_password";
    public static final String FK_LAST_CONNECTED_SERVER = "last_connected_server";

    public static final List<String> DROP_INDEXES = new ArrayList<String>();

    public static final List<String> CREATE_INDEXES = new ArrayList<String>();

    public static final String[] COL_NAME_ARRAY = new String[] { TABLE_NAME + "." + ID,
            TABLE_NAME + "." + AUTO_CONNECTION,
            TABLE_NAME + "." + IS_VALID,
            TABLE_NAME + "." + LAST_CONNECTION_DATE,
            TABLE_NAME + "." + SAVE_PASSWORD,
            TABLE_NAME + "." + USER_MAIL,
            TABLE_NAME + "." + USER_NAME,
            TABLE_NAME + "." + USER_PASSWORD,
            TABLE_NAME + "." + FK_LAST_CONNECTED_SERVER };

    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                                                + FK_LAST_CONNECTED_SERVER + " INTEGER, "
                                                + ID + " INTEGER PRIMARY KEY, " 
                                                + AUTO_CONNECTION + " NUMERIC, "
                                                + IS_VALID + " NUMERIC, "
                                                + LAST_CONNECTION_DATE + " TIMESTAMP, " 
                                                + SAVE_PASSWORD + " NUMERIC, "
                                                + USER_MAIL + " TEXT, " 
                                                + USER_NAME + " TEXT, " 
                                                + USER_PASSWORD + " TEXT"
                                            + ")";
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * parse a cursor filled with User data
     * 
     * @param cursor cursor object
     * @return built user
     */
    public static final User parse(Cursor cursor) {
        User user = new User();
        user.id = cursor.getInt(0);
        user.autoConnection = DbUtils.getBoolean(cursor, 1);
        user.valid = DbUtils.getBoolean(cursor, 2);
        user.lastConnectionDate = DbUtils.getDate(cursor,3);
        user.savePassword = DbUtils.getBoolean(cursor, 4);
        user.userMail = cursor.getString(5);
        user.userName = cursor.getString(6);
        user.userPassword = cursor.getString(7);
        user.fkLastConnectedServer = cursor.getInt(8);
        return user;
    }

    /**
     * get a user by its id
     * 
     * @param db database instance
     * @param userId id of the user
     * @return user
     */
    public static User get(SQLiteDatabase db, int userId) {
        // look for the data object by its id in the database
        Cursor c = db.query(TABLE_NAME,
                // columns
                COL_NAME_ARRAY,
                // filter
                ID + " = ?",
                // args
                new String[] { Integer.toString(userId) },
                // group by
                null,
                // having
                null,
                // order by
                null);

        User user = null;

        // make the result a user object
        if (c.moveToFirst()) {
            user = parse(c);
        }

        c.close();

        // return the built user
        return user;
    }

    /**
     * get a user by its name
     * 
     * @param db database instance
     * @param userName name of the user
     * @return user
     */
    public static User getByName(SQLiteDatabase db, String userName) {
        // look for the data object by its name in the database
        Cursor c = db.query(TABLE_NAME,
                // columns
                COL_NAME_ARRAY,
                // filter
                USER_NAME + " = ?",
                // args
                new String[] { userName },
                // group by
                null,
                // having
                null,
                // order by
                null);

        User user = null;

        // make the result a user object
        if (c.moveToFirst()) {
            user = parse(c);
        }

        c.close();

        // return the built user
        return user;
    }

    /**
     * save a new user
     * 
     * @param db database instance
     * @param user user object
     */
    public static void save(SQLiteDatabase db, User user) {
        // fill the values to insert
        ContentValues values = new ContentValues();
        values.put(AUTO_CONNECTION, DbUtils.parseBoolean(user.autoConnection));
        values.put(IS_VALID, DbUtils.parseBoolean(user.valid));
        values.put(LAST_CONNECTION_DATE, DbUtils.parseDate(user.lastConnectionDate));
        values.put(SAVE_PASSWORD, DbUtils.parseBoolean(user.savePassword));
        values.put(USER_MAIL, user.userMail);
        values.put(USER_NAME, user.userName);
        values.put(USER_PASSWORD, user.userPassword);
        values.put(FK_LAST_CONNECTED_SERVER, user.fkLastConnectedServer);

        // save the new user in the database
        long id = db.insert(TABLE_NAME, null, values);

        // set the user id
        user.id = (int) id;
    }

    /**
     * update an user
     * 
     * @param db database instance
     * @param user user object
     */
    public static void update(SQLiteDatabase db, User user) {
        // fill the values to update
        ContentValues values = new ContentValues();
        values.put(AUTO_CONNECTION, DbUtils.parseBoolean(user.autoConnection));
        values.put(IS_VALID, DbUtils.parseBoolean(user.valid));
        values.put(LAST_CONNECTION_DATE, DbUtils.parseDate(user.lastConnectionDate));
        values.put(SAVE_PASSWORD, DbUtils.parseBoolean(user.savePassword));
        values.put(USER_MAIL, user.userMail);
        values.put(USER_NAME, user.userName); 
        values.put(USER_PASSWORD, user.userPassword);
        values.put(FK_LAST_CONNECTED_SERVER, user.fkLastConnectedServer);

        // update the user
        db.update(TABLE_NAME, values, ID + " = ?", new String[] { Integer.toString(user.id) });
    }

    public static void cleanPassword(SQLiteDatabase db, int userId) {
        // fill the values to nullify the password
        ContentValues values = new ContentValues();
        values.put(USER_PASSWORD, (String)null);

        db.update(TABLE_NAME, values, ID+"=?", new String[] { Integer.toString(userId) });
    }

    /**
     * set the valid field to false for all users
     * 
     * @param db database instance
     */
    public static void resetValidRemoteUser(SQLiteDatabase db) {
        // fill the values to update
        ContentValues values = new ContentValues();
        values.put(IS_VALID, DbUtils.parseBoolean(false));

        // update the user
        db.update(TABLE_NAME, values, null, null);
    }

    /**
     * get the valid user
     * 
     * @param db database instance
     * @return user
     */
    public static User getValidUser(SQLiteDatabase db) {
        // get connected user (there should be only one)
        Cursor cursor = db.query(TABLE_NAME,
                // columns
                COL_NAME_ARRAY,
                // filter,
                IS_VALID + " = ?",
                // params
                new String[] { Integer.toString(DbUtils.parseBoolean(true)) },
                // group by
                null,
                // having
                null,
                // order
                null);

        User user = null;

        if (cursor.moveToFirst()) {
            user = parse(cursor);
        }

        cursor.close();

        return user;
    }
}
