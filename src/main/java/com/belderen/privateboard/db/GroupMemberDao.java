/*
 * Maps GroupMember objects to rows of the GROUP_MEMBER table for greenDAO. The column order fixed
 * in Properties and createTable is the order bindValues binds (index = ordinal + 1) and readEntity
 * reads (offset + ordinal), so all four must change together. The key is the SQLite row id: an
 * insert leaves it unbound when null, and updateKeyAfterInsert copies the new row id into the
 * entity. The portrait is a Uri in memory and its string form in the table.
 */
package com.belderen.privateboard.db;

import android.database.Cursor;
import android.net.Uri;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "GROUP_MEMBER".
*/
public class GroupMemberDao extends AbstractDao<GroupMember, Long> {

    public static final String TABLENAME = "GROUP_MEMBER";

    /**
     * Properties of entity GroupMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, String.class, "groupId", false, "GROUP_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        /**
         * Typed String because the column holds the Uri's text; bindValues and readEntity convert
         * between the two.
         */
        public final static Property PortraitUri = new Property(4, String.class, "portraitUri", false, "PORTRAIT_URI");
        public final static Property DisplayName = new Property(5, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property NameSpelling = new Property(6, String.class, "nameSpelling", false, "NAME_SPELLING");
        public final static Property DisplayNameSpelling = new Property(7, String.class, "displayNameSpelling", false, "DISPLAY_NAME_SPELLING");
        public final static Property GroupName = new Property(8, String.class, "groupName", false, "GROUP_NAME");
        public final static Property GroupNameSpelling = new Property(9, String.class, "groupNameSpelling", false, "GROUP_NAME_SPELLING");
    }


    public GroupMemberDao(DaoConfig config) {
        super(config);
    }
    
    public GroupMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // '_id' INTEGER PRIMARY KEY is SQLite's row id, so a row inserted with NULL there gets the
        // next free id. Nothing in the schema keeps one row per user and group; FriendManager
        // removes a group's rows before inserting its new list.
        db.execSQL("CREATE TABLE " + constraint + "'GROUP_MEMBER' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'GROUP_ID' TEXT NOT NULL ," + // 1: groupId
                "'USER_ID' TEXT NOT NULL ," + // 2: userId
                "'NAME' TEXT," + // 3: name
                "'PORTRAIT_URI' TEXT," + // 4: portraitUri
                "'DISPLAY_NAME' TEXT," + // 5: displayName
                "'NAME_SPELLING' TEXT," + // 6: nameSpelling
                "'DISPLAY_NAME_SPELLING' TEXT," + // 7: displayNameSpelling
                "'GROUP_NAME' TEXT," + // 8: groupName
                "'GROUP_NAME_SPELLING' TEXT);"); // 9: groupNameSpelling
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GROUP_MEMBER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, GroupMember entity) {
        // The statement is reused for each entity and null fields below are skipped rather than
        // bound, so without clearing, a skipped slot would keep the previous entity's value
        // instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Left unbound when null, which inserts NULL and lets SQLite choose the id.
            stmt.bindLong(1, id);
        }
        // Android's bindString rejects null, so a member without a group id or user id fails here,
        // before the NOT NULL columns are reached.
        stmt.bindString(2, entity.getGroupId());
        stmt.bindString(3, entity.getUserId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        Uri portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            // Written as its text and read back with Uri.parse in readEntity.
            stmt.bindString(5, portraitUri.toString());
        }
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(6, displayName);
        }
 
        String nameSpelling = entity.getNameSpelling();
        if (nameSpelling != null) {
            stmt.bindString(7, nameSpelling);
        }
 
        String displayNameSpelling = entity.getDisplayNameSpelling();
        if (displayNameSpelling != null) {
            stmt.bindString(8, displayNameSpelling);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(9, groupName);
        }
 
        String groupNameSpelling = entity.getGroupNameSpelling();
        if (groupNameSpelling != null) {
            stmt.bindString(10, groupNameSpelling);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the same code reads
        // plain rows and rows joined after other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupMember readEntity(Cursor cursor, int offset) {
        // Columns are read in Properties order; the two NOT NULL columns are read without an
        // isNull check.
        GroupMember entity = new GroupMember( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // groupId
            cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : Uri.parse(cursor.getString(offset + 4)), // portraitUri
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // displayName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nameSpelling
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // displayNameSpelling
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // groupName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // groupNameSpelling
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupMember entity, int offset) {
        // Refreshes an entity the caller already holds, field by field, from the same column
        // layout as the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.getString(offset + 1));
        entity.setUserId(cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPortraitUri(cursor.isNull(offset + 4) ? null : Uri.parse(cursor.getString(offset + 4)));
        entity.setDisplayName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNameSpelling(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDisplayNameSpelling(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGroupName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGroupNameSpelling(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(GroupMember entity, long rowId) {
        // rowId equals _id because an INTEGER PRIMARY KEY column is the row id; storing it lets
        // later update and delete calls find this row. Example: the first insert into an empty
        // table gets rowId 1, and the entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GroupMember entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Rows of this table may be updated in place, not only inserted and deleted.
        return true;
    }
    
}
