/*
 * Room open-helper delegate for schema version 1 of the app database, which holds two tables:
 * installed_app keyed by pid and changed_packages keyed by request_time. RoomOpenHelper calls
 * createAllTables on a fresh file, dropAllTables on a destructive migration, onValidateSchema to
 * compare the live schema with the expected one, and onOpen once the database is ready. The
 * lifecycle hooks forward to the RoomDatabase.Callback list that AppDatabase_Impl exposes. onOpen
 * first hands the connection to AppDatabase_Impl so that its invalidation tracker is set up before
 * those callbacks run.
 */
package com.brinetia.timetracking.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabaseOpenCallback extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public AppDatabaseOpenCallback(final AppDatabase_Impl appDatabase) {
        // 1 is the schema version RoomOpenHelper compares with the on-disk version to decide
        // whether to create, migrate or just open.
        super(1);
        this.database = appDatabase;
    }

    @Override
    public final void createAllTables(final SupportSQLiteDatabase supportSqliteDb) {
        // The column set here must stay in step with onValidateSchema and the insert adapters;
        // changing one without the others makes validation fail on the next open.
        supportSqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `installed_app` (`pid` TEXT NOT NULL, `state` TEXT NOT NULL, `last_state_update` INTEGER NOT NULL, `when_installed` INTEGER NOT NULL, `day_one` INTEGER NOT NULL, `day_seven` INTEGER NOT NULL, `day_thirty` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `launch_count` INTEGER NOT NULL, `last_used` INTEGER NOT NULL, PRIMARY KEY(`pid`))");
        supportSqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `changed_packages` (`sequence_number` INTEGER NOT NULL, `changed_packages` TEXT NOT NULL, `request_time` INTEGER NOT NULL, PRIMARY KEY(`request_time`))");
        // room_master_table holds the identity hash that RoomOpenHelper checks on open; the
        // literal written here must equal the first hash passed to RoomOpenHelper in
        // AppDatabase_Impl.createOpenHelper, or the open is rejected as a schema mismatch.
        supportSqliteDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        supportSqliteDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cb52c50808e4284382f253895f61702')");
    }

    @Override
    public final void dropAllTables(final SupportSQLiteDatabase supportSqliteDb) {
        supportSqliteDb.execSQL("DROP TABLE IF EXISTS `installed_app`");
        supportSqliteDb.execSQL("DROP TABLE IF EXISTS `changed_packages`");
        // The callback list is null when none were registered, so each loop checks for that first;
        // the size is read once before iterating.
        List callbacks = database.callbacks();
        if (callbacks != null) {
            int n = callbacks.size();
            int i = 0;
            while (i < n) {
                ((RoomDatabase.Callback) database.callbacks().get(i)).onDestructiveMigration(supportSqliteDb);
                ++i;
            }
        }
    }

    @Override
    public final void onCreate(final SupportSQLiteDatabase db) {
        List callbacks = this.database.callbacks();
        if (callbacks != null) {
            int n = callbacks.size();
            int i = 0;
            while (i < n) {
                ((RoomDatabase.Callback) this.database.callbacks().get(i)).onCreate(db);
                ++i;
            }
        }
    }

    @Override
    public final void onOpen(final SupportSQLiteDatabase db) {
        // Must come before the callbacks so the stored connection and invalidation tracker are
        // ready if a callback queries or observes tables.
        database.onDatabaseOpened(db);
        List callbacks = database.callbacks();
        if (callbacks != null) {
            int n = callbacks.size();
            int i = 0;
            while (i < n) {
                ((RoomDatabase.Callback) database.callbacks().get(i)).onOpen(db);
                ++i;
            }
        }
    }

    @Override
    public final void onPostMigrate(final SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(final SupportSQLiteDatabase supportSqliteDb) {
        // Lets Room drop its FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(supportSqliteDb);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase supportSqliteDb) {
        // Expected installed_app schema: each Column gives name, SQL type, not-null flag and
        // primary-key position, where 1 marks pid as the only key column and 0 means the column is
        // not part of the key.
        final HashMap<String, Column> hashMap = new HashMap<String, Column>(10);
        hashMap.put("pid", new Column("pid", "TEXT", true, 1, null, 1));
        hashMap.put("state", new Column("state", "TEXT", true, 0, null, 1));
        hashMap.put("last_state_update", new Column("last_state_update", "INTEGER", true, 0, null, 1));
        hashMap.put("when_installed", new Column("when_installed", "INTEGER", true, 0, null, 1));
        hashMap.put("day_one", new Column("day_one", "INTEGER", true, 0, null, 1));
        hashMap.put("day_seven", new Column("day_seven", "INTEGER", true, 0, null, 1));
        hashMap.put("day_thirty", new Column("day_thirty", "INTEGER", true, 0, null, 1));
        hashMap.put("timestamp", new Column("timestamp", "INTEGER", true, 0, null, 1));
        hashMap.put("launch_count", new Column("launch_count", "INTEGER", true, 0, null, 1));
        hashMap.put("last_used", new Column("last_used", "INTEGER", true, 0, null, 1));
        // Neither table declares foreign keys or indices, so both sets start empty.
        final HashSet foreignKeys = new HashSet(0);
        final TableInfo tableInfo = new TableInfo("installed_app", hashMap, foreignKeys, new HashSet<>(0));
        final TableInfo read = TableInfo.read(supportSqliteDb, "installed_app");
        // Tables are checked in order, and the first mismatch returns at once, so a broken
        // installed_app hides any problem in changed_packages; the message prints the expected and
        // the found schema.
        if (!tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false, "installed_app(com.brinetia.timetracking.model.models.install.InstalledApp).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        final HashMap<String, Column> hashMap2 = new HashMap<String, Column>(3);
        hashMap2.put("sequence_number", new Column("sequence_number", "INTEGER", true, 0, null, 1));
        hashMap2.put("changed_packages", new Column("changed_packages", "TEXT", true, 0, null, 1));
        // request_time has primary-key position 1, matching the PRIMARY KEY clause in
        // createAllTables.
        hashMap2.put("request_time", new Column("request_time", "INTEGER", true, 1, null, 1));
        final HashSet foreignKeys2 = new HashSet(0);
        final TableInfo tableInfo2 = new TableInfo("changed_packages", hashMap2, foreignKeys2, new HashSet<>(0));
        final TableInfo read2 = TableInfo.read(supportSqliteDb, "changed_packages");
        // Valid only when both tables match; the null message means there is no error to report.
        if (tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "changed_packages(com.brinetia.timetracking.model.models.install.ChangedPackages).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
    }
}
