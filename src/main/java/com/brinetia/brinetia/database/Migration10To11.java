/*
 * Moves the schema from version 10 to 11. It adds a required eventId column to easterEggs, which
 * existing rows fill with an empty string, and it creates the welcomeBonus table.
 */
package com.brinetia.brinetia.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

class Migration10To11 extends Migration {
    public Migration10To11() {
        super(10, 11);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `easterEggs` ADD COLUMN `eventId` TEXT NOT NULL DEFAULT ''");
        // IF NOT EXISTS lets this statement succeed on a file that already has the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `welcomeBonus` (`hostApp` TEXT, `hostAppTitle` TEXT, `credits` INTEGER NOT NULL, `imageUrl` TEXT, `type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }
}
