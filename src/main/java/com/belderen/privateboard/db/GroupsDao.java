/*
 * Maps Groups objects to the GROUPS table for greenDAO, keyed by the group id string rather than
 * by the SQLite row id. bindValues, readEntity and createTable share the column order listed in
 * Properties: bind index is ordinal + 1 and cursor column is offset + ordinal. Because the key is
 * already in the entity before an insert, nothing is written back after it.
 */
package com.belderen.privateboard.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "GROUPS".
*/
public class GroupsDao extends AbstractDao<Groups, String> {

    public static final String TABLENAME = "GROUPS";

    /**
     * Properties of entity Groups.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The primary key is a text column, so insertOrReplace replaces the row with the same
         * group id instead of adding a second one.
         */
        public final static Property GroupsId = new Property(0, String.class, "groupsId", true, "GROUPS_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PortraitUri = new Property(2, String.class, "portraitUri", false, "PORTRAIT_URI");
        public final static Property Role = new Property(3, String.class, "role", false, "ROLE");
        public final static Property Bulletin = new Property(4, String.class, "bulletin", false, "BULLETIN");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
    }


    public GroupsDao(DaoConfig config) {
        super(config);
    }
    
    public GroupsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GROUPS_ID is a TEXT primary key, not the row id, so SQLite never assigns it; every row
        // must arrive with its id.
        db.execSQL("CREATE TABLE " + constraint + "'GROUPS' (" + //
                "'GROUPS_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: groupsId
                "'NAME' TEXT," + // 1: name
                "'PORTRAIT_URI' TEXT," + // 2: portraitUri
                "'ROLE' TEXT," + // 3: role
                "'BULLETIN' TEXT," + // 4: bulletin
                "'TYPE' TEXT);"); // 5: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GROUPS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Groups entity) {
        // Clearing matters because null fields are skipped below; a skipped slot would otherwise
        // keep the value bound for the previous entity.
        stmt.clearBindings();
        // Bound without a null check; Android's bindString rejects null, so a Groups without
        // groupsId cannot be saved.
        stmt.bindString(1, entity.getGroupsId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            stmt.bindString(3, portraitUri);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(4, role);
        }
 
        String bulletin = entity.getBulletin();
        if (bulletin != null) {
            stmt.bindString(5, bulletin);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Read without an isNull check because the key column is NOT NULL.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Groups readEntity(Cursor cursor, int offset) {
        // Columns are read in Properties order; only the key skips the isNull check.
        Groups entity = new Groups( //
            cursor.getString(offset + 0), // groupsId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // portraitUri
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // role
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bulletin
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Groups entity, int offset) {
        // Overwrites every field of an entity the caller already holds, using the same layout.
        entity.setGroupsId(cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPortraitUri(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRole(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBulletin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Groups entity, long rowId) {
        // rowId is ignored: the key is the group id the entity already carries, and that string is
        // returned unchanged.
        return entity.getGroupsId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Groups entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getGroupsId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
