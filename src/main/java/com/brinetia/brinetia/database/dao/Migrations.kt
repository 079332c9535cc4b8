/*
 * Room migration from schema version 2 to 3 that drops the user table and all its rows.
 */
package com.brinetia.brinetia.database.dao

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_2_3 = object : Migration(2, 3){
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE user")
    }
}
