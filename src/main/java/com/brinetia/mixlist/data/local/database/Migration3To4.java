/*
 * Rebuilds the game table for version 4 with SQLite's copy-and-rename steps, because ALTER TABLE
 * cannot add a primary key, NOT NULL rules or a foreign key to an existing table. A new table is
 * created with the target schema, and every row is copied by column name. The old table is then
 * dropped and the new one takes its name. Indexes are recreated and the foreign key is verified. A
 * row that breaks the new rules aborts the migration with an exception.
 */
package com.brinetia.mixlist.data.local.database;

import androidx.room.util.DBUtil;
import androidx.room.migration.Migration;
import unnamed.SqlHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
class Migration3To4 extends Migration {
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // The statement order matters: create, copy, drop, rename. The INSERT and SELECT lists
        // name the same columns in the same order, which need not match the CREATE order, because
        // values are matched by name. A NULL in offer_id, package_id, network_id, unit_multiplier,
        // game_xp, game_xp_for_level, game_level or square_image_url makes the INSERT fail, and so
        // do two rows sharing an offer_id. After the rebuild, deleting a campaign cascades to its
        // games.
        String[] statements = new String[]{"CREATE TABLE IF NOT EXISTS `_new_game` (`offer_id` TEXT NOT NULL, `package_id` TEXT NOT NULL, `network_id` TEXT NOT NULL, `campaign_id` TEXT, `title` TEXT, `unit_multiplier` REAL NOT NULL, `video_url` TEXT, `landscape_image_url` TEXT, `landscape_image_old_url` TEXT, `game_xp` INTEGER NOT NULL, `game_xp_for_level` INTEGER NOT NULL, `game_level` INTEGER NOT NULL, `pin_image_wide_url` TEXT, `pin_image_url` TEXT, `portrait_image_large_url` TEXT, `portrait_image_url` TEXT, `square_image_url` TEXT NOT NULL, `other_image_url_list` TEXT, `keep_playing_state` INTEGER, `discover_state` INTEGER, `description` TEXT, `rating` REAL, `ratingCount` INTEGER, `coolRank` REAL, `mlRank` REAL, `converted` INTEGER, `category` TEXT, `categoryInEnglish` TEXT, `revenue` REAL, `isNewArrival` INTEGER, `appLink` TEXT, `economyVersion` INTEGER, `unitsRewardedAtLevelUp` INTEGER, `maxGameLevel` INTEGER, `fpts` INTEGER, `lpl` INTEGER, `pxpMultiplier` REAL, `appURL` TEXT, `impressionUrl` TEXT, `frontEnd` INTEGER, `unlockTime` INTEGER, `latestMessage` INTEGER, `userLastSaw` INTEGER, `minChatLevel` INTEGER, `comingSoonUnlock` INTEGER, `unitsDropped` INTEGER, `timezone` TEXT, `badgesStatus` INTEGER, `numBadges` INTEGER, `numCompleted` INTEGER, `badgeUpdated` TEXT, `achievementsEnabled` INTEGER, `isLoyalty` INTEGER, `blackPantherScore` REAL, PRIMARY KEY(`offer_id`), FOREIGN KEY(`campaign_id`) REFERENCES `campaign`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "INSERT INTO `_new_game` (`blackPantherScore`,`pin_image_url`,`rating`,`unitsRewardedAtLevelUp`,`package_id`,`revenue`,`appLink`,`landscape_image_old_url`,`keep_playing_state`,`impressionUrl`,`badgesStatus`,`pxpMultiplier`,`numCompleted`,`game_level`,`isNewArrival`,`latestMessage`,`userLastSaw`,`campaign_id`,`frontEnd`,`numBadges`,`network_id`,`game_xp`,`economyVersion`,`converted`,`minChatLevel`,`portrait_image_large_url`,`categoryInEnglish`,`discover_state`,`timezone`,`other_image_url_list`,`description`,`unit_multiplier`,`title`,`square_image_url`,`video_url`,`pin_image_wide_url`,`achievementsEnabled`,`portrait_image_url`,`game_xp_for_level`,`badgeUpdated`,`lpl`,`comingSoonUnlock`,`maxGameLevel`,`appURL`,`ratingCount`,`offer_id`,`unitsDropped`,`isLoyalty`,`mlRank`,`unlockTime`,`fpts`,`landscape_image_url`,`category`,`coolRank`) SELECT `blackPantherScore`,`pin_image_url`,`rating`,`unitsRewardedAtLevelUp`,`package_id`,`revenue`,`appLink`,`landscape_image_old_url`,`keep_playing_state`,`impressionUrl`,`badgesStatus`,`pxpMultiplier`,`numCompleted`,`game_level`,`isNewArrival`,`latestMessage`,`userLastSaw`,`campaign_id`,`frontEnd`,`numBadges`,`network_id`,`game_xp`,`economyVersion`,`converted`,`minChatLevel`,`portrait_image_large_url`,`categoryInEnglish`,`discover_state`,`timezone`,`other_image_url_list`,`description`,`unit_multiplier`,`title`,`square_image_url`,`video_url`,`pin_image_wide_url`,`achievementsEnabled`,`portrait_image_url`,`game_xp_for_level`,`badgeUpdated`,`lpl`,`comingSoonUnlock`,`maxGameLevel`,`appURL`,`ratingCount`,`offer_id`,`unitsDropped`,`isLoyalty`,`mlRank`,`unlockTime`,`fpts`,`landscape_image_url`,`category`,`coolRank` FROM `game`", "DROP TABLE `game`", "ALTER TABLE `_new_game` RENAME TO `game`"};
        SqlHelper.execAll(db, statements);
        // The indexes are built after the rename so they attach to the final game table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_game_campaign_id` ON `game` (`campaign_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_game_package_id` ON `game` (`package_id`)");
        // Checks the game table's foreign keys. For example, a copied row with campaign_id c7 and
        // no campaign row with id c7 makes the check throw and fails the migration; a NULL
        // campaign_id passes.
        DBUtil.foreignKeyCheck(db, "game");
    }
}
