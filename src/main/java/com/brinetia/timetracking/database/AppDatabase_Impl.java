/*
 * Room database implementation that ties together the open delegate, the invalidation tracker and
 * the two DAOs. createOpenHelper wraps AppDatabaseOpenCallback in a RoomOpenHelper and hands it to
 * the configured SQLite factory. During the lifecycle the delegate calls back into callbacks() and
 * onDatabaseOpened. DAO instances are created lazily, one per database, and share this object's
 * connection and transactions.
 */
package com.brinetia.timetracking.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that a DAO built under the lock in the getters is seen fully constructed by
     * threads that take the unlocked fast path.
     */
    public volatile ChangedPackagesDao_Impl changedPackagesDao;
    public volatile InstalledAppDao_Impl installedAppDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Observes only the two tables; the empty maps mean there are no shadow tables and no
        // views to track.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "installed_app", "changed_packages");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The first hash must match what createAllTables writes into room_master_table;
        // RoomOpenHelper compares the two on each open.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new AppDatabaseOpenCallback(this), "1cb52c50808e4284382f253895f61702", "c7a357790fcb3a0141caede440f64800");
        Context context = databaseConfiguration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so the list is empty and no specs are required.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // Neither DAO needs type converters supplied by Room, hence the empty lists.
        hashMap.put(InstalledAppDao.class, Collections.emptyList());
        hashMap.put(ChangedPackagesDao.class, Collections.emptyList());
        return hashMap;
    }

    /** The open callback's access to the protected state RoomDatabase keeps. */
    final List<? extends RoomDatabase.Callback> callbacks() {
        return mCallbacks;
    }

    /**
     * Called from the delegate's onOpen; stores the connection before the invalidation tracker is
     * initialized on it.
     */
    final void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, since the deletes and VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so either both tables are emptied or neither
            // is.
            super.beginTransaction();
            db.execSQL("DELETE FROM `installed_app`");
            db.execSQL("DELETE FROM `changed_packages`");
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the deletes succeeded: the checkpoint flushes the write-ahead
            // log into the main file, and VACUUM is skipped while a transaction is still open
            // because SQLite refuses it inside one.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final ChangedPackagesDao changedPackagesDao() {
        ChangedPackagesDao_Impl changedPackagesDao_Impl;
        // Double-checked lazy creation: the unlocked read serves the common case, and the second
        // check under the lock stops two threads from each building a DAO.
        if (this.changedPackagesDao != null) {
            return this.changedPackagesDao;
        }
        synchronized (this) {
            if (this.changedPackagesDao == null) {
                this.changedPackagesDao = new ChangedPackagesDao_Impl(this);
            }
            changedPackagesDao_Impl = this.changedPackagesDao;
        }
        return changedPackagesDao_Impl;
    }

    @Override
    public final InstalledAppDao installedAppDao() {
        InstalledAppDao_Impl installedAppDao_Impl;
        if (this.installedAppDao != null) {
            return this.installedAppDao;
        }
        synchronized (this) {
            // Same pattern as changedPackagesDao, guarded by the same lock on this object.
            if (this.installedAppDao == null) {
                this.installedAppDao = new InstalledAppDao_Impl(this);
            }
            installedAppDao_Impl = this.installedAppDao;
        }
        return installedAppDao_Impl;
    }
}
