/*
 * Maps Friend to the FRIEND table. createTable and dropTable manage the schema, bindValues writes
 * an entity into a statement, and the two readEntity methods rebuild or refill one from a cursor
 * row. The key is the text userId, never the SQLite row id. Column order is shared by the
 * Properties ordinals, the CREATE TABLE text, the bind indexes and the cursor offsets, so all four
 * must change together.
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
 * DAO for table "FRIEND".
*/
public class FriendDao extends AbstractDao<Friend, String> {

    public static final String TABLENAME = "FRIEND";

    /**
     * Properties of entity Friend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the column's position: it equals the cursor offset in readEntity and is
         * one less than the bind index in bindValues. PortraitUri is declared as String because
         * the Uri is stored as text.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PortraitUri = new Property(2, String.class, "portraitUri", false, "PORTRAIT_URI");
        public final static Property DisplayName = new Property(3, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property Letters = new Property(4, String.class, "letters", false, "LETTERS");
        public final static Property NameSpelling = new Property(5, String.class, "nameSpelling", false, "NAME_SPELLING");
        public final static Property DisplayNameSpelling = new Property(6, String.class, "displayNameSpelling", false, "DISPLAY_NAME_SPELLING");
    }


    public FriendDao(DaoConfig config) {
        super(config);
    }
    
    public FriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'FRIEND', so
        // calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'FRIEND' (" + //
                "'USER_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: userId
                "'NAME' TEXT," + // 1: name
                "'PORTRAIT_URI' TEXT," + // 2: portraitUri
                "'DISPLAY_NAME' TEXT," + // 3: displayName
                "'LETTERS' TEXT," + // 4: letters
                "'NAME_SPELLING' TEXT," + // 5: nameSpelling
                "'DISPLAY_NAME_SPELLING' TEXT);"); // 6: displayNameSpelling
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FRIEND'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Friend entity) {
        // Clearing first means a null field that is skipped below is stored as NULL rather than
        // keeping a value bound earlier on this statement.
        stmt.clearBindings();
        // The key is bound with no null check. Android's bindString rejects null with
        // IllegalArgumentException, so userId must be set before saving.
        stmt.bindString(1, entity.getUserId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Uri portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            // Bind indexes start at 1 while ordinals start at 0, so the portrait, ordinal 2, is
            // bound at index 3 as the Uri's string form.
            stmt.bindString(3, portraitUri.toString());
        }
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(4, displayName);
        }
 
        String letters = entity.getLetters();
        if (letters != null) {
            stmt.bindString(5, letters);
        }
 
        String nameSpelling = entity.getNameSpelling();
        if (nameSpelling != null) {
            stmt.bindString(6, nameSpelling);
        }
 
        String displayNameSpelling = entity.getDisplayNameSpelling();
        if (displayNameSpelling != null) {
            stmt.bindString(7, displayNameSpelling);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Friend readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so with offset 0 NAME is column 1. Null columns
        // stay null rather than becoming empty strings, and the portrait text is parsed back into
        // a Uri.
        Friend entity = new Friend( //
            cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : Uri.parse(cursor.getString(offset + 2)), // portraitUri
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // displayName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // letters
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nameSpelling
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // displayNameSpelling
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Friend entity, int offset) {
        // Refills an existing entity in place using the same column layout as the
        // constructor-based overload.
        entity.setUserId(cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPortraitUri(cursor.isNull(offset + 2) ? null : Uri.parse(cursor.getString(offset + 2)));
        entity.setDisplayName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLetters(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNameSpelling(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDisplayNameSpelling(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Friend entity, long rowId) {
        // The row id is ignored because the key is the text userId the entity already holds.
        return entity.getUserId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Friend entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getUserId();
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
