/*
 * Moves the schema from version 11 to 12 by recreating easterEggs with eventId second in the
 * column list and without the DEFAULT '' given to it in 10→11. SQLite's ALTER TABLE cannot change
 * either of these in place.
 */
package com.brinetia.brinetia.database;

import unnamed.SqlHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

class Migration11To12 extends Migration {
    public Migration11To12() {
        super(11, 12);
    }

    // Rebuilds easterEggs through a temporary table, keeping the existing rows.
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // The four statements are passed in the order they must run: create the new table, copy
        // every row, drop the old table, and rename the copy. The copy names its columns on both
        // sides, so the differing column order does not matter. Dropping before copying would lose
        // the rows.
        SqlHelper.execAll(db, "CREATE TABLE IF NOT EXISTS `_new_easterEggs` (`easterEggId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `state` TEXT NOT NULL, `position` TEXT NOT NULL, `goal` INTEGER NOT NULL, `animation` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `collectedImageUrl` TEXT NOT NULL, PRIMARY KEY(`easterEggId`))", "INSERT INTO `_new_easterEggs` (`eventId`,`goal`,`imageUrl`,`collectedImageUrl`,`easterEggId`,`state`,`position`,`animation`) SELECT `eventId`,`goal`,`imageUrl`,`collectedImageUrl`,`easterEggId`,`state`,`position`,`animation` FROM `easterEggs`", "DROP TABLE `easterEggs`", "ALTER TABLE `_new_easterEggs` RENAME TO `easterEggs`");
    }
}
