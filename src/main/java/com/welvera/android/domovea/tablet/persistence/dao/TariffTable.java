/*
 * Stores tariffs per server in the SQLite table "tariff" and maps rows to Tariff objects, through
 * static methods that take the caller's open SQLiteDatabase. Rows are added by insert and then
 * changed in place by the update methods. All of these except updateVersion find rows by the pair
 * of tariff_id and fk_server_id; updateVersion alone keys on the local id. Reads select
 * COL_NAME_ARRAY and build objects with parse, which reads columns by position.
 */
package com.welvera.android.domovea.tablet.persistence.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvera.android.domovea.tablet.bo.Tariff;

import java.util.ArrayList;
import java.util.List;

/**
 * Handle Tariff SQL request
 * 
 */
public class TariffTable {

    public static final String TABLE_NAME = "tariff";

    public static final String ID = "id";
    public static final String TARIFF_ID = "tariff_id";
    public static final String LABEL = "label";
    public static final String COST = "cost";
    public static final String FK_SERVER_ID = "fk_server_id";
    public static final String VERSION = "version";
    public static final String DOMOVEA_TARIFF_ID = "device_tariff_id";

    public static final List<String> DROP_INDEXES = new ArrayList<String>();

    public static final List<String> CREATE_INDEXES = new ArrayList<String>();

    static {
        DROP_INDEXES.add("DROP INDEX IF EXISTS tariff_server_index");

        // The single index on fk_server_id backs getAll, deleteByServer and the per-server
        // filters. The drop uses IF EXISTS, but the create fails if the index already exists, so
        // drops run first when rebuilding.
        CREATE_INDEXES.add("CREATE INDEX tariff_server_index ON " + TABLE_NAME + "(" + FK_SERVER_ID + " ASC)");
    }

    /**
     * id is INTEGER PRIMARY KEY and is assigned by SQLite. tariff_id is a separate column with no
     * unique constraint, so the same tariff_id can appear under several servers.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                                            + ID + " INTEGER PRIMARY KEY, "
                                            + TARIFF_ID + " INTEGER, "
                                            + LABEL + " TEXT, "
                                            + COST + " REAL, "
                                            + FK_SERVER_ID + " INTEGER, "
                                            + VERSION + " TEXT, "
                                            + DOMOVEA_TARIFF_ID + " INTEGER)";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Columns are qualified with the table name and listed in table order; parse depends on this
     * exact order.
     */
    public static final String[] COL_NAME_ARRAY = new String[] { TABLE_NAME + "." + ID, TABLE_NAME + "." + TARIFF_ID, TABLE_NAME + "." + LABEL, TABLE_NAME + "." + COST,
            TABLE_NAME + "." + FK_SERVER_ID, TABLE_NAME + "." + VERSION, TABLE_NAME + "." + DOMOVEA_TARIFF_ID };

    /**
     * Reads the current row by positions 0 to 6, so the cursor must come from COL_NAME_ARRAY and
     * already be on a row. The label column fills name, and device_tariff_id fills deviceTariffId.
     */
    public static final Tariff parse(Cursor cursor) {
        Tariff tariff = new Tariff();
        tariff.id = cursor.getInt(0);
        tariff.tariffId = cursor.getInt(1);
        tariff.name = cursor.getString(2);
        tariff.cost = cursor.getDouble(3);
        tariff.fkServerId = cursor.getInt(4);
        tariff.version = cursor.getString(5);
        tariff.deviceTariffId = cursor.getInt(6);
        return tariff;
    }

    /**
     * Insert a tariff
     * 
     * @param db
     * @param tariff
     */
    public static void insert(SQLiteDatabase db, Tariff tariff) {
        // Neither id nor device_tariff_id is written here: SQLite assigns id, and device_tariff_id
        // stays unset until updateDeviceTariffId is called.
        ContentValues values = new ContentValues();

        values.put(FK_SERVER_ID, tariff.fkServerId);
        values.put(TARIFF_ID, tariff.tariffId);
        values.put(COST, tariff.cost);
        values.put(LABEL, tariff.name);
        values.put(VERSION, tariff.version);

        // The row id returned by insert is discarded, so the passed Tariff's id is not filled in.
        db.insert(TABLE_NAME, null, values);
    }

    /**
     * update the tariff version
     * 
     * @param db database instance
     * @param tariff tariff
     */
    public static void updateVersion(SQLiteDatabase db, Tariff tariff) {
        ContentValues values = new ContentValues();
        values.put(VERSION, tariff.version);

        // Keyed on the local id, unlike the other updates, so the Tariff must carry the id read
        // back by parse; an object that has only passed through insert does not have one.
        db.update(TABLE_NAME, values, ID + " = ?", new String[] { Integer.toString(tariff.id) });
    }

    /**
     * update the tariff cost
     * 
     * @param db database instance
     * @param tariffId id of the tariff to update
     * @param cost new cost
     */
    public static void updateCost(SQLiteDatabase db, int fkServerId, int tariffId, double cost) {
        ContentValues values = new ContentValues();
        values.put(COST, cost);

        // Updates every row with that tariff_id on that server; an unmatched pair changes nothing
        // and raises no error.
        db.update(TABLE_NAME, values, TARIFF_ID + " = ? AND " + FK_SERVER_ID + " = ? ", new String[] { Integer.toString(tariffId), Integer.toString(fkServerId) });
    }

    /**
     * update the tariff deviceTariffId
     * 
     * @param db database instance
     * @param tariffId id of the tariff to update
     * @param deviceTariffId new deviceTariffId
     */
    public static void updateDeviceTariffId(SQLiteDatabase db, int fkServerId, int tariffId, int deviceTariffId) {
        ContentValues values = new ContentValues();
        values.put(DOMOVEA_TARIFF_ID, deviceTariffId);

        db.update(TABLE_NAME, values, TARIFF_ID + " = ? AND " + FK_SERVER_ID + " = ? ", new String[] { Integer.toString(tariffId), Integer.toString(fkServerId) });
    }

    /**
     * update the tariff name and cost
     * 
     * @param db
     * @param tariffId
     * @param name name of the tariff
     */
    public static void update(SQLiteDatabase db, int fkServerId, int tariffId, double cost, String name) {
        ContentValues values = new ContentValues();
        values.put(COST, cost);
        values.put(LABEL, name);

        // Writes cost and label together for the pair, leaving version and device_tariff_id
        // unchanged.
        db.update(TABLE_NAME, values, TARIFF_ID + " = ? AND " + FK_SERVER_ID + " = ? ", new String[] { Integer.toString(tariffId), Integer.toString(fkServerId) });
    }

    public static void deleteByServer(SQLiteDatabase db, int serverId) {
        db.delete(TABLE_NAME, FK_SERVER_ID + " = ?", new String[] { Integer.toString(serverId) });
    }

    public static void delete(SQLiteDatabase db, int idServeur, int tariffId) {
        // The parameters come as server then tariff, but the bind array lists tariffId first to
        // match the placeholder order.
        db.delete(TABLE_NAME, TARIFF_ID + " = ? AND " + FK_SERVER_ID + " = ? ", new String[] { Integer.toString(tariffId), Integer.toString(idServeur) });
    }

    /**
     * Get tariff by tariff id
     * 
     * @param db database instance
     * @param tariffId id of the tariff
     */
    public static Tariff getByTariffId(SQLiteDatabase db, int tariffId, int serverId) {
        // The parameters come as tariffId then serverId, while the bind array lists the server
        // first to match the placeholders. Null is returned when nothing matches, and only the
        // first row is used when several do.
        Cursor c = db.query(TABLE_NAME, COL_NAME_ARRAY,
        // filter
                FK_SERVER_ID + " = ? AND " + TARIFF_ID + " = ?", new String[] { Integer.toString(serverId), Integer.toString(tariffId) }, null, null, null);

        Tariff tariff = null;

        if (c.moveToFirst()) {
            tariff = parse(c);
        }

        c.close();

        return tariff;
    }

    /**
     * Get all tariffs
     * 
     * @param db database instance
     */
    public static List<Tariff> getAll(SQLiteDatabase db, int fkServerId) {
        // Returns every tariff of the server in no set order, or an empty list if it has none.
        Cursor c = db.query(TABLE_NAME, COL_NAME_ARRAY, FK_SERVER_ID + " = ?", new String[] { Integer.toString(fkServerId) }, null, null, null);

        List<Tariff> tariffList = new ArrayList<Tariff>();

        while (c.moveToNext()) {
            Tariff tariff = parse(c);
            tariffList.add(tariff);
        }

        c.close();

        return tariffList;
    }

}
