/*
 * Moves the schema from version 12 to 13 by adding a nullable campaignId column to games, which
 * existing rows leave as NULL.
 */
package com.brinetia.brinetia.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

class Migration12To13 extends Migration {
    public Migration12To13() {
        super(12, 13);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `games` ADD COLUMN `campaignId` TEXT DEFAULT NULL");
    }
}
