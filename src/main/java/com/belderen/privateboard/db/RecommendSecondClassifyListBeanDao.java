/*
 * Maps RecommendSecondClassifyListBean objects to one SQLite table through greenDAO's AbstractDao,
 * keyed by the second classify name string. createTable and dropTable manage the schema,
 * bindValues writes an entity into a prepared statement, and readKey and the two readEntity
 * methods read it back from a cursor. All of them share one column order: Properties ordinals,
 * table column order, cursor positions (offset + ordinal) and statement indexes (ordinal + 1) must
 * stay in step, so a new column has to go at the same position in each.
 */
package com.belderen.privateboard.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "RECOMMEND_SECOND_CLASSIFY_LIST_BEAN".
*/
public class RecommendSecondClassifyListBeanDao extends AbstractDao<RecommendSecondClassifyListBean, String> {

    /**
     * Table name used by the CREATE and DROP statements below, which repeat it as a literal.
     */
    public static final String TABLENAME = "RECOMMEND_SECOND_CLASSIFY_LIST_BEAN";

    /**
     * Properties of entity RecommendSecondClassifyListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only this property is flagged as primary key, so secondClassifyName is the entity's
         * identity; the first argument of each Property is its column ordinal.
         */
        public final static Property SecondClassifyName = new Property(0, String.class, "secondClassifyName", true, "SECOND_CLASSIFY_NAME");
        public final static Property SecondClassifyId = new Property(1, String.class, "secondClassifyId", false, "SECOND_CLASSIFY_ID");
        public final static Property SecondClassifyIntro = new Property(2, String.class, "secondClassifyIntro", false, "SECOND_CLASSIFY_INTRO");
        public final static Property SecondClassifyPic = new Property(3, String.class, "secondClassifyPic", false, "SECOND_CLASSIFY_PIC");
        public final static Property SecondClassifyTrait = new Property(4, String.class, "secondClassifyTrait", false, "SECOND_CLASSIFY_TRAIT");
        public final static Property FirstClassifyName = new Property(5, String.class, "firstClassifyName", false, "FIRST_CLASSIFY_NAME");
        public final static Property FirstClassifyId = new Property(6, String.class, "firstClassifyId", false, "FIRST_CLASSIFY_ID");
        /**
         * Stored as INTEGER 0 or 1 and may be null, hence Boolean rather than boolean.
         */
        public final static Property IsSelected = new Property(7, Boolean.class, "isSelected", false, "IS_SELECTED");
    }


    public RecommendSecondClassifyListBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors only hand their arguments to AbstractDao; this one also passes the owning
     * DaoSession.
     */
    public RecommendSecondClassifyListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The name column is TEXT PRIMARY KEY NOT NULL, so two entities with the same name map to
        // one row; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "'RECOMMEND_SECOND_CLASSIFY_LIST_BEAN' (" + //
                "'SECOND_CLASSIFY_NAME' TEXT PRIMARY KEY NOT NULL ," + // 0: secondClassifyName
                "'SECOND_CLASSIFY_ID' TEXT," + // 1: secondClassifyId
                "'SECOND_CLASSIFY_INTRO' TEXT," + // 2: secondClassifyIntro
                "'SECOND_CLASSIFY_PIC' TEXT," + // 3: secondClassifyPic
                "'SECOND_CLASSIFY_TRAIT' TEXT," + // 4: secondClassifyTrait
                "'FIRST_CLASSIFY_NAME' TEXT," + // 5: firstClassifyName
                "'FIRST_CLASSIFY_ID' TEXT," + // 6: firstClassifyId
                "'IS_SELECTED' INTEGER);"); // 7: isSelected
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'RECOMMEND_SECOND_CLASSIFY_LIST_BEAN'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, RecommendSecondClassifyListBean entity) {
        // Bindings are cleared first because null fields are skipped below; a skipped index then
        // binds as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // The key is bound without a null check since its column is NOT NULL; statement indexes
        // are 1-based, one above the property ordinal.
        stmt.bindString(1, entity.getSecondClassifyName());
 
        String secondClassifyId = entity.getSecondClassifyId();
        if (secondClassifyId != null) {
            stmt.bindString(2, secondClassifyId);
        }
 
        String secondClassifyIntro = entity.getSecondClassifyIntro();
        if (secondClassifyIntro != null) {
            stmt.bindString(3, secondClassifyIntro);
        }
 
        String secondClassifyPic = entity.getSecondClassifyPic();
        if (secondClassifyPic != null) {
            stmt.bindString(4, secondClassifyPic);
        }
 
        String secondClassifyTrait = entity.getSecondClassifyTrait();
        if (secondClassifyTrait != null) {
            stmt.bindString(5, secondClassifyTrait);
        }
 
        String firstClassifyName = entity.getFirstClassifyName();
        if (firstClassifyName != null) {
            stmt.bindString(6, firstClassifyName);
        }
 
        String firstClassifyId = entity.getFirstClassifyId();
        if (firstClassifyId != null) {
            stmt.bindString(7, firstClassifyId);
        }
 
        Boolean isSelected = entity.getIsSelected();
        if (isSelected != null) {
            // true is stored as 1 and false as 0; a null Boolean leaves the parameter NULL.
            stmt.bindLong(8, isSelected ? 1l: 0l);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, which start at offset in the cursor row.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RecommendSecondClassifyListBean readEntity(Cursor cursor, int offset) {
        // Reads eight columns starting at offset; each nullable column is checked with isNull so
        // SQL NULL becomes Java null rather than an empty string or zero. For isSelected any
        // nonzero value, for example 2, reads as true.
        RecommendSecondClassifyListBean entity = new RecommendSecondClassifyListBean( //
            cursor.getString(offset + 0), // secondClassifyName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // secondClassifyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // secondClassifyIntro
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // secondClassifyPic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // secondClassifyTrait
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // firstClassifyName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // firstClassifyId
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // isSelected
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecommendSecondClassifyListBean entity, int offset) {
        // Fills an existing object in place, using the same column mapping as the constructor form
        // above.
        entity.setSecondClassifyName(cursor.getString(offset + 0));
        entity.setSecondClassifyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSecondClassifyIntro(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSecondClassifyPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSecondClassifyTrait(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFirstClassifyName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFirstClassifyId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsSelected(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(RecommendSecondClassifyListBean entity, long rowId) {
        // The SQLite rowId is ignored because the key is the name the entity already carries.
        return entity.getSecondClassifyName();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(RecommendSecondClassifyListBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getSecondClassifyName();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type may be updated.
        return true;
    }
    
}
