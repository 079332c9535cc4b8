/*
 * Room callback that, after the database is wiped by a destructive migration, writes a log line
 * and sends a DB_DESTRUCTIVE_MIGRATION analytics event carrying the database version.
 */
package com.brinetia.brinetia.database

import androidx.core.os.bundleOf
import androidx.room.RoomDatabase
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import kotlin.Pair
import unnamed.Logger
import androidx.sqlite.db.SupportSQLiteDatabase

class DestructiveMigrationCallback: RoomDatabase.Callback() {

    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
        Logger.log("onDestructiveMigration - Database version = ${db.version}", null)
        Analytics.logEvent(
            "DB_DESTRUCTIVE_MIGRATION",
            bundleOf(
                Pair("db_version", db.version)
            )
        )
    }
}
