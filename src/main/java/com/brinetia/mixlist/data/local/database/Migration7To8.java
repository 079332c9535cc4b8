/*
 * Upgrades from version 7 to 8 by adding a nullable tag column to mixlist_item and creating a
 * metadata table whose integer id the database assigns on insert.
 */
package com.brinetia.mixlist.data.local.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public class Migration7To8 extends Migration {

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("ALTER TABLE `mixlist_item` ADD COLUMN `tag` TEXT DEFAULT NULL");
        supportSQLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `metadata` (`artifactGuid` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }

    public Migration7To8() {
        super(7, 8);
    }
}
