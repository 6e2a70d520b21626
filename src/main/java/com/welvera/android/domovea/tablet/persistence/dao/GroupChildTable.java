/*
 * Stores parent-child links between data objects, each with a CHILD_ORDER position within its
 * parent. Reads join data_object to turn child ids into object identifiers and types, walk
 * descendants level by level, or report the largest order and the child count of a parent. Writes
 * insert, delete and renumber links. freeOrderPosition and fillOrderPosition shift siblings to
 * open or close a gap, but nothing here calls them, so the caller pairs them with saving, deleting
 * or repositioning a child.
 */
package com.welvera.android.domovea.tablet.persistence.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.welvera.android.domovea.tablet.bo.GroupChild;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

import java.util.ArrayList;
import java.util.List;

public class GroupChildTable {
    public static final String TABLE_NAME     = "group_child";
    public static final String DROP_TABLE     = "DROP TABLE IF EXISTS " + TABLE_NAME;
    public static final String FK_DATA_OBJECT_ID  = "data_object_id";
    public static final String FK_PARENT_ID    = "parent_id";
    public static final String CHILD_ORDER        = "child_order";
    /**
     * DROP_INDEXES stays empty, while CREATE_INDEXES is filled by the static block below.
     */
    public static final List<String> DROP_INDEXES   = new ArrayList<String>();
    public static final List<String> CREATE_INDEXES = new ArrayList<String>();

    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
		    FK_DATA_OBJECT_ID + " INTEGER, " +
		    FK_PARENT_ID + " INTEGER, " +
		    CHILD_ORDER + " INTEGER)";

	static{
	    // These indexes cover data_object_id and parent_id, the two columns the where clauses
	    // filter on.
	    CREATE_INDEXES.add("CREATE INDEX group_child_idx1 ON group_child(data_object_id ASC)");
	    CREATE_INDEXES.add("CREATE INDEX group_child_idx2 ON group_child(parent_id ASC)");

	}

    /**
     * Returns the object_id and object_type of each direct child, sorted by child_order. The join
     * matches group_child.data_object_id to data_object.id. If the parent has no children, the
     * list is empty.
     */
    public static List<BaseIdentifier> getChildrenIdentifier(SQLiteDatabase db, int parentId) {
        List<BaseIdentifier> result = new ArrayList<BaseIdentifier>();
        String condition =  TABLE_NAME
                + " INNER JOIN "	+ "data_object"
                + " ON "			+ TABLE_NAME+"."+GroupChildTable.FK_DATA_OBJECT_ID +" = "+"data_object"+"."+"id";
        String[] columns = {	"object_id",
                "object_type"};
        String where = TABLE_NAME +"."+GroupChildTable.FK_PARENT_ID + " = ?";
        String[] args = {Integer.toString(parentId)};
        String groupBy = null;
        String having = null;
        String orderBy = CHILD_ORDER;
        // The first argument makes the query DISTINCT, so a child linked twice under the same
        // parent is returned once.
        String sql = SQLiteQueryBuilder.buildQueryString(true, condition, columns, where, groupBy, having, orderBy, null);
        Cursor c = db.rawQuery(sql, args);
        while (c.moveToNext()) {
            BaseIdentifier elt = new BaseIdentifier();
            elt.objectIdentifier = c.getString(0);
            elt.setTeItemType(c.getInt(1));
            result.add(elt);
        }
        c.close();
        return result;
    }

    /**
     * Inserts a new link without checking for an existing one, so repeated calls create duplicate
     * rows. Sibling positions are not shifted here.
     */
    public static void saveGroupChild(
            SQLiteDatabase db, int parentId, int childId, int order) {
        ContentValues val = new ContentValues();
        val.put(GroupChildTable.FK_PARENT_ID, parentId);
        val.put(GroupChildTable.FK_DATA_OBJECT_ID, childId);
        val.put(GroupChildTable.CHILD_ORDER, order);

        db.insert(GroupChildTable.TABLE_NAME, null, val);
    }

    public static void deleteGroupChild(
            SQLiteDatabase db, int parentId, int dataObjectId) {
        // Removes only the link between this child and this parent, leaving links to other parents
        // in place. The arguments are listed child first and then parent, which is the order of
        // the placeholders.
        db.delete(GroupChildTable.TABLE_NAME, GroupChildTable.FK_DATA_OBJECT_ID + " = ? AND " + GroupChildTable.FK_PARENT_ID + "= ?", new String[] {Integer.toString(dataObjectId),Integer.toString(parentId)});

    }

    public static void deleteGroupChild(
            SQLiteDatabase db, int parentId) {
        // Removes every child link of the parent. The data_object rows themselves are not touched.
        db.delete(TABLE_NAME, FK_PARENT_ID + "= ?", new String[] {Integer.toString(parentId)});

    }

    /**
     * Returns the first matching link, or null if the child is not linked to this parent.
     */
    public static GroupChild getGroupChild(SQLiteDatabase db, int parentId, int childId) {
        GroupChild result = null;
        
        Cursor c = db.query(
                TABLE_NAME, 
                new String[] {FK_PARENT_ID, FK_DATA_OBJECT_ID, CHILD_ORDER}, 
                FK_PARENT_ID+" = ? AND "+FK_DATA_OBJECT_ID+" =?", 
                new String[] {Integer.toString(parentId), Integer.toString(childId)},
                null, null, null);
        

        if (c.moveToFirst()) {
            result = new GroupChild();
            result.parentId = c.getInt(0);
            result.businessObjectId = c.getInt(1);
            result.order = c.getInt(2);
        }
        c.close();
        return result;
    }

    /**
     * Returns every link in the table, in no particular order.
     */
    public static List<GroupChild>  getAllGroupChild(SQLiteDatabase db) {
        List<GroupChild> result = new ArrayList<GroupChild>();
        GroupChild temp = null;
        Cursor c = db.query(TABLE_NAME,
                new String[] {FK_PARENT_ID, FK_DATA_OBJECT_ID, CHILD_ORDER}, 
                null, null,
                null, null, null);

        while (c.moveToNext()) {
            temp = new GroupChild();
            temp.parentId = c.getInt(0);
            temp.businessObjectId = c.getInt(1);
            temp.order = c.getInt(2);
            
            result.add(temp);
        }
        c.close();
        return result;
    }

    // Collects the descendants of the root, down to four levels deep.
    public static List<Integer> getChildrenIdFromRoot(SQLiteDatabase db, int idRoot) {
        List<Integer> resultList = new ArrayList<Integer>();
        List<Integer> tmpList    = new ArrayList<Integer>();
        tmpList.add(idRoot);

        // The loop makes four passes, i running from 1 to 4. Each pass replaces tmpList with the
        // children of the previous level, so the root itself is never in the result. Example: root
        // 1 has child 2 and 2 has child 3, giving [2, 3]. Anything below the fourth level is
        // ignored.
        int i = 1;
        while (i < 5) {
            tmpList = getDirectChildrenIds(db, tmpList);
            resultList.addAll(tmpList);
            i = i + 1;
        }
        return resultList;
    }

    /**
     * Returns the distinct child ids whose parent is any of the given ids.
     */
    private static List<Integer> getDirectChildrenIds(SQLiteDatabase db, List<Integer> typeIds) {
        List<Integer> resultList = new ArrayList<Integer>();
        String[] columns = {GroupChildTable.FK_DATA_OBJECT_ID};
        String tableName = TABLE_NAME;
        String limit = null;
        String groupBy = null;
        String having = null;
        String orderBy = null;

        StringBuilder parentIdRestr = new StringBuilder();
        parentIdRestr.append("(");
        for (Integer typeId : typeIds) {
            // A length other than 1 means an id already follows the opening bracket, so a comma
            // goes before each id except the first. For example, [4, 7] becomes (4,7).
            if (parentIdRestr.length() != 1) {
                parentIdRestr.append(",");
            }
            parentIdRestr.append(typeId);
        }
        parentIdRestr.append(")");
        String where = GroupChildTable.FK_PARENT_ID + " IN " + parentIdRestr.toString();
        String sql = SQLiteQueryBuilder.buildQueryString(true,
                tableName,
                columns,
                where, groupBy, having, orderBy, limit);
        // The ids are written into the SQL as integer literals, so no bind arguments are needed.
        Cursor c = db.rawQuery(sql, new String[] {});
        while (c.moveToNext()) {
            resultList.add(c.getInt(0));
        }
        c.close();
        return resultList;
    }

    /**
     * An aggregate without GROUP BY returns one row even when the parent has no children. In that
     * case MAX is NULL, and result otherwise starts at 0.
     */
    public static int getMaxOrder(SQLiteDatabase db, int parentId) {
        int result = 0;
        Cursor c = db.query(TABLE_NAME,
                new String[]{"MAX("+CHILD_ORDER+")"},
                FK_PARENT_ID + " = ?",
                new String[]{Integer.toString(parentId)},
                null,
                null,
                null);
        if (c.moveToFirst()) {
            result = c.getInt(0);
        }
        c.close();
        return result;
    }

    /**
     * COUNT on data_object_id counts the parent's links whose child id is not null.
     */
    public static int getChildNumber(SQLiteDatabase db, int parentId) {
        int result = 0;
        Cursor c = db.query(TABLE_NAME,
                new String[]{"COUNT(" + FK_DATA_OBJECT_ID+ ")"},
                FK_PARENT_ID + " = ?",
                new String[]{Integer.toString(parentId)},
                null,
                null,
                null);
		if (c.moveToFirst()) {
			result = c.getInt(0);
		}
		c.close();
        return result;
    }

    // Shifts every child at or after the position one place further to make room.
    public static void freeOrderPosition(SQLiteDatabase db, int parentId, int targetPosition) {
		StringBuilder query = new StringBuilder();
		query.append("UPDATE ").append(TABLE_NAME).append(" SET ").append(CHILD_ORDER).append(" = ")
				.append(CHILD_ORDER).append(" +1");
		// Using >= moves the target position itself too. For example, orders 0, 1, 2 with target 1
		// become 0, 2, 3, which leaves 1 free for the new child.
		query.append(" WHERE ").append(CHILD_ORDER).append(" >= ").append(Integer.toString(targetPosition));
		query.append(" AND ").append(FK_PARENT_ID).append(" = ").append(Integer.toString(parentId));
		db.execSQL(query.toString());
	}

    // Shifts every child after the position one place back to close the gap.
    public static void fillOrderPosition(SQLiteDatabase db, int parentId, int targetPosition) {
        StringBuilder query = new StringBuilder();
        query.append("UPDATE ").append(TABLE_NAME).append(" SET ").append(CHILD_ORDER).append(" = ")
                .append(CHILD_ORDER).append(" -1");
        // The strict > leaves the target position alone. For example, after position 1 is removed
        // from 0, 1, 2, 3, the remaining 0, 2, 3 become 0, 1, 2.
        query.append(" WHERE ").append(CHILD_ORDER).append(" > ").append(Integer.toString(targetPosition));
        query.append(" AND ").append(FK_PARENT_ID).append(" = ").append(Integer.toString(parentId));
        db.execSQL(query.toString());
    }

    /**
     * Sets the order of one link only. No sibling is shifted, so any gap or collision is left for
     * the caller to handle with freeOrderPosition or fillOrderPosition.
     */
    public static void updatePosition(SQLiteDatabase db, int parentId, int childId, int newPosition) {
        ContentValues values = new ContentValues();
        values.put(CHILD_ORDER, newPosition);

        db.update(TABLE_NAME, values,  FK_DATA_OBJECT_ID + " = ? AND "+FK_PARENT_ID + " = ?", new String[]{Integer.toString(childId), Integer.toString(parentId)});
    }

    public static int deleteByServer(SQLiteDatabase db, int serverId){
        // Selects links by parent: the subquery takes the data_object ids that belong to the
        // server. A link whose parent belongs to another server stays even if its child belongs to
        // this server. The method returns the number of rows deleted.
        String where = FK_PARENT_ID+" IN (SELECT id FROM data_object WHERE fk_server_id = ?)";
        return db.delete(TABLE_NAME, where, new String[] {Integer.toString(serverId)});
    }
}
