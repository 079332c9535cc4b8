/*
 * Upgrades the Room database from version 5 to 6 by adding four nullable text columns to
 * mixlist_item and creating a dialog table, a live-ops event table and a table linking games to
 * those events.
 */
package com.brinetia.mixlist.data.local.database;

import androidx.room.migration.Migration;
import unnamed.SqlHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
class Migration5To6 extends Migration {
    public Migration5To6() {
        // Room picks this migration when a version 5 database is opened with a schema at version
        // 6.
        super(5, 6);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSqliteDb) {
        // Each column is TEXT DEFAULT NULL, so existing rows read as null and need no backfill.
        String[] strArr = new String[4];
        strArr[0] = "ALTER TABLE `mixlist_item` ADD COLUMN `list_title_explanation_text` TEXT DEFAULT NULL";
        strArr[1] = "ALTER TABLE `mixlist_item` ADD COLUMN `list_title_type` TEXT DEFAULT NULL";
        strArr[2] = "ALTER TABLE `mixlist_item` ADD COLUMN `list_title_explanation_dialog_id` TEXT DEFAULT NULL";
        strArr[3] = "ALTER TABLE `mixlist_item` ADD COLUMN `list_title_explanation_icon` TEXT DEFAULT NULL";
        SqlHelper.execAll(supportSqliteDb, strArr);
        supportSqliteDb.execSQL(
                "CREATE TABLE IF NOT EXISTS `dialog` (`id` TEXT NOT NULL, `type` TEXT, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `positive_text` TEXT, `negative_text` TEXT, `image_url` TEXT, `title_icon_url` TEXT, PRIMARY KEY(`id`))");
        // A join table keyed by the game and event pair. Deleting either referenced row cascades
        // to its links. SQLite accepts the reference to liveops_event before that table is
        // created.
        supportSqliteDb.execSQL(
                "CREATE TABLE IF NOT EXISTS `game_liveops_event` (`game_id` TEXT NOT NULL, `liveops_event_id` TEXT NOT NULL, PRIMARY KEY(`game_id`, `liveops_event_id`), FOREIGN KEY(`game_id`) REFERENCES `game`(`offer_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`liveops_event_id`) REFERENCES `liveops_event`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        supportSqliteDb.execSQL(
                "CREATE TABLE IF NOT EXISTS `liveops_event` (`event_id` TEXT NOT NULL, `boost_type` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `icon` TEXT NOT NULL, `text` TEXT NOT NULL, `timer_text` TEXT NOT NULL, `timer_icon` TEXT NOT NULL, PRIMARY KEY(`event_id`))");
    }
}
