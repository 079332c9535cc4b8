/*
 * Moves the schema from version 1 to 2 by adding nullable columns: 33 to game and 4 to campaign.
 * SQLite's ALTER TABLE adds one column per statement, so each addition is its own string. The
 * strings are grouped four to a batch for SqlHelper.execAll, and the last campaign column runs
 * directly through execSQL. Existing rows keep their data and read every new column as NULL.
 */
package com.brinetia.mixlist.data.local.database;

import androidx.room.migration.Migration;
import unnamed.SqlHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
class Migration1To2 extends Migration {
    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // The type after each name (REAL, INTEGER or TEXT) sets the SQLite column affinity.
        // DEFAULT NULL is what existing rows get, so later code must accept null in every column
        // added here.
        String[] statements = new String[]{"ALTER TABLE `game` ADD COLUMN `blackPantherScore` REAL DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `rating` REAL DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `unitsRewardedAtLevelUp` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `revenue` REAL DEFAULT NULL"};
        SqlHelper.execAll(db, statements);
        // For example, a game row saved under version 1 has appLink, impressionUrl, pxpMultiplier
        // and numCompleted all NULL after this batch.
        statements = new String[]{"ALTER TABLE `game` ADD COLUMN `appLink` TEXT DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `impressionUrl` TEXT DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `pxpMultiplier` REAL DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `numCompleted` INTEGER DEFAULT NULL"};
        SqlHelper.execAll(db, statements);
        statements = new String[]{"ALTER TABLE `game` ADD COLUMN `isNewArrival` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `latestMessage` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `userLastSaw` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `frontEnd` INTEGER DEFAULT NULL"};
        SqlHelper.execAll(db, statements);
        statements = new String[]{"ALTER TABLE `game` ADD COLUMN `numBadges` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `economyVersion` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `converted` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `minChatLevel` INTEGER DEFAULT NULL"};
        SqlHelper.execAll(db, statements);
        statements = new String[]{"ALTER TABLE `game` ADD COLUMN `categoryInEnglish` TEXT DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `timezone` TEXT DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `description` TEXT DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `achievementsEnabled` INTEGER DEFAULT NULL"};
        SqlHelper.execAll(db, statements);
        statements = new String[]{"ALTER TABLE `game` ADD COLUMN `badgeUpdated` TEXT DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `lpl` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `comingSoonUnlock` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `maxGameLevel` INTEGER DEFAULT NULL"};
        SqlHelper.execAll(db, statements);
        statements = new String[]{"ALTER TABLE `game` ADD COLUMN `appURL` TEXT DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `ratingCount` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `unitsDropped` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `isLoyalty` INTEGER DEFAULT NULL"};
        SqlHelper.execAll(db, statements);
        statements = new String[]{"ALTER TABLE `game` ADD COLUMN `mlRank` REAL DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `unlockTime` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `fpts` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `category` TEXT DEFAULT NULL"};
        SqlHelper.execAll(db, statements);
        // This batch mixes tables: coolRank is the last game column, and the other three start the
        // campaign additions.
        statements = new String[]{"ALTER TABLE `game` ADD COLUMN `coolRank` REAL DEFAULT NULL", "ALTER TABLE `campaign` ADD COLUMN `sortValue` REAL DEFAULT NULL", "ALTER TABLE `campaign` ADD COLUMN `campTitle` TEXT DEFAULT NULL", "ALTER TABLE `campaign` ADD COLUMN `pid` TEXT DEFAULT NULL"};
        SqlHelper.execAll(db, statements);
        // Adding a column name that already exists makes SQLite reject the ALTER, and the
        // migration throws.
        db.execSQL("ALTER TABLE `campaign` ADD COLUMN `campExplanation` TEXT DEFAULT NULL");
    }
}
