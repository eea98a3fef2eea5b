/*
 * Owns the single SQLite database that stores LocalMessage rows through ORMLite and hands out
 * cached DAOs for it. Callers get the process-wide instance from getHelper, then ask for either
 * the checked Dao or the RuntimeExceptionDao. Both DAOs are created lazily and kept until close
 * clears them, so the next request after close builds fresh ones. onCreate makes the table when
 * the database is first created, and onUpgrade drops and recreates it, discarding every stored
 * message.
 */
package com.selnolio.zanzan.data.dbContent;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class ZZDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String  DB_NAME    = "zz-database.db";
    private static final int     DB_VERSION = 1;
    private Dao<LocalMessage, Integer> localSentMessagesDAO = null;
    private RuntimeExceptionDao<LocalMessage, Integer> localSentMessagesRuntimeDAO = null;
    private static ZZDatabaseHelper instance   = null;

    /**
     * Keeps the first context it is given; later calls return the same helper whatever context
     * they pass.
     */
    public static synchronized ZZDatabaseHelper getHelper(Context context) {
        if(instance == null) {
            synchronized (ZZDatabaseHelper.class) {
                if(instance == null){
                    instance = new ZZDatabaseHelper(context);
                }
            }
        }
        return instance;
    }


    private ZZDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void close() {
        super.close();
        // Clearing the caches stops a DAO tied to the closed connection from being handed out
        // again.
        localSentMessagesDAO = null;
        localSentMessagesRuntimeDAO = null;
    }

    /**
     * 得到Message的DAO对象
     */
    public Dao<LocalMessage, Integer> getLocalMessagesDAO() {
        // If getDao throws, this returns null, and the next call tries again because the field
        // stays null.
        if (null == localSentMessagesDAO) {
            try {
                localSentMessagesDAO = getDao(LocalMessage.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return localSentMessagesDAO;
    }

    /**
     * 得到Message的RuntimeDAO对象
     */
    public RuntimeExceptionDao<LocalMessage, Integer> getLocalMessagesRuntimeDAO() {
        if (null == localSentMessagesRuntimeDAO) {
            localSentMessagesRuntimeDAO = getRuntimeExceptionDao(LocalMessage.class);
        }
        return localSentMessagesRuntimeDAO;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, LocalMessage.class);
            // Fills both DAO caches right after the table exists.
            localSentMessagesDAO = getLocalMessagesDAO();
            localSentMessagesRuntimeDAO = getLocalMessagesRuntimeDAO();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Any DB_VERSION increase wipes the table. The true argument ignores errors, such as
            // the table not existing.
            TableUtils.dropTable(connectionSource, LocalMessage.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
