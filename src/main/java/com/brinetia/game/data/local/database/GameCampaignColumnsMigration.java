/*
 * Upgrades from version 1 to 2 by adding 33 columns to game and 4 to campaign. Each is nullable
 * with DEFAULT NULL, so rows already stored read NULL in every new column and no data is
 * rewritten.
 */
package com.brinetia.game.data.local.database;

import androidx.room.migration.Migration;
import unnamed.SqlHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
class GameCampaignColumnsMigration extends Migration {
  public GameCampaignColumnsMigration() {
    super(1, 2);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase database) {
    // Statements are grouped four per SqlHelper call. SQLite's ALTER TABLE ADD COLUMN fails if the
    // column already exists, so this step cannot be rerun on a file that already has any of these
    // columns.
    SqlHelper.execAll(database, "ALTER TABLE `game` ADD COLUMN `blackPantherScore` REAL DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `rating` REAL DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `unitsRewardedAtLevelUp` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `revenue` REAL DEFAULT NULL");
    SqlHelper.execAll(database, "ALTER TABLE `game` ADD COLUMN `appLink` TEXT DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `impressionUrl` TEXT DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `pxpMultiplier` REAL DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `numCompleted` INTEGER DEFAULT NULL");
    SqlHelper.execAll(database, "ALTER TABLE `game` ADD COLUMN `isNewArrival` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `latestMessage` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `userLastSaw` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `frontEnd` INTEGER DEFAULT NULL");
    // badgesStatus is not among these columns; it is added in the 2→3 step.
    SqlHelper.execAll(database, "ALTER TABLE `game` ADD COLUMN `numBadges` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `economyVersion` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `converted` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `minChatLevel` INTEGER DEFAULT NULL");
    SqlHelper.execAll(database, "ALTER TABLE `game` ADD COLUMN `categoryInEnglish` TEXT DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `timezone` TEXT DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `description` TEXT DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `achievementsEnabled` INTEGER DEFAULT NULL");
    SqlHelper.execAll(database, "ALTER TABLE `game` ADD COLUMN `badgeUpdated` TEXT DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `lpl` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `comingSoonUnlock` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `maxGameLevel` INTEGER DEFAULT NULL");
    SqlHelper.execAll(database, "ALTER TABLE `game` ADD COLUMN `appURL` TEXT DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `ratingCount` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `unitsDropped` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `isLoyalty` INTEGER DEFAULT NULL");
    SqlHelper.execAll(database, "ALTER TABLE `game` ADD COLUMN `mlRank` REAL DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `unlockTime` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `fpts` INTEGER DEFAULT NULL", "ALTER TABLE `game` ADD COLUMN `category` TEXT DEFAULT NULL");
    // This call spans both tables: its first statement adds the last game column, and the other
    // three begin the campaign additions.
    SqlHelper.execAll(database, "ALTER TABLE `game` ADD COLUMN `coolRank` REAL DEFAULT NULL", "ALTER TABLE `campaign` ADD COLUMN `sortValue` REAL DEFAULT NULL", "ALTER TABLE `campaign` ADD COLUMN `campTitle` TEXT DEFAULT NULL", "ALTER TABLE `campaign` ADD COLUMN `pid` TEXT DEFAULT NULL");
    // Every game column added here reappears in the new table and copy lists of the 3→4 rebuild,
    // so renaming or dropping one here needs the same change there.
    database.execSQL("ALTER TABLE `campaign` ADD COLUMN `campExplanation` TEXT DEFAULT NULL");
  }
}
