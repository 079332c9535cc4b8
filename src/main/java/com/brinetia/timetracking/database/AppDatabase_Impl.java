package com.brinetia.timetracking.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ChangedPackagesDao;
import unnamed.InstalledAppDao;
import unnamed.Migration;
import unnamed.SupportSqliteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile ChangedPackagesDao_Impl changedPackagesDao;
    public volatile InstalledAppDao_Impl installedAppDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // These table names must match the ones in createAllTables. If a table is added without
        // being listed here, observers will not see changes to it.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "installed_app", "changed_packages");
    }

    @Override
    public final SupportSqliteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The first hash must equal the identity_hash that createAllTables writes into
        // room_master_table. If the schema changes without updating both, opening the database
        // fails the identity check.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new AppDatabaseOpenCallback(this), "1cb52c50808e4284382f253895f61702", "c7a357790fcb3a0141caede440f64800");
        Context context = databaseConfiguration.context;
        SupportSqliteOpenHelper.Configuration.Builder builder = new SupportSqliteOpenHelper.Configuration.Builder(context);
        builder.name = databaseConfiguration.name;
        builder.callback = roomOpenHelper;
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final List g() {
        // There are no migrations, so any change to the stored schema version falls through to the
        // open helper's handling of a missing migration.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(InstalledAppDao.class, Collections.emptyList());
        hashMap.put(ChangedPackagesDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ChangedPackagesDao changedPackagesDao() {
        ChangedPackagesDao_Impl changedPackagesDao_Impl;
        // Double-checked lazy creation. The volatile field makes the unsynchronized first read see
        // a fully built DAO, so at most one instance is stored.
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
            // This re-check under the lock stops two threads that both saw null from each storing
            // a different DAO.
            if (this.installedAppDao == null) {
                this.installedAppDao = new InstalledAppDao_Impl(this);
            }
            installedAppDao_Impl = this.installedAppDao;
        }
        return installedAppDao_Impl;
    }
}
