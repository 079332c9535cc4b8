package com.brinetia.timetracking.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.MigrationHelper;
import unnamed.SqlHelper;
import unnamed.SupportSqliteDb;

class AppDatabaseOpenCallback extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public AppDatabaseOpenCallback(final AppDatabase_Impl appDatabase) {
        // This is schema version 1, which is what RoomOpenHelper compares against the stored
        // version.
        super(1);
        this.database = appDatabase;
    }

    @Override
    public final void createAllTables(final SupportSqliteDb supportSqliteDb) {
        // The identity hash in the final statement has to match the one given to RoomOpenHelper in
        // AppDatabase_Impl.
        SqlHelper.execSql(supportSqliteDb, "CREATE TABLE IF NOT EXISTS `installed_app` (`pid` TEXT NOT NULL, `state` TEXT NOT NULL, `last_state_update` INTEGER NOT NULL, `when_installed` INTEGER NOT NULL, `day_one` INTEGER NOT NULL, `day_seven` INTEGER NOT NULL, `day_thirty` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `launch_count` INTEGER NOT NULL, `last_used` INTEGER NOT NULL, PRIMARY KEY(`pid`))", "CREATE TABLE IF NOT EXISTS `changed_packages` (`sequence_number` INTEGER NOT NULL, `changed_packages` TEXT NOT NULL, `request_time` INTEGER NOT NULL, PRIMARY KEY(`request_time`))", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cb52c50808e4284382f253895f61702')");
    }

    @Override
    public final void dropAllTables(final SupportSqliteDb supportSqliteDb) {
        supportSqliteDb.execSQL("DROP TABLE IF EXISTS `installed_app`");
        supportSqliteDb.execSQL("DROP TABLE IF EXISTS `changed_packages`");
        // Callbacks are read back from the list on every pass, so the list must not shrink while
        // this loop runs.
        List callbacks = database.mCallbacks;
        if (callbacks != null) {
            int n = callbacks.size();
            int i = 0;
            while (i < n) {
                ((RoomDatabase.Callback) database.mCallbacks.get(i)).onDestructiveMigration(supportSqliteDb);
                ++i;
            }
        }
    }

    @Override
    public final void c() {
        List callbacks = this.database.mCallbacks;
        if (callbacks != null) {
            int n = callbacks.size();
            int i = 0;
            while (i < n) {
                ((RoomDatabase.Callback) this.database.mCallbacks.get(i)).getClass();
                ++i;
            }
        }
    }

    @Override
    public final void onOpen(final SupportSqliteDb db) {
        // The handle has to be set before the invalidation tracker starts and before callbacks
        // run, because both may reach the database through it.
        database.mDatabase = db;
        database.internalInitInvalidationTracker(db);
        List callbacks = database.mCallbacks;
        if (callbacks != null) {
            int n = callbacks.size();
            int i = 0;
            while (i < n) {
                ((RoomDatabase.Callback) database.mCallbacks.get(i)).onOpen(db);
                ++i;
            }
        }
    }

    @Override
    public final void e() {
    }

    @Override
    public final void onPreMigrate(final SupportSqliteDb supportSqliteDb) {
        MigrationHelper.validateMigration(supportSqliteDb);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSqliteDb supportSqliteDb) {
        final HashMap<String, Column> hashMap = new HashMap<String, Column>(10);
        // pid is the only column with primary-key position 1, which matches PRIMARY KEY(pid) in
        // the create statement.
        hashMap.put("pid", new Column(1, "pid", "TEXT", null, true, 1));
        hashMap.put("state", new Column(0, "state", "TEXT", null, true, 1));
        hashMap.put("last_state_update", new Column(0, "last_state_update", "INTEGER", null, true, 1));
        hashMap.put("when_installed", new Column(0, "when_installed", "INTEGER", null, true, 1));
        hashMap.put("day_one", new Column(0, "day_one", "INTEGER", null, true, 1));
        hashMap.put("day_seven", new Column(0, "day_seven", "INTEGER", null, true, 1));
        hashMap.put("day_thirty", new Column(0, "day_thirty", "INTEGER", null, true, 1));
        hashMap.put("timestamp", new Column(0, "timestamp", "INTEGER", null, true, 1));
        hashMap.put("launch_count", new Column(0, "launch_count", "INTEGER", null, true, 1));
        // This also puts last_used into the map, so all ten columns are present before the
        // expected and found table info are compared.
        final HashSet foreignKeys = SqlHelper.putAndCreateSet(hashMap, "last_used", new Column(0, "last_used", "INTEGER", null, true, 1), 0);
        final TableInfo tableInfo = new TableInfo("installed_app", hashMap, foreignKeys, new HashSet<>(0));
        final TableInfo read = TableInfo.read(supportSqliteDb, "installed_app");
        // Any difference in type, nullability or key position fails validation and reports both
        // the expected and the found schema.
        if (!tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false, SqlHelper.buildMismatch("installed_app(com.brinetia.timetracking.model.models.install.InstalledApp).\n Expected:\n", tableInfo, "\n Found:\n", read));
        }
        final HashMap<String, Column> hashMap2 = new HashMap<String, Column>(3);
        hashMap2.put("sequence_number", new Column(0, "sequence_number", "INTEGER", null, true, 1));
        hashMap2.put("changed_packages", new Column(0, "changed_packages", "TEXT", null, true, 1));
        // request_time is the primary key, so two rows with the same request time replace one
        // another.
        final HashSet foreignKeys2 = SqlHelper.putAndCreateSet(hashMap2, "request_time", new Column(1, "request_time", "INTEGER", null, true, 1), 0);
        final TableInfo tableInfo2 = new TableInfo("changed_packages", hashMap2, foreignKeys2, new HashSet<>(0));
        final TableInfo read2 = TableInfo.read(supportSqliteDb, "changed_packages");
        if (tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, SqlHelper.buildMismatch("changed_packages(com.brinetia.timetracking.model.models.install.ChangedPackages).\n Expected:\n", tableInfo2, "\n Found:\n", read2));
    }
}
