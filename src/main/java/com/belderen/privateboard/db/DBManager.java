/*
 * Keeps one process-wide DaoSession over the privateboard.db SQLite file, opened through
 * DaoMaster.DevOpenHelper when init runs. Callers reach the session through
 * getInstance().getDaoSession().
 */
package com.belderen.privateboard.db;

import android.content.Context;

/**
 * 本地数据库管理:打开数据库,通过DaoSession提供各表的Dao。
 * The application opens it with init when it starts; getInstance returns null before that.
 */
public class DBManager {

    private static final String DB_NAME = "privateboard.db";

    private static DBManager instance;

    private final Context context;

    private final DaoSession daoSession;

    private DBManager(Context context) {
        this.context = context;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        // The writable database is opened here in the constructor, so init does disk work on the
        // calling thread.
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    /**
     * Opens the database for this application; a later call from the same application keeps the
     * one already open.
     */
    public static synchronized void init(Context context) {
        // Holding the application context instead of the caller's keeps an Activity from being
        // retained. A different application context replaces the instance and opens a new session.
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new DBManager(appContext);
        }
    }

    public static DBManager getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
